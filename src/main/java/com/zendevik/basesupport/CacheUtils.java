/*
 * Helpers for cache folders: they sum the bytes of all files under a folder, delete a folder tree,
 * and format a byte count as B, K, M or G in 1024 steps.
 */
package com.zendevik.basesupport;

import java.io.File;
import java.text.DecimalFormat;

public class CacheUtils {
	
	public static String formatFileSize(long fileS) {
		// Always prints two decimals and omits a zero integer part. For example, 1536 gives
		// "1.50K" and 0 gives ".00B".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";

		if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else {
			if (fileS < 1048576) {
				fileSizeString = df.format((double) fileS / 1024) + "K";
			} else {
				if (fileS < 1073741824) {
					fileSizeString = df.format((double) fileS / 1048576) + "M";
				} else {
					fileSizeString = df.format((double) fileS / 1073741824)
							+ "G";
				}
			}
		}
		return fileSizeString;
	}
	
	public static void deleteRecursively(File dir) {
		if (dir != null && dir.exists() && dir.isDirectory()) {
			// Empties subdirectories before deleting them, because File.delete fails on a
			// non-empty directory.
			for (File child : dir.listFiles()) {
				if (child.isDirectory()) {
					deleteRecursively(child);
				}
				child.delete();
			}
			dir.delete();
		}
	}
	
	public static long getFolderSize(File file) {
		long size = 0;
		File[] fileList = file.listFiles();
		if (fileList == null) {
			return size;
		}
		for (int i = 0; i < fileList.length; i++) {
			// 如果下面还有文件
			if (fileList[i].isDirectory()) {
				size = size + getFolderSize(fileList[i]);
			} else {
				size = size + fileList[i].length();
			}
		}
		return size;
	}
}
