/*
 * Before each draw, sets the translationY of an InCenterLayout's child so that it sits centered
 * under the layout's current InCenter mode. It reads the mode, the child and the shared
 * CenterState from the layout, so a mode change takes effect on the next frame. It does nothing
 * while the layout is detached or not VISIBLE, and it always lets the draw go ahead.
 */
package app.center.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.ixnovik.vm_action.center_view.InCenter;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CenterPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final InCenterLayout owner;

    public CenterPreDrawListener(InCenterLayout owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        InCenterLayout layout = this.owner;
        Intrinsics.checkNotNullParameter(layout, "this$0");
        CenterState state = layout.centerState;
        Objects.requireNonNull(state);
        // When skipped, the child keeps whatever translation it had from the last frame.
        if (layout.isAttachedToWindow() && layout.getVisibility() == View.VISIBLE) {
            InCenter inCenter = layout.getInCenter();
            View child = layout.getChild();
            float offset;
            switch (inCenter) {
                case CENTER_IN_PARENT:
                    // Centers within the layout's own height, for example (1000 - 200) / 2 = 400.
                    offset = (layout.getHeight() - child.getHeight()) / 2.0f;
                    break;
                case CENTER_IN_VISION: {
                    // The visible-area offset is computed once and reused afterwards
                    if (state.cachedOffset == null) {
                        state.cachedOffset = state.computeOffset(layout, child);
                    }
                    Float cached = state.cachedOffset;
                    Intrinsics.checkNotNull(cached);
                    offset = cached;
                    break;
                }
                case CENTER_IN_SCROLL:
                    // Recomputed on every frame because the visible rectangle changes as the
                    // layout scrolls.
                    offset = state.computeOffset(layout, child);
                    break;
                case CENTER_IN_SCREEN: {
                    // location[1] is the layout's top edge in screen coordinates; subtracting it
                    // converts a screen-centered position into the layout's own coordinates.
                    layout.getLocationOnScreen(state.location);
                    Context context = state.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    WindowManager windowManager = ContextCompat.getSystemService(context, WindowManager.class);
                    // Without a window manager or display the metrics keep heightPixels at 0,
                    // which makes the offset negative.
                    if (windowManager != null) {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        if (defaultDisplay != null) {
                            defaultDisplay.getRealMetrics(displayMetrics);
                        }
                    }
                    // For example, a 2000 px screen, a 200 px child and a layout top at 300 give
                    // (2000 - 200) / 2 - 300 = 600.
                    offset = (displayMetrics.heightPixels - child.getHeight()) / 2.0f - state.location[1];
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            child.setTranslationY(offset);
        }
        // Returning true lets the current draw pass continue.
        return true;
    }
}
