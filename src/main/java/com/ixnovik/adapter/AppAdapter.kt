package com.ixnovik.adapter

import app.adapter.AdapterHost
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/** The list adapter of a page: binders by item class, and the page that hosts it. */
class AppAdapter(val pageInterface: AdapterHost) : BaseBinderAdapter(), LoadMoreModule
