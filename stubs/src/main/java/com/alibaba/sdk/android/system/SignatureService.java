/*
 * Stand-in for the Alibaba trade SDK's signature service: signs TOP requests with the MD5 of the
 * app secret (AlibabaSDK property "top"/"appSecret"), the text and the secret again.
 */
package com.alibaba.sdk.android.system;

import com.alibaba.sdk.android.AlibabaSDK;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class SignatureService {
    public String signTopOld(String text) {
        String secret = AlibabaSDK.getProperty("top", "appSecret");
        if (secret == null) {
            secret = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((secret + text + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
