package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Provides animators for showing and hiding a child view. */
public interface AnimatorProvider {

  /**
   * Returns an animator to be played when the specified {@code childView} is shown, or
   * {@code null} if no animation should be played.
   *
   * @param sideSheet the container of the shown element
   * @param childView the shown element
   */
  @Nullable
  Animator createShowAnimator(@NonNull ViewGroup sideSheet, @NonNull View childView);

  /**
   * Returns an animator to be played when the specified {@code childView} is hidden, or
   * {@code null} if no animation should be played.
   *
   * @param sideSheet the container of the hidden element
   * @param childView the hidden element
   */
  @Nullable
  Animator createHideAnimator(@NonNull ViewGroup sideSheet, @NonNull View childView);
}
