/*
 * Animator update listener that copies each int value into the owning RadiusTextView's position
 * and redraws it.
 */
package app.ui2;

import android.animation.ValueAnimator;

import com.solroto.adsdk.widget.RadiusTextView;

import app.anim.TextAnimationCallback;

public final class PositionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextAnimationCallback view;

    public PositionAnimatorListener(TextAnimationCallback view) {

        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (view != null) {
            // The value is cast to Integer, so the animator must produce ints (for example
            // ValueAnimator.ofInt). Likewise, view must be a RadiusTextView.TextAnimationHandler,
            // or the cast below throws ClassCastException.
            int position = (Integer) animation.getAnimatedValue();
            {
                ((RadiusTextView.TextAnimationHandler) view).owner.position = position;
                ((RadiusTextView.TextAnimationHandler) view).owner.invalidate();
            }
        }
    }
}
