/*
 * Concrete binding for a sign-up layout whose views carry no bound expressions. A static table
 * maps sixteen view ids to slots 1 to 16. The public constructor has ViewDataBinding.mapBindings
 * walk the inflated tree into a 17-slot array and hands it to a private constructor. That
 * constructor passes slot 0 as a LinearLayout to SimpleBaseBinding and tags the root. One long of
 * dirty flags tracks pending work: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it, each under the object's monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SignupBindingImpl extends SimpleBaseBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the object counts as dirty before the constructor calls
     * invalidateAll. The value then goes to 1 after invalidateAll and to 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        // Each slot must stay below the 17 passed to mapBindings, and slot 0 is not listed because
        // the constructor reads the root from it. Adding a view means adding a new index here and
        // raising that array size.
        viewIndexes.put(com.lorsara.telrotra.R.id.imageView_title, 1);
        viewIndexes.put(com.lorsara.telrotra.R.id.iv_title, 2);
        viewIndexes.put(com.lorsara.telrotra.R.id.iv_and, 3);
        viewIndexes.put(com.lorsara.telrotra.R.id.iv_logo, 4);
        viewIndexes.put(com.lorsara.telrotra.R.id.layout_info, 5);
        viewIndexes.put(com.lorsara.telrotra.R.id.tv_signup_info, 6);
        viewIndexes.put(com.lorsara.telrotra.R.id.tv_signup_account, 7);
        viewIndexes.put(com.lorsara.telrotra.R.id.tv_region, 8);
        viewIndexes.put(com.lorsara.telrotra.R.id.iv_menu, 9);
        viewIndexes.put(com.lorsara.telrotra.R.id.tv_message, 10);
        viewIndexes.put(com.lorsara.telrotra.R.id.textview_terms_of_service, 11);
        viewIndexes.put(com.lorsara.telrotra.R.id.tv_error, 12);
        viewIndexes.put(com.lorsara.telrotra.R.id.btn_signup, 13);
        viewIndexes.put(com.lorsara.telrotra.R.id.btn_cancel, 14);
        viewIndexes.put(com.lorsara.telrotra.R.id.pb_logging, 15);
        viewIndexes.put(com.lorsara.telrotra.R.id.layout_buttons, 16);
    }

    public SignupBindingImpl(DataBindingComponent component, View root) {
        // The null means no included layouts are mapped; an id missing from the inflated tree
        // leaves its slot null.
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, viewIndexes));
    }

    private SignupBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The object in slot 0 is cast to LinearLayout, so anything else there throws
        // ClassCastException before the body runs.
        super(component, root, (LinearLayout) bindings[0]);

        // Each cast checks the view type at its slot: a view of another type throws
        // ClassCastException, while an empty slot casts to null.
        Button btn_cancel = ((Button) bindings[14]);
        Button btn_signup = ((Button) bindings[13]);
        ImageView imageView_title = ((ImageView) bindings[1]);
        ImageView iv_and = ((ImageView) bindings[3]);
        ImageView iv_logo = ((ImageView) bindings[4]);
        ImageView iv_menu = ((ImageView) bindings[9]);
        ImageView iv_title = ((ImageView) bindings[2]);
        LinearLayout layout_buttons = ((LinearLayout) bindings[16]);
        LinearLayout layout_info = ((LinearLayout) bindings[5]);
        ProgressBar pb_logging = ((ProgressBar) bindings[15]);
        TextView textview_terms_of_service = ((TextView) bindings[11]);
        TextView tv_error = ((TextView) bindings[12]);
        TextView tv_message = ((TextView) bindings[10]);
        TextView tv_region = ((TextView) bindings[8]);
        TextView tv_signup_account = ((TextView) bindings[7]);
        TextView tv_signup_info = ((TextView) bindings[6]);

        // Clears rootLayout's tag, then stores this binding on root under R.id.dataBinding so it
        // can be found from the view. invalidateAll runs last, once the fields are set.
        rootLayout.setTag(null);
        root.setTag(com.lorsara.telrotra.R.id.dataBinding, this);
        invalidateAll();
    }

    // Binding pass: this layout has no bound expressions, so it only clears the dirty flags.
    @Override
    public final void executeBindings() {
        // Cleared under the same monitor that invalidateAll uses to set it, so the two writes
        // never interleave.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // Reports whether a rebind is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks the binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the one flag this binding uses. requestRebind runs after the lock is released
            // and schedules a pending-bindings pass, which reaches executeBindings and resets the
            // flag to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
