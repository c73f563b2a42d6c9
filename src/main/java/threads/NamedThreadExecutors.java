/*
 * Makes a single-thread executor whose one worker, and any replacement worker, carries the given
 * name.
 */
package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NamedThreadExecutors {
    private NamedThreadExecutors() {
    }

    public static ExecutorService newSingleThreadExecutor(String name) {
        return Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
    }
}
