/*
 * A base view holder for one tab. Subclasses render a TabItem in convert, and binding routes the
 * item's click to the owning TabBar's adapter. tagAdapter must be set, which
 * TabAdapter.onCreateViewHolder does, before binding or isTabSelected.
 */
package com.ixnovik.tabbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class TabHolder : RecyclerView.ViewHolder {
    constructor(itemView: View) : super(itemView)
    constructor(group: ViewGroup?, layoutId: Int) : this(createItemView(group, layoutId))

    lateinit var tagAdapter: TabBar.TabAdapter

    abstract fun convert(tab: TabItem)

    fun isTabSelected(key: String) = tagAdapter.isTabSelected(key)

    fun onBindViewHolder(tab: TabItem) {
        itemView.setOnClickListener { tagAdapter.onClick(tab) }
        convert(tab)
    }

    companion object {
        private fun createItemView(parent: ViewGroup?, layoutId: Int): View {
            val context = parent?.context
            // A null parent fails here with a NullPointerException from the !! operator.
            return LayoutInflater.from(context!!).inflate(layoutId, parent, false)
        }
    }

}
