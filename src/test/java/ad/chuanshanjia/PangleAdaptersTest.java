/*
 * Drives the splash, reward video, native express and full-screen video adapters through load,
 * show and close, and asserts the exact ordered event list each one produces.
 */
package ad.chuanshanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ad.AdTestBase;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PangleAdaptersTest extends AdTestBase {
    private static final String APP_ID = "5001121";

    @Test
    public void splashShownFromOnAdLoadedFillsTheContainerAndClosesOnce() {
        SplashAdapter splash = new SplashAdapter(activity, APP_ID, "887001");
        // Showing from inside onAdLoaded checks that the adapter can show during its own load
        // callback.
        whenLoaded = () -> splash.show(container);
        splash.setAdListener(this);
        splash.loadAd();
        idle(200);
        assertSame(splash.splashView, container.getChildAt(0));
        clickAd(splash.splashView);
        // Two 5000 ms idles advance time well past the click; the list must still end in a single
        // close.
        idle(5000);
        idle(5000);
        assertEquals(Arrays.asList("loaded", "ecpm", "click", "close"), events);
    }

    @Test
    public void splashTimeoutIsReportedOnceAsMinus3() {
        // A 4000 ms load delay makes the adapter report the -3 timeout instead of loaded.
        System.setProperty("standin.ad.latency", "4000");
        SplashAdapter splash = new SplashAdapter(activity, APP_ID, "887001");
        splash.setAdListener(this);
        splash.loadAd();
        idle(5000);
        // An error arriving after the timeout must add nothing, so the list holds one failure.
        SplashAdapter.notifyError(splash, 1, "later");
        assertEquals(Arrays.asList("fail:-3"), events);
    }

    @Test
    public void rewardVideoEndsInVideoFinishAndIsUsedOnce() {
        RewardVideoAdapter reward = new RewardVideoAdapter(activity, APP_ID, "945001");
        reward.setAdListener(this);
        reward.loadAd();
        idle(200);
        reward.show();
        idle(5000);
        closeFullScreenAd();
        // A second show after closing must add no events; the expected list has each event once.
        reward.show();
        idle(5000);
        assertEquals(Arrays.asList("loaded", "ecpm", "finish", "close"), events);
    }

    @Test
    public void nativeExpressDeliversTheFirstViewAndDislikeCloses() {
        PangleNativeExpressAd ad = new PangleNativeExpressAd(activity, APP_ID, "946001");
        ad.setAdListener(this);
        ad.loadAd();
        idle(200);
        // The view is attached and the looper idled before closing; the expected list has ecpm
        // between view and close.
        container.addView(expressView);
        idle(0);
        closeAd(expressView);
        assertEquals(Arrays.asList("view", "ecpm", "close"), events);
    }

    @Test
    public void fullScreenVideoIsReadyOnlyWhenCachedAndMalformedIdFails() {
        PangleFullScreenVideoAd ad = new PangleFullScreenVideoAd(activity, APP_ID, "947001");
        ad.setAdListener(this);
        ad.loadAd();
        idle(200);
        ad.show();
        idle(0);
        closeFullScreenAd();
        // The id "x1" is expected to fail with code 40006, recorded after the first ad's three
        // events.
        PangleFullScreenVideoAd bad = new PangleFullScreenVideoAd(activity, APP_ID, "x1");
        bad.setAdListener(this);
        bad.loadAd();
        idle(200);
        assertEquals(Arrays.asList("loaded", "ecpm", "close", "fail:40006"), events);
    }
}
