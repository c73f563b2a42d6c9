// Stand-in for the device-id SDK: getQueryID derives a stable id from the device's identifiers
// (android id and build properties) and hands it to the listener.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

public final class Main {
    private Main() {
    }

    public static void getQueryID(Context context, Listener listener) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String raw = androidId + "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.FINGERPRINT;
            StringBuilder sb = new StringBuilder("D");
            for (byte b : MessageDigest.getInstance("SHA-1").digest(raw.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            listener.handler(sb.toString());
        } catch (Exception ignored) {
            // no id can be derived: the listener gets nothing
        }
    }
}
