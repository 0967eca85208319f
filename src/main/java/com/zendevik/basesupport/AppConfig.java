/*
 * Fixed folder paths under the external storage root, resolved once when the class loads. Each
 * ends with a slash so a file name can be appended directly.
 */
package com.zendevik.basesupport;

import android.os.Environment;

public class AppConfig {
	public static final String externalStorageDir = Environment
			.getExternalStorageDirectory().toString();
	public static final String appDir = externalStorageDir + "/gouchao/";
	public static final String imageDir = externalStorageDir
			+ "/gouchao/image/";
	
	public static final String tempDir = externalStorageDir
			+ "/gouchao/TEMP/";
	public static final String paiDir = externalStorageDir + "/gouchao/PAI/";
}
