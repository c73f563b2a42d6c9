/*
 * Shows an exit confirmation dialog that loads an ad into its own container when the dialog is
 * created.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.solroto.adsdk.AdContainerCallback
import com.solroto.adsdk.model.AdType
import com.solroto.adsdk.provider.MadStrategyProvider
import com.who.aiabc.create.R

/**
 * Asks whether to leave the app, with a native ad of the given placement under the question.
 * Confirming finishes the activity; cancelling only closes the dialog.
 */
class ExitDialog(private val activity: Activity, private val adPosId: String) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exit)
        // !! turns a layout lacking one of these ids into a NullPointerException at creation.
        findViewById<View>(R.id.exit_cancel)!!.setOnClickListener { dismiss() }
        findViewById<View>(R.id.exit_confirm)!!.setOnClickListener {
            // Dismissed first so that the dialog's window is gone before its activity finishes.
            dismiss()
            activity.finish()
        }
        val adContainer = findViewById<FrameLayout>(R.id.exit_ad_container)!!
        // The ad loads each time the dialog's onCreate runs, which happens on its first show.
        MadStrategyProvider.load(adPosId, AdType.NATIVE_TEMPLATE, AdContainerCallback(adContainer))
    }
}
