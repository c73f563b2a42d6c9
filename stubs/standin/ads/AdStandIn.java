// Stand-in support shared by the ad SDK stand-ins (Pangle, Kuaishou, Baidu mobads, GDT, TopOn, GroMore): id checks,
// callbacks posted on the main looper and the plain placeholder ad view. No network is used.
// Settings (Java system properties): {@code standin.ad.latency} = simulated request time in ms,
// {@code standin.ad.duration} = how long a splash counts down or a video plays, in ms.
package standin.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStandIn {
    /** What a placeholder ad reports: first shown on screen, clicked, run to its end, closed. */
    public interface Events {
        void shown();

        void clicked();

        void ended();

        /** @param played share of the run time that had passed, 0..1 */
        void closed(float played);
    }

    private AdStandIn() {
    }

    /** Ad unit and app ids of these SDKs are decimal numbers. */
    public static boolean isId(String id) {
        return id != null && id.matches("[0-9]{1,19}");
    }

    public static long duration() {
        return Long.getLong("standin.ad.duration", 5000L);
    }

    /** Runs an SDK answer on the main thread once the simulated request time has passed. */
    public static void answer(Runnable r) {
        later(r, latency());
    }

    public static long latency() {
        return Long.getLong("standin.ad.latency", 100L);
    }

    public static void later(Runnable r, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A plain placeholder ad view: the label in dark grey on light grey. */
    public static TextView placeholder(Context context, String label, int minHeight) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(minHeight);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /**
     * A placeholder ad: a grey panel with the label and a close control. It reports {@code shown}
     * when first attached, {@code ended} after {@code runMs} on screen (none for 0), clicks on the
     * panel and the close control, which also removes it from its parent.
     */
    public static View adView(Context context, String label, String closeLabel, long runMs, Events events) {
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.rgb(0x22, 0x22, 0x22));
        text.setGravity(Gravity.CENTER);
        text.setMinHeight(200);
        panel.addView(text, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText(closeLabel);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x55, 0x55, 0x55));
        close.setPadding(16, 8, 16, 8);
        panel.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        Handler handler = new Handler(Looper.getMainLooper());
        long[] shownAt = {-1L};
        boolean[] done = {false};
        Runnable end = () -> {
            if (!done[0]) {
                done[0] = true;
                events.ended();
            }
        };
        panel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shownAt[0] < 0) {
                    shownAt[0] = SystemClock.uptimeMillis();
                    events.shown();
                    if (runMs > 0) {
                        handler.postDelayed(end, runMs);
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        text.setOnClickListener(v -> events.clicked());
        close.setOnClickListener(v -> {
            if (!(panel.getParent() instanceof ViewGroup)) {
                return;
            }
            handler.removeCallbacks(end);
            ((ViewGroup) panel.getParent()).removeView(panel);
            float played = runMs <= 0 || shownAt[0] < 0 ? 0f
                    : Math.min(1f, (SystemClock.uptimeMillis() - shownAt[0]) / (float) runMs);
            done[0] = true;
            events.closed(played);
        });
        return panel;
    }

    /** Shows a full-screen placeholder over the activity's content. */
    public static View showFullScreen(Activity activity, String label, Events events) {
        View view = adView(activity, label, "×", duration(), events);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(-1, -1));
        return view;
    }
}
