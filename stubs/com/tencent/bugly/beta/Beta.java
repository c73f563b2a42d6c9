// Stand-in for Bugly's upgrade module: the settings the app gives it; no upgrade server is asked.
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class Beta {
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static final List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    private Beta() {
    }
}
