/*
 * Shows a list of VPN node configurations in a RecyclerView, one row per node with an online or
 * offline dot, two name fields, the first subnet and the uptime. ListAdapter diffs each submitted
 * list with PEER_DIFF_CALLBACK, onCreateViewHolder inflates a row and checks that its child views
 * exist, and onBindViewHolder fills a PeerViewHolder from the item at its position. The holder
 * exposes its binding and the row's context, which binding uses to load the dot drawables.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ViewVariantBinding
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.VpnNodeConfig
import my.util.EzmUtils

class EnginePeerAdapter: ListAdapter<VpnNodeConfig, EnginePeerAdapter.PeerViewHolder>(PEER_DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_engenius_peer, parent, false)
        // Bind the required child views; the first one missing is reported
        var missingId = R.id.cl_info
        // missingId is set to each view's id just before that view is looked up, so when a lookup
        // returns null the exception at the end names that id; e.g. if tv_ip is absent, the chain
        // stops with missingId holding tv_ip. cl_info is only checked for presence and is not
        // passed to the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_info) != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.iv_date
                val dateIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_date)
                if (dateIcon != null) {
                    missingId = R.id.iv_dot
                    val dotIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_dot)
                    if (dotIcon != null) {
                        missingId = R.id.tv_date
                        val dateView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_date)
                        if (dateView != null) {
                            missingId = R.id.tv_gateway
                            val gatewayView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gateway)
                            if (gatewayView != null) {
                                missingId = R.id.tv_ip
                                val ipView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ip)
                                if (ipView != null) {
                                    missingId = R.id.tv_name
                                    val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                                    if (nameView != null) {
                                        missingId = R.id.tv_subnet
                                        val subnetView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_subnet)
                                        if (subnetView != null) {
                                            // The inflated root itself is cast to
                                            // ConstraintLayout, so the layout's top-level view
                                            // must be one or this throws ClassCastException
                                            // instead of the exception below.
                                            return PeerViewHolder(ViewVariantBinding(view as ConstraintLayout, divider, dateIcon, dotIcon,
                                                dateView, gatewayView, ipView, nameView, subnetView))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: PeerViewHolder, position: Int) {
        // Only the exact string "1" counts as online; any other status, including null, gets the
        // offline dot.
        val isOnline = getItem(position).status == "1"

        holder.binding.let { b ->
            (b.bottomView as ImageView).setImageDrawable(ContextCompat.getDrawable(holder.context, if(isOnline) R.drawable.dot_green else R.drawable.dot_offline))
            (b.topView as TextView).text = getItem(position).networkName ?: "--"
            b.subtitleView.text = getItem(position).name ?: "--"
            (b.rightView as TextView).text = if(getItem(position).subnets.isNullOrEmpty()) "--" else getItem(position).subnets?.getOrNull(0)
            // A null uptime is passed as 0 seconds, and an empty period string from EzmUtils is
            // shown as "--".
            b.titleView.text = EzmUtils.getPeriodFromSeconds(getItem(position).uptime ?: 0, true).let { if(it.isEmpty()) "--" else it }
            // The start margin is reset to 0 on every bind; the cast requires this view's parent
            // to be a ConstraintLayout.
            b.leftView.layoutParams.apply { (this as ConstraintLayout.LayoutParams).marginStart = 0 }
        }
    }

    /**
     * The context is read from the root on each access, so it is always the context the row was
     * inflated with.
     */
    inner class PeerViewHolder(val binding: ViewVariantBinding): RecyclerView.ViewHolder(binding.root) {
        val context: Context
            get() = binding.root.context
    }

    private companion object {
        val PEER_DIFF_CALLBACK: DiffUtil.ItemCallback<VpnNodeConfig> = object : DiffUtil.ItemCallback<VpnNodeConfig>() {
            // Two entries are the same node only when name, networkId and wanIp all match, so a
            // change to any of them is treated as a removal plus an insertion rather than an
            // in-place update.
            override fun areItemsTheSame(oldItem: VpnNodeConfig, newItem: VpnNodeConfig): Boolean {
                return oldItem.name == newItem.name && oldItem.networkId == newItem.networkId && oldItem.wanIp == newItem.wanIp
            }

            override fun areContentsTheSame(oldItem: VpnNodeConfig, newItem: VpnNodeConfig): Boolean {
                // Uses VpnNodeConfig's equals, so the row is rebound whenever that reports any
                // difference.
                return oldItem == newItem
            }
        }
    }
}
