/*
 * Drives one ad network's splash, feed, reward-video and interstitial/full-screen adapters through
 * load, show, click and close. It checks the exact order of the callbacks that the test records in
 * events, since the test itself is the listener. Each test builds an adapter from the shared app
 * id and a placement id, registers with setAdListener before loadAd, lets queued work run with
 * idle and then acts on what was shown. The splash test sets whenLoaded before loading, so the ad
 * is shown into container as soon as it loads.
 */
package ad.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ad.AdTestBase;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KuaishouAdaptersTest extends AdTestBase {
    private static final String APP_ID = "600001";

    @Test
    public void splashFillsTheContainerAndEndsInClose() {
        SplashAd splash = new SplashAd(activity, APP_ID, "4000001");
        whenLoaded = () -> splash.show(container);
        splash.setAdListener(this);
        splash.loadAd();
        idle(200);
        clickAd(container.getChildAt(0));
        idle(5000);
        assertEquals(Arrays.asList("loaded", "ecpm", "click", "close"), events);
    }

    @Test
    public void feedDeliversItsViewAndAMalformedIdFailsWithMinus1() {
        FeedAd feed = new FeedAd(activity, APP_ID, "4000002");
        feed.setAdListener(this);
        feed.loadAd();
        idle(200);
        container.addView(expressView);
        idle(0);
        closeAd(expressView);
        // A placement id that is not all digits fails with -1 without any idle in between, so
        // "fail:-1" comes right after the first ad's "close".
        FeedAd bad = new FeedAd(activity, APP_ID, "40x2");
        bad.setAdListener(this);
        bad.loadAd();
        assertEquals(Arrays.asList("view", "ecpm", "close", "fail:-1"), events);
    }

    @Test
    public void rewardVideoEndsInVideoFinish() {
        RewardVideoAd reward = new RewardVideoAd(activity, APP_ID, "4000003", "true");
        reward.setAdListener(this);
        reward.loadAd();
        idle(200);
        reward.show();
        idle(5000);
        closeFullScreenAd();
        idle(10000);
        assertEquals(Arrays.asList("loaded", "ecpm", "finish", "close"), events);
    }

    @Test
    public void rewardTimesOutWhenTheSdkDoesNotAnswerAndALaterLoadStillWorks() {
        // At 20000 the SDK's answer arrives after the 10000 ms waited, so the load ends in -3
        // first. The second wait shows that the late answer adds nothing.
        System.setProperty("standin.ad.latency", "20000");
        RewardVideoAd reward = new RewardVideoAd(activity, APP_ID, "4000003", "false");
        reward.setAdListener(this);
        reward.loadAd();
        idle(10000);
        assertEquals(Arrays.asList("fail:-3"), events);
        idle(10000);
        assertEquals(Arrays.asList("fail:-3"), events);
        // The property is cleared before the reload so that the same adapter answers within 200 ms
        // and appends "loaded" after the earlier failure.
        System.clearProperty("standin.ad.latency");
        reward.loadAd();
        idle(200);
        assertEquals(Arrays.asList("fail:-3", "loaded"), events);
    }

    @Test
    public void interstitialAndFullScreenReportTheirShowEcpm() {
        InterstitialAdapter ad = new InterstitialAdapter(activity, APP_ID, "4000004");
        ad.setAdListener(this);
        ad.loadAd();
        idle(200);
        ad.show();
        idle(0);
        closeFullScreenAd();
        // Clearing the events leaves only the full-screen load and show in the final assertion.
        events.clear();
        ad.loadFullScreenAD();
        idle(200);
        ad.showFullScreenAD(activity);
        idle(0);
        assertEquals(Arrays.asList("loaded", "ecpm"), events);
        closeFullScreenAd();
        // Once closed, the full-screen ad no longer reports itself as enabled.
        assertFalse(ad.fullScreenVideoAd.isAdEnable());
    }
}
