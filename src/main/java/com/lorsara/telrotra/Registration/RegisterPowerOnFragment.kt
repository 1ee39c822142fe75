/*
 * Shows the power-on step of registration as a swipeable pager of three fixed pages: an access
 * point, a switch and a gateway. A row of dashes below the pager marks the current page.
 * onCreateView builds the binding by hand and starts a background fetch when the activity-scoped
 * view model has a parentId. It then wires PowerOnAdapter to the pager and observes the view
 * model's loading and list data. The adapter draws each page from its position and reports taps
 * through PowerOnListener; its hasExistingDevice and buttonsEnabled flags are read only while
 * binding.
 */
package com.lorsara.telrotra.Registration

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.AddAnotherStepBinding
import bindings.DotsPagerBinding
import com.lorsara.telrotra.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.util.EzmUtils.InventoryType
import app.registration.ApListFetchCoroutine
import app.registration.RegisterMainViewModel

class RegisterPowerOnFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so parentId and the live data read here are the same
     * instance that other fragments of that activity see.
     */
    val viewModel by activityViewModels<RegisterMainViewModel>()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DotsPagerBinding
    /**
     * Replaced each time onCreateView runs, together with binding.
     */
    lateinit var mAdapter: PowerOnAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_register_power_on, container, false)
        // Each required child is looked up by id, and a missing one fails at once with its
        // resource name, so a layout that drops any of these ids crashes here rather than later.
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.divider))
        val llDots = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_dots)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_dots))
        val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pb_loading))
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager))
        binding = DotsPagerBinding(view as ConstraintLayout, divider, llDots, pbLoading, viewPager, 0)

        // Only a non-null parentId triggers the fetch; the loading flag is set on the main thread
        // before the coroutine is launched on Dispatchers.IO.
        if(viewModel.parentId != null) {
            viewModel.loadingLiveData.value = true
            // Runs in viewModelScope, so the fetch belongs to the view model rather than to this
            // view and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = ApListFetchCoroutine(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }

        // The same parentId test sets hasExistingDevice, which decides whether the access point
        // page shows its next link.
        mAdapter = PowerOnAdapter(viewModel.parentId != null, PowerOnFragmentCallback(this))


        with(binding.viewPager) {
            adapter = mAdapter
            // With only three pages, a limit of 3 keeps every page built while swiping.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(RegisterPowerOnPageCallback(this@RegisterPowerOnFragment))
        }
        // Items are the page indices 0 to 2; onBindViewHolder chooses content by position, which
        // matches these values.
        mAdapter.submitList(listOf(0,1,2))
        // Draws one dash per adapter item with the pager's current item highlighted; on a fresh
        // pager that is page 0.
        addDots(binding.llDots, mAdapter.itemCount, binding.viewPager.currentItem)

        // Observed with viewLifecycleOwner, so both observers detach when this view is destroyed,
        // even if the fragment itself lives on.
        viewModel.loadingView.observe(viewLifecycleOwner, ObserverWrapper(LoadingStateObserver(this)))
        viewModel.apListView.observe(viewLifecycleOwner, ObserverWrapper(ItemsObserver(this)))

        return binding.root
    }

    /**
     * Pager adapter for the three fixed pages; listener receives both kinds of tap from every
     * page.
     */
    class PowerOnAdapter(@JvmField var hasExistingDevice: Boolean, @JvmField val listener: PowerOnListener) : ListAdapter<Int, PowerOnAdapter.ItemViewHolder>(
        DIFF_CALLBACK) {
        companion object {
            /**
             * Items are plain page indices, so identity and contents both reduce to integer
             * equality, and resubmitting [0,1,2] produces no change events.
             */
            val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {
                override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
                    return oldItem == newItem
                }
            }
        }

        /**
         * Read only in onBindViewHolder, so after it changes, pages must be rebound before the new
         * enabled state and alpha appear.
         */
        @JvmField var buttonsEnabled = true
        inner class ItemViewHolder(val binding: AddAnotherStepBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_register_device, parent, false)
            val btnDone = ViewBindings.findChildViewById<Button>(itemView, R.id.btn_done)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.btn_done))
            val clDetail = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.cl_detail)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.cl_detail))
            /**
             * cl_title is only checked for presence and is not passed to the binding.
             */
            ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.cl_title)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.cl_title))
            val ivM1 = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_m1)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_m1))
            val ivM2 = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_m2)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_m2))
            val ivPhoto = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_photo)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_photo))
            val tvExtend = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_extend)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_extend))
            val tvM1 = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_m1)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_m1))
            val tvM2 = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_m2)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_m2))
            val tvTitle = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_title)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_title))
            return ItemViewHolder(
                AddAnotherStepBinding(itemView as ConstraintLayout, btnDone, clDetail, ivM1, ivM2, ivPhoto,
                    tvExtend, tvM1, tvM2, tvTitle, 2)
            )
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val context = holder.binding.root.context

            // Content depends only on position: 0 gives the access point, 1 the switch and 2 the
            // gateway. Any other position throws, so the list must never hold more than three
            // items.
            val type: InventoryType
            val m1: String
            val btnTitle: String
            val icon: Drawable?
            val nextVisibility: Int

            when(position) {
                0 -> {
                    type = InventoryType.AP
                    m1 = context.getString(R.string.Access_Point)
                    btnTitle = context.getString(R.string.AP)
                    icon = context.getDrawable(R.drawable.ic_ap_example)
                    // Only the access point page can show the next link, and only when a parentId
                    // existed. INVISIBLE keeps its space, so the layout does not shift between
                    // pages.
                    nextVisibility = if(hasExistingDevice) View.VISIBLE else View.INVISIBLE
                }
                1 -> {
                    type = InventoryType.Switch
                    m1 = context.getString(R.string.Switch)
                    // The switch page reuses its title string as the button title.
                    btnTitle = m1
                    icon = context.getDrawable(R.drawable.ic_switch_example)
                    nextVisibility = View.INVISIBLE
                }
                2 -> {
                    type = InventoryType.Gateway
                    m1 = context.getString(R.string.Device_Gateway)
                    btnTitle = context.getString(R.string.Device_Gateway)
                    icon = context.getDrawable(R.drawable.ic_gateway_example)
                    nextVisibility = View.INVISIBLE
                }
                else -> {
                    throw RuntimeException("Unavailable type")
                }
            }

            holder.binding.apply {
                val iconTitle = ivTitle
                val nextText = next
                tvTitle.text = m1
                iconTitle.setImageDrawable(icon)
                // Both lines insert btnTitle into a format string; on page 1, for example, the
                // switch name fills the placeholder of OnboardingPowerTitle.
                tvM1.text = String.format(context.getString(R.string.OnboardingPowerTitle), btnTitle)
                tvM2.text = String.format(context.getString(R.string.OnboardingInternetTitle), btnTitle)
                nextText.visibility = nextVisibility
                // Listeners are set on every bind, replacing those left by an earlier bind of this
                // recycled holder, and each captures the type chosen in this bind.
                nextText.setOnClickListener {
                    listener.onNext()
                }
                btnAddAnother.setOnClickListener {
                    listener.onInventoryTypeSelected(type)
                }
                btnAddAnother.isEnabled = buttonsEnabled
                nextText.isEnabled = buttonsEnabled

                // Disabled controls are dimmed to half opacity; enabled ones are fully opaque.
                btnAddAnother.alpha = if(buttonsEnabled) 1f else 0.5f
                nextText.alpha = if(buttonsEnabled) 1f else 0.5f
            }
        }
    }

    // Rebuilds the page indicator: one dash per page, the current page highlighted.
    fun addDots(
        layoutMultiStep: LinearLayout,
        size: Int,
        currentPosition: Int
    ) {

        // Clearing first lets this run again on the same layout without piling up dashes.
        layoutMultiStep.removeAllViews()
        // Sizes are given in dp and converted by density: at density 2.0 each dash is 56 px wide
        // and 8 px tall, with 8 px margins on every side.
        val scale = resources.displayMetrics.density
        val pixelPaddingSmall = (4 * scale).toInt()
        for (i in 0 until size) {
            val lp: LinearLayout.LayoutParams
            val pixelWidth = (28 * scale).toInt()
            val dash = ImageView(requireContext())
            dash.setImageResource(R.drawable.dash_dark_grey)
            // A currentPosition outside 0 until size leaves every dash grey.
            if (i == currentPosition)
                dash.setColorFilter(ContextCompat.getColor(requireContext(), R.color.background_indicator))
            else
                dash.setColorFilter(ContextCompat.getColor(requireContext(), R.color.textColorGrey7))
            layoutMultiStep.addView(dash)
            // The cast works only after addView, because the LinearLayout then gives the dash
            // default LinearLayout.LayoutParams; before that, layoutParams is null.
            lp = dash.layoutParams as LinearLayout.LayoutParams
            lp.width = pixelWidth
            lp.height = pixelPaddingSmall
            lp.topMargin = pixelPaddingSmall
            lp.bottomMargin = pixelPaddingSmall
            lp.rightMargin = pixelPaddingSmall
            lp.leftMargin = pixelPaddingSmall
            lp.gravity = Gravity.CENTER
            // Reassigning layoutParams makes the view request a new layout with the changed sizes.
            dash.layoutParams = lp

        }
    }
    /**
     * Receives page taps: onInventoryTypeSelected gets the tapped page's type, and onNext comes
     * from the next link, which only the access point page can show.
     */
    interface PowerOnListener {
        fun onInventoryTypeSelected(type: InventoryType)
        fun onNext()
    }
}
