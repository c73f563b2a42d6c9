/*
 * Holds the Context that CheatReportParams uses to open its preferences.
 */
package com.solroto.anti;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(final Context context) {
        this.context = context;
    }

}
