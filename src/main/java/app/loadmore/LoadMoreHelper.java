package app.loadmore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import paging.LoadMoreController;

/**
 * Implements LoadMoreController over a BaseQuickAdapter's load-more module. setStateListener
 * installs the callback and turns load-more on, and the callback then reports each page through
 * loadMoreComplete, loadMoreFail or loadMoreEnd.
 */
public final class LoadMoreHelper implements LoadMoreController {
    public BaseQuickAdapter<?, ?> adapter;

    public LoadMoreHelper(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Throws NullPointerException at once for a null adapter.
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final void loadMoreFail() {
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        // Without a load-more view the state change is silently skipped; setEnableLoadMore has no
        // such check.
        if (loadMoreModule.hasLoadMoreView()) {
            loadMoreModule.loadMoreFail();
        }
    }

    @Override
    public final void loadMoreComplete() {
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        if (loadMoreModule.hasLoadMoreView()) {
            loadMoreModule.loadMoreComplete();
        }
    }

    @Override
    public final void loadMoreEnd(boolean gone) {
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        if (loadMoreModule.hasLoadMoreView()) {
            // The gone flag is passed through unchanged to the module.
            loadMoreModule.loadMoreEnd(gone);
        }
    }

    @Override
    public final void setEnableLoadMore(boolean enable) {
        adapter.getLoadMoreModule().setEnableLoadMore(enable);
    }

    @Override
    public final void setStateListener(Function1<? super LoadMoreController, Unit> callback) {
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new LoadMoreCallbackPair(callback, this));
        // Load-more is switched on right after the listener is set, so this one call is enough to
        // start receiving load-more events.
        loadMoreModule.setEnableLoadMore(true);
    }
}
