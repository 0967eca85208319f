/*
 * Reply handler for saving an address in ModifyAddress. A failure shows the save_fail toast. A
 * success shows save_success and closes the activity only when the status code equals "0000".
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.datas.AddressDatas;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

/**
 * 保存成功
 * 
 * 
 */
class ModifyAddressSaveListener extends JRequestListener<AddressDatas> {

    final ModifyAddress activity;

    ModifyAddressSaveListener(ModifyAddress activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRequFail(boolean paramBoolean, Exception paramException,
            ReturnData<AddressDatas> paramT) {
        Toast.makeText(activity, R.string.save_fail,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequSuccess(ReturnData<AddressDatas> paramT) {
        // Any other status code shows no message and leaves the screen open.
        if ("0000".equals(paramT
                .getStatusCode())) {
            Toast.makeText(activity, R.string.save_success,
                    Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
