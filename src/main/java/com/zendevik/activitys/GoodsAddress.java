/*
 * Shows the delivery addresses of the stored user, or an empty layout when the stored id under
 * "user"/"uid" is 0. initViews switches between the two layouts, and loadAddresses requests the
 * first 100 addresses for GoodsAddressLoadListener. That listener is built with this activity and
 * can use addressList, adapter and addresses. The base retry button, labelled add, opens
 * AddnewAddress, and onResume reloads the list every time the screen comes back, such as after
 * returning from there.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zendevik.R;
import com.zendevik.adapters.AddressListAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.AddressDatas;
import com.zendevik.net.RequestAddressList;

import java.util.ArrayList;

/**
 * 物品收货地址
 */
public class GoodsAddress extends BaseActivity {

	/** 用户id **/
	private long userId;

	/** 用户id为0时显示 **/
	private LinearLayout emptyLayout;
	/** 用户id不为0时显示 **/
	private LinearLayout listLayout;

	ListView addressList;

	AddressListAdapter adapter;

	ArrayList<AddressDatas> addresses = new ArrayList<AddressDatas>();

	/**
	 * 初始化视图
	 */
	private void initViews() {
		emptyLayout = (LinearLayout) findViewById(R.id.csl_no_goods_address);
		listLayout = (LinearLayout) findViewById(R.id.csl_goods_address_list_layout);
		addressList = (ListView) findViewById(R.id.csl_goods_address_list);
		// An id of 0 shows the empty layout, hides the list and sends no request.
		if (userId == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
			loadAddresses();
		}
	}

	/**
	 * 加载用户地址列表
	 */
	private void loadAddresses() {
		RequestAddressList data = new RequestAddressList(this, userId, 1, 100);
		data.postRequst(new GoodsAddressLoadListener(this));
	}

	@Override
	public void onRetryClick() {
		super.onRetryClick();
		startActivity(new Intent(this, AddnewAddress.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyViewWithText(R.layout.csl_goods_address, R.string.address_info,
				R.string.add);
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		initViews();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reads the id again so that a user stored while this screen was in the background is
		// picked up. An id of 0 skips the request.
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		if (userId != 0)
			loadAddresses();
	}
	
}
