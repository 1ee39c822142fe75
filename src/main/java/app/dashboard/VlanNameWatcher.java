/*
 * Text watcher on the VLAN detail name field. It copies the text into the view model's lastError
 * and posts true to dirtyMutable, but only while the name field has focus.
 */
package app.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.VlanDetailBinding;
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VlanNameWatcher implements TextWatcher {
    public final DashboardVlanDetailActivity activity;

    public VlanNameWatcher(DashboardVlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        VlanDetailBinding binding = activity.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Changes made while the field is unfocused, such as VlanMatchCallback filling it, are
        // ignored here and post no dirty flag.
        if(binding.nameInput.isFocused()) {
            VlanDetailViewModel vm = activity.getViewModel();
            String str = String.valueOf(s);
            vm.getClass();
            vm.lastError = str;
            // postValue hands the value to the main thread, so observers see it asynchronously.
            vm.dirtyMutable.postValue(Boolean.TRUE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){

    }
}
