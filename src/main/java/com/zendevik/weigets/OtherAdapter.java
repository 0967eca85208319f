package com.zendevik.weigets;

import android.content.Context;

import com.zendevik.datas.ChannelItem;

import java.util.List;

/** The channels not chosen; they move between the grids as DragAdapter's do. */
public class OtherAdapter extends DragAdapter {

	public OtherAdapter(Context context, List<ChannelItem> channelList) {
		super(context, channelList);
	}
}
