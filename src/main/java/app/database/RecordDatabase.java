/*
 * Stores Record rows (id, value, time) in the table named by the table field, "il" unless a
 * subclass changes it. Saves are upserts decided by hasRecord, and deletes match on id. Both
 * writers lock the instance and return -1 when no writable database is available or the write
 * throws.
 */
package app.database;

import storage.SqlHelper;

import android.content.ContentValues;
import android.database.Cursor;

import app.model.Record;

public class RecordDatabase extends SqlHelper
{
    public static app.database.RecordDatabase recordInstance;

    /** The table this store keeps its records in. */
    protected String table = "il";

    public RecordDatabase(app.database.DatabaseConfig config) {
        super(config, 2);
    }

    /**
     * Lazily builds one shared instance; configs passed on later calls are ignored.
     */
    public static app.database.RecordDatabase obtainInstance(app.database.DatabaseConfig config) {
        if (app.database.RecordDatabase.recordInstance == null) {
            app.database.RecordDatabase.recordInstance = new app.database.RecordDatabase(config);
        }
        return app.database.RecordDatabase.recordInstance;
    }

    /**
     * Returns 1 (rows updated) for an existing id, or the new row id from insert, which is -1 if
     * the insert fails.
     */
    public synchronized long saveRecord(Record record) {
        if (this.writableDb() == null) {
            return -1L;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", record.recordId);
            contentValues.put("value", record.recordValue);
            contentValues.put("time", record.timeStamp);
            // The existence check and the write run under this instance's lock, so two saves
            // through this instance cannot both insert the same id.
            if (this.hasRecord(record.recordId)) {
                return this.writableDb().update(table, contentValues, "id = ? ", new String[] { record.recordId });
            }
            return this.writableDb().insert(table, null, contentValues);
        }
        catch (Exception ex) {
            return -1L;
        }
    }

    /**
     * True when this store's table holds at least one row with this id; the cursor is closed on both
     * paths.
     */
    public final boolean hasRecord(String id) {
        final Cursor query = this.readableDb().query(table, new String[] { "id" }, "id = ? ", new String[] { id }, null, null, null);
        if (query != null && query.getCount() > 0) {
            query.close();
            return true;
        }
        if (query != null) {
            query.close();
        }
        return false;
    }

    public final synchronized long deleteRecord(Record record) {
        // A null record returns -1 before the database is touched.
        if (this.writableDb() == null || record == null) {
            return -1L;
        }
        int n;
        try {
            n = this.writableDb().delete(table, "id= ?", new String[] { record.recordId });
        }
        catch (Throwable t) {
            return -1L;
        }
        // Count of deleted rows, so 0 when no row had this id.
        return n;
    }
}
