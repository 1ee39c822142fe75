/*
 * Wraps the note-edit screen's binding: it keeps the overlay, edit field and two clickable views,
 * and toggles them together while a save or load is running. The constructor requires the listener
 * to be an OrgTabDetailPhotoNoteEditActivity, whose toolbar it sets up on the header, or the cast
 * throws ClassCastException.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.PhotoNoteEditBinding;
import app.base.BasePresenter;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoNoteEditActivity;

public final class PhotoNoteEditView extends BasePresenter {

    public RelativeLayout overlayLayout;
    public Button saveButton;
    public EditText noteEditText;
    public TextView counterText;
    public NoteEditListener listener;
    public Context context;

    public PhotoNoteEditView(Context context, PhotoNoteEditBinding binds, NoteEditListener listener) {
        this.overlayLayout = binds.layoutNoteLoading;
        this.noteEditText = binds.noteEdit;
        this.counterText = binds.saveLabel;
        this.saveButton = binds.backButton;
        this.listener = listener;

        this.context = context;

        ((OrgTabDetailPhotoNoteEditActivity) listener).setupToolbar(binds.layoutHeader, true);
    }

    /**
     * While loading, the overlay is shown and both clickable views and the edit field are
     * disabled; passing false reverses all four.
     */
    public void setLoading(boolean loading) {
        overlayLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        saveButton.setClickable(!loading);
        counterText.setClickable(!loading);
        noteEditText.setEnabled(!loading);
    }

    public interface NoteEditListener {

    }
}
