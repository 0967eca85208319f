/*
 * Runs on a worker thread, turning queued paths in ImageSelection into bitmaps. Each pass loads
 * the path at index bitmapCount, caches and saves the bitmap, advances bitmapCount and posts
 * message 1 so the adapter redraws. A path that throws IOException is removed, and the same index
 * is retried with the next path. A last message 1 is sent once every path is handled.
 */
package com.zendevik.adapters;

import android.graphics.Bitmap;
import android.os.Message;

import com.zendevik.bitmap.ImageSelection;
import com.zendevik.photo.PhotoConfig;

import java.io.IOException;

class ImageLoadTask implements Runnable {
	
	final ThumbnailAdapter adapter;
	
	ImageLoadTask(ThumbnailAdapter adapter) {
		this.adapter= adapter;
	}

	@Override
	public void run() {
		while(ImageSelection.bitmapCount != ImageSelection.pathCache.size()) {    		
    		 try {
    			 String url = ImageSelection.pathCache.get(ImageSelection.bitmapCount);
    			 System.out.println(url);
    			 Bitmap bmp = ImageSelection.loadScaledBitmap(url);
    			 ImageSelection.bitmapCache.add(bmp);
    			 // The file name is the part between the last slash and the last dot, so
    			 // /a/b/IMG_1.jpg is saved as IMG_1.
    			 PhotoConfig.saveBitmap(bmp, ""+ url.substring(url.lastIndexOf("/")+1,url.lastIndexOf(".")));
    			 ImageSelection.bitmapCount++;
    			 Message message = new Message();  
                 message.what = 1;  
                 adapter.handler.sendMessage(message); 
     		} catch (IOException e) {
     			e.printStackTrace();
     			ImageSelection.pathCache.remove(ImageSelection.bitmapCount);
     		}  			
    	}
		Message message = new Message();  
        message.what = 1;  
        adapter.handler.sendMessage(message);
	}

}
