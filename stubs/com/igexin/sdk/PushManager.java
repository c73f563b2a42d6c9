// Stand-in for Getui push (its push service can't be had here): starts, keeps the push activity and the logger it
// is given, and writes its start to that logger.
package com.igexin.sdk;

import android.app.Activity;
import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Activity> pushActivity;
    private IUserLoggerInterface logger;
    private boolean initialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
        log("initialize " + context.getPackageName());
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
        log("logger set, initialized = " + initialized);
    }

    @SuppressWarnings("unused") // called by reflection, as the app does
    private void registerPushActivity(Context context, Class<? extends Activity> activity) {
        pushActivity = activity;
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
