/*
 * Does no data work: delete and update return 0, while getType, insert and query return null. Its
 * only effect is in onCreate, which stores the context as the Application in
 * EcpmFormatter.application and then registers ActivityTracker.callbacks for activity lifecycle
 * events.
 */
package com.ixnovik.util_kit

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.retrofit.EcpmFormatter
import cn.solroto.api.ActivityTracker

class UtilsContentProvider : ContentProvider() {
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        // The cast throws if the context is null or is not an Application.
        EcpmFormatter.application = context as Application

        EcpmFormatter.application.registerActivityLifecycleCallbacks(ActivityTracker.callbacks)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }
}
