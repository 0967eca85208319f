package com.zendevik.widget.jordan.cache;

import android.content.Context;

/** Settings of the list pictures' loading: their size, the picture shown until one arrives, and whether loading stops early. */
public class ImageFetcher {

	private final Context context;
	private final int imageSize;
	private int loadingImage;
	private boolean exitTasksEarly;

	public ImageFetcher(Context context, int imageSize) {
		this.context = context;
		this.imageSize = imageSize;
	}

	public void setLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void setExitTasksEarly(boolean exitTasksEarly) {
		this.exitTasksEarly = exitTasksEarly;
	}
}
