/*
 * Starts KsAdSDK under an app id, skipping repeat calls for the id that last succeeded.
 */
package ksinit;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;

/** Starts the Kuaishou SDK once per app id; a failed start lets the next call with that id try again. */
public final class SdkInitializer {
    private static String appId = "";

    private SdkInitializer() {
    }

    public static synchronized void initialize(Context context, String appId) {
        if (TextUtils.isEmpty(appId) || TextUtils.equals(SdkInitializer.appId, appId)) {
            return;
        }
        // A failed init stores empty, so the same id tries again next time; any new non-empty id
        // calls init again.
        SdkInitializer.appId = KsAdSDK.init(context, appId) ? appId : "";
    }
}
