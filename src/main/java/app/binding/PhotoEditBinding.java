/*
 * Declares the photo-edit screen's views for data binding, plus a viewModel slot that subclasses
 * fill through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.PhotoEditController;

public abstract class PhotoEditBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutLoading;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final View paddingTopView;

  /**
   * The implementation reads this when a bound click fires, and a null value makes those clicks do
   * nothing.
   */
  public PhotoEditController viewModel;

  /**
   * The parameter order (back, add, loading, padding, list) differs from the field order; the
   * implementation passes mapBindings slots 1, 2, 8, 3 and 7 in that order.
   */
  public PhotoEditBinding(Object _bindingComponent, View _root,
      ImageView ivBack, Button addButton, RelativeLayout layoutLoading, View paddingTopView,
      RecyclerView photoList) {
    // The 0 means no observable fields are tracked, which matches onFieldChange returning false.
    super(_bindingComponent, _root, 0);
    setRootTag(_root);
    this.ivBack = ivBack;
    this.addButton = addButton;
    this.layoutLoading = layoutLoading;
    this.paddingTopView = paddingTopView;
    this.photoList = photoList;
  }

  public abstract void setViewModel(@Nullable PhotoEditController viewModel);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports every variable id as unhandled, so the view model can only be
        // attached through setViewModel.
        return false;
    }
}
