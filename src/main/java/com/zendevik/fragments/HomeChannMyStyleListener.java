/*
 * Request callbacks for the user's own style data in HomeChannFragment; both handlers are empty,
 * so neither a reply nor a failure changes anything in the fragment.
 */
package com.zendevik.fragments;

import com.zendevik.datas.GCMyStyle;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class HomeChannMyStyleListener extends JRequestListener<GCMyStyle> {

    final HomeChannFragment fragment;

    HomeChannMyStyleListener(HomeChannFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequFail(boolean isCache, Exception error, ReturnData<GCMyStyle> returnData) {

    }

    @Override
    public void onRequSuccess(ReturnData<GCMyStyle> returnData) {
    }
}
