/*
 * Drives AppInteractionAdManager on Robolectric's paused main looper: each test writes a
 * HomeInsertAd schedule into ConfigManager, calls start, advances virtual time and reads how many
 * shows were counted today. setUp zeroes the two counters in the manager's MMKV store, resumes an
 * activity and registers a listener that puts the test's config back whenever another one is
 * loaded. tearDown removes that listener and destroys the activity. The tests always call schedule
 * before start.
 */
package com.app.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.solroto.config.ConfigManager;
import cn.solroto.config.model.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class AppInteractionAdManagerTest {
    private MMKV storage;
    private ActivityController<Activity> controller;
    /**
     * Replaced by schedule; keepConfig compares by reference against whichever config is current.
     */
    private AppConfig config = new AppConfig();
    /** The app's own start may load a config in the background: the test's config stays. */
    private final Function1<AppConfig, Unit> keepConfig = loaded -> {
        if (loaded != config) ConfigManager.INSTANCE.setConfig(config);
        return Unit.INSTANCE;
    };

    @Before
    public void setUp() {
        storage = MMKV.mmkvWithID("AppInteractionAdManager");
        // Zeroing both keys keeps an earlier test's shows from counting toward today's limit.
        storage.encode("lastShowTime", 0L);
        storage.encode("showCount", 0);
        controller = Robolectric.buildActivity(Activity.class).setup();
        ConfigManager.INSTANCE.getListeners().add(keepConfig);
    }

    @After
    public void tearDown() {
        ConfigManager.INSTANCE.getListeners().remove(keepConfig);
        controller.pause().stop().destroy();
    }

    private void schedule(int firstShow, int showLimit, int showInterval) {
        // firstShow and showInterval are in seconds, going by the test's own timings, and
        // showLimit is a count; only the fifth argument differs from a default AppConfig in the ad
        // tests.
        config = new AppConfig(new AppConfig.TrackEvent(),
                new AppConfig.HomeInsertAd(firstShow, showLimit, showInterval),
                false, new AppConfig.Switch(), true, new AppConfig.BaiduAd());
        ConfigManager.INSTANCE.setConfig(config);
    }

    private static void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showsAfterFirstShowThenEveryIntervalUpToTheLimit() {
        schedule(10, 2, 60);
        AppInteractionAdManager.INSTANCE.start();

        // Traced: at 9 s nothing is shown; at 11 s the show due at 10 s has happened; at 71 s the
        // one due at 70 s; the next 600 s add none because the limit is 2.
        advance(9);
        assertEquals(0, AppInteractionAdManager.INSTANCE.getTodayShowCount());
        advance(2);
        assertEquals(1, AppInteractionAdManager.INSTANCE.getTodayShowCount());
        advance(60);
        assertEquals(2, AppInteractionAdManager.INSTANCE.getTodayShowCount());
        advance(600);
        assertEquals(2, AppInteractionAdManager.INSTANCE.getTodayShowCount());
    }

    @Test
    public void todaysShowsCountAgainstTheLimitButYesterdaysDoNot() {
        schedule(10, 2, 60);
        // Two shows recorded before start already use up today's limit, so 600 s later the count
        // is still 2.
        AppInteractionAdManager.INSTANCE.recordShow();
        AppInteractionAdManager.INSTANCE.recordShow();
        AppInteractionAdManager.INSTANCE.start();
        advance(600);
        assertEquals(2, AppInteractionAdManager.INSTANCE.getTodayShowCount());

        // Moving the last show two days back makes the stored count of 2 belong to an earlier day,
        // so a fresh start counts today from zero and shows once by 11 s.
        storage.encode("lastShowTime", storage.decodeLong("lastShowTime") - 2 * 24 * 3600 * 1000L);
        storage.encode("showCount", 2);
        AppInteractionAdManager.INSTANCE.start();
        advance(11);
        assertEquals(1, AppInteractionAdManager.INSTANCE.getTodayShowCount());
    }

    @Test
    public void firstShowZeroSchedulesNothing() {
        // A firstShow of 0 means no show at all, not a show at once.
        schedule(0, 2, 60);
        AppInteractionAdManager.INSTANCE.start();
        advance(600);
        assertEquals(0, AppInteractionAdManager.INSTANCE.getTodayShowCount());
    }
}
