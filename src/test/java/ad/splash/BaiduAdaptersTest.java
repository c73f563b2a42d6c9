/*
 * Runs a splash adapter and a reward adapter through load, show, click and close and compares the
 * callback order that the test records as listener. The splash tests check that a closed or failed
 * splash reports its end only once, even when finishOnce is called again or destroy came first.
 * The reward tests check that "finish" appears only when the video is left to run before the
 * close.
 */
package ad.splash;

import static org.junit.Assert.assertEquals;

import ad.AdTestBase;
import ad.reward.RewardVideoAdapter;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaiduAdaptersTest extends AdTestBase {
    private static final String APP_ID = "e866cfb0";

    @Test
    public void splashReportsLoadPresentAndClickThenClosesOnce() {
        SplashAdapter splash = new SplashAdapter(activity, APP_ID, "2058622");
        // Calling destroy before any load must not spoil a later load: the expected events match a
        // plain run.
        splash.destroy();
        whenLoaded = () -> splash.show(container);
        splash.setAdListener(this);
        splash.loadAd();
        idle(200);
        clickAd(container.getChildAt(0));
        idle(5000);
        assertEquals(Arrays.asList("loaded", "ecpm", "click", "close"), events);
    }

    @Test
    public void splashFailureEndsTheSplash() {
        // An empty placement id makes the load fail with -1, and the direct finishOnce call
        // afterwards must add no second event.
        SplashAdapter splash = new SplashAdapter(activity, APP_ID, "");
        splash.setAdListener(this);
        splash.loadAd();
        idle(200);
        SplashAdapter.finishOnce(splash);
        idle(0);
        assertEquals(Arrays.asList("fail:-1"), events);
    }

    @Test
    public void rewardIsGrantedOnceBeforeTheClose() {
        RewardVideoAdapter reward = new RewardVideoAdapter(activity, APP_ID, "5925490");
        reward.setAdListener(this);
        reward.loadAd();
        idle(200);
        reward.show();
        idle(5000);
        closeFullScreenAd();
        assertEquals(Arrays.asList("loaded", "ecpm", "finish", "close"), events);
    }

    @Test
    public void rewardClosedEarlyGrantsNothing() {
        RewardVideoAdapter reward = new RewardVideoAdapter(activity, APP_ID, "5925490");
        reward.setAdListener(this);
        reward.loadAd();
        idle(200);
        reward.show();
        idle(1000);
        // After only 1000 ms the second child of the activity's content view is clicked and the ad
        // is closed, so the events hold "click" and "close" but no "finish".
        clickAd(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1));
        closeFullScreenAd();
        assertEquals(Arrays.asList("loaded", "ecpm", "click", "close"), events);
    }
}
