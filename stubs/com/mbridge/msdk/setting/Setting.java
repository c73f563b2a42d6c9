/* Stand-in for the Mintegral (Mbridge) SDK: only the members this app calls. */
package com.mbridge.msdk.setting;

/** The SDK's settings for one app key. */
public class Setting {
    private final String key;

    public Setting(String key) {
        this.key = key;
    }
}
