/*
 * Opens the "IReader_pref" preferences through the stored Application context and keeps one editor
 * for them.
 */
package app.ui2;

import app.ads.gm.AppUtils;

import android.content.SharedPreferences;

public class PreferenceStore {

    public SharedPreferences prefs;

    public SharedPreferences.Editor editor;

    public static PreferenceStore instance;

    /**
     * AppContextHolder must already hold the context. The static instance field is not assigned
     * here.
     */
    public PreferenceStore() {
        prefs = AppUtils.getPreferences(AppContextHolder.getContext(), "IReader_pref");
        editor = prefs.edit();
    }
}
