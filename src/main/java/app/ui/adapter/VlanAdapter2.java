/*
 * Shows NetworkVLAN entries, copied at construction, as rows with an id, a name, a voice VLAN
 * badge, an SSID count and a divider. detailEnabled is read when each holder is created and
 * decides whether the row gets a ClickHandler and whether the detail icon shows. Binding then
 * fills in the per-VLAN fields. The divider's left margin is 0 dp on the last row and 16 dp,
 * converted to pixels, on the others.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RefreshListener;
import app.network.ClickHandler;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SSIDProfile;

import java.util.ArrayList;

import my.util.EzmUtils;

public final class VlanAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList vlans;
    /**
     * Read only in VlanViewHolder's constructor, so changing it later affects only holders created
     * afterwards, not rows already built.
     */
    public boolean detailEnabled;
    public final VlanListener listener;

    /**
     * The list is copied, so later changes to arrayList are not seen; the RefreshListener is
     * stored as a VlanListener, so it must implement that type.
     */
    public VlanAdapter2(boolean flag, RefreshListener refreshListener, ArrayList arrayList) {
        this.detailEnabled = flag;
        this.listener = refreshListener;
        this.vlans = new ArrayList(arrayList);
    }

    public interface VlanListener {
    }

    public final class VlanViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public View divider;
        public ImageView detailIcon;
        public TextView idText;
        public TextView nameText;
        public TextView ssidText;
        public ConstraintLayout vlanLayout;
        public TextView voiceVlanText;


        public VlanViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            this.context.getResources();

            this.vlanLayout = (ConstraintLayout) view.findViewById(R.id.ll_vlan);
            this.idText = (TextView) view.findViewById(R.id.tv_id);
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
            this.voiceVlanText = (TextView) view.findViewById(R.id.tv_voice_vlan);
            this.ssidText = (TextView) view.findViewById(R.id.tv_ssid);
            this.detailIcon = (ImageView) view.findViewById(R.id.iv_detail);
            this.divider = view.findViewById(R.id.divider);
            // Without detailEnabled, the row gets no click listener at all.
            if (VlanAdapter2.this.detailEnabled) {
                this.vlanLayout.setOnClickListener(new ClickHandler(15, this));
            }
            this.detailIcon.setVisibility(VlanAdapter2.this.detailEnabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_network_vlan, viewGroup, false);
        return new VlanViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.vlans.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VlanViewHolder vlanViewHolder = (VlanViewHolder) viewHolder;
        NetworkVLAN vlan = (NetworkVLAN) this.vlans.get(position);
        vlanViewHolder.idText.setText(String.valueOf(vlan.id));
        vlanViewHolder.nameText.setText(vlan.name);
        vlanViewHolder.voiceVlanText.setVisibility(vlan.isAppliedByVoiceVlan() ? View.VISIBLE : View.GONE);
        // SSID profiles are read only when detail is set; otherwise ssidProfiles stays null and
        // the SSID line is hidden below.
        SSIDProfile[] ssidProfiles = null;
        String profiles = "";
        if (vlan.detail != null) {
            ssidProfiles = vlan.getSsidProfiles();
        }
        TextView textView = vlanViewHolder.ssidText;
        StringBuilder sb = new StringBuilder();
        sb.append(vlanViewHolder.context.getString(R.string.SSID));
        sb.append(" ");
        // Example: 3 profiles give the SSID string, a space and 3; with null profiles, only the
        // string and a space are set, but the view is then GONE.
        if (ssidProfiles != null) {
            profiles = String.valueOf(ssidProfiles.length);
        }
        sb.append(profiles);
        textView.setText(sb.toString());
        // Both a null array and an empty one hide the line, so a count of 0 is never shown.
        vlanViewHolder.ssidText.setVisibility(ssidProfiles == null || ssidProfiles.length == 0 ? View.GONE : View.VISIBLE);
        ((ConstraintLayout.LayoutParams) vlanViewHolder.divider.getLayoutParams()).leftMargin = EzmUtils.convertDPtoPixel(vlanViewHolder.context, (float) (position == this.vlans.size() - 1 ? 0 : 16));
    }
}
