/*
 * Shows the signed-in user's level card (nickname, grade icon, avatar and a feel score out of 5)
 * and two reward-rule lists. onCreate inflates the screen, initViews looks up the views and
 * attaches both list adapters, and loadUserInfo then fills the card from the "user" preferences.
 * That order matters, because loadUserInfo writes into views that only exist after initViews has
 * looked them up.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.adapters.RewardRuleAdapter;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.labels.GradeIcons;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.MyListView;

public class LevelRules extends BaseActivity {

	private CircleImageView avatarView;
	private TextView nickNameView;
	private ImageView gradeIcon;
	// 用户要展示的反馈赋值Feelingvalue
	private TextView feelView;
	private int feels = 0;
	private MyListView firstList;
	private MyListView secondList;

	private String nickName;
	private String picPath;
	private int grade;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.activity_levelrules,R.string.levelrules_title);
		initViews();
		loadUserInfo();
	}

	private void loadUserInfo() {

		nickName = SharedPrefsUtil.getString(this, "user", "nickName");
		nickNameView.setText(nickName);

		grade = SharedPrefsUtil.getInt(this, "user", "ugrade");
		// The stored grade is used directly as an index into GradeIcons.primaryIcons, so "ugrade"
		// must lie inside that array; for example grade 2 selects the third icon.
		gradeIcon.setImageResource(GradeIcons.primaryIcons[grade]);

		picPath = SharedPrefsUtil.getString(this, "user", "picPath");

		feels = SharedPrefsUtil.getInt(this, "user", "ufeels");
		// The score is shown against a fixed maximum of 5, e.g. a stored 3 reads "Feel指数:3/5".
		feelView.setText("Feel指数:" + feels + "/5");

		// The avatar at picPath is loaded into the circular view by xUtils BitmapUtils, with
		// AppConfig.imageDir passed as its directory.
		new BitmapUtils(this, AppConfig.imageDir).display(avatarView, picPath);

	}

	private void initViews() {
		avatarView = (CircleImageView) findViewById(R.id.me_avatar);
		nickNameView = (TextView) findViewById(R.id.me_nickname);
		gradeIcon = (ImageView) findViewById(R.id.me_grade_icon);
		feelView = (TextView) findViewById(R.id.me_feel);

		firstList = (MyListView) findViewById(R.id.first);
		secondList = (MyListView) findViewById(R.id.second);
		// Both lists use the same adapter class and differ only in the second constructor
		// argument.
		RewardRuleAdapter firstadapter = new RewardRuleAdapter(getLayoutInflater(), 1);
		firstList.setAdapter(firstadapter);
		RewardRuleAdapter secondadapter = new RewardRuleAdapter(getLayoutInflater(), 2);
		secondList.setAdapter(secondadapter);
	}

}
