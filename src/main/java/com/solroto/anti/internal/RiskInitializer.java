/*
 * Receives the init-finished callback of the security device library. It reads the current session
 * and, only when the session code is 10000, launches the token step in ioScope with the stored
 * context and the session value.
 */
package com.solroto.anti.internal;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecuritySession;

public final class RiskInitializer implements SecurityInitListener {
    public final CoroutineScope ioScope;
    public final Context        context;

    public RiskInitializer(CoroutineScope ioScope, Context context) {
        this.ioScope  = ioScope;
        this.context = context;
    }

    @Override
    public final void onInitFinish(int code) {
        SecuritySession session = SecurityDevice.getInstance().getSession();
        // A null session or any other code does nothing here, and nothing is retried.
        if (session != null) {
            if (session.code == 10000) {
                RiskInitKt.launchTokenStep(this.ioScope, this.context, session.session);
            }
        }

    }
}
