/*
 * Starts a three-second countdown on a native ad's countdown text. The counter and timer are
 * stored on the NativeAdRenderer, so a later run can cancel the earlier timer. When the countdown
 * finishes, the text hides and the close view appears.
 */
package app.ads2;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class CountdownStarter implements Runnable {
    public final NativeAdRenderer renderer;
    public final TextView countdownText;
    public final View closeView;

    public CountdownStarter(NativeAdRenderer renderer, TextView countdownText, View closeView) {
        this.renderer = renderer;
        this.countdownText = countdownText;
        this.closeView = closeView;
    }

    @Override
    public void run() {
        // Reset so a re-rendered ad starts again from 3; the previous ad's timer stops.
        if (renderer.countdownTimer != null) renderer.countdownTimer.cancel();
        renderer.countdownSeconds = 3;
        renderer.countdownTimer = new android.os.CountDownTimer(3000, 1000) {
            @Override
            public void onFinish() {
                countdownText.setVisibility(View.GONE);
                // The close view can be null because some layouts lack it.
                if (closeView != null) {
                    closeView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The counter starts at 3 and each tick subtracts one. The clamp keeps the text
                // from showing a negative number if ticks outnumber the seconds.
                if (--renderer.countdownSeconds <= 0) {
                    renderer.countdownSeconds = 0;
                }
                countdownText.setText("" + renderer.countdownSeconds);
            }
        }.start();
    }
}
