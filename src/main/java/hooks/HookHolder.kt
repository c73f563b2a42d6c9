/*
 * Setting handler stores it and installs it as RxJava's global error handler. Setting null removes
 * the hook, which restores RxJava's default handling.
 */
package hooks

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/**
 * Holds the app's global error hook: errors that no subscriber can take are handed to it instead of
 * crashing the app.
 */
object HookHolder {
    @JvmStatic
    var handler: Consumer<Throwable>? = null
        set(value) {
            field = value
            RxJavaPlugins.setErrorHandler(value)
        }
}
