/*
 * Handles the button of the ad SDK's app reminder dialog. Whichever button was pressed, it shows
 * the exit dialog unless the activity is already finishing.
 */
package com.solroto.adsdk

import android.app.Activity
import com.qq.e.comm.managers.GDTAppDialogClickListener
import com.who.aiabc.create.R
import dialog.ExitDialog

/** After the ad SDK's open/install reminder is answered, the exit flow goes on to the exit dialog. */
class AppDialogClickListener(private val activity: Activity) : GDTAppDialogClickListener {
    override fun onButtonClick(button: Int) {
        // A dialog shown on a finishing activity can fail with a bad window token, so the
        // activity's state is checked first.
        if (!activity.isFinishing) {
            ExitDialog(activity, activity.getString(R.string.ad_app_back)).show()
        }
    }
}
