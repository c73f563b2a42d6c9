/*
 * The activity's content is wrapped in a StatefulLayout, and loads are sent to the view model. The
 * last request is kept so that the error view's reload can repeat it. Successful results reach
 * updateUI, and the loading state goes to LoadingStateObserver.
 */
package com.solroto.base.stateful

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ixnovik.vm_action.loadable.DataLoader
import com.ixnovik.vm_action.loadable.LoadRequest
import com.ixnovik.vm_action.stateful.StatefulView
import com.solroto.base.loading.LoadingActivity
import com.solroto.base.vm.LoadingStateObserver

/** An activity that loads one object through its view model, with loading and error views. */
abstract class StatefulActivity<VM : StatefulViewModel<M>, B : ViewBinding, M : Any> :
    LoadingActivity<VM, B>(), StatefulView, DataLoader<M> {

    private lateinit var statefulLayout: StatefulLayout
    /**
     * Null until the first loadData, so a reload tapped before any load does nothing.
     */
    private var lastRequest: LoadRequest? = null

    override fun createContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View =
        StatefulLayout(super.createContentView(layoutInflater, container)) {
            lastRequest?.let { loadData(it) }
        }.also { statefulLayout = it }

    override fun initViewModel() {
        super.initViewModel()
        // Failed results never reach updateUI, while a successful one may still carry null data.
        viewModel.data.observe(this) { if (it.error == null) updateUI(it.data) }
        viewModel.dataLoading.observe(this, LoadingStateObserver(this, 1))
    }

    override fun loadData(loadRequest: LoadRequest) {
        // Stored before the load starts, so a retry repeats this exact request, refresh or not.
        lastRequest = loadRequest
        viewModel.startLoad(loadRequest)
    }

    open fun updateUI(data: M?) {
    }

    override fun showDataLoading() = statefulLayout.showDataLoading()

    override fun showDataView() = statefulLayout.showDataView()

    override fun showErrorView(errMsg: String?) = statefulLayout.showErrorView(errMsg)
}
