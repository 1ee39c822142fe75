/*
 * Shows cable test results as list rows, one per port, each with a port index and the status of
 * pairs A to D. Rows are matched by port, so a new list that changes one port's result rebinds
 * that row in place. onCreateViewHolder finds each required child view and wraps them in a
 * DeviceDetailBinding, failing with the name of the first one absent. onBindViewHolder turns the
 * port text into a whole number and passes each pair's raw status through parseCableStatus to
 * bindPair for text and colour.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.sse.network.data.CableTestResponse;

import java.util.List;

import my.util.EzmUtils;

import app.binding.DeviceDetailBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.ViewFinder;

public final class CableTestAdapter extends ListAdapter<CableTestResponse, CableTestAdapter.CableTestViewHolder> {

    /**
     * A row keeps its identity while its port text is equal; any other difference, as the
     * response's equals sees it, counts as a content change and rebinds the row.
     */
    public static final DiffUtil.ItemCallback<CableTestResponse> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<CableTestResponse>() {
                @Override
                public boolean areItemsTheSame(
                        CableTestResponse oldItem, CableTestResponse newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldData");
                    Intrinsics.checkNotNullParameter(newItem, "newData");
                    return Intrinsics.areEqual(oldItem.port, newItem.port);
                }

                @Override
                public boolean areContentsTheSame(
                        CableTestResponse oldItem, CableTestResponse newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldData");
                    Intrinsics.checkNotNullParameter(newItem, "newData");
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            };

    public CableTestAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(CableTestViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CableTestResponse item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        CableTestResponse data = item;
        String portText = data.port;
        // A null port fails here, before any parsing.
        Intrinsics.checkNotNullParameter(portText, "<this>");
        // The index is shown only when the port text parses as a number
        Float portValue;
        try {
            // toFloatOrNull screens the text, so parseFloat only runs on text it accepts. Example:
            // "3" gives 3.0f, while "eth1" gives null.
            if (StringsKt.toFloatOrNull(portText) != null) {
                portValue = Float.parseFloat(portText);
            } else {
                portValue = null;
            }
        } catch (NumberFormatException e) {
            portValue = null;
        }
        Integer port;
        if (portValue != null) {
            // The cast truncates toward zero, so "2.9" shows as 2 and "-1.5" as -1.
            port = (int) portValue.floatValue();
        } else {
            port = null;
        }
        // A non-numeric port leaves the index text empty through setText(null), and the four pairs
        // still bind.
        holder.binding.firstTextView.setText(port != null ? port.toString() : null);
        TextView tvPairA = holder.binding.secondTextView;
        Intrinsics.checkNotNullExpressionValue(tvPairA, "binding.tvPairA");
        // All four pairs bind the same way, each text view with its own pair's status; pairA to
        // pairD must each be non-null.
        holder.bindPair(tvPairA, CableTestViewHolder.parseCableStatus(data.pairA.status));
        TextView tvPairB = holder.binding.thirdView;
        Intrinsics.checkNotNullExpressionValue(tvPairB, "binding.tvPairB");
        holder.bindPair(tvPairB, CableTestViewHolder.parseCableStatus(data.pairB.status));
        TextView tvPairC = holder.binding.fourthView;
        Intrinsics.checkNotNullExpressionValue(tvPairC, "binding.tvPairC");
        holder.bindPair(tvPairC, CableTestViewHolder.parseCableStatus(data.pairC.status));
        TextView tvPairD = holder.binding.fifthView;
        Intrinsics.checkNotNullExpressionValue(tvPairD, "binding.tvPairD");
        holder.bindPair(tvPairD, CableTestViewHolder.parseCableStatus(data.pairD.status));
    }

    @Override
    public CableTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View inflate =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cable_test, parent, false);
        // missingId always holds the id being looked up, so a null lookup falls through the nested
        // checks to the throw with that id. Example: an absent tv_pair_b leaves missingId at
        // R.id.tv_pair_b, and the message names that resource.
        int missingId = R.id.cl_info;
        final ConstraintLayout cl_info_ = (ConstraintLayout) ViewFinder.findChild(R.id.cl_info, inflate);
        if (cl_info_ != null) {
            missingId = R.id.divider;
            final View divider_ = ViewFinder.findChild(R.id.divider, inflate);
            if (divider_ != null) {
                missingId = R.id.tv_index;
                final TextView tv_index_ = (TextView) ViewFinder.findChild(R.id.tv_index, inflate);
                if (tv_index_ != null) {
                    missingId = R.id.tv_pair_a;
                    final TextView tv_pair_a_ = (TextView) ViewFinder.findChild(R.id.tv_pair_a, inflate);
                    if (tv_pair_a_ != null) {
                        missingId = R.id.tv_pair_b;
                        final TextView tv_pair_b_ = (TextView) ViewFinder.findChild(R.id.tv_pair_b, inflate);
                        if (tv_pair_b_ != null) {
                            missingId = R.id.tv_pair_c;
                            final TextView tv_pair_c_ = (TextView) ViewFinder.findChild(R.id.tv_pair_c, inflate);
                            if (tv_pair_c_ != null) {
                                missingId = R.id.tv_pair_d;
                                final TextView tv_pair_d_ = (TextView) ViewFinder.findChild(R.id.tv_pair_d, inflate);
                                if (tv_pair_d_ != null) {
                                    // The inflated root is cast to ConstraintLayout, so the item
                                    // layout's root must be one, and each child must have the type
                                    // it is cast to.
                                    final DeviceDetailBinding inflate_ =
                                            new DeviceDetailBinding(
                                                    (ConstraintLayout) inflate, cl_info_, divider_, tv_index_, tv_pair_a_, tv_pair_b_,
                                                    tv_pair_c_, tv_pair_d_);
                                    return new CableTestViewHolder(inflate_);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id back into its resource name for the message, so row
        // creation fails outright instead of binding a row with an absent view.
        final String missingName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public void submitList(List<CableTestResponse> list) {
        // Only forwards to ListAdapter, which diffs the new list against the current one with
        // DIFF_CALLBACK before rows rebind.
        super.submitList(list);
    }

    public static final class CableTestViewHolder extends RecyclerView.ViewHolder {
        public final DeviceDetailBinding binding;

        public CableTestViewHolder(final DeviceDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Matches "OK" and "OPEN" ignoring case, so "ok" also gives OK. The null-safe equals lets
         * null fall through to UNDEFINED, along with the empty string. Any other text, such as
         * "X1", gives UNKNOWN with the raw text set as its tag.
         */
        public static EzmUtils.CableStatus parseCableStatus(String raw) {
            EzmUtils.CableStatus status;
            if (StringsKt.equals("OK", raw, true)) {
                status = EzmUtils.CableStatus.OK;
            } else if (StringsKt.equals("OPEN", raw, true)) {
                status = EzmUtils.CableStatus.OPEN;
            } else if (raw == null || raw.length() == 0) {
                status = EzmUtils.CableStatus.UNDEFINED;
            } else {
                status = EzmUtils.CableStatus.UNKNOWN;
                status.setTag(raw);
            }
            return status;
        }

        /**
         * The display text comes from the status and the row's context. Only OK is coloured with
         * the primary colour; OPEN, UNDEFINED and UNKNOWN all show in the red port colour.
         */
        public final void bindPair(final TextView textView, final EzmUtils.CableStatus status) {
            final Context ctx = binding.getRoot().getContext();
            textView.setText(status.getDisplayTag(ctx));
            textView.setTextColor(ctx.getColor(status == EzmUtils.CableStatus.OK ? R.color.colorPrimary : R.color.textColorRedPort));
        }
    }
}
