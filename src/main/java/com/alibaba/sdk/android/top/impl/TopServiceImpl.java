/*
 * Sends a signed request to the configured TOP endpoint and wraps the HTTP response in a Result.
 * The caller's parameters are merged into a sorted map with a timestamp, the app key, the sign
 * method, the version and the session token when one exists. Every key and value is then
 * concatenated in key order and signed. Errors are logged and returned as a failure Result rather
 * than thrown.
 */
package com.alibaba.sdk.android.top.impl;

import com.alibaba.sdk.android.message.Message;
import com.alibaba.sdk.android.message.MessageUtils;
import com.alibaba.sdk.android.model.Result;
import com.alibaba.sdk.android.session.impl.CredentialManager;
import com.alibaba.sdk.android.system.SystemContext;
import com.alibaba.sdk.android.top.TopService;
import com.alibaba.sdk.android.trace.ActionTraceLogger;
import com.alibaba.sdk.android.trace.AliSDKLogger;
import com.alibaba.sdk.android.trace.TraceLoggerManager;
import com.alibaba.sdk.android.util.HttpHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class TopServiceImpl implements TopService {
    protected final static String logTag = TopServiceImpl.class.getSimpleName();

    @Override
    public Result<String> invoke(Map<String, String> params) {
        Result result;
        // A null or empty map is rejected without any network call, with message 14 and argument
        // "params".
        if (params != null && !params.isEmpty()) {
            ActionTraceLogger logger = TraceLoggerManager.INSTANCE.action(5, "top", "invoke");
            try {
                // A TreeMap keeps keys in sorted order, which the signature string depends on; the
                // caller's map is copied and left unchanged.
                TreeMap<String, String> newParams = new TreeMap<String, String>();
                newParams.putAll(params);
                newParams.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                newParams.put("app_key", SystemContext.appContext.getAppKey());
                newParams.put("sign_method", "md5");
                String session = CredentialManager.INSTANCE.getReToken();
                // The session parameter is only added, and so only signed, when a token is
                // available.
                if (session != null) {
                    newParams.put("session", session);
                }
                newParams.put("v", "2.0");
                StringBuilder sb = new StringBuilder();
                // Each key is joined directly to its value in sorted key order: for
                // {"a":"1","b":"2"} the string is "a1b2". The sign key is added only after this
                // loop, so it is never part of its own input.
                for (Map.Entry<String, String> entry : newParams.entrySet()) {
                    sb.append(entry.getKey()).append(entry.getValue());
                }
                newParams.put("sign", SystemContext.signatureService.signTopOld(sb.toString()));
                // the session token is kept out of the trace log
                TreeMap<String, String> loggedParams = new TreeMap<String, String>(newParams);
                loggedParams.remove("session");
                logger.infos(loggedParams).begin();
                result = Result.result(HttpHelper.post(newParams, SystemContext.topUrl));
                logger.success("result", result);
            } catch (Throwable e) {
                Message message = MessageUtils.createMessage(10010, e.getMessage());
                AliSDKLogger.log(logTag, message, e);
                logger.failed("e", e);
                result = Result.result(message.code, message.message);
            }
        } else {
            Message message = MessageUtils.createMessage(14, "params");
            result = Result.result(message.code, message.message);
        }
        return result;
    }
}
