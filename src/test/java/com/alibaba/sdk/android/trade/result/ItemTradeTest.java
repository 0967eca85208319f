/*
 * Opens an item detail page through the ItemService, then runs the started TradeWebViewActivity
 * itself, with its url optionally swapped, and checks what reaches the callback when the user
 * backs out. A page on an order-done address with two order ids yields failure code 10007 and no
 * paid result. A page without an order yields the user-cancel code.
 */
package com.alibaba.sdk.android.trade.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An item opened as the app opens it ends in an unpaid result for the app's callback. */
@RunWith(RobolectricTestRunner.class)
public class ItemTradeTest {
    /**
     * Records whichever callback fires; both fields stay null until then.
     */
    static class Outcome implements TradeProcessCallback {
        Integer failure;
        TradeResult paid;

        @Override
        public void onFailure(int code, String msg) {
            failure = code;
        }

        @Override
        public void onPaySuccess(TradeResult result) {
            paid = result;
        }
    }

    /**
     * Returns the running page for item 42. The intent comes from getNextStartedActivityForResult,
     * so the item page is opened for a result. When pageUrl is given, it replaces the url extra
     * before the page starts, so the page loads that address instead.
     */
    private static TradeWebViewActivity openItem(Outcome outcome, String pageUrl) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaokeParams taoke = new TaokeParams();
        taoke.pid = "mm_1_2_3";
        // The union id is the four-letter string null, not a null reference.
        taoke.unionId = "null";
        AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByItemId(activity, outcome,
                new TaeWebViewUiSettings(), 42L, 1, null, taoke);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(intent.getStringExtra("url").contains("id=42"));
        if (pageUrl != null) {
            intent.putExtra("url", pageUrl);
        }
        return Robolectric.buildActivity(TradeWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void orderedItemIsLookedUpAndAnsweredUnpaid() throws Exception {
        Outcome outcome = new Outcome();
        TradeWebViewActivity page = openItem(outcome, "http://127.0.0.1:8080/tae/order/done.htm?bizOrderId=7,8");
        // The bizOrderId value 7,8 gives two order ids.
        assertEquals(2, page.orderIds.size());
        page.onBackPressed();
        // The answer arrives asynchronously, so the loop waits up to about five seconds for a
        // failure code.
        for (int i = 0; i < 500 && outcome.failure == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(10007), outcome.failure);
        assertNull(outcome.paid);
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavingWithoutOrderIsACancel() {
        Outcome outcome = new Outcome();
        TradeWebViewActivity page = openItem(outcome, null);
        page.onBackPressed();
        assertEquals(Integer.valueOf(ResultCode.USER_CANCEL.code), outcome.failure);
    }
}
