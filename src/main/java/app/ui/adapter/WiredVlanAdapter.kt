/*
 * Lists network VLANs in a RecyclerView, showing each VLAN's name, id, how many SSIDs use it and
 * whether voice VLAN applies. ListAdapter diffs submitted lists with VLAN_DIFF_CALLBACK,
 * onCreateViewHolder inflates and checks each row, and onBindViewHolder has VlanViewHolder fill it
 * and then attaches a DetailClickListener for that position and item. The vlans list of
 * SsidDetails is adapter state read during binding, so SSID counts reflect its contents at the
 * time each row is bound.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.WiredVlanItemBinding as VlanItemBinding
import app.dashboard.DetailClickListener
import app.dashboard.VlanSelectListener
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkVLAN
import com.lorsara.util.ezmcloud.model.SsidDetails

class WiredVlanAdapter(listener: VlanSelectListener) : ListAdapter<NetworkVLAN, RecyclerView.ViewHolder>(VLAN_DIFF_CALLBACK) {
    @JvmField val listener: VlanClickListener = listener
    /**
     * SSID entries matched against each VLAN by vlan_id when the VLAN's detail carries no SSID
     * profiles; this adapter never adds to it itself.
     */
    @JvmField val vlans = ArrayList<SsidDetails>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wired_vlan, parent, false)
        // Bind the required child views; the first one missing is reported
        var missingId = R.id.barrier3
        // barrier3, iv_detail, iv_icon, iv_vlan and ll_icon are only checked for presence; the
        // binding receives just the root, the divider and the four text views.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier3) != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.iv_detail
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_detail) != null) {
                    missingId = R.id.iv_icon
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon) != null) {
                        missingId = R.id.iv_vlan
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_vlan) != null) {
                            missingId = R.id.ll_icon
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ll_icon) != null) {
                                // The root must be a ConstraintLayout; it is cast here, before the
                                // text views are looked up.
                                val root = view as ConstraintLayout
                                missingId = R.id.tv_id
                                val idView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_id)
                                if (idView != null) {
                                    missingId = R.id.tv_name
                                    val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                                    if (nameView != null) {
                                        missingId = R.id.tv_ssid
                                        val ssidView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ssid)
                                        if (ssidView != null) {
                                            missingId = R.id.tv_voice_vlan
                                            val voiceView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_voice_vlan)
                                            if (voiceView != null) {
                                                return VlanViewHolder(VlanItemBinding(root, divider, idView, nameView, ssidView, voiceView))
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
        // Reached only when a lookup failed, with missingId holding the id that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VlanViewHolder).bind(getItem(position), holder.context, position)
        // A new listener is made on every bind, capturing the current position and item and
        // replacing the one left from the row's previous use.
        holder.itemView.setOnClickListener(DetailClickListener(position, 2, this, getItem(position)))
    }

    private inner class VlanViewHolder(val binding: VlanItemBinding): RecyclerView.ViewHolder(binding.root) {
        val context: Context
            get() = binding.root.context

        /**
         * Read once per holder from the freshly inflated layout, before any bind changes it, so
         * the original inset can be restored when a row that was last is reused elsewhere.
         */
        private val dividerMarginStart = (binding.divider.layoutParams as ConstraintLayout.LayoutParams).marginStart

        fun bind(vlan: NetworkVLAN, context: Context, index: Int) {
            binding.let { b ->
                b.nameView.text = vlan.name
                b.idView.text = vlan.id.toString()

                // Without SSID profiles in the detail, count the isolated SSIDs on this VLAN instead
                val ssidCount = if ((vlan.detail?.ssidProfiles?.size ?: 0) == 0) {
                    vlans.count { it.vlan_id == vlan.id && it.is_vlan_isolation }
                } else {
                    // When the detail does list profiles, the count comes from the VLAN's own
                    // ssidProfiles list.
                    vlan.ssidProfiles.size
                }
                b.ssidView.text = "$ssidCount ${context.getString(R.string.SSIDS_Applied)}"
                // A count of zero hides the label entirely rather than showing a zero.
                b.ssidView.visibility = if(ssidCount == 0) View.GONE else View.VISIBLE

                b.voiceView.visibility = if(vlan.isAppliedByVoiceVlan) View.VISIBLE else View.GONE

                val dividerParams = b.divider.layoutParams as ConstraintLayout.LayoutParams
                // Only the last row's divider runs from the start edge; e.g. with itemCount 5,
                // index 4 gets 0 and indexes 0 to 3 keep the layout's inset.
                dividerParams.marginStart = if(index == itemCount - 1) 0 else dividerMarginStart
                // Assigning the params back requests a layout, so the changed margin takes effect.
                b.divider.layoutParams = dividerParams
            }
        }
    }

    private companion object {
        private val VLAN_DIFF_CALLBACK: DiffUtil.ItemCallback<NetworkVLAN> = object : DiffUtil.ItemCallback<NetworkVLAN>() {
            override fun areItemsTheSame(oldItem: NetworkVLAN, newItem: NetworkVLAN): Boolean {
                // Identity is the VLAN id alone, so a renamed VLAN updates in place.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NetworkVLAN, newItem: NetworkVLAN): Boolean {
                // isAppliedByVoiceVlan, ssidProfiles and the vlans list are not compared, so a
                // change only to those does not by itself rebind the row.
                return oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.detail == newItem.detail
            }
        }
    }

    interface VlanClickListener {
        fun onVlanClick(vlan: NetworkVLAN)
    }
}
