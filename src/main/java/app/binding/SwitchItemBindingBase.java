/*
 * Declares the view fields of the switch settings row and the abstract updateViewModel for the
 * concrete binding. All views come in through the constructor, and the generic rebinding paths are
 * closed off.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBindingBase extends ViewDataBinding {
    public final View dividerView;
    public final LinearLayout settingsContainer;
    public final Switch mobileAppSwitch;
    public final TextView networkLabel;

    public SwitchItemBindingBase(Object component, View v,
                                    View dividerView, LinearLayout settingsContainer, Switch mobileAppSwitch,
                                    TextView networkLabel) {
        // 0 means no observable field slots are allocated, which matches a layout with no bound
        // fields.
        super(component, v, 0);
        // Tags the root view with this binding.
        setRootTag(v);
        this.dividerView = dividerView;
        this.settingsContainer = settingsContainer;
        this.mobileAppSwitch = mobileAppSwitch;
        this.networkLabel = networkLabel;
    }

    public abstract void updateViewModel();

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
