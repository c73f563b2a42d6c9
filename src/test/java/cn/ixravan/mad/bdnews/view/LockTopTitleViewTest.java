/*
 * Checks that LockTopTitleView.update() writes the time, date and weekday into its three text
 * views. The time follows the system TIME_12_24 setting: hh:mm for 12 and HH:mm for 24.
 */
package cn.ixravan.mad.bdnews.view;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.widget.TextView;

import com.who.aiabc.create.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockTopTitleViewTest {

    private static String text(LockTopTitleView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Formats the instants taken just before and just after update() with the same pattern and
     * accepts either one. A minute or day change during update() therefore cannot fail the test;
     * for example, 09:59 before and 10:00 after both pass.
     */
    private static void assertTime(String pattern, String shown, long before, long after) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.getDefault());
        String a = f.format(new Date(before));
        String b = f.format(new Date(after));
        assertTrue(shown + " not in [" + a + "," + b + "]", shown.equals(a) || shown.equals(b));
    }

    @Test
    public void showsTimeInTheSystemHourFormatWithDateAndWeekday() {
        Application app = RuntimeEnvironment.getApplication();
        LockTopTitleView view = new LockTopTitleView(app);

        // The setting is written through Robolectric's content resolver; the second block expects
        // the same view to pick up the new value on its next update().
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        long before = System.currentTimeMillis();
        view.update();
        long after = System.currentTimeMillis();
        assertTime("hh:mm", text(view, R.id.midas_lock_time_tv), before, after);
        assertTime("MM月dd日", text(view, R.id.midas_lock_date_tv), before, after);
        assertTime("EEEE", text(view, R.id.midas_lock_week_tv), before, after);

        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        before = System.currentTimeMillis();
        view.update();
        after = System.currentTimeMillis();
        assertTime("HH:mm", text(view, R.id.midas_lock_time_tv), before, after);
    }
}
