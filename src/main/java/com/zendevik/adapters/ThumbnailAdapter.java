/*
 * Shows the bitmaps held in ImageSelection as a grid, with one extra add-image cell at the end.
 * loadImages, also reached through refresh, starts a thread running ImageLoadTask. That task fills
 * ImageSelection.bitmapCache and posts to the RefreshHandler, so the grid redraws as each bitmap
 * lands. The lists are static in ImageSelection, so every user of that class sees the same state.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zendevik.R;
import com.zendevik.bitmap.ImageSelection;

public class ThumbnailAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private int selectedPos = -1;
	Handler handler = new RefreshHandler(this);
	
	public ThumbnailAdapter(Context c) {
		inflater = LayoutInflater.from(c);
	}
	public void refresh() {
        loadImages();
    }
    public void loadImages() {
		new Thread(new ImageLoadTask(this)).start();
   }

    @Override
    public int getCount() {
        // One more than the bitmap count: 3 bitmaps give 4 cells, the last being the add cell.
        return ImageSelection.bitmapCache.size() + 1;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
    	
    	final ImageViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.item_published_grida,parent,false);
            holder = new ImageViewHolder(this);
            holder.image = (ImageView) v.findViewById(R.id.select_img);
            v.setTag(holder);
        } else {
            holder = (ImageViewHolder) v.getTag();
        }
        
        // the last cell is the "add image" button
        if(position == ImageSelection.bitmapCache.size()) {
        	holder.image.setImageResource(R.drawable.large_add_img);
			// With six bitmaps loaded, the add cell sits at position 6 and is hidden.
			if (position == 6) {
				holder.image.setVisibility(View.GONE);
			}
        }
        else {
        	holder.image.setImageBitmap(ImageSelection.bitmapCache.get(position));
        }
        return v;
    }
    
}
