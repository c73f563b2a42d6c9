/*
 * An InCenterLayout whose only child is a view inflated from the loading layout resource.
 */
package app.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.who.aiabc.create.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingCenterLayout extends InCenterLayout {
    /**
     * The attribute set is never passed on; super always receives null, and a mask with bit 4 set,
     * for example 4, turns defStyleAttr into 0.
     */
    public LoadingCenterLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Bit 4 of the mask marks a defaulted style attribute
        super(inflateLoading(context), context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    private static View inflateLoading(Context context) {
        // Inflated with no parent, so its layout params are the ones InCenterLayout assigns when
        // adding it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.__vm_data_loading, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.\u2026ata_loading, null, false)");
        return inflate;
    }
}
