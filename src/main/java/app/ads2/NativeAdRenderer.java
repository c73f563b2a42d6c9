/*
 * Renders SDK native ads into one of four layouts picked by style, reusing a single inflated root
 * view. The SDK calls createView() to get the root, detached from any parent, and then
 * renderAdView() to fill it. Express ads only get their media view placed in a separate container.
 * Normal ads get a title, description, call-to-action, icon, ad-choice logo and a main image or
 * media view. Normal ads also get an ExtraInfo that tells the SDK which view ids hold which parts.
 * CountdownStarter, ActionRunnable and ScrollVisibilityListener read and write adMediaView, the
 * countdown counter and the timer.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.a;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.who.aiabc.create.R;

import app.ui2.ScreenSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NativeAdRenderer implements ATNativeAdRenderer {
    /**
     * Maps styles 1 to 4 to layouts; createView() falls back to layout 1 for any other style.
     */
    public final static SparseIntArray layoutIdsByStyle = new SparseIntArray() {
        {
            put(1, R.layout.mad_native_ad_item_1);
            put(2, R.layout.mad_native_ad_item_2);
            put(3, R.layout.mad_native_ad_item_3);
            put(4, R.layout.mad_native_ad_item_4);
        }
    };
    public Animation scaleAnimation;
    public int style;
    public View renderedView;
    public Context context;
    public View adMediaView;
    /**
     * Holds the views marked clickable during the last render; it is cleared at the start of each
     * renderAdView() call.
     */
    public List<View> clickableViews = new ArrayList<>();
    public int countdownSeconds = 3;
    /** The running close-view countdown, cancelled when the next one starts. */
    public CountDownTimer countdownTimer;
    /**
     * The position from the last createView() call; renderAdView() checks it against 6 to size
     * express media.
     */
    public int currentPosition;

    /**
     * @param style 广告样式(1-4)
     */
    public NativeAdRenderer(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    /**
     * True when at least minPercent of the view's area is on screen. For a 200x100 view showing
     * 200x40: 8000*100 = 800000, which passes 30 (600000) but fails 70 (1400000). False for
     * null, non-VISIBLE, detached or zero-size views.
     */
    public final boolean isViewVisible(View view, int minPercent) {
        if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null) {
            return false;
        }

        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen, so fully
        // hidden views fail here.
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }

        // The long products keep the area times 100 from overflowing int on large views.
        long totalViewPixels = (long) rect.height() * rect.width();
        long viewPixels = (long) view.getHeight() * view.getWidth();
        if (viewPixels <= 0) {
            return false;
        }

        return totalViewPixels * 100 >= minPercent * viewPixels;
    }

    @Override
    public View createView(Context context, int currentPosition) {
        // The root is inflated only on the first call, and later calls return the same view. One
        // renderer therefore shows one ad at a time.
        if (renderedView == null) {
            int layoutId = layoutIdsByStyle.get(this.style, R.layout.mad_native_ad_item_1);
            renderedView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        this.currentPosition = currentPosition;
        // The view is detached from its old parent so the caller can add it again without an
        // IllegalStateException.
        if (renderedView.getParent() != null) {
            ((ViewGroup) renderedView.getParent()).removeView(renderedView);
        }
        return renderedView;
    }

    @Override
    public void renderAdView(View view, a customNativeAd) {
        CustomNativeAd ad = (CustomNativeAd) customNativeAd;
        // The list is cleared first so views from the previous ad don't stay registered.
        clickableViews.clear();
        TextView titleView = (TextView) view.findViewById(R.id.native_ad_title);
        TextView descView = (TextView) view.findViewById(R.id.native_ad_desc);
        TextView ctaButton = (TextView) view.findViewById(R.id.native_ad_install_btn);
        FrameLayout mainImageContainer = (FrameLayout) view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconContainer = (FrameLayout) view.findViewById(R.id.native_ad_image);
        ATNativeImageView adChoiceView = (ATNativeImageView) view.findViewById(R.id.logo_view);
        FrameLayout adChoiceLayout = (FrameLayout) view.findViewById(R.id.logo_layout);

        View closeView = view.findViewById(R.id.closeView);
        TextView countdownView = (TextView) view.findViewById(R.id.count_down_view);
        TextView viewAndCloseView = (TextView) view.findViewById(R.id.view_and_close);
        // The builder tells the SDK which ids hold the title, description, CTA and icon. The steps
        // below may replace the icon id and add logo or main image ids.
        CustomNativeAd.ExtraInfo.Builder builder = new CustomNativeAd.ExtraInfo.Builder()
                .setCloseView(closeView)
                .setTitleViewId(R.id.native_ad_title)
                .setDescriptionViewId(R.id.native_ad_desc)
                .setCalltoActionViewId(R.id.native_ad_install_btn)
                .setIconViewId(R.id.native_ad_image);

        // Old text and child views are cleared because the same root is reused between ads.
        titleView.setText("");
        descView.setText("");
        ctaButton.setText("");
        titleView.setText("");
        mainImageContainer.removeAllViews();
        iconContainer.removeAllViews();
        // The media view may be null; for normal ads a main image is then used instead.
        adMediaView = ad.getAdMediaView(mainImageContainer, mainImageContainer.getWidth());
        View normalContainer = view.findViewById(R.id.card);
        FrameLayout expressContainer = view.findViewById(R.id.express_layout);
        // For express ads, the normal card, close and countdown views are hidden, and only the
        // media view goes into the express container.
        if (ad.isNativeExpress()) {
            if (closeView != null) closeView.setVisibility(View.GONE);
            if (countdownView != null) countdownView.setVisibility(View.GONE);
            normalContainer.setVisibility(View.GONE);
            expressContainer.setVisibility(View.VISIBLE);
            expressContainer.removeAllViews();

            if (adMediaView != null) {
                if (adMediaView.getParent() != null) {
                    ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                }
                // binarySearch over {6} tests membership. At position 6 the media view's height
                // equals the screen width, for example 1080 px on a 1080-wide screen. At other
                // positions the media view wraps its content.
                if (Arrays.binarySearch(new int[]{6}, currentPosition) < 0) {
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    expressContainer.addView(adMediaView, layoutParams);
                } else {
                    int screenWidth = ScreenSize.getScreenWidth();
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            screenWidth);
                    expressContainer.addView(adMediaView, layoutParams);
                }
            }
        } else {
            normalContainer.setVisibility(View.VISIBLE);
            expressContainer.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            ctaButton.setVisibility(View.VISIBLE);
            iconContainer.setVisibility(View.VISIBLE);
            mainImageContainer.setVisibility(View.VISIBLE);
            // The close view starts hidden. With a view-and-close view, that view just becomes
            // clickable. Otherwise a countdown view, if present, is shown and CountdownStarter is
            // posted to run after layout, and it reveals the close view when it finishes.
            if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }
            if (viewAndCloseView != null) {
                clickableViews.add(viewAndCloseView);
            } else if (countdownView != null) {
                countdownView.setVisibility(View.VISIBLE);
                countdownView.post(new CountdownStarter(this, countdownView, closeView));
            }

            // The CTA shrinks to 80% around its centre and grows back, one leg every 400 ms,
            // repeating forever.
            scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(400);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            ctaButton.startAnimation(scaleAnimation);

            View iconImageView = ad.getAdIconView();
            ATNativeImageView iconImage = new ATNativeImageView(context);
            iconImage.setId(R.id.tp_icon);
            // The icon comes from the SDK's own view first. Failing that, an image loads from the
            // icon URL under id tp_icon, which replaces native_ad_image in ExtraInfo. With
            // neither, the icon area is hidden.
            if (iconImageView == null) {
                if (TextUtils.isEmpty(ad.getIconImageUrl())) {
                    iconContainer.setVisibility(View.GONE);
                } else {
                    iconContainer.addView(iconImage);
                    iconImage.setImage(ad.getIconImageUrl());
                    clickableViews.add(iconImage);
                    builder.setIconViewId(R.id.tp_icon);
                }
            } else {
                iconContainer.addView(iconImageView);
            }

            // The ad-choice logo uses the URL image first, then the bitmap. Failing both, the
            // image is hidden and the logo layout id goes to the SDK instead.
            adChoiceView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
                adChoiceView.setImage(ad.getAdChoiceIconUrl());
            } else if (ad.getAdLogo() != null) {
                adChoiceView.setImageBitmap(ad.getAdLogo());
            } else {
                adChoiceView.setVisibility(View.INVISIBLE);
                if (adChoiceLayout != null) {
                    adChoiceLayout.setVisibility(View.VISIBLE);
                    builder.setAdLogoViewId(R.id.logo_layout);
                }
            }

            // The media view is centred in the main area. ActionRunnable kind 0 is then posted so
            // the under-30% check runs after layout, when sizes are known.
            if (adMediaView != null) {
                if (adMediaView.getParent() != null) {
                    ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                mainImageContainer.addView(adMediaView, layoutParams);
                adMediaView.post(new ActionRunnable(this, 0));
            } else {
                // Without a media view, the main image URL is used, falling back to the first URL
                // in the image list. With neither, the main area is hidden.
                ATNativeImageView mainImage = new ATNativeImageView(context);
                mainImage.setId(R.id.tp_main_image);
                String mainImageUrl = ad.getMainImageUrl();
                if (TextUtils.isEmpty(mainImageUrl) && ad.getImageUrlList() != null && ad.getImageUrlList().size() > 0) {
                    mainImageUrl = ad.getImageUrlList().get(0);
                }
                if (TextUtils.isEmpty(mainImageUrl)) {
                    mainImageContainer.setVisibility(View.GONE);
                } else {
                    // Style 2 crops to fill the area; other styles fit the whole image.
                    if (style != 2) {
                        mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    mainImage.setImage(mainImageUrl);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    mainImage.setLayoutParams(layoutParams);
                    mainImageContainer.addView(mainImage, layoutParams);
                    clickableViews.add(mainImage);
                    builder.setMainImageViewId(R.id.tp_main_image);
                }
            }

            // ExtraInfo is built only now because the icon, logo and main image steps above may
            // still change the builder.
            ad.setExtraInfo(builder.build());

            titleView.setText(ad.getTitle());
            descView.setText(ad.getDescriptionText());
            ctaButton.setText(ad.getCallToActionText());
            // For normal ads, the title, description and CTA are always registered as clickable.
            clickableViews.add(titleView);
            clickableViews.add(descView);
            clickableViews.add(ctaButton);
        }
    }
}
