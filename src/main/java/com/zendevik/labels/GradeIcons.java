/*
 * Holds fixed tables of drawable resource ids in public static int arrays that callers index
 * directly.
 */
package com.zendevik.labels;

public class GradeIcons {

	//drawable资源id
	public static int[] primaryIcons = {
		2130837689,
		2130837681,
		2130837687,
		2130837691,
		2130837693,
		2130837685
	};
	
	/**
	 * Has six entries, the same length as primaryIcons.
	 */
	public static int[] secondaryIcons = {
		2130837688,
		2130837680,
		2130837686,
		2130837690,
		2130837692,
		2130837684
	};
	
	public static int[] tabIcons = {
		2130837739,
		2130837789,
		2130837790,
		2130837720,
		2130837733,
		2130837740,
		2130837749
	};
	
	public static int[] bannerIcons = {
		2130837828,
		2130837829,
		2130837830,
		2130837831
	};
	
}
