/*
 * Builds a bottom sheet for editing how the ports and trunk groups carry one VLAN. The constructor
 * inflates and checks the layout, wires up the buttons, and fills a RecyclerView through a
 * PortAdapter. When a port or trunk cell changes, the adapter calls back here; the next tag state
 * is picked in a fixed three-step cycle, the adapter applies it, and Save becomes usable. In
 * read-only mode the port list is dimmed, the bulk buttons are disabled and Save is hidden.
 * setLoading affects only the Save button.
 */
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import kotlin.NoWhenBranchMatchedException;

import my.binder.PortAdapter;
import my.data.VLAN;
import my.util.PortDataHandler;

import base.BaseActivity;
import app.binding.VlanDetailBinding2;
import app.dashboard.DialogKeyListener;
import app.listeners2.ClickRouter;
import app.network.ClickHandler;
import util.ViewFinder;

public final class VlanDetailDialog implements PortAdapter.VlanChangeListener {

    public final RoundBottomSheetDialog dialog;
    public VlanDetailBinding2 binding;
    public final VlanDetailListener listener;
    public PortAdapter portAdapter;

    public interface VlanDetailListener {
        void onVlanSave(VLAN vlan);
    }

    public VlanDetailDialog(
            BaseActivity activity,
            boolean readOnly,
            PortDataHandler dataHandler,
            VlanDetailListener listener,
            VLAN vlan) {
        this.dialog = new RoundBottomSheetDialog(activity);
        // The adapter receives a PortDataHandler built from the one passed in, not the caller's
        // instance.
        dataHandler = new PortDataHandler(dataHandler);

        this.listener = listener;

        View rootView = dialog.getLayoutInflater().inflate(R.layout.dialog_vlan_detail_edit, null, false);

        // Look up the layout's views, failing on the first one that is missing
        requireView(rootView, R.id.cl_content);
        ConstraintLayout emptyLayout = requireView(rootView, R.id.cl_empty);
        requireView(rootView, R.id.cl_tagged);
        requireView(rootView, R.id.cl_title);
        requireView(rootView, R.id.cl_untagged);
        requireView(rootView, R.id.description);
        requireView(rootView, R.id.divider);
        requireView(rootView, R.id.gl_top);
        requireView(rootView, R.id.iv_description);
        requireView(rootView, R.id.iv_tagged);
        requireView(rootView, R.id.iv_untagged);
        RecyclerView recyclerView = requireView(rootView, R.id.rv);
        TextView allTaggedButton = requireView(rootView, R.id.tv_all_tagged);
        TextView allUntaggedButton = requireView(rootView, R.id.tv_all_untagged);
        TextView clearButton = requireView(rootView, R.id.tv_clear);
        TextView closeButton = requireView(rootView, R.id.tv_close);
        TextView saveButton = requireView(rootView, R.id.tv_save);
        requireView(rootView, R.id.tv_tagged);
        // The title names the VLAN whose ports the sheet edits (the page under it says so, but the sheet covers it).
        ((TextView) requireView(rootView, R.id.tv_title)).setText(activity.getString(R.string.VLAN) + " " + vlan.getId());
        requireView(rootView, R.id.tv_untagged);

        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // The binding keeps only the views the dialog touches later; the other required lookups
        // serve only to fail early when the layout lacks them.
        this.binding = new VlanDetailBinding2(rootLayout, emptyLayout, recyclerView, allTaggedButton,
                allUntaggedButton, clearButton, closeButton, saveButton);
        dialog.setContentView(rootLayout);

        // The sheet fills the full height and opens expanded, skipping the collapsed state, so the
        // port list shows at once.
        dialog.matchParentHeight();
        dialog.setSkipCollapsed();
        dialog.expand();

        // The back key and touches outside the sheet may dismiss it; the key listener set below
        // sees key events before that default handling.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new DialogKeyListener(6, this));

        this.binding.emptyLayout.setOnClickListener(new VlanDialogClickListener(this, 0));
        this.binding.closeButton.setOnClickListener(new ClickDispatcher(0, this));
        this.binding.allTaggedButton.setOnClickListener(new app.listeners2.ClickDispatcher(27, this));
        this.binding.allUntaggedButton.setOnClickListener(new ClickRouter(29, this));
        this.binding.clearButton.setOnClickListener(new ClickHandler(23, this));
        this.binding.saveButton.setOnClickListener(new VlanDialogClickListener(this, 1));

        // A single row of ports is laid out as one horizontal line; otherwise a grid with two
        // spans scrolls horizontally.
        if (dataHandler.isOneRow()) {
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(null, 0, false));
        } else {
            this.binding.recyclerView.setLayoutManager(new GridLayoutManager(null, 2, 0, false));
        }

        // Creating a new PortAdapter and binding it to the RecyclerView
        this.portAdapter = new PortAdapter(readOnly, dataHandler, vlan);
        this.portAdapter.vlanListener = this;
        this.binding.recyclerView.setAdapter(this.portAdapter);

        // Save starts disabled and at half opacity until the first tag change calls
        // setLoading(true).
        this.setLoading(false);

        // The adapter's VLAN is replaced by one built from the given VLAN, and the whole list is
        // redrawn.
        this.portAdapter.vlan = new VLAN(vlan);
        this.portAdapter.notifyDataSetChanged();

        // Read-only mode removes Save from the layout, disables the three bulk buttons and dims
        // them and the port list to half opacity.
        if (readOnly) {
            this.binding.saveButton.setVisibility(View.GONE);
            this.binding.allTaggedButton.setEnabled(false);
            this.binding.allUntaggedButton.setEnabled(false);
            this.binding.clearButton.setEnabled(false);
            this.binding.allTaggedButton.setAlpha(0.5f);
            this.binding.allUntaggedButton.setAlpha(0.5f);
            this.binding.clearButton.setAlpha(0.5f);
            this.binding.recyclerView.setAlpha(0.5f);
        }
    }

    // Returns a required child view, failing like a generated view binding when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View rootView, int id) {
        View view = ViewFinder.findChildView(id, rootView);
        // A missing id throws with the resource name in the message. A view of the wrong type
        // instead fails with ClassCastException where the caller assigns it.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    public void setLoading(boolean isLoading) {
        // Passing true enables Save at full opacity; passing false disables it at half opacity.
        this.binding.saveButton.setEnabled(isLoading);
        this.binding.saveButton.setAlpha(isLoading ? 1f : 0.5f);
    }

    @Override
    public void onPortTagChanged(int port, Integer trunk, PortAdapter.VlanTagState currentStatus) {
        // trunk is unboxed here, so callers must pass a non-null value.
        int trunkValue = trunk;
        this.setLoading(true);

        PortAdapter.VlanTagState newState;
        // Tags cycle from TAGGED to UNTAGGED to NONE and back to TAGGED. Example: a tagged port
        // tapped twice ends with no tag, and a third tap tags it again; any other value throws.
        switch (currentStatus) {
            case TAGGED:
                newState = PortAdapter.VlanTagState.UNTAGGED;
                break;
            case UNTAGGED:
                newState = PortAdapter.VlanTagState.NONE;
                break;
            case NONE:
                newState = PortAdapter.VlanTagState.TAGGED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The adapter receives both the old and the new state along with the port and trunk
        // number.
        this.portAdapter.updateTagState(port, trunkValue, currentStatus, newState);
    }

    @Override
    public void onTrunkTagChanged(String trunkGroupId, PortAdapter.VlanTagState currentStatus) {
        // Trunk groups follow the same three-step cycle as single ports, keyed by group id instead
        // of port and trunk number.
        this.setLoading(true);

        PortAdapter.VlanTagState newState;

        switch (currentStatus) {
            case TAGGED:
                newState = PortAdapter.VlanTagState.UNTAGGED;
                break;
            case UNTAGGED:
                newState = PortAdapter.VlanTagState.NONE;
                break;
            case NONE:
                newState = PortAdapter.VlanTagState.TAGGED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.portAdapter.updateTrunkTagState(trunkGroupId, currentStatus, newState);
    }
}
