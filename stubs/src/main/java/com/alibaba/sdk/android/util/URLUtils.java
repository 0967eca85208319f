/*
 * Stand-in for the Alibaba trade SDK's URLUtils: replaces the value of one query parameter in a URL.
 */
package com.alibaba.sdk.android.util;

import java.net.URLEncoder;

public final class URLUtils {
    private URLUtils() {
    }

    public static String changeQueryValue(String url, String key, String value, String encoding) {
        try {
            int hash = url.indexOf('#');
            String fragment = hash < 0 ? "" : url.substring(hash);
            String rest = hash < 0 ? url : url.substring(0, hash);
            int question = rest.indexOf('?');
            if (question < 0) {
                return url;
            }
            String encoded = URLEncoder.encode(value, encoding);
            String[] pairs = rest.substring(question + 1).split("&", -1);
            StringBuilder sb = new StringBuilder(rest.substring(0, question + 1));
            for (int i = 0; i < pairs.length; i++) {
                if (i > 0) {
                    sb.append('&');
                }
                if (pairs[i].equals(key) || pairs[i].startsWith(key + "=")) {
                    sb.append(key).append('=').append(encoded);
                } else {
                    sb.append(pairs[i]);
                }
            }
            return sb.append(fragment).toString();
        } catch (java.io.UnsupportedEncodingException e) {
            return url;
        }
    }
}
