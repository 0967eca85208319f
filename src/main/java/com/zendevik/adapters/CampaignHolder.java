/*
 * Caches the image and the two text views of one campaign row, so recycled rows skip the view
 * lookups.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class CampaignHolder {

	ImageView imageView;
	TextView titleText;
	TextView introText;

}
