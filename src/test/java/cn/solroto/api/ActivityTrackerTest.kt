/*
 * Checks ActivityTracker and TrackHelper under Robolectric against the server prepared by
 * TestBackend. The first test registers the tracker's callbacks three ways and expects a
 * foreground listener to see each change only once. The second starts tracking, then polls
 * TrackReport until the expected category/action pairs reach the server.
 */
package cn.solroto.api

import android.app.Activity
import android.app.Application
import cn.solroto.api.track.TrackReport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityTrackerTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        TestBackend.setUp(app)
        // The tracker's state is process-wide: forget the activities earlier tests left started.
        for (name in listOf("stack", "started")) {
            // The fields are read by reflection with a null receiver, so they must be static; if
            // either name is absent, getDeclaredField throws and every test in the class fails.
            val field = ActivityTracker::class.java.getDeclaredField(name).apply { isAccessible = true }
            (field.get(null) as MutableCollection<*>).clear()
        }
    }

    @Test
    fun oneTrackerReportsEachChangeOnceHoweverOftenItIsRegistered() {
        val changes = mutableListOf<String>()
        // The content provider and the application both register it, and the ad layer makes its own instance.
        app.registerActivityLifecycleCallbacks(ApiLifecycle.callbacks)
        app.registerActivityLifecycleCallbacks(ActivityTracker.callbacks)
        app.registerActivityLifecycleCallbacks(ActivityTracker())
        // The listener records foreground changes, resumes and pauses in order, so a duplicate
        // dispatch from any of the three registrations would show up as a repeated entry.
        ActivityTracker.addForegroundListener(object : ForegroundListener {
            override fun onForegroundChanged(isForeground: Boolean) {
                changes.add("foreground=$isForeground")
            }

            override fun onActivityResumed(activity: Activity) {
                changes.add("resumed")
            }

            override fun onActivityPaused(activity: Activity) {
                changes.add("paused")
            }
        })

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(controller.get(), ActivityTracker.getCurrentActivity())
        assertSame(controller.get(), ActivityTracker.callbacks.foregroundActivity)
        assertTrue(ActivityTracker.callbacks.isForeground)
        // Taking the activity down to destroy must leave exactly one resume/pause pair between
        // foreground=true and foreground=false, an empty activity stack and isInBackground set.
        controller.pause().stop().destroy()

        assertEquals(listOf("foreground=true", "resumed", "paused", "foreground=false"), changes)
        assertTrue(ActivityTracker.isInBackground)
        assertTrue(ActivityTracker.activityStack.isEmpty())
    }

    @Test
    fun initTrackRegistersAndSendsTheStartAndPageEvents() = runBlocking {
        app.registerActivityLifecycleCallbacks(ApiLifecycle.callbacks)
        TrackHelper.initTrack(Activity::class.java, false)
        Robolectric.buildActivity(Activity::class.java).setup()

        // Polls for up to ten seconds, calling TrackReport.report() every 50 ms, because the
        // events do not all reach the server within setup(); the final assertion message lists
        // what was actually sent.
        val end = System.currentTimeMillis() + 10_000
        val wanted = setOf("app/foreground", "app/start", "page/show", "app/ping")
        // Each server event becomes a category/action key, for example app/start, collected into a
        // set, so order and duplicates do not matter.
        fun sent() = TestBackend.server.events.map { it.get("category").asString + "/" + it.get("action").asString }.toSet()
        while (!sent().containsAll(wanted) && System.currentTimeMillis() < end) {
            TrackReport.report()
            Thread.sleep(50)
        }
        assertTrue(sent().toString(), sent().containsAll(wanted))
        // Tracking also leaves a non-empty deviceId in ApiManager.kv.
        assertTrue(ApiManager.kv.decodeString("deviceId")!!.isNotEmpty())
    }
}
