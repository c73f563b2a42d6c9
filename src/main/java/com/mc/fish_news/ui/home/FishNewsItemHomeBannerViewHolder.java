/*
 * Caches the title and cover views from a home banner binding once per holder, so binding code
 * reads them through the getters without looking them up again.
 */
package com.mc.fish_news.ui.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.fish_news.databinding.FishNewsItemHomeBannerHolderBinding;

public final class FishNewsItemHomeBannerViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final ImageView ivCover;

    public FishNewsItemHomeBannerViewHolder(@NonNull final FishNewsItemHomeBannerHolderBinding binding) {
        // The binding root becomes the item view that RecyclerView recycles.
        super(binding.getRoot());
        this.tvTitle = binding.tvTitle;
        this.ivCover = binding.ivCover;
    }

    @NonNull
    public ImageView getIvCover() {
        return ivCover;
    }

    @NonNull
    public TextView getTvTitle() {
        return tvTitle;
    }
}
