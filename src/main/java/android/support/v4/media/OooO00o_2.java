package android.support.v4.media;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * The app's global error hook: logs an error that nothing else took.
 */
public final class OooO00o_2 {
    public static final Consumer<Throwable> OooO0oO = throwable -> Log.w("HookHolder", "undelivered error", throwable);

    private OooO00o_2() {
    }
}
