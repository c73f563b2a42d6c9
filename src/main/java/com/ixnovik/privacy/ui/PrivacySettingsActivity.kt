/*
 * Hosts PrivacySettingsFragment in R.id.container below a toolbar titled "设置", whose back button
 * calls onBackPressed. The optional extras isBlack and bgColor restyle the toolbar for a dark
 * look.
 */
package com.ixnovik.privacy.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import app.activity.ActivityViewCallback

import com.solroto.base.binding.BindingActivity
import com.solroto.base.toolbar.baseToolbar
import com.who.aiabc.create.R
import com.ixnovik.privacy.databinding.PrivacyActivitySettingsBinding

import com.wuyr.activitymessenger.IntentExtra

class PrivacySettingsActivity : BindingActivity<PrivacyActivitySettingsBinding>(){
    private val  isBlack by IntentExtra<Boolean?>("isBlack", null)
    private val  bgColor by IntentExtra<Int?>("bgColor", null)
    override fun attachStyle(): ActivityViewCallback {
        return ActivityViewCallback.Defaults.OVERLAY
    }

    override fun createToolbar(): View {
        return baseToolbar(""){
            title.text="设置"
            back.isVisible=true
            // Only an explicit true turns the icon and title white, while null or false keeps the
            // defaults. bgColor is read only inside this branch, so it is ignored unless isBlack
            // is true.
            if(isBlack==true){
                back.setColorFilter(Color.WHITE)
                title.setTextColor(Color.WHITE)
                if(bgColor!=null){
                    // The !! is needed because Kotlin cannot smart-cast a delegated property after
                    // the null check.
                    root.setBackgroundColor(bgColor!!)
                }
            }
            back.setOnClickListener {
                onBackPressed()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, replace swaps the restored fragment for a fresh one, and
        // commitAllowingStateLoss avoids an exception if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PrivacySettingsFragment())
            .commitAllowingStateLoss()
    }

}
