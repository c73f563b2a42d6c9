/*
 * Loads ads through MadStrategyProvider for one placement under the default config and checks what
 * reaches the caller: the native template view in a container, the exposure, click and close
 * callbacks and the Umeng events they record, the failure keys for blank and unknown placements
 * and for ads switched off in config, and a preloaded ad that goes to the first load only.
 * Recorder collects what AdViewCallback reports; AdTestSupport supplies the config, the activity
 * and the looper. tearDown clears adForceOpen before cleanUp.
 */
package com.solroto.adsdk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATStandIn;
import com.anythink.nativead.api.ATNativeAdView;
import com.solroto.adsdk.AdContainerCallback;
import com.solroto.adsdk.model.AdType;
import com.umeng.analytics.MobclickAgent;
import com.who.aiabc.create.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ad.track.AdViewCallback;
import app.model.AdInfo;
import cn.solroto.config.model.AppConfig;
import kotlin.Unit;
import kotlin.reflect.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class MadStrategyProviderTest {
    /**
     * Also the prefix of every Umeng event id expected in the tracking test.
     */
    private static final String POS = "b65f0a1c2d3e99";

    /** Records what the broker reports. */
    static class Recorder extends AdViewCallback {
        final List<AdInfo> filled = new ArrayList<>();
        final List<String> failures = new ArrayList<>();
        final List<AdInfo> exposed = new ArrayList<>();
        /**
         * The callback the AdInfo carried at fill time, so the cache test can check a cached ad is
         * bound to its new caller first.
         */
        AdViewCallback callbackAtFill;

        @Override
        public void onAdFilled(@NonNull AdInfo adInfo) {
            callbackAtFill = adInfo.adCallback;
            filled.add(adInfo);
        }

        @Override
        public void onRequestFailed(String key, String msg) {
            failures.add(key);
        }

        int clicked;

        @Override
        public void onAdExposed(@NonNull AdInfo adInfo) {
            exposed.add(adInfo);
        }

        @Override
        public void onAdClicked(@NonNull AdInfo adInfo) {
            clicked++;
        }
    }

    @Before
    public void setUp() {
        AdTestSupport.defaultConfig();
    }

    @After
    public void tearDown() {
        // adForceOpen is static, so it is reset for the tests that follow.
        AppGlobals.adForceOpen = false;
        AdTestSupport.cleanUp();
    }

    @Test
    public void nativeTemplateFillsAndItsViewReachesTheContainer() {
        Activity activity = AdTestSupport.resumedActivity();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        // AdContainerCallback puts the filled ad's view into the container itself; the idle that
        // follows delivers the fill.
        MadStrategyProvider.INSTANCE.load(POS, AdType.NATIVE_TEMPLATE, new AdContainerCallback(container));
        AdTestSupport.idle();

        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof ATNativeAdView);
        TextView title = container.findViewById(R.id.native_ad_title);
        assertEquals("Ad", title.getText().toString());
    }

    @Test
    public void shownAdReportsExposureClickAndCloseAndIsTracked() {
        Activity activity = AdTestSupport.resumedActivity();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        MobclickAgent.events.clear();
        // This recorder shows the ad as soon as it is filled, so exposure is reported within the
        // same idle.
        Recorder recorder = new Recorder() {
            @Override
            public void onAdFilled(@NonNull AdInfo adInfo) {
                super.onAdFilled(adInfo);
                adInfo.show(container);
            }
        };

        MadStrategyProvider.INSTANCE.load(POS, AdType.NATIVE_TEMPLATE, recorder);
        AdTestSupport.idle();
        assertEquals(1, recorder.exposed.size());
        // The exposed AdInfo must carry the ecpm that ATStandIn declares.
        assertEquals(ATStandIn.ECPM, recorder.exposed.get(0).ecpm, 0.0);

        container.findViewById(R.id.native_ad_title).performClick();
        assertEquals(1, recorder.clicked);

        // 3.5 s of looper time pass before the close view must be visible; clicking it then
        // empties the container.
        AdTestSupport.idleFor(3_500);
        View close = container.findViewById(R.id.closeView);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertEquals(0, container.getChildCount());

        List<String> umeng = new ArrayList<>();
        for (MobclickAgent.Event e : MobclickAgent.events) umeng.add(e.id);
        // The recorded order is request, fill, exposure and click, each prefixed by the placement;
        // closing records no event.
        assertEquals(List.of(POS + "_request", POS + "_fill", POS + "_request_exposure", POS + "_click"), umeng);
    }

    @Test
    public void blankPlacementFailsWithMinus2() {
        Recorder recorder = new Recorder();
        // A placement of only whitespace counts as blank and fails with -2, unlike the -1 of an
        // unknown placement in the next test.
        MadStrategyProvider.INSTANCE.load(" ", AdType.NATIVE_TEMPLATE, recorder);
        AdTestSupport.idle();
        assertEquals(List.of("-2"), recorder.failures);
    }

    @Test
    public void unknownPlacementFailsThroughTheAdapter() {
        Recorder recorder = new Recorder();
        MadStrategyProvider.INSTANCE.load("nope", AdType.NATIVE_TEMPLATE, recorder);
        AdTestSupport.idle();
        assertEquals(List.of("-1"), recorder.failures);
        assertTrue(recorder.filled.isEmpty());
    }

    @Test
    public void globalSwitchOffRefusesUnlessForced() {
        // The fifth argument, true in the default schedule, is false here; loads must then fail
        // with -1 unless adForceOpen is set.
        AdTestSupport.useConfig(new AppConfig(new AppConfig.TrackEvent(), new AppConfig.HomeInsertAd(),
                false, new AppConfig.Switch(), false, new AppConfig.BaiduAd()));
        Recorder off = new Recorder();
        MadStrategyProvider.INSTANCE.load(POS, AdType.NATIVE_TEMPLATE, off);
        AdTestSupport.idle();
        assertEquals(List.of("-1"), off.failures);
        assertTrue(off.filled.isEmpty());

        AppGlobals.adForceOpen = true;
        Recorder forced = new Recorder();
        MadStrategyProvider.INSTANCE.load(POS, AdType.NATIVE_TEMPLATE, forced);
        AdTestSupport.idle();
        assertEquals(1, forced.filled.size());
    }

    @Test
    public void preloadedAdIsServedFromTheCacheOnce() {
        // A one-element array lets the lambda store the preload result.
        boolean[] preloaded = {false};
        MadStrategyProvider.INSTANCE.goPreload(POS, AdType.NATIVE_TEMPLATE, ok -> {
            preloaded[0] = ok;
            return Unit.INSTANCE;
        });
        AdTestSupport.idle();
        assertTrue(preloaded[0]);

        // The first load is served the preloaded ad and the second must request its own, so the
        // two requestIds differ.
        Recorder first = new Recorder();
        MadStrategyProvider.INSTANCE.load(POS, AdType.NATIVE_TEMPLATE, first);
        AdTestSupport.idle();
        Recorder second = new Recorder();
        MadStrategyProvider.INSTANCE.load(POS, AdType.NATIVE_TEMPLATE, second);
        AdTestSupport.idle();

        assertEquals(1, first.filled.size());
        assertSame("a cached ad is bound to its new caller before onAdFilled", first, first.callbackAtFill);
        assertNotNull(first.filled.get(0).adView);
        assertEquals(1, second.filled.size());
        assertNotEquals(first.filled.get(0).requestId, second.filled.get(0).requestId);
    }
}
