/*
 * Opens a named SharedPreferences file in MODE_PRIVATE, so only apps running under this app's user
 * id can read it.
 */
package app.ads.gm;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppUtils {
    private AppUtils() {
    }

    /** The app-private preference file of that name. */
    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
