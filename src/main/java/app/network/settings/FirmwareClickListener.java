/*
 * Handles clicks on the network settings screen. Action 0 shows a note dialog with country
 * information, and any other action starts a firmware upgrade. The upgrade path logs an analytics
 * event. If networkComponent.isSenaoUser() returns true, it opens NetworkFwUpgradeAdvanceActivity
 * with the org, hv and network ids. Otherwise it navigates to the firmware upgrade fragment with
 * the current firmware serialized as JSON.
 */
package app.network.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialogs.NoteDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.telrotra.R;

import my.data.NetworkComponent;
import my.util.EzmUtils;

// Country info and firmware upgrade click listener
    public final class FirmwareClickListener implements View.OnClickListener {

        public final TabNetworkSettingsFragment fragment;

        public final int action;

        @Override
        public final void onClick(View view) {
            switch (action) {
                case 0:
                    Fragment fragment = this.fragment;
                    Context context = fragment.requireContext();
                    String title = fragment.getString(R.string.Country);
                    String message = fragment.getString(R.string.Network_Settings_Info_MSG);
                    String close = fragment.getString(R.string.Close);

                    NoteDialog noteDialog = new NoteDialog(context, title, message, close, 16);
                    noteDialog.show();

                    break;

                default:
                    TabNetworkSettingsFragment fragment2 = this.fragment;

                    NetworkComponent networkComponent = EzmUtils.getNetworkIDInfo();

                    FirebaseAnalytics fbChk = FirebaseAnalytics.getInstance(fragment2.requireContext());
                    // The event is logged before the branch, so both upgrade paths record it.
                    fbChk.logEvent("Menu_NetworkSettings_FirmwareUpgrade", null);

                    if (networkComponent.isSenaoUser()) {
                        Intent intent = new Intent(fragment2.requireContext(), NetworkFwUpgradeAdvanceActivity.class);
                        intent.putExtra("PARAMS_ORG_ID", fragment2.getViewModel().orgId);
                        intent.putExtra("PARAMS_HV_ID", fragment2.getViewModel().hvId);
                        intent.putExtra("PARAMS_NETWORK_ID", fragment2.getViewModel().networkId);

                        // Started from the activity, so the result for request code 1003 arrives
                        // in the hosting activity's onActivityResult.
                        fragment2.requireActivity().startActivityForResult(intent, 1003);
                    } else {
                        // The activity's launch extras are forwarded to the destination fragment,
                        // and an empty bundle is used when there are none.
                        Bundle extras = fragment2.requireActivity().getIntent().getExtras();
                        if (extras == null) {
                            extras = BundleKt.bundleOf();
                        }

                        // The current firmware LiveData value is stored under "data". If it has
                        // not loaded yet, Gson writes "null".
                        extras.putString("data", new Gson().toJson(fragment2.getViewModel().firmware.getValue()));

                        NavHostFragment.findNavController(fragment2).navigate(R.id.action_tabNetworkSettingsFragment_to_tabNetworkFwUpgradeFragment, extras, null);
                    }
                    break;
            }
        }

        public FirmwareClickListener(TabNetworkSettingsFragment fragment, int action) {
            this.action = action;
            this.fragment = fragment;
        }
    }
