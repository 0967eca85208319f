package com.zendevik.activitys;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.ProvinceXmlHandler;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CityModel;
import com.zendevik.datas.DistrictModel;
import com.zendevik.datas.ProvinceModel;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.net.RequestAddnewAddress;
import com.zendevik.spinnerwheel.ArrayWheelAdapter;
import com.zendevik.spinnerwheel.WheelChangedListener;
import com.zendevik.spinnerwheel.WheelVerticalView;
import com.zendevik.weigets.DialogUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AddnewAddress extends BaseActivity implements View.OnClickListener {
	private String receiverName;
	private String receiverPhone;
	private String receiverAddress;
	private long userId;
	private boolean isDefault;
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText addressEdit;
	private CheckBox defaultCheck;

	protected String selectedProvince;// 省
	protected String selectedCity; // 市
	protected String selectedDistrict = ""; // 区
	protected String selectedZipcode = ""; // 邮编
	protected String[] provinces = null; // 全部的省名字
	protected Map<String, String[]> cityMap = new HashMap<String, String[]>(); // 每个省下面的全部市
	protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
	protected Map<String, String> zipcodeMap = new HashMap<String, String>();
	WheelChangedListener districtListener = new AddressWheelListener(this);
	WheelChangedListener cityListener = new CityChangeListener(this);
	WheelChangedListener provinceListener = new AddressWheelListener2(this);
	String zipCode;
	private int screenWidth;
	TextView areaText;
	private WheelVerticalView provinceWheel;
	private WheelVerticalView cityWheel;
	private WheelVerticalView districtWheel;

	private void initViews() {
		nameEdit = (EditText) findViewById(R.id.addnewaddress_name_edit);
		phoneEdit = (EditText) findViewById(R.id.addnewaddress_phone_edit);
		addressEdit = (EditText) findViewById(R.id.addnewaddress_address_edit);
		areaText = (TextView) findViewById(R.id.addnewaddress_address_text);
		areaText.setOnClickListener(this);
		defaultCheck = (CheckBox) findViewById(R.id.addnewaddress_default_address_check);
	}

	// 底部弹出地区选择窗口
	private void showAreaPicker() {
		LayoutInflater mInflater = getLayoutInflater();
		View layout = mInflater.inflate(R.layout.selectareadialog, null);
		Dialog dialog = DialogUtils.createDialog(this, layout, screenWidth - 30, 0, 0);
		provinceWheel = (WheelVerticalView) layout
				.findViewById(R.id.province_wheel);
		cityWheel = (WheelVerticalView) layout.findViewById(R.id.city_wheel);
		districtWheel = (WheelVerticalView) layout
				.findViewById(R.id.district_wheel);
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(
				this, provinces));
		// 添加change事件
		provinceWheel.addChangingListener(provinceListener);
		// 添加change事件
		cityWheel.addChangingListener(cityListener);
		// 添加change事件
		districtWheel.addChangingListener(districtListener);
		provinceWheel.setCurrentItem(0);
		cityWheel.setCurrentItem(0);
		districtWheel.setCurrentItem(0);
		provinceWheel.setVisibleItems(6);
		cityWheel.setVisibleItems(6);
		districtWheel.setVisibleItems(6);
		updateCityWheel();
		updateDistrictWheel();
		provinceWheel.setCyclic(true);
		cityWheel.setCyclic(true);
		districtWheel.setCyclic(true);
		provinceWheel.setInterpolator(new AnticipateOvershootInterpolator());
		cityWheel.setInterpolator(new AnticipateOvershootInterpolator());
		districtWheel.setInterpolator(new AnticipateOvershootInterpolator());
		layout.findViewById(R.id.area_selector_confirm).setOnClickListener(
				new AddressConfirmClickListener(this, dialog));
	}

	final void updateCityWheel() {
		int pCurrent = provinceWheel.getCurrentItem();
		selectedProvince = provinces[pCurrent];
		String[] cities = cityMap.get(selectedProvince);
		if (cities == null) {
			cities = new String[] { "" };
		}
		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
				cities));
		cityWheel.setCurrentItem(0);
		updateDistrictWheel();

	}

	final void updateDistrictWheel() {
		int pCurrent = cityWheel.getCurrentItem();
		selectedCity = cityMap.get(selectedProvince)[pCurrent];
		String[] counties = districtMap.get(selectedCity);
		if (counties == null) {
			counties = new String[] { "" };
		}
		selectedDistrict = districtMap.get(selectedCity)[0];
		districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(
				this, counties));
		districtWheel.setCurrentItem(0);
	}

	private void submitAddress() {
		new RequestAddnewAddress(this, userId, isDefault, receiverName,
				receiverPhone, zipCode, receiverAddress)
				.sendRequst(new AddressSaveListener(this));
	}

	// 加载城市数据
	protected void loadProvinceData() {

		AssetManager assetManager = getAssets();
		try {
			InputStream inputStream = assetManager.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			ProvinceXmlHandler handler = new ProvinceXmlHandler();
			parser.parse(inputStream, handler);
			inputStream.close();

			List<ProvinceModel> provinceList = handler.getProvinceList();
			if (null != provinceList && !provinceList.isEmpty()) {
				// 初始化当前省
				selectedProvince = provinceList.get(0).getName();
				List<CityModel> cityList = provinceList.get(0).getCityList();
				if (null != cityList && !cityList.isEmpty()) {
					// 初始化当前市
					selectedCity = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0)
							.getDistrictList();
					// 初始化当前区
					selectedDistrict = districtList.get(0).getName();
					// 初始化当前邮编
					selectedZipcode = districtList.get(0).getZipcode();
				}
			}

			provinces = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {
				// 遍历所有省的数据
				provinces[i] = provinceList.get(i).getName();
				List<CityModel> cityList = provinceList.get(i).getCityList();
				String[] cityNames = new String[cityList.size()];

				for (int j = 0; j < cityList.size(); j++) {
					// 遍历省下面的所有市的数据
					cityNames[j] = cityList.get(j).getName();
					List<DistrictModel> districtList = cityList.get(j)
							.getDistrictList();
					String[] a = new String[districtList.size()];
					DistrictModel[] distrinctArray = new DistrictModel[districtList
							.size()];
					for (int k = 0; k < districtList.size(); k++) {
						// 遍历市下面所有区/县的数据
						DistrictModel districtModel = new DistrictModel(
								districtList.get(k).getName(), districtList
										.get(k).getZipcode());
						// 区/县对于的邮编，保存到zipcodeMap
						zipcodeMap.put(districtList.get(k).getName(),
								districtList.get(k).getZipcode());
						distrinctArray[k] = districtModel;
						a[k] = districtModel.getName();
					}
					// 市-区/县的数据，保存到districtMap
					districtMap.put(cityNames[j], a);
				}
				// 省-市的数据，保存到cityMap
				cityMap.put(provinceList.get(i).getName(), cityNames);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void validateAndSubmit() {
		super.validateAndSubmit();
		receiverName = nameEdit.getText().toString().trim();
		receiverPhone = phoneEdit.getText().toString().trim();
		receiverAddress = addressEdit.getText().toString().trim();
		isDefault = defaultCheck.isChecked();
		if (receiverName == null || "".equals(receiverName)) {
			Toast.makeText(this, R.string.addnewaddress_name_null,
					Toast.LENGTH_SHORT).show();
		} else {
			if (receiverPhone == null || "".equals(receiverPhone)) {
				Toast.makeText(this, R.string.addnewaddress_phone_null,
						Toast.LENGTH_SHORT).show();
			} else {
				if (receiverAddress == null || "".equals(receiverAddress)) {
					Toast.makeText(this, R.string.addnewaddress_address_null,
							Toast.LENGTH_SHORT).show();
				} else {
					if (receiverPhone.length() < 11) {
						Toast.makeText(this,
								R.string.addnewaddress_phone_length,
								Toast.LENGTH_SHORT).show();
					} else {
						submitAddress();
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addnewaddress_address_text:
			showAreaPicker();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentWithTitleText(R.layout.addnewaddresslayout,
				R.string.addnewaddress_titlebar_name,
				R.string.addnewaddress_save);
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		screenWidth = ScreenUtils.getScreenWidth(this);
		initViews();
		loadProvinceData();
	}
}
