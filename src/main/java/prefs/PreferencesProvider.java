/*
 * Opens named SharedPreferences in MODE_PRIVATE; the same name gives the same file, so callers
 * share what is stored.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider {
    private PreferencesProvider() {
    }

    /** The app-private preference file of that name. */
    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
