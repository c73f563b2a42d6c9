/*
 * Static holder for the Application context. getContext returns null until appContext is assigned.
 */
package app.ui2;

import android.app.Application;

/**
 * 获取当前Application的上下文
 */
public class AppContextHolder {

    public static Application appContext;

    public static Application getContext() {
        return appContext;
    }
}
