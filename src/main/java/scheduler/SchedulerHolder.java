/*
 * One shared RxJava io() scheduler, created when the class loads and never replaced.
 */
package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler the Retrofit services subscribe on. */
public final class SchedulerHolder {
    public static final Scheduler SCHEDULER = Schedulers.io();

    private SchedulerHolder() {
    }
}
