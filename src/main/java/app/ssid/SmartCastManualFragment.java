/*
 * Page of the SmartCast add dialog where a device is entered by hand as a name and a MAC address.
 * onCreateView inflates and binds the view, attaches the text watchers and subscribes to the view
 * model's enabled LiveData. On every edit, onConfirm tells the dialog whether the input is valid.
 * onDismiss, from SsidActionCallback, packs the two fields into a one-item list for the view
 * model. Values emitted on the enabled LiveData are routed to the onSave listener's success or
 * failure callback.
 */
package app.ssid;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.binding.FiveViewBinding;
import app.net.ui.SmartCastAddDialog;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import my.util.EzmUtils;

public final class SmartCastManualFragment extends Fragment implements SsidActionCallback {

    /**
     * Created lazily, so the SmartCastViewModel is resolved on its first getValue, against the
     * store owner supplied through FragmentProvider and ViewModelStoreProvider, by the factory
     * ViewModelFactoryFromArguments supplies.
     */
    public final ViewModelLazy viewModel;
    public final SmartCastAddDialog.OnResultListener onSave;
    public final SmartCastAddDialog.OnEnabledListener onValidityChanged;
    /**
     * Set only in onCreateView; onConfirm and onDismiss read it without a check, so they need the
     * view to exist.
     */
    public FiveViewBinding binding;

    // For the fragment manager's recreation of the add sheet's pages, which SmartCastAddDialog then
    // closes: no listener is reached.
    public SmartCastManualFragment() {
        this(null, null);
    }

    public SmartCastManualFragment(SmartCastAddDialog.OnResultListener onSave, SmartCastAddDialog.OnEnabledListener onValidityChanged) {
        this.onSave = onSave;
        this.onValidityChanged = onValidityChanged;
        FragmentProvider storeOwner = new FragmentProvider(this);
        // The store owner is resolved lazily and without synchronization, so it is looked up only
        // when the view model is first needed.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreProvider(storeOwner));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SmartCastViewModel.class),
                new OwnerViewModelStoreProvider(owner),
                new FragmentCreationExtrasProvider(owner),
                new ViewModelFactoryFromArguments(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        EzmUtils.hideKeypad(requireActivity());
    }

    @Override
    public void onConfirm() {
        // The entry is valid only with a non-empty name and a MAC that matches the view model's
        // macPattern as a whole string; for example an empty name disables the action whatever the
        // MAC holds.
        SmartCastViewModel model = (SmartCastViewModel) viewModel.getValue();
        CharSequence name = ((EditText) binding.etName).getText();
        Editable mac = ((EditText) binding.etMac).getText();
        onValidityChanged.onEnabledChanged(name.length() > 0 && model.macPattern.matcher(mac).matches());
    }

    @Override
    public void onDismiss() {
        // The two fields become a single SmartCastInfo, which the view model receives as a list of
        // one entry.
        SsidDetails.SmartCastInfo sc = new SsidDetails.SmartCastInfo();
        sc.name = ((EditText) binding.etName).getText().toString();
        sc.mac = ((EditText) binding.etMac).getText().toString();
        List<SsidDetails.SmartCastInfo> scLis = kotlin.collections.CollectionsKt.listOf(sc);
        ((SmartCastViewModel) this.viewModel.getValue()).updateSmartCastList(scLis);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_smart_cast_manual, viewGroup, false);
        // missingId holds the ID being looked up at each step, so when a lookup returns null the
        // exception names the first missing view; a layout lacking et_name reports et_name.
        int missingId = R.id.et_mac;
        EditText etMac = (EditText) ViewBindings.findChildViewById(view, R.id.et_mac);
        if (etMac != null) {
            missingId = R.id.et_name;
            EditText etName = (EditText) ViewBindings.findChildViewById(view, R.id.et_name);
            if (etName != null) {
                missingId = R.id.mac_address;
                TextView macAddress = (TextView) ViewBindings.findChildViewById(view, R.id.mac_address);
                if (macAddress != null) {
                    missingId = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (name != null) {
                        // The binding is assigned before the watchers are attached, because the
                        // onConfirm calls they trigger read it.
                        binding = new FiveViewBinding((ConstraintLayout) view, etMac, etName, macAddress, name, 1);
                        ((SmartCastViewModel) viewModel.getValue()).enabled.observe(getViewLifecycleOwner(), new ObserverAdapter(new SaveResultHandler(this)));
                        // One watcher instance serves both fields, since an edit to either runs
                        // the same validity check.
                        SmartCastInputWatcher watcher = new SmartCastInputWatcher(this);
                        ((EditText) binding.etMac).addTextChangedListener(watcher);
                        ((EditText) binding.etName).addTextChangedListener(watcher);
                        ConstraintLayout root;
                        switch (binding.layoutType) {
                            case 0:
                                root = (ConstraintLayout) binding.rootView;
                                break;
                            default:
                                root = (ConstraintLayout) binding.rootView;
                                break;
                        }
                        return root;
                    }
                }
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
