/*
 * Holds the views of a client detail screen as public fields so that a controller can read and
 * change them directly. A subclass supplies the views through the constructor and implements
 * setViewModel. The constructor tags the root view and stores each view under its name. The block
 * of final fields after vlanLabel gives second names to views already stored, so the same view
 * object can be reached under either name. The generic data-binding paths for observable fields
 * and variables always return false, which leaves setViewModel as the only way to attach a
 * controller.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ClientDetailController;

public abstract class ClientDetailBaseBinding extends ViewDataBinding {
    /**
     * Not final and not set by this constructor, so it stays null until setViewModel stores a
     * controller. Click handling reads it at the moment of each click.
     */
    public ClientDetailController viewModel;
    public final ConstraintLayout backLayout;
    public final EditText nameInput;
    public final ImageView clientStatusIcon;
    public final TextView osText;
    public final ImageView rssiIcon;
    public final RelativeLayout loadingLayout;
    public final ConstraintLayout accessControlLayout;
    public final LinearLayout dataLayout;
    public final LinearLayout wiredLayout;
    public final LinearLayout wirelessLayout;
    public final ConstraintLayout toolbar;
    public final TextView blockedText;
    public final TextView cancelText;
    public final TextView connectedTimeText;
    public final TextView downTotalText;
    public final TextView renameText;
    public final TextView ipText;
    public final TextView lastApText;
    public final TextView macText;
    public final TextView modelText;
    public final TextView moreText;
    public final TextView portText;
    public final TextView radioText;
    public final TextView rssiText;
    public final TextView submitText;
    public final TextView ssidText;
    public final TextView switchNameText;
    public final TextView switchNumberText;
    public final TextView upTotalText;
    public final TextView vlanText;
    public final TextView vlanLabel;
    // The names ClientDetailController and DashboardClientActivity read.
    public final ConstraintLayout cardInfo;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout cardWireless;
    public final ImageView radioIcon;
    public final ImageView clearButton;
    public final TextView backButtonText;
    public final TextView saveText;
    public final TextView saveButton;
    /**
     * signalText, nameLabel and titleText are not final and are not set by this constructor, so
     * they stay null unless a subclass assigns them. ClientDetailBinding assigns them right after
     * calling super.
     */
    public TextView signalText;
    public TextView nameLabel;
    public TextView titleText;

    public ClientDetailBaseBinding(Object bindingComponent, View view, ConstraintLayout backLayout, EditText nameInput, ImageView clientStatusIcon, TextView osText, ImageView rssiIcon, RelativeLayout loadingLayout, ConstraintLayout accessControlLayout, LinearLayout dataLayout, LinearLayout wiredLayout, LinearLayout wirelessLayout, ConstraintLayout toolbar, TextView blockedText, TextView cancelText, TextView connectedTimeText, TextView downTotalText, TextView renameText, TextView ipText, TextView lastApText, TextView macText, TextView modelText, TextView moreText, TextView portText, TextView radioText, TextView rssiText, TextView submitText, TextView ssidText, TextView switchNameText, TextView switchNumberText, TextView upTotalText, TextView vlanText, TextView vlanLabel) {
        // Passes zero as the number of locally observed fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, view, 0);
        // Links the root view to this binding through its data-binding tag.
        setRootTag(view);
        this.backLayout = backLayout;
        this.nameInput = nameInput;
        this.clientStatusIcon = clientStatusIcon;
        this.osText = osText;
        this.rssiIcon = rssiIcon;
        this.loadingLayout = loadingLayout;
        this.accessControlLayout = accessControlLayout;
        this.dataLayout = dataLayout;
        this.wiredLayout = wiredLayout;
        this.wirelessLayout = wirelessLayout;
        this.toolbar = toolbar;
        this.blockedText = blockedText;
        this.cancelText = cancelText;
        this.connectedTimeText = connectedTimeText;
        this.downTotalText = downTotalText;
        this.renameText = renameText;
        this.ipText = ipText;
        this.lastApText = lastApText;
        this.macText = macText;
        this.modelText = modelText;
        this.moreText = moreText;
        this.portText = portText;
        this.radioText = radioText;
        this.rssiText = rssiText;
        this.submitText = submitText;
        this.ssidText = ssidText;
        this.switchNameText = switchNameText;
        this.switchNumberText = switchNumberText;
        this.upTotalText = upTotalText;
        this.vlanText = vlanText;
        this.vlanLabel = vlanLabel;
        // Each of these aliases takes an argument that was already stored above. For example,
        // clearButton and clientStatusIcon hold the same ImageView, so hiding one hides the other.
        this.cardInfo = toolbar;
        this.rootLayout = backLayout;
        this.cardWireless = accessControlLayout;
        this.radioIcon = rssiIcon;
        this.clearButton = clientStatusIcon;
        this.backButtonText = cancelText;
        this.saveText = renameText;
        this.saveButton = submitText;
    }

    /**
     * Implementations store the controller and request a rebind. Views are not filled from it
     * here; it is only read later when a click arrives.
     */
    public abstract void setViewModel(ClientDetailController viewModel);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells a caller of the generic setter that the variable id was not
        // accepted, whatever the value.
        return false;
    }
}
