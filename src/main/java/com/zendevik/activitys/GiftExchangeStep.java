/*
 * First step of exchanging a gift. It shows the gift received as the "gift_data" extra and
 * requests the user's addresses so one can be chosen. onCreate binds views and loads only when
 * that extra is present; otherwise the empty layout stays without data. Address results go to
 * GiftAddressLoadListener and row clicks go to GiftExchangeItemClickListener. Both are built with
 * this activity and can reach its package-private fields.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.AddressDatas;
import com.zendevik.datas.GiftListDatas;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.net.RequestAddressList;

import java.util.ArrayList;

/**
 * 礼品兑换第一步
 */
public class GiftExchangeStep extends BaseActivity {

	private TextView nameView, priceView, postageView, extraView;
	private ImageView giftImage;
	ListView addressList;
	long userId;
	int screenWidth;
	GiftListDatas gift;

	ArrayList<AddressDatas> addresses = new ArrayList<AddressDatas>();

	OnItemClickListener addressClickListener = new GiftExchangeItemClickListener(
			this);

	private void loadAddresses() {
		// Requests page 1 with size 100, so at most the first 100 addresses arrive.
		RequestAddressList data = new RequestAddressList(this, userId, 1, 100);
		data.postRequst(new GiftAddressLoadListener(this));
	}

	private void bindViews() {
		giftImage = (ImageView) findViewById(R.id.csl_gift_exchange_image);
		nameView = (TextView) findViewById(R.id.csl_gift_exchange_name);
		priceView = (TextView) findViewById(R.id.csl_gift_exchange_price);
		postageView = (TextView) findViewById(R.id.csl_gift_exchange_op);
		extraView = (TextView) findViewById(R.id.csl_gift_exchange_extra);
		addressList = (ListView) findViewById(R.id.csl_gift_exchange_address_list);
		nameView.setText(gift.getExchName());
		priceView.setText("所需金币:" + gift.getChaoBean());
		BitmapUtils bitmapUtils = new BitmapUtils(this, AppConfig.imageDir);
		bitmapUtils.display(giftImage, gift.getPicPath());
		// getbPost chooses between the free-postage label and the not-free label.
		if (gift.getbPost()) {
			postageView.setText("包邮");
		} else {
			postageView.setText("不包邮");
		}
		addressList.setOnItemClickListener(addressClickListener);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The layout is set before the extra is read, so bindViews can find its views.
		showEmptyView(R.layout.csl_gift_exchange_step, R.string.load_data);
		gift = (GiftListDatas) getIntent().getSerializableExtra(
				"gift_data");
		if (gift != null) {
			userId = SharedPrefsUtil.getLong(this, "user", "uid");
			screenWidth = ScreenUtils.getScreenWidth(this);
			bindViews();
			loadAddresses();
		}
	}
}
