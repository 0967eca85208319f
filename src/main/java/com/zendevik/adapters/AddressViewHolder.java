/*
 * Keeps the looked-up child views of one place row, so a recycled row skips findViewById.
 */
package com.zendevik.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendevik.weigets.CircleImageView;

class AddressViewHolder {

	CircleImageView avatar;// 地点图像
	TextView titleView;// 地点名字
	TextView badgeView; // 始终隐藏
	RelativeLayout container;// 地点所在View

}
