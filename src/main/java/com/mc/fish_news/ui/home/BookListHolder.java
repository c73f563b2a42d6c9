/*
 * Holds the book list of MetaBean entries as one home list item.
 */
package com.mc.fish_news.ui.home;

import com.mc.fish_news.net.MetaBean;

import java.util.List;

public final class BookListHolder {

    public List<MetaBean> bookList;
}
