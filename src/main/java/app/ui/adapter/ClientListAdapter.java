/*
 * Shows network clients as rows of MAC address, port and VLAN in a RecyclerView, with ListAdapter
 * working out row changes in the background. When a new list is submitted, diffCallback treats
 * records with the same MAC as one row and redraws it only when the whole record differs.
 * onCreateViewHolder inflates the row layout and looks up every child view by ID before building
 * the binding, failing at once if any is absent. onBindViewHolder then copies the three fields of
 * the record at that position into the row's text views.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import java.util.Locale;
import java.util.Objects;

import itembinding.ClientItemBinding;
import app.model.ClientData;
import util.ViewFinder;

public final class ClientListAdapter extends ListAdapter<ClientData, ClientListAdapter.ClientViewHolder> {
    /**
     * Shared by every instance through the constructor, which is possible because the callback
     * keeps no state.
     */
    public static final DiffUtil.ItemCallback<ClientData> diffCallback = new DiffUtil.ItemCallback<ClientData>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(ClientData clientData, ClientData clientData2) {
            return Objects.equals(clientData, clientData2);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(ClientData clientData, ClientData clientData2) {
            // Row identity is the MAC alone, so a client that moves to another port keeps its row
            // and is only rebound; two records with null MACs also count as one item, since
            // Objects.equals(null, null) is true.
            return Objects.equals(clientData.mac, clientData2.mac);
        }
    };

    public static final class ClientViewHolder extends RecyclerView.ViewHolder {
        public final ClientItemBinding binding;

        public ClientViewHolder(ClientItemBinding clientItemBinding) {
            super(clientItemBinding.root);
            this.binding = clientItemBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ClientViewHolder clientViewHolder, int position) {
        // Reads from the list last handed to submitList, which ListAdapter keeps current after
        // each diff.
        ClientData item = getItem(position);
        ClientData clientData = item;
        clientViewHolder.binding.tvMac.setText(clientData.mac);
        TextView textView = clientViewHolder.binding.tvPort;
        String str = String.valueOf(clientData.port);
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the upper-casing the same on every device language; for a numeric port
        // such as 8 the text is just "8".
        String upperCase = str.toUpperCase(locale);
        textView.setText(upperCase);
        clientViewHolder.binding.tvVlan.setText(String.valueOf(clientData.vlan));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ClientViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself and would fail on a
        // view that already has a parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fdb_client, viewGroup, false);
        // missingId always holds the ID being looked up, so if a lookup returns null the exception
        // below names exactly that view.
        int missingId = R.id.cl_info;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
        // Each lookup is nested inside the previous null check, so the first absent view ends the
        // chain; for example, if tv_port is missing, the code skips straight to the throw with
        // missingId equal to R.id.tv_port.
        if (constraintLayout != null) {
            missingId = R.id.cl_mac;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (constraintLayout2 != null) {
                missingId = R.id.cl_port;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
                if (constraintLayout3 != null) {
                    missingId = R.id.divider;
                    View divider = ViewFinder.findChildViewById(missingId, view);
                    if (divider != null) {
                        missingId = R.id.guideline_mac;
                        Guideline guideline = (Guideline) ViewFinder.findChildViewById(missingId, view);
                        if (guideline != null) {
                            missingId = R.id.iv_p;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(missingId, view);
                            if (imageView != null) {
                                missingId = R.id.tv_mac;
                                TextView textView = (TextView) ViewFinder.findChildViewById(missingId, view);
                                if (textView != null) {
                                    missingId = R.id.tv_port;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(missingId, view);
                                    if (textView2 != null) {
                                        missingId = R.id.tv_vlan;
                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(missingId, view);
                                        if (textView3 != null) {
                                            // Reached only when all nine children were found; the
                                            // root view is cast to ConstraintLayout, so the
                                            // layout's root must be one.
                                            return new ClientViewHolder(new ClientItemBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, divider, guideline, imageView, textView, textView2, textView3));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, which makes the message
        // readable rather than a bare integer.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hands the shared diff callback to ListAdapter, which uses it on every submitList.
     */
    public ClientListAdapter() {
        super(diffCallback);
    }
}
