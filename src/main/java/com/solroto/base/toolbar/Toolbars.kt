/*
 * Builds the page toolbar through ToolbarsKt.baseToolbar, then lets the caller adjust it through
 * its view binding.
 */
@file:JvmName("BaseToolbars")

package com.solroto.base.toolbar

import android.view.View
import com.solroto.base.base.BaseActivity
import com.solroto.base.databinding.BaseToolbarBinding

/**
 * The page toolbar (__base_toolbar): title, back (finishes through onBackPressed) and divider;
 * [block] then adjusts the binding.
 */
fun BaseActivity.baseToolbar(
    title: String,
    showBack: Boolean = true,
    showDivider: Boolean = false,
    block: BaseToolbarBinding.() -> Unit = {}
): View {
    val root = ToolbarsKt.baseToolbar(this, title, showBack, showDivider, 0)
    // bind fails when the returned view lacks any view that the binding requires.
    BaseToolbarBinding.bind(root).block()
    return root
}
