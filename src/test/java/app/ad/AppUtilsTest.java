/*
 * Checks that dispatchResumeDefault, when resuming a continuation whose job is already cancelled,
 * calls the cancellation handler exactly once and still resumes the inner continuation exactly
 * once.
 */
package app.ad;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.DispatchedContinuation;

import org.junit.Test;

public class AppUtilsTest {
    @Test
    public void resumeOnACancelledJobRunsTheCancellationHandler() {
        Job job = JobKt.Job(null);
        // The job is cancelled before the resume, and it is the inner continuation's context, so
        // the cancelled path is taken.
        job.cancel(null);
        List<Object> resumed = new ArrayList<>();
        Continuation<Object> inner = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return job; }
            @Override public void resumeWith(Object result) { resumed.add(result); }
        };
        List<Object> cancelled = new ArrayList<>();
        // The unconfined dispatcher runs the resume on the calling thread, so both lists can be
        // checked right after the call.
        AppUtils.dispatchResumeDefault(new DispatchedContinuation<>(Dispatchers.getUnconfined(), inner), "value",
                cause -> { cancelled.add(cause); return Unit.INSTANCE; }, 0);
        assertEquals(1, cancelled.size());
        assertEquals(1, resumed.size());
    }
}
