/*
 * Shows the user's coin balance read from preferences and a grid of gifts fetched from the server,
 * with a link to the record screen. initViews fills the balance, binds the grid and record view,
 * then calls loadGifts. loadGifts shows a loading dialog and posts a request whose GiftListRequest
 * callback holds this activity.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.adapters.GiftAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GiftListDatas;
import com.zendevik.net.RequestGiftList;
import com.zendevik.weigets.LoadingDialog;
import com.zendevik.weigets.SquareGridView;

import java.util.ArrayList;

/**
 * 超吧币的看界面
 */

public class UserGolds extends BaseActivity implements OnClickListener{
	
	SquareGridView giftGrid;
	GiftAdapter adapter;
	
	private TextView beanView;
	
	private int page = 1;
	
	ArrayList<GiftListDatas> datas = new ArrayList<GiftListDatas>();
	
	private void initViews() {
		beanView = (TextView) findViewById(R.id.bean_view);
		// The balance is stored as a float and cast to int, which drops the fraction, so 12.9 is
		// shown as "12".
		int ct = (int) SharedPrefsUtil.getFloat(this, "user",
				"chaoBean");
		beanView.setText(ct + "");

		giftGrid = (SquareGridView) findViewById(R.id.gift_grid);
		findViewById(R.id.record_view).setOnClickListener(this);

		loadGifts();
	}
	
	private void loadGifts() {
		LoadingDialog.show(this, "正在获取礼品信息，请稍后", false,null);
		// page stays at 1 here and the size is 200, so one request asks for the first 200 gifts.
		RequestGiftList request = new RequestGiftList(this, page, 200);
		request.postRequst(new GiftListRequest(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.record_view:// 记录
			startActivity(new Intent(UserGolds.this, UsergoldRecord.class));
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.user_gold,R.string.main_person_super_pay_str);
		
		initViews();
	}
	
}
