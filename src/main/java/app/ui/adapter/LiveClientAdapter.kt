/*
 * Lists live clients, one row per client, keyed by MAC. onCreateViewHolder inflates
 * item_live_client, finds its thirteen child views in a fixed order and passes them by position
 * into ItemPortBinding, a shared binding class. onBindViewHolder casts those binding fields back
 * to the view types this layout really holds. Each bind fills in the name, MAC, IP, download and
 * upload totals, OS icon, RSSI icon and radio-band chip. It shows the SSID only when the adapter
 * was built with showSsid, and it zeroes the bottom divider's start margin on the last row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemPortBinding
import app.model.ClientInfo
import app.model.RadioBand
import com.lorsara.telrotra.R
import my.util.ApplicationIconUtility
import my.util.EzmUtils

/**
 * The flag is fixed for the adapter's lifetime, so changing it needs a new adapter.
 */
class LiveClientAdapter(
    private val showSsid: Boolean
) : ListAdapter<ClientInfo, LiveClientAdapter.LiveClientViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = LiveClientDiffCallback()
    }

    inner class LiveClientViewHolder(val binding: ItemPortBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The margin is read when the holder is created, before any bind changes it, so rows that
         * are not last can get the inflated start margin back. The cast needs the divider's parent
         * to be a ConstraintLayout.
         */
        val dividerMarginStart = (binding.dividerBottom.layoutParams as ConstraintLayout.LayoutParams).marginStart
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveClientViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_client, parent, false)
        /* Bind the required child views; the first missing one is reported */
        var missingId = R.id.cl_name
        // missingId is advanced before each lookup, so the exception below names the first view
        // that is absent.
        val clName = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_name)
        if (clName != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.iv_os
                val ivOs = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_os)
                if (ivOs != null) {
                    missingId = R.id.iv_rssi
                    val ivRssi = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_rssi)
                    if (ivRssi != null) {
                        missingId = R.id.iv_upload
                        val ivUpload = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_upload)
                        if (ivUpload != null) {
                            missingId = R.id.ll_throughput
                            val llThroughput = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_throughput)
                            if (llThroughput != null) {
                                missingId = R.id.tv_download
                                val tvDownload = ViewBindings.findChildViewById<TextView>(view, R.id.tv_download)
                                if (tvDownload != null) {
                                    missingId = R.id.tv_ip
                                    val tvIp = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ip)
                                    if (tvIp != null) {
                                        missingId = R.id.tv_mac
                                        val tvMac = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mac)
                                        if (tvMac != null) {
                                            missingId = R.id.tv_name
                                            val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                                            if (tvName != null) {
                                                missingId = R.id.tv_radio
                                                val tvRadio = ViewBindings.findChildViewById<TextView>(view, R.id.tv_radio)
                                                if (tvRadio != null) {
                                                    missingId = R.id.tv_ssid_name
                                                    val tvSsidName =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_ssid_name)
                                                    if (tvSsidName != null) {
                                                        missingId = R.id.tv_upload
                                                        val tvUpload =
                                                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_upload)
                                                        if (tvUpload != null) {
                                                            // The arguments are positional: their order decides
                                                            // which binding field each view becomes, and the
                                                            // casts in onBindViewHolder depend on it.
                                                            return LiveClientViewHolder(
                                                                ItemPortBinding(
                                                                    view as ConstraintLayout, clName, divider, ivOs,
                                                                    ivRssi, ivUpload, llThroughput, tvDownload, tvIp,
                                                                    tvMac, tvName, tvRadio, tvSsidName, tvUpload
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
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A layout missing any of the thirteen ids fails here, when the row is created, with that
        // id's resource name.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: LiveClientViewHolder, position: Int) {
        val clientInfo = getItem(position)
        // The item view's context is used, so strings, colors and drawables resolve against the
        // row's own theme.
        val context = holder.itemView.context

        with(holder.binding) {
            // The shared binding class types these fields as View; this layout puts text views
            // (and the RSSI image) in them.
            val ivUpLink = this.ivUpLink as TextView
            // If the positional order in onCreateViewHolder changes, these casts throw
            // ClassCastException at bind time.
            val ivPort = this.ivPort as TextView
            val ivCombination = this.ivCombination as TextView
            val dividerTop = this.dividerTop as TextView
            val dividerLeft = this.dividerLeft as ImageView
            // The client's OS is first mapped by mappingOs, and the icon is then looked up from
            // the mapped value.
            ivBlocked.setImageDrawable(
                ApplicationIconUtility.getApplicationIcon(
                    context,
                    ApplicationIconUtility.mappingOs(clientInfo.os)
                )
            )

            ivUpLink.text = clientInfo.name

            /* Device Info */
            tvType.text = clientInfo.mac
            tvIndexTop.text = clientInfo.ip
            // Download and upload go through the same formatter call with the same arguments, so
            // both columns share one format.
            tvIndexBottom.text = EzmUtils.displayBytes(clientInfo.download, true, " ")
            ivPort.text = EzmUtils.displayBytes(clientInfo.upload, true, " ")

            /* Other Info */
            ivCombination.text = clientInfo.ssidName
            // The text is set even when the view is hidden. With showSsid false the view is GONE
            // and takes no space in the row.
            ivCombination.isVisible = showSsid
            // EzmUtils turns the RSSI value into a drawable resource id for the signal icon.
            dividerLeft.setImageResource(EzmUtils.getRssiIconID(clientInfo.rssi))
            // Each branch sets the text, text color and background together, so a recycled row
            // never keeps part of another band's chip. Any value other than Radio24g and Radio5g
            // gets the 6g chip.
            when (clientInfo.radioBand) {
                RadioBand.Radio24g -> {
                    dividerTop.text =
                        context.getString(R.string.dashboard_device_24g)
                    dividerTop.setTextColor(ContextCompat.getColor(context, R.color.textRadio24))
                    dividerTop.background =
                        ContextCompat.getDrawable(context, R.drawable.background_radio_24)
                }

                RadioBand.Radio5g -> {
                    dividerTop.text =
                        context.getString(R.string.dashboard_device_5g)
                    dividerTop.setTextColor(ContextCompat.getColor(context, R.color.textRadio5))
                    dividerTop.background =
                        ContextCompat.getDrawable(context, R.drawable.background_radio_5)
                }

                else -> {
                    dividerTop.text =
                        context.getString(R.string.dashboard_device_6g)
                    dividerTop.setTextColor(ContextCompat.getColor(context, R.color.textRadio6))
                    dividerTop.background =
                        ContextCompat.getDrawable(context, R.drawable.background_radio_6)
                }
            }

            /* the bottom divider of the last item starts at the left edge */
            (dividerBottom.layoutParams as ConstraintLayout.LayoutParams).apply {
                // itemCount is read at bind time, so this applies to whichever row is last
                // when it is bound; other rows get the inflated margin back.
                marginStart = if (position == itemCount - 1) 0 else holder.dividerMarginStart
            }
            /* request a new layout pass for the name and SSID */
            ivUpLink.requestLayout()
            ivCombination.requestLayout()
        }
    }

    class LiveClientDiffCallback : DiffUtil.ItemCallback<ClientInfo>() {
        override fun areItemsTheSame(oldItem: ClientInfo, newItem: ClientInfo): Boolean {
            // A client keeps its row across updates while its MAC matches, so a changed name or IP
            // rebinds the row instead of replacing it.
            return oldItem.mac == newItem.mac
        }

        override fun areContentsTheSame(oldItem: ClientInfo, newItem: ClientInfo): Boolean {
            // ClientInfo's equals decides whether the row is rebound. A rebind also recomputes the
            // last-row divider margin, because that margin depends on the position and itemCount
            // at bind time.
            return oldItem == newItem
        }
    }

}
