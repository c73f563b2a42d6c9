/*
 * Base class for Robolectric ad adapter tests that acts as the AdListener itself, recording each
 * callback as a short string in events. Set-up builds a resumed activity whose content is a
 * FrameLayout, and idle advances the main looper so posted callbacks run. The click helpers find
 * controls by child position in the shown ad views.
 */
package ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.AdError;
import app.ads.AdListener;
import app.ui2.AppContextHolder;

import cn.solroto.api.ActivityTracker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the ad adapter tests: a resumed activity, the main looper and a listener that records. */
public abstract class AdTestBase implements AdListener {
    public final List<String> events = new ArrayList<>();
    public Application app;
    public Activity activity;
    public FrameLayout container;
    public View expressView;
    /** Runs inside onAdLoaded, as a caller that shows on that signal does. */
    public Runnable whenLoaded;

    @Before
    public void setUpActivity() {
        app = RuntimeEnvironment.getApplication();
        // Set before any adapter is built, so code that reads this holder during the test gets the
        // Robolectric application.
        AppContextHolder.appContext = app;
        // Registered before the activity is built, so the tracker sees it being created and
        // resumed.
        app.registerActivityLifecycleCallbacks(ActivityTracker.getCallbacks());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void clearSettings() {
        // Clears the latency property that some tests set, so it does not carry into the next
        // test.
        System.clearProperty("standin.ad.latency");
    }

    public static void idle(long ms) {
        // Runs the main-looper tasks due within the next ms milliseconds; idle(0) runs only those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks the close control (the second child) of the placeholder ad shown over the activity. */
    public void closeFullScreenAd() {
        // The last child of the content frame is the view added most recently over the activity; a
        // non-ViewGroup there throws ClassCastException.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1).performClick();
        idle(0);
    }

    /** Clicks the close control of a placeholder ad view. */
    public static void closeAd(View ad) {
        ((ViewGroup) ad).getChildAt(1).performClick();
        idle(0);
    }

    /** Clicks the ad body (the first child) of a placeholder ad view. */
    public static void clickAd(View ad) {
        ((ViewGroup) ad).getChildAt(0).performClick();
        idle(0);
    }

    @Override
    public void onAdClick() {
        events.add("click");
    }

    @Override
    public void onAdClose() {
        events.add("close");
    }

    @Override
    public void onAdComplete() {
        events.add("complete");
    }

    @Override
    public void onAdFail(AdError error) {
        // Records the numeric code, so a timeout appears as fail:-3.
        events.add("fail:" + error.code);
    }

    @Override
    public void onAdLoaded() {
        events.add("loaded");
        // Runs after "loaded" is recorded, so any events the callback causes come after it.
        if (whenLoaded != null) {
            whenLoaded.run();
        }
    }

    @Override
    public void onAdVideoFinish() {
        events.add("finish");
    }

    @Override
    public void onExpressViewReady(View adView) {
        expressView = adView;
        events.add("view");
    }

    @Override
    public void onShowEcpm(double ecpm) {
        events.add("ecpm");
    }
}
