/*
 * Keeps one shared instance, created lazily on first request, and returns a view for a string only
 * when it is non-empty and passes the file-existence check; otherwise it returns null.
 */
package com.mbridge.msdk.widget.custom.b;

import app.log.PlayerInfoHandler;

import com.mbridge.msdk.widget.custom.a.b;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public final class c {
    private static c a;
    private b b_3 = null;

    private c(Context context) {
        this.b_3 = b.a();
        this.b_3.a("");
    }

    public static c a(Context context) {
        if (a == null) {
            a = new c(context);
        }
        return a;
    }

    public final View a(String str) {
        // An empty or null string short-circuits here, so the file check never sees it.
        if (!TextUtils.isEmpty(str) && PlayerInfoHandler.fileExists(str)) {
            return this.b_3.f(str);
        }
        return null;
    }
}
