/*
 * Checks the record stores that share one AppDatabase: saving by id inserts and then updates,
 * lookup and delete work by id, and the "all" store keeps its rows apart. setUp clears the static
 * singletons of the database and both stores before each test, so no state carries over. The rows
 * helper counts rows with raw SQL, bypassing the stores.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import app.model.Record;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordStoreTest {
    private AppDatabase database;

    @Before
    public void setUp() {
        // Without these resets, getInstance and obtainInstance would hand back objects from the
        // previous test.
        AppDatabase.appInstance = null;
        RecordDatabase.recordInstance = null;
        AllRecordStore.allRecordInstance = null;
        database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private static Record record(String id, String value, long time) {
        Record r = new Record();
        r.recordId = id;
        r.recordValue = value;
        r.timeStamp = time;
        return r;
    }

    /**
     * The count is taken per table and id, so a save that inserted a second row for the same id
     * would show as 2.
     */
    private long rows(String table, String id) {
        try (Cursor c = database.getReadableDatabase().rawQuery("SELECT value FROM " + table + " WHERE id = ?", new String[]{id})) {
            return c.getCount();
        }
    }

    @Test
    public void saveInsertsThenUpdatesFindsAndDeletesById() {
        RecordDatabase store = RecordDatabase.obtainInstance(database);
        // obtainInstance returns the first store even when given a different DatabaseConfig, so
        // only the first call's argument is used.
        assertSame(store, RecordDatabase.obtainInstance(new DatabaseConfig(RuntimeEnvironment.getApplication())));
        assertTrue(store.saveRecord(record("a1", "one", 1L)) > 0);
        // The first save of "a1" returns a positive value; saving "a1" again returns 1 and still
        // leaves a single row.
        assertEquals(1L, store.saveRecord(record("a1", "two", 2L)));
        assertEquals(1, rows("il", "a1"));
        assertTrue(store.hasRecord("a1"));
        assertEquals(1L, store.deleteRecord(record("a1", null, 0L)));
        assertFalse(store.hasRecord("a1"));
        // A null record is not deleted and gives -1.
        assertEquals(-1L, store.deleteRecord(null));
    }

    @Test
    public void theAllStoreKeepsItsOwnTable() {
        RecordDatabase store = RecordDatabase.obtainInstance(database);
        AllRecordStore all = AllRecordStore.getInstance(database);
        store.saveRecord(record("b1", "il", 1L));
        all.saveRecord(record("b1", "first", 1L));
        all.saveRecord(record("b1", "second", 2L));
        assertEquals(1, rows("il_all", "b1"));
        assertEquals(1L, all.deleteRecord(record("b1", null, 0L)));
        assertFalse(all.hasRecord("b1"));
        // "b1" is saved in both stores, and deleting it from the "il_all" table leaves the "il"
        // copy in place.
        assertTrue(store.hasRecord("b1"));
    }
}
