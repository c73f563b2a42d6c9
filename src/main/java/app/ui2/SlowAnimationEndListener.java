package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.widget.OooO00o_2;

public class SlowAnimationEndListener extends AnimatorListenerAdapter {

    public static final int DEFAULT_STATE = 0;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        final Animator animator = animation;

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main thread 1200 ms after the end; 2 is passed through unchanged.
        handler.postDelayed(new OooO00o_2(animator, 2), 1200);
    }
}
