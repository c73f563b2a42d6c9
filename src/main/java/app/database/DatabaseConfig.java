/*
 * Opens record.db at version 2 and creates its two tables.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The record database: tables "il" and "il_all", each of (id, value, time). */
public class DatabaseConfig extends SQLiteOpenHelper {
    public static final String NAME = "record.db";
    /**
     * Raising this runs onUpgrade on devices that hold an older file.
     */
    public static final int VERSION = 2;

    public DatabaseConfig(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS il (id TEXT, value TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS il_all (id TEXT, value TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both statements use IF NOT EXISTS, so an upgrade only adds missing tables and keeps
        // existing rows.
        onCreate(db);
    }
}
