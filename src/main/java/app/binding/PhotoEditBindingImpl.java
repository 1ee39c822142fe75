/*
 * Wires the photo-edit screen's back and add buttons to click handlers and routes each click
 * through the viewModel's host activity. The constructor maps views by index and then calls
 * invalidateAll, so the first executeBindings attaches the listeners. handleClick receives the id
 * given to each ClickHandler: id 1 finishes the activity, returning RESULT_OK when a photo
 * changed, and id 2 shows a dialog for choosing a photo source. Every read and write of
 * bindingFlags holds the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ClickHandler;
import app.photo.PhotoPickListener;
import app.ui.adapter.PhotoEditController;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;

public final class PhotoEditBindingImpl extends PhotoEditBinding implements ClickHandler.ClickCallback {

  /**
   * Slot 0 is the root and slots 1 and 2 are the back and add buttons, while these entries place
   * the other views at slots 3 to 8.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a new viewModel and bit 0x2 a full rebind; only 0x2 makes executeBindings do any
   * work.
   */
  public long bindingFlags = -1L;

  @NonNull
  public final ClickHandler mCallback1;

  @NonNull
  public final ClickHandler mCallback2;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lorsara.telrotra.R.id.padding_topview, 3);
    sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_photo, 4);
    sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_back, 5);
    sViewsWithIds.put(com.lorsara.telrotra.R.id.linearLayout_photo_edit, 6);
    sViewsWithIds.put(com.lorsara.telrotra.R.id.recyclerview_photo, 7);
    sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_loading, 8);
  }

  public PhotoEditBindingImpl(@Nullable DataBindingComponent bidingComponent, @NonNull View root) {
    this(bidingComponent, root, mapBindings(bidingComponent, root, 9, null, sViewsWithIds));
  }
  private PhotoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (Button) bindings[2],
        (RelativeLayout) bindings[8], (View) bindings[3], (RecyclerView) bindings[7]);


    this.ivBack.setTag(null);
    this.addButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);

    // Storing this binding under R.id.dataBinding lets code holding the root view get back to this
    // binding.
    root.setTag(com.lorsara.telrotra.R.id.dataBinding, this);


    // Ids 1 and 2 are the sourceId values that handleClick switches on.
    this.mCallback1 = new ClickHandler(this, 1);

    this.mCallback2 = new ClickHandler(this, 2);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      bindingFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return bindingFlags != 0;
    }
  }

  @Override
  public final void setViewModel(@Nullable PhotoEditController viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      bindingFlags |= 0x1L;
    }
    notifyChange();
    // Only bit 0x2 triggers work, so a new viewModel changes no view; clicks still see it because
    // they read this.viewModel when they fire.
    requestRebind();
  }



  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change made while binding runs sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = bindingFlags;
      bindingFlags = 0;
    }
      if ((dirtyFlags & 0x2L) != 0) {

        this.ivBack.setOnClickListener(mCallback1);
        this.addButton.setOnClickListener(mCallback2);

      }
  }


  @Override
  public final void handleClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PhotoEditController viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // The host must be an OrgTabDetailPhotoEditActivity, or the cast throws
          // ClassCastException.
          OrgTabDetailPhotoEditActivity activity = (OrgTabDetailPhotoEditActivity) viewModel.host;
          // When no photo changed, the activity finishes with no result set, so the caller gets
          // Activity's default RESULT_CANCELED.
          if (activity.photoChanged) {
            activity.setResult(OrgTabDetailPhotoEditActivity.RESULT_OK, activity.getIntent());
          }
          activity.finish();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PhotoEditController viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          OrgTabDetailPhotoEditActivity activity = (OrgTabDetailPhotoEditActivity) viewModel.host;
          // PhotoPickListener receives the chosen index in this order: 0 for the
          // TakePhotoSwipeTitle entry, 1 for album and 2 for Cancel.
          CharSequence[] items = {activity.getString(com.lorsara.telrotra.R.string.TakePhotoSwipeTitle),
              activity.getString(com.lorsara.telrotra.R.string.album),
              activity.getString(com.lorsara.telrotra.R.string.Cancel)};
          new AlertDialog.Builder(activity, com.lorsara.telrotra.R.style.AlertDialog)
              .setTitle(activity.getString(com.lorsara.telrotra.R.string.Add_New_Photo))
              .setItems(items, new PhotoPickListener(activity)).create().show();
        }
        break;
      }
    }
  }
}
