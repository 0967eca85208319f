/*
 * Tests TradeDataUtils: parsing of confirm-page and trade-result replies, and appendChannelParams,
 * which adds the channel value to pages under the configured prefixes. UMP pages get umpChannel
 * and u_channel as query parameters, and order pages get u_channel merged into their exParams
 * JSON. Other addresses, an already tagged url, unreadable exParams and null come back unchanged.
 */
package com.alibaba.sdk.android.trade.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import com.alibaba.sdk.android.trade.impl.TradeConfig;
import com.alibaba.sdk.android.trade.model.H5ConfirmPageUrlResp;
import com.alibaba.sdk.android.trade.model.TradeResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TradeDataUtilsTest {

    @Test
    public void parsesReplies() {
        H5ConfirmPageUrlResp resp = TradeDataUtils.parseConfirmPageUrlResp("{\"confirmPageURL\":\"http://a/b\",\"errorCode\":\"E1\"}");
        assertEquals("http://a/b", resp.confirmPageURL);
        assertEquals("E1", resp.errorCode);
        // The reply has no success field, so success is false.
        assertFalse(resp.success);

        TradeResult result = TradeDataUtils.parseTradeResult("{\"paySuccessOrders\":[11,12]}");
        assertEquals(Arrays.asList(11L, 12L), result.paySuccessOrders);
        // A list missing from the reply stays null rather than empty.
        assertNull(result.payFailedOrders);
    }

    /**
     * Malformed JSON must come out as an unchecked exception, so callers need no throws clause.
     */
    @Test(expected = RuntimeException.class)
    public void badJsonThrowsUnchecked() {
        TradeDataUtils.parseTradeResult("not json");
    }

    @Test
    public void umpPagesGetBothChannelsOnce() {
        String url = TradeConfig.UMP_URL_PREFIXES[0] + "p.htm?a=1";
        Uri out = Uri.parse(TradeDataUtils.appendChannelParams(url));
        assertEquals(TradeConfig.CHANNEL_VALUE, out.getQueryParameter("umpChannel"));
        assertEquals(TradeConfig.CHANNEL_VALUE, out.getQueryParameter("u_channel"));
        String done = out.toString();
        // assertSame checks that the very same String object comes back, so a url already holding
        // both channels is not rebuilt.
        assertSame(done, TradeDataUtils.appendChannelParams(done));
    }

    @Test
    public void orderPagesGetChannelsInExParams() throws Exception {
        String base = TradeConfig.EX_PARAMS_URL_PREFIXES[0] + "confirm.htm";
        JSONObject added = new JSONObject(Uri.parse(TradeDataUtils.appendChannelParams(base + "?x=1")).getQueryParameter("exParams"));
        assertEquals(TradeConfig.CHANNEL_VALUE, added.getString("u_channel"));

        // An existing exParams object keeps its own keys, even its own umpChannel, and gains
        // u_channel.
        String kept = Uri.parse(TradeDataUtils.appendChannelParams(base + "?exParams=" + Uri.encode("{\"k\":\"v\",\"umpChannel\":\"own\"}") + "&x=1")).getQueryParameter("exParams");
        JSONObject merged = new JSONObject(kept);
        assertEquals("v", merged.getString("k"));
        assertEquals("own", merged.getString("umpChannel"));
        assertEquals(TradeConfig.CHANNEL_VALUE, merged.getString("u_channel"));

        String broken = base + "?exParams=oops";
        // An exParams value that is not JSON leaves the whole url untouched.
        assertSame(broken, TradeDataUtils.appendChannelParams(broken));
    }

    @Test
    public void otherAddressesAreLeftAlone() {
        String other = "http://example.org/item.htm?id=1";
        assertSame(other, TradeDataUtils.appendChannelParams(other));
        assertSame("taobao://item", TradeDataUtils.appendChannelParams("taobao://item"));
        assertNull(TradeDataUtils.appendChannelParams(null));
    }
}
