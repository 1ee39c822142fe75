/*
 * Shows a grid of template images in which position 0 is an upload placeholder and the remaining
 * positions are remote images loaded as bitmaps. The placeholder is disabled with a limit message
 * once five images are present. Image rows start with the logo invisible, and ImageLoadTarget
 * reveals it and keeps the bitmap on the holder when loading finishes.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.ClickActionDispatcher;
import app.dashboard.DispatchingClickListener;
import app.switches.ui.ActionClickListener;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.Image;

import java.util.ArrayList;

public final class TemplateImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the list; the dialog later refills it directly, with the
     * placeholder first.
     */
    public ArrayList images;
    public TemplateImageSelectionListener listener;

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final TemplateImageAdapter adapter = TemplateImageAdapter.this;
        /**
         * Set by ImageLoadTarget once a load completes; null until then.
         */
        public Bitmap bitmap = null;
        public Context context;
        public ConstraintLayout defaultContainer;
        public TextView defaultText;
        public ImageView logoView;
        public ConstraintLayout imageContainer;
        public ImageView deleteView;

        public ImageViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            this.imageContainer = (ConstraintLayout) view.findViewById(R.id.cl_image);
            this.logoView = (ImageView) view.findViewById(R.id.iv_logo);
            this.deleteView = (ImageView) view.findViewById(R.id.iv_delete);
            this.defaultContainer = (ConstraintLayout) view.findViewById(R.id.cl_default);
            this.defaultText = (TextView) view.findViewById(R.id.tv_default);
            this.imageContainer.setOnClickListener(new DispatchingClickListener(9, this));
            this.deleteView.setOnClickListener(new ClickActionDispatcher(11, this));
            this.defaultContainer.setOnClickListener(new ActionClickListener(17, this));
        }
    }

    public interface TemplateImageSelectionListener {
    }

    public final int getItemCount() {
        return this.images.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // The image branch is taken for every position but 0, and for position 0 when it holds a
        // real id; the id at position 0 must be non-null.
        if (position != 0 || !((Image) this.images.get(0)).id.equals("")) {
            imageViewHolder.defaultContainer.setVisibility(View.GONE);

            // The logo stays invisible until ImageLoadTarget shows it, so a recycled row's
            // previous image stays hidden until the new one arrives.
            imageViewHolder.logoView.setVisibility(View.INVISIBLE);
            imageViewHolder.imageContainer.setVisibility(View.VISIBLE);
            String url = ((Image) this.images.get(position)).url;
            Context context = imageViewHolder.itemView.getContext();

            // Glide loads the URL as a bitmap and delivers it to a new target bound to this
            // holder.
            com.bumptech.glide.Glide.with(context).asBitmap().load(url).into(new ImageLoadTarget(imageViewHolder));
            return;
        }
        // The first item without an id is the upload placeholder
        imageViewHolder.imageContainer.setVisibility(View.GONE);
        imageViewHolder.defaultContainer.setVisibility(View.VISIBLE);
        // The count minus the placeholder gives the real images, e.g. four images (count 5) keep
        // uploads enabled, while five (count 6) disable them and show the limit text.
        if (getItemCount() - 1 < 5) {
            imageViewHolder.defaultContainer.setEnabled(true);
            imageViewHolder.defaultText.setText(imageViewHolder.context.getString(R.string.Upload_Image));
            return;
        }

        imageViewHolder.defaultContainer.setEnabled(false);
        imageViewHolder.defaultText.setText(imageViewHolder.context.getString(R.string.ImagesMaxMessage));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_template_image, viewGroup, false));
    }

    /**
     * Copies the list, so later changes to the caller's list are not seen until setImages refills
     * this one.
     */
    public TemplateImageAdapter(TemplateImageSelectionListener clickCallback, ArrayList arrayList) {
        this.listener = clickCallback;
        this.images = new ArrayList(arrayList);
    }
}
