/*
 * Shows and removes one loading fragment on a FragmentManager, finding it by the fixed tag
 * "FragmentActionLoading". show adds a new fragment into the given container with the chosen
 * layout, or shows the tagged one if it already exists, and hide removes it. The layout id travels
 * through the arguments bundle and is inflated in onCreateView. Commits allow state loss, so they
 * can run after the host has saved its state.
 */
package com.ixnovik.vm_action.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.who.aiabc.create.R

class FragmentActionLoading : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if no arguments were set; show always supplies layoutId.
        return inflater.inflate(requireArguments().getInt("layoutId"), container, false)
    }

    companion object {
        /**
         * 在 layoutRoot 中显示 loading fragment，已存在时直接显示
         */
        @JvmStatic
        @JvmOverloads
        fun show(fm: FragmentManager, layoutRoot: Int, layoutId: Int = R.layout.__vm_action_loading) {
            val exitFragment = fm.findFragmentByTag("FragmentActionLoading")
            // An existing fragment keeps the layout it was created with, so layoutRoot and
            // layoutId are ignored on this path.
            if (exitFragment != null) {
                fm.beginTransaction()
                    .show(exitFragment)
                    .commitAllowingStateLoss()
            } else {
                val new = FragmentActionLoading()
                new.arguments = bundleOf(
                    "layoutId" to layoutId,
                )
                // The tag here must match the lookup strings in show and hide, or later calls will
                // not find this fragment.
                fm.beginTransaction()
                    .add(layoutRoot, new, "FragmentActionLoading")
                    .show(new)
                    .commitAllowingStateLoss()
            }
        }

        @JvmStatic
        fun hide(fm: FragmentManager) {
            val exitFragment = fm.findFragmentByTag("FragmentActionLoading")
            if (exitFragment != null) {
                // Removed rather than hidden, so the next show builds a fresh fragment.
                fm.beginTransaction()
                    .remove(exitFragment)
                    .commitAllowingStateLoss()
            }
        }
    }
}
