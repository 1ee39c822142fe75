package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * View references for a row with a switch and a label. There is no view model field, and
 * updateViewModel takes no argument.
 */
public abstract class SwitchItemBindingBase extends ViewDataBinding {
    public final View dividerView;
    public final LinearLayout settingsContainer;
    public final Switch mobileAppSwitch;
    public final TextView networkLabel;

    public SwitchItemBindingBase(Object component, View v,
                                    View dividerView, LinearLayout settingsContainer, Switch mobileAppSwitch,
                                    TextView networkLabel) {
        super(v, 0, component);
        this.dividerView = dividerView;
        this.settingsContainer = settingsContainer;
        this.mobileAppSwitch = mobileAppSwitch;
        this.networkLabel = networkLabel;
    }

    public abstract void updateViewModel();
}
