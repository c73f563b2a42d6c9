/*
 * Checks that NativeAdRenderer can render ad after ad into one reused view, each time showing only
 * the current ad's parts. The ad helper builds ads that differ only in being express, having a
 * media view and having a main image. renderAdView is then called on the same view and the
 * visibility of card, express_layout and the image area is read back.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import app.ui2.AppContextHolder;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.who.aiabc.create.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdRendererTest {
    /** A placeholder ad that is express or not, with or without media view and main image. */
    static CustomNativeAd ad(boolean express, boolean media, String image) {
        return new CustomNativeAd("p") {
            @Override public boolean isNativeExpress() { return express; }
            @Override public String getMainImageUrl() { return image; }
            // When media is false, getAdMediaView gives null, so the renderer has no media view
            // for this ad.
            @Override public View getAdMediaView(Object... args) { return media ? super.getAdMediaView(args) : null; }
        };
    }

    @Test
    public void reusedViewShowsOnlyTheCurrentAd() {
        // The static app context is set before the renderer and views are created, so code reading
        // AppContextHolder sees the test application.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdRenderer renderer = new NativeAdRenderer(activity, 1);
        View view = renderer.createView(activity, 0);
        ViewGroup express = view.findViewById(R.id.express_layout);
        View image = view.findViewById(R.id.native_ad_content_image_area);

        renderer.renderAdView(view, ad(true, true, ""));
        renderer.renderAdView(view, ad(true, true, ""));
        // Two express ads rendered into the same view leave one child, so the earlier ad's view is
        // dropped before the new one is added.
        assertEquals(1, express.getChildCount());

        // A non-express ad without media and with an empty image URL shows the card and hides both
        // the express layout and the image area.
        renderer.renderAdView(view, ad(false, false, ""));
        assertEquals(View.VISIBLE, view.findViewById(R.id.card).getVisibility());
        assertEquals(View.GONE, express.getVisibility());
        assertEquals(View.GONE, image.getVisibility());

        renderer.renderAdView(view, ad(false, false, "http://127.0.0.1/a.png"));
        // A non-empty image URL makes the image area visible again on the same view, so each
        // render sets this visibility afresh.
        assertEquals(View.VISIBLE, image.getVisibility());
    }
}
