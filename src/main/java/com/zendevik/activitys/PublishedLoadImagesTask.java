/*
 * Decodes each selected path not yet loaded into ImageSelection.bitmapCache and saves each bitmap
 * through PhotoConfig. It asks the adapter's handler to refresh the grid after every image and
 * once more at the end.
 */
package com.zendevik.activitys;

import android.graphics.Bitmap;
import android.os.Message;

import com.zendevik.bitmap.ImageSelection;
import com.zendevik.photo.PhotoConfig;

import java.io.IOException;

	class PublishedLoadImagesTask implements Runnable {

		PublishedLoadImagesTask(PublishedImageAdapter subAdapter) {
			adapter = subAdapter;
		}

		final PublishedImageAdapter adapter;

		@Override
		public void run() {
			// One loader at a time: a second one waits, then finds every path loaded.
			synchronized (ImageSelection.class) {
				// bitmapCount marks the next path to load: with 3 paths and a count of 1, paths 1
				// and 2 are loaded.
				while (ImageSelection.bitmapCount != ImageSelection.pathCache.size()) {
					try {
						String path = ImageSelection.pathCache
								.get(ImageSelection.bitmapCount);
						System.out.println(path);

						Bitmap bitmap = ImageSelection.loadScaledBitmap(path);
						ImageSelection.bitmapCache.add(bitmap);
						// The base name lies between the last "/" and the last ".", so
						// "/sd/DCIM/a.jpg" is saved under the name "a".
						String filename = path.substring(path.lastIndexOf("/") + 1,
								path.lastIndexOf("."));
						PhotoConfig.saveBitmap(bitmap, filename);
						// The count advances only after both caching and saving have completed.
						ImageSelection.bitmapCount++;
						Message message = new Message();
						message.what = 1;
						adapter.handler.sendMessage(message);
					} catch (IOException e) {
						e.printStackTrace();
						// Removing the failed path at the unchanged index moves the next path into
						// that slot and shrinks the size, so the loop still ends.
						ImageSelection.pathCache.remove(ImageSelection.bitmapCount);
					}

				}
			}
			// This final message refreshes the grid even when no paths were pending.
			Message message = new Message();
			message.what = 1;
			adapter.handler.sendMessage(message);
		}
}
