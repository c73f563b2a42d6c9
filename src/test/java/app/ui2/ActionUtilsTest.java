/*
 * Checks under Robolectric that ActionUtils.getForegroundActivity follows the lifecycle recorded
 * by ActivityTracker's callbacks. A resumed activity is reported, and it stops being reported as
 * soon as finish() is called, before any pause arrives.
 */
package app.ui2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import cn.solroto.api.ActivityTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionUtilsTest {

    @Test
    public void theForegroundActivityIsTheResumedOneUntilItFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // The callbacks are registered before the activity is built so that they receive every
        // lifecycle event fired during setup().
        app.registerActivityLifecycleCallbacks(ActivityTracker.getCallbacks());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertSame(activity, ActionUtils.getForegroundActivity());
        activity.finish();
        assertNull(ActionUtils.getForegroundActivity());
        // Pausing the already finished activity must not make it the foreground one again.
        controller.pause();
        assertNull(ActionUtils.getForegroundActivity());
    }
}
