/*
 * Exercises GMNativeAdapter, GMRewardVideoAdapter and GMInterstitialAdapter through their
 * AdListener callbacks under Robolectric. Each test builds an adapter from an activity or the
 * application plus an ad id, attaches an Events recorder and calls loadAd(). It then idles the
 * main looper and compares the recorded event names as an ordered list. Dialogs opened by show()
 * are found through ShadowDialog and driven with clicks and dismiss().
 */
package cn.ixravan.mad.gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdError;
import app.ads.AdListener;
import app.ui2.AppContextHolder;

import com.who.aiabc.create.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GMAdaptersTest {

    /** Records the events in order; a view or an error is kept with its event. */
    static final class Events implements AdListener {
        /**
         * Entries stay in call order, and a callback that fires twice appears twice, so the tests
         * check both which callbacks fired and in what sequence.
         */
        final List<String> names = new ArrayList<>();
        /**
         * Holds the last view passed to onExpressViewReady.
         */
        View view;
        /**
         * Holds the last error passed to onAdFail; it stays null when no failure is reported.
         */
        AdError error;

        public void onAdClick() { names.add("click"); }
        public void onAdClose() { names.add("close"); }
        public void onAdComplete() { names.add("complete"); }
        public void onAdFail(AdError e) { names.add("fail"); error = e; }
        public void onAdLoaded() { names.add("loaded"); }
        public void onAdVideoFinish() { names.add("videoFinish"); }
        public void onExpressViewReady(View v) { names.add("view"); view = v; }
        public void onShowEcpm(double ecpm) { names.add("ecpm"); }
    }

    @Before
    public void setUp() {
        // The application is put into AppContextHolder before any adapter is built.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fully set-up AppCompatActivity to host the ad views and dialogs.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void nativeExpressAdFillsWithItsViewAlsoWithoutAnActivity() {
        Activity activity = activity();
        GMNativeAdapter adapter = new GMNativeAdapter(activity, "102345");
        Events events = new Events();
        adapter.setAdListener(events);
        adapter.loadAd();
        idle();
        // Loading reports only the express view; its child slot already holds exactly one view.
        assertEquals(List.of("view"), events.names);
        ViewGroup slot = events.view.findViewById(R.id.iv_listitem_express);
        assertEquals(1, slot.getChildCount());

        // Only after the view becomes the activity's content view is ecpm reported, as the second
        // list shows.
        activity.setContentView(events.view);
        idle();
        assertEquals(List.of("view", "ecpm"), events.names);

        // An adapter built from the application, not from an activity, must still deliver its
        // view.
        GMNativeAdapter noActivity = new GMNativeAdapter(RuntimeEnvironment.getApplication(), "102345");
        Events noActivityEvents = new Events();
        noActivity.setAdListener(noActivityEvents);
        noActivity.loadAd();
        idle();
        assertEquals(List.of("view"), noActivityEvents.names);
    }

    @Test
    public void rewardFlowEndsInVideoFinishAndPlayAgainInComplete() {
        Activity activity = activity();
        GMRewardVideoAdapter adapter = new GMRewardVideoAdapter(activity, "102346");
        Events events = new Events();
        adapter.setAdListener(events);
        adapter.loadAd();
        idle();
        // Loading reports only loaded. Showing adds ecpm, and after fifteen seconds of looper time
        // videoFinish has followed.
        assertEquals(List.of("loaded"), events.names);

        adapter.show(activity);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(List.of("loaded", "ecpm", "videoFinish"), events.names);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's layout root is the first child of android.R.id.content. After its child at
        // index 1 is clicked, the expected list shows a second ecpm, then complete, and close once
        // the dialog is dismissed.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        dialog.dismiss();
        idle();
        assertEquals(List.of("loaded", "ecpm", "videoFinish", "ecpm", "complete", "close"), events.names);
    }

    @Test
    public void interstitialLoadsShowsAndClosesAndAMalformedIdFails() {
        Activity activity = activity();
        GMInterstitialAdapter adapter = new GMInterstitialAdapter(activity, "102347");
        Events events = new Events();
        adapter.setAdListener(events);
        adapter.loadAd();
        idle();
        adapter.show(activity);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.dismiss();
        idle();
        // Load, show and dismiss give loaded, ecpm and close, with no click, complete or fail.
        assertEquals(List.of("loaded", "ecpm", "close"), events.names);

        // With the malformed id, loadAd reports only fail, and the AdError message contains the
        // id.
        GMInterstitialAdapter bad = new GMInterstitialAdapter(activity, "not-an-id");
        Events failed = new Events();
        bad.setAdListener(failed);
        bad.loadAd();
        idle();
        assertEquals(List.of("fail"), failed.names);
        assertTrue(failed.error.msg.contains("not-an-id"));
    }
}
