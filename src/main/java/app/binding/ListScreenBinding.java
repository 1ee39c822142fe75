/*
 * Connects a list-screen layout to the androidx data-binding runtime. A static table maps fourteen
 * view ids to slots 1 to 14. The public constructor passes that table to
 * ViewDataBinding.mapBindings, which collects the views into a 15-slot array. The private
 * constructor then reads the array and registers this binding on the root view. One dirty-flag
 * field, guarded by synchronized(this), links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenBinding extends BaseViewBinding {

    /**
     * Slot numbers start at 1 because slot 0 holds the top-level view read from bindings[0]. The
     * highest slot, 14, is why the array size passed to mapBindings is 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lorsara.telrotra.R.id.toolbar, 1);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_back, 2);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_back, 3);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_title, 4);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_add, 5);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_add, 6);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_info, 7);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_filter, 8);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_count, 9);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_filter, 10);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_filter, 11);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.srl, 12);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.rv_backup, 13);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_loading, 14);
    }

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before the private constructor body, so every cast there works on an
        // already filled array. Passing null for the includes argument means no included layouts
        // are resolved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ImageView ivAdd = (ImageView) bindings[6];
        ImageView ivBack = (ImageView) bindings[3];
        ImageView ivFilter = (ImageView) bindings[10];
        ImageView ivInfo = (ImageView) bindings[7];
        LinearLayout llAdd = (LinearLayout) bindings[5];
        LinearLayout llBack = (LinearLayout) bindings[2];
        LinearLayout llFilter = (LinearLayout) bindings[8];
        LinearLayout llLoading = (LinearLayout) bindings[14];
        RecyclerView rvBackup = (RecyclerView) bindings[13];
        SwipeRefreshLayout srl = (SwipeRefreshLayout) bindings[12];
        ConstraintLayout toolbar = (ConstraintLayout) bindings[1];
        TextView tvCount = (TextView) bindings[9];
        TextView tvFilter = (TextView) bindings[11];
        TextView tvTitle = (TextView) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging root with this binding under R.id.dataBinding lets data-binding lookups on that
        // view return this object later.
        root.setTag(com.lorsara.telrotra.R.id.dataBinding, this);
        // This call moves mDirtyFlags from its initial -1 to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                    this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The test is only against zero, so both the initial -1 and the 1 set by invalidateAll
            // count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views are updated here; clearing the flag is the entire binding pass. After it,
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
