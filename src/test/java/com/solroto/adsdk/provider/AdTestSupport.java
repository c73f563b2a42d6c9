/*
 * Shared setup for the ad provider tests: it pins a config in ConfigManager, resumes one activity
 * and runs Robolectric's main looper, all through static state. Call defaultConfig in setUp,
 * useConfig afterwards to swap the config, and cleanUp in tearDown so the next test starts without
 * the listener, the activity or the config.
 */
package com.solroto.adsdk.provider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.solroto.config.ConfigManager;
import cn.solroto.config.model.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app (started by the test runner) with a fixed config, one resumed activity and the main looper. */
final class AdTestSupport {
    private static ActivityController<Activity> controller;
    private static AppConfig config;
    /** The app's own start may load a config in the background: the test's config stays. */
    private static final Function1<AppConfig, Unit> KEEP_CONFIG = loaded -> {
        // config is null after cleanUp, so a config loaded then is left alone.
        if (config != null && loaded != config) ConfigManager.INSTANCE.setConfig(config);
        return Unit.INSTANCE;
    };

    private AdTestSupport() {
    }

    static void defaultConfig() {
        useConfig(new AppConfig());
        // The check keeps repeated setUp calls from adding the same listener twice.
        if (!ConfigManager.INSTANCE.getListeners().contains(KEEP_CONFIG)) {
            ConfigManager.INSTANCE.getListeners().add(KEEP_CONFIG);
        }
    }

    static void useConfig(AppConfig value) {
        config = value;
        ConfigManager.INSTANCE.setConfig(value);
    }

    static Activity resumedActivity() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        return controller.get();
    }

    /** Stops and destroys the test's activity (so the shared activity tracker forgets it) and lets the config go. */
    static void cleanUp() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
        ConfigManager.INSTANCE.getListeners().remove(KEEP_CONFIG);
        config = null;
    }

    /**
     * idle runs only work due now; idleFor moves the looper clock forward by the given
     * milliseconds and runs what falls due.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
