// Stand-in for Getui's GS (user growth) SDK: records that it was started; it reports to no server.
package com.getui.gs.sdk;

import android.content.Context;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();
    private boolean started;

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
