/* Stand-in for the Mintegral (Mbridge) SDK: only the members this app calls. */
package com.mbridge.msdk.foundation.controller;

public final class SdkController {
    private static final SdkController INSTANCE = new SdkController();
    private String settingKey = "";

    private SdkController() {
    }

    public static SdkController getInstance() {
        return INSTANCE;
    }

    public String getSettingKey() {
        return settingKey;
    }
}
