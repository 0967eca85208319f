/*
 * Shows a user's coin record history, grouping rows under a year header and falling back to an
 * empty-state panel when there are no records. Each row view holds both a content layout and an
 * empty layout, and getView switches between them by whether the list has records. In content
 * rows, the type label comes from the record's ntype and the amount and month/day come from its
 * fields. The year header shows only when the year differs from the previous record's year.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.datas.GoldRecordDatas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 金币记录的适配器
 */
public class GoldRecordAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<GoldRecordDatas> goldRecords;
	
	public GoldRecordAdapter(Context context, ArrayList<GoldRecordDatas> goldRecords) {
		super();
		this.context = context;
		this.goldRecords = goldRecords;
	}

	@Override
	public int getCount() {

		// With no records it still reports one row, so the empty-state panel can be drawn; 0
		// records give a count of 1, and 3 records give 3.
		return goldRecords.size() > 0 ? goldRecords.size() : 1;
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
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		GoldRecordHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.goldrecord_list_item, null);
			holder = new GoldRecordHolder();
			holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.goldrecord_item_header);
			holder.yearText = (TextView) convertView.findViewById(R.id.item_header_year);
			holder.typeText = (TextView) convertView.findViewById(R.id.item_rec_type);
			holder.dateText = (TextView) convertView.findViewById(R.id.item_rec_date);
			holder.amountText = (TextView) convertView.findViewById(R.id.item_rec_amount);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.goldrecord_item);
			holder.emptyLayout = (FrameLayout) convertView.findViewById(R.id.null_goldrecord_item);
			convertView.setTag(holder);
		} else {
			holder = (GoldRecordHolder) convertView.getTag();
		}

		if (goldRecords.size() > 0) {
			holder.contentLayout.setVisibility(View.VISIBLE);
			holder.emptyLayout.setVisibility(View.GONE);

			GoldRecordDatas datas = goldRecords.get(position);
			int ntype = datas.getNtype();
			// ntype 0 to 3 map to sign-in reward, correct-answer bounty, posting a bounty and
			// redeeming a prize.
			if (ntype == 0)
				holder.typeText.setText("签到奖励");
			if (ntype == 1)
				holder.typeText.setText("答对悬赏");
			if (ntype == 2)
				holder.typeText.setText("发布悬赏");
			if (ntype == 3)
				holder.typeText.setText("兑换奖品");
			// The int cast drops any fractional part before the value becomes text.
			holder.amountText.setText((int) datas.getChaoBean() + "");
			
			Date updateTime = goldRecords.get(position).getUpdateTime();
			// Both formats use the default locale and time zone; this yyyy formatter is reused
			// below for the previous record.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
			String year = sdf.format(updateTime);
			String date = new SimpleDateFormat("MM/dd").format(updateTime);

			holder.yearText.setText(year);
			holder.dateText.setText(date);

			// The first row always shows the header, and later rows compare years with the row
			// above; two records from one year followed by one from another year show headers at
			// positions 0 and 2 only.
			if (position == 0)
				holder.headerLayout.setVisibility(View.VISIBLE);
			if (position > 0 && goldRecords.size() > 1) {
				// 与上一条同一年时不显示年份头
				String prevYear = sdf.format(goldRecords.get(position - 1).getUpdateTime());
				if (prevYear.equals(year))
					holder.headerLayout.setVisibility(View.GONE);
				else
					holder.headerLayout.setVisibility(View.VISIBLE);
			}
		} else {
			// Reached only when the list is empty, where getCount is 1 and position 0 is this
			// placeholder.
			holder.contentLayout.setVisibility(View.GONE);
			holder.emptyLayout.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
