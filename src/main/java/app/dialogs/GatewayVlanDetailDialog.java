/*
 * Shows a full-height bottom sheet that edits one GatewayPortConfig. The constructor inflates the
 * layout, checks each looked-up view by id and throws if one is absent, keeps eight of them in a
 * binding, wires every listener with this instance, and then loads the config into the switch,
 * fields and port list before disabling save. The listeners reach config, binding and adapter
 * through the public fields. validate judges the IP and CIDR held in config, and setCidrEnabled
 * shows the result on the save button. ipPattern is assigned last in the constructor, so validate
 * depends on construction having finished.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.VlanDetailBinding3;
import app.listeners2.ClickDispatcher;
import app.signup.MultiDialogKeyListener;
import app.ssid.CompoundButtonListener;
import util.ViewFinder;
import app.vlan.GatewayPortConfigListener;
import app.vlan.PortAdapter2;
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity;
import com.lorsara.telrotra.R;

import java.util.regex.Pattern;

import my.data.GatewayPortConfig;
import my.view.CustomEditText;

/**
 * Bottom-sheet editor for a gateway port's DHCP flag, IP, CIDR and port list. Save starts
 * disabled, and PortAdapterCallback turns it on only when validate() returns an empty string.
 */
public final class GatewayVlanDetailDialog {


    /**
     * The activity passed in, used to resolve the message and field-name strings in validate.
     */
    public final Context context;
    /**
     * Receiver of the edited config; it is set from the constructor's GatewayPortConfigListener,
     * which must therefore be assignable to ConfigSaveCallback.
     */
    public final ConfigSaveCallback callback;
    /**
     * The config being edited. validate reads its IP and CIDR rather than the text fields, so an
     * edit counts for validation only once it is held here.
     */
    public final GatewayPortConfig config;
    /**
     * Created from the activity in the constructor; its content, size, cancel rules and key
     * listener are all set there.
     */
    public final RoundBottomSheetDialog dialog;
    /**
     * Null until the constructor's last step, so any call to validate before then has no pattern
     * to match against.
     */
    public final Pattern ipPattern;

    /**
     * Assigned only after every lookup succeeds. It is not final, but nothing here reassigns it
     * after construction.
     */
    public VlanDetailBinding3 binding;
    /**
     * Built with the host flag and the port-change callback, and filled from config's port list.
     */
    public PortAdapter2 adapter;

    /**
     * Implemented by whatever receives the config once it is saved.
     */
    public interface ConfigSaveCallback {
        /**
         * Receives the same config object this dialog edited.
         */
        public void onConfigSaved(GatewayPortConfig config);
    }

    /**
     * In host mode the sheet is read-only: save is hidden, the port list is dimmed and the inputs
     * are disabled. Throws NullPointerException naming the first layout view that is missing.
     */
    public GatewayVlanDetailDialog(VlanDetailDeviceAndPortActivity activity, boolean isHost, GatewayPortConfigListener callback, GatewayPortConfig config) {
        // The activity doubles as the Context for string lookups, so it must stay alive as long as
        // validate can run.
        context = activity;
        this.config = config;
        this.callback = callback;

        // The sheet is built before inflating, because the layout is inflated through the sheet's
        // own LayoutInflater.
        dialog = new RoundBottomSheetDialog(activity);
        // Inflated with no parent and not attached, so the view stays detached until
        // setContentView below.
        View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_vlan_detail_gw_edit, null, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // view not found. Views checked only for presence are not kept; the binding holds eight.
        int i = R.id.cl_content;
        // findChildViewById returns null for an id not in the layout, and each null check below
        // relies on that to fall through to the throw.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_content, inflate);
        if (constraintLayout != null) {
            i = R.id.cl_empty;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_empty, inflate);
            if (constraintLayout2 != null) {
                i = R.id.cl_port;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_port, inflate);
                if (constraintLayout3 != null) {
                    i = R.id.cl_port_select;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_port_select, inflate);
                    if (constraintLayout4 != null) {
                        i = R.id.cl_title;
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_title, inflate);
                        if (constraintLayout5 != null) {
                            i = R.id.cv_info;
                            CardView cardView = (CardView) ViewFinder.findChildViewById(R.id.cv_info, inflate);
                            if (cardView != null) {
                                i = R.id.cv_port;
                                CardView cardView2 = (CardView) ViewFinder.findChildViewById(R.id.cv_port, inflate);
                                if (cardView2 != null) {
                                    i = R.id.description;
                                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.description, inflate);
                                    if (textView != null) {
                                        i = R.id.divider;
                                        if (ViewFinder.findChildViewById(R.id.divider, inflate) != null) {
                                            i = R.id.et_cidr;
                                            CustomEditText customEditText = (CustomEditText) ViewFinder.findChildViewById(R.id.et_cidr, inflate);
                                            if (customEditText != null) {
                                                i = R.id.et_ip;
                                                CustomEditText customEditText2 = (CustomEditText) ViewFinder.findChildViewById(R.id.et_ip, inflate);
                                                if (customEditText2 != null) {
                                                    i = R.id.gl_top;
                                                    if (((Guideline) ViewFinder.findChildViewById(R.id.gl_top, inflate)) != null) {
                                                        i = R.id.ip_subnet;
                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.ip_subnet, inflate);
                                                        if (textView2 != null) {
                                                            i = R.id.iv_description;
                                                            if (((ImageView) ViewFinder.findChildViewById(R.id.iv_description, inflate)) != null) {
                                                                i = R.id.iv_select;
                                                                if (((ImageView) ViewFinder.findChildViewById(R.id.iv_select, inflate)) != null) {
                                                                    i = R.id.iv_unselect;
                                                                    if (((ImageView) ViewFinder.findChildViewById(R.id.iv_unselect, inflate)) != null) {
                                                                        i = R.id.rv;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rv, inflate);
                                                                        if (recyclerView != null) {
                                                                            i = R.id.sw_dhcp;
                                                                            SwitchCompat switchCompat = (SwitchCompat) ViewFinder.findChildViewById(R.id.sw_dhcp, inflate);
                                                                            if (switchCompat != null) {
                                                                                i = R.id.tv_close;
                                                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tv_close, inflate);
                                                                                if (textView3 != null) {
                                                                                    i = R.id.tv_divider;
                                                                                    if (((TextView) ViewFinder.findChildViewById(R.id.tv_divider, inflate)) != null) {
                                                                                        i = R.id.tv_save;
                                                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.tv_save, inflate);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.tv_select;
                                                                                            if (((TextView) ViewFinder.findChildViewById(R.id.tv_select, inflate)) != null) {
                                                                                                i = R.id.tv_title;
                                                                                                if (((TextView) ViewFinder.findChildViewById(R.id.tv_title, inflate)) != null) {
                                                                                                    i = R.id.tv_unselect;
                                                                                                    if (((TextView) ViewFinder.findChildViewById(R.id.tv_unselect, inflate)) != null) {
                                                                                                        // The layout root must be a ConstraintLayout, or
                                                                                                        // this cast throws.
                                                                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) inflate;
                                                                                                        // The argument order matters: cl_empty comes first,
                                                                                                        // then et_cidr before et_ip. Swapping the two edit
                                                                                                        // texts would still compile but bind the IP field to
                                                                                                        // the CIDR slot.
                                                                                                        this.binding = new VlanDetailBinding3(constraintLayout6, constraintLayout2, customEditText, customEditText2, recyclerView, switchCompat, textView3, textView4);
                                                                                                        // The binding's root and the sheet's content are the
                                                                                                        // same view, so the binding's views are the ones
                                                                                                        // shown.
                                                                                                        this.dialog.setContentView(constraintLayout6);
                                                                                                        // Full height, collapsed state skipped and opened
                                                                                                        // expanded, so the sheet never rests half shown.
                                                                                                        this.dialog.matchParentHeight();
                                                                                                        this.dialog.setSkipCollapsed();
                                                                                                        this.dialog.expand();
                                                                                                        // Both the back key and a touch outside cancel the
                                                                                                        // sheet.
                                                                                                        this.dialog.setCancelable(true);
                                                                                                        this.dialog.setCanceledOnTouchOutside(true);
                                                                                                        // Key events go to MultiDialogKeyListener, built
                                                                                                        // with the number 4 and this dialog; how that pair
                                                                                                        // is handled lives in that class.
                                                                                                        this.dialog.setOnKeyListener(new MultiDialogKeyListener(4, this));
                                                                                                        final int i2 = 0;
                                                                                                        // Clicks on cl_empty go to ClickDispatcher with 28
                                                                                                        // and this dialog; cl_empty is the only container
                                                                                                        // besides the root that the binding keeps.
                                                                                                        this.binding.clEmpty.setOnClickListener(new ClickDispatcher(28, this));
                                                                                                        // Type 0 in DialogClickListener dismisses this
                                                                                                        // dialog.
                                                                                                        this.binding.tvClose.setOnClickListener(new DialogClickListener(i2,this));
                                                                                                        // These three listeners are attached before the
                                                                                                        // config values are loaded, so each text watcher
                                                                                                        // fires on the initial setText calls, and the switch
                                                                                                        // listener fires only if config.isDhcp() differs
                                                                                                        // from the switch's current state.
                                                                                                        this.binding.swDhcp.setOnCheckedChangeListener(new CompoundButtonListener(17, this));
                                                                                                        this.binding.etIp.addTextChangedListener(new IpTextWatcher(this));
                                                                                                        this.binding.etCidr.addTextChangedListener(new CidrTextWatcher(this));
                                                                                                        // Save clicks reach ActionClickListener only while
                                                                                                        // tvSave is enabled, because a disabled view does
                                                                                                        // not deliver clicks.
                                                                                                        this.binding.tvSave.setOnClickListener(new ActionClickListener(2, this));
                                                                                                        // Any port change revalidates and updates the save
                                                                                                        // button.
                                                                                                        PortAdapterCallback portAdapterCallback = new PortAdapterCallback(this);
                                                                                                        // isHost is handed on so the adapter also knows the
                                                                                                        // mode; the host block below only dims the list and
                                                                                                        // does not stop it.
                                                                                                        PortAdapter2 portAdapter2 = new PortAdapter2(isHost, portAdapterCallback);
                                                                                                        this.adapter = portAdapter2;
                                                                                                        // The port list comes from config, the same object
                                                                                                        // that validate and callback work with.
                                                                                                        portAdapter2.submitList(config.getPorts());
                                                                                                        RecyclerView recyclerView2 = this.binding.rv;
                                                                                                        // Orientation 0 is horizontal, so the ports scroll
                                                                                                        // sideways.
                                                                                                        recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 0, false));
                                                                                                        recyclerView2.setAdapter(this.adapter);
                                                                                                        // Values load after the listeners are wired, and the
                                                                                                        // disable call right after them runs last, so save
                                                                                                        // starts off whatever the watchers did during
                                                                                                        // loading.
                                                                                                        this.binding.swDhcp.setChecked(config.isDhcp());
                                                                                                        this.binding.etIp.setText(config.getIp());
                                                                                                        Integer cidrValue = config.getCidr();
                                                                                                        // A null CIDR leaves the field empty instead of
                                                                                                        // showing "null".
                                                                                                        this.binding.etCidr.setText(cidrValue != null ? cidrValue.toString() : null);
                                                                                                        // Save stays disabled until a change passes
                                                                                                        // validation.
                                                                                                        setCidrEnabled(false);
                                                                                                        // In host mode save is removed with GONE, taking no
                                                                                                        // space, even though it was already disabled above.
                                                                                                        if (isHost) {
                                                                                                            this.binding.tvSave.setVisibility(View.GONE);
                                                                                                            this.binding.rv.setAlpha(0.5f);
                                                                                                            this.binding.swDhcp.setEnabled(false);
                                                                                                            this.binding.etIp.setEnabled(false);
                                                                                                            this.binding.etCidr.setEnabled(false);
                                                                                                        }
                                                                                                        Pattern.compile("^([0-9]{1,3}\\.){3}[0-9]{1,3}(/([0-9]|[1-2][0-9]|3[0-2]))?$");
                                                                                                        this.ipPattern = Pattern.compile("^((([01]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))[.]){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))$");
                                                                                                        // Returning here is the only way out of the
                                                                                                        // constructor that skips the throw below.
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns i back into its id
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Checks the values held in config, not the text fields. Returns an empty string when both are
     * valid. Otherwise it returns one formatted message per failure, appended with no separator.
     */
    public final String validate() {
        // Holds the CIDR to check; it keeps 0 when config has none.
        int cidr = 0;
        // Failure messages accumulate here in order, IP first and then CIDR.
        StringBuilder stringBuilder = new StringBuilder();
        String ip = config.getIp();
        // A null IP is checked as "", which fails the pattern.
        if (ip == null) {
            ip = "";
        }
        if (!ipPattern.matcher(ip).matches()) {
            // The message resource is formatted with the localized field name as its single
            // argument, so the final wording depends on the resource.
            String format = String.format(context.getString(R.string.InvalidValueMessage), new Object[]{context.getString(R.string.IP_Address)});
            stringBuilder.append(format);
        }
        // getCidr may be null, which is why it is read as an Integer before any unboxing.
        Integer cidrVal = config.getCidr();
        // A null CIDR counts as 0, so it fails the range check.
        if (cidrVal != null) {
            cidr = cidrVal;
        }
        // Only 1 to 24 passes: 24 is accepted, while 0 and 25 are rejected.
        if (cidr < 1 || cidr > 24) {
            // Formed like the IP message but naming the CIDR field, so a caller can tell the two
            // failures apart only by their text.
            String format = String.format(context.getString(R.string.InvalidValueMessage), new Object[]{context.getString(R.string.AllowRemoteIP_CIDR)});
            stringBuilder.append(format);
        }
        String stringBuilder2 = stringBuilder.toString();
        return stringBuilder2;
    }

    /**
     * Enables the save button, and dims it to half opacity when disabled.
     */
    public final void setCidrEnabled(boolean enabled) {
        // Disabling blocks the click itself; the alpha change below is only the visible cue.
        binding.tvSave.setEnabled(enabled);
        // 1.0 is fully opaque and 0.5 half transparent, the same dimming host mode uses on the
        // port list.
        binding.tvSave.setAlpha(enabled ? 1.0f : 0.5f);
    }
}
