/*
 * Keeps records in the "il_all" table, reusing the parent store's lookup and delete but overriding
 * the save. A record whose id already exists is updated, otherwise inserted; -1 means no writable
 * database or a failed write.
 */
package app.database;

import android.content.ContentValues;

import app.model.Record;

public class AllRecordStore extends app.database.RecordDatabase
{
    public static app.database.AllRecordStore allRecordInstance;

    public AllRecordStore(app.database.DatabaseConfig config) {
        super(config);
        // Set after the parent constructor so the inherited hasRecord and deleteRecord also work
        // on "il_all".
        table = "il_all";
    }

    /**
     * Lazily builds one shared instance; the config only matters on the first call.
     */
    public static app.database.AllRecordStore getInstance(app.database.DatabaseConfig config) {
        if (app.database.AllRecordStore.allRecordInstance == null) {
            app.database.AllRecordStore.allRecordInstance = new app.database.AllRecordStore(config);
        }
        return app.database.AllRecordStore.allRecordInstance;
    }

    @Override
    public final synchronized long saveRecord(Record record) {
        if (this.writableDb() == null) {
            return -1L;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", record.recordId);
            contentValues.put("value", record.recordValue);
            contentValues.put("time", record.timeStamp);
            if (this.hasRecord(record.recordId)) {
                // Returns the number of rows changed, not a row id.
                return this.writableDb().update("il_all", contentValues, "id = ? ", new String[] { record.recordId });
            }
            return this.writableDb().insert("il_all", null, contentValues);
        }
        catch (Exception ex) {
            return -1L;
        }
    }
}
