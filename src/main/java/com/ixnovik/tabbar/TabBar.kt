/*
 * A RecyclerView that shows its tabs in a single grid row and swaps the displayed fragment when a
 * tab is chosen. register must run first. It stores the holder factory and wraps the
 * FragmentManager, container id and fragment factory in an AppFragmentManager. setTabList then
 * installs the tabs and schedules the default tab. Taps travel from TabHolder through TabAdapter
 * to prepareSwitch, which either reports a reselect or navigates, rebinds all holders and notifies
 * the change listener.
 */
package com.ixnovik.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.recyclerview.R.attr.recyclerViewStyle) : RecyclerView(context, attrs, defStyleAttr) {

    var onTabChangeListener: ((String) -> Unit)? = null
    var onTabReSelectListener: ((String) -> Unit)? = null

    private val tabAdapter = TabAdapter()
    private val tabList = mutableListOf<TabItem>()

    private lateinit var appFragmentManager: AppFragmentManager
    private lateinit var holderCreator: (parent: ViewGroup) -> TabHolder

    /**
     * Returns null when no fragment carries the current tag. It throws if called before register,
     * because appFragmentManager is lateinit.
     */
    fun currentFragment(): Fragment? {
        return appFragmentManager.fragmentManager.findFragmentByTag(appFragmentManager.currentTag)
    }

    fun currentKey() = appFragmentManager.currentTag

    /**
     * Choosing the tab that is already current only fires the reselect listener, so nothing is
     * navigated.
     */
    fun prepareSwitch(key: String) {
        if (currentKey() == key) {
            onTabReSelect(key)
        } else {
            onTabChange(key)
        }
    }

    private fun onTabChange(key: String) {
        appFragmentManager.navigate(key, tabList.map { it.tag })
        // Rebinds every holder so each one queries isTabSelected again after navigate.
        tabAdapter.notifyDataSetChanged()
        onTabChangeListener?.invoke(key)
    }

    private fun onTabReSelect(key: String) {
        onTabReSelectListener?.invoke(key)
    }


    /**
     * Guards setTabList, whose work relies on the lateinit fields set in register.
     */
    private var registered = false

    fun register(
            fm: FragmentManager,
            containerId: Int,
            holderCreator: (parent: ViewGroup) -> TabHolder,
            fragmentCreator: (key: String) -> Fragment
    ) {
        this.holderCreator = holderCreator
        this.appFragmentManager = AppFragmentManager(fm, containerId, fragmentCreator)
        registered = true
    }

    fun setTabList(tabList: List<TabItem>, removeKept: Boolean, defaultTab: String) {
        if (!registered) throw IllegalArgumentException("Must call register() before setTabList")
        // Fragments of dropped tabs are always removed; those of kept tabs only when removeKept is set
        this.tabList.forEach {
            // A tab counts as kept when an equal TabItem is in the new list.
            if (tabList.contains(it)) {
                if (removeKept) {
                    appFragmentManager.removeFragment(it.tag)
                }
            } else {
                appFragmentManager.removeFragment(it.tag)
            }
        }
        this.tabList.clear()
        this.tabList.addAll(tabList)
        // The span count equals the tab count so all tabs share one row. An empty list gives a
        // span count of 0, which GridLayoutManager rejects.
        layoutManager = GridLayoutManager(context, tabList.size)
        adapter = tabAdapter
        tabAdapter.notifyDataSetChanged()
        // Deferred to the view's message queue. If defaultTab is already current, only the
        // reselect listener runs.
        post { prepareSwitch(defaultTab) }
    }

    inner class TabAdapter : RecyclerView.Adapter<TabHolder>() {

        override fun getItemCount(): Int = tabList.size

        fun onClick(tab: TabItem) {
            prepareSwitch(tab.tag)
        }

        fun isTabSelected(key: String) = currentKey() == key

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
            // Each new holder gets a back-reference to this adapter for its click and selection
            // calls.
            return holderCreator.invoke(parent).also {
                it.tagAdapter = this
            }
        }

        override fun onBindViewHolder(holder: TabHolder, position: Int) {
            holder.onBindViewHolder(tabList[position])
        }

    }
}
