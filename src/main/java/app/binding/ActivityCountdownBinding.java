/*
 * Binds the countdown screen's layout to fields but binds no data. The constructor maps the views
 * once, hands four of them to CountdownBindingBase and marks the binding dirty. executeBindings
 * then only clears that mark. mDirtyFlags is the one piece of state the methods share, and it is
 * read and written under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsara.telrotra.R;

public final class ActivityCountdownBinding extends CountdownBindingBase {

  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.app_bar_layout, 1);
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.cl_countdown, 3);
    viewIdMap.put(R.id.iv_countdown, 4);
    viewIdMap.put(R.id.tv_countdown, 5);
    viewIdMap.put(R.id.tv_countdown_note, 6);
  }

  public long mDirtyFlags = -1L;

  public ActivityCountdownBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns a 7-slot array in which each id in viewIdMap fills its mapped slot 1 to
    // 6. Slot 0 must hold a LinearLayout, as the cast in the constructor requires.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private ActivityCountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindingChildren) {
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindingChildren[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindingChildren[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindingChildren[2]
        , (android.widget.TextView) bindingChildren[5]);
    // Type checks for mapped views that no field keeps.
    ImageView ivCountdown = (ImageView)bindingChildren[4];
    TextView tvCountdownNote = (TextView)bindingChildren[6];
    ((LinearLayout)bindingChildren[0]).setTag(null);
    // Tagging the root with this binding lets the data binding library return this instance for
    // the view instead of building a second one.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a pass only clears the pending state.
      // hasPendingBindings then reports false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
