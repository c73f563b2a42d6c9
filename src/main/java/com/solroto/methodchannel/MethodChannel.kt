/*
 * Keeps a global list of handlers, each taking a call and a reply function. remove takes out one
 * entry equal to the given handler, so pass the same function object that was added. Adding a
 * handler twice leaves two entries.
 */
package com.solroto.methodchannel

/** A call by name between parts of the app. */
class MethodCall(val method: String, val arguments: Any? = null)

/** The answer to a [MethodCall]. */
class MethodResult(val value: Any?)

/**
 * The in-app registry of method-call handlers.
 */
object MethodChannel {
    val handlers = mutableListOf<(MethodCall, (MethodResult) -> Unit) -> Unit>()

    fun addMethodCallHandler(handler: (MethodCall, (MethodResult) -> Unit) -> Unit) {
        handlers.add(handler)
    }

    fun removeMethodCallHandler(handler: (MethodCall, (MethodResult) -> Unit) -> Unit) {
        handlers.remove(handler)
    }
}
