/*
 * Supplies one process-wide AppDatabase, created on first request using double-checked locking
 * over a volatile field.
 */
package app.database;

import android.content.Context;

public class AppDatabase extends app.database.DatabaseConfig
{
    public static volatile app.database.AppDatabase appInstance;

    public AppDatabase(Context context) {
        super(context);
    }

    public static app.database.AppDatabase getInstance(Context context) {
        if (app.database.AppDatabase.appInstance == null) {
            synchronized (app.database.AppDatabase.class) {
                if (app.database.AppDatabase.appInstance == null) {
                    // The application context is stored so the singleton never keeps the caller's
                    // own context alive.
                    app.database.AppDatabase.appInstance = new app.database.AppDatabase(context.getApplicationContext());
                }
            }
        }
        return app.database.AppDatabase.appInstance;
    }
}
