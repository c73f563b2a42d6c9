/*
 * Runs one network's splash, reward, native express and interstitial adapters against its SDK and
 * compares the recorded callback order. Each test registers itself as listener before loadAd,
 * idles so that the load can finish, and then clicks, shows or closes. The failure test checks
 * that the SDK's own error code is passed through unchanged. The native test also checks which app
 * id the SDK was started with.
 */
package app.ad;

import static org.junit.Assert.assertEquals;

import ad.AdTestBase;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtAdaptersTest extends AdTestBase {
    private static final String APP_ID = "1101152570";

    @Test
    public void splashClickClosesOnceAndLaterDismissIsDropped() {
        // The click must close the splash only once; a dismiss arriving during the following 5000
        // ms adds no second "close".
        SplashAdapter splash = new SplashAdapter(activity, APP_ID, "8863364436303842593");
        whenLoaded = () -> splash.show(container);
        splash.setAdListener(this);
        splash.loadAd();
        idle(200);
        clickAd(container.getChildAt(0));
        idle(5000);
        assertEquals(Arrays.asList("loaded", "ecpm", "click", "close"), events);
    }

    @Test
    public void splashWithoutAdReportsTheSdkError() {
        // "88x" yields no ad, and the SDK's code 4001 is passed on unchanged. The later
        // markFinished must add nothing more.
        SplashAdapter splash = new SplashAdapter(activity, APP_ID, "88x");
        splash.setAdListener(this);
        splash.loadAd();
        idle(200);
        SplashAdapter.markFinished(splash);
        idle(0);
        assertEquals(Arrays.asList("fail:4001"), events);
    }

    @Test
    public void rewardVideoEndsInVideoFinish() {
        RewardVideoAdapter reward = new RewardVideoAdapter(activity, APP_ID, "5040942242835423");
        reward.setAdListener(this);
        reward.loadAd();
        idle(200);
        reward.show();
        idle(5000);
        closeFullScreenAd();
        assertEquals(Arrays.asList("loaded", "ecpm", "finish", "close"), events);
    }

    @Test
    public void nativeExpressDeliversARenderedView() {
        NativeExpressAdAdapter ad = new NativeExpressAdAdapter(activity, "1200000001", "7030020348049331");
        // Building this adapter starts the SDK with the adapter's own app id, which differs from
        // APP_ID, as cachedAppId shows.
        assertEquals("the SDK is started with the adapter's app id", "1200000001", AppUtils.cachedAppId);
        ad.setAdListener(this);
        ad.loadAd();
        idle(200);
        container.addView(expressView);
        idle(0);
        // The click goes to the first child of the delivered view, which is the rendered ad inside
        // it.
        clickAd(((android.view.ViewGroup) expressView).getChildAt(0));
        assertEquals(Arrays.asList("view", "ecpm", "click"), events);
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        InterstitialAdAdapter ad = new InterstitialAdAdapter(activity, APP_ID, "6040749702835933");
        ad.setAdListener(this);
        ad.loadAd();
        idle(200);
        ad.show();
        idle(0);
        closeFullScreenAd();
        // An interstitial has no "finish" step between "ecpm" and "close".
        assertEquals(Arrays.asList("loaded", "ecpm", "close"), events);
    }
}
