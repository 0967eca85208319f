/*
 * Checks that showOrder for one item of quantity 2 starts a page whose url, stripped of its query,
 * is the configured confirm-order url, with buyParam built from the item and the channel value
 * inside the exParams JSON.
 */
package com.alibaba.sdk.android.trade.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.OrderService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.impl.TradeConfig;
import com.alibaba.sdk.android.trade.model.OrderItem;
import com.alibaba.sdk.android.trade.model.TradeResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** An order of items opens its confirm page, with the channel in its exParams. */
@RunWith(RobolectricTestRunner.class)
public class OrderServiceImplTest {
    @Test
    public void orderOpensConfirmPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderItem item = new OrderItem();
        item.itemId = "42";
        item.quantity = 2;
        // The callback ignores both outcomes; the test judges only by the started activity.
        AlibabaSDK.getService(OrderService.class).showOrder(activity, new TradeProcessCallback() {
            @Override
            public void onPaySuccess(TradeResult result) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }, Collections.singletonList(item));
        Intent intent = null;
        // Awaits the start by polling: up to 500 rounds of 10 ms, each draining the main looper
        // and asking for the next started activity, stopping once one appears.
        for (int i = 0; i < 500 && intent == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        Uri url = Uri.parse(intent.getStringExtra("url"));
        assertEquals(TradeConfig.confirmOrderUrl, url.buildUpon().clearQuery().build().toString());
        // Item 42 with quantity 2 yields 42_2_, the id and quantity joined by underscores and
        // ended with one.
        assertEquals("42_2_", url.getQueryParameter("buyParam"));
        assertEquals(TradeConfig.CHANNEL_VALUE, new JSONObject(url.getQueryParameter("exParams")).getString("u_channel"));
    }
}
