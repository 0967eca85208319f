/*
 * Edit screen for one saved address, prefilled from the serialized "address_data" extra. The
 * address id comes from the "address_id" extra and the user id from the "user" preferences. The
 * delete button posts a delete request, and saveAddress, run from the base class's retry hook,
 * reads the edited fields and posts a modify request. The area is shown but not edited here.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.AddressDatas;
import com.zendevik.net.RequestDeleteAddress;
import com.zendevik.net.RequestModifyAddress;

public class ModifyAddress extends BaseActivity implements View.OnClickListener {

    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText detailAddressEdit;
    private TextView areaView;
    private CheckBox defaultCheck;
    private AddressDatas addressData;
    private String userName;
    private String phone;
    private String area;
    private String detailAddress;
    private boolean isDefault;
    private long userId;
    private long addressId;

    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit = (EditText) findViewById(R.id.phone);
        detailAddressEdit = (EditText) findViewById(R.id.address);
        areaView = (TextView) findViewById(R.id.area);
        defaultCheck = (CheckBox) findViewById(R.id.add_address_default);
        findViewById(R.id.btn_delete_address).setOnClickListener(this);

        // addressData must already be set, which onCreate does before calling this method; if the
        // extra is absent, it is null and these getters fail.
        userName = addressData.getUsrName();
        phone = addressData.getPhone();
        area = addressData.getAddressB();
        detailAddress = addressData.getAddressS();
        isDefault = addressData.getbMoren();
        nameEdit.setText(userName);
        phoneEdit.setText(phone);
        detailAddressEdit.setText(detailAddress);
        areaView.setText(area);
        if(isDefault){
            defaultCheck.setChecked(true);
        }else {
            defaultCheck.setChecked(false);
        }

    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        showEmptyViewWithText(R.layout.activity_modifyaddress, R.string.modify_address, R.string.save);
        userId = SharedPrefsUtil.getLong(this, "user", "uid");
        addressData = (AddressDatas) getIntent().getSerializableExtra("address_data");
        // A missing extra gives address id 0.
        addressId = getIntent().getLongExtra("address_id", 0);
        initViews();

    }

    private void deleteAddress() {
        new RequestDeleteAddress(this, userId, addressId)
                .postRequst(new ModifyAddressSaveListener(this));
    }

    private void saveAddress() {
        // Values are trimmed but not validated here; empty fields are sent as they are.
        userName = nameEdit.getText().toString().trim();
        phone = phoneEdit.getText().toString().trim();
        detailAddress = detailAddressEdit.getText().toString().trim();
        isDefault = defaultCheck.isChecked();
        // area is still the value loaded from addressData, because nothing on this screen changes
        // it.
        new RequestModifyAddress(this, userId, addressId, isDefault, userName, phone, area,
                detailAddress).postRequst(new ModifyAddressSubmitListener(this));
    }

    @Override
    public void onRetryClick() {
        super.onRetryClick();
        saveAddress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete_address:
                deleteAddress();
                break;
        }
    }
}
