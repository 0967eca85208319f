/*
 * Handler for the TV fragment: message 1 selects the grid position equal to the adapter's item
 * count, which moves the grid toward its end. Other messages are ignored.
 */
package com.zendevik.fragments;

import android.os.Handler;
import android.os.Message;
import android.widget.GridView;

class TvsScrollHandler extends Handler {
    TvsScrollHandler(MenuCommuTvsFragment fragment){
        super();
        this.fragment = fragment;
    }
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case 1:
			int index=fragment.adapter.getCount();
			GridView mGridView=fragment.gridView.getRefreshableView();
			mGridView.setSelection(index);
			break;
		}
		
	}
    private final MenuCommuTvsFragment fragment;
	
}
