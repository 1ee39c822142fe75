/*
 * Data binding for a screen with a toolbar and a RecyclerView, with no bound variables. The
 * constructor maps 10 view slots through VIEWS_WITH_IDS and passes four of them to
 * RecyclerLayoutBinding. It then calls invalidateAll, which sets bit 0x2 and requests a rebind.
 * That rebind only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

public final class SmartCastBinding extends RecyclerLayoutBinding {
  public static final SparseIntArray VIEWS_WITH_IDS;

  public long mDirtyFlags;

  public SmartCastBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // 10 slots: the root at 0 plus ids 1 to 9 from VIEWS_WITH_IDS. There are no included layouts,
    // so the includes argument is null.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEWS_WITH_IDS));
  }

  private SmartCastBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Slots 2, 9, 5 and 8 are cl_back, cl_loading, ll_add and rv_smart_cast.
    super(bindingComponent, root_
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[9]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[8]
        );
    // Overwritten with 0x2 by invalidateAll at the end of the constructor.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    root_.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  // No variables are bound; only the dirty flags are cleared.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      { if (mDirtyFlags != 0) { return true; } }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void refreshBindings() {
  }

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.toolbar, 1);
    VIEWS_WITH_IDS.put(R.id.cl_back, 2);
    VIEWS_WITH_IDS.put(R.id.iv_back, 3);
    VIEWS_WITH_IDS.put(R.id.title, 4);
    VIEWS_WITH_IDS.put(R.id.ll_add, 5);
    VIEWS_WITH_IDS.put(R.id.divider_toolbar, 6);
    VIEWS_WITH_IDS.put(R.id.content, 7);
    VIEWS_WITH_IDS.put(R.id.rv_smart_cast, 8);
    VIEWS_WITH_IDS.put(R.id.cl_loading, 9);
  }
}
