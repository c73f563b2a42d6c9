// Stand-in for SmartRefreshLayout's header interface: the view shown while refreshing.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
