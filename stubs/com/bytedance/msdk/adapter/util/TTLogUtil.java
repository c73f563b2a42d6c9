// Stand-in for the GroMore log-tag helper.
package com.bytedance.msdk.adapter.util;

public class TTLogUtil {
    public static String getTagSecondLevel(String tag) {
        return "TTMediationSDK_" + tag;
    }
}
