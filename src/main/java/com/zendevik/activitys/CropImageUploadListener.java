/*
 * Handles the reply to a cropped image upload. A failure shows the upload error toast. A success
 * carrying a user with a non-empty picture path saves that path as "picPath" in the "user"
 * preferences and lets CropImageActivity finish with its result.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GcUser;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

/**
 * 
 * 图像截取上传
 *
 */
class CropImageUploadListener extends JRequestListener<GcUser> {

    final CropImageActivity activity;

    CropImageUploadListener(CropImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRequFail(boolean paramBoolean, Exception paramException,
            ReturnData<GcUser> paramT) {
        Toast.makeText(activity, R.string.error_upload_fail,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequSuccess(ReturnData<GcUser> paramT) {
        if (paramT != null && paramT.getAddDatas() != null
                && paramT.getAddDatas().getSingleResult() != null) {
            GcUser result = paramT.getAddDatas().getSingleResult();
            String path = result.getPicPath();
            // A reply with a null or empty path leaves the activity open and shows no message.
            if (path != null && !"".equals(path)) {
                SharedPrefsUtil.putString(activity, "user", "picPath",
                        path);
                activity.finishWithResult();
            }
        }
    }
}
