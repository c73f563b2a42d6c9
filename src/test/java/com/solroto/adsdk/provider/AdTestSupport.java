package com.solroto.adsdk.provider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.solroto.config.ConfigManager;
import cn.solroto.config.model.AppConfig;

/** The app (started by the test runner) with default config, one resumed activity and the main looper. */
final class AdTestSupport {
    private static ActivityController<Activity> controller;

    private AdTestSupport() {
    }

    static void defaultConfig() {
        ConfigManager.INSTANCE.setConfig(new AppConfig());
    }

    static Activity resumedActivity() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        return controller.get();
    }

    /** Stops and destroys the test's activity, so the shared activity tracker forgets it. */
    static void finishActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
