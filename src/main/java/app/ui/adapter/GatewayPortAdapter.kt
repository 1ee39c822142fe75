/*
 * Shows gateway ports in a list and merges per-port link data into the items before ListAdapter
 * diffs them. submitWithPortInfo looks up each port's EthertportInfo through resolvePortInfo,
 * writes the link speed and status into the item itself, and then submits the list.
 * onBindViewHolder styles the label by WAN name, swaps the icon and end margin for the SFP port,
 * and tints the icon by speed. Holders are recycled, so each styling branch has a matching reset
 * to the values the holder captured from the freshly inflated layout.
 */
package app.ui.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ItemGatewayPortBinding
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.EthertportInfo
import my.data.ZenvaRiaItem

class GatewayPortAdapter :
    ListAdapter<ZenvaRiaItem, GatewayPortAdapter.PortViewHolder>(
        diffCallback
    ) {
    companion object{
        /**
         * One stateless callback instance is shared by every instance of this adapter.
         */
        private val diffCallback = PortDiffCallback()
    }

    /**
     * These values are captured once, when the holder is created and before any bind has changed
     * the views, so they can undo WAN and SFP styling on a recycled row.
     */
    class PortViewHolder(val binding: ItemGatewayPortBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        /* Values from the layout, restored when the holder is bound to a plain port */
        val defaultBackground: Drawable? = binding.statusText.background
        val defaultTextColors: ColorStateList = binding.statusText.textColors
        val defaultIcon: Drawable? = binding.iconView.drawable
        val defaultMarginEnd: Int = (binding.rootLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
    }

    /**
     * Finds the connectivity info of [port] in [connectivityInfoList].
     *
     * - "WAN1" is matched by its name.
     * - "WAN2" is matched by its name first; if there is no such entry, the port is renamed
     *   to "P{id}" and matched by "LAN{id}".
     * - Any other WAN port gets no info.
     * - LAN ports are matched by "LAN{id}".
     *
     * Returns null when no entry matches or the list is null.
     */
    private fun resolvePortInfo(
        port: ZenvaRiaItem,
        connectivityInfoList: List<EthertportInfo>?
    ): EthertportInfo? {
        return if (port.isWanPort) {
            when (port.name) {
                "WAN1" -> {
                    connectivityInfoList?.find { it.id == port.name }
                }
                "WAN2" -> {
                    val wan2 = connectivityInfoList?.find { it.id == port.name }
                    // This changes the item itself. For example, a WAN2 port with id 3 and no
                    // "WAN2" entry becomes "P3" and is then looked up as "LAN3". If the same item
                    // is passed here again, its name is no longer "WAN2", so it reaches the else
                    // branch and gets null.
                    if (wan2 == null) port.name = "P${port.id}"
                    wan2 ?: connectivityInfoList?.find { it.id == "LAN${port.id}" }
                }
                else -> {
                    null
                }
            }
        } else {
            connectivityInfoList?.find { it.id == "LAN${port.id}" }
        }
    }

    fun submitWithPortInfo(
        ports: ArrayList<ZenvaRiaItem>,
        connectivityInfoList: List<EthertportInfo>?
    ) {
        // The given items are changed in place before the list is submitted.
        ports.forEach { port ->
            val portInfo = resolvePortInfo(port, connectivityInfoList)
            port.link_speed = portInfo?.link_speed
            // When resolvePortInfo finds no entry, link_speed becomes null and link_status becomes
            // -999. This also happens when connectivityInfoList is null.
            port.link_status = portInfo?.link_status ?: -999
        }
        super.submitList(ports)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gateway_port, parent, false)
        /* Bind the required child views; the first missing one is reported */
        var missingId = R.id.divider_bottom
        // The lookups run in this order, and missingId is advanced just before each one, so when a
        // lookup returns null, missingId names exactly that view.
        val dividerBottom = ViewBindings.findChildViewById<View>(view, R.id.divider_bottom)
        if (dividerBottom != null) {
            missingId = R.id.divider_left
            val dividerLeft = ViewBindings.findChildViewById<View>(view, R.id.divider_left)
            if (dividerLeft != null) {
                missingId = R.id.divider_right
                val dividerRight = ViewBindings.findChildViewById<View>(view, R.id.divider_right)
                if (dividerRight != null) {
                    missingId = R.id.divider_top
                    val dividerTop = ViewBindings.findChildViewById<View>(view, R.id.divider_top)
                    if (dividerTop != null) {
                        missingId = R.id.item_port
                        val itemPort = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.item_port)
                        if (itemPort != null) {
                            missingId = R.id.iv_port
                            val ivPort = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_port)
                            if (ivPort != null) {
                                missingId = R.id.tv_index_top
                                val tvIndexTop = ViewBindings.findChildViewById<TextView>(view, R.id.tv_index_top)
                                if (tvIndexTop != null) {
                                    // This is reached only when all seven children were found. The
                                    // root is cast to ConstraintLayout, so any other root type
                                    // fails here.
                                    return PortViewHolder(
                                        ItemGatewayPortBinding(
                                            view as ConstraintLayout, dividerBottom, dividerLeft, dividerRight,
                                            dividerTop, itemPort, ivPort, tvIndexTop
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A layout that lacks one of these ids fails when the row is created, with that id's
        // resource name, rather than later during bind.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: PortViewHolder, position: Int) {
        val port = getItem(position)
        with(holder.binding) {
            val context = rootLayout.context
            // The name may be the renamed "P{id}" set by resolvePortInfo.
            statusText.text = port.name

            when {
                /* WAN ports get their own background and text color */
                port.isWanPort && port.name?.contains("WAN") == true -> {
                    // Only the exact name "WAN1" gets the WAN1 look; any other name containing
                    // "WAN" gets the WAN2 drawable and color.
                    val isWan1 = port.name == "WAN1"
                    statusText.background = ContextCompat.getDrawable(
                        context,
                        when (isWan1) {
                            true -> R.drawable.background_wan1
                            else -> R.drawable.background_wan2
                        }
                    )
                    statusText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            when (isWan1) {
                                true -> R.color.textColorWan1
                                else -> R.color.textColorWan2
                            }
                        )
                    )
                }
                else -> {
                    // These lines restore the captured layout values, so a recycled holder that
                    // last showed a WAN port does not keep its colors.
                    statusText.background = holder.defaultBackground
                    statusText.setTextColor(holder.defaultTextColors)
                }
            }

            if(port.name == "SFP"){
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_port_sfp_disable))
                (rootLayout.layoutParams as ViewGroup.MarginLayoutParams).apply{
                    // getDimension already returns pixels, and COMPLEX_UNIT_PX passes the value
                    // through unchanged, so the result is that dimension truncated to an int.
                    marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.margin_sfp), context.resources.displayMetrics).toInt()
                }.also {
                    rootLayout.layoutParams = it
                }
            } else {
                // Any port other than exactly "SFP" gets back the icon and end margin captured
                // from the inflated layout.
                iconView.setImageDrawable(holder.defaultIcon)
                (rootLayout.layoutParams as ViewGroup.MarginLayoutParams).apply{
                    marginEnd = holder.defaultMarginEnd
                }.also {
                    rootLayout.layoutParams = it
                }
            }
            /* Tint the port icon by link speed */
            when (port.link_speed) {
                "1Gbps" -> {

                    ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.portSpeed1G)))
                }
                "10Mbps", "100Mbps" -> {

                    ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.portSpeed100M)))
                }
                "5Gbps", "10Gbps", "2.5Gbps" -> {

                    ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.portSpeed25G)))
                }
                else -> {

                    // This clears a tint left by an earlier bind. It also covers a null speed,
                    // which submitWithPortInfo sets when no info matched.
                    iconView.imageTintList = null
                }
            }
        }
    }

    class PortDiffCallback : DiffUtil.ItemCallback<ZenvaRiaItem>() {
        override fun areItemsTheSame(oldItem: ZenvaRiaItem, newItem: ZenvaRiaItem): Boolean {
            // Items with the same id are treated as the same row across updates.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ZenvaRiaItem, newItem: ZenvaRiaItem): Boolean {
            // ZenvaRiaItem's equals decides whether a row with an unchanged id is rebound.
            return oldItem == newItem
        }
    }
}
