/*
 * Toggles one picture's selection in an image picker, capped so that the paths already in
 * ImageSelection.pathCache plus the adapter's count stay under nine. Below the cap, a tap flips
 * the check mark, overlay, count and selectedMap and tells the SelectCountListener. At the cap, a
 * tap can only deselect; on an unselected picture it posts message 0 to the adapter's handler to
 * show a warning.
 */
package com.zendevik.adapters;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import com.zendevik.R;
import com.zendevik.datas.ImageItem;
import com.zendevik.bitmap.ImageSelection;

class ImageSelectListener implements View.OnClickListener{

	private final ImageItem item;
	private final int position;
	private final ImageViewHolder2 holder;
	final ImageItemAdapter adapter;

	ImageSelectListener(ImageItemAdapter adapter,  int position,
			ImageItem item, ImageViewHolder2 holder) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.holder = holder;
	}

	
	public void onClick(View v) {
		String imgePath = adapter.images.get(position).imagePath;
		// For example, 3 cached paths and 5 selected give 8, so this tap toggles; 3 and 6 give 9
		// and go to the branch below.
		if(ImageSelection.pathCache.size()+adapter.count<9)
		{
			
			item.isSelected = !item.isSelected;
			if (item.isSelected) {
				holder.checkIcon
						.setImageResource(R.drawable.icon_image_locationed);
				holder.overlay.setBackgroundResource(R.drawable.bg_image_overlay);
				adapter.count++;
				if(adapter.selectionListener!=null)
				adapter.selectionListener.onCountChanged(adapter.count);
				adapter.selectedMap.put(imgePath,imgePath);
			} else if (!item.isSelected) {
				holder.checkIcon
						.setImageResource(-1);
				holder.overlay.setBackgroundColor(Color.TRANSPARENT);
				adapter.count--;
				if(adapter.selectionListener!=null)
				adapter.selectionListener.onCountChanged(adapter.count);
				adapter.selectedMap.remove(imgePath);
			}
		
		}else if(ImageSelection.pathCache.size()+adapter.count >= 9)
		{
			if(item.isSelected)
			{
			item.isSelected = !item.isSelected;
			holder.checkIcon
			.setImageResource(-1);
			adapter.count--;
			adapter.selectedMap.remove(imgePath);
			}else
			{
			
				// 显示警告
				Message.obtain(adapter.handler, 0).sendToTarget();
				
				return;
			}
		}

	}

	
	
}
