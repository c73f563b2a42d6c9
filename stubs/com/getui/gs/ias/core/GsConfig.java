// Stand-in for Getui's GS (user growth) SDK settings.
package com.getui.gs.ias.core;

public final class GsConfig {
    public static boolean debugEnable;
    public static String installChannel;

    private GsConfig() {
    }

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setInstallChannel(String channel) {
        installChannel = channel;
    }
}
