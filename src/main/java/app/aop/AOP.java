/*
 * Builds executors whose threads all share one caller-given name.
 */
package app.aop;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AOP {
    private AOP() {
    }

    /** A cached pool whose threads are named after the caller's tag. */
    public static ExecutorService newExecutor(final String name) {
        // Threads are made on demand and idle ones are reused; each is named name.
        return Executors.newCachedThreadPool(runnable -> new Thread(runnable, name));
    }
}
