/*
 * Shows a full-height bottom sheet that edits one SmartCast entry held in data, which the caller
 * must assign before the view is created. Renaming and deleting change nothing here: each posts a
 * fragment result keyed by a BundleKeys constant and shows the loading overlay. Nothing in this
 * file hides that overlay again except setLoadingVisible. The name field drives the positive
 * button's enabled state, and saveSmartCast lets the host post a rename without the button.
 */
package app.net.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.DialogSmartCastEditBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.SsidDetails

/**
 * Bottom sheet for renaming or deleting one SmartCast entry. Changes are posted as fragment
 * results, which SmartCastActivity applies.
 */
class SmartCastEditDialog(
    val ssid: String,
    val macAddress: String,
    val ssidName: String,
    val networkId: String,
    val callback: OnConfirmListener
) : BottomSheetDialogFragment() {

    // The fragment manager recreates a shown sheet (rotation, process restore) through this; the
    // entry and the callback are gone then, so onCreate closes it.
    constructor() : this("", "", "", "", object : OnConfirmListener { override fun onConfirm() {} })

    @JvmField
    val TAG = "SCEditDialog"

    /**
     * Read in onCreateView and in every posted result, so it must be set before the sheet is
     * shown; if it is not, the first read throws UninitializedPropertyAccessException.
     */
    lateinit var data: SsidDetails.SmartCastInfo

    lateinit var binding: DialogSmartCastEditBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSmartCastEditBinding.inflate(inflater, container, false)
        binding.apply {

            tvCancel.setOnClickListener {

                dismiss()

            }

            // The host context must be an AppCompatActivity for showActionDialog, or the cast
            // throws; nothing is posted until the user confirms in that dialog.
            btnDelete.setOnClickListener {

                (context as AppCompatActivity).showActionDialog(
                    context?.getString(R.string.SmartCastDelete),
                    title = context?.getString(R.string.SmartCastDeleteMessage),
                    positive = context?.getString(R.string.Delete)
                ) {

                    // Only a positive answer deletes; a cancelled confirmation leaves the sheet as
                    // it was.
                    if (it) {

                        binding.clLoading.visibility = View.VISIBLE

                        // The delete result carries the stored name from data, not what is typed
                        // in the field.
                        val result = bundleOf(
                            "delete" to true,
                            "mac" to data.mac,
                            "name" to data.name
                        )

                        setFragmentResult(BundleKeys.KEY_DELETE_SMART_CAST, result)

                    }

                }

            }

            tvPositive.setOnClickListener {

                binding.clLoading.visibility = View.VISIBLE

                val result = bundleOf(
                    "mac" to data.mac,
                    "name" to binding.etName.text.toString()
                )

                // Posts the typed name; e.g. an entry renamed to Office gives the mac from data
                // and the name Office, and the sheet stays open with the overlay shown.
                setFragmentResult(BundleKeys.KEY_USE_SMART_CAST, result)

            }

            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    binding.tvPositive.let {

                        // An empty field is the only rejected value: a single space still enables
                        // the button, while clearing the field dims it to half opacity.
                        it.isEnabled = binding.etName.text.isNotEmpty()
                        it.alpha = if (it.isEnabled) 1.0f else 0.5f

                    }
                }
            })

            etName.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                // Hide the soft keyboard once the name field loses focus
                if (!hasFocus) {
                    val inputMethodManager =
                        requireContext().getSystemService(InputMethodManager::class.java)
                    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }

            // The watcher is already attached, so this setText also sets the button's initial
            // state; an entry with an empty name opens with the button disabled.
            etName.setText(data.name)
            tvMac.text = data.mac
        }


        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetRoundDialog)
        // A recreated instance has empty values and no data, so it is closed rather than shown.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet =
            dialog!!.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup

        val params = bottomSheet.layoutParams
        // Full height plus skipCollapsed means a downward drag hides the sheet instead of stopping
        // at the peek height.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
    }

    /**
     * Uses binding, so it can be called only after onCreateView.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        binding.clLoading.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // Posts the entry's mac with the given name, as the positive button does.
    fun saveSmartCast(name: String) = setFragmentResult(BundleKeys.KEY_USE_SMART_CAST, bundleOf("mac" to data.mac, "name" to name))

    interface OnConfirmListener {

        fun onConfirm()

    }

}
