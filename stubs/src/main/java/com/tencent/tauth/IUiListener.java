/*
 * Stand-in for the QQ sign-in SDK's IUiListener (com.tencent.tauth): told the result of a sign-in
 * or user-info call.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
