/*
 * Home screen that shows mixed sections in one RecyclerView. The adapter maps each holder type to
 * its binder, and items are spaced by transparent 16dp dividers. Once the view exists, it disables
 * nested scrolling and ties pull-to-refresh to the list's scroll position. It then starts the
 * first load with the paging values.
 */
package com.mc.fish_news.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ad.AppUtils;

import com.mc.fish_news.databinding.FishNewsFragmentHomeBinding;
import com.solroto.base.lce.LceFragment;
import com.ixnovik.adapter.AppAdapter;
import com.ixnovik.vm_action.loadable.DefaultLceRequest;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public final class FishNewsHomeFragment extends LceFragment<FishNewsHomeVM, FishNewsFragmentHomeBinding> {
	@Override
	public void onAppAdapterCreated(AppAdapter adapter) {
		// Each holder class maps to the binder that draws it, so a new section type needs its own
		// registration here.
		adapter.addItemBinder(HomeCarouselHolder.class, new FishNewsHomeBannerBinder(), null);
		adapter.addItemBinder(BookListHolder.class, new FishNewsHomeSkillBinder(), null);
		adapter.addItemBinder(HomeVideoListHolder.class, new FishNewsHomeVideoBinder(), null);
		adapter.addItemBinder(SkillSeasonFilter.class, new FishNewsHomeSeasonBinder(), null);
		adapter.addItemBinder(HomeBaitListHolder.class, new FishNewsHomeBaitBinder(), null);
		adapter.addItemBinder(ContentListHolder.class, new FishNewsHomeMathBinder(), null);
	}
	
	@Override
	public RecyclerView.ItemDecoration onCreateItemDecoration(Context context)
	{
		HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
		// A transparent divider acts as a 16dp vertical gap between sections.
		builder.size(AppUtils.dpToPx(16));
		builder.color(Color.TRANSPARENT);
		return new HorizontalDividerItemDecoration(builder);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Lets the list hand its scrolling to an enclosing scrolling parent rather than scroll
		// itself.
		getBinding().rv.setNestedScrollingEnabled(false);
		
		// Only allow pull-to-refresh while the list is scrolled to its top.
		final class TopScrollListener extends RecyclerView.OnScrollListener {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				
				// Example: after scrolling the first visible child's top is -20, so refresh is
				// disabled; back at the top it is 0 and refresh is enabled again, as it also is
				// for an empty list.
				FishNewsHomeFragment.this.getStatefulDelegate().refreshView()
				.setRefreshEnabled(recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0);
			}
		}
		
		getBinding().rv.addOnScrollListener(new TopScrollListener());
		// Started after the scroll listener is added, using the fragment's pageIndex, pageSize and
		// pageStart values.
		loadData(new DefaultLceRequest(pageIndex(), pageSize(), pageStart()));
	}
	
	@Override
	public RecyclerView requireRecyclerView()
	{
		return getBinding().rv;
	}
}
