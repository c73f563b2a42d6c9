package app.ui2;

import android.animation.ValueAnimator;

import com.solroto.adsdk.widget.RadiusTextView;

import app.anim.TextAnimationCallback;

/**
 * Copies the animator's integer value into the owner's position and redraws it.
 */
public final class PositionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextAnimationCallback view;

    public PositionAnimatorListener(TextAnimationCallback mTextView) {

        view = mTextView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        TextAnimationCallback mTextView = view;
        if (mTextView != null) {
            // The animator must produce Integer values and view must be a TextAnimationHandler, or
            // these casts throw.
            int f = (Integer) animation.getAnimatedValue();
            {
                ((RadiusTextView.TextAnimationHandler) mTextView).owner.position = f;
                ((RadiusTextView.TextAnimationHandler) mTextView).owner.invalidate();
            }
        }
    }
}
