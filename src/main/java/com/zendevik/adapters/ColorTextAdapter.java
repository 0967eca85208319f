/*
 * Shows a fixed task table from three parallel static arrays in CommunityNames, one row per task
 * with its name, reward and daily limit. The adapter gets nothing but a context. Every row is
 * filled from the arrays by position, and the first row is tinted red while the rest are gray.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.labels.CommunityNames;

public class ColorTextAdapter extends BaseAdapter {

	private Context context;

	public ColorTextAdapter(Context context) {

		this.context = context;
	}

	@Override
	public int getCount() {

		// The row count comes from taskNames alone, so taskRewards and taskDailyLimits need at
		// least as many entries, or getView throws ArrayIndexOutOfBoundsException.
		return CommunityNames.taskNames.length;
	}

	@Override
	public Object getItem(int position) {

		return CommunityNames.taskNames[position];
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ColorTextHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.tab_sign_list_item, null);
			holder = new ColorTextHolder();

			holder.firstText = (TextView) convertView.findViewById(R.id.first_text);
			holder.secondText = (TextView) convertView.findViewById(R.id.second_text);
			holder.thirdText = (TextView) convertView.findViewById(R.id.third_text);

			convertView.setTag(holder);
		} else {
			holder = (ColorTextHolder) convertView.getTag();
		}

		holder.firstText.setText(CommunityNames.taskNames[position]);
		holder.secondText.setText(CommunityNames.taskRewards[position]);
		holder.thirdText.setText(CommunityNames.taskDailyLimits[position]);
		// Both branches set all three colors because rows are recycled; for example, the view of
		// row 0 reused at position 5 turns back to gray here.
		if(position == 0){
			holder.firstText.setTextColor(context.getResources().getColor(R.color.color_tab_red));
			holder.secondText.setTextColor(context.getResources().getColor(R.color.color_tab_red));
			holder.thirdText.setTextColor(context.getResources().getColor(R.color.color_tab_red));
		}else{
			holder.firstText.setTextColor(context.getResources().getColor(R.color.color_gray));
			holder.secondText.setTextColor(context.getResources().getColor(R.color.color_gray));
			holder.thirdText.setTextColor(context.getResources().getColor(R.color.color_gray));
		}
		return convertView;
	}

}
