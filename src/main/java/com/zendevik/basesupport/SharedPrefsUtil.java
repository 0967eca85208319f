/*
 * Static wrappers over private SharedPreferences files chosen by name. Each call opens the file,
 * then either reads a key with a fixed default or writes one value and commits. The static field
 * just holds the last file opened, and no method relies on its earlier value.
 */
package com.zendevik.basesupport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Set;

/**
 * getStringSet needs API 11; this annotation silences the lint warning about it.
 */
@SuppressLint("NewApi")
public class SharedPrefsUtil {
	private static SharedPreferences preferences;

	public static Set<String> getStringSet(Context context, String fileName,
			String key) {
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		// Returns null when the key is absent.
		return preferences.getStringSet(key, null);
	}

	/**
	 * Removes every key in the named file, not just one.
	 */
	public static void clearPreferences(Context context, String fileName) {
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.clear();
		// commit writes to storage synchronously, blocking the caller until the write finishes.
		editor.commit();
	}

	public static void putFloat(Context context, String fileName, String key,
			float value) {
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public static void putInt(Context context, String fileName, String key,
			int value) {
		// Only putInt skips the write when the context, file name or key is null; the other
		// methods have no such guard.
		if (context == null || fileName == null || key == null)
			return;
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putLong(Context context, String fileName, String key,
			long value) {
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static void putString(Context context, String fileName, String key,
			String value) {
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void putBoolean(Context context, String fileName, String key,
			boolean value) {
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static String getString(Context context, String fileName, String key) {
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		// A missing key yields an empty string rather than null.
		return preferences.getString(key, "");
	}

	public static int getInt(Context context, String fileName, String key) {
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		// A missing key reads as 0, the same as a stored 0.
		return preferences.getInt(key, 0);
	}

	public static long getLong(Context context, String fileName, String key) {
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		// A missing key reads as 0.
		return preferences.getLong(key, 0l);
	}

	public static boolean getBoolean(Context context, String fileName,
			String key) {
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		// A missing key reads as false.
		return preferences.getBoolean(key, false);
	}

	public static float getFloat(Context context, String fileName, String key) {
		preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		// A missing key reads as 0.0f.
		return preferences.getFloat(key, 0.0f);
	}
}
