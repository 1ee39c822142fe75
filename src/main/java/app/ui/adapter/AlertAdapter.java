/*
 * Shows AlertInfo items as rows in a RecyclerView, and DIFF_CALLBACK decides which rows move or
 * redraw when a new list is submitted. onCreateViewHolder inflates the row layout and gathers its
 * child views into a binding held by AlertViewHolder. onBindViewHolder fills that binding from the
 * item at a position and sets the row's icon, status text and colour, duration line, fading and
 * divider. A tap on a row goes through a ClickDispatcher of kind 0, which hands the bound position
 * and item to the AlertClickListener.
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
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import java.util.Arrays;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import my.data.AlertInfo;
import my.data.AlertType;
import my.util.EzmUtils;
import util.ViewFinder;
import smartcast.ItemAlertDetailBinding;

public final class AlertAdapter extends ListAdapter {
    public final AlertClickListener listener;
    private final TimeZone timeZone;

    /**
     * Two rows count as the same alert when their getIds() values are equal, using a null-safe
     * comparison. They count as unchanged only when the AlertInfo objects themselves are equal, so
     * any field that equals compares causes a rebind.
     */
    public static final DiffUtil.ItemCallback<AlertInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<AlertInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull AlertInfo oldClient, @NonNull AlertInfo newClient) {
            Intrinsics.checkNotNullParameter(oldClient, "oldData");
            Intrinsics.checkNotNullParameter(newClient, "newData");
            return Intrinsics.areEqual(oldClient.getIds(), newClient.getIds());
        }

        @Override
        public boolean areContentsTheSame(@NonNull AlertInfo oldItem, @NonNull AlertInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldData");
            Intrinsics.checkNotNullParameter(newItem, "newData");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    /**
     * The listener is not null-checked here, but ClickDispatcher calls it directly on each tap, so
     * rows can only be tapped when a listener was given.
     */
    public AlertAdapter(@NonNull TimeZone timeZone, AlertClickListener listener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.listener = listener;
        this.timeZone = timeZone;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AlertViewHolder viewHolder = (AlertViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        final AlertInfo data = (AlertInfo) item;
        // Dates use the adapter's time zone, in 12-hour form with an AM/PM marker.
        Context context = viewHolder.binding.getRoot().getContext();
        // Only the Occurred status counts as active for this flag, which picks the on icon and
        // bold status text, hides the duration line and shows the next arrow. Online shares
        // Occurred's text and colour below but gets the inactive look from this flag.
        final boolean visibility = data.getStatus() == AlertType.Occurred;
        viewHolder.binding.tvName.setText(data.getTitle());
        viewHolder.binding.tvDate.setText(
            EzmUtils.convertSecondToDateString(data.getDate(),
            this.timeZone, "yyyy/MM/dd, hh:mm aa"));
        viewHolder.binding.llIcon
            .setImageResource(visibility ? R.drawable.ic_alert_on : R.drawable.ic_alert_off);
        viewHolder.binding.tvStatus.setTypeface(visibility
            ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        TextView statusView = viewHolder.binding.tvStatus;
        int statusText;
        // Occurred and Online both show the Occurred string. Any other status value throws
        // NoWhenBranchMatchedException, so a new AlertType needs a case here and in the colour
        // switch below.
        switch (data.getStatus()) {
            case Occurred:
            case Online:
                statusText = R.string.Occurred;
                break;
            case Cleared:
                statusText = R.string.Cleared;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        statusView.setText(context.getString(statusText));
        statusView = viewHolder.binding.tvStatus;
        int statusColor;
        switch (data.getStatus()) {
            case Occurred:
            case Online:
                statusColor = R.color.textColorSecondary;
                break;
            case Cleared:
                statusColor = R.color.textColorGrey7;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        statusView.setTextColor(context.getColor(statusColor));
        // The duration text fills the LastedMessage format with an interval built from
        // getDiffTime() divided by 1000. It is hidden further down for Occurred rows.
        TextView lastedView = viewHolder.binding.tvLasted;
        String format = context.getString(R.string.LastedMessage);
        Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.LastedMessage)");
        Object[] args = new Object[]{EzmUtils.getAlertDisplayIntervalFromSeconds(
                context, data.getDiffTime() / 1000, true)};
        String lastedText = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(lastedText, "format(format, *args)");
        lastedView.setText(lastedText);
        viewHolder.binding.tvLasted.setVisibility(visibility ? View.GONE : View.VISIBLE);
        viewHolder.binding.ivNext.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        // Read alerts are drawn at half opacity.
        viewHolder.binding.layoutRipple.setAlpha(data.isRead() ? 0.5F : 1.0F);
        // Every row but the last shows a divider: with 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        viewHolder.binding.divider.setVisibility(position != this.getCurrentList().size() - 1
            ? View.VISIBLE : View.GONE);
        // The row stays tappable unless the alert is both Cleared and read.
        viewHolder.binding.getRoot()
            .setEnabled(data.getStatus() != AlertType.Cleared || !data.isRead());
        // The listener captures this position and item at bind time, and kind 0 routes the tap to
        // this adapter's listener.
        viewHolder.binding.getRoot()
            .setOnClickListener(new ClickDispatcher(this, position, data, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_detail, parent, false);
        // missingId holds the id of the view currently being looked up. If any lookup returns
        // null, the exception below names the first missing view, e.g. a layout lacking tv_date
        // fails with that id's resource name.
        int missingId = R.id.divider;
        TextView divider = (TextView) ViewFinder.find(R.id.divider, view);
        if (divider != null) {
            missingId = R.id.iv_next;
            ImageView ivNext = (ImageView) ViewFinder.find(R.id.iv_next, view);
            if (ivNext != null) {
                missingId = R.id.layout_ripple;
                ConstraintLayout layoutRipple = (ConstraintLayout) ViewFinder.find(R.id.layout_ripple, view);
                if (layoutRipple != null) {
                    missingId = R.id.ll_icon;
                    ImageView icon = (ImageView) ViewFinder.find(R.id.ll_icon, view);
                    if (icon != null) {
                        missingId = R.id.tv_date;
                        TextView date = (TextView) ViewFinder.find(R.id.tv_date, view);
                        if (date != null) {
                            missingId = R.id.tv_lasted;
                            TextView lasted = (TextView) ViewFinder.find(R.id.tv_lasted, view);
                            if (lasted != null) {
                                missingId = R.id.tv_name;
                                TextView name = (TextView) ViewFinder.find(R.id.tv_name, view);
                                if (name != null) {
                                    missingId = R.id.tv_status;
                                    TextView status = (TextView) ViewFinder.find(R.id.tv_status, view);
                                    if (status != null) {
                                        // All eight child views were found. The root is cast to
                                        // ConstraintLayout, so the layout's top-level view must be
                                        // one.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        ItemAlertDetailBinding binding = new ItemAlertDetailBinding(
                                            root, divider, ivNext, layoutRipple, icon,
                                            date, lasted, name, status, 2);
                                        return new AlertAdapter.AlertViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }


    /**
     * Keeps the binding so onBindViewHolder reaches the row's child views without looking them up
     * again.
     */
    public final class AlertViewHolder extends RecyclerView.ViewHolder {
        public final ItemAlertDetailBinding binding;

        public AlertViewHolder(@NonNull ItemAlertDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the position and item of a tapped row.
     */
    public interface AlertClickListener {
        void onItemClick(int position, AlertInfo info);
    }
}
