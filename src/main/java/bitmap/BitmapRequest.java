package bitmap;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

/** One image load: start() fetches url into the referenced view through Glide. */
public class BitmapRequest {
    public String url;
    public WeakReference<ImageView> viewRef;
    public boolean fade;
    public boolean cache;
    public int placeholder;
    public int error;
    public Object callback;
    public int width;
    public float ratio;
    public float maxRatio;
    public int rotate;
    public int sample;
    public Object transform;

    public void start(Context context) {
        ImageView view = viewRef.get();
        // The view may be gone by now; then nothing is loaded.
        if (view != null) {
            Glide.with(context).load(url).into(view);
        }
    }
}
