/*
 * Holds fixed tables of drawable resource ids in public static int arrays that callers index
 * directly.
 */
package com.zendevik.labels;

import com.zendevik.R;

public class GradeIcons {

	//drawable资源id
	public static int[] primaryIcons = {
		R.drawable.grade_icon_1,
		R.drawable.grade_icon_2,
		R.drawable.grade_icon_3,
		R.drawable.grade_icon_4,
		R.drawable.grade_icon_5,
		R.drawable.grade_icon_6
	};
	
	/**
	 * Has six entries, the same length as primaryIcons.
	 */
	public static int[] secondaryIcons = {
		R.drawable.grade_bg_1,
		R.drawable.grade_bg_2,
		R.drawable.grade_bg_3,
		R.drawable.grade_bg_4,
		R.drawable.grade_bg_5,
		R.drawable.grade_bg_6
	};
	
	public static int[] tabIcons = {
		R.drawable.tab_icon_1,
		R.drawable.tab_icon_2,
		R.drawable.tab_icon_3,
		R.drawable.tab_icon_4,
		R.drawable.tab_icon_5,
		R.drawable.tab_icon_6,
		R.drawable.tab_icon_7
	};
	
	public static int[] bannerIcons = {
		R.drawable.banner_1,
		R.drawable.banner_2,
		R.drawable.banner_3,
		R.drawable.banner_4
	};
	
}
