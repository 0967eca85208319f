/*
 * Tests the cart service's taoke path. With no pid, the call reports failure code 14 through the
 * callback and starts no activity. With a pid, it starts TradeWebViewActivity, whose url extra
 * names the item id, carries action_tae=cart and ends in the #sku fragment. Each test idles the
 * main looper once so that posted work runs before the checks.
 */
package com.alibaba.sdk.android.trade.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.CartService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.ui.TradeWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cart service: checks its arguments, then opens the item's cart page. */
@RunWith(RobolectricTestRunner.class)
public class CartServiceImplTest {
    /**
     * A callback that records only the last failure code; code stays null until onFailure runs, so
     * null means no failure was reported.
     */
    static class Failures implements TradeProcessCallback {
        Integer code;

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
        }

        @Override
        public void onPaySuccess(TradeResult result) {
        }
    }

    @Test
    public void taokeItemWithoutPidFailsWithCode14AndOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Failures callback = new Failures();
        // A fresh TaokeParams carries no pid, which is the case that must fail.
        TaokeParams taoke = new TaokeParams();
        AlibabaSDK.getService(CartService.class).addTaoKeItem2Cart(activity, callback, "衬衫", "42", null, taoke);
        // Runs anything the service posted to the main thread before the callback and the started
        // activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(14), callback.code);
        // getNextStartedActivity is null when nothing was started, so this proves the failure kept
        // the page from opening.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void taokeItemOpensTheCartPageOfTheItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaokeParams taoke = new TaokeParams();
        taoke.pid = "mm_1_2_3";
        AlibabaSDK.getService(CartService.class).addTaoKeItem2Cart(activity, new Failures(), "衬衫", "42", null, taoke);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeWebViewActivity.class.getName(), intent.getComponent().getClassName());
        Uri url = Uri.parse(intent.getStringExtra("url"));
        assertEquals("42", url.getQueryParameter("id"));
        assertEquals("cart", url.getQueryParameter("action_tae"));
        assertTrue(url.toString().endsWith("#sku"));
    }
}
