/*
 * Reads and writes SharedPreferences entries in the store that AppUtils.getPreferences returns for
 * key, and hides every failure from callers. Each method returns early on a null context, then
 * catches any Exception or Error: writers drop the change silently, and readers fall back to the
 * caller's default. Writes use apply(), so the in-memory value changes at once and the disk write
 * happens in the background.
 */
package com.anythink.core.common.prefs;

import app.ads.gm.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    /**
     * Removes every entry in the store for key; a null context or a thrown failure leaves the
     * store as it was.
     */
    private static void clearPrefs(Context context, String key) {
        if (context == null) {
            return;
        }
        try {
            AppUtils.getPreferences(context, key).edit().clear().apply();
        } catch (Exception e) {
        } catch (Error e2) {
        }
    }

    public static void removePref(Context context, String key, String prefKey) {
        if (context == null) {
            return;
        }
        try {
            AppUtils.getPreferences(context, key).edit().remove(prefKey).apply();
        } catch (Exception e) {
        } catch (Error e2) {
        }
    }

    public static void putString(Context context, String key, String prefKey, String prefValue) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = AppUtils.getPreferences(context, key).edit();
            // String.valueOf turns a null prefValue into the text "null", so a later getString
            // returns that text and not the caller's default.
            editor.putString(prefKey, String.valueOf(prefValue));
            editor.apply();
        } catch (Exception e) {
        } catch (Error e2) {
        }
    }

    public static void putLong(Context context, String key, String prefKey, long prefValue) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = AppUtils.getPreferences(context, key).edit();
            editor.putLong(prefKey, prefValue);
            editor.apply();
        } catch (Exception e) {
        } catch (Error e2) {
        }
    }

    public static void putInt(Context context, String key, String prefKey, int prefValue) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = AppUtils.getPreferences(context, key).edit();
            editor.putInt(prefKey, prefValue);
            editor.apply();
        } catch (Exception e) {
        } catch (Error e2) {
        }
    }

    /**
     * A null context returns 0L, not prefValue. A null prefValue fails to unbox before the lookup,
     * so the catch returns null even when the key exists.
     */
    public static Long getLong(Context context, String key, String prefKey, Long prefValue) {
        if (context == null) {
            return 0L;
        }
        try {
            return AppUtils.getPreferences(context, key).getLong(prefKey, prefValue);
        } catch (Error | Exception e) {
            return prefValue;
        }
    }

    public static String getString(Context context, String key, String prefKey, String prefValue) {
        // A null context returns null whatever prefValue is.
        if (context == null) {
            return null;
        }
        try {
            return AppUtils.getPreferences(context, key).getString(prefKey, prefValue);
        } catch (Exception e) {
            return prefValue;
        } catch (Error e2) {
            return prefValue;
        }
    }

    public static int getInt(Context context, String key, String prefKey, int prefValue) {
        // Among the readers, only this one returns the caller's default on a null context.
        if (context == null) {
            return prefValue;
        }
        try {
            return AppUtils.getPreferences(context, key).getInt(prefKey, prefValue);
        } catch (Exception e) {
            return prefValue;
        } catch (Error e2) {
            return prefValue;
        }
    }
}
