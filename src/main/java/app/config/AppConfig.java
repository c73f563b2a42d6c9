/*
 * Plain holder of stat-report settings, read through ConfigManager.getAppConfig.
 */
package app.config;

import java.util.LinkedHashMap;
import java.util.Map;

import app.remote.AppInfo;

/** The ad SDK's own config: where stat reports go, per app key or for all. */
public class AppConfig {
    /** Report address for every app without an entry in appInfoMap; empty means the built-in one. */
    public String reportUrl = "";

    /**
     * Keyed by app key; LinkedHashMap keeps the order in which entries were put.
     */
    public final Map<String, AppInfo> appInfoMap = new LinkedHashMap<>();
}
