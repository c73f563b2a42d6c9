package app.paging;

import com.ixnovik.vm_action.loadable.LoadResult;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Pager whose last-page flag and next index are read from fields instead of being computed.
 */
public final class StubPager<M> implements Pager<M> {
    public boolean hasMore;
    public int currentIndex = 0;
    public int totalCount;

    @Override
    public boolean isLastPage(LoadResult<List<M>> request) {
        // Returns the flag as it is and ignores the result.
        return this.hasMore;
    }

    @Override
    public int nextPageIndex() {
        return this.totalCount;
    }

    @Override
    public int pageIndex() {
        return this.currentIndex;
    }

    @Override
    public int pageSize() {
        // Reports no page size.
        return 0;
    }

    @Override
    public int pageStart() {
        // Page numbering starts at 0.
        return 0;
    }

    @Override
    public void setData(List<? extends M> list) {
        this.currentIndex = 0;
        throw null;
    }

    @Override
    public void setPageData(List<? extends M> list, int i) {
        this.currentIndex = i;
        if (list == null) {
            EmptyList empty = EmptyList.INSTANCE;
        }
        throw null;
    }
}
