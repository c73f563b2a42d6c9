/*
 * Adapts a Kotlin callback to the adapter library's load-more listener, passing the helper so the
 * callback can report each load's outcome.
 */
package app.loadmore;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import paging.LoadMoreController;

public final class LoadMoreCallbackPair implements OnLoadMoreListener {
    public final Function1<? super LoadMoreController, Unit> callback;
    public final LoadMoreHelper listener;

    public LoadMoreCallbackPair(Function1<? super LoadMoreController, Unit> callback, LoadMoreHelper listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void onLoadMore() {
        callback.invoke(listener);
    }
}
