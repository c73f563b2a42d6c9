/*
 * Calls BDAdConfig.init for a non-empty app id that is not already started; the method is
 * synchronized, so two concurrent calls cannot start the same id twice.
 */
package ad.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;

/** Starts the Baidu mobads SDK once per app id; a failed start lets the next call with that id try again. */
public final class SdkInitializer {
    private static String appId = "";

    private SdkInitializer() {
    }

    public static synchronized void init(Context context, String appId) {
        if (TextUtils.isEmpty(appId) || TextUtils.equals(SdkInitializer.appId, appId)) {
            return;
        }
        SdkInitializer.appId = BDAdConfig.init(context, appId) ? appId : "";
    }
}
