/*
 * Fills a RecyclerView with one row per entry of ssidList, each read as an SsidDetails, and shows
 * whether accessStatusMap marks that row's id as AccessMode.BLOCK. onCreateViewHolder refreshes
 * the two status labels from string resources and builds an AccessViewHolder, whose constructor
 * reads readOnly and showSwitch once. onBindViewHolder then sets the text, switch state, icon and
 * divider for the row's position. Changing readOnly or showSwitch therefore only affects holders
 * created afterwards.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.access.AccessControlCallback;
import app.ssid.CompoundButtonListener;

import com.lorsara.telrotra.NwDashboard.block.ClientAccessControlActivity.AccessMode;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

public final class AccessControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the constructor; AccessListener declares no methods.
     */
    public AccessListener listener;
    /**
     * Read only in the holder constructor: when true the switch is disabled and gets no change
     * listener.
     */
    public boolean readOnly = false;
    /**
     * Raw list whose size is the item count; every element must be an SsidDetails, or
     * onBindViewHolder fails with a ClassCastException.
     */
    public ArrayList ssidList = new ArrayList<>();
    /**
     * Keyed by SsidDetails.id with AccessMode values; an id without an entry is shown as normal
     * with the switch off.
     */
    public HashMap accessStatusMap = new HashMap<>();
    /**
     * Both labels are overwritten from resources on every onCreateViewHolder, so these defaults
     * only hold before the first row is created.
     */
    public String normalLabel = "Normal";
    public String blockedLabel = "Blocked";
    /**
     * When true each row shows the switch and hides the ll_access_control block; when false it is
     * the other way round.
     */
    public boolean showSwitch = true;

    public interface AccessListener {
    }

    public final class AccessViewHolder extends RecyclerView.ViewHolder {

        public static final int TYPE_ITEM = 0;
        public ImageView accessIconView;
        public TextView accessInfoView;
        public SwitchCompat accessSwitch;

        public Context context;
        public View dividerView;
        public TextView ssidNameView;
        public final AccessControlAdapter adapter = AccessControlAdapter.this;

        /**
         * Looks up the row's views once. The readOnly and showSwitch values at this moment fix the
         * row's behaviour for the holder's whole life, because recycling reuses the holder without
         * running this again.
         */
        public AccessViewHolder(final View villaView) {
            super(villaView);
            context = villaView.getContext();
            context.getResources();
            this.ssidNameView = (TextView) villaView.findViewById(R.id.tv_ssid);
            this.accessInfoView = (TextView) villaView.findViewById(R.id.tv_access_info);
            this.accessIconView = (ImageView) villaView.findViewById(R.id.iv_access_info);
            this.dividerView = villaView.findViewById(R.id.divider);
            this.accessSwitch = (SwitchCompat) villaView.findViewById(R.id.sw_ssid);
            if (AccessControlAdapter.this.readOnly) {
                this.accessSwitch.setEnabled(false);
            } else {
                this.accessSwitch.setEnabled(true);
                this.accessSwitch.setOnCheckedChangeListener(new CompoundButtonListener(15, this));
            }
            LinearLayout accessControlView = (LinearLayout) villaView.findViewById(R.id.ll_access_control);
            if (AccessControlAdapter.this.showSwitch) {
                // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
                accessControlView.setVisibility(View.INVISIBLE);
                this.accessSwitch.setVisibility(View.VISIBLE);
                return;
            }
            this.accessSwitch.setVisibility(View.INVISIBLE);
            accessControlView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.ssidList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, final int position) {
        // The cast holds because onCreateViewHolder only creates AccessViewHolder instances.
        final AccessViewHolder cvh = (AccessViewHolder) genericHolder;
        final SsidDetails ssid = (SsidDetails) this.ssidList.get(position);
        cvh.ssidNameView.setText(ssid.ssid_name);
        // Every branch sets the checked state, icon visibility and label, so a recycled row never
        // keeps the previous item's values.
        if (this.accessStatusMap.containsKey(ssid.id)) {
            final AccessMode mode = (AccessMode) this.accessStatusMap.get(ssid.id);
            // setChecked runs while the change listener from the holder constructor is still
            // attached, so that listener also sees these bind-time changes whenever the state
            // flips.
            cvh.accessSwitch.setChecked(mode == AccessMode.BLOCK);
            if (mode == AccessMode.BLOCK) {
                Object lock = androidx.core.content.ContextCompat.class;
                // The block icon is fetched from the holder's own context on each bind.
                cvh.accessIconView.setImageDrawable(ContextCompat.getDrawable(cvh.context, R.drawable.ic_block));
                cvh.accessIconView.setVisibility(View.VISIBLE);
                cvh.accessInfoView.setText(this.blockedLabel);
            } else {
                cvh.accessIconView.setVisibility(View.GONE);
                cvh.accessInfoView.setText(this.normalLabel);
            }
        } else {
            cvh.accessIconView.setVisibility(View.GONE);
            cvh.accessInfoView.setText(this.normalLabel);
            cvh.accessSwitch.setChecked(false);
        }
        // Only the last row hides its divider. With 3 items, positions 0 and 1 show it and
        // position 2 gets INVISIBLE.
        if (position >= this.ssidList.size() - 1) {
            cvh.dividerView.setVisibility(View.INVISIBLE);
        } else {
            cvh.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Labels are re-read from the parent's context each time a holder is created.
        this.normalLabel = context.getString(R.string.Normal);
        this.blockedLabel = context.getString(R.string.Blocked);
        context.getString(R.string.VIPed);
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        return new AccessViewHolder(LayoutInflater.from(context).inflate(R.layout.item_access_control, parent, false));
    }

    /**
     * The callback is assigned to the AccessListener field, so AccessControlCallback has to be an
     * AccessListener for this to compile.
     */
    public AccessControlAdapter(AccessControlCallback accessControlCallback) {
        this.listener = accessControlCallback;
    }
}
