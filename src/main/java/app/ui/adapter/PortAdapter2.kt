/*
 * Shows each display port from a PortDataHandler as a RecyclerView cell: a coloured port box with
 * its index and a progress bar, plus invisible placeholder cells for EmptyPort entries.
 * getItemViewType maps each entry to 10000 or 10001, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder styles a port from the ActPortData with the same id and from a
 * utilization value. updateData takes new ActPortData lists and CRC flags and keeps a per-index
 * utilization cache. When the list size is unchanged, it refreshes only cells whose record changed
 * in link speed, CRC count or utilization. Tapping a port toggles a single selected position that
 * widens and outlines that cell, and all dimensions are read lazily from the context captured in
 * onCreateViewHolder.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ProgressStepHolder
import com.lorsara.telrotra.R
import my.data.ActPortData
import my.util.PortDataHandler
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10

/**
 * selectedPosition is the adapter position of the highlighted port, or -1 for none; only the
 * toggle listener built in onCreateViewHolder changes it after construction.
 */
class PortAdapter2(
    @JvmField val mDataHandler: PortDataHandler,
    private var selectedPosition: Int,
    private val portClickListener: PortClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned on every onCreateViewHolder from the parent; onBindViewHolder and each lazy
     * dimension below read it, so neither may run before the first holder exists.
     */
    private lateinit var context: Context
    /**
     * Latest list passed to updateData; onBindViewHolder looks records up by port id, not by
     * position.
     */
    private val displayPortData = ArrayList<ActPortData>()
    /**
     * Utilization cached per data index, with -1.0 meaning not computed yet; written by updateData
     * and read by onBindViewHolder.
     */
    private val utilizations = ArrayList<Double>()
    /**
     * Replaced wholesale by each updateData call that passes the time check.
     */
    private val errorFlags = ArrayList<Boolean>()
    /**
     * Read once at construction; when true every cell is a top cell, otherwise even positions are
     * top cells and odd positions bottom cells.
     */
    private val oneRow = mDataHandler.isOneRow

    /**
     * COMPLEX_UNIT_PX makes applyDimension return its input unchanged, so this is the raw
     * dimension in pixels, cached from the first context seen.
     */
    private val barHeightPx by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.default_bar_height),
            context.resources.displayMetrics
        )
    }
    private val portHeightPx by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.default_port_height),
            context.resources.displayMetrics
        )
    }
    /**
     * Already in pixels; scaled by 1.2 for the selected cell.
     */
    private val textSizePx by lazy { context.resources.getDimension(R.dimen.text_15sp) }
    private val marginPx by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.margin_2dp),
            context.resources.displayMetrics
        )
    }
    private val portMarginPx by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.default_port_margin),
            context.resources.displayMetrics
        )
    }

    /**
     * Called after each tap, once the selection toggle has run, with the tapped position and its
     * display port.
     */
    interface PortClickListener {
        fun onPortClick(position: Int, port: PortDataHandler.Port)
    }

    /**
     * Implemented inline in onCreateViewHolder to flip selectedPosition and refresh the affected
     * cells.
     */
    interface PositionToggleListener {
        fun onToggle(position: Int)
    }

    /**
     * Every holder type is inflated from item_act_port; a missing child view ends in an exception
     * rather than a partly bound holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_act_port, parent, false)
        val rootLayout = view as ConstraintLayout
        // Bind the child views; the id of the first missing one is reported
        var missingId = R.id.guidelineBottom
        val guidelineBottom = ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineBottom)
        if (guidelineBottom != null) {
            missingId = R.id.guidelineTop
            val guidelineTop = ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineTop)
            if (guidelineTop != null) {
                missingId = R.id.item_port
                val itemPort = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.item_port)
                if (itemPort != null) {
                    missingId = R.id.pb_bottom
                    val pbBottom = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_bottom)
                    if (pbBottom != null) {
                        missingId = R.id.pb_top
                        val pbTop = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_top)
                        if (pbTop != null) {
                            missingId = R.id.tv_index
                            val tvIndex = ViewBindings.findChildViewById<TextView>(view, R.id.tv_index)
                            if (tvIndex != null) {
                                val binding = ProgressStepHolder(
                                    rootLayout,
                                    rootLayout,
                                    guidelineBottom,
                                    guidelineTop,
                                    itemPort,
                                    pbBottom,
                                    pbTop,
                                    tvIndex
                                )
                                // getItemViewType returns 10000 for every entry that is not an
                                // EmptyPort; any other type gets an EmptyViewHolder that reuses
                                // the same layout.
                                return when (viewType) {
                                    10000 -> PortViewHolder(binding, portClickListener, object : PositionToggleListener {
                                        override fun onToggle(position: Int) {
                                           // Example: with 3 selected, tapping 5 selects 5 and
                                           // refreshes 3 and 5; tapping 5 again sets -1 and
                                           // refreshes only 5.
                                           if(position == selectedPosition){
                                               selectedPosition = -1
                                           }else{
                                               val prevPosition = selectedPosition
                                               selectedPosition = position
                                               notifyItemChanged(prevPosition)
                                           }
                                            notifyItemChanged(position)
                                        }
                                    })
                                    else -> EmptyViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the last lookup, which is the first one that returned
        // null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

  override fun getItemCount(): Int {
        // Item count comes from the handler's display list, not from displayPortData, so cells can
        // exist before any data arrives.
        return mDataHandler.displayListSize
    }

  override fun getItemViewType(position: Int): Int {
        return when (mDataHandler.getDisplayPort(position)) {
            is PortDataHandler.EmptyPort -> 10001
            else -> 10000
        }
    }

    // Logarithmic utilization percentage of the port relative to its link speed
    private fun calculateUtilization(data: ActPortData): Double {
      val link = data.linkSpeed
        // Log-scaled ceiling per link type, e.g. 1G gives floor(log10(8000) * 333) = floor(1299.7)
        // = 1299; unknown strings give 0.
        val speed = when (link) {
            "1G" -> floor(log10(8000.0) * 333)
            "5G" -> floor(log10(40000.0) * 333)
            "10G" -> floor(log10(80000.0) * 333)
            "2_5G" -> floor(log10(20000.0) * 333)
            "10M_F" -> floor(log10(80.0) * 333)
            "10M_H" -> floor(log10(80.0) * 333)
            "100M_F" -> floor(log10(800.0) * 333)
            "100M_H" -> floor(log10(800.0) * 333)
            "100/10M" -> floor(log10(80.0) * 333)
            else -> 0.0
        }

        // Only the busier direction counts.
        val maxTxRx = if (data.rx < data.tx) data.tx else data.rx
        // A time of 0 falls back to 1000, which makes the 1000 / period factor 1 and keeps the
        // division off zero.
        val period = if (data.time == 0L) 1000L else data.time
        // With period 1000 this equals maxTxRx; with period 500 it doubles.
        val maxSpeedStr = floor((1000 * maxTxRx).toDouble() / period)
        val maxSpeed = when (data.linkSpeed) {
            "1G" -> 1000000
            "5G" -> 5000000
            "10G" -> 10000000
            "2_5G" -> 2500000
            "10M_F" -> 10000
            "10M_H" -> 10000
            "100M_F" -> 100000
            "100M_H" -> 100000
            "100/10M" -> 10000
            else -> 1000000
        }

        // Worked 1G case: a peak of 2,000,000 against 1,000,000 gives floor(log10(2) * 333) = 100,
        // then floor(100 * 100 / 1299) = 7. A peak at or below maxSpeed makes the log zero or
        // negative, and a peak of 0 gives negative infinity, so both return 0 through the clamp.
        val line = floor(log10(maxSpeedStr / maxSpeed) * 333)
        val rx = floor(line * 100 / speed)
        return if (rx < 0) 0.0 else rx
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PortViewHolder -> {
                val actualPort = mDataHandler.getDisplayPort(position)
                holder.index = actualPort.index
                // Two-row layouts alternate rows: even positions draw their bar on the top side,
                // odd ones on the bottom side.
                val isTop = oneRow || position % 2 == 0
                //待渲染的列表中的当前port,可能是空的光口或者是电口
                when (actualPort) {
                    is PortDataHandler.RegularPort -> {
                        // Ports with no record yet get a placeholder ActPortData built from the
                        // port id and its configured speed.
                        val portData =
                            displayPortData.find { it.id == actualPort.id }
                                ?: ActPortData(
                                    0,
                                    actualPort.id,
                                    actualPort.speed.toString(),
                                    0,
                                    0,
                                    1000
                                )

                        // Disabled ports and FiberPorts are forced to the idle look; when the
                        // record came from displayPortData, this writes to that stored instance.
                        if (!actualPort.isEnable || actualPort is PortDataHandler.FiberPort) {
                            portData.linkSpeed = ""
                        }

                        // An empty or "down" link speed means idle: default colour, no selection
                        // styling, a disabled port box and an empty bar.
                        val defaultSpeed =
                            portData.linkSpeed.isEmpty() || portData.linkSpeed == "down"

                        var strokeColor = ContextCompat.getColor(context, R.color.textColorPort)
                        var textColor = ContextCompat.getColor(context, R.color.textColor_port_legend)
                        var infoTextSize = textSizePx
                        var portWidth = portHeightPx
                        var itemColor = ContextCompat.getColor(context, R.color.portActDefault)
                        var borderWidth = 0
                        var interval = portMarginPx

                        // Non-zero only for the selected cell; it pulls both guideline offsets and
                        // the bar height in by marginPx.
                        var progressBarMargin = 0f

                        val progressBar =
                            if (isTop) holder.binding.pbTop
                            else holder.binding.pbBottom

                        if (!defaultSpeed) {
                            itemColor = ContextCompat.getColor(
                                context,
                                when (portData.linkSpeed) {
                                    "1G" -> R.color.portSpeed1G
                                    "5G" -> R.color.portSpeed5G
                                    "10G" -> R.color.portSpeed10G
                                    "100M_F" -> R.color.portSpeed100M
                                    "100M_H" -> R.color.portSpeed100M
                                    "10M_F" -> R.color.portSpeed100M
                                    "10M_H" -> R.color.portSpeed100M
                                    "2_5G" -> R.color.portSpeed25G
                                    "100/10M" -> R.color.portSpeed100M
                                    else -> R.color.portActDefault
                                }
                            )

                            textColor = ContextCompat.getColor(context, R.color.textWhite)

                            // The selected cell grows by 2 * marginPx while each side margin
                            // shrinks by marginPx. Its total width stays portHeightPx + 2 *
                            // portMarginPx, so neighbouring cells do not move.
                            if (selectedPosition == position) {
                                borderWidth = 3
                                portWidth = marginPx * 2 + portHeightPx
                                infoTextSize *= 1.2f
                                interval = portMarginPx - marginPx
                                strokeColor = ContextCompat.getColor(context, R.color.colorPrimary)
                                progressBarMargin = marginPx
                            } else {
                                borderWidth = 2
                            }
                            //有错误端口包显示为红色外框
                            (portData.crc > 0).let {
                                // The outline turns red when the record reports CRC errors or when
                                // updateData's flag for this position is set; the range check
                                // covers a flag list shorter than the display list.
                                if (it || (position in 0..errorFlags.lastIndex && errorFlags[position]))
                                    strokeColor = ContextCompat.getColor(context, R.color.textColorRedPort)
                            }
                        } else {
                            borderWidth = 2
                        }

                        // mutate gives this cell its own drawable state, so the stroke and colour
                        // do not spread to other views loaded from the same resource.
                        val drawable = ContextCompat.getDrawable(context, R.drawable.corner_port_default)!!.mutate() as GradientDrawable
                        drawable.setStroke(borderWidth, strokeColor)
                        drawable.setColor(itemColor)

                        holder.binding.tvIndex.text = holder.index.toString()
                        holder.binding.tvIndex.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            infoTextSize
                        )
                        holder.binding.tvIndex.setTextColor(textColor)
                        holder.binding.itemPort.isEnabled = !defaultSpeed
                        holder.binding.itemPort.background = drawable

                        (holder.binding.clParent.layoutParams as ViewGroup.MarginLayoutParams).let {
                            // Side margins shrink for the selected cell to make room for its wider
                            // box.
                            val margin = interval.toInt()
                            it.marginStart = margin
                            it.marginEnd = margin
                            holder.binding.clParent.layoutParams = it
                        }
                        // Top cells put barHeightPx on one guideline and marginPx on the other;
                        // bottom cells swap the two. Example: with bar 20, margin 2 and selected,
                        // a top cell gets ceil(20 - 2) = 18.
                        val th = (if (isTop) barHeightPx else marginPx) - progressBarMargin
                        holder.binding.guidelineEnd.setGuidelineBegin(
                            ceil(th).toInt()
                        )
                        val st = (if (isTop) marginPx else barHeightPx) - progressBarMargin
                        holder.binding.guidelineStart.setGuidelineEnd(
                            floor(st).toInt()
                        )

                        (holder.binding.itemPort.layoutParams as ViewGroup.MarginLayoutParams).let {
                            // Width is reset on every bind so a recycled, previously selected
                            // holder shrinks back.
                            it.width = portWidth.toInt()
                            holder.binding.itemPort.layoutParams = it
                        }

                        if (!defaultSpeed) {
                            val progressLayoutParams =
                                progressBar.layoutParams as ViewGroup.MarginLayoutParams
                            progressLayoutParams.height =
                                (barHeightPx - progressBarMargin).toInt()
                            progressBar.progressTintList = ColorStateList.valueOf(itemColor)
                            // A cached value from updateData is used first; -1.0, or a position
                            // beyond the cache, falls back to computing from portData now.
                            val storedUtilization =
                                if (position in 0..utilizations.lastIndex) {
                                    utilizations[position]
                                } else -1.0
                            progressBar.progress =
                                (if (storedUtilization == -1.0) calculateUtilization(portData) else utilizations[position]).toInt()
                            progressBar.layoutParams = progressLayoutParams
                        } else {
                            // Idle ports show an empty bar, which also clears progress left on a
                            // recycled holder.
                            progressBar.progress = 0
                        }
                    }

                    else -> {
                        // Any other display entry that still has type 10000 is drawn as a bare box
                        // at standard width: top cells get portMarginPx below it, bottom cells
                        // above it.
                        val portMargin = portMarginPx.toInt()

                        (holder.binding.itemPort.layoutParams as ViewGroup.MarginLayoutParams).let {
                            if (isTop) it.bottomMargin = portMargin
                            else it.topMargin = portMargin
                            it.width = portHeightPx.toInt()
                            holder.binding.itemPort.layoutParams = it
                        }
                        holder.binding.guidelineEnd.setGuidelineBegin(
                            (if (isTop) barHeightPx else marginPx).toInt()
                        )
                        holder.binding.guidelineStart.setGuidelineEnd(
                            (if (isTop) marginPx else barHeightPx).toInt()
                        )
                    }
                }

                // Only the bar on the cell's own side stays visible.
                holder.binding.pbTop.visibility = if (isTop) View.VISIBLE else View.GONE
                holder.binding.pbBottom.visibility = if (isTop) View.GONE else View.VISIBLE
            }

            is EmptyViewHolder -> {
                holder.binding.itemPort.visibility = View.INVISIBLE
                holder.binding.tvIndex.visibility = View.INVISIBLE
                holder.binding.pbTop.visibility = View.GONE
                holder.binding.pbBottom.visibility = View.GONE
                // INVISIBLE still takes up layout space, so the placeholder box keeps this fixed
                // 18-pixel width.
                holder.binding.itemPort.layoutParams.width = 18
            }
        }
    }

  /**
   * Caller passes the full ActPortData list and per-position CRC flags; views are refreshed from
   * here rather than by the caller.
   */
  fun updateData(
        data: List<ActPortData>,
        crcFlags: ArrayList<Boolean>,
    ) {
        // Grown to the size of the longest list seen, with -1.0 for "not computed".
        if (utilizations.size < data.size) {
            // The cache only grows, to the longest list seen, with new slots set to -1.0.
            utilizations.addAll(List(data.size - utilizations.size) { -1.0 })
        }
        // An empty list, or a first record with time 0, returns here and leaves the flags, data
        // and views untouched; the cache growth above has already happened.
        val time = if (data.isEmpty()) 0L else data[0].time
        if (time == 0L) return

        errorFlags.clear()
        errorFlags.addAll(crcFlags)

        // Snapshot taken before the replacement, for the per-index comparison below.
        val origin = displayPortData.toList()
        displayPortData.clear()
        displayPortData.addAll(data)

        // A size change refreshes everything without recomputing utilizations, so onBindViewHolder
        // computes them on the fly for entries still at -1.0.
        if (data.size != origin.size) {
            notifyDataSetChanged()
        } else {
            origin.forEachIndexed { index, oldPort ->
                val changed = if (oldPort != data[index]) {
                    val utilization = calculateUtilization(data[index])
                    // Example: cached 50.0 and new 50.4 give 0.4 / 50 = 0.008, not above 0.01, so
                    // there is no refresh unless link speed or crc changed; new 51.0 gives 0.02
                    // and refreshes.
                    val result = oldPort.linkSpeed != data[index].linkSpeed ||
                            oldPort.crc != data[index].crc ||
                            utilizations[index] == -1.0 ||
                            (abs(
                                utilization - utilizations[index]
                            ) / utilizations[index] > 0.01)
                    // Stored even when no refresh follows, so the next comparison starts from the
                    // latest value.
                    utilizations[index] = utilization
                    result
                } else false
                if (changed) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * An inner class, so the click handler can reach mDataHandler.
     */
    inner class PortViewHolder(
        val binding: ProgressStepHolder,
        @JvmField val mPortClickedListener: PortClickListener,
        @JvmField val positionToggleListener: PositionToggleListener,
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Port index shown in tvIndex, set on each bind of a port.
         */
        var index: Int? = null

        init {
            binding.itemPort.setOnClickListener {
                val position = layoutPosition
                // layoutPosition is NO_POSITION while the holder is not laid out; a tap at that
                // moment is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    // The toggle runs first, so selectedPosition is already updated when the click
                    // listener is called.
                    positionToggleListener.onToggle(position)
                    mPortClickedListener.onPortClick(position, mDataHandler.getDisplayPort(position))
                }
            }
        }
    }

    /**
     * Holds only the binding; onBindViewHolder hides its contents.
     */
    class EmptyViewHolder(val binding: ProgressStepHolder) :
        RecyclerView.ViewHolder(binding.rootLayout)
}

// The guideline fields of ProgressStepHolder are typed View; item_act_port holds Guidelines there.
private fun View.setGuidelineBegin(px: Int) = (this as Guideline).setGuidelineBegin(px)
/**
 * Both casts throw ClassCastException if the bound view is not a Guideline.
 */
private fun View.setGuidelineEnd(px: Int) = (this as Guideline).setGuidelineEnd(px)
