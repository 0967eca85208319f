/*
 * Backs the photo grid of PublishedActivity with the bitmaps in the shared
 * ImageSelection.bitmapCache, plus one trailing add tile. loadImages runs PublishedLoadImagesTask
 * on a new thread, which decodes pending paths into the cache and posts messages to handler. The
 * handler then calls notifyDataSetChanged on activity.imageAdapter, on the handler's own thread.
 */
package com.zendevik.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zendevik.R;
import com.zendevik.bitmap.ImageSelection;

@SuppressLint("HandlerLeak")
public class PublishedImageAdapter extends BaseAdapter {
	@SuppressWarnings("unused")
	private int selected = -1;
	final PublishedActivity activity;
	private LayoutInflater inflater;
	/**
	 * Created together with the adapter, so it is bound to the looper of the thread that
	 * constructs the adapter, and the loader's messages are handled there.
	 */
	Handler handler = new PublishedImageHandler(this);

	public PublishedImageAdapter(PublishedActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Same as loadImages: each call starts another loader thread.
	 */
	public void refresh() {
		loadImages();
	}

	public void loadImages() {

		new Thread(new PublishedLoadImagesTask(this)).start();
	}

	@Override
	public int getCount() {
		// One extra cell holds the add tile: 3 cached bitmaps give 4 cells, and the last of them
		// is the add tile.
		return ImageSelection.bitmapCache.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PublishedImageHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.image_item, parent, false);
			holder = new PublishedImageHolder(this);
			holder.imageView = ((ImageView) convertView
					.findViewById(R.id.image_iv));
			convertView.setTag(holder);
		} else {
			holder = (PublishedImageHolder) convertView.getTag();
		}
		// Visibility is reset first because a recycled cell may have been hidden earlier as the
		// add tile.
		holder.imageView.setVisibility(View.VISIBLE);
		if(position == ImageSelection.bitmapCache.size()){
			holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.dd_img_btn_upload));
			// With 9 bitmaps cached, the add tile sits at position 9 and is hidden, so the grid
			// offers no way to add more.
			if(position==9){
				holder.imageView.setVisibility(View.GONE);
			}
		} else {
			holder.imageView.setImageBitmap(ImageSelection.bitmapCache.get(position));
		}
		return convertView;
	}

}
