package com.zendevik.weigets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.datas.ChannelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of a channel grid. An item that flies in is added hidden (setVisible(false)) until
 * its flight ends; an item that flies out is hidden (setRemove) and then taken out (remove).
 */
public class DragAdapter extends BaseAdapter {

	private final Context context;
	private final List<ChannelItem> channelList;
	private boolean lastVisible = true;
	private int removePosition = -1;
	private boolean listChanged = false;

	public DragAdapter(Context context, List<ChannelItem> channelList) {
		this.context = context;
		this.channelList = channelList == null ? new ArrayList<ChannelItem>() : channelList;
	}

	@Override
	public int getCount() {
		return channelList.size();
	}

	@Override
	public ChannelItem getItem(int position) {
		return channelList.get(position);
	}

	public ChannelItem getChannel(int position) {
		return getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = (TextView) convertView;
		if (text == null) {
			text = new TextView(context);
			text.setId(R.id.text_item);
			text.setGravity(Gravity.CENTER);
			int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
			text.setPadding(pad, pad, pad, pad);
		}
		text.setText(getItem(position).getName());
		boolean hidden = position == removePosition || (!lastVisible && position == getCount() - 1);
		text.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
		return text;
	}

	public List<ChannelItem> getChannelList() {
		return channelList;
	}

	/** Whether a drag has moved an item. */
	public boolean isListChanged() {
		return listChanged;
	}

	public void addItem(ChannelItem channel) {
		channelList.add(channel);
		notifyDataSetChanged();
	}

	/** Whether the last item shows; it is hidden while it flies in. */
	public void setVisible(boolean visible) {
		lastVisible = visible;
	}

	public void setRemove(int position) {
		removePosition = position;
		notifyDataSetChanged();
	}

	public void remove() {
		if (removePosition >= 0 && removePosition < channelList.size()) {
			channelList.remove(removePosition);
		}
		removePosition = -1;
		notifyDataSetChanged();
	}

	/** Moves the item at from to to, the ones between shifting by one. */
	void exchange(int from, int to) {
		if (from == to || from < 0 || to < 0 || from >= getCount() || to >= getCount()) {
			return;
		}
		channelList.add(to, channelList.remove(from));
		listChanged = true;
		notifyDataSetChanged();
	}
}
