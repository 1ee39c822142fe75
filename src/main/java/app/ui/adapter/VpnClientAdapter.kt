/*
 * Lists gateway VPN client configurations, one row per config, each with a status dot, name, VPN
 * IP and remote IP. Rows are built by finding eight child views of item_gateway_vpn_client and
 * passing them by position into ItemGatewayVpnBinding. Creation fails on the first missing view.
 * ListAdapter diffing identifies configs by VPN IP.
 */
package app.ui.adapter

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
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.GatewayClientVpnConfig
import itembinding.ItemGatewayVpnBinding

class VpnClientAdapter : ListAdapter<GatewayClientVpnConfig, VpnClientAdapter.VpnClientViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = VpnClientDiffCallback()
    }

    /**
     * The holder keeps only the binding: each bind sets every value it changes, so there is no
     * inflated state to restore.
     */
    class VpnClientViewHolder(val binding: ItemGatewayVpnBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VpnClientViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gateway_vpn_client, parent, false)
        /* Bind the required child views; the first missing one is reported */
        var missingId = R.id.cl_info
        /**
         * missingId is advanced before each lookup, so the exception names the first view that is
         * absent.
         */
        val clInfo = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_info)
        if (clInfo != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.iv_dot
                val ivDot = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_dot)
                if (ivDot != null) {
                    missingId = R.id.remote_ip
                    val remoteIp = ViewBindings.findChildViewById<TextView>(view, R.id.remote_ip)
                    if (remoteIp != null) {
                        missingId = R.id.tv_name
                        val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                        if (tvName != null) {
                            missingId = R.id.tv_remote_ip
                            val tvRemoteIp = ViewBindings.findChildViewById<TextView>(view, R.id.tv_remote_ip)
                            if (tvRemoteIp != null) {
                                missingId = R.id.tv_vpn_ip
                                val tvVpnIp = ViewBindings.findChildViewById<TextView>(view, R.id.tv_vpn_ip)
                                if (tvVpnIp != null) {
                                    missingId = R.id.vpn_ip
                                    val vpnIp = ViewBindings.findChildViewById<TextView>(view, R.id.vpn_ip)
                                    if (vpnIp != null) {
                                        // The arguments are positional: their order decides which
                                        // binding field each found view becomes.
                                        return VpnClientViewHolder(
                                            ItemGatewayVpnBinding(
                                                view as ConstraintLayout, clInfo, divider, ivDot, remoteIp,
                                                tvName, tvRemoteIp, tvVpnIp, vpnIp
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        /**
         * A row fails at creation with the missing id's resource name.
         */
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: VpnClientViewHolder, position: Int) {
        val vpnClientConfig = getItem(position)

        // Only the exact, case-sensitive string "connected" counts as connected. Any other status,
        // null included, shows the offline dot.
        val isConnected = "connected" == vpnClientConfig.status

        with(holder.binding) {
            ivDot.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    when (isConnected) {
                        true -> R.drawable.dot_green
                        else -> R.drawable.dot_offline
                    }
                )
            )
            tvName.text = vpnClientConfig.name

            /* Show VPN info */
            tvVpnIp.text = vpnClientConfig.vpnIp ?: "--"
            // Like the VPN IP above, a null remote IP is shown as "--".
            tvRemoteIp.text = vpnClientConfig.remoteIp ?: "--"
            (clInfo.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Every row gets a zero start margin on each bind, whatever the layout declares.
                marginStart = 0
            }
        }
    }

    /* Diff callback */

    class VpnClientDiffCallback : DiffUtil.ItemCallback<GatewayClientVpnConfig>() {
        override fun areItemsTheSame(oldItem: GatewayClientVpnConfig, newItem: GatewayClientVpnConfig): Boolean {
            // Configs are matched by VPN IP, so two configs that share one VPN IP are treated as
            // the same row.
            return oldItem.vpnIp == newItem.vpnIp
        }

        override fun areContentsTheSame(oldItem: GatewayClientVpnConfig, newItem: GatewayClientVpnConfig): Boolean {
            // GatewayClientVpnConfig's equals decides whether a matched row is rebound.
            return oldItem == newItem
        }
    }
}
