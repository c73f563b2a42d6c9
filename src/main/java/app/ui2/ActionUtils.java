/*
 * Holds a shared executor for action work and returns the current foreground activity from
 * ActivityTracker if one is tracked and is not finishing.
 */
package app.ui2;

import app.aop.AOP;
import cn.solroto.api.ActivityTracker;

import android.app.Activity;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * 动作相关的
 */
public class ActionUtils {

    /**
     * Created once, when the class loads, through AOP.newExecutor.
     */
    public static final ExecutorService actionExecutor = AOP.newExecutor("\u200bcom.solroto.adsdk.util.ActionUtils");

    static {
        // 创建后未保存的映射表
        new HashMap<>();
    }

    /**
     * Returns null when the tracker instance is unset, when it holds no foreground activity, or
     * when that activity is finishing.
     */
    public static Activity getForegroundActivity() {
        ActivityTracker tracker = ActivityTracker.instance;
        if (tracker != null) {
            if (tracker == null) {
                throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
            }

            Activity activity = tracker.foregroundActivity;
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
