/*
 * Supplies the SharedPreferences that PrefDelegate reads its values from.
 */
package app.prefs;

import android.content.SharedPreferences;

public interface PrefsProvider {
    SharedPreferences getPreferences();
}
