package cn.solroto.api

import android.util.Log

fun logDebug(tag: String, msg: String) {
    Log.d(tag, msg)
}
