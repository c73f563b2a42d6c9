/*
 * Holds a public target view and leaves the context to subclasses.
 */
package imageloader;

import android.content.Context;
import android.view.View;

/** Loads images into its target view. */
public abstract class ImageLoader {
    public View target;

    public abstract Context getContext();
}
