/*
 * Data the app keeps for the user's channels: after the channels are edited, reset drops the
 * cached copy of the user's styles, so the next read asks the server again.
 */
package com.zendevik.app;

import android.content.Context;

import com.zendevik.widget.jordan.ACache;

public class AppDataManager {
	private static AppDataManager instance;
	private final Context context;

	private AppDataManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized AppDataManager getInstance(Context context) {
		if (instance == null) {
			instance = new AppDataManager(context);
		}
		return instance;
	}

	public void reset() {
		ACache.get(context).remove("GOUCHAO_CHANNELS_SETTING");
	}
}
