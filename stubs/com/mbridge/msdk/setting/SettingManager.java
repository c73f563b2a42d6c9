/* Stand-in for the Mintegral (Mbridge) SDK: only the members this app calls. */
package com.mbridge.msdk.setting;

import java.util.HashMap;
import java.util.Map;

/** Settings by app key, made on first request. */
public class SettingManager {
    private final Map<String, Setting> settings = new HashMap<>();

    public synchronized Setting getSetting(String key) {
        Setting setting = settings.get(key);
        if (setting == null) {
            setting = new Setting(key);
            settings.put(key, setting);
        }
        return setting;
    }
}
