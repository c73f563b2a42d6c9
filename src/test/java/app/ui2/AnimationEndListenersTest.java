/*
 * Checks that AnimationEndDelayListener and SlowAnimationEndListener start an ended animation
 * again after 400 ms and 1200 ms of main-looper time. A shared helper gives each listener a fresh
 * animator, then advances Robolectric's main looper in two steps to check when the start happens.
 */
package app.ui2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimationEndListenersTest {

    /**
     * Calls onAnimationEnd directly, then idles for delayMs - 1 and then one more millisecond, so
     * the start must land exactly at delayMs: for 400, nothing has started at 399 ms and the
     * animation starts at 400 ms.
     */
    private static void replaysAfter(Animator.AnimatorListener listener, long delayMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A one-element array lets the anonymous listener set a flag that this method can read.
        boolean[] started = new boolean[1];
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                started[0] = true;
            }
        });
        listener.onAnimationEnd(animator);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delayMs - 1));
        assertFalse(started[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(started[0]);
    }

    @Test
    public void endedAnimationsStartAgainAfterTheirPause() {
        replaysAfter(new AnimationEndDelayListener(), 400);
        replaysAfter(new SlowAnimationEndListener(), 1200);
    }
}
