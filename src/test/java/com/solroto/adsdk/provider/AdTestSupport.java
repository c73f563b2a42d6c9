package com.solroto.adsdk.provider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ui2.AppContextHolder;
import cn.solroto.api.ActivityTracker;
import cn.solroto.config.ConfigManager;
import cn.solroto.config.model.AppConfig;
import cn.solroto.statistics.StatisticsManager;
import com.tencent.mmkv.MMKV;

/** Sets up what the app's start gives the ad layer: context, activity tracking, config. */
final class AdTestSupport {
    private AdTestSupport() {
    }

    static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        MMKV.initialize(app);
        app.registerActivityLifecycleCallbacks(ActivityTracker.getCallbacks());
        ConfigManager.INSTANCE.setConfig(new AppConfig());
        StatisticsManager.INSTANCE.setContext(app);
        return app;
    }

    static Activity resumedActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
