/*
 * Caches the three text views of one task row.
 */
package com.zendevik.adapters;

import android.widget.TextView;

class ColorTextHolder {

	TextView firstText;
	TextView secondText;
	TextView thirdText;
}
