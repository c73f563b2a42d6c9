/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout {
    public PanelView(Context context) {
        super(context);
    }
}
