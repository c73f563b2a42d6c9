/*
 * Lazily creates one ConfigManager per process with double-checked locking and returns its single
 * AppConfig, so every caller shares and edits the same config.
 */
package app.config;

import android.content.Context;

/** Holds the ad SDK's config for the process. */
public final class ConfigManager {
    /**
     * volatile makes a fully built instance visible to threads that skip the lock.
     */
    private static volatile ConfigManager instance;

    private final AppConfig config = new AppConfig();

    private ConfigManager() {
    }

    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public static AppConfig getAppConfig(Context context) {
        return getInstance(context).getConfig();
    }

    public AppConfig getConfig() {
        return config;
    }
}
