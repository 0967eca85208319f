/*
 * Stand-in for the Alibaba trade SDK's MessageUtils: builds a Message from a code, its text from a
 * small table of the codes the SDK uses, followed by the arguments.
 */
package com.alibaba.sdk.android.message;

import java.util.HashMap;
import java.util.Map;

public final class MessageUtils {
    private static final Map<Integer, String> TEXTS = new HashMap<Integer, String>();

    static {
        TEXTS.put(1, "成功");
        TEXTS.put(14, "参数不能为空");
        TEXTS.put(100, "成功");
        TEXTS.put(651, "无法识别的商品ID");
        TEXTS.put(10003, "会话已失效，请重新登录");
        TEXTS.put(10004, "交易取消");
        TEXTS.put(10007, "订单未支付");
        TEXTS.put(10008, "交易出错");
        TEXTS.put(10009, "查询订单结果失败");
        TEXTS.put(10010, "系统异常");
        TEXTS.put(10011, "已经退出登录");
        TEXTS.put(10012, "登录失败");
        TEXTS.put(10015, "已退出登录");
    }

    private MessageUtils() {
    }

    public static Message createMessage(int code, Object... args) {
        String text = TEXTS.get(code);
        StringBuilder sb = new StringBuilder(text == null ? "错误" + code : text);
        if (args != null && args.length > 0) {
            sb.append("：");
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(args[i]);
            }
        }
        return new Message(code, sb.toString());
    }
}
