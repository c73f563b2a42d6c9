package app.activity;

import android.app.Activity;
import android.view.View;

import app.event.SignUtils;

import kotlin.reflect.o0OoOo0_2;

public interface ActivityViewCallback {
    int NONE = initNone();

    static int initNone() {
        return 0;
    }

    /**
     * Called with the activity, the view to attach and the top margin to apply.
     */
    void onAttach(Activity activity, View view, int topMargin);

    final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        public static final SignUtils SIGN_UTILS = new SignUtils();
        public static final o0OoOo0_2 REFLECTION = new o0OoOo0_2();
    }
}
