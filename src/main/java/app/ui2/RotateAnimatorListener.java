package app.ui2;

import android.animation.ValueAnimator;

import com.solroto.adsdk.widget.RadiusTextView;

import app.anim.TextAnimationCallback;

/**
 * Copies the animator's float value into the owner's rotation angle and redraws it.
 */
public final class RotateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextAnimationCallback view;

    public RotateAnimatorListener(TextAnimationCallback mTextView) {

        view = mTextView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        TextAnimationCallback mTextView = view;
        if (mTextView != null) {
            // The animator must produce Float values and view must be a TextAnimationHandler, or
            // these casts throw.
            float f = (Float) animation.getAnimatedValue();
            {
                ((RadiusTextView.TextAnimationHandler) mTextView).owner.rotateAngle = f;
                ((RadiusTextView.TextAnimationHandler) mTextView).owner.invalidate();
            }
        }
    }
}
