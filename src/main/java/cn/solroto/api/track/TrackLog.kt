package cn.solroto.api.track

import cn.solroto.api.logDebug

internal fun logD(msg: String) = logDebug("__debug_register", msg)

internal fun logTrack(msg: String) = logDebug("__debug_track", msg)
