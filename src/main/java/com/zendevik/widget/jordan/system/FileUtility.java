package com.zendevik.widget.jordan.system;

import java.io.File;

public class FileUtility {

	/** Makes the folder and any missing parents; true when it exists afterwards. */
	public static boolean isFolderExistsMuti(String path) {
		if (path == null || path.length() == 0) {
			return false;
		}
		File folder = new File(path);
		return folder.isDirectory() || folder.mkdirs();
	}
}
