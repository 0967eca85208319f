package com.zendevik.activitys;

import android.graphics.Bitmap;
import android.os.Message;

import com.zendevik.photo.ImageSelection;
import com.zendevik.photo.PhotoConfig;

import java.io.IOException;

	class PublishedLoadImagesTask implements Runnable {

		PublishedLoadImagesTask(PublishedImageAdapter subAdapter) {
			adapter = subAdapter;
		}

		final PublishedImageAdapter adapter;

		@Override
		public void run() {
			while (ImageSelection.loadedCount != ImageSelection.paths.size()) {
				try {
					String path = ImageSelection.paths
							.get(ImageSelection.loadedCount);
					System.out.println(path);

					Bitmap bitmap = ImageSelection.loadBitmap(path);
					ImageSelection.bitmaps.add(bitmap);
					String filename = path.substring(path.lastIndexOf("/") + 1,
							path.lastIndexOf("."));
					PhotoConfig.saveBitmap(bitmap, filename);
					ImageSelection.loadedCount++;
					Message message = new Message();
					message.what = 1;
					adapter.handler.sendMessage(message);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			Message message = new Message();
			message.what = 1;
			adapter.handler.sendMessage(message);
		}
}
