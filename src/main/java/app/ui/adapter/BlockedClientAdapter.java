/*
 * Lists clients held as AccessInfo.ClientAccessInfo entries in a RecyclerView. Each row shows the
 * client's MAC and a line about how many SSIDs it is blocked on. onCreateViewHolder inflates
 * item_blocked_client, resolves each required child and wraps them in an ItemPortBinding held by a
 * BlockedClientViewHolder. onBindViewHolder then fills in the text, click listeners, swipe-menu
 * width, divider margin and menu offset. The clients list and blockedSsidCount are public and
 * filled from outside; getItemCount follows clients, and blockedSsidCount shapes only the SSID
 * line.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ItemPortBinding;
import app.telrotra.ui.MultiActionClickListener;
import app.presenter.BlockedClientPresenter;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.AccessInfo;

import java.util.ArrayList;

import my.util.EzmUtils;
import my.view.ScrollableListItemLayout;

public final class BlockedClientAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final BlockedClientListener listener;
    /**
     * Number of SSIDs that each client's SSID size is compared against; while it is 0 or below,
     * every row's bottom line is left empty.
     */
    public int blockedSsidCount = 0;
    /**
     * Raw list in display order; onBindViewHolder casts each element to
     * AccessInfo.ClientAccessInfo, so any other element type fails with ClassCastException at bind
     * time.
     */
    public final ArrayList clients = new ArrayList();

    /**
     * The presenter is stored as the listener, so BlockedClientPresenter has to implement
     * BlockedClientListener. clients starts with the contents of kotlin.collections.EmptyList.INSTANCE.
     */
    public BlockedClientAdapter(Context context, BlockedClientPresenter blockedClientPresenter) {
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        this.context = context;
        this.listener = blockedClientPresenter;
        this.clients.addAll(new ArrayList(emptyList));
    }

    /**
     * Holds one row's binding; its item view is the binding's dividerLeft field cast to
     * ScrollableListItemLayout, so that field must hold such a layout.
     */
    public final class BlockedClientViewHolder extends RecyclerView.ViewHolder {
        /**
         * Points back at the enclosing adapter and is reachable from anything that is handed the
         * holder, such as the click listeners built in onBindViewHolder.
         */
        public final BlockedClientAdapter adapter = BlockedClientAdapter.this;
        public final ItemPortBinding binding;
        /**
         * Start margin of dividerRight as inflated, read once here. onBindViewHolder sets the
         * margin to 0 on the last row, so a recycled holder restores it from this value rather
         * than from its current, possibly zeroed, params.
         */
        private final int dividerMarginStart;

        public BlockedClientViewHolder(ItemPortBinding itemPortBinding) {
            super((ScrollableListItemLayout) itemPortBinding.dividerLeft);
            this.binding = itemPortBinding;
            this.dividerMarginStart = ((ConstraintLayout.LayoutParams) itemPortBinding.dividerRight.getLayoutParams()).getMarginStart();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position indexes clients directly, so clients must not change without a matching notify
        // call, or this get can go out of range.
        AccessInfo.ClientAccessInfo amc = (AccessInfo.ClientAccessInfo) clients.get(position);
        String ssidText = "";

        // Example: blockedSsidCount 4 and getSsidSize 4 give the All_SSIDS string, while
        // getSsidSize 2 gives BlockedSizeSSIDs formatted with 2.
        if (blockedSsidCount > 0) {
            int amcAll = amc.getSsidSize();
            ssidText = blockedSsidCount == amcAll
                    ? context.getString(R.string.All_SSIDS)
                    : String.format(context.getString(R.string.BlockedSizeSSIDs), amcAll);
        }

        BlockedClientViewHolder viewHolder = (BlockedClientViewHolder) holder;
        viewHolder.binding.tvIndexTop.setText(amc.getMac());
        viewHolder.binding.tvIndexBottom.setText(ssidText);

        ScrollableListItemLayout scrollableLayout = (ScrollableListItemLayout) viewHolder.binding.ivPoe;
        // Both listeners are rebuilt on every bind with this holder and the current client, so a
        // recycled row never keeps an earlier client's listener; the two differ only in their
        // first argument.
        scrollableLayout.setOnClickListener(new MultiActionClickListener(5, viewHolder, amc));
        viewHolder.binding.root.setOnClickListener(new MultiActionClickListener(7, viewHolder, amc));

        // Fixed width of the swipe menu
        RelativeLayout unblockView = (RelativeLayout) scrollableLayout.findViewById(R.id.menu);
        ((LinearLayout.LayoutParams) unblockView.getLayoutParams()).width = EzmUtils.convertDPtoPixel(this.context, 100.0f);

        // No start margin for the last item; other items keep the inflated margin
        ConstraintLayout.LayoutParams divParams =
                (ConstraintLayout.LayoutParams) viewHolder.binding.dividerRight.getLayoutParams();
        // Example: with 5 clients, position 4 gets margin 0 and positions 0 to 3 get
        // dividerMarginStart.
        divParams.setMarginStart(position == getItemCount() - 1 ? 0 : viewHolder.dividerMarginStart);

        // Force layout refresh and update swipe menu offset
        scrollableLayout.requestLayout();
        // menuOffset becomes the negative of contentPanel's layout-param width, so a width of 300
        // px gives -300; when contentPanel is null, the earlier offset stays. The width is read
        // from the params, not from measurement, so it does not wait for the layout requested
        // above.
        if (scrollableLayout.contentPanel != null) {
            scrollableLayout.menuOffset = -scrollableLayout.contentPanel.getLayoutParams().width;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.item_blocked_client, parent, false);
        // id always holds the last ID looked up, so when a lookup returns null, the exception
        // below names exactly that view; for example, a missing tv_info leaves id at R.id.tv_info.
        int id = R.id.cl_unblocked;
        ConstraintLayout clUnblocked = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (clUnblocked != null) {
            id = R.id.detail;
            ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (detailLayout != null) {
                id = R.id.divider;
                View dividerView = ViewBindings.findChildViewById(view, id);
                if (dividerView != null) {
                    id = R.id.iv_blocked;
                    ImageView ivBlocked = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivBlocked != null) {
                        id = R.id.iv_client;
                        ImageView ivClient = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivClient != null) {
                            id = R.id.iv_next;
                            ImageView ivNext = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivNext != null) {
                                // The inflated root itself must be a ScrollableListItemLayout, or
                                // this cast throws ClassCastException; it is passed to
                                // ItemPortBinding twice, as the first and the eighth argument.
                                ScrollableListItemLayout containerLayout = (ScrollableListItemLayout) view;
                                id = R.id.layout_detail;
                                ConstraintLayout layoutDetail = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (layoutDetail != null) {
                                    id = R.id.menu;
                                    RelativeLayout menuLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (menuLayout != null) {
                                        id = R.id.tv_info;
                                        TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvInfo != null) {
                                            id = R.id.tv_name;
                                            TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvName != null) {
                                                id = R.id.tv_unblocked;
                                                TextView tvUnblocked = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvUnblocked != null) {
                                                    id = R.id.unblock;
                                                    ImageView ivUnblock = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (ivUnblock != null) {
                                                        ItemPortBinding binding = new ItemPortBinding(
                                                                containerLayout,
                                                                clUnblocked,
                                                                detailLayout,
                                                                dividerView,
                                                                ivBlocked,
                                                                ivClient,
                                                                ivNext,
                                                                containerLayout,
                                                                layoutDetail,
                                                                menuLayout,
                                                                tvInfo,
                                                                tvName,
                                                                tvUnblocked,
                                                                ivUnblock
                                                        );
                                                        return new BlockedClientViewHolder(binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the remembered id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final int getItemCount() {
        // Counts clients as they are now, which also decides which row onBindViewHolder treats as
        // the last one.
        return this.clients.size();
    }

    /**
     * Callbacks for a clicked client and a clicked SSID string; the constructor stores a
     * BlockedClientPresenter as this type.
     */
    public interface BlockedClientListener {
        void onItemClicked(AccessInfo.ClientAccessInfo clientAccessInfo);
        void onSsidClicked(String str);
    }
}
