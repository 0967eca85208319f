/*
 * Folder for the pictures being published: saveBitmap writes each chosen picture there as
 * name.JPEG, deleteFile removes one, deleteDir empties the folder after the upload.
 */
package com.zendevik.photo;

import android.graphics.Bitmap;

import com.zendevik.basesupport.AppConfig;
import com.zendevik.widget.jordan.system.FileUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoConfig {
	public static final String saveDir = AppConfig.tempDir;

	public static void saveBitmap(Bitmap bitmap, String name) {
		FileUtility.isFolderExistsMuti(saveDir);
		try {
			FileOutputStream out = new FileOutputStream(new File(saveDir, name + ".JPEG"));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void deleteFile(String fileName) {
		new File(saveDir, fileName).delete();
	}

	public static void deleteDir() {
		File[] files = new File(saveDir).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile()) {
				file.delete();
			}
		}
	}
}
