package cn.solroto.api.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import cn.solroto.api.ApiManager

/** SQLite store of collected events, oldest first. */
object TrackEventStubDBHelper {

    private const val TABLE = "track_event"

    private class OpenHelper(context: Context) : SQLiteOpenHelper(context, "cn_solroto_track.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT NOT NULL, " +
                    "action TEXT NOT NULL, opt_label TEXT, opt_value INTEGER, opt_extra TEXT, time INTEGER NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private val helper by lazy { OpenHelper(ApiManager.context.applicationContext ?: ApiManager.context) }

    @Synchronized
    fun insert(stub: TrackEventStub): Long {
        val values = ContentValues().apply {
            put("category", stub.category)
            put("action", stub.action)
            put("opt_label", stub.opt_label)
            put("opt_value", stub.opt_value)
            put("opt_extra", stub.opt_extra)
            put("time", stub.time)
        }
        return helper.writableDatabase.insert(TABLE, null, values)
    }

    @Synchronized
    fun query(limit: Int): List<TrackEventStub> {
        val list = ArrayList<TrackEventStub>()
        helper.readableDatabase.query(TABLE, null, null, null, null, null, "id", limit.toString()).use { c ->
            while (c.moveToNext()) {
                list.add(
                    TrackEventStub(
                        id = c.getLong(c.getColumnIndexOrThrow("id")),
                        category = c.getString(c.getColumnIndexOrThrow("category")),
                        action = c.getString(c.getColumnIndexOrThrow("action")),
                        opt_label = c.getString(c.getColumnIndexOrThrow("opt_label")),
                        opt_value = c.getColumnIndexOrThrow("opt_value").let { if (c.isNull(it)) null else c.getLong(it) },
                        opt_extra = c.getString(c.getColumnIndexOrThrow("opt_extra")),
                        time = c.getLong(c.getColumnIndexOrThrow("time")),
                    )
                )
            }
        }
        return list
    }

    @Synchronized
    fun delete(ids: List<Long>): Int {
        if (ids.isEmpty()) return 0
        val args = ids.map { it.toString() }.toTypedArray()
        return helper.writableDatabase.delete(TABLE, "id IN (${ids.joinToString(",") { "?" }})", args)
    }
}
