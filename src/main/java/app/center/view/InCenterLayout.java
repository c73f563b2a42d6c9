/*
 * Base RelativeLayout that holds a single child pinned to its top and moves it vertically with
 * translationY. The placement rule comes from inCenter, which starts as CENTER_IN_PARENT and can
 * be changed with setInCenter. A CenterPreDrawListener registered on attach and removed on detach
 * does the positioning through the shared centerState.
 */
package app.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnovik.vm_action.center_view.InCenter;

import kotlin.jvm.internal.Intrinsics;

public abstract class InCenterLayout extends RelativeLayout {
    public final CenterState centerState;

    public final View child;

    /**
     * Read by the listener on each frame, so changing it repositions the child at the next draw.
     */
    public InCenter inCenter;

    public final CenterPreDrawListener preDrawListener;

    public InCenterLayout(View view, Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.child = view;
        this.inCenter = InCenter.CENTER_IN_PARENT;
        this.centerState = new CenterState(context);
        // The child wraps its content and is pinned to the parent top and centered
        // horizontally. Vertical placement comes only from translationY.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(view, layoutParams);
        this.preDrawListener = new CenterPreDrawListener(this);
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recomputes the child's vertical offset before every draw of the window it is attached to.
        getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        // Unregistering here stops the view tree observer from calling into a layout that is no
        // longer attached.
        getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        super.onDetachedFromWindow();
    }

    public final View getChild() {
        return this.child;
    }

    public final InCenter getInCenter() {
        return this.inCenter;
    }

    @Override // android.view.View
    public boolean isFocused() {
        // Always reports not focused, whatever the real focus state is.
        return false;
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the full size from both specs whatever their mode; an AT_MOST 1080 x 1920 spec
        // yields 1080 x 1920, so CENTER_IN_PARENT centers within all the space offered, and an
        // UNSPECIFIED spec may give 0.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }

    public final void setInCenter(InCenter inCenter) {
        Intrinsics.checkNotNullParameter(inCenter, "<set-?>");
        this.inCenter = inCenter;
    }
}
