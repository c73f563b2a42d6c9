/*
 * Keeps loaded pages keyed by page number and flattens them in ascending page order into one list
 * that is pushed to the LceView after every change. setData resets to a single page at pageStart,
 * while setPageData stores or replaces one page and makes it the current one. nextPageIndex
 * repeats the current page while it holds no items, and isLastPage treats a result shorter than
 * the requested page size as the end.
 */
package app.paging;

import android.util.SparseArray;

import com.ixnovik.vm_action.lce.LceView;
import com.ixnovik.vm_action.loadable.LceRequest;
import com.ixnovik.vm_action.loadable.LoadRequest;
import com.ixnovik.vm_action.loadable.LoadResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PagedDataList<M> implements Pager<M> {
    public int currentPage;
    public final int pageSize;
    public final int pageStart;

    public final LceView<M> source;
    /**
     * The same list instance is refilled and handed to the view on every rebuild.
     */
    public final List<M> items = new ArrayList<>();

    /**
     * SparseArray keeps its keys sorted, so items follow page number rather than arrival order.
     */
    public final SparseArray<List<M>> pagesByOffset = new SparseArray<>();

    public PagedDataList(LceView<M> view, int pageSize, int pageStart) {
        this.source = view;
        this.pageSize = pageSize;
        this.pageStart = pageStart;
        this.currentPage = pageStart;
    }

    // Flattens all stored pages in key order into the adapter list
    private final void rebuildItems() {
        this.items.clear();
        SparseArray<List<M>> pages = this.pagesByOffset;
        int i = 0;
        int last = pages.size() - 1;
        if (0 <= last) {
            while (true) {
                int next = i + 1;
                pages.keyAt(i);
                List<M> page = pages.valueAt(i);
                this.items.addAll(page);
                if (i == last) {
                    break;
                } else {
                    i = next;
                }
            }
        }
        this.source.setAdapterData(this.items);
    }

    @Override
    public boolean isLastPage(LoadResult<List<M>> loadableRequest) {
        LoadRequest request = loadableRequest.request;
        Intrinsics.checkNotNull(request);
        List<M> list = loadableRequest.data;
        List<?> data = list != null ? list : EmptyList.INSTANCE;
        // For example, a page size of 20 and 13 returned items give true; a null result counts as
        // 0 items and also gives true.
        return data.size() < ((LceRequest) request).pageSize();
    }

    @Override
    public int nextPageIndex() {
        boolean empty = true;
        // For example, currentPage 3 holding 20 items gives 4, while a missing or empty page 3
        // gives 3 again.
        Collection values = this.pagesByOffset.get(this.currentPage);
        if (values != null && !values.isEmpty()) {
            empty = false;
        }
        if (empty) {
            return this.currentPage;
        }
        return this.currentPage + 1;
    }

    @Override
    public int pageIndex() {
        return this.currentPage;
    }

    @Override
    public int pageSize() {
        return this.pageSize;
    }

    @Override
    public int pageStart() {
        return this.pageStart;
    }

    @Override
    public void setData(List<? extends M> list) {
        this.currentPage = this.pageStart;
        this.pagesByOffset.clear();
        // A null list is stored as an empty page.
        this.pagesByOffset.put(this.pageStart, (List<M>) (list != null ? list : EmptyList.INSTANCE));
        rebuildItems();
    }

    @Override
    public void setPageData(List<? extends M> list, int page) {
        this.currentPage = page;
        SparseArray<List<M>> pages = this.pagesByOffset;
        List<M> pageData = (List<M>) (list != null ? list : EmptyList.INSTANCE);
        // put replaces any page already at this index, so loading the same page again does not
        // duplicate its items.
        pages.put(page, pageData);
        rebuildItems();
    }
}
