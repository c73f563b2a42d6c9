/*
 * Small helpers for coroutine code: the smaller of two longs, and the state a coroutine stores
 * after a resume.
 */
package app.ads.gm;

import kotlin.Result;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static long minLong(long a, long b) {
        return Math.min(a, b);
    }

    /**
     * The coroutine state for a resume result: a failure completes exceptionally; a value is wrapped
     * with its cancellation handler when there is one, else kept as is.
     */
    public static Object createResult(Object result, Function1 onCancellation) {
        // Example: a failed Result carrying an IOException becomes CompletedExceptionally with
        // that cause, not yet handled. A value 5 with handler h becomes
        // CompletedWithCancellation(5, h).
        if (result instanceof Result.Failure) {
            return new CompletedExceptionally(((Result.Failure) result).exception, false);
        }
        return onCancellation != null ? new CompletedWithCancellation(result, onCancellation) : result;
    }
}
