/*
 * Maps a shape's corner sizes to fractions of one fixed rectangle's height, for use as a
 * ShapeAppearanceModel corner transform.
 */
package app.ui;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Converts corner sizes into sizes relative to the height of the given bounds. */
public final class ScaledCornerSize implements ShapeAppearanceModel.CornerSizeUnaryOperator {
  public final RectF bounds;

  public ScaledCornerSize(RectF bounds) {
    this.bounds = bounds;
  }

  @NonNull
  @Override
  public CornerSize apply(@NonNull CornerSize cornerSize) {
    if (cornerSize instanceof RelativeCornerSize) {
      return cornerSize;
    }
    // Absolute sizes become fractions of the height: a 16 px corner on bounds 64 px tall becomes
    // 0.25. Relative sizes return unchanged above.
    float newCornerSize = cornerSize.getCornerSize(bounds) / bounds.height();
    return new RelativeCornerSize(newCornerSize);
  }
}
