/*
 * A Pager that appends every page to one list without recording which page the items came from.
 * Its last-page and next-page answers come only from the loadMoreEnd and nextPage fields, which
 * are set from outside, while pageSize and pageStart are always 0.
 */
package app.paging;

import com.ixnovik.vm_action.lce.LceView;
import com.ixnovik.vm_action.loadable.LoadResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class StubPager<M> implements Pager<M> {
    public boolean loadMoreEnd;
    public int currentIndex = 0;
    public int nextPage;

    public final LceView<M> source;
    public final List<M> items = new ArrayList<>();

    public StubPager(LceView<M> source) {
        this.source = source;
    }

    @Override
    public boolean isLastPage(LoadResult<List<M>> request) {
        // Ignores the result and returns the loadMoreEnd flag.
        return this.loadMoreEnd;
    }

    @Override
    public int nextPageIndex() {
        return this.nextPage;
    }

    @Override
    public int pageIndex() {
        return this.currentIndex;
    }

    @Override
    public int pageSize() {
        return 0;
    }

    @Override
    public int pageStart() {
        return 0;
    }

    @Override
    public void setData(List<? extends M> list) {
        // Resets the index to 0 and replaces all items; a null list leaves the view with an empty
        // list.
        this.currentIndex = 0;
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        source.setAdapterData(items);
    }

    @Override
    public void setPageData(List<? extends M> list, int page) {
        this.currentIndex = page;
        // Appends without checking the page number, so loading the same page twice duplicates its
        // items.
        items.addAll(list != null ? list : EmptyList.INSTANCE);
        source.setAdapterData(items);
    }
}
