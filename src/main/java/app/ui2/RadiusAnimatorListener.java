/*
 * Animator update listener that copies each float value into the owning RadiusTextView's radius
 * and redraws it.
 */
package app.ui2;

import android.animation.ValueAnimator;

import com.solroto.adsdk.widget.RadiusTextView;

import app.anim.RadiusAnimationCallback;

public final class RadiusAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final RadiusAnimationCallback view;

    public RadiusAnimatorListener(RadiusAnimationCallback view) {

        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (view != null) {
            // The value is cast to Float, so the animator must produce floats (for example
            // ValueAnimator.ofFloat). Likewise, view must be a
            // RadiusTextView.RadiusAnimationHandler, or the cast below throws ClassCastException.
            float radius = (Float) animation.getAnimatedValue();
            {
                ((RadiusTextView.RadiusAnimationHandler) view).owner.radius = radius;
                ((RadiusTextView.RadiusAnimationHandler) view).owner.invalidate();
            }
        }
    }
}
