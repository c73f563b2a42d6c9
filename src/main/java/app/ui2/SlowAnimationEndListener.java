package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.widget.CloseOrRestartTask;

public class SlowAnimationEndListener extends AnimatorListenerAdapter {

    public static final int DEFAULT_STATE = 0;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main thread 1200 ms after the end; kind 2 starts the animator again.
        handler.postDelayed(new CloseOrRestartTask(animation, 2), 1200);
    }
}
