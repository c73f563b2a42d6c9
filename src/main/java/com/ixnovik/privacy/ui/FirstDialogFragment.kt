/*
 * Shows a consent dialog whose body text comes from the "contentMsg" argument and turns the 《隐私政策》
 * and 《用户协议》 phrases in it into links. Each link opens PrivacyWebViewActivity with a title and a
 * URL string resource. The host assigns mOnAgree and mOnDisagree before showing the dialog. Either
 * button dismisses the dialog first and then calls its callback.
 */
package com.ixnovik.privacy.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solroto.base.binding.BindingDialogFragment
import com.who.aiabc.create.R
import com.ixnovik.privacy.databinding.PrivacyDialogUserProtocolBinding

import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener

import span.setClickSpan
import span.setSpanText

class FirstDialogFragment : BindingDialogFragment<PrivacyDialogUserProtocolBinding>() {

    /**
     * These are optional host callbacks: if one is left null, its button only dismisses the
     * dialog.
     */
    var mOnAgree: (() -> Unit)? = null
    var mOnDisagree: (() -> Unit)? = null

    override fun interceptBack(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, and a missing
        // "contentMsg" key falls back to an empty string, which leaves the body blank.
        val contentMsg = requireArguments().getString("contentMsg") ?: ""
        val appName = requireContext().getString(R.string.app_name)
        binding.tvTitle.text = "欢迎您使用$appName"
        renderingContent(requireContext(), binding.tvContent, contentMsg)
        binding.yes.setThrottledClickListener {
            // The dialog is dismissed before the callback runs, and state loss is allowed, so
            // dismissing does not throw after the host's state has been saved.
            dismissAllowingStateLoss()
            mOnAgree?.invoke()
        }
        binding.no.setThrottledClickListener {
            dismissAllowingStateLoss()
            mOnDisagree?.invoke()
        }
    }

    fun renderingContent(context: Context, tvContent: TextView, contentMsg: String) {
        val color = ContextCompat.getColor(context, R.color.main_color)
        val span = SpannableString.valueOf(contentMsg)
        // Each phrase is linked in its own try block, so a failure on the first phrase still lets
        // the second be linked and the text be set.
        try {
            span.setClickSpan("《隐私政策》", color, false) {
                Intent(context, PrivacyWebViewActivity::class.java).apply {
                    putExtra("title", "隐私政策")
                    putExtra("url", context.getString(R.string.PRIVACY))
                    context.startActivity(this)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            span.setClickSpan("《用户协议》", color, false) {
                Intent(context, PrivacyWebViewActivity::class.java).apply {
                    putExtra("title", "用户协议")
                    putExtra("url", context.getString(R.string.USER))
                    context.startActivity(this)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        tvContent.setSpanText(span)
    }
}
