/*
 * Holds one global handler, replaced by each assignment and null until set.
 */
package pushcallback

/**
 * Where a push notification is handed on: the handler takes the message and its payload.
 */
object PushCallbacks {
    @JvmStatic
    var notificationHandler: ((Any?, Any?) -> Unit)? = null
}
