/*
 * Starts FishNewsVideoPlayActivity with a url extra and follows the AliPlayer it holds: a playable
 * url must end in the stopped state with the loading view gone, and an empty url must end in the
 * error state with the loading view still visible.
 */
package com.mc.fish_news.ui

import android.app.Application
import android.content.Intent
import android.view.View
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.mc.fish_news.ui.video.FishNewsVideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FishNewsVideoPlayTest {

    private fun play(url: String): Pair<FishNewsVideoPlayActivity, AliPlayer> {
        val intent = Intent(RuntimeEnvironment.getApplication(), FishNewsVideoPlayActivity::class.java)
            .putExtra("url", url)
        val activity = Robolectric.buildActivity(FishNewsVideoPlayActivity::class.java, intent).setup().get()
        // The player sits in the private mAliPlayer field and is read by reflection so its state
        // can be polled.
        val field = FishNewsVideoPlayActivity::class.java.getDeclaredField("mAliPlayer").apply { isAccessible = true }
        return activity to field.get(activity) as AliPlayer
    }

    @Test
    fun aUrlIsPreparedPlayedToCompletionAndStopped() {
        val (activity, player) = play("https://127.0.0.1/video/41.mp4")
        // Playback having run to completion is seen here as the stopped state.
        waitUntil("completion") { player.playerState == IPlayer.stopped }
        assertEquals(View.GONE, activity.binding.ivLoading.visibility)
    }

    @Test
    fun aMissingUrlEndsInTheErrorStateWithTheLoadingViewShown() {
        // An empty string is the missing url; the player must go to error instead of playing.
        val (activity, player) = play("")
        waitUntil("error") { player.playerState == IPlayer.error }
        assertEquals(View.VISIBLE, activity.binding.ivLoading.visibility)
    }
}
