/*
 * Binds network clients to rows of the dashboard client list, using one of two data shapes chosen
 * by the connection type given at construction: wireless rows read ClientInfo objects from items,
 * wired rows read ClientData objects. Each bind picks an icon, a name and one info line chosen by
 * displayOption. It resolves connected-device names through deviceNames, then shows either the
 * wireless block (radio badge, signal icon, traffic) or the wired VLAN block. Taps report the
 * row's current adapter position to optionClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.base.ListAdapterBase;
import androidx.core.content.ContextCompat;
import app.dialogs.ClientSortDialog;
import app.model.ClientData;
import app.model.ClientInfo;
import app.model.RadioBand;
import my.util.ApplicationIconUtility;
import my.util.EzmConfigs;
import my.util.EzmUtils;

public final class ClientAdapter extends ListAdapterBase {


    public final Context context;

    /**
     * Chooses which field fills the info line. It is read at bind time, so after it changes, rows
     * keep their old text until they are rebound. Wireless options (ssid_name, connected_ap, mac,
     * ip, rate, snr) and wired options (port, connected) go through different switches, so an
     * option from the other set yields an empty line.
     */
    public EzmUtils.DeviceOption displayOption;
    /**
     * Fixed for the adapter's lifetime; it decides which element type items must hold and which
     * row parts are visible.
     */
    public final ClientSortDialog.ConnectionType connectionType;
    // Display names of connected devices, keyed by upper-case MAC address
    public final HashMap<String, String> deviceNames = new HashMap();

    public List filteredItems;
    /**
     * Holds ClientInfo objects for a wireless adapter and ClientData objects for a wired one.
     * onBindViewHolder casts without checking, so mixing types throws ClassCastException. Its size
     * is also the item count.
     */
    public final ArrayList items;
    /** Opens the tapped client's detail (set by the clients tab). */
    public menus.Channel5MenuClickListener optionClickListener;
    /**
     * Both lists start empty. displayOption starts at the configured default for the connection
     * type and can be replaced afterwards.
     */
    public ClientAdapter(Context context, ClientSortDialog.ConnectionType connectionType) {
        this.context = context;
        this.items = new ArrayList();
        this.filteredItems = new ArrayList();
        this.connectionType = connectionType;

        displayOption = connectionType == ClientSortDialog.ConnectionType.wired ? EzmConfigs.DEFAULT_CLIENT_WIRED_OPTION : EzmConfigs.DEFAULT_CLIENT_WIRELESS_OPTION ;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_dashboard_client_list, parent, false);
        return new ClientViewHolder(view);
    }

    /**
     * Caches the row's child views once per holder, so binding does not repeat findViewById
     * lookups.
     */
    public static final class ClientViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView infoView;
        public ImageView rssiIcon;
        public View dividerView;
        public TextView nameView;
        public TextView radioView;
        public TextView downloadView;
        public TextView uploadView;

        public  TextView vlanView;
        public  TextView vlanLabel;
        public ImageView downloadIcon;
        public ImageView uploadIcon;
        public ClientViewHolder(View itemView) {
            super(itemView);
            LinearLayout view = this.itemView.findViewById(R.id.layout_all);

            this.iconView = this.itemView.findViewById(R.id.imageview_icon);
            ImageView ivStatus = this.itemView.findViewById(R.id.iv_status);
            this.rssiIcon = this.itemView.findViewById(R.id.icon_rssi);
            LinearLayout llDetail = this.itemView.findViewById(R.id.ll_detail);

            this.nameView = this.itemView.findViewById(R.id.tv_name);
            this.infoView = this.itemView.findViewById(R.id.tv_info);
            this.radioView = this.itemView.findViewById(R.id.tv_radio);
            this.uploadView = this.itemView.findViewById(R.id.tv_upload);
            this.downloadView = this.itemView.findViewById(R.id.tv_download);
            this.uploadIcon = this.itemView.findViewById(R.id.iv_upload);
            this.downloadIcon = this.itemView.findViewById(R.id.iv_download);
            this.vlanView = itemView.findViewById(R.id.tv_vlan);
            this.vlanLabel = itemView.findViewById(R.id.vlan);
            this.dividerView = this.itemView.findViewById(R.id.divider);

        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener is replaced on every bind and reads getBindingAdapterPosition at click time
        // rather than capturing position. A tap therefore still reports the right row after items
        // shift without this holder being rebound.
        holder.itemView.setOnClickListener(view -> {
            if (optionClickListener != null) {
                optionClickListener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
        String name;
        String info;
        int rssi;
        RadioBand radioBand;
        Drawable drawable;
        super.onBindViewHolder(holder, position);
        ClientViewHolder clientHolder = (ClientViewHolder) holder;

        // Any connection type other than wireless takes the wired path.
        boolean wireless = connectionType == ClientSortDialog.ConnectionType.wireless ;
        long download = 0L;
        long upload = 0L;
        String vlan = null;
        if (wireless) {
            ClientInfo obj = (ClientInfo) this.items.get(position);
            ApplicationIconUtility iconUtil =  ApplicationIconUtility.INSTANCE;
            drawable = iconUtil.getApplicationIcon(this.context,iconUtil.mappingOs(obj.os));
            name = obj.name;
            switch (displayOption) {
                case ssid_name:
                    info = obj.ssidName;
                    break;
                case connected_ap:
                    // deviceNames keys are upper-case MACs, so the AP MAC is upper-cased with
                    // Locale.ROOT to match whatever the device language; a MAC missing from the
                    // map gives null.
                    info = deviceNames.get(obj.apMac.toUpperCase(Locale.ROOT));
                    break;
                case mac:
                    info = obj.mac.toUpperCase(Locale.ROOT);
                    break;
                case ip:
                    info = obj.ip;
                    break;
                case rate:
                    // Example: a rate of 54 gives "54M", and an snr of 30 below gives "30db".
                    info = obj.rate + "M";
                    break;
                case snr:
                    info = obj.snr + "db";
                    break;
                default:
                    info = "";
                    break;
            }

            rssi = obj.rssi;
            radioBand =  obj.radioBand;
            download =obj.download;
            upload =obj.upload;

        } else {
            ClientData clientData = (ClientData) this.items.get(position);
            drawable = ContextCompat.getDrawable(this.context,R.drawable.ic_wired_device);
            // Wired rows use the formatted MAC as the row name.
            name = EzmUtils.getMacString(clientData.mac);
            switch (displayOption) {
                case port:
                    info = this.context.getString(R.string.Port) + ":" + clientData.port ;
                    break;
                case connected:
                    var connectedDeviceMac = clientData.connectedMac;
                    // A null connected MAC leaves the line empty instead of calling toUpperCase on
                    // null.
                    if( connectedDeviceMac == null ){
                        info = "";
                    }else{
                        info = deviceNames.get(connectedDeviceMac.toUpperCase(Locale.ROOT));
                    }
                    break;
                default:
                    info = "";
                    break;
            }

            // Wired rows carry no signal, band or traffic: download and upload stay 0, and these
            // values only feed views hidden further down.
            rssi = 0;
            radioBand =  null;
            // Concatenation turns the VLAN into text, e.g. 10 becomes "10"; for wireless rows vlan
            // stays null.
            vlan =  clientData.vlan + "";
        }

        clientHolder.iconView.setImageDrawable(drawable);
        clientHolder.nameView.setText(name);
        clientHolder.infoView.setText(info);





        clientHolder.rssiIcon.setImageResource(EzmUtils.getRssiIconID(rssi));
        clientHolder.downloadView.setText(EzmUtils.displayBytes(Long.valueOf(download), true, ""));
        clientHolder.uploadView.setText(EzmUtils.displayBytes(Long.valueOf(upload), true, ""));
        clientHolder.vlanView.setText(vlan);
        String displayRadio;
        // Each branch sets background, text colour and label, because a recycled row may still
        // carry another band's style. A null band, which every wired row has, takes the last
        // branch: 6 GHz styling with "N/A".
        if(radioBand == RadioBand.Radio24g){
            clientHolder.radioView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.background_radio_24));
            clientHolder.radioView.setTextColor(ContextCompat.getColor(this.context, R.color.textRadio24));
            displayRadio = this.context.getString(R.string.dashboard_device_24g);
            clientHolder.radioView.setText(displayRadio);

        }else if(radioBand == RadioBand.Radio5g){
            clientHolder.radioView.setBackground(ContextCompat.getDrawable(this.context,R.drawable.background_radio_5));
            clientHolder.radioView.setTextColor(ContextCompat.getColor( this.context,R.color.textRadio5));
            displayRadio = this.context.getString(R.string.dashboard_device_5g);
            clientHolder.radioView.setText(displayRadio);
        }else if(radioBand == RadioBand.Radio6g){
            clientHolder.radioView.setBackground(ContextCompat.getDrawable(this.context,R.drawable.background_radio_6));
            clientHolder.radioView.setTextColor(ContextCompat.getColor(this.context, R.color.textRadio6));
            displayRadio = this.context.getString(R.string.dashboard_device_6g);
            clientHolder.radioView.setText(displayRadio);
        }else{
            clientHolder.radioView.setBackground(ContextCompat.getDrawable(this.context,R.drawable.background_radio_6));
            clientHolder.radioView.setTextColor(ContextCompat.getColor(this.context, R.color.textRadio6));
            displayRadio = "N/A";
            clientHolder.radioView.setText(displayRadio);
        }


        // Visibility depends only on connectionType, so every row of one adapter shows the same
        // set. Both states are set explicitly so recycled rows never keep a stale value.
        if (wireless) {
            clientHolder.radioView.setVisibility(View.VISIBLE);
            clientHolder.rssiIcon.setVisibility(View.VISIBLE);
            clientHolder.downloadIcon.setVisibility(View.VISIBLE);
            clientHolder.uploadIcon.setVisibility(View.VISIBLE);
            clientHolder.downloadView.setVisibility(View.VISIBLE);
            clientHolder.uploadView.setVisibility(View.VISIBLE);
            clientHolder.vlanLabel.setVisibility(View.GONE);
            clientHolder.vlanView.setVisibility(View.GONE);
        }else{
            clientHolder.radioView.setVisibility(View.GONE);
            clientHolder.rssiIcon.setVisibility(View.GONE);
            clientHolder.downloadIcon.setVisibility(View.GONE);
            clientHolder.uploadIcon.setVisibility(View.GONE);
            clientHolder.downloadView.setVisibility(View.GONE);
            clientHolder.uploadView.setVisibility(View.GONE);
            clientHolder.vlanLabel.setVisibility(View.VISIBLE);
            clientHolder.vlanView.setVisibility(View.VISIBLE);
        }
        // The cast requires the divider's parent to be a LinearLayout. The last row's divider
        // spans the full width, while other rows indent it by 15dp converted to pixels. Both cases
        // are set because a holder bound to the last row can later be bound to another position,
        // and setLayoutParams applies the change.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clientHolder.dividerView.getLayoutParams();
        if(position ==items.size()-1){
            layoutParams.setMargins( 0, 0, 0, 0);
        }else{
            layoutParams.setMargins( EzmUtils.convertDPtoPixel(context,15), 0, 0, 0);
        }
        clientHolder.dividerView.setLayoutParams(layoutParams);

    }
}
