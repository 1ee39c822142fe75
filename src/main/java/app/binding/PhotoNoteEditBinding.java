/*
 * Declares the note-editing screen's views for data binding, plus a viewModel slot set through
 * setViewModel; the subclass reads the view model's listener and noteEditText when clicks arrive.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.PhotoNoteEditView;

public abstract class PhotoNoteEditBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final RelativeLayout layoutNoteLoading;

  /**
   * This stays null until setViewModel runs, and click handling ignores any event while it is
   * null.
   */
  public PhotoNoteEditView viewModel;

  /**
   * The implementation fills these parameters from mapBindings slots 1, 3, 6, 4, 0, 7 and 2, in
   * that order.
   */
  public PhotoNoteEditBinding(Object _bindingComponent, View _root,
      Button backButton, EditText noteEdit, ImageView ivPhoto, RelativeLayout layoutHeader,
      RelativeLayout rootLayout, RelativeLayout layoutNoteLoading, TextView saveLabel) {
    // The 0 means no observable fields are tracked, which matches onFieldChange.
    super(_bindingComponent, _root, 0);
    setRootTag(_root);
    this.backButton = backButton;
    this.noteEdit = noteEdit;
    this.ivPhoto = ivPhoto;
    this.layoutHeader = layoutHeader;
    this.rootLayout = rootLayout;
    this.layoutNoteLoading = layoutNoteLoading;
    this.saveLabel = saveLabel;
  }

  public abstract void setViewModel(@Nullable PhotoNoteEditView viewModel);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as unhandled, so setViewModel is the only way to attach
        // the view model.
        return false;
    }
}
