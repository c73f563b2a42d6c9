package app.ui2;

import android.animation.ValueAnimator;

import com.solroto.adsdk.widget.RadiusTextView;

import app.anim.RadiusAnimationCallback;

/**
 * Copies the animator's float value into the owner's corner radius and redraws it.
 */
public final class RadiusAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final RadiusAnimationCallback view;

    public RadiusAnimatorListener(RadiusAnimationCallback mTextView) {

        view = mTextView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        RadiusAnimationCallback mTextView = view;
        if (mTextView != null) {
            // The animator must produce Float values and view must be a RadiusAnimationHandler, or
            // these casts throw.
            float f = (Float) animation.getAnimatedValue();
            {
                ((RadiusTextView.RadiusAnimationHandler) mTextView).owner.radius = f;
                ((RadiusTextView.RadiusAnimationHandler) mTextView).owner.invalidate();
            }
        }
    }
}
