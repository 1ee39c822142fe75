/*
 * Holds typed references to the views of a device configuration layout and adds no binding logic
 * of its own; a subclass receives a DeviceDetailController through bindViewModel. The constructor
 * stores each view it keeps under its layout-derived field. It then stores many of those same
 * objects again under descriptive names. As a result, two fields often point at one view, and a
 * change made through either field shows in both. The generic data binding paths are switched off:
 * no observed fields are registered and setVariable accepts nothing, so the generic variable path
 * cannot deliver the controller.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.DeviceDetailController;

/**
 * Left abstract because subclasses must supply bindViewModel as well as executeBindings,
 * hasPendingBindings and invalidateAll, the ViewDataBinding methods not implemented here.
 */
public abstract class ConfigBaseBinding extends ViewDataBinding {

    /**
     * The same ImageView as linkIcon.
     */
    public final ImageView backIcon;

    public final Button btnDelete;

    /**
     * The same Button as saveButton.
     */
    public final Button btnSave;

    /**
     * The same Button as cancelButton.
     */
    public final Button cancel;

    /**
     * The same checkbox as protectCheckBox, so the checked state read through either name always
     * agrees.
     */
    public final AppCompatCheckBox cbProtect;

    /**
     * The same layout as offlineHintView.
     */
    public final ConstraintLayout clOffline;

    public final ConstraintLayout clTxPower;

    public final ConstraintLayout content;

    public final ConstraintLayout footer;

    public final CardView ipconfig;

    public final View ipsDividerEnd;

    /**
     * The same EditText as nameEdit, so text typed by the user can be read through both fields.
     */
    public final EditText nameValue;

    public final ImageView protectIcon;

    public final ImageView roundtripIcon;

    public final ImageView statusIcon;

    public final ImageView sysIcon;

    public final ImageView sysIconLegend;

    public final RelativeLayout toolbar;

    /**
     * Filled from the llLoading constructor argument; this FrameLayout is given no second name.
     */
    public final FrameLayout ll_loading;

    public final RelativeLayout llRestore;

    public final RelativeLayout llReBackup;

    public final LinearLayout llDelete;

    /**
     * The same layout as protectLayout.
     */
    public final RelativeLayout llProtect;

    public final RelativeLayout llAdvanced;

    public final LinearLayout llAddIpd;

    public final LinearLayout llRow;

    public final LinearLayout llRowAaaServerAddress;

    public final LinearLayout llRowAaaServerManagePort;

    public final LinearLayout llRowAaaServerType;

    public final LinearLayout llRowPd;

    public final View maliciousDivider;

    public final LinearLayout main;

    public final TextView systemName;

    public final TextView tvCancel;

    public final TextView tvSave;

    /**
     * Holds the view passed as tvRoundtripProtect, not the tvEdit argument, so tvEdit and
     * tvRoundtripProtect refer to one TextView.
     */
    public final TextView tvEdit;

    public final TextView tvNetwork;

    public final TextView tvTime;

    public final TextView tvCreator;

    public final TextView tvActionProtect;

    public final TextView tvAdvanced;

    public final TextView tvAddIpd;

    public final TextView tvClTxPowerLabel;

    public final TextView tvClTxPowerValue;

    public final TextView tvClrxThresholdLabel;

    public final TextView tvClrxThresholdValue;

    public final TextView tvRxThresholdLabel;

    public final TextView tvRxThresholdValue;

    public final TextView tvRowAaaServerAddress;

    public final TextView tvRowAaaServerAddressValue;

    public final TextView tvRowAaaServerManagePort;

    public final TextView tvRowAaaServerManagePortValue;

    public final TextView tvRowAaaServerTypeValue;

    public final TextView tvRowPdHelthCheckFailtime;

    public final TextView tvRowPdHelthCheckTimes;

    public final TextView tvRoundtripProtect;

    public final TextView tvSet;

    public final TextView tvStatus;

    public final TextView tvAdd;

    public final TextView tvRestore;

    public final TextView tvReBackup;

    public final TextView tvDelete;

    public final TextView tvLoading;
    // The AP detail screen reads these views under these names.
    public final TextView descriptionText;
    /**
     * The ipconfig CardView under another name.
     */
    public final CardView occurredDateRow;
    public final TextView occurredDateText;
    /**
     * The systemName TextView. Both fields share one view, so writing an IP mode here replaces the
     * system name text.
     */
    public final TextView ipModeText;
    public final TextView ipAddressText;
    public final TextView gatewayText;
    public final TextView netmaskText;
    public final TextView primaryDnsText;
    public final TextView secondaryDnsText;
    /**
     * The protectIcon ImageView.
     */
    public final ImageView deviceImage;
    /**
     * The only field that holds the tvEdit constructor argument.
     */
    public final TextView modelText;
    public final TextView modelNumberText;
    public final TextView firmwareText;
    public final TextView cancelText;
    public final TextView serialText;
    public final TextView macText;
    /**
     * The clOffline layout, so showing or hiding it through either field has the same effect.
     */
    public final ConstraintLayout offlineHintView;
    public final TextView configStatusText;
    public final TextView configHintText;
    public final TextView onlineStatusText;
    /**
     * The roundtripIcon ImageView.
     */
    public final ImageView statusDot;
    /**
     * The footer layout, so hiding the option row by this name hides the footer.
     */
    public final ConstraintLayout nonMtkOptionRow;
    public final View nonMtkOptionDivider;
    /**
     * The channel and tx power texts reuse threshold, AAA server and restore/backup/delete views.
     * For example, channel24gText is tvRxThresholdValue and txPower6gText is tvDelete.
     */
    public final TextView channel24gText;
    public final TextView channel5gText;
    public final TextView channel6gText;
    public final TextView txPower24gText;
    public final TextView txPower5gText;
    public final TextView txPower6gText;
    /**
     * radio5gSection is clTxPower and radio6gSection is content, so toggling a radio section
     * toggles those layouts.
     */
    public final ConstraintLayout radio5gSection;
    public final ConstraintLayout radio6gSection;
    // DeviceDetailController's names (AP detail): panels, rows, badges and actions it drives.
    public final View dividerView;
    public final RelativeLayout headerLayout;
    public final RelativeLayout restoreLayout;
    /**
     * The cancel Button.
     */
    public final Button cancelButton;
    public final EditText nameEdit;
    public final TextView maliciousText;
    public final TextView ssidText;
    public final TextView portText;
    /**
     * The llProtect layout.
     */
    public final RelativeLayout protectLayout;
    public final LinearLayout minuteRow;
    public final LinearLayout portRow;
    public final RelativeLayout backupLayout;
    public final RelativeLayout advancedLayout;
    public final LinearLayout stpRow;
    public final LinearLayout configRow;
    public final TextView rfText;
    /**
     * The btnSave Button.
     */
    public final Button saveButton;
    public final ImageView legendIcon;
    public final LinearLayout lbdRow;
    public final LinearLayout ssidRow;
    public final LinearLayout infoLayout;
    /**
     * The cbProtect checkbox.
     */
    public final AppCompatCheckBox protectCheckBox;
    public final TextView meshBadgeText;
    public final TextView meshOffBadge;
    public final LinearLayout offlineLayout;
    public final ImageView linkIcon;
    public final TextView loadingText;

    /**
     * Controller set through bindViewModel; this class never reads it.
     */
    public DeviceDetailController viewModel;

    /**
     * The view arguments are stored without null checks. A view absent from the layout therefore
     * surfaces only when a caller dereferences its field.
     */
    public ConfigBaseBinding(Object _bindingComponent, View _root, ImageView backIcon, Button btnDelete, Button btnSave, Button cancel, AppCompatCheckBox cbProtect, ConstraintLayout clOffline, ConstraintLayout clTxPower, ConstraintLayout content, ConstraintLayout footer, CardView ipconfig, View ipndsDivider, View ipsDividerEnd, EditText nameValue, ImageView protectIcon, ImageView roundtripIcon, ImageView statusIcon, ImageView sysIcon, ImageView sysIconLegend, RelativeLayout toolbar, FrameLayout llLoading, RelativeLayout llRestore, RelativeLayout llReBackup, LinearLayout llDelete, RelativeLayout llAdvanced, RelativeLayout llProtect, LinearLayout llAddIpd, LinearLayout llRow, LinearLayout llRowAaaServer, LinearLayout llRowAaaServerAddress, LinearLayout llRowAaaServerManagePort, LinearLayout llRowAaaServerType, LinearLayout llRowPd, View maliciousDivider, LinearLayout main, TextView systemName, TextView tvCancel, TextView tvSave, TextView tvEdit, TextView tvNetwork, TextView tvTime, TextView tvCreator, TextView tvActionProtect, TextView tvAdvanced, TextView tvAddIpd, TextView tvClTxPowerLabel, TextView tvClTxPowerValue, TextView tvClrxThresholdLabel, TextView tvClrxThresholdValue, TextView tvRxThresholdLabel, TextView tvRxThresholdValue, TextView tvRowAaaServerAddress, TextView tvRowAaaServerAddressValue, TextView tvRowAaaServerManagePort, TextView tvRowAaaServerManagePortValue, TextView tvRowAaaServerTypeValue, TextView tvRowPdHelthCheckFailtime, TextView tvRowPdHelthCheckTimes, TextView tvRoundtripProtect, TextView tvSet, TextView tvStatus, TextView tvAdd, TextView tvRestore, TextView tvReBackup, TextView tvDelete, TextView tvLoading) {
        // The trailing 0 tells ViewDataBinding there are no local observable fields to track,
        // which matches onFieldChange returning false.
        super(_bindingComponent, _root, 0);
        // Tags the root view with this binding so the library's lookup from a view back to its
        // binding finds it.
        setRootTag(_root);
        this.backIcon = backIcon;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.cancel = cancel;
        this.cbProtect = cbProtect;
        this.clOffline = clOffline;
        this.clTxPower = clTxPower;
        this.content = content;
        this.footer = footer;
        this.ipconfig = ipconfig;
        this.ipsDividerEnd = ipsDividerEnd;
        this.nameValue = nameValue;
        this.protectIcon = protectIcon;
        this.roundtripIcon = roundtripIcon;
        this.statusIcon = statusIcon;
        this.sysIcon = sysIcon;
        this.sysIconLegend = sysIconLegend;
        this.toolbar = toolbar;
        this.ll_loading = llLoading;
        this.llRestore = llRestore;
        this.llReBackup = llReBackup;
        this.llDelete = llDelete;
        this.llProtect = llProtect;
        this.llAdvanced = llAdvanced;
        this.llAddIpd = llAddIpd;
        this.llRow = llRow;
        this.llRowAaaServerAddress = llRowAaaServerAddress;
        this.llRowAaaServerManagePort = llRowAaaServerManagePort;
        this.llRowAaaServerType = llRowAaaServerType;
        this.llRowPd = llRowPd;
        this.maliciousDivider = maliciousDivider;
        this.main = main;
        this.systemName = systemName;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvEdit = tvRoundtripProtect; // the edit icon (binding_4, case 4); the tvEdit slot is the model text
        this.tvNetwork = tvNetwork;
        this.tvTime = tvTime;
        this.tvCreator = tvCreator;
        this.tvActionProtect = tvActionProtect;
        this.tvAdvanced = tvAdvanced;
        this.tvAddIpd = tvAddIpd;
        this.tvClTxPowerLabel = tvClTxPowerLabel;
        this.tvClTxPowerValue = tvClTxPowerValue;
        this.tvClrxThresholdLabel = tvClrxThresholdLabel;
        this.tvClrxThresholdValue = tvClrxThresholdValue;
        this.tvRxThresholdLabel = tvRxThresholdLabel;
        this.tvRxThresholdValue = tvRxThresholdValue;
        this.tvRowAaaServerAddress = tvRowAaaServerAddress;
        this.tvRowAaaServerAddressValue = tvRowAaaServerAddressValue;
        this.tvRowAaaServerManagePort = tvRowAaaServerManagePort;
        this.tvRowAaaServerManagePortValue = tvRowAaaServerManagePortValue;
        this.tvRowAaaServerTypeValue = tvRowAaaServerTypeValue;
        this.tvRowPdHelthCheckFailtime = tvRowPdHelthCheckFailtime;
        this.tvRowPdHelthCheckTimes = tvRowPdHelthCheckTimes;
        this.tvRoundtripProtect = tvRoundtripProtect;
        this.tvSet = tvSet;
        this.tvStatus = tvStatus;
        this.tvAdd = tvAdd;
        this.tvRestore = tvRestore;
        this.tvReBackup = tvReBackup;
        this.tvDelete = tvDelete;
        this.tvLoading = tvLoading;
        // From here on, the same view objects are stored a second time under descriptive names. No
        // view is created or copied, so descriptionText.setText changes what tvNetwork shows.
        this.descriptionText = tvNetwork;
        this.occurredDateRow = ipconfig;
        this.occurredDateText = tvRowAaaServerManagePortValue;
        this.ipModeText = systemName;
        this.ipAddressText = tvClTxPowerLabel;
        this.gatewayText = tvAddIpd;
        this.netmaskText = tvRowAaaServerManagePort;
        this.primaryDnsText = tvCreator;
        this.secondaryDnsText = tvActionProtect;
        this.deviceImage = protectIcon;
        // The tvEdit argument lands here and nowhere else, because the tvEdit field took
        // tvRoundtripProtect.
        this.modelText = tvEdit;
        this.modelNumberText = tvClTxPowerValue;
        this.firmwareText = tvAdvanced;
        this.cancelText = tvCancel;
        this.serialText = tvTime;
        this.macText = tvSave;
        this.offlineHintView = clOffline;
        this.configStatusText = tvRowPdHelthCheckFailtime;
        this.configHintText = tvRowPdHelthCheckTimes;
        this.onlineStatusText = tvClrxThresholdValue;
        this.statusDot = roundtripIcon;
        // nonMtkOptionRow and nonMtkOptionDivider are footer and ipsDividerEnd, so setting
        // visibility through the new names changes those views.
        this.nonMtkOptionRow = footer;
        this.nonMtkOptionDivider = ipsDividerEnd;
        // The six radio texts take six views from the threshold, AAA server and
        // restore/backup/delete groups, one view per name.
        this.channel24gText = tvRxThresholdValue;
        this.channel5gText = tvRowAaaServerAddress;
        this.channel6gText = tvRowAaaServerAddressValue;
        this.txPower24gText = tvRestore;
        this.txPower5gText = tvReBackup;
        this.txPower6gText = tvDelete;
        this.radio5gSection = clTxPower;
        this.radio6gSection = content;
        // Start of the second set of names. These also point at views already stored above, for
        // example headerLayout at toolbar and infoLayout at main.
        this.dividerView = maliciousDivider;
        this.headerLayout = toolbar;
        this.restoreLayout = llRestore;
        this.cancelButton = cancel; // the name save button (binding_3)
        this.nameEdit = nameValue;
        this.maliciousText = tvClrxThresholdLabel;
        this.ssidText = tvRxThresholdLabel;
        this.portText = tvRowAaaServerTypeValue;
        this.protectLayout = llProtect; // the loading overlay (DeviceDetailController.setVlanRowVisible)
        this.minuteRow = llAddIpd;
        this.portRow = llRowAaaServerType;
        this.backupLayout = llReBackup;
        this.advancedLayout = llAdvanced;
        this.stpRow = llRowAaaServerAddress;
        this.configRow = llRowAaaServerManagePort;
        this.rfText = tvSet;
        this.saveButton = btnSave; // the LED blink button (binding_15), which shows the countdown
        this.legendIcon = sysIconLegend;
        this.lbdRow = llDelete;
        this.ssidRow = llRow;
        this.infoLayout = main;
        this.protectCheckBox = cbProtect;
        this.meshBadgeText = tvStatus;
        this.meshOffBadge = tvAdd;
        this.offlineLayout = llRowPd;
        this.linkIcon = backIcon;
        this.loadingText = tvLoading;
    }

    /**
     * The base never assigns viewModel, so a subclass that wants that field filled must set it
     * itself.
     */
    public abstract void bindViewModel(DeviceDetailController viewModel);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change in an observed object ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id, so a value passed here is dropped and viewModel stays as it
        // was.
        return false;
    }
}
