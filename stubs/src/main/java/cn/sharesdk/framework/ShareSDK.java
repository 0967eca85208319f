/*
 * Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework): no share platforms are set up here;
 * OnekeyShare hands the share to Android's own share chooser, so there is nothing to start.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static void initSDK(Context context, String appKey) {
    }
}
