package app.ui;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import app.shape.CornerSize;
import app.shape.RelativeCornerSize;

import com.google.android.material.shape.OooO00o_2;

/** Converts corner sizes into sizes relative to the height of the given bounds. */
public final class ScaledCornerSize implements OooO00o_2.OooO0OO_2 {
  public final RectF bounds;

  public ScaledCornerSize(RectF bounds) {
    this.bounds = bounds;
  }

  @NonNull
  @Override
  public CornerSize OooO00o(@NonNull CornerSize cornerSize) {
    // Relative sizes already scale with the bounds, so they are returned unchanged.
    if (cornerSize instanceof RelativeCornerSize) {
      return cornerSize;
    }
    // An absolute size becomes a fraction of the height: an 8 px corner on 32 px tall bounds gives
    // 0.25.
    float newCornerSize = cornerSize.getCornerSize(bounds) / bounds.height();
    return new RelativeCornerSize(newCornerSize);
  }
}
