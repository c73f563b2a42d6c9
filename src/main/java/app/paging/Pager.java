/*
 * Paging contract: stores the first page or later pages, and reports the page index, size, start
 * and whether a result ends the data.
 */
package app.paging;

import com.ixnovik.vm_action.loadable.LoadResult;

import java.util.List;

public interface Pager<M> {
    void setData(List<? extends M> list);

    boolean isLastPage(LoadResult<List<M>> result);

    void setPageData(List<? extends M> list, int page);

    int nextPageIndex();

    int pageIndex();

    int pageSize();

    int pageStart();
}
