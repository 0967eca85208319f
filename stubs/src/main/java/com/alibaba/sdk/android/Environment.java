/*
 * Stand-in for the Alibaba trade SDK's Environment: the server environment chosen with
 * AlibabaSDK.setEnvironment (the app picks values()[1]).
 */
package com.alibaba.sdk.android;

public enum Environment {
    TEST, ONLINE
}
