package com.solroto.base.vm;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.ixnovik.vm_action.lce.LceView;
import com.ixnovik.vm_action.lce.PagingModel;

import app.paging.Pager;
import app.paging.StubPager;

/**
 * Observer shared by two callbacks: type 0 hands the value to a VMFragment callback,
 * any other type copies a PagingModel into the page of an LceView.
 */
public final class ViewModelSwitchObserver implements Observer<Object> {

	public final int type;
	public final Object target;

	public ViewModelSwitchObserver(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onChanged(Object dataModel) {
		// Type 0 requires target to be a Function1; any other type needs an LceView target and
		// PagingModel values, or the casts throw.
		switch (type) {
			case 0:
				VMFragment.invokeCallback((Function1) target, dataModel);
				return;
			default: {
				LceView lceView = (LceView) target;
				PagingModel pagingModel = (PagingModel) dataModel;
				Intrinsics.checkNotNullParameter(lceView, "$lceView");
				Pager pager = lceView.getLceDelegate().getIPage();
				// Only a StubPager can take nextPage and loadMoreEnd; any other page throws
				// rather than being skipped.
				if (!(pager instanceof StubPager)) {
					throw new IllegalArgumentException("can not update pagingModel because iPage is not a NotFixedSizePage");
				}
				StubPager resolverPage = (StubPager) pager;
				resolverPage.nextPage = pagingModel.getNextPage();
				resolverPage.loadMoreEnd = pagingModel.isLoadMoreEnd();
				return;
			}
		}
	}
}
