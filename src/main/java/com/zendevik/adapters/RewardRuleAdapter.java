/*
 * Renders a fixed table of reward rules in one of two modes chosen by type. With type 1, each row
 * shows a grade rank, icon and point range. With any other type, each row shows an activity, its
 * limit and its reward. All text and icons come from static arrays indexed by position.
 */
package com.zendevik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevik.R;

public class RewardRuleAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	/**
	 * Only 1 selects the grade table; 0 or any other value gives the activity table.
	 */
	private int type; // 类型0：评论，1：等级

	/**
	 * There must be one icon for each entry of rangeLabels, because grade rows index both arrays
	 * by position.
	 */
	private static int[] iconIds = { R.drawable.icon_evaluation, R.drawable.icon_grade_icon1, R.drawable.icon_grade_icon2, R.drawable.icon_grade_icon5,
			R.drawable.icon_grade_icon3, R.drawable.icon_grade_icon4, R.drawable.icon_grade_icon6 };

	/**
	 * rewardLabels, rewardDescriptions and commentLabels are parallel: activity row i uses entry i
	 * of each, so all three must stay the same length.
	 */
	private static String[] rewardLabels = { "+1", "+5到+10", "+10到+50", "+50到+100" };

	private static String[] rewardDescriptions = { "每日最多+20", "随机+5到+10","随机+10到+50", "普通内容最多+50\n精华内容最多+100" };

	private static String[] commentLabels = { "评论","猜题答题","悬赏领赏","投稿" };

	private static String[] rangeLabels = { "0-4", "5-49", "50-199", "200-999", "1000-1999", "2000-4999", "5000+" };

	public RewardRuleAdapter(LayoutInflater inflater, int type) {
		this.inflater = inflater;
		this.type = type;
	}

	@Override
	public int getCount() {
		// This gives seven rows in grade mode and four otherwise, matching the array lengths.
		return type == 1 ? rangeLabels.length : commentLabels.length;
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
		RewardRuleViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_reward_rule, null);
			holder = new RewardRuleViewHolder();
			holder.rankLayout = (LinearLayout) convertView.findViewById(R.id.rank_layout);
			holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.comment_layout);
			holder.icon = (ImageView) convertView.findViewById(R.id.rank_icon);
			holder.rank = (TextView) convertView.findViewById(R.id.rank_label);
			holder.range = (TextView) convertView.findViewById(R.id.rank_range);
			holder.title = (TextView) convertView.findViewById(R.id.comment_title);
			holder.description = (TextView) convertView.findViewById(R.id.comment_detail);
			holder.reward = (TextView) convertView.findViewById(R.id.comment_reward);
			convertView.setTag(holder);
		} else {
			holder = (RewardRuleViewHolder) convertView.getTag();
		}
		if (type == 1) {
			// The row layout holds both halves, and visibility is set on every bind so that only
			// this mode's half shows.
			holder.rankLayout.setVisibility(View.VISIBLE);
			holder.commentLayout.setVisibility(View.GONE);
			// Ranks are one-based, so position 2 shows "3" with range "50-199".
			holder.rank.setText("" + (position+1));
			holder.icon.setImageResource(iconIds[position]);
			holder.range.setText(rangeLabels[position]);
		} else {
			holder.rankLayout.setVisibility(View.GONE);
			holder.commentLayout.setVisibility(View.VISIBLE);
			holder.title.setText(commentLabels[position]);
			holder.description.setText(rewardDescriptions[position]);
			holder.reward.setText(rewardLabels[position]);
		}
		return convertView;
	}
}
