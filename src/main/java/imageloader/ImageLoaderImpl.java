/*
 * Returns the context given at construction, which is held for the loader's whole life.
 */
package imageloader;

import android.content.Context;

public class ImageLoaderImpl extends ImageLoader {
    private final Context context;

    public ImageLoaderImpl(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
