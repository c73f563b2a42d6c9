/*
 * Holds one layout's scratch rectangle and location buffer and the cached visible-area offset, and
 * computes the offset that centers a child inside the layout's globally visible rectangle.
 */
package app.center.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public final class CenterState {
    public final Context context;
    public Float cachedOffset = null;
    public final Rect visibleRect = new Rect();
    public final int[] location = new int[2];

    public CenterState(Context context) {
        this.context = context;
    }

    /**
     * For example, a visible height of 800 and a child of 200 give 300; when the visible height is
     * not larger than the child, the result is 0 and the child stays at the top.
     */
    public final float computeOffset(InCenterLayout layout, View child) {
        layout.getGlobalVisibleRect(visibleRect);
        int stateFromVisi = visibleRect.height();
        if (stateFromVisi > child.getHeight()) {
            return (stateFromVisi - child.getHeight()) / 2.0f;
        }
        return 0.0f;
    }
}
