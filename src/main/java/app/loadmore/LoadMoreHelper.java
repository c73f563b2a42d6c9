package app.loadmore;

import runtime.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import function.Callback;

import listmodule.LoadMoreModule;

import paging.LoadMoreController;

/**
 * Drives the adapter's load-more footer; every status change is skipped when no load-more view
 * exists.
 */
public final class LoadMoreHelper implements LoadMoreController {
    public BaseQuickAdapter<?, ?> adapter;

    public LoadMoreHelper(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final void loadMoreFail() {
        LoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        if (loadMoreModule.hasLoadMoreView()) {
            // Status is set before notifying so that the rebound footer shows Fail.
            loadMoreModule.loadMoreStatus = LoadMoreStatus.Fail;
            loadMoreModule.baseQuickAdapter.notifyItemChanged(loadMoreModule.getLoadMoreViewPosition());
        }
    }

    @Override
    public final void loadMoreComplete() {
        LoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        if (loadMoreModule.hasLoadMoreView()) {
            loadMoreModule.loadMoreStatus = LoadMoreStatus.Complete;
            loadMoreModule.baseQuickAdapter.notifyItemChanged(loadMoreModule.getLoadMoreViewPosition());
            // Runs only after the footer has been marked Complete and refreshed.
            loadMoreModule.afterLoadComplete();
        }
    }

    @Override
    public final void loadMoreEnd(boolean z) {
        LoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        if (loadMoreModule.hasLoadMoreView()) {
            // True removes the footer item; false keeps it and redraws it in the End state.
            loadMoreModule.loadEndGone = z;
            loadMoreModule.loadMoreStatus = LoadMoreStatus.End;
            if (z) {
                loadMoreModule.baseQuickAdapter.notifyItemRemoved(loadMoreModule.getLoadMoreViewPosition());
            } else {
                loadMoreModule.baseQuickAdapter.notifyItemChanged(loadMoreModule.getLoadMoreViewPosition());
            }
        }
    }

    @Override
    public final void setEnableLoadMore(boolean z) {
        adapter.getLoadMoreModule().setEnableLoadMore(z);
    }

    @Override
    public final void setStateListener(Callback<? super LoadMoreController, kotlin.OooOo_2> callback) {
        LoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        // Replaces any earlier listener, and registering also turns load more on.
        loadMoreModule.loadMoreListener = new LoadMoreCallbackPair(callback, this);
        loadMoreModule.setEnableLoadMore(true);
    }
}
