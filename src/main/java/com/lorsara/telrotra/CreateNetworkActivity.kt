/*
 * Runs the form where the user names a new network site and picks its country and timezone.
 * onCreate inflates the layout, checks that every required view exists and gathers them into a
 * CreateNetworkBinding, attaches listener objects that each receive this activity, loads the
 * country names and fills in the default country and timezone. The public methods are the entry
 * points that the listeners and pickers call back into. They need `binding`, so onCreate must have
 * run first.
 */
package com.lorsara.telrotra

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import app.syromex.CallbackDispatcher
import app.clicks.ClickHandler
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import app.network.ui.CreateNetworkAnotherListener
import app.network.ui.CreateNetworkBackListener
import app.network.ui.CreateNetworkCancelListener
import app.network.ui.CreateNetworkSubmitListener
import app.network.ui.CreateNetworkTextWatcher
import app.binding.AddAnotherStepBinding
import app.binding.CreateNetworkBinding
import my.util.EzmTimezone
import my.util.EzmUtils
import my.util.TimezoneUtil
import app.registration.RegisterData
import timezone.TimezonePickerListener
import util.ViewFinder

/**
 * Screen for creating a new network site.
 */
class CreateNetworkActivity : BaseActivity() {

    /**
     * Set only in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CreateNetworkBinding
    /**
     * Filled in onCreate from the "item_country" value of each country map, then passed to the
     * country picker as an array.
     */
    @JvmField val countryNames = ArrayList<String>()
    @JvmField val timezoneUtil = TimezoneUtil()

    /**
     * The intent extra is read on first access, not at construction. A missing extra yields an
     * empty string.
     */
    @JvmField val orgId: Lazy<String> = lazy { intent?.getStringExtra("PARAMS_ORG_ID") ?: "" }
    @JvmField val hvId: Lazy<String> = lazy { intent?.getStringExtra("PARAMS_HV_ID") ?: "" }
    /**
     * Parsing is lazy, so malformed JSON in the extra fails on first access rather than during
     * onCreate.
     */
    @JvmField val paramsData: Lazy<RegisterData?> = lazy { Gson().fromJson(intent?.getStringExtra("PARAMS_DATA"), RegisterData::class.java) }

    // ids of the network made here, handed back by "Add another"
    @JvmField var createdOrgId: String? = null
    @JvmField var createdHvId: String? = null
    @JvmField var createdNetworkId: String? = null

    /**
     * All three drafts are reset to empty strings at the end of onCreate.
     */
    var draftName = ""
    var draftCountry = ""
    var draftTimezone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it already holds true while the base class's onCreate
        // runs.
        edgeToEdgeEnabled = true
        super.onCreate(savedInstanceState)
        
        // Inflated with no parent. The root must be a ConstraintLayout, because it is cast to one
        // when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_create_network, null, false)
        // Look up every required view; missingId holds the first one that is not found
        var missingId = R.id.btn_create
        // Inside the labelled block, any absent view makes the block return null, and the elvis
        // operator then throws with the resource name of missingId. For example, if et_name is
        // missing, missingId was already set to R.id.et_name, so the message names that id.
        binding = run bind@{
            val btnCreate = ViewFinder.findChildViewById(R.id.btn_create, view) as Button? ?: return@bind null
            missingId = R.id.cancel
            val cancel = ViewFinder.findChildViewById(R.id.cancel, view) as TextView? ?: return@bind null
            missingId = R.id.cl_back
            val clBack = ViewFinder.findChildViewById(R.id.cl_back, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.cl_create
            val clCreate = ViewFinder.findChildViewById(R.id.cl_create, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.cl_loading
            val clLoading = ViewFinder.findChildViewById(R.id.cl_loading, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.cl_network_name
            // This lookup keeps no result. It only enforces that the view is present.
            ViewFinder.findChildViewById(R.id.cl_network_name, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.et_name
            val etName = ViewFinder.findChildViewById(R.id.et_name, view) as EditText? ?: return@bind null
            missingId = R.id.first_name
            ViewFinder.findChildViewById(R.id.first_name, view) as TextView? ?: return@bind null
            missingId = R.id.iv_back
            ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView? ?: return@bind null
            missingId = R.id.iv_country
            val ivCountry = ViewFinder.findChildViewById(R.id.iv_country, view) as ImageView? ?: return@bind null
            missingId = R.id.iv_country_note
            ViewFinder.findChildViewById(R.id.iv_country_note, view) as ImageView? ?: return@bind null
            missingId = R.id.iv_timezone
            val ivTimezone = ViewFinder.findChildViewById(R.id.iv_timezone, view) as ImageView? ?: return@bind null
            missingId = R.id.layout_ready
            val readyView = ViewFinder.findChildViewById<View>(R.id.layout_ready, view) ?: return@bind null
            // Wraps the included layout. Its btnDone, btnAddAnother and tvM2 views are used below.
            val layoutReady = AddAnotherStepBinding.bind(readyView)
            missingId = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.tv_country
            val tvCountry = ViewFinder.findChildViewById(R.id.tv_country, view) as TextView? ?: return@bind null
            missingId = R.id.tv_country_title
            ViewFinder.findChildViewById(R.id.tv_country_title, view) as TextView? ?: return@bind null
            missingId = R.id.tv_timezone
            val tvTimezone = ViewFinder.findChildViewById(R.id.tv_timezone, view) as TextView? ?: return@bind null
            missingId = R.id.tv_timezone_title
            ViewFinder.findChildViewById(R.id.tv_timezone_title, view) as TextView? ?: return@bind null
            missingId = R.id.tv_title
            ViewFinder.findChildViewById(R.id.tv_title, view) as TextView? ?: return@bind null
            CreateNetworkBinding(view as ConstraintLayout, btnCreate, cancel, clBack, clCreate, clLoading, etName,
                ivCountry, ivTimezone, layoutReady, toolbar, tvCountry, tvTimezone)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Runs after all lookups succeed, so a missing view throws before anything is shown.
        setContentView(view)
        setupToolbar(binding.toolbar, true)

        // 1. Initialize Listeners
        binding.btnCreate.setOnClickListener(CreateNetworkSubmitListener(this, 0))
        (binding.layoutReady.btnDone as Button).setOnClickListener(CreateNetworkSubmitListener(this, 1))
        // Each listener class is shared by two views, which are told apart only by the integer
        // passed alongside the activity.
        binding.tvCountry.setOnClickListener(CreateNetworkAnotherListener(this, 0))
        (binding.layoutReady.btnAddAnother as Button).setOnClickListener(CreateNetworkAnotherListener(this, 1))
        binding.ivCountry.setOnClickListener(CreateNetworkBackListener(this, 0))
        binding.clBack.setOnClickListener(CreateNetworkBackListener(this, 1))
        binding.tvTimezone.setOnClickListener(CreateNetworkCancelListener(this, 0))
        binding.cancel.setOnClickListener(CreateNetworkCancelListener(this, 1))
        
        binding.ivTimezone.setOnClickListener(ClickHandler(1, this)) 

        // Input Listener
        binding.etName.addTextChangedListener(CreateNetworkTextWatcher(this))

        // 2. Name hint
        binding.etName.hint = String.format(getString(R.string.Enter), getString(R.string.Network_Site_Name))
        // Called once here so the button starts disabled at half alpha while the name field is
        // empty.
        updateNextButtonState()
        
        // Country / Timezone setup
        countryNames.clear()
        // Each element is cast to HashMap<String, String>, so an element of another type would
        // throw ClassCastException. Maps with no "item_country" key are skipped.
        val countries = EzmTimezone.getCOUNTRY(baseContext)
        for (item in ArrayList(countries)) {
            val itemMap = item as HashMap<String, String>
            itemMap["item_country"]?.let { countryNames.add(it) }
        }

        // Default country and timezone
        val defaultZone = EzmUtils.getDefaultTimezone(this)
        // The timezone found for the default zone supplies the display text shown at start.
        val currentTimezone = timezoneUtil.findTimezone(defaultZone)
        
        binding.tvCountry.text = EzmUtils.getDefaultCountry(this)
        binding.tvTimezone.text = currentTimezone.getDisplay()

        // Highlight the PWR and solid-on parts of the what's-next message
        val tips = getString(R.string.WHATS_NEXT_MESSAGE2)
        val spannable = SpannableStringBuilder(tips)
        val pwr = getString(R.string.PWR)
        val solidOnBold = getString(R.string.Solid_on_Bold)
        
        // PWR is located at its first occurrence and the bold solid-on text at its last. Both
        // strings must appear in the message, because an index of -1 makes setSpan throw. For
        // example, with a message of "Press PWR", pwrIdx is 6 and the span covers characters 6 to
        // 9.
        val pwrIdx = spannable.toString().indexOf(pwr)
        val soIdx = spannable.toString().lastIndexOf(solidOnBold)
        
        // Style 0 is a normal weight. The size is resolved to pixels, and INCLUSIVE_INCLUSIVE
        // extends the style to text later inserted at either edge.
        spannable.setSpan(TextAppearanceSpan(getString(R.string.font_family_medium), 0, resources.getDimensionPixelSize(R.dimen.text_14sp), ContextCompat.getColorStateList(this, R.color.textColorGrey4), null), pwrIdx, pwrIdx + pwr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(TextAppearanceSpan(getString(R.string.font_family_medium), 0, resources.getDimensionPixelSize(R.dimen.text_14sp), ContextCompat.getColorStateList(this, R.color.textColorGrey4), null), soIdx, soIdx + solidOnBold.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.layoutReady.tvM2.text = spannable

        draftName = ""
        draftCountry = ""
        draftTimezone = ""

        // Analytics
        FirebaseAnalytics.getInstance(this).logEvent("Create_NewNetwork", null)
    }

    /**
     * GONE also removes the overlay from layout, unlike INVISIBLE.
     */
    fun setLoadingVisible(visible: Boolean) {
        binding.clLoading.setVisibility(if(visible) View.VISIBLE else View.GONE)
    }

    /**
     * Clears focus before hiding the keyboard. Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. Any
     * exception is swallowed, so the caller always continues.
     */
    fun hideKeyboard() {
        try {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (binding.etName.isFocused()) {
                binding.etName.clearFocus()
            }
            inputMethodManager.hideSoftInputFromWindow(binding.etName.getWindowToken(), 2)
        } catch (unused: Exception) {
        }
    }

    fun showCountryPicker() {
        hideKeyboard()
        // The keyboard is hidden first so the dialog is not covered. The picker opens preselected
        // on the country currently shown.
        val countryPicker = PickerDialog(this, CallbackDispatcher(7, this), resources.getString(R.string.Country), countryNames.toTypedArray<String>())
        countryPicker.showWithSelection(binding.tvCountry.text.toString())
    }

    fun showTimezonePicker() {
        hideKeyboard()
        val timezoneList = timezoneUtil.displayList
        // Titles come from the same displayList that is handed to the listener. The picker
        // preselects the timezone text already on screen.
        val tipo = PickerDialog(this, TimezonePickerListener(1, timezoneList, this), resources.getString(R.string.Time_Zone), timezoneList.map { it }.toTypedArray<String>())
        tipo.showWithSelection(binding.tvTimezone.text.toString())
    }

    // the pickers check the form again under this name
    fun validateForm() = updateNextButtonState()

    /**
     * Any character counts, including a single space. Disabling the button also dims it to alpha
     * 0.5, so enabled and disabled states look different.
     */
    fun updateNextButtonState() {
        val isEnabled = binding.etName.getText().length > 0
        binding.btnCreate.setAlpha(if (isEnabled) 1.0f else 0.5f)
        binding.btnCreate.setEnabled(isEnabled)
    }

    /**
     * Constants shared with code outside this class.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        const val CLASS_INIT = 0
    }
}
