package com.zendevik.pulltoreflush;

import android.view.View;

/** A refresh listener for lists that are only pulled down. */
public interface PullDownRefreshListener<V extends View> extends PullToRefreshBase.OnRefreshListener<V> {
}
