/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    static boolean networkLogDebug;
    static String channel;
    static String subChannel;
    static String appId;
    static String appKey;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void setSubChannel(String value) {
        subChannel = value;
    }

    public static void integrationChecking(Context context) {
        android.util.Log.d("anythink", "integration check: appId=" + appId + " channel=" + channel);
    }

    /**
     * Only stores the ids here, while TopOn's init also starts the SDK's setup.
     */
    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }
}
