/*
 * Builds a detail screen for one WAN interface of a gateway from values passed in the launching
 * Intent. onCreate inflates the layout and looks up each required child view in a fixed order. If
 * every view is present it wraps them in a ZenvaRiaWanBinding stored in the binding field;
 * otherwise it throws an exception naming the first absent view. It then decodes two Gson JSON
 * extras, one with upload and download bandwidth and one with interface settings, and reads a
 * boolean that picks WAN1 or WAN2 styling. Derived values pass through valueOrDash, so an absent
 * or empty value shows as "--" rather than a blank line.
 */
package com.lorsara.telrotra.NwDashboard.zenvaRia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import app.switches.ui.ActionClickListener;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayDnsServer;
import com.lorsara.util.ezmcloud.model.GatewayInterface;
import com.lorsara.util.ezmcloud.model.IspBandwidth;

import app.binding.ZenvaRiaWanBinding;

import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

/**
 * Activity whose work all happens once, inside onCreate. Apart from what BaseActivity provides,
 * its only state is the binding field, which is written once and then read back for each view
 * update.
 */
public final class ZenvaRiaWanActivity extends BaseActivity {

    /**
     * Holds the view binding created in onCreate. Each later read of it in onCreate is
     * null-checked and throws UninitializedPropertyAccessException naming "binding" if it is
     * unset. The field is public, so code outside this class can read or replace it after onCreate
     * has run.
     */
    public ZenvaRiaWanBinding binding;

    /**
     * Runs the whole setup in one pass: view lookup, binding creation, toolbar and back-tap
     * wiring, decoding of the Intent extras, and filling of every text and image view. It returns
     * normally only from the innermost branch. Every other path ends in a thrown exception: a
     * NullPointerException for an absent view, UninitializedPropertyAccessException for an unset
     * binding, or whatever Gson raises for malformed JSON.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned when the binding is built, and reused later as the local copy of this.binding
        // for each successive view update.
        ZenvaRiaWanBinding zenvaRiaWanBinding;

        // Must run before anything else so the base activity is set up before the layout is
        // inflated and before setupToolbar is called on it below.
        super.onCreate(savedInstanceState);

        // Inflated with a null root and attachToRoot false, so the tree stays detached until
        // setContentView installs it further down. Its root element is later cast to
        // ConstraintLayout when the binding is constructed.
        View inflate = getLayoutInflater().inflate(R.layout.activity_gateway_detail_wan, null, false);
        // missingId is set before every lookup so the exception at the end of the method can name the
        // missing resource ID. Lookups run in this fixed order, and the first missing view is the
        // one reported.
        int missingId = R.id.cl_back;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, inflate);

        // Each nested check continues only when the previous view was found. A null at any level
        // skips every remaining block and falls through to the throw at the end of the method,
        // with missingId still naming that view.
        if (constraintLayout != null) {
            missingId = R.id.cl_loading;

            // The loading container has to exist as well; if it is absent, setup stops here and
            // the exception names cl_loading.
            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, inflate) != null) {
                missingId = R.id.cl_wan1;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(missingId, inflate);

                if (constraintLayout2 != null) {
                    missingId = R.id.dns;
                    // The dns text view is required like every other lookup; its absence ends
                    // setup with R.id.dns as the reported ID.
                    TextView textView = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                    if (textView != null) {
                        missingId = R.id.iv_back;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(missingId, inflate);

                        if (imageView != null) {
                            missingId = R.id.iv_download;
                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(missingId, inflate);

                            if (imageView2 != null) {
                                missingId = R.id.iv_upload;
                                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(missingId, inflate);

                                if (imageView3 != null) {
                                    missingId = R.id.iv_wan;
                                    ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(missingId, inflate);

                                    if (imageView4 != null) {
                                        missingId = R.id.title;
                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                        if (textView2 != null) {
                                            missingId = R.id.toolbar;
                                            // The toolbar container found here is the one later
                                            // handed to setupToolbar through the binding, so it
                                            // has to be a ConstraintLayout in the layout.
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(missingId, inflate);

                                            if (constraintLayout3 != null) {
                                                missingId = R.id.tv_connection;
                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                if (textView3 != null) {
                                                    missingId = R.id.tv_download;
                                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                    if (textView4 != null) {
                                                        missingId = R.id.tv_gateway_ip;
                                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                        if (textView5 != null) {
                                                            missingId = R.id.tv_name;
                                                            TextView textView6 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                            if (textView6 != null) {
                                                                missingId = R.id.tv_p_dns;
                                                                TextView textView7 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                                if (textView7 != null) {
                                                                    missingId = R.id.tv_public_ip;
                                                                    TextView textView8 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                                    if (textView8 != null) {
                                                                        missingId = R.id.tv_s_dns;
                                                                        TextView textView9 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                                        if (textView9 != null) {
                                                                            missingId = R.id.tv_status;
                                                                            TextView textView10 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                                            if (textView10 != null) {
                                                                                missingId = R.id.tv_upload;
                                                                                TextView textView11 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                                                if (textView11 != null) {
                                                                                    missingId = R.id.tv_wan;
                                                                                    TextView textView12 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                                                    if (textView12 != null) {
                                                                                        missingId = R.id.tv_wan_ip;
                                                                                        TextView textView13 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                                                        if (textView13 != null) {
                                                                                            missingId = R.id.tv_wan_status;
                                                                                            TextView textView14 = (TextView) ViewFinder.findChildViewById(missingId, inflate);

                                                                                            if (textView14 != null) {
                                                                                                missingId = R.id.wan1_divider;
                                                                                                // The divider is fetched as a plain View, so no cast
                                                                                                // can fail for it. It is the last required lookup;
                                                                                                // only when it is present does control reach the
                                                                                                // binding constructor below.
                                                                                                View view = ViewFinder.findChildViewById(missingId, inflate);

                                                                                                if (view != null) {
                                                                                                    // The argument order must match the
                                                                                                    // ZenvaRiaWanBinding constructor. The cast
                                                                                                    // requires the layout's top element to be a
                                                                                                    // ConstraintLayout, otherwise a ClassCastException
                                                                                                    // is raised here.
                                                                                                    zenvaRiaWanBinding = new ZenvaRiaWanBinding((ConstraintLayout) inflate, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, imageView4, textView2, constraintLayout3, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, view);
                                                                                                    // Stored before setContentView and before every read
                                                                                                    // of this.binding that follows, so all of those null
                                                                                                    // checks pass on the normal path.
                                                                                                    this.binding = zenvaRiaWanBinding;

                                                                                                    if (true) {
                                                                                                        // Installs the inflated tree as the activity
                                                                                                        // content. From here on, the views held by the
                                                                                                        // binding are the ones on screen, so the updates
                                                                                                        // below are visible.
                                                                                                        setContentView(inflate);
                                                                                                        ZenvaRiaWanBinding zenvaRiaWanBinding2 = this.binding;

                                                                                                        if (zenvaRiaWanBinding2 != null) {
                                                                                                            // Hands the toolbar container from the binding,
                                                                                                            // together with true, to setupToolbar from
                                                                                                            // BaseActivity; what the flag controls is decided
                                                                                                            // there.
                                                                                                            setupToolbar(zenvaRiaWanBinding2.toolbar, true);
                                                                                                            ZenvaRiaWanBinding zenvaRiaWanBinding3 = this.binding;

                                                                                                            if (zenvaRiaWanBinding3 != null) {
                                                                                                                // Taps on the back container go to an
                                                                                                                // ActionClickListener, which receives a numeric code
                                                                                                                // and this activity; the action for that code is
                                                                                                                // chosen inside the listener.
                                                                                                                zenvaRiaWanBinding3.clBack.setOnClickListener(new ActionClickListener(19, this));
                                                                                                                // getExtras returns null when the Intent carries no
                                                                                                                // extras, so every read below checks for that and
                                                                                                                // falls back to a default instead of failing.
                                                                                                                Bundle extras = getIntent().getExtras();
                                                                                                                String str;
                                                                                                                // Starts as the empty string and serves as the
                                                                                                                // fallback JSON for both Gson reads. After the
                                                                                                                // config is decoded it is reset and reused to hold
                                                                                                                // the secondary DNS server.
                                                                                                                String str1 = "";

                                                                                                                // When there are no extras or no "ispBandwidth"
                                                                                                                // entry, str falls back to the empty string, so Gson
                                                                                                                // always receives a non-null input.
                                                                                                                if (extras == null || (str = extras.getString("ispBandwidth")) == null) {
                                                                                                                    str = str1;
                                                                                                                }

                                                                                                                // Gson returns null for an empty input, so an absent
                                                                                                                // extra gives a null ispBandwidth and the upload and
                                                                                                                // download views keep their layout text. Malformed
                                                                                                                // JSON makes Gson throw, which aborts the rest of
                                                                                                                // onCreate.
                                                                                                                IspBandwidth ispBandwidth = new Gson().fromJson(str, IspBandwidth.class);

                                                                                                                if (ispBandwidth != null) {
                                                                                                                    ZenvaRiaWanBinding zenvaRiaWanBinding4 = this.binding;

                                                                                                                    if (zenvaRiaWanBinding4 != null) {
                                                                                                                        // Appends " Mbps" to the raw upload value; an upload
                                                                                                                        // of 50 shows as "50 Mbps". Download is formatted
                                                                                                                        // the same way on the next update.
                                                                                                                        zenvaRiaWanBinding4.tvUpload.setText(ispBandwidth.getUpload() + " Mbps");
                                                                                                                        zenvaRiaWanBinding4 = this.binding;

                                                                                                                        if (zenvaRiaWanBinding4 != null) {
                                                                                                                            zenvaRiaWanBinding4.tvDownload.setText(ispBandwidth.getDownload() + " Mbps");
                                                                                                                        } else {
                                                                                                                            // Reached only if binding were null. The Kotlin
                                                                                                                            // helper throws UninitializedPropertyAccessException
                                                                                                                            // carrying the property name, and the throw null
                                                                                                                            // after it only ends the branch for Java's flow
                                                                                                                            // analysis.
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                }

                                                                                                                // str1 is still the empty string here, so it again
                                                                                                                // serves as the fallback when the "config" extra is
                                                                                                                // absent.
                                                                                                                extras = getIntent().getExtras();

                                                                                                                if (extras != null) {
                                                                                                                    String str2 = extras.getString("config");

                                                                                                                    if (str2 != null) {
                                                                                                                        str1 = str2;
                                                                                                                    }
                                                                                                                }

                                                                                                                // Decodes the interface settings. As above, an
                                                                                                                // absent "config" extra gives a null result, which
                                                                                                                // skips the whole field block below and leaves every
                                                                                                                // detail value null.
                                                                                                                GatewayInterface gatewayInterface = new Gson().fromJson(str1, GatewayInterface.class);
                                                                                                                Bundle extras2 = getIntent().getExtras();

                                                                                                                // Defaults to WAN1 when there are no extras or no
                                                                                                                // "wanType" key; only an explicit false selects WAN2
                                                                                                                // labels and colours.
                                                                                                                boolean isWan1 = true;

                                                                                                                if (extras2 != null) {
                                                                                                                    isWan1 = extras2.getBoolean("wanType", true);
                                                                                                                }

                                                                                                                // These locals start as null or false, so a null
                                                                                                                // gatewayInterface shows every detail line and both
                                                                                                                // status lines as "--" and uses the offline dot.
                                                                                                                boolean connected = false;
                                                                                                                String name = null;
                                                                                                                String connectionType = null;
                                                                                                                String publicIp = null;
                                                                                                                String wanIp = null;
                                                                                                                String primaryDns = null;
                                                                                                                String statusText = null;
                                                                                                                // str and str1 are cleared and reused: str will hold
                                                                                                                // the gateway address and str1 the secondary DNS
                                                                                                                // server, both set only for a connected interface.
                                                                                                                str = null;
                                                                                                                str1 = null;

                                                                                                                if (gatewayInterface != null) {
                                                                                                                    // A status of 1 means the WAN interface is up
                                                                                                                    Integer status = gatewayInterface.getStatus();

                                                                                                                    // The null check must come before intValue, because
                                                                                                                    // unboxing a null Integer would throw. A null
                                                                                                                    // status, or any value other than 1, leaves
                                                                                                                    // connected false.
                                                                                                                    if (status != null && status.intValue() == 1) {
                                                                                                                        connected = true;
                                                                                                                    }

                                                                                                                    // The description and connection type are filled
                                                                                                                    // whether or not the interface is up, unlike the
                                                                                                                    // address and DNS values further down.
                                                                                                                    name = gatewayInterface.getDesc();
                                                                                                                    String connection_type = gatewayInterface.connection_type;

                                                                                                                    // Guards the switch, because switching on a null
                                                                                                                    // String throws a NullPointerException.
                                                                                                                    if (connection_type != null) {
                                                                                                                        // Codes "0", "1" and "2" map to the DHCP, static IP
                                                                                                                        // and PPPoE labels. Any other code leaves connectionType null,
                                                                                                                        // which is then shown as "--".
                                                                                                                        switch (connection_type) {
                                                                                                                            case "0":
                                                                                                                                connectionType = getString(R.string.DHCP);
                                                                                                                                break;

                                                                                                                            case "1":
                                                                                                                                connectionType = getString(R.string.Static_IP);
                                                                                                                                break;

                                                                                                                            case "2":
                                                                                                                                connectionType = getString(R.string.PPPoE);
                                                                                                                                break;

                                                                                                                            default:
                                                                                                                                break;
                                                                                                                        }
                                                                                                                    }

                                                                                                                    // The public address comes from a separate
                                                                                                                    // "publicIp" extra rather than from the decoded
                                                                                                                    // config. It is read only for a connected interface
                                                                                                                    // and otherwise stays null.
                                                                                                                    if (connected) {
                                                                                                                        Bundle extras3 = getIntent().getExtras();
                                                                                                                        publicIp = (extras3 == null) ? null : extras3.getString("publicIp");
                                                                                                                    }

                                                                                                                    // The WAN address, gateway and DNS values are taken
                                                                                                                    // only when connected. For an inactive interface
                                                                                                                    // they stay null and show as "--", even if the
                                                                                                                    // config holds them.
                                                                                                                    wanIp = connected ? gatewayInterface.ip : null;

                                                                                                                    if (connected) {
                                                                                                                        str = gatewayInterface.gateway;
                                                                                                                    }

                                                                                                                    GatewayDnsServer dnsServer;
                                                                                                                    // Both DNS lines need a non-null dns_server. If it
                                                                                                                    // is null on a connected interface, both DNS views
                                                                                                                    // show "--" while the other fields still show their
                                                                                                                    // values.
                                                                                                                    primaryDns = (connected && (dnsServer = gatewayInterface.getDns_server()) != null) ? dnsServer.getPrimary() : null;

                                                                                                                    GatewayDnsServer dnsServer2;
                                                                                                                    if (connected && (dnsServer2 = gatewayInterface.getDns_server()) != null) {
                                                                                                                        str1 = dnsServer2.getSecondary();
                                                                                                                    }

                                                                                                                    // Set only when a config was decoded, so a null
                                                                                                                    // config leaves it null. tvWanStatus and tvStatus
                                                                                                                    // both receive this same value.
                                                                                                                    statusText = getString(connected ? R.string.Active : R.string.Inactive);
                                                                                                                }

                                                                                                                // Builds the WAN label by appending a digit to the
                                                                                                                // localized WAN string. If that string were "WAN",
                                                                                                                // wanType false would give "WAN2" and the default
                                                                                                                // would give "WAN1".
                                                                                                                StringBuilder stringBuilder = new StringBuilder();
                                                                                                                stringBuilder.append(getString(R.string.WAN));
                                                                                                                stringBuilder.append(isWan1 ? "1" : "2");
                                                                                                                String stringBuilder1 = stringBuilder.toString();

                                                                                                                zenvaRiaWanBinding = this.binding;

                                                                                                                if (zenvaRiaWanBinding != null) {
                                                                                                                    // The label's background and text colour both follow
                                                                                                                    // isWan1 alone and do not depend on whether the
                                                                                                                    // interface is connected.
                                                                                                                    zenvaRiaWanBinding.tvWan.setBackground(getDrawable(isWan1 ? R.drawable.background_wan1 : R.drawable.background_wan2));
                                                                                                                    zenvaRiaWanBinding = this.binding;

                                                                                                                    if (zenvaRiaWanBinding != null) {
                                                                                                                        zenvaRiaWanBinding.tvWan.setTextColor(getColor(isWan1 ? R.color.textColorWan1 : R.color.textColorWan2));
                                                                                                                        zenvaRiaWanBinding = this.binding;

                                                                                                                        if (zenvaRiaWanBinding != null) {
                                                                                                                            // The dot follows connected, so an absent config, a
                                                                                                                            // null status or a status other than 1 all show the
                                                                                                                            // offline dot.
                                                                                                                            zenvaRiaWanBinding.ivWan.setImageDrawable(getDrawable(connected ? R.drawable.dot_green : R.drawable.dot_offline));
                                                                                                                            zenvaRiaWanBinding = this.binding;

                                                                                                                            if (zenvaRiaWanBinding != null) {
                                                                                                                                // The title joins the WAN label, a space character
                                                                                                                                // and the Detail string. Continuing the example,
                                                                                                                                // "WAN2" with a Detail string of "Detail" gives
                                                                                                                                // "WAN2 Detail".
                                                                                                                                zenvaRiaWanBinding.title.setText(stringBuilder1 + ' ' + getString(R.string.Detail));
                                                                                                                                zenvaRiaWanBinding = this.binding;

                                                                                                                                if (zenvaRiaWanBinding != null) {
                                                                                                                                    zenvaRiaWanBinding.tvWan.setText(stringBuilder1);
                                                                                                                                    zenvaRiaWanBinding = this.binding;

                                                                                                                                    if (zenvaRiaWanBinding != null) {
                                                                                                                                        // From here on, each detail view goes through
                                                                                                                                        // valueOrDash, so null or empty values appear as
                                                                                                                                        // "--" instead of an empty line.
                                                                                                                                        zenvaRiaWanBinding.tvWanStatus.setText(valueOrDash(statusText));
                                                                                                                                        zenvaRiaWanBinding = this.binding;

                                                                                                                                        if (zenvaRiaWanBinding != null) {
                                                                                                                                            // publicIp is non-null only when the interface is
                                                                                                                                            // connected and the Intent carried a "publicIp"
                                                                                                                                            // extra.
                                                                                                                                            zenvaRiaWanBinding.tvPublicIp.setText(valueOrDash(publicIp));
                                                                                                                                            zenvaRiaWanBinding = this.binding;

                                                                                                                                            if (zenvaRiaWanBinding != null) {
                                                                                                                                                zenvaRiaWanBinding.tvName.setText(valueOrDash(name));
                                                                                                                                                zenvaRiaWanBinding = this.binding;

                                                                                                                                                if (zenvaRiaWanBinding != null) {
                                                                                                                                                    // connectionType is null for any code other than the
                                                                                                                                                    // three handled above, and for a null
                                                                                                                                                    // connection_type, so both cases show "--".
                                                                                                                                                    zenvaRiaWanBinding.tvConnection.setText(valueOrDash(connectionType));
                                                                                                                                                    zenvaRiaWanBinding = this.binding;

                                                                                                                                                    if (zenvaRiaWanBinding != null) {
                                                                                                                                                        zenvaRiaWanBinding.tvWanIp.setText(valueOrDash(wanIp));
                                                                                                                                                        zenvaRiaWanBinding = this.binding;

                                                                                                                                                        if (zenvaRiaWanBinding != null) {
                                                                                                                                                            // str here is the gateway address set only for a
                                                                                                                                                            // connected interface, not the bandwidth JSON it
                                                                                                                                                            // held earlier.
                                                                                                                                                            zenvaRiaWanBinding.tvGatewayIp.setText(valueOrDash(str));
                                                                                                                                                            zenvaRiaWanBinding = this.binding;

                                                                                                                                                            if (zenvaRiaWanBinding != null) {
                                                                                                                                                                zenvaRiaWanBinding.tvPDns.setText(valueOrDash(primaryDns));
                                                                                                                                                                zenvaRiaWanBinding = this.binding;

                                                                                                                                                                if (zenvaRiaWanBinding != null) {
                                                                                                                                                                    // str1 now holds the secondary DNS server, not the
                                                                                                                                                                    // config JSON it held when the settings were
                                                                                                                                                                    // decoded.
                                                                                                                                                                    zenvaRiaWanBinding.tvSDns.setText(valueOrDash(str1));
                                                                                                                                                                    zenvaRiaWanBinding = this.binding;

                                                                                                                                                                    if (zenvaRiaWanBinding != null) {
                                                                                                                                                                        zenvaRiaWanBinding.tvStatus.setText(valueOrDash(statusText));
                                                                                                                                                                        // The only normal exit from onCreate. Each else
                                                                                                                                                                        // branch below ends in an exception.
                                                                                                                                                                        return;
                                                                                                                                                                    } else {
                                                                                                                                                                        // Each else branch pairs with one of the binding
                                                                                                                                                                        // checks above, innermost first, and throws
                                                                                                                                                                        // UninitializedPropertyAccessException naming
                                                                                                                                                                        // "binding".
                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                                                                        throw null;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                                                        throw null;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                                                throw null;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                    throw null;
                                                                                                                }
                                                                                                            } else {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                                throw null;
                                                                                                            }
                                                                                                        } else {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                                                            throw null;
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
        }

        // Reached only when a lookup returned null. getResourceName turns missingId into the
        // resource's full name, so the message names the view that was absent; if the very first
        // lookup fails, that is cl_back.
        throw new NullPointerException(("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId))));
    }

    /**
     * Returns "--" for null or an empty string and returns the value unchanged otherwise. Both
     * null and "" give "--", "abc" gives "abc", and a string of spaces is not empty, so it is
     * returned as it is.
     */
    public static String valueOrDash(String value) {
        // The null test has to come first so that length is never called on a null reference.
        return value == null || value.length() == 0 ? "--" : value;
    }
}
