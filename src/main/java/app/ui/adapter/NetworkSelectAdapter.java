/*
 * Shows a list of NetworkComponent entries, copied from the list given at construction, each with
 * its name, a switch and a divider. The switch states come from checkedStates, a list filled from
 * outside in the same order as networks. Until that list holds anything, binding does nothing.
 * Each bind attaches to the switch an ActionClickListener carrying the position, this adapter and
 * the holder.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchItemBindingBase;
import app.callbacks.RefreshListener;
import app.photo.ActionClickListener;
import app.base.ListAdapterBase;
import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.List;

import my.data.NetworkComponent;

public final class NetworkSelectAdapter extends ListAdapterBase<RecyclerView.ViewHolder> {
    public ArrayList<Boolean> checkedStates;
    public LayoutInflater inflater;
    public NetworkSelectListener listener;
    public ArrayList<NetworkComponent> networks;
    public ArrayList<String> pendingItems;

    public interface NetworkSelectListener {
    }

    public static final class NetworkViewHolder extends RecyclerView.ViewHolder {
        public View divider;
        public TextView nameText;
        public Switch toggle;

        public NetworkViewHolder(SwitchItemBindingBase switchItemBindingBase) {
            super(switchItemBindingBase.getRoot());
            this.nameText = switchItemBindingBase.networkLabel;
            this.toggle = switchItemBindingBase.mobileAppSwitch;
            this.divider = switchItemBindingBase.dividerView;
        }
    }

    /**
     * networks is a copy, so later changes to the caller's list do not show here; the
     * RefreshListener is stored as a NetworkSelectListener, so it must implement that type.
     */
    public NetworkSelectAdapter(RefreshListener refreshListener, List list) {
        this.networks = new ArrayList(list);
        this.checkedStates = new ArrayList();
        this.pendingItems = new ArrayList();
        this.listener = refreshListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is created once, from the first parent's context, and reused for every
        // later row.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        SwitchItemBindingBase switchItemBindingBase = (SwitchItemBindingBase) androidx.databinding.DataBindingUtil.inflate(this.inflater, R.layout.item_notification_network, viewGroup, false);
        switchItemBindingBase.updateViewModel();
        return new NetworkViewHolder(switchItemBindingBase);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // While checkedStates is empty nothing is bound, and a holder keeps whatever it showed
        // before. Once it is filled, it needs an entry for every network or get(position) throws.
        if (position < this.networks.size() && this.checkedStates.size() > 0) {
            NetworkViewHolder networkViewHolder = (NetworkViewHolder) viewHolder;
            super.onBindViewHolder(networkViewHolder, position);
            NetworkComponent networkComponent = this.networks.get(position);
            // Only the last row shows its divider: with 4 networks, position 3 is VISIBLE and
            // positions 0 to 2 are GONE.
            networkViewHolder.divider.setVisibility(position == this.networks.size() - 1 ? View.VISIBLE : View.GONE);
            networkViewHolder.nameText.setText(networkComponent.getName());
            // Unboxing with booleanValue throws if the entry at this position is null.
            networkViewHolder.toggle.setChecked(this.checkedStates.get(position).booleanValue());
            // A fresh listener on each bind keeps the captured position in step with the row now
            // shown.
            networkViewHolder.toggle.setOnClickListener(new ActionClickListener(position, 1, NetworkSelectAdapter.this, networkViewHolder));
        }
    }

    @Override
    public final int getItemCount() {
        return this.networks.size();
    }
}
