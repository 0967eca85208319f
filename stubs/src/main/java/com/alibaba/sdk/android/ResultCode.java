/*
 * Stand-in for the Alibaba trade SDK's ResultCode: a result code with its message; codes compare
 * equal by number. The message comes from MessageUtils' table with the given arguments.
 */
package com.alibaba.sdk.android;

import com.alibaba.sdk.android.message.Message;
import com.alibaba.sdk.android.message.MessageUtils;

public class ResultCode {
    public static final ResultCode SUCCESS = create(100);
    public static final ResultCode REFRESH_SID_EXCEPTION = create(10003);
    public static final ResultCode USER_CANCEL = create(10004);
    public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = create(10009);
    public static final ResultCode ALREADY_LOGOUT = create(10011);

    public final int code;
    public final String message;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ResultCode create(int code, Object... args) {
        Message message = MessageUtils.createMessage(code, args);
        return new ResultCode(message.code, message.message);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResultCode && ((ResultCode) o).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
