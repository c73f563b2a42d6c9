/*
 * Holds one RxJava Consumer that logs each Throwable it receives at warn level, with its stack
 * trace, under a fixed tag.
 */
package android.support.v4.media;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * The app's global error hook: logs an error that nothing else took.
 */
public final class UndeliveredErrors {
    public static final Consumer<Throwable> LOGGER = throwable -> Log.w("HookHolder", "undelivered error", throwable);

    private UndeliveredErrors() {
    }
}
