/*
 * Checks under Robolectric that TwoSplashProxy shows two splash placements one after the other in
 * a single container, and calls onComplete exactly once whether both fail, both show, or the first
 * is skipped. Counter records the callbacks so the tests can count them. setUp applies
 * AdTestSupport's default config and attaches a fresh container to a resumed activity; tearDown
 * undoes it with cleanUp.
 */
package com.solroto.adsdk.provider;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.splashad.api.ATSplashAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model.AdInfo;
import splash.SplashCallback;

@RunWith(RobolectricTestRunner.class)
public class TwoSplashProxyTest {
    /**
     * Keeps every SplashCallback call. complete counts onComplete calls, so a duplicate completion
     * shows up as 2. shown and errors keep placement ids in call order.
     */
    static class Counter implements SplashCallback {
        int complete;
        final List<String> shown = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override
        public void onComplete() {
            complete++;
        }

        @Override
        public void onAdShow(String posId, AdInfo adInfo) {
            shown.add(posId);
        }

        @Override
        public void onAdError(String posId, String code, String msg) {
            errors.add(posId);
        }
    }

    private FrameLayout container;

    @Before
    public void setUp() {
        AdTestSupport.defaultConfig();
        Activity activity = AdTestSupport.resumedActivity();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        AdTestSupport.cleanUp();
    }

    @Test
    public void bothFailCompletesOnce() {
        Counter counter = new Counter();
        // The test expects both "bad-" ids to fail. Each failure reaches onAdError, yet onComplete
        // fires only once, after the second failure, not once per ad.
        new TwoSplashProxy("bad-1", "bad-2", container, counter).loadAd();
        AdTestSupport.idleFor(60_000);
        assertEquals(2, counter.errors.size());
        assertEquals(1, counter.complete);
    }

    @Test
    public void bothShownOneAfterTheOtherThenCompletesOnce() {
        Counter counter = new Counter();
        new TwoSplashProxy("b65f0a1c2d3e01", "b65f0a1c2d3e02", container, counter).loadAd();
        AdTestSupport.idleFor(1_000);
        // One second in, both ads have reported onAdShow while only one view is attached to the
        // container.
        assertEquals(2, counter.shown.size());
        assertEquals("the first ad is on screen", 1, container.getChildCount());
        assertEquals(0, counter.complete);

        // Waiting the stub ad's SHOW_MILLIS ends the first ad. The second ad's view replaces it
        // rather than being added beside it, and nothing completes yet.
        AdTestSupport.idleFor(ATSplashAd.SHOW_MILLIS);
        assertEquals("the second ad follows the first", 1, container.getChildCount());
        assertEquals(0, counter.complete);

        // Only after the second ad has also run out does onComplete fire, and the proxy leaves the
        // container empty.
        AdTestSupport.idleFor(60_000);
        assertEquals(1, counter.complete);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void firstSkippedBeforeTheSecondFailsCompletesOnce() {
        Counter counter = new Counter();
        new TwoSplashProxy("b65f0a1c2d3e01", "bad-2", container, counter).loadAd();
        AdTestSupport.idle();
        assertEquals(1, counter.shown.size());
        // As the test's name says, a long click on the shown ad's view skips it. The second
        // placement's failure must then still lead to one onComplete.
        container.getChildAt(0).performLongClick();
        AdTestSupport.idleFor(60_000);
        assertEquals(1, counter.errors.size());
        assertEquals(1, counter.complete);
    }
}
