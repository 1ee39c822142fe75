/*
 * Shows a bottom-sheet form for creating or editing one port-forwarding rule held in a
 * PortForwardingConfig. The rule covers a name, a LAN IP, a public and a local port or port range,
 * the protocol, the WAN interface and an allowed remote address, which is either "any" or an IPv4
 * address with an optional /prefix. onCreateView binds the inflated layout, attaches the field
 * handlers, fills the controls from the config and then fixes the port mode and CIDR visibility;
 * onViewCreated wires the confirm and cancel buttons, and onStart sizes and half-expands the
 * sheet. validateInput reads the form, normalizes each port entry through parsePortRange, writes
 * valid ports straight into the config and enables the confirm button only when every check
 * passed. updatePortFields switches a port row between single and range input and records the mode
 * in that row's type label tag, which validateInput reads to decide how to assemble the port text.
 */
package app.dialogs;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorsara.util.ezmcloud.model.PortForwardingConfig;

import app.binding.DialogVirtualServerAddBinding;
import app.ssid.RadioGroupCheckListener;
import app.ssid.RadioCheckedListener;
import app.listeners2.ClickDispatcher;
import app.listeners2.ClickDispatcher2;
import app.listeners2.ClickRouter;
import app.client.SwitchToggleListener;
import app.connectivity.OnCheckedChangeListener;
import app.dispatch.SwitchRunnable;

import java.util.List;
import java.util.regex.Pattern;

import my.util.EzmUtils;
import my.view.CustomEditText;
import kotlin.NoWhenBranchMatchedException;

/**
 * The dialog holds a reference to the caller's own config object rather than a copy. Changes from
 * the new-entry defaults in onCreateView and from validateInput's port setters therefore land in
 * the caller's object as soon as they run, before any save is confirmed.
 */
public final class VirtualServerAddDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_ID;
    /**
     * Assigned in onCreateView together with binding, and null before that. Every method that
     * touches views depends on it, so they must only run after onCreateView has returned;
     * onViewCreated meets this because the fragment calls it after onCreateView.
     */
    public DialogVirtualServerAddBinding viewBinding;
    /**
     * Holds the same instance as viewBinding once onCreateView succeeds; the methods in this class
     * read the views through viewBinding.
     */
    public DialogVirtualServerAddBinding binding;
    /**
     * Picks the edit or add wording for the title and the confirm button. When false, it also
     * makes onCreateView seed the config with a default remote IP, protocol and WAN before the
     * radio groups are synced from it.
     */
    public final boolean isEditMode;
    /**
     * The entry being added or edited. Ports that validateInput writes here are always in
     * parsePortRange's form, either a single number like "80" or an ascending range like
     * "100-200"; values supplied by the caller are shown as they are until validateInput replaces
     * them.
     */
    public PortForwardingConfig config;
    /**
     * Stored at construction and kept for the dialog's lifetime; it receives a finished config
     * through OnSaveListener.onSave.
     */
    public final OnSaveListener listener;
    /**
     * Compiled once in the constructor and applied with matches(), so the whole LAN IP text must
     * fit; surrounding spaces or extra characters make it fail.
     */
    public final Pattern ipPattern;
    /**
     * Compiled once in the constructor and applied with matches() to the whole CIDR field text,
     * only when the specific-IP option is selected.
     */
    public final Pattern cidrPattern;
    public boolean isSaving;
    public boolean isInitialized;
    public boolean isLoading;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Normalizes a port or port range typed by the user and returns null for anything unusable.
     * Without a dash, the text must parse as an int from 1 to 65535, so "080" becomes "80" while
     * "0", "70000" or "http" give null. With a dash, exactly two parts are needed and both must be
     * in range. The result is ordered low to high, so "8080-80" becomes "80-8080", and equal ends
     * collapse, so "443-443" becomes "443".
     */
    public static String parsePortRange(String input) {
        String startStr;
        int startPort;
        int endPort;

        // Null and empty input skip straight to the final return null, so callers get either a
        // normalized port string or null, and never an empty string.
        if (input != null && input.length() != 0) {
            // Any dash selects range parsing, including a leading one. "-5" splits into an empty
            // part and "5", and the empty part fails to parse, so a negative number is rejected as
            // a broken range and is never parsed as -5.
            if (kotlin.text.StringsKt.contains(input, "-", false)) {
                // A Kotlin split with limit 0 keeps empty parts, so "5-" gives two parts with an
                // empty second one, and "1-2-3" gives three parts, which the size check below
                // rejects.
                List parts = kotlin.text.StringsKt.split(input, new String[]{"-"}, false, 0);
                if (parts.size() == 2) {
                    try {
                        startStr = (String) parts.get(0);
                        // Integer.parseInt throws on empty text, spaces, letters or numbers beyond
                        // int range. The catch turns every such failure into -1, which the range
                        // check then rejects like any other out-of-range value.
                        startPort = Integer.parseInt(startStr);
                    } catch (Exception e) {
                        startPort = -1;
                    }

                    // The start is validated before the end is parsed, so "0-80" returns null
                    // without reading "80".
                    if (startPort <= 65535 && startPort >= 1) {
                        try {
                            startStr = (String) parts.get(1);
                            endPort = Integer.parseInt(startStr);
                        } catch (Exception e) {
                            endPort = -1;
                        }

                        if (endPort <= 65535 && endPort >= 1) {
                            // Math.min and Math.max put the range in ascending order whatever
                            // order was typed: "9000-8000" returns "8000-9000". Parsing also
                            // strips leading zeros and a plus sign, so "080-+90" returns "80-90".
                            return startPort == endPort ? String.valueOf(startPort) : Math.min(startPort, endPort) + "-" + Math.max(startPort, endPort);
                        }
                        return null;
                    }
                    return null;
                }
                // Reached when the dash split did not give exactly two parts, for example "1-2-3"
                // or "1--2".
                return null;
            }

            int port;
            try {
                // The single-port path re-renders the parsed value, so "+22" or "0022" come back
                // as "22".
                port = Integer.parseInt(input);
            } catch (Exception e) {
                port = -1;
            }

            // A failed parse leaves -1, which falls below 1, so unparseable text and out-of-range
            // numbers share this one null outcome.
            return port <= 65535 && port >= 1 ? String.valueOf(port) : null;
        }

        return null;
    }

    /**
     * Re-checks the whole form and sets the confirm button's state from the result. The checks run
     * only while swStatus is on; with the switch off no message is added, so a disabled entry is
     * accepted whatever its fields contain. Valid public and local ports are written into config
     * at once, in normalized form, even if a later check in the same call fails.
     */
    public final void validateInput() {
        // Collects one message per failing field. Only its final length matters to this method:
        // empty means valid.
        StringBuilder errors = new StringBuilder();

        // The switch gates every check and every config write below. While it is off, config keeps
        // the ports it already held, including ones never validated.
        if (viewBinding.swStatus.isChecked()) {
            // Validate name
            CharSequence nameEditable = viewBinding.etName.getText();
            // Only emptiness is tested, so a name made only of spaces has a length above zero and
            // passes.
            if (nameEditable == null || nameEditable.length() == 0) {
                // InvalidValueMessage is a format template filled with the field's label; the same
                // template is reused for the public port, the local port and the CIDR field.
                String message = String.format(getString(com.lorsara.telrotra.R.string.InvalidValueMessage),
                        getString(com.lorsara.telrotra.R.string.Name));
                errors.append(message);
            }

            // Validate public port
            String portInput;
            // The tag is the Boolean stored by updatePortFields, compared with boxed true. A tag
            // that was never set is null and therefore counts as range mode.
            if (kotlin.jvm.internal.Intrinsics.areEqual(viewBinding.tvPublicType.getTag(), true)) {
                // Single mode reads only the end field, because updatePortFields hides the start
                // field and the dash in that mode and puts the single value in the end field.
                portInput = String.valueOf(viewBinding.etPublicPortEnd.getText());
            } else {
                // Range mode joins the two fields with a dash so parsePortRange can validate and
                // order them. Start "200" with end "100" gives "200-100", stored as "100-200"; an
                // empty start gives "-100", which fails, and two empty fields give "-", which also
                // fails.
                StringBuilder rangeBuilder = new StringBuilder();
                rangeBuilder.append(viewBinding.etPublicPortStart.getText());
                rangeBuilder.append('-');
                rangeBuilder.append(viewBinding.etPublicPortEnd.getText());
                portInput = rangeBuilder.toString();
            }

            // Null means the public entry is unusable and a message is added; otherwise the
            // normalized text replaces the config's public port right away.
            String parsedPort = parsePortRange(portInput);
            if (parsedPort == null) {
                String message = String.format(getString(com.lorsara.telrotra.R.string.InvalidValueMessage),
                        getString(com.lorsara.telrotra.R.string.Public_Port));
                errors.append(message);
            } else {
                config.setPublicPort(parsedPort);
            }

            // Validate local port
            if (kotlin.jvm.internal.Intrinsics.areEqual(viewBinding.tvLocalType.getTag(), true)) {
                // The local port follows the same rule as the public one but reads tvLocalType's
                // tag and the local fields, reusing portInput and parsedPort.
                portInput = String.valueOf(viewBinding.etLocalPortEnd.getText());
            } else {
                StringBuilder rangeBuilder = new StringBuilder();
                rangeBuilder.append(viewBinding.etLocalPortStart.getText());
                rangeBuilder.append('-');
                rangeBuilder.append(viewBinding.etLocalPortEnd.getText());
                portInput = rangeBuilder.toString();
            }

            // As for the public port, a valid local entry goes straight into config even though
            // later checks may still fail.
            parsedPort = parsePortRange(portInput);
            if (parsedPort == null) {
                String message = String.format(getString(com.lorsara.telrotra.R.string.InvalidValueMessage),
                        getString(com.lorsara.telrotra.R.string.Local_Port));
                errors.append(message);
            } else {
                config.setLocalPort(parsedPort);
            }

            // Validate IP
            if (!ipPattern.matcher(String.valueOf(viewBinding.etLanIp.getText())).matches()) {
                errors.append(getString(com.lorsara.telrotra.R.string.IPInvalidMessage));
            }

            // Validate CIDR if needed
            if (viewBinding.rgRemoteIp.getCheckedRadioButtonId() == viewBinding.rbIp.getId()) {
                if (!cidrPattern.matcher(String.valueOf(viewBinding.etIpCidr.getText())).matches()) {
                    String message = String.format(getString(com.lorsara.telrotra.R.string.InvalidValueMessage),
                            getString(com.lorsara.telrotra.R.string.AllowRemoteIP_CIDR));
                    errors.append(message);
                }
            }
        }

        String errorString = errors.toString();
        // An empty buffer is the only sign of success; text appended by any check disables the
        // button.
        boolean isValid = errorString.length() == 0;
        viewBinding.tvPositive.setEnabled(isValid);
        // Half alpha dims the disabled button so its state is visible as well as enforced; full
        // alpha restores it once the form passes.
        viewBinding.tvPositive.setAlpha(isValid ? 1.0f : 0.5f);
    }

    /**
     * Switches one port row between single-port and range input; isLocal picks the local row's
     * views, otherwise the public row's. Both fields are emptied first, so any value must be set
     * after this call, which is why onCreateView sets the mode before putting the stored port
     * back. The row's type label keeps the mode in its tag for validateInput.
     */
    public final void updatePortFields(boolean isSinglePort, boolean isLocal) {
        // All four views are chosen from the same row by the same flag, so a call never mixes
        // public and local controls.
        TextView typeTextView = isLocal ? viewBinding.tvLocalType : viewBinding.tvPublicType;

        CustomEditText startEdit = isLocal ? viewBinding.etLocalPortStart : viewBinding.etPublicPortStart;

        View midView = isLocal ? viewBinding.localPortMid : viewBinding.publicPortMid;

        CustomEditText endEdit = isLocal ? viewBinding.etLocalPortEnd : viewBinding.etPublicPortEnd;

        // Clear values
        startEdit.setText(null);
        endEdit.setText(null);

        // Set visibility
        startEdit.setVisibility(isSinglePort ? View.INVISIBLE : View.VISIBLE);
        midView.setVisibility(isSinglePort ? View.INVISIBLE : View.VISIBLE);

        // Set hint
        String hint = isSinglePort ?
                text.StringFormatter.format(new Object[]{getString(com.lorsara.telrotra.R.string.Single_Port)}, 1, getString(com.lorsara.telrotra.R.string.Enter), "format(format, *args)") :
                getString(com.lorsara.telrotra.R.string.Local_Port_Hint);
        // Only the end field gets a hint; it is the one field visible in both modes.
        endEdit.setHint(hint);

        // The tag records whether single-port mode is active; the label offers the other mode
        typeTextView.setTag(isSinglePort);
        typeTextView.setText(getString(isSinglePort ? com.lorsara.telrotra.R.string.Port_Range : com.lorsara.telrotra.R.string.Single_Port));
    }

    /**
     * Inflates the form, builds the binding and fills it from config. The view lookups are nested,
     * so the first one that comes back null leaves the nest; the matching else branch then records
     * that view's id and the method throws a NullPointerException naming it, without returning a
     * view. On success, handlers are attached before any value is set, so filling in the form
     * below also runs those handlers.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to container itself.
        View root = inflater.inflate(com.lorsara.telrotra.R.layout.dialog_virtual_server_add, container, false);
        int id;

        // Look up every required view; the first missing one is reported below
        int allowRemote = com.lorsara.telrotra.R.id.allow_remote;
        // allow_remote, the card views and several label views are only checked for presence; they
        // are not passed to the binding constructor below.
        TextView allowRemoteTextView = (TextView) ViewBindings.findChildViewById(root, allowRemote);

        if (allowRemoteTextView != null) {
            int clIpCidr = com.lorsara.telrotra.R.id.cl_ip_cidr;
            // The binding keeps the views that methods here read or write, such as clIpCidr, which
            // updateRemoteIpVisibility shows or hides.
            ConstraintLayout clIpCidrView = (ConstraintLayout) ViewBindings.findChildViewById(root, clIpCidr);

            if (clIpCidrView != null) {
                int clLoading = com.lorsara.telrotra.R.id.cl_loading;
                ConstraintLayout clLoadingView = (ConstraintLayout) ViewBindings.findChildViewById(root, clLoading);

                if (clLoadingView != null) {
                    int clPublicPort = com.lorsara.telrotra.R.id.cl_public_port;
                    ConstraintLayout clPublicPortView = (ConstraintLayout) ViewBindings.findChildViewById(root, clPublicPort);

                    if (clPublicPortView != null) {
                        int clStatus = com.lorsara.telrotra.R.id.cl_status;
                        ConstraintLayout clStatusView = (ConstraintLayout) ViewBindings.findChildViewById(root, clStatus);

                        if (clStatusView != null) {
                            int cvAllowRemote = com.lorsara.telrotra.R.id.cv_allow_remote;
                            CardView cvAllowRemoteView = (CardView) ViewBindings.findChildViewById(root, cvAllowRemote);

                            if (cvAllowRemoteView != null) {
                                int cvDescription = com.lorsara.telrotra.R.id.cv_description;
                                CardView cvDescriptionView = (CardView) ViewBindings.findChildViewById(root, cvDescription);

                                if (cvDescriptionView != null) {
                                    int cvLan = com.lorsara.telrotra.R.id.cv_lan;
                                    CardView cvLanView = (CardView) ViewBindings.findChildViewById(root, cvLan);

                                    if (cvLanView != null) {
                                        int cvLocalPort = com.lorsara.telrotra.R.id.cv_local_port;
                                        CardView cvLocalPortView = (CardView) ViewBindings.findChildViewById(root, cvLocalPort);

                                        if (cvLocalPortView != null) {
                                            int cvPublic = com.lorsara.telrotra.R.id.cv_public;
                                            CardView cvPublicView = (CardView) ViewBindings.findChildViewById(root, cvPublic);

                                            if (cvPublicView != null) {
                                                int desc = com.lorsara.telrotra.R.id.description;
                                                TextView descView = (TextView) ViewBindings.findChildViewById(root, desc);

                                                if (descView != null) {
                                                    int etDesc = com.lorsara.telrotra.R.id.et_description;
                                                    CustomEditText etDescView = (CustomEditText) ViewBindings.findChildViewById(root, etDesc);

                                                    if (etDescView != null) {
                                                        int etIpCidr = com.lorsara.telrotra.R.id.et_ip_cidr;
                                                        CustomEditText etIpCidrView = (CustomEditText) ViewBindings.findChildViewById(root, etIpCidr);

                                                        if (etIpCidrView != null) {
                                                            int etLanIp = com.lorsara.telrotra.R.id.et_lan_ip;
                                                            CustomEditText etLanIpView = (CustomEditText) ViewBindings.findChildViewById(root, etLanIp);

                                                            if (etLanIpView != null) {
                                                                int etLocalEnd = com.lorsara.telrotra.R.id.et_local_port_end;
                                                                CustomEditText etLocalEndView = (CustomEditText) ViewBindings.findChildViewById(root, etLocalEnd);

                                                                if (etLocalEndView != null) {
                                                                    int etLocalStart = com.lorsara.telrotra.R.id.et_local_port_start;
                                                                    CustomEditText etLocalStartView = (CustomEditText) ViewBindings.findChildViewById(root, etLocalStart);

                                                                    if (etLocalStartView != null) {
                                                                        int etName = com.lorsara.telrotra.R.id.et_name;
                                                                        CustomEditText etNameView = (CustomEditText) ViewBindings.findChildViewById(root, etName);

                                                                        if (etNameView != null) {
                                                                            int etPublicEnd = com.lorsara.telrotra.R.id.et_public_port_end;
                                                                            CustomEditText etPublicEndView = (CustomEditText) ViewBindings.findChildViewById(root, etPublicEnd);

                                                                            if (etPublicEndView != null) {
                                                                                int etPublicStart = com.lorsara.telrotra.R.id.et_public_port_start;
                                                                                CustomEditText etPublicStartView = (CustomEditText) ViewBindings.findChildViewById(root, etPublicStart);

                                                                                if (etPublicStartView != null) {
                                                                                    int ipCidr = com.lorsara.telrotra.R.id.ip_cidr;
                                                                                    TextView ipCidrView = (TextView) ViewBindings.findChildViewById(root, ipCidr);

                                                                                    if (ipCidrView != null) {
                                                                                        int lanIp = com.lorsara.telrotra.R.id.lan_ip;
                                                                                        TextView lanIpView = (TextView) ViewBindings.findChildViewById(root, lanIp);

                                                                                        if (lanIpView != null) {
                                                                                            int localPortId = com.lorsara.telrotra.R.id.local_port;
                                                                                            TextView localPortView = (TextView) ViewBindings.findChildViewById(root, localPortId);

                                                                                            if (localPortView != null) {
                                                                                                int localMid = com.lorsara.telrotra.R.id.local_port_mid;
                                                                                                TextView localMidView = (TextView) ViewBindings.findChildViewById(root, localMid);

                                                                                                if (localMidView != null) {
                                                                                                    int mainLayout = com.lorsara.telrotra.R.id.main_layout;
                                                                                                    LinearLayout mainLayoutView = (LinearLayout) ViewBindings.findChildViewById(root, mainLayout);

                                                                                                    if (mainLayoutView != null) {
                                                                                                        int nameView = com.lorsara.telrotra.R.id.name;
                                                                                                        TextView nameViewObj = (TextView) ViewBindings.findChildViewById(root, nameView);

                                                                                                        if (nameViewObj != null) {
                                                                                                            int protocol = com.lorsara.telrotra.R.id.protocol;
                                                                                                            TextView protocolView = (TextView) ViewBindings.findChildViewById(root, protocol);

                                                                                                            if (protocolView != null) {
                                                                                                                int publicIp = com.lorsara.telrotra.R.id.public_ip;
                                                                                                                TextView publicIpView = (TextView) ViewBindings.findChildViewById(root, publicIp);

                                                                                                                if (publicIpView != null) {
                                                                                                                    int publicPortId = com.lorsara.telrotra.R.id.public_port;
                                                                                                                    TextView publicPortView = (TextView) ViewBindings.findChildViewById(root, publicPortId);

                                                                                                                    if (publicPortView != null) {
                                                                                                                        int publicPortMid = com.lorsara.telrotra.R.id.public_port_mid;
                                                                                                                        TextView publicPortMidView = (TextView) ViewBindings.findChildViewById(root, publicPortMid);

                                                                                                                        if (publicPortMidView != null) {
                                                                                                                            int rbAny = com.lorsara.telrotra.R.id.rb_any;
                                                                                                                            AppCompatRadioButton rbAnyView = (AppCompatRadioButton) ViewBindings.findChildViewById(root, rbAny);

                                                                                                                            if (rbAnyView != null) {
                                                                                                                                int rbIp = com.lorsara.telrotra.R.id.rb_ip;
                                                                                                                                AppCompatRadioButton rbIpView = (AppCompatRadioButton) ViewBindings.findChildViewById(root, rbIp);

                                                                                                                                if (rbIpView != null) {
                                                                                                                                    int rbTcp = com.lorsara.telrotra.R.id.rb_tcp;
                                                                                                                                    AppCompatRadioButton rbTcpView = (AppCompatRadioButton) ViewBindings.findChildViewById(root, rbTcp);

                                                                                                                                    if (rbTcpView != null) {
                                                                                                                                        int rbUdp = com.lorsara.telrotra.R.id.rb_udp;
                                                                                                                                        AppCompatRadioButton rbUdpView = (AppCompatRadioButton) ViewBindings.findChildViewById(root, rbUdp);

                                                                                                                                        if (rbUdpView != null) {
                                                                                                                                            int rbWan1 = com.lorsara.telrotra.R.id.rb_wan1;
                                                                                                                                            AppCompatRadioButton rbWan1View = (AppCompatRadioButton) ViewBindings.findChildViewById(root, rbWan1);

                                                                                                                                            if (rbWan1View != null) {
                                                                                                                                                int rbWan1Wan2 = com.lorsara.telrotra.R.id.rb_wan1_wan2;
                                                                                                                                                AppCompatRadioButton rbWan1Wan2View = (AppCompatRadioButton) ViewBindings.findChildViewById(root, rbWan1Wan2);

                                                                                                                                                if (rbWan1Wan2View != null) {
                                                                                                                                                    int rbWan2 = com.lorsara.telrotra.R.id.rb_wan2;
                                                                                                                                                    AppCompatRadioButton rbWan2View = (AppCompatRadioButton) ViewBindings.findChildViewById(root, rbWan2);

                                                                                                                                                    if (rbWan2View != null) {
                                                                                                                                                        int rgProtocol = com.lorsara.telrotra.R.id.rg_protocol;
                                                                                                                                                        RadioGroup rgProtocolView = (RadioGroup) ViewBindings.findChildViewById(root, rgProtocol);

                                                                                                                                                        if (rgProtocolView != null) {
                                                                                                                                                            int rgPublicIp = com.lorsara.telrotra.R.id.rg_public_ip;
                                                                                                                                                            RadioGroup rgPublicIpView = (RadioGroup) ViewBindings.findChildViewById(root, rgPublicIp);

                                                                                                                                                            if (rgPublicIpView != null) {
                                                                                                                                                                int rgRemoteIp = com.lorsara.telrotra.R.id.rg_remote_ip;
                                                                                                                                                                RadioGroup rgRemoteIpView = (RadioGroup) ViewBindings.findChildViewById(root, rgRemoteIp);

                                                                                                                                                                if (rgRemoteIpView != null) {
                                                                                                                                                                    int statusView = com.lorsara.telrotra.R.id.status;
                                                                                                                                                                    TextView statusTextView = (TextView) ViewBindings.findChildViewById(root, statusView);

                                                                                                                                                                    if (statusTextView != null) {
                                                                                                                                                                        int swStatus = com.lorsara.telrotra.R.id.sw_status;
                                                                                                                                                                        SwitchCompat swStatusView = (SwitchCompat) ViewBindings.findChildViewById(root, swStatus);

                                                                                                                                                                        if (swStatusView != null) {
                                                                                                                                                                            int tvCancel = com.lorsara.telrotra.R.id.tv_cancel;
                                                                                                                                                                            TextView tvCancelView = (TextView) ViewBindings.findChildViewById(root, tvCancel);

                                                                                                                                                                            if (tvCancelView != null) {
                                                                                                                                                                                int tvLocalType = com.lorsara.telrotra.R.id.tv_local_type;
                                                                                                                                                                                TextView tvLocalTypeView = (TextView) ViewBindings.findChildViewById(root, tvLocalType);

                                                                                                                                                                                if (tvLocalTypeView != null) {
                                                                                                                                                                                    int tvPositive = com.lorsara.telrotra.R.id.tv_positive;
                                                                                                                                                                                    TextView tvPositiveView = (TextView) ViewBindings.findChildViewById(root, tvPositive);

                                                                                                                                                                                    if (tvPositiveView != null) {
                                                                                                                                                                                        int tvPublicType = com.lorsara.telrotra.R.id.tv_public_type;
                                                                                                                                                                                        TextView tvPublicTypeView = (TextView) ViewBindings.findChildViewById(root, tvPublicType);

                                                                                                                                                                                        if (tvPublicTypeView != null) {
                                                                                                                                                                                            int tvTitle = com.lorsara.telrotra.R.id.tv_title;
                                                                                                                                                                                            TextView tvTitleView = (TextView) ViewBindings.findChildViewById(root, tvTitle);

                                                                                                                                                                                            if (tvTitleView != null) {
                                                                                                                                                                                                // Both fields receive the same binding instance. The
                                                                                                                                                                                                // inflated root is cast to ConstraintLayout, so the
                                                                                                                                                                                                // layout's top-level element must be one or the cast
                                                                                                                                                                                                // throws.
                                                                                                                                                                                                viewBinding = binding = new DialogVirtualServerAddBinding((ConstraintLayout) root,
                                                                                                                                                                                                        clIpCidrView, clLoadingView, etDescView, etIpCidrView,
                                                                                                                                                                                                        etLanIpView, etLocalEndView, etLocalStartView, etNameView,
                                                                                                                                                                                                        etPublicEndView, etPublicStartView, localMidView, publicPortMidView,
                                                                                                                                                                                                        rbAnyView, rbIpView, rbTcpView, rbUdpView,
                                                                                                                                                                                                        rbWan1View, rbWan1Wan2View, rbWan2View, rgProtocolView,
                                                                                                                                                                                                        rgPublicIpView, rgRemoteIpView, swStatusView, tvCancelView,
                                                                                                                                                                                                        tvLocalTypeView, tvPositiveView, tvPublicTypeView, tvTitleView);

                                                                                                                                                                                                // Each click or change handler is constructed with a
                                                                                                                                                                                                // reference to this dialog, which gives it access to
                                                                                                                                                                                                // the dialog's public methods and fields such as
                                                                                                                                                                                                // updatePortFields, validateInput, setFieldsEnabled
                                                                                                                                                                                                // and config.
                                                                                                                                                                                                viewBinding.tvPublicType.setOnClickListener(new ActionClickListener(1, this));
                                                                                                                                                                                                viewBinding.tvLocalType.setOnClickListener(new ClickDispatcher2(29, this));
                                                                                                                                                                                                viewBinding.swStatus.setOnCheckedChangeListener(new SwitchToggleListener(10, this));
                                                                                                                                                                                                // Text watchers go on every editable field before
                                                                                                                                                                                                // any text is set below, so the initial setText
                                                                                                                                                                                                // calls pass through them too. The description
                                                                                                                                                                                                // field's watcher is built without a dialog
                                                                                                                                                                                                // reference.
                                                                                                                                                                                                viewBinding.etName.addTextChangedListener(new NameWatcher(this));
                                                                                                                                                                                                viewBinding.etLanIp.addTextChangedListener(new LanIpWatcher(this));
                                                                                                                                                                                                viewBinding.etPublicPortStart.addTextChangedListener(new PublicPortStartWatcher(this));
                                                                                                                                                                                                viewBinding.etPublicPortEnd.addTextChangedListener(new PublicPortEndWatcher(this));
                                                                                                                                                                                                viewBinding.etLocalPortStart.addTextChangedListener(new LocalPortStartWatcher(this));
                                                                                                                                                                                                viewBinding.etLocalPortEnd.addTextChangedListener(new LocalPortEndWatcher(this));
                                                                                                                                                                                                viewBinding.etDescription.addTextChangedListener(new EmptyTextWatcher());
                                                                                                                                                                                                viewBinding.etIpCidr.addTextChangedListener(new RemoteIpWatcher(this));
                                                                                                                                                                                                // The radio groups are wired here, before check() is
                                                                                                                                                                                                // called on them further down, so the initial
                                                                                                                                                                                                // selection also runs through these listeners.
                                                                                                                                                                                                viewBinding.rgProtocol.setOnCheckedChangeListener(new RadioCheckedListener(1, this));
                                                                                                                                                                                                viewBinding.rgPublicIp.setOnCheckedChangeListener(new RadioGroupCheckListener(this, 1));
                                                                                                                                                                                                viewBinding.rgRemoteIp.setOnCheckedChangeListener(new OnCheckedChangeListener(2, this));

                                                                                                                                                                                                // New entries get defaults before the form is
                                                                                                                                                                                                // filled: remote IP "any", the TCP protocol tag and
                                                                                                                                                                                                // the WAN1 tag. The radio-group sync further down
                                                                                                                                                                                                // turns them into checked buttons. In edit mode the
                                                                                                                                                                                                // config keeps whatever it already holds.
                                                                                                                                                                                                if (!isEditMode) {
                                                                                                                                                                                                    Context context = getContext();
                                                                                                                                                                                                    // Only new entries move the keyboard onto the name
                                                                                                                                                                                                    // field; edits open without it.
                                                                                                                                                                                                    EzmUtils.openKeyboard(context, viewBinding.etName);
                                                                                                                                                                                                    config.setRemoteIp("any");
                                                                                                                                                                                                    config.setProtocol(EzmUtils.ProtocolType.TCP.getTag());
                                                                                                                                                                                                    config.setWanInterface(EzmUtils.GwPublicType.WAN1.getTag());
                                                                                                                                                                                                }

                                                                                                                                                                                                // The Enter template is fetched once and reused for
                                                                                                                                                                                                // the description, LAN IP and name hints, each
                                                                                                                                                                                                // filled with its own field label.
                                                                                                                                                                                                String formatString = getString(com.lorsara.telrotra.R.string.Enter);

                                                                                                                                                                                                text.StringFormatter.setFormattedHint(new Object[]{getString(com.lorsara.telrotra.R.string.Description)}, 1, formatString,
                                                                                                                                                                                                        "format(format, *args)", viewBinding.etDescription);

                                                                                                                                                                                                text.StringFormatter.setFormattedHint(new Object[]{getString(com.lorsara.telrotra.R.string.LAN_IP)}, 1, formatString,
                                                                                                                                                                                                        "format(format, *args)", viewBinding.etLanIp);

                                                                                                                                                                                                text.StringFormatter.setFormattedHint(new Object[]{getString(com.lorsara.telrotra.R.string.Name)}, 1, formatString,
                                                                                                                                                                                                        "format(format, *args)", viewBinding.etName);

                                                                                                                                                                                                // The switch and the inputs' enabled state both
                                                                                                                                                                                                // follow config.getEnable(). setChecked fires the
                                                                                                                                                                                                // switch listener only if the value actually changes
                                                                                                                                                                                                // from the switch's current state.
                                                                                                                                                                                                boolean enable = config.getEnable();
                                                                                                                                                                                                viewBinding.swStatus.setChecked(enable);
                                                                                                                                                                                                setFieldsEnabled(enable);
                                                                                                                                                                                                // Title and confirm text depend only on isEditMode:
                                                                                                                                                                                                // Edit_Virtual_Server with Apply, or
                                                                                                                                                                                                // Add_Virtual_Server with Create.
                                                                                                                                                                                                viewBinding.tvTitle.setText(getString(isEditMode ? com.lorsara.telrotra.R.string.Edit_Virtual_Server : com.lorsara.telrotra.R.string.Add_Virtual_Server));
                                                                                                                                                                                                viewBinding.tvPositive.setText(getString(isEditMode ? com.lorsara.telrotra.R.string.Apply : com.lorsara.telrotra.R.string.Create));

                                                                                                                                                                                                // Setting the name and LAN IP runs their watchers; a
                                                                                                                                                                                                // null value from config leaves the field empty.
                                                                                                                                                                                                viewBinding.etName.setText(config.getName());
                                                                                                                                                                                                viewBinding.etLanIp.setText(config.getLanIp());

                                                                                                                                                                                                String publicPort = config.getPublicPort();
                                                                                                                                                                                                // A public port counts as single when it is null or
                                                                                                                                                                                                // has no dash: null, "" and "8080" use single mode,
                                                                                                                                                                                                // "100-200" uses range mode.
                                                                                                                                                                                                boolean isPublicPortSingle = publicPort == null || !kotlin.text.StringsKt.contains(publicPort, "-", false);

                                                                                                                                                                                                if (isPublicPortSingle) {
                                                                                                                                                                                                    // updatePortFields clears both fields, so it runs
                                                                                                                                                                                                    // before the stored value is put back into the end
                                                                                                                                                                                                    // field.
                                                                                                                                                                                                    updatePortFields(true, false);
                                                                                                                                                                                                    viewBinding.etPublicPortEnd.setText(config.getPublicPort());
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    updatePortFields(false, false);
                                                                                                                                                                                                    // The port is read again and checked for null; the
                                                                                                                                                                                                    // earlier test already ruled null out on this
                                                                                                                                                                                                    // branch.
                                                                                                                                                                                                    publicPort = config.getPublicPort();
                                                                                                                                                                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(publicPort);
                                                                                                                                                                                                    // Only the first two parts are used: "100-200" fills
                                                                                                                                                                                                    // start "100" and end "200", and "100-" fills start
                                                                                                                                                                                                    // "100" with an empty end. The text is shown as
                                                                                                                                                                                                    // stored, so "200-100" appears as typed until
                                                                                                                                                                                                    // validateInput writes back the ordered form.
                                                                                                                                                                                                    List publicParts = kotlin.text.StringsKt.split(publicPort, new String[]{"-"}, false, 0);
                                                                                                                                                                                                    viewBinding.etPublicPortStart.setText((CharSequence) publicParts.get(0));
                                                                                                                                                                                                    viewBinding.etPublicPortEnd.setText((CharSequence) publicParts.get(1));
                                                                                                                                                                                                }

                                                                                                                                                                                                String localPort = config.getLocalPort();
                                                                                                                                                                                                // The local port uses the same single-or-range rule
                                                                                                                                                                                                // and the same order of steps: mode first, then
                                                                                                                                                                                                // text.
                                                                                                                                                                                                boolean isLocalPortSingle = localPort == null || !kotlin.text.StringsKt.contains(localPort, "-", false);

                                                                                                                                                                                                if (isLocalPortSingle) {
                                                                                                                                                                                                    updatePortFields(true, true);
                                                                                                                                                                                                    // In single mode the whole stored value goes into
                                                                                                                                                                                                    // the visible end field, as for the public port.
                                                                                                                                                                                                    viewBinding.etLocalPortEnd.setText(config.getLocalPort());
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    updatePortFields(false, true);
                                                                                                                                                                                                    localPort = config.getLocalPort();
                                                                                                                                                                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(localPort);
                                                                                                                                                                                                    // As above, the first part goes to the start field
                                                                                                                                                                                                    // and the second to the end field; the indexes exist
                                                                                                                                                                                                    // because the value contains a dash.
                                                                                                                                                                                                    List localParts = kotlin.text.StringsKt.split(localPort, new String[]{"-"}, false, 0);
                                                                                                                                                                                                    viewBinding.etLocalPortStart.setText((CharSequence) localParts.get(0));
                                                                                                                                                                                                    viewBinding.etLocalPortEnd.setText((CharSequence) localParts.get(1));
                                                                                                                                                                                                }

                                                                                                                                                                                                RadioGroup protocolGroup = viewBinding.rgProtocol;
                                                                                                                                                                                                View checkedProtocolView;
                                                                                                                                                                                                // A protocol tag equal to TCP's checks rbTcp; any
                                                                                                                                                                                                // other value, including null or an unknown tag,
                                                                                                                                                                                                // checks rbUdp.
                                                                                                                                                                                                if (kotlin.jvm.internal.Intrinsics.areEqual(config.getProtocol(), EzmUtils.ProtocolType.TCP.getTag())) {
                                                                                                                                                                                                    checkedProtocolView = viewBinding.rbTcp;
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    checkedProtocolView = viewBinding.rbUdp;
                                                                                                                                                                                                }
                                                                                                                                                                                                // check() fires the protocol group's listener
                                                                                                                                                                                                // attached above, so the handler sees the restored
                                                                                                                                                                                                // selection.
                                                                                                                                                                                                protocolGroup.check(checkedProtocolView.getId());

                                                                                                                                                                                                RadioGroup publicIpGroup = viewBinding.rgPublicIp;
                                                                                                                                                                                                String wanInterface = config.getWanInterface();
                                                                                                                                                                                                View checkedPublicIpView;
                                                                                                                                                                                                // The WAN1 and WAN2 tags map to their own buttons;
                                                                                                                                                                                                // every other value, null included, selects
                                                                                                                                                                                                // rbWan1Wan2.
                                                                                                                                                                                                if (kotlin.jvm.internal.Intrinsics.areEqual(wanInterface, EzmUtils.GwPublicType.WAN1.getTag())) {
                                                                                                                                                                                                    checkedPublicIpView = viewBinding.rbWan1;
                                                                                                                                                                                                } else if (kotlin.jvm.internal.Intrinsics.areEqual(wanInterface, EzmUtils.GwPublicType.WAN2.getTag())) {
                                                                                                                                                                                                    checkedPublicIpView = viewBinding.rbWan2;
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    checkedPublicIpView = viewBinding.rbWan1Wan2;
                                                                                                                                                                                                }
                                                                                                                                                                                                publicIpGroup.check(checkedPublicIpView.getId());

                                                                                                                                                                                                // Only the exact string "any" selects rbAny. Any
                                                                                                                                                                                                // other value, including null or empty, selects rbIp
                                                                                                                                                                                                // and is copied into the CIDR field.
                                                                                                                                                                                                boolean isRemoteIpAny = kotlin.jvm.internal.Intrinsics.areEqual("any", config.getRemoteIp());
                                                                                                                                                                                                RadioGroup remoteIpGroup = viewBinding.rgRemoteIp;
                                                                                                                                                                                                View checkedRemoteIpView;
                                                                                                                                                                                                if (isRemoteIpAny) {
                                                                                                                                                                                                    checkedRemoteIpView = viewBinding.rbAny;
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    if (isRemoteIpAny) {
                                                                                                                                                                                                        throw new NoWhenBranchMatchedException();
                                                                                                                                                                                                    }
                                                                                                                                                                                                    checkedRemoteIpView = viewBinding.rbIp;
                                                                                                                                                                                                }
                                                                                                                                                                                                // Checking a button here fires the remote-IP group's
                                                                                                                                                                                                // listener, which was attached before this point.
                                                                                                                                                                                                remoteIpGroup.check(checkedRemoteIpView.getId());

                                                                                                                                                                                                // The CIDR field is only filled for a specific
                                                                                                                                                                                                // address; for "any" it keeps its current, empty,
                                                                                                                                                                                                // text.
                                                                                                                                                                                                if (!isRemoteIpAny) {
                                                                                                                                                                                                    viewBinding.etIpCidr.setText(config.getRemoteIp());
                                                                                                                                                                                                }

                                                                                                                                                                                                // Runs after the remote-IP button is checked so the
                                                                                                                                                                                                // CIDR block's visibility matches it: hidden for
                                                                                                                                                                                                // rbAny, shown for rbIp.
                                                                                                                                                                                                updateRemoteIpVisibility();
                                                                                                                                                                                                // viewBinding.root is the view inflated at the
                                                                                                                                                                                                // start, now returned as the fragment's view.
                                                                                                                                                                                                root = viewBinding.root;
                                                                                                                                                                                                return root;
                                                                                                                                                                                            }

                                                                                                                                                                                            // Each else branch below names the view whose lookup
                                                                                                                                                                                            // failed at that depth. Reaching this line means
                                                                                                                                                                                            // every other view was found and only tv_title was
                                                                                                                                                                                            // missing, while the outermost branch means
                                                                                                                                                                                            // allow_remote, the first lookup, was missing.
                                                                                                                                                                                            id = com.lorsara.telrotra.R.id.tv_title;
                                                                                                                                                                                        } else {
                                                                                                                                                                                            id = com.lorsara.telrotra.R.id.tv_public_type;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        id = com.lorsara.telrotra.R.id.tv_positive;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    id = com.lorsara.telrotra.R.id.tv_local_type;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                id = com.lorsara.telrotra.R.id.tv_cancel;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            id = com.lorsara.telrotra.R.id.sw_status;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        id = com.lorsara.telrotra.R.id.status;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    id = com.lorsara.telrotra.R.id.rg_remote_ip;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                id = com.lorsara.telrotra.R.id.rg_public_ip;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            id = com.lorsara.telrotra.R.id.rg_protocol;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        id = com.lorsara.telrotra.R.id.rb_wan2;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id = com.lorsara.telrotra.R.id.rb_wan1_wan2;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id = com.lorsara.telrotra.R.id.rb_wan1;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = com.lorsara.telrotra.R.id.rb_udp;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = com.lorsara.telrotra.R.id.rb_tcp;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = com.lorsara.telrotra.R.id.rb_ip;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = com.lorsara.telrotra.R.id.rb_any;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = com.lorsara.telrotra.R.id.public_port_mid;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = com.lorsara.telrotra.R.id.public_port;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = com.lorsara.telrotra.R.id.public_ip;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = com.lorsara.telrotra.R.id.protocol;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = com.lorsara.telrotra.R.id.name;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = com.lorsara.telrotra.R.id.main_layout;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = com.lorsara.telrotra.R.id.local_port_mid;
                                                                                                }
                                                                                            } else {
                                                                                                id = com.lorsara.telrotra.R.id.local_port;
                                                                                            }
                                                                                        } else {
                                                                                            id = com.lorsara.telrotra.R.id.lan_ip;
                                                                                        }
                                                                                    } else {
                                                                                        id = com.lorsara.telrotra.R.id.ip_cidr;
                                                                                    }
                                                                                } else {
                                                                                    id = com.lorsara.telrotra.R.id.et_public_port_start;
                                                                                }
                                                                            } else {
                                                                                id = com.lorsara.telrotra.R.id.et_public_port_end;
                                                                            }
                                                                        } else {
                                                                            id = com.lorsara.telrotra.R.id.et_name;
                                                                        }
                                                                    } else {
                                                                        id = com.lorsara.telrotra.R.id.et_local_port_start;
                                                                    }
                                                                } else {
                                                                    id = com.lorsara.telrotra.R.id.et_local_port_end;
                                                                }
                                                            } else {
                                                                id = com.lorsara.telrotra.R.id.et_lan_ip;
                                                            }
                                                        } else {
                                                            id = com.lorsara.telrotra.R.id.et_ip_cidr;
                                                        }
                                                    } else {
                                                        id = com.lorsara.telrotra.R.id.et_description;
                                                    }
                                                } else {
                                                    id = com.lorsara.telrotra.R.id.description;
                                                }
                                            } else {
                                                id = com.lorsara.telrotra.R.id.cv_public;
                                            }
                                        } else {
                                            id = com.lorsara.telrotra.R.id.cv_local_port;
                                        }
                                    } else {
                                        id = com.lorsara.telrotra.R.id.cv_lan;
                                    }
                                } else {
                                    id = com.lorsara.telrotra.R.id.cv_description;
                                }
                            } else {
                                id = com.lorsara.telrotra.R.id.cv_allow_remote;
                            }
                        } else {
                            id = com.lorsara.telrotra.R.id.cl_status;
                        }
                    } else {
                        id = com.lorsara.telrotra.R.id.cl_public_port;
                    }
                } else {
                    id = com.lorsara.telrotra.R.id.cl_loading;
                }
            } else {
                id = com.lorsara.telrotra.R.id.cl_ip_cidr;
            }
        } else {
            id = com.lorsara.telrotra.R.id.allow_remote;
        }

        // getResourceName gives the full "package:id/name" form, so the exception message names
        // the missing view, for example ending in id/et_lan_ip.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adjusts the sheet each time the fragment starts. The Material container with id
     * design_bottom_sheet is looked up in the dialog; if the dialog or the container is absent,
     * the sizing is skipped, but the posted runnable is still queued, then with a null sheet.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        FrameLayout bottomSheet = dialog != null ? (FrameLayout) dialog.findViewById(com.lorsara.telrotra.R.id.design_bottom_sheet) : null;
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // 6 is BottomSheetBehavior.STATE_HALF_EXPANDED, so the sheet opens at its
            // half-expanded height.
            behavior.setState(6);
            // Let the sheet fill the parent height
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT; the existing params object is changed in
            // place.
            layoutParams.height = -1;
        }

        // getView is null when onCreateView did not return a view, in which case nothing is
        // posted.
        View view = getView();
        if (view != null) {
            // post queues the runnable on the view's UI thread, so it runs after onStart returns;
            // it receives this dialog and the sheet, which may be null.
            view.post(new SwitchRunnable(17, this, bottomSheet));
        }
    }

    /**
     * Stores the mode, the caller's config and the save callback, then applies the custom
     * bottom-sheet theme. setStyle runs here, before the dialog exists, because the fragment uses
     * the style when it creates its dialog. Both address patterns are compiled once so every
     * validateInput call reuses them.
     */
    public VirtualServerAddDialog(Application app, boolean isEdit, PortForwardingConfig config, OnSaveListener listener) {
        this.isEditMode = isEdit;
        this.config = config;
        this.listener = listener;
        setStyle(STYLE_NORMAL, com.lorsara.telrotra.R.style.CustomBottomSheetDialogTheme);

        ipPattern = Pattern.compile("^(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)(\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)){3}$");
        // Octets use the same 0-255 ranges written with {1,2}, followed by an optional /prefix of
        // 0 to 32. "/8" passes, while "/08", "/33" and a bare trailing "/" fail.
        cidrPattern = Pattern.compile("^((25[0-5]|2[0-4][0-9]|[01]?[0-9]{1,2})\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9]{1,2})(/([0-9]|[1-2][0-9]|3[0-2]))?$");
    }

    /**
     * The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. The show listener
     * is given both the dialog and this fragment, and the dialog calls it when it is shown.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        bottomSheetDialog.setOnShowListener(new SheetShowListener(bottomSheetDialog, this));
        return bottomSheetDialog;
    }

    /**
     * Enables or disables the inputs together, following the state passed in; onCreateView calls
     * it with config.getEnable(). Covered are the text fields, the remote-IP and protocol buttons,
     * and both port-type labels, so the port mode cannot be flipped while the fields are disabled.
     * The status switch is not among them and stays usable.
     */
    public final void setFieldsEnabled(boolean enabled) {
        viewBinding.etName.setEnabled(enabled);
        viewBinding.etPublicPortStart.setEnabled(enabled);
        viewBinding.etPublicPortEnd.setEnabled(enabled);
        viewBinding.etLanIp.setEnabled(enabled);
        viewBinding.etLocalPortStart.setEnabled(enabled);
        viewBinding.etLocalPortEnd.setEnabled(enabled);
        viewBinding.etDescription.setEnabled(enabled);
        viewBinding.rbAny.setEnabled(enabled);
        viewBinding.rbIp.setEnabled(enabled);
        viewBinding.rbTcp.setEnabled(enabled);
        viewBinding.rbUdp.setEnabled(enabled);
        viewBinding.tvLocalType.setEnabled(enabled);
        viewBinding.tvPublicType.setEnabled(enabled);
    }

    /**
     * Shows the CIDR block unless rbAny is the checked button. RadioGroup reports -1 when nothing
     * is checked, which differs from rbAny's id, so the block is shown in that case too.
     */
    public final void updateRemoteIpVisibility() {
        RadioGroup remoteIpGroup = viewBinding.rgRemoteIp;
        boolean isAnyChecked = viewBinding.rbAny.getId() == remoteIpGroup.getCheckedRadioButtonId();
        // GONE removes the block's space, so the cards below it move up when "any" is selected.
        viewBinding.clIpCidr.setVisibility(isAnyChecked ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs after onCreateView returns, so viewBinding is set when the confirm and cancel handlers
     * are attached.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both button handlers are built with this dialog, which gives them access to its config,
        // listener and isEditMode.
        viewBinding.tvPositive.setOnClickListener(new ClickDispatcher(26, this));
        viewBinding.tvCancel.setOnClickListener(new ClickRouter(28, this));
    }

    /**
     * Callback the caller passes to the constructor to receive a PortForwardingConfig.
     */
    public interface OnSaveListener {
        void onSave(PortForwardingConfig config);
    }
}
