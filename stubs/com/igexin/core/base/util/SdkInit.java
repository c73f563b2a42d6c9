/* Stand-in for the Getui SDK's init helper: only the member this app calls. */
package com.igexin.core.base.util;

import android.content.Context;

public final class SdkInit {
    private static volatile Context appContext;

    private SdkInit() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
