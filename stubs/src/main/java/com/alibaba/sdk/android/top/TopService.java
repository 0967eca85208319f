/*
 * Stand-in for the Alibaba trade SDK's TopService: calls the Taobao open platform (TOP) API.
 */
package com.alibaba.sdk.android.top;

import com.alibaba.sdk.android.model.Result;

import java.util.Map;

public interface TopService {
    Result<String> invoke(Map<String, String> params);
}
