/*
 * Lists user configs, one row each with a username and a creation time, and makes each row
 * clickable. Rows are matched by id and rebound when the config's equals reports a change.
 * onCreateViewHolder finds every required child of the inflated layout and wraps them in a
 * DeviceDetailBinding, failing with the first missing view's resource name. onBindViewHolder fills
 * the two texts and attaches a new ClickDispatcher that carries the position and the item.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.EsgUserConfig;

import java.util.TimeZone;

import my.util.EzmUtils;

import app.binding.DeviceDetailBinding;
import app.gateway.events.ManageVpnUserEditorCallback;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

public final class VpnUserAdapter extends ListAdapter<EsgUserConfig, VpnUserAdapter.VpnUserViewHolder> {
    /**
     * Identity is the value from getId; any other difference that the config's equals sees counts
     * as changed content.
     */
    public static final DiffUtil.ItemCallback<EsgUserConfig> DIFF_CALLBACK = new DiffUtil.ItemCallback<EsgUserConfig>() {
        @Override
        public boolean areItemsTheSame(EsgUserConfig oldItem, EsgUserConfig newItem) {
            EsgUserConfig oldData = oldItem;
            EsgUserConfig newData = newItem;
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            return Intrinsics.areEqual(oldData.getId(), newData.getId());
        }

        @Override
        public boolean areContentsTheSame(EsgUserConfig oldItem, EsgUserConfig newItem) {
            EsgUserConfig oldData = oldItem;
            EsgUserConfig newData = newItem;
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            return Intrinsics.areEqual(oldData, newData);
        }
    };
    /**
     * Typed as OnVpnUserClickListener, so the ManageVpnUserEditorCallback passed in must implement
     * it.
     */
    public final OnVpnUserClickListener listener;

    public VpnUserAdapter(ManageVpnUserEditorCallback listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VpnUserViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EsgUserConfig getItem = getItem(position);
        Intrinsics.checkNotNullExpressionValue(getItem, "getItem(position)");
        EsgUserConfig item = getItem;
        holder.binding.secondTextView.setText(item.getUsername());
        TextView textView = holder.binding.firstTextView;
        // "--" is shown when no creation time is set.
        String str = "--";
        if (item.getCreatedTime() != null) {
            Long createdTime = item.getCreatedTime();
            Intrinsics.checkNotNull(createdTime);
            // The time is formatted in the device's default time zone as year/month/day with
            // 24-hour time, so the same value reads differently across zones.
            str = EzmUtils.convertSecondToDateString(createdTime.longValue(), TimeZone.getDefault(), "yyyy/MM/dd HH:mm");
        }
        textView.setText(str);
        // A new listener is made on every bind with this bind's position and item, so a recycled
        // row never fires with the item it showed before.
        holder.binding.rootLayout.setOnClickListener(new ClickDispatcher(this, position, item, 2));
    }

    @NonNull
    @Override
    public VpnUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_vpn_user, parent, false);
        // i always holds the id being looked up, so a null lookup falls through the nested checks
        // to the throw with that id. Example: an absent tv_date leaves i at R.id.tv_date.
        int i = R.id.cv_all;
        CardView cv_all = (CardView) ViewFinder.findChild(i, inflate);
        if (cv_all != null) {
            i = R.id.iv_icon;
            ImageView iv_icon = (ImageView) ViewFinder.findChild(i, inflate);
            if (iv_icon != null) {
                i = R.id.iv_next;
                ImageView iv_next = (ImageView) ViewFinder.findChild(i, inflate);
                if (iv_next != null) {
                    i = R.id.layout_main;
                    LinearLayout layout_main = (LinearLayout) ViewFinder.findChild(i, inflate);
                    if (layout_main != null) {
                        i = R.id.layout_ripple;
                        ConstraintLayout layout_ripple = (ConstraintLayout) ViewFinder.findChild(i, inflate);
                        if (layout_ripple != null) {
                            i = R.id.tv_date;
                            TextView tv_date = (TextView) ViewFinder.findChild(i, inflate);
                            if (tv_date != null) {
                                i = R.id.tv_name;
                                TextView tv_name = (TextView) ViewFinder.findChild(i, inflate);
                                if (tv_name != null) {
                                    // The inflated root is cast to RelativeLayout, so the item
                                    // layout's root must be one.
                                    DeviceDetailBinding inflate2 = new DeviceDetailBinding((RelativeLayout) inflate, cv_all, iv_icon, iv_next, layout_main, layout_ripple,
                                            tv_date, tv_name);
                                    return new VpnUserViewHolder(inflate2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Row creation fails outright and names the resource, instead of producing a row with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public interface OnVpnUserClickListener {
        public abstract void onUserClick(EsgUserConfig data);
    }

    public final class VpnUserViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final DeviceDetailBinding binding;

        public VpnUserViewHolder(DeviceDetailBinding binding) {
            // The binding's rootLayout becomes the item view, and it is also the view that bind
            // gives the click listener.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
