/*
 * Shows backup records as rows in a RecyclerView list. The ListAdapter base diffs each submitted
 * list with diffCallback, matching rows by id and redrawing only those whose compared fields
 * differ. onCreateViewHolder inflates the row layout once per holder, BackupViewHolder keeps its
 * child views, and onBindViewHolder fills them with the name, network, creator, protection flag
 * and formatted snapshot time. When the adapter is selectable, each bound row also shows the
 * detail icon and gets a ClickDispatcher carrying the holder and the listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.signup.ClickDispatcher;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkBackup;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public final class BackupAdapter extends ListAdapter<NetworkBackup.BackupData, BackupAdapter.BackupViewHolder> {
    /**
     * Handed to each row's ClickDispatcher; the interface declares no methods, so this adapter
     * only stores it and passes it on.
     */
    public final BackupClickListener listener;
    /**
     * Fixed at construction; every bind checks it to decide whether the detail icon shows and a
     * row click handler is attached.
     */
    public final boolean selectable;

    public BackupAdapter(final boolean isSelectable, final BackupClickListener clickListener) {
        super(diffCallback);
        selectable = isSelectable;
        listener = clickListener;
    }

    public interface BackupClickListener {

    }

    /**
     * Static, so it exists before any instance and can be passed to the super constructor.
     */
    public static final DiffUtil.ItemCallback<NetworkBackup.BackupData> diffCallback = new DiffUtil.ItemCallback<NetworkBackup.BackupData>() {

        @Override
        public boolean areItemsTheSame(@NonNull NetworkBackup.BackupData oldItem, @NonNull NetworkBackup.BackupData newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull NetworkBackup.BackupData oldItem, @NonNull NetworkBackup.BackupData newItem) {
            // Every compared field must be non-null, except networkName and creator, which may be null.
            return oldItem.id.equals(newItem.id)
                    && oldItem.name.equals(newItem.name)
                    && oldItem.isProtected.equals(newItem.isProtected)
                    && oldItem.description.equals(newItem.description)
                    && oldItem.snapshot_time.equals(newItem.snapshot_time)
                    && oldItem.modified_time.equals(newItem.modified_time)
                    && Objects.equals(oldItem.networkName, newItem.networkName)
                    && Objects.equals(oldItem.creator, newItem.creator);
        }
    };

    @NonNull
    @Override
    public BackupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network_backup, parent, false);
        return new BackupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BackupAdapter.BackupViewHolder holder, final int position) {
        final NetworkBackup.BackupData data = getItem(position);

        holder.nameText.setText(data.name);
        holder.networkText.setText(data.networkName);

        // isProtected is a Boolean object (it is compared with equals above), so it is unboxed
        // here and a null value would throw NullPointerException.
        if (data.isProtected) {
            holder.protectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.protectedIcon.setVisibility(View.GONE);
        }

        holder.creatorText.setText(data.creator);

        // The pattern gives a four-digit year, month, day and a 24-hour clock with seconds; format
        // accepts a Date or a Number of epoch milliseconds and throws IllegalArgumentException for
        // any other type.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String time = simpleDateFormat.format(data.snapshot_time);
        holder.timeText.setText(time);

        final ImageView detailIcon = holder.detailIcon;
        if (selectable) {
            detailIcon.setVisibility(View.VISIBLE);
            holder.itemLayout.setOnClickListener(new ClickDispatcher(3, holder, listener));
        } else {
            detailIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final long getItemId(int position) {
        // RecyclerView uses this id only when stable ids are enabled; items with equal hash codes
        // get the same id, and the int is widened to long.
        NetworkBackup.BackupData data = getCurrentList().get(position);
        return (long) data.hashCode();
    }


    public static final class BackupViewHolder extends RecyclerView.ViewHolder {
        public static final int placeholder = 0;

        public final LinearLayout itemLayout;
        public final TextView nameText;
        public final TextView networkText;
        public final ImageView protectedIcon;
        public final TextView creatorText;
        public final TextView timeText;
        public final ImageView detailIcon;


        /**
         * findViewById returns null when the layout lacks an id, and that null would surface later
         * as a NullPointerException in onBindViewHolder.
         */
        public BackupViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.ll_item);
            nameText = itemView.findViewById(R.id.tv_backup);
            networkText = itemView.findViewById(R.id.tv_network);
            protectedIcon = itemView.findViewById(R.id.iv_protect);
            creatorText = itemView.findViewById(R.id.tv_creator);
            timeText = itemView.findViewById(R.id.tv_time);
            detailIcon = itemView.findViewById(R.id.iv_detail);
        }
    }


}
