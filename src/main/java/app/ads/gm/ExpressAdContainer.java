/*
 * Frame that inflates the express ad layout into itself; GmNativeExpressAdListener later finds the
 * view with id iv_listitem_express inside it and adds the rendered ad there.
 */
package app.ads.gm;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.who.aiabc.create.R;

public final class ExpressAdContainer extends FrameLayout {
    public ExpressAdContainer(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        inflate(context, R.layout.gm_ad_express, this);
    }
}
