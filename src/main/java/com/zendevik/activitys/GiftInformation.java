/*
 * Shows the details of a gift received as the "gift_datas" extra and offers two actions: exchange
 * it for coins or open its Taobao page. onCreate sets the layout and reads the gift. initViews
 * loads the image and calls bindData for the text, and onClick routes the two buttons. exchange
 * checks the stored coin balance before starting GiftExchangeStep, which takes the gift under a
 * different key, "gift_data".
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GiftListDatas;

/**
 * 礼品详情
 */
public class GiftInformation extends BaseActivity implements OnClickListener {

	private TextView idView, nameView, pointsView, countView, stockView,
			priceView;
	private ImageView giftImage;
	private GiftListDatas gift;

	private void initViews() {
		giftImage = (ImageView) findViewById(R.id.csl_gift_image);
		idView = (TextView) findViewById(R.id.csl_gift_id);
		nameView = (TextView) findViewById(R.id.csl_gift_name);
		pointsView = (TextView) findViewById(R.id.csl_gift_points);
		stockView = (TextView) findViewById(R.id.csl_gift_stock);
		countView = (TextView) findViewById(R.id.csl_gift_count);
		priceView = (TextView) findViewById(R.id.csl_gift_price);

		BitmapUtils bitmapUtils = new BitmapUtils(this, AppConfig.imageDir);

		bitmapUtils.display(giftImage, gift.getPicPath());

		findViewById(R.id.csl_gift_exchange).setOnClickListener(this);
		findViewById(R.id.csl_gift_taobao).setOnClickListener(this);

		bindData();
	}

	private void bindData() {
		if (gift != null) {
			idView.setText("礼品编号:" + gift.getId());
			nameView.setText(gift.getExchName());
			// The empty-string prefix turns the numbers into text. TextView.setText(int) would
			// treat a bare number as a resource id.
			pointsView.setText("" + gift.getChaoBean());
			countView.setText("" + gift.getExchCount());
			stockView.setText("" + gift.getInventory());
			priceView.setText("" + gift.getTaoPrice());
		}
	}

	/**
	 * 兑换
	 */
	private void exchange() {
		// Compares the balance under "user"/"chaoBean" with the gift's cost. A balance of 80
		// against a cost of 100 shows the toast and starts nothing; 100 against 100 proceeds.
		if (SharedPrefsUtil.getFloat(this, "user", "chaoBean") < gift.getChaoBean()) {
			Toast.makeText(this, "积分不足，无法兑换", Toast.LENGTH_SHORT).show();
		} else {
			Intent exchange = new Intent(this, GiftExchangeStep.class);
			// The key here is "gift_data", which is the one GiftExchangeStep reads, not
			// "gift_datas".
			exchange.putExtra("gift_data", gift);
			startActivity(exchange);
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.csl_gift_exchange: // 兑换
			exchange();
			break;
		case R.id.csl_gift_taobao: // 淘宝
			Intent taobao = new Intent(this, TbGiftInformation.class);
			// Passes the gift's taoUrl under "tb_gift_url".
			taobao.putExtra("tb_gift_url", gift.getTaoUrl());
			startActivity(taobao);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		showEmptyView(R.layout.csl_gift_information, R.string.csl_gift_info);
		gift = (GiftListDatas) getIntent().getSerializableExtra(
				"gift_datas");
		initViews();
	}
}
