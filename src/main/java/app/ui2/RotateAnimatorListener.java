/*
 * Animator update listener that copies each float value into the owning RadiusTextView's
 * rotateAngle and redraws it.
 */
package app.ui2;

import android.animation.ValueAnimator;

import com.solroto.adsdk.widget.RadiusTextView;

import app.anim.TextAnimationCallback;

public final class RotateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextAnimationCallback view;

    public RotateAnimatorListener(TextAnimationCallback view) {

        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (view != null) {
            // The value is cast to Float, so the animator must produce floats (for example
            // ValueAnimator.ofFloat). Likewise, view must be a
            // RadiusTextView.TextAnimationHandler, or the cast below throws ClassCastException.
            float angle = (Float) animation.getAnimatedValue();
            {
                ((RadiusTextView.TextAnimationHandler) view).owner.rotateAngle = angle;
                ((RadiusTextView.TextAnimationHandler) view).owner.invalidate();
            }
        }
    }
}
