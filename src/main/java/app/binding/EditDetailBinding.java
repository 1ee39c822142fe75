/*
 * Binds a detail editing layout with a toolbar, a name field and restore, protect, backup and
 * delete rows, but only looks the views up. It checks their types, stores none of them in fields
 * of its own, and its binding pass sets nothing on them. The static id table gives mapBindings the
 * array slot of each view. The constructor casts each slot and marks the binding invalid, and
 * executeBindings then just clears the dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EditDetailBinding extends BaseViewBinding {

    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns. Slots run from
     * 1 to 21; slot 0 is not listed and is filled through the view's binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The all-ones start value is replaced within the constructor: field initializers run after
     * super returns, and invalidateAll then sets the value to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorsara.telrotra.R.id.toolbar, 1);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_cancel, 2);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_back, 3);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_back, 4);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_title, 5);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_save, 6);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_protect, 7);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.et_name, 8);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_edit, 9);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_network, 10);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_time, 11);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_creator, 12);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.advanced, 13);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_restore, 14);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_protect, 15);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_action_protect, 16);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_action_protect, 17);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_re_backup, 18);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_delete, 19);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.btn_delete, 20);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_loading, 21);
    }

    public EditDetailBinding(DataBindingComponent dataBindingComponent, View root) {
        // 22 is the slot count, one more than the highest index in sViewsWithIds. A smaller count
        // would put index 21 outside the array.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 22, null, sViewsWithIds));
    }

    // Views are mapped once before the superclass constructor runs.
    private EditDetailBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root);
        // Not stored, but still type-checked against the layout.
        TextView advanced = (TextView) objects[13];
        Button btnDelete = (Button) objects[20];
        EditText etName = (EditText) objects[8];
        ImageView ivActionProtect = (ImageView) objects[16];
        ImageView ivBack = (ImageView) objects[4];
        ImageView ivProtect = (ImageView) objects[7];
        LinearLayout llBack = (LinearLayout) objects[3];
        LinearLayout llDelete = (LinearLayout) objects[19];
        // ll_loading is cast to LinearLayout here. The layout must therefore declare that view as
        // a LinearLayout or a subclass, or construction throws ClassCastException.
        LinearLayout llLoading = (LinearLayout) objects[21];
        LinearLayout llProtect = (LinearLayout) objects[15];
        LinearLayout llReBackup = (LinearLayout) objects[18];
        LinearLayout llRestore = (LinearLayout) objects[14];
        ConstraintLayout toolbar = (ConstraintLayout) objects[1];
        TextView tvActionProtect = (TextView) objects[17];
        TextView tvCancel = (TextView) objects[2];
        TextView tvCreator = (TextView) objects[12];
        TextView tvEdit = (TextView) objects[9];
        TextView tvNetwork = (TextView) objects[10];
        TextView tvSave = (TextView) objects[6];
        TextView tvTime = (TextView) objects[11];
        TextView tvTitle = (TextView) objects[5];
        RelativeLayout rl = (RelativeLayout) objects[0];
        // Clears the plain tag read during mapping. The keyed dataBinding tag set next uses a
        // separate slot and is not affected.
        rl.setTag(null);

        root.setTag(com.lorsara.telrotra.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags; that is what makes
            // hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is enough because executeBindings tests
            // no bits.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
