/*
 * Reads the device's pictures from the media store and groups them by album (bucket), each
 * picture with its thumbnail path where the store has one. The list is read once and kept until
 * a refresh is asked for.
 */
package com.zendevik.datas;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class AlbumHelper {

	/**
	 * One shared instance, created on the first getHelper call.
	 */
	private static AlbumHelper instance;
	/**
	 * Set by init; getImagesBucketList queries through it, so init must run first.
	 */
	private ContentResolver resolver;
	/**
	 * Keyed by bucket id; insertion order keeps albums in the order their first picture came from
	 * the cursor.
	 */
	private final LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
	/**
	 * False until a full read finishes; while false, every call queries the media store again.
	 */
	private boolean loaded = false;

	public static AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		resolver = context.getContentResolver();
	}

	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !loaded) {
			buckets.clear();
			// Thumbnail paths keyed by image id, read first so each picture can be matched with
			// its thumbnail below.
			HashMap<String, String> thumbnails = new HashMap<String, String>();
			Cursor cursor = resolver.query(Thumbnails.EXTERNAL_CONTENT_URI,
					new String[] { Thumbnails.IMAGE_ID, Thumbnails.DATA }, null, null, null);
			// A null cursor just means no thumbnails are added.
			if (cursor != null) {
				while (cursor.moveToNext()) {
					thumbnails.put(cursor.getString(0), cursor.getString(1));
				}
				cursor.close();
			}
			cursor = resolver.query(Media.EXTERNAL_CONTENT_URI,
					new String[] { Media._ID, Media.DATA, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME }, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					// Column 2 is the bucket id; an album's first picture creates its bucket,
					// named from column 3.
					ImageBucket bucket = buckets.get(cursor.getString(2));
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = cursor.getString(3);
						bucket.imageList = new ArrayList<ImageItem>();
						buckets.put(cursor.getString(2), bucket);
					}
					ImageItem item = new ImageItem();
					item.imageId = cursor.getString(0);
					item.imagePath = cursor.getString(1);
					// Null when the store has no thumbnail for this picture.
					item.thumbnailPath = thumbnails.get(item.imageId);
					bucket.imageList.add(item);
					bucket.count++;
				}
				cursor.close();
			}
			loaded = true;
		}
		// A fresh list on every call, so callers may reorder or trim it without touching the kept
		// buckets; the ImageBucket objects themselves are shared.
		return new ArrayList<ImageBucket>(buckets.values());
	}
}
