/*
 * Extensions on the BaseView marker find the hosting activity and start activities from it. This
 * gives activities and fragments one shared way to open screens.
 */
package com.solroto.base.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * A page: an activity, a fragment or a dialog fragment of the base layer.
 */
interface BaseView

/**
 * Null for a fragment that is not attached and for any other BaseView. In those cases the start
 * calls below do nothing.
 */
val BaseView.activity: Activity?
    get() = when (this) {
        is Activity -> this
        is Fragment -> getActivity()
        else -> null
    }

fun BaseView.startActivity(intent: Intent, options: Bundle? = null) {
    activity?.startActivity(intent, options)
}

inline fun <reified T : Activity> BaseView.start(extras: Bundle? = null) {
    val host = activity ?: return
    val intent = Intent(host, T::class.java)
    if (extras != null) intent.putExtras(extras)
    startActivity(intent, null)
}

inline fun <reified T : Activity> BaseView.openActivity(vararg extras: Pair<String, Any?>) {
    // bundleOf throws IllegalArgumentException for a value type that a Bundle cannot hold.
    start<T>(bundleOf(*extras))
}

fun activityFragmentManager(activity: FragmentActivity): FragmentManager = activity.supportFragmentManager

fun pagerFragmentManager(fragment: Fragment): FragmentManager = fragment.childFragmentManager
