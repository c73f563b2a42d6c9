package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.OooO00o_2;

public class AnimationEndDelayListener extends AnimatorListenerAdapter {

    public static final int IDLE_STATE = 0;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        final Animator SELF_ANIMATOR = animation;

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main thread 400 ms after the end, whatever thread ended it; 5 is passed
        // through unchanged.
        handler.postDelayed(new OooO00o_2(SELF_ANIMATOR, 5), 400);
    }
}
