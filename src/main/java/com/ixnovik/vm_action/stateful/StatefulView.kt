/*
 * Three view states; errMsg is nullable, so callers may pass null.
 */
package com.ixnovik.vm_action.stateful

interface StatefulView {
    fun showDataLoading()

    fun showDataView()

    fun showErrorView(errMsg: String?)
}
