/*
 * start picks the first intent with firstIntent and then loops on the wall clock, building and
 * setting up each activity the app queues in place of the previous one. The screen reported is
 * therefore the last activity built, even if it is finishing. print then writes that activity's
 * view tree, and the latest dialog's tree if one is still showing. System properties steer the run
 * and are read once at the start.
 */
package com.who.aiabc.create;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnovik.privacy.utils.PrivacyCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import standin.server.StandInServer;

/**
 * The start command's host (see README): Robolectric builds the manifest's Application, this starts the launcher
 * activity (or the one named by -Dlaunch.activity, with -Dlaunch.extras=key=value,... where key:int and key:bool
 * give an int or boolean extra), follows the activities the
 * app starts, lets the main looper run for -Dlaunch.seconds (default 5) and prints what the screen shows.
 * -Dlaunch.consent=true starts as a user who has already agreed to the privacy terms. The app's servers are the
 * stand-in server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Boolean.getBoolean is true only when the property is "true", ignoring case. Any other
        // value or no value leaves consent unset.
        if (Boolean.getBoolean("launch.consent")) {
            PrivacyCache.INSTANCE.setUserClickProtocol(true);
        }
        Intent intent = firstIntent(app);
        Activity activity = null;
        // Long.getLong falls back to 5 when the property is missing or not a number. With 0 or
        // less, the loop never runs and "No activity was started." is printed.
        long end = System.currentTimeMillis() + Long.getLong("launch.seconds", 5L) * 1000;
        while (System.currentTimeMillis() < end) {
            if (intent != null) {
                System.out.println("Starting " + intent.getComponent().getClassName());
                // forName and asSubclass fail with an exception if the started class is missing or
                // is not an Activity. The intent is passed along so its extras reach the activity.
                activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                intent = null;
            }
            // the main looper's clock goes on with the wall clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // Robolectric removes the returned intent from its queue. If the app starts two
            // activities within one tick, the second is built on the next tick.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // A last idle runs what is already due without moving the clock, before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        if (activity == null) {
            System.out.println("No activity was started.");
            return;
        }
        System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * With no launch.activity, this takes the first launcher activity of the app's package; if
     * there is none, found.get(0) throws. Worked example: "n:int=3,on:bool=true,name=x" gives int
     * extra n=3, boolean on=true and string name="x".
     */
    private static Intent firstIntent(Application app) {
        String name = System.getProperty("launch.activity");
        if (name == null || name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
            name = found.get(0).activityInfo.name;
        }
        Intent intent = new Intent().setClassName(app, name);
        String extras = System.getProperty("launch.extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' or with an empty key are skipped, including the single empty
            // string an empty property splits into. The value keeps any later '='.
            if (eq > 0) {
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                // Integer.parseInt throws on a non-number, while Boolean.parseBoolean gives false
                // for anything but "true".
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (key.endsWith(":bool")) {
                    intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        return intent;
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && (view.getId() & 0xff000000) != 0) { // an id made in code (no package byte) has no name
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Each line shows the view's simple class name, its id name and any non-empty text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        }
        System.out.println(line);
        // Children of a gone or invisible group are not printed; only the group itself appears
        // with its marker.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
