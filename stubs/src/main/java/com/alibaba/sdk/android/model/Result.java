/*
 * Stand-in for the Alibaba trade SDK's Result: a call's code (1 = success), message and data.
 */
package com.alibaba.sdk.android.model;

public class Result<T> {
    public static final int SUCCESS = 1;

    public int code;
    public String message;
    public T data;

    public static <T> Result<T> result(T data) {
        Result<T> result = new Result<T>();
        result.code = SUCCESS;
        result.data = data;
        return result;
    }

    public static <T> Result<T> result(int code, String message) {
        Result<T> result = new Result<T>();
        result.code = code;
        result.message = message;
        return result;
    }
}
