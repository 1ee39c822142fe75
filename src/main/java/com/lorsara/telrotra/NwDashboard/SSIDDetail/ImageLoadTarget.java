/*
 * Takes a bitmap loaded for one image row, stores it on that row's holder and shows it in the
 * row's logo view, which the adapter keeps invisible until then; clearing the load does nothing.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.graphics.Bitmap;
import android.view.View;

import app.image.BitmapTarget;

public final class ImageLoadTarget extends BitmapTarget<Bitmap> {
    public final TemplateImageAdapter.ImageViewHolder holder;

    @Override
    public final void onResourceReady(Bitmap resource) {
        Bitmap bitmap = resource;
        holder.bitmap = bitmap;
        holder.logoView.setImageBitmap(bitmap);
        holder.logoView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCleared() {
    }

    public ImageLoadTarget(TemplateImageAdapter.ImageViewHolder imageViewHolder) {
        super();
        this.holder = imageViewHolder;
    }
}
