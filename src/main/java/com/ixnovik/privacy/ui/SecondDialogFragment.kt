/*
 * Dialog that shows the message passed in its arguments under contentMsg and offers agree and
 * disagree buttons; each button first dismisses the dialog and then runs the matching callback set
 * by the caller.
 */
package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import com.solroto.base.binding.BindingDialogFragment
import com.ixnovik.privacy.databinding.PrivacyDialogProtocolSorryBinding
import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener

class SecondDialogFragment : BindingDialogFragment<PrivacyDialogProtocolSorryBinding>() {
    /**
     * Plain fields, so they are not restored when the system recreates the fragment and must be
     * set again by the caller.
     */
    var mOnAgree: (() -> Unit)? = null
    var mOnDisagree: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was shown without arguments; a missing
        // contentMsg key falls back to blank text.
        val contentMsg = requireArguments().getString("contentMsg") ?: ""
        binding.dialogContent.text = contentMsg
        binding.yes.setThrottledClickListener {
            dismissAllowingStateLoss()
            mOnAgree?.invoke()
        }

        binding.no.setThrottledClickListener {
            dismissAllowingStateLoss()
            mOnDisagree?.invoke()
        }
    }

    /**
     * Returns true so the base dialog treats back presses as intercepted by this dialog.
     */
    override fun interceptBack(): Boolean {
        return true
    }
}
