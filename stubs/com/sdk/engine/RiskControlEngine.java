// Stand-in for the risk engine. init takes the app context and its id source; getToken signs the
// request (ids, ip, scene, time) into a token, or reports an error when the engine was not
// initialised or the request has no ip or scene.
package com.sdk.engine;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public final class RiskControlEngine {
    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_BAD_PARAMS = -2;

    private static volatile Context appContext;
    private static volatile IDParams idParams;

    private RiskControlEngine() {
    }

    public static void init(Context context, IDParams params) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        idParams = params;
    }

    public static void getToken(RiskRequestParams params, RiskTokenCallback callback) {
        Context context = appContext;
        if (context == null) {
            callback.onError(ERROR_NOT_INITIALIZED, "engine not initialized");
            return;
        }
        if (params == null || params.ip == null || params.ip.isEmpty() || params.scene <= 0) {
            callback.onError(ERROR_BAD_PARAMS, "bad request params");
            return;
        }
        try {
            IDParams ids = idParams;
            String oaid = ids == null ? "" : ids.getOaid();
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String raw = oaid + "|" + androidId + "|" + params.ip + "|" + params.scene + "|"
                    + System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(raw.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            callback.onSuccess(sb.toString());
        } catch (Exception e) {
            callback.onError(ERROR_BAD_PARAMS, String.valueOf(e.getMessage()));
        }
    }
}
