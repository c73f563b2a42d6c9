package com.solroto.app.ui.main

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {

    companion object {
        const val TAB_HOME = 1
        const val TAB_WATER = 2
        const val TAB_MINE = 3
        const val TAB_HONG_BAO = 4
        const val TAB_QUESTION = 5
        const val TAB_TASK = 6
        const val TAB_BANK = 7
    }

    /**
     * Both the tab bar items and the pager adapter are built from this list, so its order sets the
     * tab positions.
     */
    val defaultBottomTabs: List<BottomEntity> = emptyList()
}
