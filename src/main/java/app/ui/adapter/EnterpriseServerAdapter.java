/*
 * Lists enterprise server entries, one row each with host, port, admin name and password. Rows are
 * matched by host and port, and they rebind when any of the four shown values changes. Each row's
 * password toggle icon sends clicks to a MultiActionClickListener built with the holder and the
 * row view.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.telrotra.ui.MultiActionClickListener;

public final class EnterpriseServerAdapter extends ListAdapter<SsidDetails.EnterpriseServer, EnterpriseServerAdapter.EnterpriseServerViewHolder> {

    public EnterpriseServerAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public EnterpriseServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enterprise_server, parent, false);
        return new EnterpriseServerViewHolder(root);
    }

    @Override
    public void onBindViewHolder(EnterpriseServerViewHolder holder, int position) {
        final SsidDetails.EnterpriseServer server = getItem(position);
        holder.hostView.setText(server.host);
        holder.portView.setText(server.port);
        holder.adminView.setText(server.admin);
        holder.passwordView.setText(server.password);
        // The tag is reset to FALSE on every bind, so a recycled row never keeps the tag left by a
        // previous item.
        holder.passwordView.setTag(Boolean.FALSE);
    }

    @Override
    public long getItemId(int position) {
        // The id is the hashCode of the item at this position in the current list, widened to
        // long.
        return getCurrentList().get(position).hashCode();
    }

    public static final DiffUtil.ItemCallback<SsidDetails.EnterpriseServer> DIFF_CALLBACK = new DiffUtil.ItemCallback<SsidDetails.EnterpriseServer>() {
        @Override
        public boolean areItemsTheSame(SsidDetails.EnterpriseServer oldItem, SsidDetails.EnterpriseServer newItem) {
            // The old item's host and port must be non-null, because equals is called on them. A
            // server whose host or port changes counts as a different item.
            return oldItem.host.equals(newItem.host) && oldItem.port.equals(newItem.port);
        }

        @Override
        public boolean areContentsTheSame(SsidDetails.EnterpriseServer oldItem, SsidDetails.EnterpriseServer newItem) {
            // Admin and password, the other two shown values, are compared as well, so editing
            // either rebinds the row in place; both must be non-null on the old item.
            return oldItem.host.equals(newItem.host) && oldItem.port.equals(newItem.port) && oldItem.admin.equals(newItem.admin)
                    && oldItem.password.equals(newItem.password);
        }
    };

    public static final class EnterpriseServerViewHolder extends RecyclerView.ViewHolder {

        public final TextView hostView;
        public final TextView portView;
        public final TextView adminView;
        public final EditText passwordView;
        public final ImageView passwordToggle;

        public EnterpriseServerViewHolder(final View view) {
            super(view);
            hostView = view.findViewById(R.id.tv_host);
            portView = view.findViewById(R.id.tv_port);
            adminView = view.findViewById(R.id.tv_admin);
            passwordView =view.findViewById(R.id.et_password);
            passwordToggle = view.findViewById(R.id.iv_password);
            // The listener is built once per holder, so the same listener serves every item the
            // holder later shows.
            passwordToggle.setOnClickListener(new MultiActionClickListener(9,this,view));
        }
    }
}
