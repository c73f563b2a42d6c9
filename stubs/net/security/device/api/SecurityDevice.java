// Stand-in for the device-risk SDK's entry point. init builds a session token for this app key and
// device on a worker thread, then reports the result code (10000 on success, 10002 for a missing
// key or context) to the listener.
package net.security.device.api;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public final class SecurityDevice {
    public static final int CODE_OK = 10000;
    public static final int CODE_BAD_ARGS = 10002;
    public static final int CODE_ERROR = 10003;

    private static final SecurityDevice INSTANCE = new SecurityDevice();

    private volatile SecuritySession session;

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void init(final Context context, final String appKey, final SecurityInitListener listener) {
        new Thread(() -> {
            SecuritySession result = new SecuritySession();
            if (context == null || appKey == null || appKey.isEmpty()) {
                result.code = CODE_BAD_ARGS;
            } else {
                try {
                    String androidId = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    String raw = appKey + "|" + context.getPackageName() + "|" + androidId + "|"
                            + System.currentTimeMillis();
                    StringBuilder sb = new StringBuilder();
                    for (byte b : MessageDigest.getInstance("SHA-256").digest(raw.getBytes("UTF-8"))) {
                        sb.append(String.format("%02x", b));
                    }
                    result.session = sb.toString();
                    result.code = CODE_OK;
                } catch (Exception e) {
                    result.code = CODE_ERROR;
                }
            }
            session = result;
            if (listener != null) {
                listener.onInitFinish(result.code);
            }
        }, "SecurityDevice-init").start();
    }

    public SecuritySession getSession() {
        return session;
    }
}
