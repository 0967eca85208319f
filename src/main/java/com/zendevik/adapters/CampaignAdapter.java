/*
 * Binds a list of GCCompaign objects to the rows of an Android list. getView inflates
 * campaign_list_item only when no recycled row is offered, and caches its three child views in a
 * CampaignHolder stored as the view's tag. It then loads the picture from getCompaiPath through an
 * xUtils BitmapUtils rooted at AppConfig.imageDir, and fills the two text views from the title and
 * the introduction.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.GCCompaign;

import java.util.ArrayList;

public class CampaignAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, so changes the caller makes to this list appear once notifyDataSetChanged
	 * is called on this adapter.
	 */
	private ArrayList<GCCompaign> campaigns;

	public CampaignAdapter(Context context, ArrayList<GCCompaign> campaigns) {

		this.context = context;
		this.campaigns = campaigns;
	}

	@Override
	public int getCount() {

		return campaigns.size();
	}

	@Override
	public Object getItem(int position) {

		return campaigns.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Row ids are just positions, so they do not stay attached to an item when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CampaignHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the layout_ attributes on the XML root are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.campaign_list_item, null);
			holder = new CampaignHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.active_item_img);
			holder.titleText = (TextView) convertView.findViewById(R.id.active_item_title);
			holder.introText = (TextView) convertView.findViewById(R.id.active_item_sub);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, so the findViewById lookups are skipped.
			holder = (CampaignHolder) convertView.getTag();
		}

		if (campaigns != null) {
			GCCompaign compaign = campaigns.get(position);
			BitmapUtils imageLoader = new BitmapUtils(context, AppConfig.imageDir);
			imageLoader.display(holder.imageView, compaign.getCompaiPath());
			holder.titleText.setText(compaign.getTitle());
			holder.introText.setText(compaign.getIntroduce());
		}

		return convertView;
	}

}
