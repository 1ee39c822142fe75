/*
 * Backs a RecyclerView list of switch ports, one row per entry in ports, showing label, PVID,
 * speed and status icons, with an expandable detail section and an optional selection checkbox.
 * The adapter owns the per-row state that the holders read and write: selectedStates holds each
 * row's expanded flag by position, selectedPorts holds the checked positions, and selectMode
 * decides whether checkboxes appear. A full bind sets colors, icons and text, then applies the
 * expanded and selection state. Partial binds with an UPDATE_TYPE_SELECT or UPDATE_TYPE_DETAIL
 * payload refresh only one of those parts. Clicks on a row's settings link and checkbox changes
 * are reported to the PortActionListener.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import my.util.EzmUtils;
import my.util.PortDataHandler;

public final class PortDetailAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Payload values read by the three-argument onBindViewHolder: SELECT re-applies only the
     * checkbox and guideline layout, and DETAIL re-applies only the expanded section, so the rest
     * of the row is not rebound.
     */
    public static final String UPDATE_TYPE_SELECT = "UPDATE_TYPE_SELECT";
    public static final String UPDATE_TYPE_DETAIL = "UPDATE_TYPE_DETAIL";

    /**
     * When true, the settings link is hidden on every row and its click handler is never attached.
     */
    public final boolean selectable;
    public final PortActionListener listener;

    /**
     * The adapter's own copy of the caller's list; a row's position is its index here.
     */
    @NonNull public final ArrayList<PortDataHandler.Port> ports;
    /**
     * Expanded flag per row, indexed like ports and filled to the same length in the constructor;
     * anything that adds rows must also add an entry here, or get(position) throws.
     */
    @NonNull public final ArrayList<Boolean> selectedStates = new ArrayList<>();

    /**
     * Adapter positions of checked rows, kept sorted and without duplicates; these are row
     * indexes, not port objects.
     */
    @NonNull public final TreeSet<Integer> selectedPorts = new TreeSet<>();

    /**
     * When true, updateSelection shows checkboxes and widens the left column; a change shows only
     * after a rebind or a SELECT payload.
     */
    public boolean selectMode = false;

    public PortDetailAdapter(boolean selectable,
                             PortActionListener listener,
                             @NonNull List<PortDataHandler.Port> ports)
    {
        this.selectable = selectable;
        this.listener = listener;
        this.ports = new ArrayList<>(ports);
        // Every row starts collapsed.
        for (int i = 0; i < this.ports.size(); i++)
            selectedStates.add(false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                        int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_port_detail, viewGroup, false);
        return new PortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position,
                                 @NonNull List<Object> payloads)
    {
        // With no payload, the base implementation runs, which delegates to the two-argument full
        // bind below.
        if (payloads.isEmpty())
        {
            super.onBindViewHolder(holder, position, payloads);
        }
        else
        {
            // Only the first payload is read, and it must be a String or the cast throws; a String
            // matching neither constant leaves the row unchanged.
            String updateType = (String) payloads.get(0);
            switch (updateType)
            {
                case UPDATE_TYPE_SELECT:
                    ((PortViewHolder) holder).updateSelection();
                    break;

                case UPDATE_TYPE_DETAIL: {
                    PortViewHolder portViewHolder = (PortViewHolder) holder;
                    boolean expanded = selectedStates.get(position);
                    if (expanded)
                    {
                        // Details are filled before the section is shown, so a recycled holder
                        // does not show another port's values.
                        portViewHolder.updateDetails();
                    }
                    portViewHolder.setExpanded(expanded);
                    break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position)
    {
        PortViewHolder viewHolder = (PortViewHolder) holder;
        PortDataHandler.Port portData = ports.get(position);
        boolean isRegularPort = portData instanceof PortDataHandler.RegularPort;
        // A regular port that belongs to a trunk group is drawn grayed out and cannot be
        // configured or selected from this row.
        boolean isDisable = isRegularPort && (portData.isTrunk());
        int labelColor = androidx.core.content.ContextCompat.getColor(viewHolder.context, R.color.textColorSecondary);
        int textColor = androidx.core.content.ContextCompat.getColor(viewHolder.context, R.color.textColorPrimary);
        int colorSecondary = androidx.core.content.ContextCompat.getColor(viewHolder.context, R.color.colorPrimary);

        if (isDisable)
        {
            labelColor = androidx.core.content.ContextCompat.getColor(viewHolder.context, R.color.disable_color);
            textColor = androidx.core.content.ContextCompat.getColor(viewHolder.context, R.color.disable_color);
            colorSecondary = androidx.core.content.ContextCompat.getColor(viewHolder.context, R.color.disable_color);
        }
        boolean flag = true;
        viewHolder.labelText.setTextColor(textColor);
        viewHolder.pvidText.setTextColor(textColor);
        viewHolder.pvidTitleText.setTextColor(labelColor);
        viewHolder.speedText.setTextColor(textColor);
        viewHolder.speedTitleText.setTextColor(labelColor);
        viewHolder.untaggedText.setTextColor(textColor);
        viewHolder.untaggedTitleText.setTextColor(labelColor);
        viewHolder.taggedText.setTextColor(textColor);
        viewHolder.taggedTitleText.setTextColor(labelColor);
        viewHolder.poeText.setTextColor(textColor);
        viewHolder.poeTitleText.setTextColor(labelColor);
        viewHolder.isolationText.setTextColor(textColor);
        viewHolder.isolationTitleText.setTextColor(labelColor);
        viewHolder.txText.setTextColor(textColor);
        viewHolder.txTitleText.setTextColor(labelColor);
        viewHolder.flowControlText.setTextColor(textColor);
        viewHolder.flowControlTitleText.setTextColor(labelColor);
        viewHolder.qosText.setTextColor(textColor);
        viewHolder.qosTitleText.setTextColor(labelColor);
        viewHolder.lifeguardText.setTextColor(textColor);
        viewHolder.lifeguardTitleText.setTextColor(labelColor);
        viewHolder.settingText.setTextColor(colorSecondary);
        // The settings link and the lifeguard row are shown only when the adapter is not
        // selectable and the port is not disabled.
        if ((this.selectable) || (isDisable)) {
            flag = false;
        }
        viewHolder.settingText.setVisibility(flag ? View.VISIBLE : View.GONE);
        viewHolder.itemView.findViewById(R.id.view_pd_lifeguard)
                .setVisibility(flag ? View.VISIBLE : View.GONE);

        if (isRegularPort)
        {
            // The port number comes from the row position, so position 0 shows as Port 1.
            viewHolder.portText.setText(viewHolder.context.getString(R.string.Port)
                    + " " + (position + 1));
            if (portData.isTrunk())
            {
                // A trunk group id of 3 is shown as "(t3)".
                viewHolder.trunkIdText.setText("(t" + portData.getTrunkGroupId() + ")");
                viewHolder.trunkIdText.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.trunkIdText.setVisibility(View.GONE);
            }

            PortDataHandler.RegularPort port = (PortDataHandler.RegularPort) portData;
            viewHolder.portIcon.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(viewHolder.itemView.getContext(),
                            port.getPortDrawable())
            );
            viewHolder.portIcon.setVisibility(View.VISIBLE);

            // A port that is both PoE and uplink gets one animated combined icon instead of the
            // two separate icons.
            boolean poeOverUplinkEnabled = (port.isPoE() && (port.isUpLink()));

            // Blocked takes priority over every other icon; INVISIBLE rather than GONE keeps the
            // icons' space so rows stay aligned.
            if (port.isBlocked())
            {
                viewHolder.blockedIcon.setVisibility(View.VISIBLE);
                viewHolder.uplinkIcon.setVisibility(View.INVISIBLE);
                viewHolder.poeIcon.setVisibility(View.INVISIBLE);
                viewHolder.combinationIcon.setVisibility(View.INVISIBLE);
            }
            else
            {
                viewHolder.blockedIcon.setVisibility(View.INVISIBLE);
                if (poeOverUplinkEnabled)
                {
                    viewHolder.uplinkIcon.setVisibility(View.INVISIBLE);
                    viewHolder.poeIcon.setVisibility(View.INVISIBLE);

                    // The combined icon's drawable must be an AnimationDrawable, or the cast
                    // throws; it is restarted on each bind.
                    viewHolder.combinationIcon.setVisibility(View.VISIBLE);
                    ((AnimationDrawable) viewHolder.combinationIcon.getDrawable()).start();
                }
                else
                {
                    viewHolder.combinationIcon.setVisibility(View.INVISIBLE);
                    if (port.isUpLink())
                    {
                        viewHolder.uplinkIcon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        viewHolder.uplinkIcon.setVisibility(View.INVISIBLE);
                    }
                    if (port.isPoE())
                    {
                        viewHolder.poeIcon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        viewHolder.poeIcon.setVisibility(View.INVISIBLE);
                    }
                }
            }

            if (port instanceof PortDataHandler.RegularPort)
            {
                // One LayoutParams object is shared by all four status icons so they sit at the
                // same spot: fiber ports get a 1.5dp bottom margin, other regular ports a 3dp top
                // margin, both converted to pixels.
                ConstraintLayout.LayoutParams blockedParams = (ConstraintLayout.LayoutParams) viewHolder.uplinkIcon.getLayoutParams();
                if (port instanceof PortDataHandler.FiberPort)
                {
                    blockedParams.setMargins(0, 0, 0, EzmUtils.convertDPtoPixel(viewHolder.context, 1.5f));
                }
                else
                {
                    blockedParams.setMargins(0, EzmUtils.convertDPtoPixel(viewHolder.context, 3.0f), 0, 0);
                }
                viewHolder.blockedIcon.setLayoutParams(blockedParams);
                viewHolder.uplinkIcon.setLayoutParams(blockedParams);
                viewHolder.poeIcon.setLayoutParams(blockedParams);
                viewHolder.combinationIcon.setLayoutParams(blockedParams);
            }

            viewHolder.portLayout.setVisibility(View.VISIBLE);
        }
        else if (portData instanceof PortDataHandler.TrunkPort)
        {
            // Trunk rows show their id as the title and hide the port icon area and trunk label,
            // using INVISIBLE so columns stay aligned with regular rows.
            viewHolder.portText.setText(portData.getId());
            viewHolder.portLayout.setVisibility(View.INVISIBLE);
            viewHolder.trunkIdText.setVisibility(View.INVISIBLE);
        }

        // getTrunkBackground returns a color resource id, which is resolved here for the title
        // background.
        viewHolder.portText.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(viewHolder.context, portData.getTrunkBackground()));
        viewHolder.labelText.setText(portData.getLabel());
        viewHolder.pvidText.setText(String.valueOf(portData.getPvId()));
        viewHolder.speedText.setText(portData.getDuplexDisplay(viewHolder.context));

        // The expanded flag is read for the holder's adapter position, and details are filled only
        // when the section will be visible.
        boolean expanded = selectedStates.get(viewHolder.getAdapterPosition());
        if (expanded)
            viewHolder.updateDetails();
        viewHolder.setExpanded(expanded);
        // Selection is applied last because it may shift the guidelines set in the layout.
        viewHolder.updateSelection();
    }

    @Override
    public int getItemCount()
    {
        return ports.size();
    }

    /**
     * Caches the row's views and reads the outer adapter's ports, selectedStates, selectedPorts
     * and selectMode directly.
     */
    public final class PortViewHolder
           extends RecyclerView.ViewHolder
    {
        public final PortDetailAdapter adapter = PortDetailAdapter.this;
        public final Context context;

        public final Guideline startGuideline;
        public final Guideline detailGuideline;
        public final AppCompatCheckBox referenceCheckBox;
        public final AppCompatCheckBox checkBox;
        public final ImageView detailIcon;
        public final ConstraintLayout portLayout;
        public final ImageView portIcon;
        public final ImageView blockedIcon;
        public final ImageView uplinkIcon;
        public final ImageView poeIcon;
        public final ImageView combinationIcon;
        public final TextView portText;
        public final TextView trunkIdText;
        public final TextView labelText;
        public final TextView pvidText;
        public final TextView pvidTitleText;
        public final TextView speedText;
        public final TextView speedTitleText;

        public final ConstraintLayout detailLayout;
        public final TextView untaggedText;
        public final TextView untaggedTitleText;
        public final TextView taggedText;
        public final TextView taggedTitleText;
        public final TextView poeText;
        public final TextView poeTitleText;
        public final TextView txText;
        public final TextView txTitleText;
        public final TextView isolationText;
        public final TextView isolationTitleText;
        public final TextView flowControlText;
        public final TextView flowControlTitleText;
        public final TextView qosText;
        public final TextView qosTitleText;
        public final TextView lifeguardText;
        public final TextView lifeguardTitleText;
        public final TextView settingText;

        public static final int FLAG_NONE = 0x00000000;

        /**
         * Views are looked up once per holder; the click handlers look up the row through
         * getAdapterPosition when they fire, so they follow whichever port the holder is bound to
         * at that moment.
         */
        public PortViewHolder(@NonNull View view)
        {
            super(view);
            context = view.getContext();
            startGuideline = view.findViewById(R.id.gl_start);
            detailGuideline = view.findViewById(R.id.gl_start_detail);
            checkBox = view.findViewById(R.id.cb);
            referenceCheckBox = view.findViewById(R.id.cb_reference);
            detailIcon = view.findViewById(R.id.iv_detail);
            portLayout = view.findViewById(R.id.cl_port);
            portIcon = view.findViewById(R.id.iv_port);
            blockedIcon = view.findViewById(R.id.iv_blocked);
            uplinkIcon = view.findViewById(R.id.iv_up_link);
            poeIcon = view.findViewById(R.id.iv_PoE);
            combinationIcon = view.findViewById(R.id.iv_combination);
            portText = view.findViewById(R.id.tv_port);
            trunkIdText = view.findViewById(R.id.tv_trunk_id);
            labelText = view.findViewById(R.id.tv_label);
            pvidText = view.findViewById(R.id.tv_pvid);
            pvidTitleText = view.findViewById(R.id.pvid);
            speedText = view.findViewById(R.id.tv_speed);
            speedTitleText = view.findViewById(R.id.speed);

            detailLayout = view.findViewById(R.id.cl_detail);
            untaggedText = view.findViewById(R.id.tv_untagged);
            untaggedTitleText = view.findViewById(R.id.untagged);
            taggedText = view.findViewById(R.id.tv_tagged);
            taggedTitleText = view.findViewById(R.id.tagged);
            poeText = view.findViewById(R.id.tv_poe);
            poeTitleText = view.findViewById(R.id.poe);
            txText = view.findViewById(R.id.tv_tx);
            txTitleText = view.findViewById(R.id.tx);
            isolationText = view.findViewById(R.id.tv_isolation);
            isolationTitleText = view.findViewById(R.id.isolation);
            flowControlText = view.findViewById(R.id.tv_flow_control);
            flowControlTitleText = view.findViewById(R.id.flow_control);
            qosText = view.findViewById(R.id.tv_qos);
            qosTitleText = view.findViewById(R.id.qos);
            lifeguardText = view.findViewById(R.id.tv_pd_lifeguard);
            lifeguardTitleText = view.findViewById(R.id.pd_lifeguard);
            settingText = view.findViewById(R.id.tv_setting);

            detailIcon.setOnClickListener(v -> {
                // List.set returns the previous value, so comparing it with false yields the new
                // state: a collapsed row stores true, set returns false, and expanded becomes
                // true.
                boolean expanded = (selectedStates.set(getAdapterPosition(), !selectedStates.get(getAdapterPosition()))) == false;
                if (expanded)
                    updateDetails();
                setExpanded(expanded);
            });

            // setChecked in updateSelection also fires this listener when the checked state
            // changes, so a rebind can report onSelectChanged; the set stays consistent because
            // the value written already matches it.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked)
                {
                    selectedPorts.add(getAdapterPosition());
                }
                else
                {
                    selectedPorts.remove(getAdapterPosition());
                }
                listener.onSelectChanged();
            });

            // The settings handler is attached only in non-selectable adapters, and only regular
            // ports are forwarded; trunk rows ignore the click.
            if (!selectable)
            {
                settingText.setOnClickListener(v -> {
                    PortDataHandler.Port clicked = ports.get(getAdapterPosition());
                    if (clicked instanceof PortDataHandler.RegularPort)
                        listener.onSettingClick((PortDataHandler.RegularPort) clicked);
                });
            }
        }

        /**
         * Fills the expanded section for the port at the holder's current position; values shown
         * as "-" get the secondary text color.
         */
        @SuppressLint("SetTextI18n")
        public void updateDetails()
        {
            PortDataHandler.Port port = ports.get(getAdapterPosition());
            // False only for a regular port in a trunk group; in that case colors are left as the
            // disabled gray set by the full bind.
            boolean isEnable = (!(port instanceof PortDataHandler.RegularPort))
                    || !(port.isTrunk());

            String untagged = port.getUntaggedVLAN();
            untaggedText.setText(untagged);
            if (isEnable)
                untaggedText.setTextColor(androidx.core.content.ContextCompat.getColor(context,
                        "-".equals(untagged) ? R.color.textColorSecondary : R.color.textColorPrimary));

            String tagged = port.getTaggedVLAN();
            taggedText.setText(tagged);
            if (isEnable)
                taggedText.setTextColor(androidx.core.content.ContextCompat.getColor(context,
                        "-".equals(tagged) ? R.color.textColorSecondary : R.color.textColorPrimary));

            if (port.isFlowControl())
            {
                flowControlText.setText(context.getString(R.string.On));
                if (isEnable)
                    flowControlText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorPrimary));
            }
            else
            {
                flowControlText.setText("-");
                if (isEnable)
                    flowControlText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorSecondary));
            }

            // Only regular ports carry PoE, isolation, rate limit, QoS and lifeguard settings.
            if (port instanceof PortDataHandler.RegularPort)
            {
                PortDataHandler.RegularPort portData = (PortDataHandler.RegularPort) port;

                poeText.setText(portData.getPoEPriorityDisplay(context));

                if (portData.isIsolation())
                {
                    isolationText.setText(context.getString(R.string.On));
                    if (isEnable)
                        isolationText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorPrimary));
                }
                else
                {
                    isolationText.setText("-");
                    if (isEnable)
                        isolationText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorSecondary));
                }

                String rtx = portData.getRateLimitTxDisplay();
                String rrx = portData.getRateLimitRxDisplay();
                // Shown as "tx / rx", and drawn in the secondary color if either side is "-".
                txText.setText(rtx + " / " + rrx);
                if (isEnable)
                {
                    txText.setTextColor(androidx.core.content.ContextCompat.getColor(context,
                            "-".equals(rtx) || "-".equals(rrx) ? R.color.textColorSecondary : R.color.textColorPrimary));
                }

                qosText.setText(String.valueOf(portData.getQos()));

                // Lifeguard shows On only when the settings object exists and its isEnabled flag
                // is true; a null settings object shows "-".
                if (portData.getPdLifeguardSettings() != null && portData.getPdLifeguardSettings().isEnabled)
                {
                    lifeguardText.setText(context.getString(R.string.On));
                    if (isEnable)
                        lifeguardText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorPrimary));
                }
                else
                {
                    lifeguardText.setText("-");
                    if (isEnable)
                        lifeguardText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorSecondary));
                }
            }
            else
            {
                // Other port types have none of these settings, so every field is shown as "-" in
                // the secondary color.
                poeText.setText("-");
                poeText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorSecondary));

                isolationText.setText("-");
                isolationText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorSecondary));

                txText.setText("- / -");
                txText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorSecondary));

                qosText.setText("-");
                qosText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorSecondary));

                lifeguardText.setText("-");
                lifeguardText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorSecondary));
            }
        }

        /**
         * Applies selectMode to this row: checkbox visibility, guideline positions and checked
         * state.
         */
        public void updateSelection()
        {
            boolean available = selectMode;
            PortDataHandler.Port port = ports.get(getAdapterPosition());
            // Ports in a trunk group can never be selected, even in select mode.
            if (port instanceof PortDataHandler.RegularPort
                    && port.isTrunk())
                available = false;

            if (selectMode)
            {
                if (available)
                {
                    checkBox.setVisibility(View.VISIBLE);
                }
                else
                {
                    // INVISIBLE keeps the checkbox's space so unselectable rows stay aligned with
                    // selectable ones.
                    checkBox.setVisibility(View.INVISIBLE);
                }
                // The reference checkbox is never shown; in select mode it still takes up space,
                // and otherwise it is removed.
                referenceCheckBox.setVisibility(View.INVISIBLE);
                // Moving both guidelines from 0.46 to 0.56 of the width makes room for the
                // checkbox column.
                startGuideline.setGuidelinePercent(0.56f);
                detailGuideline.setGuidelinePercent(0.56f);
                // The checkbox reflects selectedPorts, so a recycled holder does not keep the
                // previous row's check.
                checkBox.setChecked(selectedPorts.contains(getAdapterPosition()));
            }
            else
            {
                checkBox.setVisibility(View.GONE);
                referenceCheckBox.setVisibility(View.GONE);
                startGuideline.setGuidelinePercent(0.46f);
                detailGuideline.setGuidelinePercent(0.46f);
            }
        }

        /**
         * The detail arrow points up (-90 degrees) when expanded and down (90 degrees) when
         * collapsed.
         */
        public void setExpanded(boolean expanded)
        {
            if (expanded)
            {
                detailLayout.setVisibility(View.VISIBLE);
                detailIcon.setRotation(-90.0f);
            }
            else
            {
                detailLayout.setVisibility(View.GONE);
                detailIcon.setRotation(90.0f);
            }
        }
    }

    /**
     * Callbacks from a row: onSettingClick when a regular port's settings link is tapped,
     * onSelectChanged after each checkbox change.
     */
    public interface PortActionListener
    {
        void onSettingClick(@NonNull PortDataHandler.RegularPort port);

        void onSelectChanged();
    }
}
