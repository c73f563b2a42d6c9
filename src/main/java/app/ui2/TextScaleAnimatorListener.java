/*
 * Animator update listener that copies each float value into the owning RadiusTextView's
 * textScaleValue and applies it through setDrawTextSizeScale.
 */
package app.ui2;

import android.animation.ValueAnimator;

import com.solroto.adsdk.widget.RadiusTextView;

import app.anim.TextAnimationCallback;

public final class TextScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextAnimationCallback view;

    public TextScaleAnimatorListener(TextAnimationCallback view) {

        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (view != null) {
            // The value is cast to Float, so the animator must produce floats. view must be a
            // RadiusTextView.TextAnimationHandler, or the cast below throws ClassCastException.
            float scale = (Float) animation.getAnimatedValue();
            {
                ((RadiusTextView.TextAnimationHandler) view).owner.textScaleValue = scale;
                ((RadiusTextView.TextAnimationHandler) view).owner.setDrawTextSizeScale();
            }
        }
    }
}
