/*
 * Gives a view a rounded-rectangle outline covering its current width and height, with an 8 dp
 * corner radius converted to pixels by AppUtils.dpToPx.
 */
package com.mc.fish_news.ui.home;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import app.ad.AppUtils;

public final class RoundCornerOutlineProvider extends ViewOutlineProvider {

    @Override
    public void getOutline(@NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(
                0,
                0,
                view.getWidth(),
                view.getHeight(),
                AppUtils.dpToPx(8)
        );
    }
}
