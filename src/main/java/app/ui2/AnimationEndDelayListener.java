package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.PostedTask;

public class AnimationEndDelayListener extends AnimatorListenerAdapter {

    public static final int IDLE_STATE = 0;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main thread 400 ms after the end, whatever thread ended it; kind 5
        // starts the animator again.
        handler.postDelayed(new PostedTask(animation, 5), 400);
    }
}
