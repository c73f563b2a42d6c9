/*
 * Frame that inflates the large video ad layout and builds a GMViewBinder for that same layout, so
 * the SDK can bind a native ad's title, source, description, media, call-to-action button and icon
 * into the view ids it names.
 */
package app.ads.gm;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.who.aiabc.create.R;

public final class LargeVideoAdView extends FrameLayout {
    public final GMViewBinder viewBinder;

    public LargeVideoAdView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        inflate(context, R.layout.gm_ad_large_video, this);

        GMViewBinder build = new GMViewBinder.Builder(R.layout.gm_ad_large_video)
                .titleId(R.id.tv_listitem_ad_title).sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc).mediaViewIdId(R.id.iv_listitem_video)
                .callToActionId(R.id.btn_listitem_creative).iconImageId(R.id.iv_listitem_icon).build();
        // Throws if the builder returned null; the string only labels the failed expression in
        // that error.
        Intrinsics.checkNotNullExpressionValue(build, "Builder(R.layout.gm_ad_l\u2026con)\n            .build()");
        this.viewBinder = build;
    }

    public final GMViewBinder getViewBinder() {
        return this.viewBinder;
    }
}
