/*
 * Stand-in for the Weibo SDK's WeiboException (com.sina.weibo.sdk.exception): a failed sign-in or
 * open-API call; for an API error its message is the error JSON the API answered.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public WeiboException(String message) {
        super(message);
    }
}
