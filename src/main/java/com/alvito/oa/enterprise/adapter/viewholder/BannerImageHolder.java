/*
 * Holds one banner page whose whole item view is the ImageView it exposes.
 */
package com.alvito.oa.enterprise.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner
 */
public class BannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerImageHolder(@NonNull View itemView) {
        super(itemView);
        // The item view must itself be an ImageView, or this cast throws.
        this.imageView = (ImageView) itemView;
    }
}
