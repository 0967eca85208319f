/*
 * Stand-in for the Alibaba trade SDK's Message: a numbered message (code and text).
 */
package com.alibaba.sdk.android.message;

public class Message {
    public final int code;
    public final String message;

    public Message(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static Message create(int code, Object... args) {
        return MessageUtils.createMessage(code, args);
    }
}
