/*
 * Mutable holder for one MetaBean, the state type FishNewsContentVM loads.
 */
package com.mc.fish_news.ui.content;

import com.mc.fish_news.net.MetaBean;

public final class FishNewsContentHolder
{
	public MetaBean content;
}
