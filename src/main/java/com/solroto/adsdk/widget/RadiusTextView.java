/*
 * When radius is positive, draw clips the whole view, background included, to a rounded rectangle.
 * onDraw then shifts the text down by position pixels and rotates it about the centre before
 * TextView draws it. setDrawTextSizeScale multiplies the size captured at construction, so
 * repeated calls do not compound. The public fields are only read at the next draw. The two
 * handlers just hold the view for the animation callbacks.
 */
package com.solroto.adsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import app.anim.RadiusAnimationCallback;
import app.anim.TextAnimationCallback;

/**
 * A TextView clipped to rounded corners whose text can be shifted down by {@link #position},
 * rotated by {@link #rotateAngle} and scaled by {@link #textScaleValue}; animators drive these
 * through the two handlers.
 */
public class RadiusTextView extends TextView {
    /**
     * Corner radius in pixels; 0 or less draws without clipping.
     */
    public float radius;
    /**
     * Vertical text offset in pixels, applied before the rotation.
     */
    public int position;
    /**
     * Rotation in degrees, clockwise for positive values.
     */
    public float rotateAngle;
    public float textScaleValue = 1f;
    public final TextAnimationHandler textAnimationHandler = new TextAnimationHandler(this);
    public final RadiusAnimationHandler radiusAnimationHandler = new RadiusAnimationHandler(this);
    /**
     * The text size in pixels at construction. Example: 40px with textScaleValue 1.5 sets 60px.
     */
    private final float baseTextSize;
    /**
     * Path and bounds are reused across frames so that draw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseTextSize = getTextSize();
    }

    /** Applies {@link #textScaleValue} to the text size the view was created with. */
    public void setDrawTextSizeScale() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * textScaleValue);
    }

    @Override
    public void draw(Canvas canvas) {
        if (radius > 0) {
            // Bounds follow the current size on each draw, so the clip still fits after a resize.
            bounds.set(0, 0, getWidth(), getHeight());
            clip.reset();
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            // save and restore keep the clip from leaking into whatever the parent draws next.
            canvas.save();
            canvas.clipPath(clip);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The rotation pivot is given after the translation, so it sits position pixels below the
        // view's centre.
        canvas.translate(0, position);
        canvas.rotate(rotateAngle, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    public static final class TextAnimationHandler implements TextAnimationCallback {
        public final RadiusTextView owner;

        public TextAnimationHandler(RadiusTextView owner) {
            this.owner = owner;
        }
    }

    public static final class RadiusAnimationHandler implements RadiusAnimationCallback {
        public final RadiusTextView owner;

        public RadiusAnimationHandler(RadiusTextView owner) {
            this.owner = owner;
        }
    }
}
