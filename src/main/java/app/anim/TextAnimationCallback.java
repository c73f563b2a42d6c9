package app.anim;

/** A view whose drawn text can be animated (position, rotation, scale). */
public interface TextAnimationCallback {
}
