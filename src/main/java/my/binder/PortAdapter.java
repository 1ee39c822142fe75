/*
 * Binds a switch's ports from a PortDataHandler display list into RecyclerView cells, laid out
 * either as one row or as two rows where even positions sit on top and odd positions below.
 * getItemViewType separates real ports from EmptyPort fillers, which both use the same layout.
 * onBindViewHolder draws each cell's borders, a highlight around selectedIndex, and either status
 * icons or, in VLAN mode, the port's tagged/untagged membership. The holder's onClick and
 * onReversedClick cycle a port's VLAN state and send the new state to vlanListener when one is
 * set; otherwise updateTagState or updateTrunkTagState applies it to the adapter's own VLAN and
 * redraws. Trunk ports are keyed by "t" plus their trunk group id, and plain ports by their index.
 */
package my.binder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.lorsara.telrotra.R;

import java.util.Set;

import my.data.VLAN;
import my.util.EzmUtils;
import my.util.PortDataHandler;

public class PortAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; their
     * values only need to differ from each other.
     */
    private static final int VIEW_TYPE_NORMAL = 10000;
    private static final int VIEW_TYPE_EMPTY = 10001;
    public PortSelectionListener listener;
    /**
     * Chooses which click cycle the holder constructor installs: onReversedClick when true,
     * onClick when false.
     */
    public final boolean reversed;
    public final boolean oneRow;
    public final PortDataHandler dataHandler;
    /**
     * True only after the VLAN constructor runs, unless set directly; it switches binding between
     * VLAN membership display and port status icons, and enables both click handlers.
     */
    public boolean showVlan = false;
    /**
     * VLAN whose tagged and untagged sets are read during binding and edited by the update
     * methods; it is null unless the VLAN constructor was used, so VLAN mode needs it set.
     */
    public VLAN vlan;

    /**
     * When non-null, clicks report the new tag state here and leave vlan untouched; when null, the
     * adapter edits vlan itself.
     */
    public VlanChangeListener vlanListener;

    /**
     * Display position of the highlighted cell, compared directly with binding positions; -1 means
     * nothing is highlighted and every border is drawn thin.
     */
    public int selectedIndex = -1;

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty filler positions get an EmptyPortViewHolder, so anything else here is a real port
        // and the cast to RegularPort relies on that.
        if (holder instanceof PortViewHolder) {
            PortViewHolder portViewHolder = (PortViewHolder) holder;
            PortDataHandler.RegularPort port = (PortDataHandler.RegularPort) dataHandler.getDisplayPort(position);
            // Stored before bindPortDetails runs, because that method writes this index into the
            // index label.
            portViewHolder.index = port.getIndex();

            // highlight
            if (selectedIndex != -1) {
                // Worked example in two-row mode with selectedIndex 4: position 4 is current,
                // position 6 sees its left neighbour selected, and position 5 sees its top
                // neighbour selected. In one-row mode the left neighbour is simply position - 1.
                boolean isCurrentSelected = (position == selectedIndex);

                // in the two-row layout even positions form the top row and odd positions the bottom row
                boolean isLeftNeighborSelected = oneRow ? (selectedIndex == position - 1) : (selectedIndex == position - 2);
                boolean isTopNeighborSelected = !oneRow && position % 2 == 1 && selectedIndex == position - 1;
                boolean isBottomNeighborSelected = !oneRow && position % 2 == 0 && selectedIndex == position + 1;

                // A cell's left border doubles as the right edge of the cell before it, so it is
                // coloured when either this cell or its left neighbour is selected.
                portViewHolder.dividerLeft.setBackgroundColor(portViewHolder.context.getColor(isCurrentSelected || isLeftNeighborSelected ? R.color.colorPrimary : R.color.portBorder));
                portViewHolder.dividerRight.setBackgroundColor(portViewHolder.context.getColor(isCurrentSelected ? R.color.colorPrimary : R.color.portBorder));
                portViewHolder.dividerTop.setBackgroundColor(portViewHolder.context.getColor(isCurrentSelected || isTopNeighborSelected ? R.color.colorPrimary : R.color.portBorder));
                portViewHolder.dividerBottom.setBackgroundColor(portViewHolder.context.getColor(isCurrentSelected ? R.color.colorPrimary : R.color.portBorder));

                // Bottom-row cells normally hide their top border so the shared edge with the cell
                // above is not drawn twice; a selected bottom cell shows it so that its highlight
                // box is closed.
                if (!oneRow && position % 2 == 1 && !isCurrentSelected)
                    portViewHolder.dividerTop.setVisibility(View.GONE);
                else
                    portViewHolder.dividerTop.setVisibility(View.VISIBLE);

                // When the cell below is selected, this cell drops its bottom border so the
                // selected cell's own top border forms that edge alone.
                portViewHolder.dividerBottom.setVisibility(isBottomNeighborSelected ? View.GONE : View.VISIBLE);

                // 0.5dp for ordinary borders and 1.5dp for the selected cell; the left border gets
                // its own width because it also thickens when the left neighbour is selected.
                int strokePixel = EzmUtils.convertDPtoPixel(portViewHolder.context, !isCurrentSelected ? 0.5f : 1.5f);
                ViewGroup.LayoutParams rightParam = portViewHolder.dividerRight.getLayoutParams();
                rightParam.width = strokePixel;
                ViewGroup.LayoutParams leftParam = portViewHolder.dividerLeft.getLayoutParams();

                leftParam.width = EzmUtils.convertDPtoPixel(portViewHolder.context, !isCurrentSelected && !isLeftNeighborSelected ? 0.5f : 1.5f);
                ViewGroup.LayoutParams topParam = portViewHolder.dividerTop.getLayoutParams();
                topParam.height = strokePixel;
                ViewGroup.LayoutParams bottomParam = portViewHolder.dividerBottom.getLayoutParams();
                bottomParam.height = strokePixel;

                // Setting the params back is what makes the view pick up the changed width and
                // height.
                portViewHolder.dividerBottom.setLayoutParams(bottomParam);
                portViewHolder.dividerTop.setLayoutParams(topParam);
                portViewHolder.dividerRight.setLayoutParams(rightParam);
                portViewHolder.dividerLeft.setLayoutParams(leftParam);
            } else {
                // No selection: every border is reset to thin and uncoloured. Recycled holders may
                // still carry an earlier highlight, so each property is written even though it is
                // often already correct.
                int borderColor = portViewHolder.context.getColor(R.color.portBorder);
                int thinPixel = EzmUtils.convertDPtoPixel(portViewHolder.context, 0.5f);
                portViewHolder.dividerLeft.setBackgroundColor(borderColor);
                portViewHolder.dividerRight.setBackgroundColor(borderColor);
                portViewHolder.dividerTop.setBackgroundColor(borderColor);
                portViewHolder.dividerBottom.setBackgroundColor(borderColor);
                portViewHolder.dividerLeft.getLayoutParams().width = thinPixel;
                portViewHolder.dividerRight.getLayoutParams().width = thinPixel;
                portViewHolder.dividerTop.getLayoutParams().height = thinPixel;
                portViewHolder.dividerBottom.getLayoutParams().height = thinPixel;
                portViewHolder.dividerLeft.setLayoutParams(portViewHolder.dividerLeft.getLayoutParams());
                portViewHolder.dividerRight.setLayoutParams(portViewHolder.dividerRight.getLayoutParams());
                portViewHolder.dividerTop.setLayoutParams(portViewHolder.dividerTop.getLayoutParams());
                portViewHolder.dividerBottom.setLayoutParams(portViewHolder.dividerBottom.getLayoutParams());

                // Same rule as the highlighted case: bottom-row cells in two-row mode hide their
                // top border.
                if (!oneRow && position % 2 == 1)
                    portViewHolder.dividerTop.setVisibility(View.GONE);
                else
                    portViewHolder.dividerTop.setVisibility(View.VISIBLE);

                portViewHolder.dividerBottom.setVisibility(View.VISIBLE);
            }
            portViewHolder.dividerLeft.setVisibility(View.VISIBLE);

            // Right borders show only in the last getEmptyQuantity() display positions; elsewhere
            // the next cell's left border draws the edge. Example: 10 display items with 2 empty
            // ones means positions 0 to 7 hide their right border and positions 8 and 9 show it.
            if (position < dataHandler.getDisplayListSize() - dataHandler.getEmptyQuantity()) {
                portViewHolder.dividerRight.setVisibility(View.GONE);
            } else {
                portViewHolder.dividerRight.setVisibility(View.VISIBLE);
            }

            portViewHolder.portLayout.setBackgroundColor(ContextCompat.getColor(portViewHolder.context, port.getTrunkBackground()));

            if (showVlan) {
                // A transparent tint with SRC_ATOP leaves the icon as drawn, which is the result
                // for ports that are in neither set.
                int tintColor = portViewHolder.context.getColor(R.color.transparent);
                String title = "";

                boolean isFiber = port instanceof PortDataHandler.FiberPort;
                portViewHolder.portImage.setImageDrawable(ContextCompat.getDrawable(portViewHolder.context, isFiber ? R.drawable.ic_fiber : R.drawable.ic_port));
                portViewHolder.bindPortDetails(portViewHolder.getAbsoluteAdapterPosition(), port);

                // Trunk members are looked up by a shared "t" + group-id string in the trunk sets,
                // and other ports by their Integer index in the non-trunk sets. The tagged check
                // runs first, so a key present in both sets shows as tagged.
                Set taggedList = port.isTrunk() ? vlan.getTaggedWithTrunk() : vlan.getTaggedWithoutTrunk();
                Object taggedKey = port.isTrunk() ? new StringBuilder("t").append(port.getTrunkGroupId()).toString() : port.getIndex();

                if (taggedList.contains(taggedKey)) {
                    title = "T";

                    // Fiber ports show membership through a dedicated drawable, and copper ports
                    // through a tint colour.
                    if (isFiber)
                        portViewHolder.portImage.setImageDrawable(ContextCompat.getDrawable(portViewHolder.context, R.drawable.ic_port_fiber_tagged));
                    else
                        tintColor = portViewHolder.context.getColor(R.color.portTagged);
                } else {
                    // Untagged is checked only when the port is not tagged, with the same key
                    // rules as above.
                    Set untaggedList = port.isTrunk() ? vlan.getUnTaggedWithTrunk() : vlan.getUnTaggedWithoutTrunk();
                    Object untaggedKey = port.isTrunk() ? new StringBuilder("t").append(port.getTrunkGroupId()).toString() : port.getIndex();

                    if (untaggedList.contains(untaggedKey)) {
                        title = "U";

                        if (isFiber)
                            portViewHolder.portImage.setImageDrawable(ContextCompat.getDrawable(portViewHolder.context, R.drawable.ic_port_fiber_untagged));
                        else
                            tintColor = portViewHolder.context.getColor(R.color.portUnTagged);
                    }
                }

                portViewHolder.portImage.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
                portViewHolder.typeText.setText(title);
                portViewHolder.typeText.setTextColor(portViewHolder.context.getColor(R.color.textWhite));
                portViewHolder.typeText.setVisibility(View.VISIBLE);
                // This replaces the click listener set in the holder constructor, but only when
                // vlanListener is set; otherwise the constructor's cycle handler stays in place.
                if (vlanListener != null) portViewHolder.portLayout.setOnClickListener(new app.listeners2.ClickDispatcher2(22, portViewHolder)); // a VLAN dialog's port tap reports the port's shown state (kind 22)
            } else {
                // Status mode: the port's own drawable replaces any VLAN icon left over from an
                // earlier binding.
                portViewHolder.portImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), port.getPortDrawable()));

                // The combined icon applies only when the port is both PoE and uplink; either flag
                // alone shows its single icon instead.
                boolean showPoE = port.isPoE() && port.isUpLink();

                // A blocked port shows only the blocked icon, whatever its PoE or uplink flags
                // are.
                if (port.isBlocked()) {
                    portViewHolder.blockedImage.setVisibility(View.VISIBLE);
                    portViewHolder.upLinkImage.setVisibility(View.INVISIBLE);
                    portViewHolder.poeImage.setVisibility(View.INVISIBLE);
                    portViewHolder.combinationImage.setVisibility(View.INVISIBLE);
                } else {
                    portViewHolder.blockedImage.setVisibility(View.INVISIBLE);

                    if (showPoE) {
                        portViewHolder.upLinkImage.setVisibility(View.INVISIBLE);
                        portViewHolder.poeImage.setVisibility(View.INVISIBLE);
                        portViewHolder.combinationImage.setVisibility(View.VISIBLE);

                        // The cast requires the iv_combination view in item_port to hold an
                        // AnimationDrawable; starting it animates the combined icon.
                        AnimationDrawable drawable = (AnimationDrawable) portViewHolder.combinationImage.getDrawable();

                        drawable.start();
                    } else {
                        portViewHolder.combinationImage.setVisibility(View.INVISIBLE);

                        if (port.isUpLink())
                            portViewHolder.upLinkImage.setVisibility(View.VISIBLE);
                        else
                            portViewHolder.upLinkImage.setVisibility(View.INVISIBLE);

                        if (port.isPoE())
                            portViewHolder.poeImage.setVisibility(View.VISIBLE);
                        else
                            portViewHolder.poeImage.setVisibility(View.INVISIBLE);
                    }
                }

                // Clears any T/U label left from a VLAN-mode binding of this recycled holder.
                portViewHolder.typeText.setText("");
                portViewHolder.portLayout.setBackgroundColor(ContextCompat.getColor(portViewHolder.context, port.getTrunkBackground()));
                portViewHolder.bindPortDetails(portViewHolder.getAbsoluteAdapterPosition(), port);
                portViewHolder.portLayout.setOnClickListener(new app.listeners2.ClickDispatcher(21, portViewHolder)); // a port tap on the switch panel shows that port
            }
        } else {
            // Filler cell: port content and all borders are hidden except the left one, which
            // forms the right edge of the real cell before it.
            EmptyPortViewHolder emptyViewHolder = (EmptyPortViewHolder) holder;
            View dividerLeft = emptyViewHolder.itemView.findViewById(R.id.divider_left);
            emptyViewHolder.itemView.findViewById(R.id.item_port).setVisibility(View.INVISIBLE);
            emptyViewHolder.itemView.findViewById(R.id.divider_top).setVisibility(View.INVISIBLE);
            emptyViewHolder.itemView.findViewById(R.id.divider_bottom).setVisibility(View.INVISIBLE);
            emptyViewHolder.itemView.findViewById(R.id.tv_index_bottom).setVisibility(View.INVISIBLE);
            dividerLeft.setVisibility(View.VISIBLE);
            emptyViewHolder.itemView.findViewById(R.id.divider_right).setVisibility(View.INVISIBLE);

            // Uses the same neighbour rule as real ports, so the filler's left border thickens and
            // takes the highlight colour when the cell to its left is selected.
            boolean isLeftNeighborSelected = oneRow ? (selectedIndex == position - 1) : (selectedIndex == position - 2);

            dividerLeft.setBackgroundColor(emptyViewHolder.context.getColor(isLeftNeighborSelected ? R.color.colorPrimary : R.color.portBorder));

            int strokePixel = EzmUtils.convertDPtoPixel(emptyViewHolder.context, isLeftNeighborSelected ? 1.5f : 0.5f);

            ViewGroup.LayoutParams leftParam = dividerLeft.getLayoutParams();
            leftParam.width = strokePixel;

            View indexView;
            // Row choice follows the same even/odd split as bindPortDetails, and the chosen index
            // label ends up GONE either way.
            if (oneRow || position % 2 == 0) {
                emptyViewHolder.itemView.findViewById(R.id.tv_index_top).setVisibility(View.INVISIBLE);
                indexView = emptyViewHolder.itemView.findViewById(R.id.tv_index_bottom);
            } else {
                emptyViewHolder.itemView.findViewById(R.id.tv_index_bottom).setVisibility(View.INVISIBLE);
                indexView = emptyViewHolder.itemView.findViewById(R.id.tv_index_top);
            }

            indexView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate item_port; an empty cell differs only in what its binding hides.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new PortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_port, parent, false));
        } else {
            return new EmptyPortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_port, parent, false));
        }
    }

    @Override
    public final int getItemCount() {
        return dataHandler.getDisplayListSize();
    }

    @Override
    public final int getItemViewType(int position) {
        // Getting this from the display list is what guarantees the holder casts in
        // onBindViewHolder.
        return dataHandler.getDisplayPort(position) instanceof PortDataHandler.EmptyPort ? VIEW_TYPE_EMPTY : VIEW_TYPE_NORMAL;
    }

    /**
     * A port's VLAN membership: NONE when the port is in neither set, TAGGED or UNTAGGED
     * otherwise.
     */
    public enum VlanTagState {
        NONE, TAGGED, UNTAGGED
    }

    public interface PortSelectionListener {
    }

    /**
     * Receives click results instead of the adapter applying them: plain ports report their
     * adapter position and port index, and trunk ports report the shared "t" + group-id key.
     */
    public interface VlanChangeListener {
        void onPortTagChanged(int position, Integer portIndex, VlanTagState state);

        void onTrunkTagChanged(String key, VlanTagState state);
    }

    /**
     * The row layout is read once from the data handler, so changing the handler's row mode later
     * has no effect on this adapter.
     */
    public PortAdapter(PortDataHandler dataHandler, boolean reversed) {
        this.reversed = !reversed;
        this.dataHandler = dataHandler;
        oneRow = dataHandler.isOneRow();
    }

    /**
     * Turns on VLAN mode and builds a new VLAN from the one passed in; all later tag edits go to
     * this adapter's instance.
     */
    public PortAdapter(boolean reversed, PortDataHandler dataHandler, VLAN vlan) {
        this(dataHandler, reversed);
        showVlan = true;
        this.vlan = new VLAN(vlan);
    }

    /**
     * Removes the port index from the set for its old state, adds it to the set for its new one,
     * and redraws only that position. A NONE state on either side skips that half. Example:
     * UNTAGGED to TAGGED calls removeUnTagged, then addTagged.
     */
    public final void updateTagState(int position, Integer portIndex, VlanTagState oldState, VlanTagState newState) {
        if (oldState == VlanTagState.TAGGED) vlan.removeTagged(portIndex);
        else if (oldState == VlanTagState.UNTAGGED) vlan.removeUnTagged(portIndex);

        if (newState == VlanTagState.TAGGED) vlan.addTagged(portIndex);
        else if (newState == VlanTagState.UNTAGGED) vlan.addUnTagged(portIndex);

        notifyItemChanged(position);
    }

    /**
     * Same move for a trunk key; every port in the group shares the key and may sit at several
     * positions, so the whole list is redrawn.
     */
    public final void updateTrunkTagState(String key, VlanTagState oldState, VlanTagState newState) {
        if (oldState == VlanTagState.TAGGED) vlan.removeTagged(key);
        else if (oldState == VlanTagState.UNTAGGED) vlan.removeUnTagged(key);

        if (newState == VlanTagState.TAGGED) vlan.addTagged(key);
        else if (newState == VlanTagState.UNTAGGED) vlan.addUnTagged(key);

        notifyDataSetChanged();
    }

    /**
     * Holds the views of one real port cell and handles its VLAN click cycling against the outer
     * adapter's state.
     */
    public final class PortViewHolder extends RecyclerView.ViewHolder {

        public final PortAdapter adapter = PortAdapter.this;
        /**
         * The port index last bound to this holder; bindPortDetails shows it as text.
         */
        public Integer index;
        public final Context context;
        public final ConstraintLayout portLayout;
        public final ImageView portImage;
        public final ImageView blockedImage;
        public final ImageView upLinkImage;
        public final ImageView combinationImage;
        public final ImageView poeImage;
        public final TextView typeText;
        public final TextView indexTopText;
        public final TextView indexBottomText;
        public final View dividerTop;
        public final View dividerBottom;
        public final View dividerLeft;
        public final View dividerRight;

        public PortViewHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();
            portLayout = itemView.findViewById(R.id.item_port);
            portImage = itemView.findViewById(R.id.iv_port);
            blockedImage = itemView.findViewById(R.id.iv_blocked);
            upLinkImage = itemView.findViewById(R.id.iv_up_link);
            combinationImage = itemView.findViewById(R.id.iv_combination);
            poeImage = itemView.findViewById(R.id.iv_PoE);
            typeText = itemView.findViewById(R.id.tv_type);
            indexTopText = itemView.findViewById(R.id.tv_index_top);
            indexBottomText = itemView.findViewById(R.id.tv_index_bottom);
            dividerTop = itemView.findViewById(R.id.divider_top);
            dividerBottom = itemView.findViewById(R.id.divider_bottom);
            dividerLeft = itemView.findViewById(R.id.divider_left);
            dividerRight = itemView.findViewById(R.id.divider_right);

            // Installed once per holder and chosen by the adapter's reversed flag;
            // onBindViewHolder may later replace it.
            portLayout.setOnClickListener(reversed ? v -> onReversedClick() : v -> onClick());
        }

        /**
         * Places the index label and icon margins to suit the cell's row. A lifeguard border is
         * drawn around the label when the port has PD lifeguard settings that are enabled.
         */
        public final void bindPortDetails(int position, PortDataHandler.RegularPort port) {
            boolean showPdLifeguard = port.getPdLifeguardSettings() != null && port.getPdLifeguardSettings().isEnabled;

            // One-row cells and two-row top-row cells put the label on top; bottom-row cells put
            // it below and turn copper port images 180 degrees to face the other way, while fiber
            // images stay upright.
            if (oneRow || getAbsoluteAdapterPosition() % 2 == 0) {
                indexTopText.setText(String.valueOf(index));

                if (showPdLifeguard)
                    indexTopText.setBackground(ContextCompat.getDrawable(context, R.drawable.border_pd_lifeguard));
                else
                    indexTopText.setBackground(null);

                indexTopText.setVisibility(View.VISIBLE);
                indexBottomText.setVisibility(View.GONE);

                portImage.setRotation(0f);
            } else {
                indexBottomText.setText(String.valueOf(index));

                if (showPdLifeguard)
                    indexBottomText.setBackground(ContextCompat.getDrawable(context, R.drawable.border_pd_lifeguard));
                else
                    indexBottomText.setBackground(null);

                indexBottomText.setVisibility(View.VISIBLE);
                indexTopText.setVisibility(View.GONE);

                if (!(port instanceof PortDataHandler.FiberPort))
                    portImage.setRotation(180f);
                else
                    portImage.setRotation(0f);
            }

            // upLinkImage's params object is edited and then assigned to all four icons, so they
            // share one set of margins.
            ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) upLinkImage.getLayoutParams();
            ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) typeText.getLayoutParams();

            // Reads as oneRow || (even && not fiber): one-row cells and top-row copper ports get
            // top margins, and every other cell, including top-row fiber ports, gets bottom
            // margins.
            if (oneRow || position % 2 == 0 && !(port instanceof PortDataHandler.FiberPort)) {
                iconParams.setMargins(0, EzmUtils.convertDPtoPixel(context, 3f), 0, 0);
                textParams.setMargins(0, EzmUtils.convertDPtoPixel(context, 1.5f), 0, 0);
            } else {
                iconParams.setMargins(0, 0, 0, EzmUtils.convertDPtoPixel(context, 3f));
                textParams.setMargins(0, 0, 0, EzmUtils.convertDPtoPixel(context, 3.5f));
            }

            blockedImage.setLayoutParams(iconParams);
            upLinkImage.setLayoutParams(iconParams);
            poeImage.setLayoutParams(iconParams);
            combinationImage.setLayoutParams(iconParams);
            typeText.setLayoutParams(textParams);
        }

        /**
         * Cycles NONE to UNTAGGED to TAGGED and back to NONE. The current state is read from the
         * sets with tagged checked first, matching how binding shows the port.
         */
        private void onClick() {
            if (showVlan) {
                int position = getAbsoluteAdapterPosition();
                PortDataHandler.RegularPort port = (PortDataHandler.RegularPort) dataHandler.getDisplayPort(position);
                boolean alreadyTagged = port.isTrunk() ? vlan.getTaggedWithTrunk().contains("t" + port.getTrunkGroupId()) : vlan.getTaggedWithoutTrunk().contains(port.getIndex());
                boolean alreadyUnTagged = port.isTrunk() ? vlan.getUnTaggedWithTrunk().contains("t" + port.getTrunkGroupId()) : vlan.getUnTaggedWithoutTrunk().contains(port.getIndex());
                VlanTagState currentState = alreadyTagged ? VlanTagState.TAGGED : (alreadyUnTagged ? VlanTagState.UNTAGGED : VlanTagState.NONE);
                VlanTagState newState = currentState == VlanTagState.NONE ? VlanTagState.UNTAGGED : (currentState == VlanTagState.UNTAGGED ? VlanTagState.TAGGED : VlanTagState.NONE);

                // With a listener attached, only the new state is reported and vlan is left
                // unchanged; without one, the matching update method edits vlan and redraws.
                if (vlanListener != null) {
                    if (port.isTrunk()) {
                        String key = "t" + port.getTrunkGroupId();
                        vlanListener.onTrunkTagChanged(key, newState);
                    } else {
                        vlanListener.onPortTagChanged(position, port.getIndex(), newState);
                    }
                } else {
                    if (port.isTrunk()) {
                        String key = "t" + port.getTrunkGroupId();
                        updateTrunkTagState(key, currentState, newState);
                    } else {
                        updateTagState(position, port.getIndex(), currentState, newState);
                    }
                }
            }
        }

        /**
         * Same as onClick but in the other direction: NONE to TAGGED to UNTAGGED and back to NONE.
         */
        private void onReversedClick() {
            if (showVlan) {
                int position = getAbsoluteAdapterPosition();
                PortDataHandler.RegularPort port = (PortDataHandler.RegularPort) dataHandler.getDisplayPort(position);
                boolean alreadyTagged = port.isTrunk() ? vlan.getTaggedWithTrunk().contains("t" + port.getTrunkGroupId()) : vlan.getTaggedWithoutTrunk().contains(port.getIndex());
                boolean alreadyUnTagged = port.isTrunk() ? vlan.getUnTaggedWithTrunk().contains("t" + port.getTrunkGroupId()) : vlan.getUnTaggedWithoutTrunk().contains(port.getIndex());
                VlanTagState currentState = alreadyTagged ? VlanTagState.TAGGED : (alreadyUnTagged ? VlanTagState.UNTAGGED : VlanTagState.NONE);
                VlanTagState newState = currentState == VlanTagState.NONE ? VlanTagState.TAGGED : (currentState == VlanTagState.TAGGED ? VlanTagState.UNTAGGED : VlanTagState.NONE);

                // Reports to the listener or updates locally under the same rules as onClick.
                if (vlanListener != null) {
                    if (port.isTrunk()) {
                        String key = "t" + port.getTrunkGroupId();
                        vlanListener.onTrunkTagChanged(key, newState);
                    } else {
                        vlanListener.onPortTagChanged(position, port.getIndex(), newState);
                    }
                } else {
                    if (port.isTrunk()) {
                        String key = "t" + port.getTrunkGroupId();
                        updateTrunkTagState(key, currentState, newState);
                    } else {
                        updateTagState(position, port.getIndex(), currentState, newState);
                    }
                }
            }
        }
    }

    /**
     * Filler cell holder; it keeps only the context, and onBindViewHolder looks up its views by id
     * each time.
     */
    public final class EmptyPortViewHolder extends RecyclerView.ViewHolder {
        public final Context context;

        public EmptyPortViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
        }
    }
}
