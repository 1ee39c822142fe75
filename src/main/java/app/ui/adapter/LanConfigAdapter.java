/*
 * Shows site-to-site LAN configs in a RecyclerView, one row each with a name, a subnet and a VPN
 * switch. Rows are built by checking that every required child view exists before wrapping them in
 * a LocalNetworkVpnBinding. Binding sets the texts, the switch state and a per-position change
 * listener that routes back through this adapter. DiffUtil matches rows by id and rebinds them
 * when the configs differ by equals.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SiteToSiteLanConfig;

import java.util.Objects;

import app.binding.LocalNetworkVpnBinding;
import app.gateway.events.SiteToSiteLanToggleListener;
import app.ui.popup.CheckedChangeListener;
import util.ViewFinder;

/**
 * Lists site-to-site LAN configs, each with a VPN switch.
 */
public final class LanConfigAdapter extends ListAdapter<SiteToSiteLanConfig, LanConfigAdapter.LanViewHolder> {

    /**
     * Callback shape for VPN switch changes, taking the row position and the new checked state.
     */
    public interface VpnToggleListener {
        void onVpnToggled(int position, boolean enabled);
    }

    public final VpnToggleListener listener;

    /**
     * The argument is stored in a VpnToggleListener field, so the SiteToSiteLanToggleListener
     * passed in must be one.
     */
    public LanConfigAdapter(SiteToSiteLanToggleListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @NonNull
    @Override
    public LanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_network_vpn, parent, false);
        // missingId is advanced before each lookup, so a failing lookup leaves that view's id for
        // the exception; cl_all, temp and tv_auto_vpn are only checked for presence and not kept.
        int missingId = R.id.cl_all;
        if (ViewFinder.findChildViewById(R.id.cl_all, view) != null) {
            missingId = R.id.divider;
            View divider = ViewFinder.findChildViewById(R.id.divider, view);
            if (divider != null) {
                missingId = R.id.sw_vpn;
                SwitchCompat swVpn = (SwitchCompat) ViewFinder.findChildViewById(R.id.sw_vpn, view);
                if (swVpn != null) {
                    missingId = R.id.temp;
                    if (ViewFinder.findChildViewById(R.id.temp, view) != null) {
                        missingId = R.id.tv_auto_vpn;
                        if (ViewFinder.findChildViewById(R.id.tv_auto_vpn, view) != null) {
                            missingId = R.id.tv_name;
                            TextView tvName = (TextView) ViewFinder.findChildViewById(R.id.tv_name, view);
                            if (tvName != null) {
                                missingId = R.id.tv_subnet;
                                TextView tvSubnet = (TextView) ViewFinder.findChildViewById(R.id.tv_subnet, view);
                                if (tvSubnet != null) {
                                    // The inflated root itself must be a ConstraintLayout, or this
                                    // cast throws ClassCastException.
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    LocalNetworkVpnBinding binding =
                                        new LocalNetworkVpnBinding(rootLayout, divider, swVpn, tvName, tvSubnet);
                                    return new LanViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent; for example a layout without sw_vpn reports
        // that id's resource name in the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull LanViewHolder holder, int position) {
        SiteToSiteLanConfig config = getItem(position);
        holder.binding.tvName.setText(config.getName());
        holder.binding.tvSubnet.setText(config.getSubnet());
        // A null VPN flag counts as off.
        holder.binding.swVpn.setChecked(Boolean.TRUE.equals(config.isVpnEnable()));
        // The divider is hidden only on the last row.
        holder.binding.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // Each bind replaces the switch's previous listener with a new CheckedChangeListener that
        // carries this position, code 1 and the adapter.
        holder.binding.swVpn.setOnCheckedChangeListener(new CheckedChangeListener(position, 1, this));
    }

    public final class LanViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final LocalNetworkVpnBinding binding;

        public LanViewHolder(LocalNetworkVpnBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public static final DiffUtil.ItemCallback<SiteToSiteLanConfig> DIFF_CALLBACK =
        new DiffUtil.ItemCallback<SiteToSiteLanConfig>() {
            @Override
            public boolean areItemsTheSame(@NonNull SiteToSiteLanConfig oldData, @NonNull SiteToSiteLanConfig newData) {
                // Objects.equals lets two null ids count as the same item.
                return Objects.equals(oldData.getId(), newData.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull SiteToSiteLanConfig oldData, @NonNull SiteToSiteLanConfig newData) {
                // A matched row is rebound only when the whole config differs by equals.
                return Objects.equals(oldData, newData);
            }
        };
}
