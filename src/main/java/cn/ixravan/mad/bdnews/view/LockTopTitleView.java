/*
 * Shows the current time, a month-day date and the weekday in a layout inflated into this
 * ConstraintLayout. The three TextViews are looked up once during construction but are filled only
 * when update() runs, so callers must call update() again whenever the display should refresh. The
 * time follows the system 12/24-hour setting. The date and weekday use formatters built once per
 * view with the default locale.
 */
package cn.ixravan.mad.bdnews.view;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.who.aiabc.create.R;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.ui2.DateFormats;

public class LockTopTitleView extends ConstraintLayout {
    private TextView mTimeTv;
    private TextView mDateTv;
    private TextView mWeekTv;

    /**
     * Both formatters are created when the view is constructed and are reused on every update(),
     * so they keep the locale that was in effect at construction.
     */
    private SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());

    public LockTopTitleView(Context context) {
        this(context, null);
    }

    public LockTopTitleView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, where inflation happens, so every
        // construction path runs initViews.
        this(context, attrs, -1);
    }

    public LockTopTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates with this view as root and attaches the result, so the IDs below are searched
        // among its children. An ID the layout lacks leaves its field null, and update() then
        // skips that field.
        LayoutInflater.from(context).inflate(R.layout.mad_lock_top_title_view, this);
        mTimeTv = findViewById(R.id.midas_lock_time_tv);
        mDateTv = findViewById(R.id.midas_lock_date_tv);
        mWeekTv = findViewById(R.id.midas_lock_week_tv);
    }

    /**
     * Reads the clock at call time. Every step is wrapped, so any exception leaves the texts as
     * they were instead of propagating to the caller.
     */
    public void update() {
        try {
            Context context = getContext();
            if (context == null) {
                return;
            }
            if (mTimeTv != null) {
                long now = System.currentTimeMillis();
                String time = null;

                // The setting is read on each update, so a change made while the view is alive
                // takes effect on the next call. Only the exact string "12" selects 12-hour
                // output; null, "24" or any other value falls through to the 24-hour format.
                String is24Hour = Settings.System.getString(context.getContentResolver(),
                        Settings.System.TIME_12_24);
                if ("12".equals(is24Hour)) {
                    try {
                        time = DateFormats.hour12MinuteFormat.format(now);
                    } catch (Exception ignored) {
                    }
                }
                if (time == null) {
                    // 24-hour format, also used when 12-hour formatting fails
                    time = DateFormats.hourMinuteFormat.format(now);
                }
                mTimeTv.setText(time);
            }
            if (mDateTv != null) {
                // The pattern gives two-digit month and day, so March 5 becomes 03月05日.
                String date = monthFormat.format(GregorianCalendar.getInstance().getTime());
                mDateTv.setText(date);
            }
            if (mWeekTv != null) {
                String week = weekFormat.format(GregorianCalendar.getInstance().getTime());
                mWeekTv.setText(week);
            }
        } catch (Exception ignored) {
        }
    }
}
