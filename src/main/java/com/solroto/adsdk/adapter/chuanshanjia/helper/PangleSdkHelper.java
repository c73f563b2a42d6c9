/*
 * Guards TTAdSdk.init with a remembered app id. init returns at once for an empty id or for the id
 * already started; otherwise it records the id and starts the SDK with a wrapping callback. The
 * wrapper forwards success. On failure it clears the recorded id under the same lock before
 * forwarding, so a later call with that id starts the SDK again.
 */
package com.solroto.adsdk.adapter.chuanshanjia.helper;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Starts the Pangle SDK once per app id; a failed start lets the next call with that id try again. */
public final class PangleSdkHelper {
    public static final PangleSdkHelper INSTANCE = new PangleSdkHelper();

    /**
     * Empty means nothing has started or the last start failed; the id is set before the SDK call,
     * so a second init with the same id while the first is running returns at once.
     */
    private String appId = "";

    private PangleSdkHelper() {
    }

    /** Call with defaults: bit 4 of {@code mask} leaves out the callback. */
    public static void initWithDefaults(PangleSdkHelper helper, Context context, String appId, TTAdSdk.InitCallback callback, int mask) {
        // Example: mask 5 has the 4 bit set, so the callback is dropped; mask 3 keeps it.
        helper.init(context, appId, (mask & 4) != 0 ? null : callback);
    }

    public synchronized void init(Context context, String appId, TTAdSdk.InitCallback callback) {
        if (TextUtils.isEmpty(appId) || TextUtils.equals(this.appId, appId)) {
            return;
        }
        this.appId = appId;
        TTAdSdk.init(context, appId, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void fail(int code, String msg) {
                synchronized (PangleSdkHelper.this) {
                    // The id is compared first so that a failure from an older start cannot clear
                    // an id recorded by a newer init.
                    if (TextUtils.equals(PangleSdkHelper.this.appId, appId)) {
                        PangleSdkHelper.this.appId = "";
                    }
                }
                if (callback != null) {
                    callback.fail(code, msg);
                }
            }
        });
    }
}
