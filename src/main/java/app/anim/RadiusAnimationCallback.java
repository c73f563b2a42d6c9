package app.anim;

/** A view whose corner radius can be animated. */
public interface RadiusAnimationCallback {
}
