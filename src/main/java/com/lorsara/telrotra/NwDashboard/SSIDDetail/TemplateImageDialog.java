/*
 * Presents a full-window bottom dialog with a two-column grid of template images backed by
 * TemplateImageAdapter, plus a loading overlay that blocks touches while work is in progress.
 * setImages rebuilds the grid with the upload placeholder first and ends any loading state.
 * removeImage drops one image by id and refreshes the placeholder's limit text. Dismiss, key,
 * empty-area and cancel events go to listener classes that receive this dialog, and
 * TemplateImageDialogListener carries the upload, delete, cancel and close callbacks.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.ClickActionDispatcher;
import app.dashboard.DialogKeyListener;
import app.dashboard.DispatchingClickListener;
import app.ssid.DismissListener;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.Image;

import java.util.ArrayList;
import java.util.Iterator;

public final class TemplateImageDialog implements TemplateImageAdapter.TemplateImageSelectionListener {

    public interface TemplateImageDialogListener {
        void onImageUploaded(Bitmap bitmap, String url);

        void onDialogClosed();

        void onCancelled();

        void onImageDeleted(String imageId);
    }

    public boolean busy = false;
    public Dialog dialog;
    public RecyclerView imageList;
    /**
     * The dialog's list of real images, without the placeholder; setImages copies it into the
     * adapter's separate list.
     */
    public ArrayList images;
    public TemplateImageAdapter adapter;
    public TemplateImageDialog.TemplateImageDialogListener listener;
    public ConstraintLayout loadingView;

    /**
     * Finds the first image whose id equals imageId, removes it from the adapter's list and
     * animates the removal; an unknown id does nothing. The dialog's own images list is not
     * changed.
     */
    public final void removeImage(String imageId) {
        Image image;

        TemplateImageAdapter templateImageAdapter = this.adapter;
        Iterator it = templateImageAdapter.images.iterator();
        while (true) {
            if (!it.hasNext()) {
                image = null;
                break;
            }
            image = (Image) it.next();
            if (image.id.equals(imageId)) {
                break;
            }
        }
        int indexOf = image != null ? templateImageAdapter.images.indexOf(image) : -1;
        if (indexOf >= 0) {
            templateImageAdapter.images.remove(indexOf);
            templateImageAdapter.notifyItemRemoved(indexOf);
            // Rebinds the item now at that index with the new count as payload, then rebinds
            // position 0 so the placeholder can switch back to upload text, e.g. on going from
            // five images to four.
            templateImageAdapter.notifyItemChanged(indexOf, Integer.valueOf(templateImageAdapter.getItemCount()));
            templateImageAdapter.notifyItemChanged(0);
        }
    }

    /**
     * The argument must be non-null. Its images are copied into the dialog's list, and the
     * adapter's list is rebuilt as the placeholder followed by those images and then fully
     * redrawn.
     */
    public final void setImages(ArrayList arrayList) {
        this.images.clear();
        this.images.addAll(new ArrayList(arrayList));
        TemplateImageAdapter templateImageAdapter = this.adapter;
        ArrayList arrayList2 = this.images;
        if (templateImageAdapter.images == null) {
            templateImageAdapter.images = new ArrayList();
        } else {
            templateImageAdapter.images.clear();
        }
        // Leading empty image acts as the upload placeholder
        templateImageAdapter.images.add(new Image());
        if (arrayList2 != null) {
            templateImageAdapter.images.addAll(arrayList2);
        }
        templateImageAdapter.notifyDataSetChanged();
        // Ends any loading state, so a caller can show loading before fetching and count on this
        // call to clear it.
        setLoading(false);
    }

    /**
     * While loading, the overlay is shown and the window ignores touches; clearing restores both.
     * The window flags are skipped when the dialog has no window.
     */
    public final void setLoading(boolean loading) {
        Window window = this.dialog.getWindow();
        if (loading) {
            this.loadingView.setVisibility(View.VISIBLE);
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } else {
            this.loadingView.setVisibility(View.INVISIBLE);
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * Builds the dialog, wires its listeners and grid, and sizes the window; the dialog is not
     * shown here.
     */
    public TemplateImageDialog(Context context, TemplateImageDialogListener templateImageDialogListener) {

        this.listener = templateImageDialogListener;
        this.dialog = new Dialog(context, R.style.BottomDialog);
        this.dialog.setContentView(R.layout.dialog_template_image);
        // Back presses and outside taps cancel the dialog, which also dismisses it and so reaches
        // the dismiss listener.
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setOnDismissListener(new DismissListener(0, this));
        this.dialog.setOnKeyListener(new DialogKeyListener(2, this));

        ConstraintLayout clEmpty = (ConstraintLayout) this.dialog.findViewById(R.id.cl_empty);
        TextView tvCancel = (TextView) this.dialog.findViewById(R.id.tv_cancel);
        clEmpty.setOnClickListener(new DispatchingClickListener(10, this));
        tvCancel.setOnClickListener(new ClickActionDispatcher(12, this));
        this.imageList = (RecyclerView) this.dialog.findViewById(R.id.recycler_view);
        this.loadingView = (ConstraintLayout) this.dialog.findViewById(R.id.cl_loading);
        this.images = new ArrayList();
        // The adapter copies this still-empty list, so it has no items and no placeholder until
        // setImages runs.
        this.adapter = new TemplateImageAdapter(this, this.images);
        RecyclerView recyclerView = this.imageList;
        this.dialog.getContext();
        // Two columns, vertical, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this.dialog.getContext(), 2, 1, false));
        this.imageList.setAdapter(this.adapter);

        // Window setup failures are logged and ignored so construction still completes; a missing
        // window is turned into an exception to take the same path.
        try {
            Window window = this.dialog.getWindow();
            if (window == null) {
                throw new NullPointerException();
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
