/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.anythink.nativead.unitgroup.a;

import java.util.Collections;
import java.util.List;

import standin.ads.AdStandIn;

/** A self-rendered placeholder ad: texts and a plain media view, no images. */
public class CustomNativeAd extends a {
    private final String placementId;
    private ExtraInfo extraInfo;

    public CustomNativeAd(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescriptionText() {
        return "Placeholder ad " + placementId;
    }

    public String getCallToActionText() {
        return "Open";
    }

    public String getIconImageUrl() {
        return "";
    }

    public String getMainImageUrl() {
        return "";
    }

    public String getAdChoiceIconUrl() {
        return "";
    }

    public List<String> getImageUrlList() {
        return Collections.emptyList();
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    /** The media view; the first argument is the view it will go into. */
    public View getAdMediaView(Object... args) {
        if (args.length == 0 || !(args[0] instanceof View)) return null;
        Context context = ((View) args[0]).getContext();
        return AdStandIn.placeholder(context, "AD", 120);
    }

    /**
     * Always false here, so callers always take the self-render path, while TopOn returns true for
     * template ads.
     */
    public boolean isNativeExpress() {
        return false;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public static class ExtraInfo {
        private View closeView;

        public View getCloseView() {
            return closeView;
        }

        public static class Builder {
            private final ExtraInfo info = new ExtraInfo();

            public Builder setCloseView(View view) {
                info.closeView = view;
                return this;
            }

            /**
             * This and the other view-id setters ignore their argument, unlike TopOn's builder,
             * which records the ids.
             */
            public Builder setTitleViewId(int id) {
                return this;
            }

            public Builder setDescriptionViewId(int id) {
                return this;
            }

            public Builder setCalltoActionViewId(int id) {
                return this;
            }

            public Builder setIconViewId(int id) {
                return this;
            }

            public Builder setMainImageViewId(int id) {
                return this;
            }

            public Builder setAdLogoViewId(int id) {
                return this;
            }

            public ExtraInfo build() {
                return info;
            }
        }
    }
}
