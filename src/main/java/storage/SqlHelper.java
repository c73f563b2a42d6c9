/*
 * Wraps a DatabaseConfig and turns any exception thrown while opening its database into a null
 * result.
 */
package storage;

import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseConfig;

/** Opens the database of a DatabaseConfig; either getter gives null when it cannot be opened. */
public class SqlHelper {
    public final DatabaseConfig config;
    public final int version;

    public SqlHelper(DatabaseConfig config, int version) {
        this.config = config;
        this.version = version;
    }

    /**
     * Every exception is swallowed, so null only says that opening failed; check for it before
     * use.
     */
    public SQLiteDatabase writableDb() {
        try {
            return config.getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    public SQLiteDatabase readableDb() {
        try {
            return config.getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}
