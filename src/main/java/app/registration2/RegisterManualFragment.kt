/*
 * Builds the screen for typing in a serial number by hand. onCreateView inflates the layout,
 * checks that every required view is there, and wraps the views in a RegisterManualBinding. It
 * then sets up a three-page tutorial pager with a row of dots, an uppercase serial field that
 * turns the confirm button on only when the field has text, and the click listeners. Other methods
 * read binding, so they work only after onCreateView has run. The pager and its page-change
 * callback share the lazily built adapter, and each page change redraws the dots through
 * updateDots.
 */
package app.registration2

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.ui.platform.DeferredTaskRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.binding.RegisterManualBinding
import app.listeners2.ActionClickListener
import app.listeners2.ClickRouter
import app.network.ClickHandler
import app.viewbinding.ItemScanSnBinding

import com.lorsara.telrotra.R

import java.util.Locale

class RegisterManualFragment : Fragment() {
    /**
     * Set only in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RegisterManualBinding

    /**
     * A plain Lazy, not a delegate, so callers use .value. The first .value builds the adapter,
     * and later calls return that same instance.
     */
    val adapter = lazy {
        ScanTutorialAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_register_manual, container, false)

        // Looks up a child view that the layout must contain, failing with its resource name
        fun <T : View> requireChildView(id: Int): T =
            rootView.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
            )

        // Views that are looked up but not kept are still checked, so a layout without them fails
        // here with the resource name.
        requireChildView<RelativeLayout>(R.id.bottom_bar)
        val btn = requireChildView<Button>(R.id.btn)
        val cancel = requireChildView<Button>(R.id.cancel)
        val clTutorial = requireChildView<ConstraintLayout>(R.id.cl_tutorial)
        val clearSeerialno = requireChildView<ImageButton>(R.id.clear_seerialno)
        val descriptionText = requireChildView<TextView>(R.id.description_text)
        val etSerialno = requireChildView<EditText>(R.id.et_serialno)
        val ivArrow = requireChildView<ImageView>(R.id.iv_arrow)
        requireChildView<RelativeLayout>(R.id.layout_button)
        requireChildView<FrameLayout>(R.id.layout_sn)
        requireChildView<LinearLayout>(R.id.layout_sn_tutorial)
        val layoutWhereExpandTitle = requireChildView<RelativeLayout>(R.id.layout_where_expand_title)
        val llDots = requireChildView<LinearLayout>(R.id.ll_dots)
        // Expects the layout root to be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        val root = rootView as RelativeLayout
        val tvGoScan = requireChildView<TextView>(R.id.tv_go_scan)
        val viewPager = requireChildView<ViewPager2>(R.id.viewPager)
        requireChildView<ProgressBar>(R.id.waiting)
        binding = RegisterManualBinding(
            root, btn, cancel, clTutorial, clearSeerialno, descriptionText,
            etSerialno, ivArrow, layoutWhereExpandTitle, llDots, tvGoScan, viewPager
        )
        // Mode ZERO_INDEX makes taps on the title row open and close the tutorial panel.
        layoutWhereExpandTitle.setOnClickListener(RegisterClickListener(this, ZERO_INDEX))


        // init view pager
        binding.viewPager.run {
            // The plain adapter on the left is ViewPager2's property, and the labelled this points
            // to the fragment's lazy adapter.
            adapter = this@RegisterManualFragment.adapter.value
            val viewPageSize = 3 // 3 pages
            // A limit of three pages on each side keeps all three tutorial pages attached.
            offscreenPageLimit = viewPageSize
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    // Uses currentItem rather than position, and redraws every dot each time.
                    updateDots(binding.llDots, this@RegisterManualFragment.adapter.value.itemCount, binding.viewPager.currentItem)
                }
            }
            registerOnPageChangeCallback(pageChangeCallback)

            val indexList = listOf(0, 1, 2)
            // Items are the page indexes 0 to 2. On a first submit, ListAdapter applies the list
            // at once, so itemCount is already 3 when the first dots are drawn just after this.
            this@RegisterManualFragment.adapter.value.submitList(indexList)


            // dots
            updateDots(
                binding.llDots,
                this@RegisterManualFragment.adapter.value.itemCount,
                binding.viewPager.currentItem
            )
        }


        // init view
        binding.descriptionText.text = String.format(
            getString(R.string.RegisterManualMessage),
            String.format(getString(R.string.appname), getString(R.string.app_name))
        )


        // serial no
        binding.etSerialno.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every edit, so deleting the last character turns the button off and
                // typing one character turns it on.
                updateButtonState(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Fills the Enter template with the Serial_No string.
        binding.etSerialno.hint=String.format(
            getString(R.string.Enter),
            getString(R.string.Serial_No))


        // AllCaps goes in front of the filters the field already has
        val filters = binding.etSerialno.filters
        // The array is one slot longer than before. If the field already had a single length
        // filter, for example, the result is [AllCaps, length filter].
        val newFilters = arrayOfNulls<InputFilter>(filters.size + 1)
        // With no existing filters, the copy is skipped and the array holds only AllCaps.
        if (filters.size > 0) {
            System.arraycopy(filters, 0, newFilters, 1, filters.size)
        }
        newFilters[0] = InputFilter.AllCaps()
        binding.etSerialno.filters = newFilters

        binding.run {
            // Posting puts the runnable on the main thread's queue, so it runs after onCreateView
            // returns, not while the view is being built.
            etSerialno.post(
                DeferredTaskRunnable(19, this@RegisterManualFragment)
            )
        }




        // Button
        binding.btn.setOnClickListener(ClickRouter(5,this))
        binding.cancel.setOnClickListener(ClickHandler(3,this))
        binding.clearSeerialno.setOnClickListener(ActionClickListener(12,this))
        // Any mode other than 0 goes back a page through the parent fragment, so this fragment
        // must sit inside a parent that implements RegisterScanCallback.
        binding.tvGoScan.setOnClickListener(RegisterClickListener(this, 1))

        return rootView
    }

    companion object {
        const val ZERO_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }



    fun validateSerialNo() {
        // Applies the same rule as typing does. Locale.ROOT keeps the uppercasing the same
        // whatever the device language.
        val serialNo = binding.etSerialno.text.toString().uppercase(Locale.ROOT)
        updateButtonState(serialNo)
    }

    fun updateButtonState(text: String?) {
        // Null or "" turns the button off. Any other text, even one space, turns it on.
        if (!text.isNullOrEmpty()) {
            binding.btn.isClickable = true
            binding.btn.isEnabled = true
            binding.btn.alpha = 1.0f
        } else {
            binding.btn.isClickable = false
            binding.btn.isEnabled = false
            // Half alpha dims the button so it looks off as well as being off.
            binding.btn.alpha = 0.5f
        }
    }


    /**
     * Turns the page-index list into tutorial pages that each show one image.
     */
    class ScanTutorialAdapter : ListAdapter<Int, ScanTutorialAdapter.ScanTutorialViewHolder>(
        DIFF_CALLBACK
    ) {
        inner class ScanTutorialViewHolder(val binding: ItemScanSnBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: ScanTutorialViewHolder, position: Int) {
            val context =holder.binding.root.context
            /**
             * Picks the image by adapter position, not by the item value. Positions 0 and 1 have
             * their own images, and every other position gets the third.
             */
            val iconRes = when (position) {
                0 -> R.drawable.ic_sn_tutorial_ap
                1 -> R.drawable.ic_sn_tutorial_sw
                else -> R.drawable.ic_sn_tutorial_gw
            }

            holder.binding.ivWhereSn.setImageDrawable(
                context.getDrawable(iconRes)
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanTutorialViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_scan_sn, parent, false)
            // Fails with the same message style as the lookup in onCreateView when the item layout
            // lacks the image.
            val ivWhereSn = view.findViewById<ImageView>(R.id.iv_where_sn)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_where_sn))
                )
            // Expects the item layout root to be a ConstraintLayout.
            return ScanTutorialViewHolder(ItemScanSnBinding(view as ConstraintLayout, ivWhereSn))

        }


        companion object{
            /**
             * Items are Ints compared by value, so the same-item test and the same-content test
             * are one check. Submitting [0, 1, 2] again changes nothing.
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
    }


    // 動態生成 dots 的方法
    fun updateDots(pageIndicator: LinearLayout, Size:Int, dotPosition: Int) {
        // Clearing first keeps repeated calls from adding more dots.
        pageIndicator.removeAllViews()
        val scale = resources.displayMetrics.density
        val marginDp = 4
        // Turns dp into pixels. At density 2.0, 4dp becomes 8px.
        val margin =(marginDp * scale).toInt()
        for (i in 0 until Size) {
            // 7 × 4 = 28dp wide, so 56px at density 2.0. The height is set to the 4dp margin, so
            // each dot draws as a 28dp × 4dp bar.
            val heightWidth: Int = (7 * 4 * scale).toInt()
            // 建立小點
            val dot = ImageView(requireContext())
            dot.setImageResource(R.drawable.dash_dark_grey)
            // Only the dot at dotPosition gets the indicator colour, and the rest are grey.
            dot.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    if (i == dotPosition) R.color.background_indicator else R.color.textColorGrey7
                )
            )


            pageIndicator.addView(dot)
            // addView with no params gives the dot default LinearLayout.LayoutParams, which is why
            // this cast works.
            val params = dot.layoutParams as LinearLayout.LayoutParams
            params.width = heightWidth
            params.height = margin
            params.topMargin = margin
            params.bottomMargin = margin
            params.leftMargin = margin
            params.rightMargin = margin
            params.gravity = Gravity.CENTER

            // Setting the params again makes the new size and margins take effect.
            dot.layoutParams = params
        }
    }
}
