/*
 * Connects the note-editing screen's back button, save label and note field to handlers that act
 * through the viewModel. The constructor's invalidateAll makes the first executeBindings attach
 * three click listeners and one focus listener, and later setViewModel calls change no views.
 * Click id 1 hands back navigation to the activity and id 3 shows the text cursor. Click id 2
 * hides the cursor and creates either a photo upload or a note update, depending on the activity's
 * flagAdd, but creates neither while activity.task is non-null.
 */
package app.binding;

import android.net.Uri;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.listener.ClickHandler;
import app.listener.FocusHandler;
import app.photo.AddNoteResultListener;
import app.photo.AddNoteTask;
import app.photo.PhotoUploadListener;
import app.photo.UploadPhotoTask;
import app.ui.adapter.PhotoNoteEditView;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoNoteEditActivity;
import com.lorsara.util.ezmcloud.model.ImageData;

public final class PhotoNoteEditBindingImpl extends PhotoNoteEditBinding
    implements ClickHandler.ClickCallback, FocusHandler.FocusCallback {

  /**
   * Slots 0 to 3 hold the root, back button, save label and note field, while these entries place
   * the other views at slots 4 to 7.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a new viewModel and bit 0x2 a full rebind; only 0x2 is acted on.
   */
  public long bindingFlags = -1L;

  @NonNull
  public final ClickHandler mCallback1;

  @NonNull
  public final ClickHandler mCallback2;

  @NonNull
  public final ClickHandler mCallback3;

  @NonNull
  public final FocusHandler mCallback4;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_header, 4);
    sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_note, 5);
    sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_photo, 6);
    sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_note_loading, 7);
  }

  public PhotoNoteEditBindingImpl(@Nullable DataBindingComponent bidingComponent, @NonNull View root) {
    this(bidingComponent, root, mapBindings(bidingComponent, root, 8, null, sViewsWithIds));
  }
  private PhotoNoteEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[1], (EditText) bindings[3],
        (ImageView) bindings[6], (RelativeLayout) bindings[4], (RelativeLayout) bindings[0],
        (RelativeLayout) bindings[7], (TextView) bindings[2]);


    this.backButton.setTag(null);
    this.noteEdit.setTag(null);
    this.rootLayout.setTag(null);
    this.saveLabel.setTag(null);

    root.setTag(com.lorsara.telrotra.R.id.dataBinding, this);


    // Ids 1, 2 and 3 map to back, save and note-field taps in handleClick, and the order in which
    // the handlers are created does not matter.
    this.mCallback3 = new ClickHandler(this, 3);

    this.mCallback4 = new FocusHandler(this);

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
  public final void setViewModel(@Nullable PhotoNoteEditView viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      bindingFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }



  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = bindingFlags;
      bindingFlags = 0;
    }
      // Listeners are attached only on a pass that sees bit 0x2, and the constructor's
      // invalidateAll sets that bit for the first pass.
      if ((dirtyFlags & 0x2L) != 0) {

        this.backButton.setOnClickListener(mCallback1);
        this.noteEdit.setOnClickListener(mCallback3);
        // Focus changes on the note field go to mCallback4, which is separate from the field's tap
        // handler.
        this.noteEdit.setOnFocusChangeListener(mCallback4);
        this.saveLabel.setOnClickListener(mCallback2);

      }
  }

  @Override
  public final void handleClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PhotoNoteEditView viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          ((OrgTabDetailPhotoNoteEditActivity) viewModel.listener).onBackPressed();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PhotoNoteEditView viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // Hides the cursor while saving; case 3 shows it again when the field is tapped.
          viewModel.noteEditText.setCursorVisible(false);
          PhotoNoteEditView.NoteEditListener listener = viewModel.listener;
          // The note text is read before the branch, so both the upload and the note update send
          // what the field held at the tap; an empty field sends an empty string.
          String note = viewModel.noteEditText.getText().toString();
          OrgTabDetailPhotoNoteEditActivity activity = (OrgTabDetailPhotoNoteEditActivity) listener;
          // When flagAdd is true this is a new photo: the note travels with the file name as
          // ImageData, and the image Uri goes to the upload listener.
          if (activity.flagAdd) {
            ImageData data = new ImageData();
            data.file_name = activity.filename;
            data.description = note;
            Log.d("OrgTabNote",
                new StringBuilder("upload photo name: ").append(activity.filename).toString());
            Uri uri = activity.imageUri;
            // Only one request runs at a time.
            if (activity.task == null) {
              UploadPhotoTask uploadTask = new UploadPhotoTask(activity, activity.handler,
                  new PhotoUploadListener(activity, uri), data);
              // Loading is shown only when a new task is created, so a repeated tap while
              // activity.task is non-null changes neither the spinner nor the task.
              activity.presenter.setLoading(true);
              activity.task = uploadTask;
            }
          } else {
            // For an existing photo, the list position and imageId identify it, and the result
            // listener receives the position and the note.
            int photoIndex = activity.position;
            String photoId = activity.imageId;
            if (activity.task == null) {
              AddNoteTask addNoteTask = new AddNoteTask(activity, activity.handler,
                  new AddNoteResultListener(activity, photoIndex, note), photoId, note);
              activity.presenter.setLoading(true);
              activity.task = addNoteTask;
            }
          }
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PhotoNoteEditView viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.noteEditText.setCursorVisible(true);
        }
        break;
      }
    }
  }
}
