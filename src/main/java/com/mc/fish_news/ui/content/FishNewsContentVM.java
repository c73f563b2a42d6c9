/*
 * Loads one content item by id through FishNewsContentDataRepo, giving a FishNewsContentHolder as
 * stateful view-model state.
 */
package com.mc.fish_news.ui.content;

import com.solroto.base.stateful.StatefulViewModel;
import com.ixnovik.vm_action.loadable.LoadRequest;

import kotlin.coroutines.Continuation;

public final class FishNewsContentVM extends StatefulViewModel<FishNewsContentHolder> {
	private int id;
	
	public final int getId()
	{
		return id;
	}
	
	public final void setId(int id)
	{
		this.id = id;
	}
	
	@Override
	public Object loadData(LoadRequest request, Continuation<? super FishNewsContentHolder> continuation)
	{
		// The request is ignored; id must be set before loading or the default 0 is used.
		return FishNewsContentDataRepo.INSTANCE.loadData(getId(), continuation);
	}
}
