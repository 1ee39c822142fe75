/*
 * Lists LED states in a RecyclerView, showing for each an event title and a blink-mode label
 * resolved from string resources. selectedPosition marks at most one row, which gets the "on"
 * icon, the selected background and the medium font; every other row gets the "off" styling. The
 * adapter only reads selectedPosition while binding, so a change shows only after the affected
 * rows are bound again. Each view holder attaches one click dispatcher at creation, given the
 * holder itself.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ClickDispatcher;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;
import com.lorsara.telrotra.R;

import java.util.ArrayList;

public final class LedBehaviorAdapter extends RecyclerView.Adapter<LedBehaviorAdapter.LedBehaviorViewHolder> {

    public ArrayList<LedState> items;
    public LedBehaviorListener listener;
    /**
     * -1 means no row is selected, since it matches no adapter position.
     */
    public int selectedPosition = -1;

    public LedBehaviorAdapter(ArrayList<LedState> items, LedBehaviorListener listener) {
        this.listener =  listener;

        if (items != null) {
            // Copies the caller's list so later changes to it do not alter the rows; a null list
            // gives an empty adapter.
            this.items = new ArrayList<>(items);
        } else
            this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public LedBehaviorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_led_behavior, parent, false);

        return new LedBehaviorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LedBehaviorViewHolder holder, int position) {
        LedState state = items.get(position);

        // Both branches set the icon, background and both typefaces, because holders are recycled
        // and a row that was once selected would otherwise keep its highlight.
        if (selectedPosition == position) {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.context, R.drawable.ic_led_behavior_on));
            holder.root.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.background_layout_selected));

            String medium = holder.context.getString(R.string.font_family_medium);
            // The weight comes from the font family name held in the string resource; the style
            // argument stays NORMAL in both branches.
            Typeface boldTypeface = Typeface.create(medium, Typeface.NORMAL);
            holder.titleText.setTypeface(boldTypeface);
            holder.statusText.setTypeface(boldTypeface);
        } else {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.context, R.drawable.ic_led_behavior_off));
            holder.root.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.background_layout));

            String regular = holder.context.getString(R.string.font_family_regular);
            Typeface normalTypeface = Typeface.create(regular, Typeface.NORMAL);
            holder.titleText.setTypeface(normalTypeface);
            holder.statusText.setTypeface(normalTypeface);
        }

        String eventText;
        // Events without a case here get an empty title; a null event makes the switch throw
        // NullPointerException.
        switch (state.event) {
            case POWER_ON:
                eventText = holder.context.getString(R.string.LEDPowerOn);
                break;
            case CONNECTING_CLOUD:
                eventText = holder.context.getString(R.string.ConnectingToFitXpress);
                break;
            case CONNECTED_CLOUD:
                eventText = holder.context.getString(R.string.FitXpressConnected);
                break;
            case DISCONNECTED_CLOUD:
                eventText = holder.context.getString(R.string.LEDCloudDisconnected);
                break;
            case CONNECTED_LAN:
                eventText = holder.context.getString(R.string.LANConnected);
                break;
            case TRANSMITTING_LAN:
                eventText = holder.context.getString(R.string.LAN_Transmitting);
                break;
            case WIFI_INTERFACE_ON:
                eventText = holder.context.getString(R.string.LEDWiFiInterfaceON);
                break;
            case WIFI_TRANSMITTING:
                eventText = holder.context.getString(R.string.LEDWiFiTransmitting);
                break;
            case FIRMWARE_UPGRADING:
                eventText = holder.context.getString(R.string.LEDFirmwareUpgrade);
                break;
            case RESET_DEFAULT:
                eventText = holder.context.getString(R.string.ResetToDefaultTitle);
                break;
            case BLINKING:
                eventText = holder.context.getString(R.string.BlinkingModeAP);
                break;
            case MESH_CONNECTION:
                eventText = holder.context.getString(R.string.LEDMeshConnection);
                break;
            case MESH_AUTO_PAIRING:
                eventText = holder.context.getString(R.string.led_behavior_mesh_auto_pairing);
                break;
            case RADIO24G_ON:
                eventText = holder.context.getString(R.string.The24GRadioOn);
                break;
            case RADIO24G_TRANSMITTING:
                eventText = holder.context.getString(R.string.RADIO24G_Transmitting);
                break;
            case RADIO5G_ON:
                eventText = holder.context.getString(R.string.The5GRadioOn);
                break;
            case RADIO5G_TRANSMITTING:
                eventText = holder.context.getString(R.string.RADIO5G_Transmitting);
                break;
            default:
                eventText = "";
                break;
        }
        holder.titleText.setText(eventText);

        // Starts empty so a mode without a case, such as one not listed below, leaves the status
        // text blank.
        String modeText = "";
        switch (state.mode) {
            case SLOW_FLASHING:
                modeText = holder.context.getString(R.string.Slow_Flashing);
                break;
            case FAST_FLASHING:
                modeText = holder.context.getString(R.string.Fast_Flashing);
                break;
            case SOLID_ON:
                modeText = holder.context.getString(R.string.Solid_ON);
                break;
            case FLASHING:
                modeText = holder.context.getString(R.string.Flashing);
                break;
            default:
                break;
        }
        holder.statusText.setText(modeText);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface  LedBehaviorListener {

    }

    public final class LedBehaviorViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps a reference to the enclosing adapter instance.
         */
        public final LedBehaviorAdapter adapter = LedBehaviorAdapter.this;
        public ImageView icon;
        public TextView titleText;
        public TextView statusText;
        public ConstraintLayout root;
        public Context context;

        public LedBehaviorViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // The looked-up views are not null-checked; a layout without cl_behavior fails with
            // NullPointerException on the setOnClickListener call below.
            root = itemView.findViewById(R.id.cl_behavior);
            icon = itemView.findViewById(R.id.iv_connecting_cloud);
            titleText = itemView.findViewById(R.id.tv_connecting_cloud);
            statusText = itemView.findViewById(R.id.tv_connecting_cloud_status);

            // The listener is set once per holder rather than per bind, so it is given the holder
            // instead of a particular item.
            root.setOnClickListener(new ClickDispatcher(19, this));
        }
    }
}
