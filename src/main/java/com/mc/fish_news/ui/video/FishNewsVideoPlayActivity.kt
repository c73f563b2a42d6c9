/*
 * Plays one video URL received through the "url" intent extra, which defaults to empty if absent.
 * onCreate starts the loading animation and builds a player with listeners, the URL source and a
 * SurfaceView callback; the prepared listener starts playback and hides the loading view. The
 * player is kept in mAliPlayer so the lifecycle methods can pause it in onPause, start it in
 * onResume, and stop and release it in onDestroy. Every player call sits in a try/catch, so a
 * failure only prints a stack trace and the screen stays open.
 */
package com.mc.fish_news.ui.video

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.source.UrlSource
import com.mc.fish_news.databinding.FishNewsActivityVideoPlayBinding
import com.solroto.base.binding.BindingActivity
import com.solroto.base.toolbar.baseToolbar
import com.wuyr.activitymessenger.IntentExtra

class FishNewsVideoPlayActivity : BindingActivity<FishNewsActivityVideoPlayBinding>() {

    private val url: String by IntentExtra("url", "")

    private var mAliPlayer: AliPlayer? = null

    override fun createToolbar(): View = baseToolbar("视频播放")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding.ivLoading.drawable as AnimationDrawable).start()
        tryPlayVideo(url)
    }

    private fun tryPlayVideo(url: String) {
        try {
            // Stored in mAliPlayer first, so onDestroy can still release the player even if a
            // later setup step throws.
            val aliPlayer = AliPlayerFactory.createAliPlayer(this).also { mAliPlayer = it }

            aliPlayer.setOnErrorListener(IPlayer.OnErrorListener { error ->
                error.stopOnError(aliPlayer)
            })

            // Hiding ivLoading here is the only place the loading animation goes away, so it stays
            // visible after an error.
            aliPlayer.setOnPreparedListener(IPlayer.OnPreparedListener {
                aliPlayer.start()
                binding.ivLoading.visibility = View.GONE
            })

            // On completion the player is stopped, not restarted.
            aliPlayer.setOnCompletionListener(IPlayer.OnCompletionListener {
                aliPlayer.stop()
            })

            aliPlayer.setOnInfoListener(IPlayer.OnInfoListener { infoBean ->
                logPlayerInfo(infoBean)
            })

            aliPlayer.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
                override fun onLoadingBegin() {

                }

                override fun onLoadingProgress(percent: Int, netSpeed: Float) {

                }

                override fun onLoadingEnd() {

                }
            })

            aliPlayer.setDataSource(UrlSource().apply {
                uri = url
            })

            val holder = binding.surfaceView.holder
            // Rendering follows the surface's lifetime: the player draws into it once it exists,
            // is told about size changes, and is detached with null when the surface is destroyed.
            holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    aliPlayer.setSurface(holder.surface)
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                    aliPlayer.surfaceChanged()
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    aliPlayer.setSurface(null)
                }
            })

            aliPlayer.setAutoPlay(true)
            // Preparation starts only after the data source and the surface callback are in place.
            aliPlayer.prepare()
            aliPlayer.start()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            mAliPlayer?.pause()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // onResume also runs right after onCreate, so start() is called again on the newly
            // built player.
            mAliPlayer?.start()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stop comes before release; the field is not cleared, so it still refers to the
            // released player afterwards.
            mAliPlayer?.stop()
            mAliPlayer?.release()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun logPlayerInfo(infoBean: InfoBean) {
            infoBean.code
            infoBean.extraMsg
            infoBean.extraValue
        }

        /**
         * Used by the error listener to halt playback on any player error.
         */
        fun ErrorInfo.stopOnError(aliPlayer: AliPlayer) {
            code
            msg
            aliPlayer.stop()
        }
    }
}
