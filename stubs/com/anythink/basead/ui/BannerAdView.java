/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    public BannerAdView(Context context) {
        super(context);
    }
}
