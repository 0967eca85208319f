/*
 * The app's key/value disk cache: one file per key in the app's cache folder. A string may carry a
 * lifetime in seconds, after which it reads as missing and its file is deleted; objects are kept
 * as Java serialization.
 */
package com.zendevik.widget.jordan;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ACache {

	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
		dir.mkdirs();
	}

	public static ACache get(Context context) {
		return new ACache(new File(context.getCacheDir(), "ACache"));
	}

	private File file(String key) {
		return new File(dir, String.valueOf(key.hashCode()));
	}

	public void put(String key, String value) {
		put(key, value, 0);
	}

	/** Keeps value for saveTime seconds; 0 keeps it for good. */
	public void put(String key, String value, int saveTime) {
		long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
		try {
			Files.write(file(key).toPath(), (deadline + "\n" + value).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getAsString(String key) {
		File f = file(key);
		if (!f.exists()) {
			return null;
		}
		try {
			String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
			int cut = text.indexOf('\n');
			long deadline = Long.parseLong(text.substring(0, cut));
			if (deadline > 0 && System.currentTimeMillis() > deadline) {
				f.delete();
				return null;
			}
			return text.substring(cut + 1);
		} catch (Exception e) {
			return null;
		}
	}

	public void put(String key, Serializable value) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
			out.writeObject(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Object getAsObject(String key) {
		File f = file(key);
		if (!f.exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			return in.readObject();
		} catch (Exception e) {
			return null;
		}
	}

	public boolean remove(String key) {
		return file(key).delete();
	}
}
