/*
 * Checks that ViewModelSwitchObserver passes each PagingModel to the pager reached through the
 * view's LceDelegate. The pager then reports whether the last page has arrived and which page
 * index comes next. The view and delegate are dynamic proxies that answer only the one getter the
 * chain needs.
 */
package app.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnovik.vm_action.lce.LceDelegate;
import com.ixnovik.vm_action.lce.LceView;
import com.ixnovik.vm_action.lce.PagingModel;
import com.solroto.base.vm.ViewModelSwitchObserver;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class StubPagerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void pagingModelSetsLastPageAndNextIndex() {
        // The one-element array lets the delegate proxy return a pager that is created only after
        // the view it needs exists.
        StubPager<Object>[] pager = new StubPager[1];
        Object delegate = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { LceDelegate.class },
                (p, m, a) -> m.getName().equals("getIPage") ? pager[0] : null);
        LceView<Object> view = (LceView<Object>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { LceView.class },
                (p, m, a) -> m.getName().equals("getLceDelegate") ? delegate : null);
        pager[0] = new StubPager<>(view);
        ViewModelSwitchObserver observer = new ViewModelSwitchObserver(view, 1);

        observer.onChanged(new PagingModel(2, false));
        assertFalse("more pages follow", pager[0].isLastPage(null));
        // After PagingModel(2, false) the pager is not on its last page and the next index is 2;
        // PagingModel(3, true) then marks the last page.
        assertEquals(2, pager[0].nextPageIndex());
        observer.onChanged(new PagingModel(3, true));
        assertTrue(pager[0].isLastPage(null));
    }
}
