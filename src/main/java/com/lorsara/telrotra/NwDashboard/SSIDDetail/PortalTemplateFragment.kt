/*
 * Lets the user pick and edit a splash page template and shows the result live in a WebView.
 * onCreateView binds the views and reads the arguments. It then takes the template list from a
 * JSON argument or asks the editor to load it, and it always asks for the image list. Results
 * return through the EditorListener and TemplateImageDialogListener callbacks. initSplashTemplates
 * picks the starting template, fills the title and button fields from its HTML off the main
 * thread, then shows it. Later edits go through refreshPreview, which rebuilds the shared html
 * string through the editor and reloads it, but only once templateLoaded is set.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail

import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter as SplashPageEditor
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.SplashPageTemplate

import app.ssid.SplashPageCallbacks
import app.ssid.PortalTemplateInfoClickListener
import app.ssid.PortalTemplateSelectListener
import app.ssid.PortalTemplateTextWatcher2
import app.ssid.PortalTemplateClickListener2
import app.ssid.CompoundButtonListener
import app.ssid.ConsumeTouchListener2

import app.binding.PortalTemplateBinding2

import app.dashboard.ClickDispatcher

import app.switches.ui.ClickDispatcher as DialogClickDispatcher

import app.dialogs.RegularDialog

import app.ssid2.CheckedChangeDispatcher

import app.client.SettingToggleListener
import app.client.SwitchToggleListener

import my.util.EzmUtils
import my.view.CustomEditText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup

import java.io.File

/**
 * Acts as the listener for both the editor and the image dialog, so all network results and image
 * dialog events land here. The field html is the working page: each preview, logo change and
 * template switch reads it and writes it back.
 */
class PortalTemplateFragment(@JvmField val callback: SplashPageCallbacks) : Fragment(), TemplateImageDialog.TemplateImageDialogListener, SplashPageEditor.EditorListener {
    // The fragment manager recreates a shown page (rotation, process restore) through this; its
    // sheet (AddWiFiDialog) is recreated with it and closes itself, so this callback is never used.
    constructor() : this(object : SplashPageCallbacks {
        override fun currentTemplate(): SplashPageTemplate? = null
        override fun hideLoading() {}
        override fun showLoading() {}
        override fun applyTemplate(splashPageTemplate: SplashPageTemplate?) {}
        override fun restoreState(bundle: Bundle?) {}
    })

    /**
     * Assigned once in onCreateView; any callback that touches it before then fails as an
     * uninitialized lateinit.
     */
    lateinit var binding: PortalTemplateBinding2
    /**
     * Filled either from the JSON argument or from the auth-type entry of a loaded map; only a
     * non-empty loaded list replaces it.
     */
    private val templates: ArrayList<SplashPageTemplate> = ArrayList()
    /**
     * Styles are appended in template order; only whether it is empty matters to
     * initSplashTemplates and selectTemplate.
     */
    private val templateStyles: ArrayList<String> = ArrayList()
    /**
     * Lazy because it needs requireContext(), so its first use must come after the fragment is
     * attached; the first use is in onCreateView.
     */
    val networkHelper: SplashPageEditor by lazy {
        val networkInfo = EzmUtils.getNetworkIDInfo()
        SplashPageEditor(requireContext(), this, networkInfo.orgId, networkInfo.hvId, networkInfo.id)
    }
    /**
     * Replaced by a new confirmation dialog each time onImageDeleted runs.
     */
    lateinit var regularDialog: RegularDialog
    /**
     * Stays false until the first template has been shown, so refreshPreview ignores edits and
     * radio changes made while loading.
     */
    private var templateLoaded = false
    // Remaining retries for failed template, upload and delete requests
    private var pendingLoads = 0
    /**
     * Id from the arguments; the template with this id is preferred when the starting template is
     * chosen.
     */
    @JvmField var templateId: String? = null
    /**
     * Holds only the part of the logo's src after its first comma.
     */
    @JvmField var logoData = ""
    @JvmField var authType: String? = null
    /**
     * Lazy so that the dialog gets its context only when first needed; onImagesLoaded and
     * onUploadFailed report to it.
     */
    val presenter: TemplateImageDialog by lazy {
        TemplateImageDialog(requireContext(), this)
    }
    @JvmField var html: String? = null

    companion object {
        /**
         * Index of the fallback template when neither the id nor the style matches.
         */
        const val defaultIndex = 0
        const val DEFAULT_VALUE = 0
        /**
         * Argument key for a JSON array of templates; when present, no template request is made.
         */
        private const val KEY_PARAM_SSID_DATA = "KEY_PARAM_SSID_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment manager adds the returned root itself.
        val layoutView: View = inflater.inflate(R.layout.fragment_portal_template, container, false)
        // Every view of the layout is required; the id being looked up is reported when one is missing
        var missingId = R.id.app_bar_layout
        val boundViews = run lookup@{
            if (ViewBindings.findChildViewById(layoutView, R.id.app_bar_layout) as AppBarLayout? == null) return@lookup null
            missingId = R.id.button_text
            if (ViewBindings.findChildViewById(layoutView, R.id.button_text) as TextView? == null) return@lookup null
            missingId = R.id.cb_terms
            val cbTerms = ViewBindings.findChildViewById(layoutView, R.id.cb_terms) as SwitchCompat? ?: return@lookup null
            missingId = R.id.cl_classic
            val clClassic = ViewBindings.findChildViewById(layoutView, R.id.cl_classic) as ConstraintLayout? ?: return@lookup null
            missingId = R.id.cl_hide
            if (ViewBindings.findChildViewById(layoutView, R.id.cl_hide) as ConstraintLayout? == null) return@lookup null
            missingId = R.id.cl_loading
            val clLoading = ViewBindings.findChildViewById(layoutView, R.id.cl_loading) as ConstraintLayout? ?: return@lookup null
            missingId = R.id.cl_message_input
            if (ViewBindings.findChildViewById(layoutView, R.id.cl_message_input) as ConstraintLayout? == null) return@lookup null
            missingId = R.id.cl_nature
            val clNature = ViewBindings.findChildViewById(layoutView, R.id.cl_nature) as ConstraintLayout? ?: return@lookup null
            missingId = R.id.cl_template
            if (ViewBindings.findChildViewById(layoutView, R.id.cl_template) as ConstraintLayout? == null) return@lookup null
            missingId = R.id.classic
            if (ViewBindings.findChildViewById(layoutView, R.id.classic) as TextView? == null) return@lookup null
            missingId = R.id.et_button
            val etButton = ViewBindings.findChildViewById(layoutView, R.id.et_button) as CustomEditText? ?: return@lookup null
            missingId = R.id.et_message
            val etMessage = ViewBindings.findChildViewById(layoutView, R.id.et_message) as CustomEditText? ?: return@lookup null
            missingId = R.id.et_title
            val etTitle = ViewBindings.findChildViewById(layoutView, R.id.et_title) as CustomEditText? ?: return@lookup null
            missingId = R.id.hide
            if (ViewBindings.findChildViewById(layoutView, R.id.hide) as TextView? == null) return@lookup null
            missingId = R.id.iv_classic
            if (ViewBindings.findChildViewById(layoutView, R.id.iv_classic) as ImageView? == null) return@lookup null
            missingId = R.id.iv_logo
            val ivLogo = ViewBindings.findChildViewById(layoutView, R.id.iv_logo) as ImageView? ?: return@lookup null
            missingId = R.id.iv_nature
            if (ViewBindings.findChildViewById(layoutView, R.id.iv_nature) as ImageView? == null) return@lookup null
            missingId = R.id.ll_button
            val llButton = ViewBindings.findChildViewById(layoutView, R.id.ll_button) as LinearLayout? ?: return@lookup null
            missingId = R.id.ll_image
            val llImage = ViewBindings.findChildViewById(layoutView, R.id.ll_image) as LinearLayout? ?: return@lookup null
            missingId = R.id.ll_logo
            if (ViewBindings.findChildViewById(layoutView, R.id.ll_logo) as ConstraintLayout? == null) return@lookup null
            missingId = R.id.ll_template_edit
            if (ViewBindings.findChildViewById(layoutView, R.id.ll_template_edit) as CardView? == null) return@lookup null
            missingId = R.id.message
            if (ViewBindings.findChildViewById(layoutView, R.id.message) as TextView? == null) return@lookup null
            missingId = R.id.rb_classic
            val rbClassic = ViewBindings.findChildViewById(layoutView, R.id.rb_classic) as RadioButton? ?: return@lookup null
            missingId = R.id.rb_nature
            val rbNature = ViewBindings.findChildViewById(layoutView, R.id.rb_nature) as RadioButton? ?: return@lookup null
            missingId = R.id.rg_template
            if (ViewBindings.findChildViewById(layoutView, R.id.rg_template) as LinearLayout? == null) return@lookup null
            missingId = R.id.sv
            val scrollView = ViewBindings.findChildViewById(layoutView, R.id.sv) as NestedScrollView? ?: return@lookup null
            missingId = R.id.sw_logo
            val swLogo = ViewBindings.findChildViewById(layoutView, R.id.sw_logo) as SwitchCompat? ?: return@lookup null
            missingId = R.id.template
            if (ViewBindings.findChildViewById(layoutView, R.id.template) as TextView? == null) return@lookup null
            missingId = R.id.title
            if (ViewBindings.findChildViewById(layoutView, R.id.title) as TextView? == null) return@lookup null
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(layoutView, R.id.toolbar) as MaterialToolbar? ?: return@lookup null
            missingId = R.id.tv_change_image
            val tvChangeImage = ViewBindings.findChildViewById(layoutView, R.id.tv_change_image) as TextView? ?: return@lookup null
            missingId = R.id.tv_logo
            if (ViewBindings.findChildViewById(layoutView, R.id.tv_logo) as TextView? == null) return@lookup null
            missingId = R.id.tv_nature
            if (ViewBindings.findChildViewById(layoutView, R.id.tv_nature) as TextView? == null) return@lookup null
            missingId = R.id.tv_save
            val tvSave = ViewBindings.findChildViewById(layoutView, R.id.tv_save) as TextView? ?: return@lookup null
            missingId = R.id.wv
            val wv = ViewBindings.findChildViewById(layoutView, R.id.wv) as WebView? ?: return@lookup null
            // The layout root must be a FrameLayout, or this cast throws.
            PortalTemplateBinding2(
                layoutView as FrameLayout, cbTerms, clClassic, clLoading, clNature, etButton, etMessage, etTitle,
                ivLogo, llButton, llImage, rbClassic, rbNature, scrollView, swLogo, toolbar, tvChangeImage,
                tvSave, wv
            )
        }
        if (boundViews == null) {
            // Turns the last id tried into its resource name, so the exception names the first
            // view that was not found.
            val resourceName = layoutView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = boundViews

        binding.tvSave.setOnClickListener(PortalTemplateClickListener2(this, 0))
        binding.toolbar.setNavigationOnClickListener(PortalTemplateInfoClickListener(this, 0))
        binding.clClassic.setOnClickListener(PortalTemplateSelectListener(this, 0))
        binding.clNature.setOnClickListener(ClickDispatcher(4, this))
        binding.rbClassic.setOnCheckedChangeListener(CompoundButtonListener(2, this))
        binding.rbNature.setOnCheckedChangeListener(SettingToggleListener(2, this))
        binding.tvChangeImage.setOnClickListener(PortalTemplateInfoClickListener(this, 1))
        binding.swLogo.setOnCheckedChangeListener(SwitchToggleListener(3, this))

        // One watcher instance serves all three text fields.
        val textWatcher = PortalTemplateTextWatcher2(this)
        binding.etTitle.addTextChangedListener(textWatcher)
        binding.etMessage.addTextChangedListener(textWatcher)
        binding.etButton.addTextChangedListener(textWatcher)
        binding.cbTerms.setOnCheckedChangeListener(CheckedChangeDispatcher(6, this))
        binding.wv.setOnTouchListener(ConsumeTouchListener2(1))
        var savedTemplates: ArrayList<SplashPageTemplate>? = null

        arguments?.let {
            it.getBoolean("is_enable", false)
            templateId = it.getString("KEY_PARAM_TEMPLATE_ID")
            authType = it.getString("KEY_PARAM_AUTH_TYPE")

            // When this JSON is present, it is read as a list of templates and used as is.
            val ssidData = it.getString(KEY_PARAM_SSID_DATA, null)
            if (ssidData != null) {
                val type = object : TypeToken<ArrayList<SplashPageTemplate>>() {}.type
                savedTemplates = Gson().fromJson(ssidData, type)
            }
        }

        // Social login pages have no button text, so its input row is hidden; refreshPreview also
        // leaves the button out in that case.
        binding.llButton.visibility = if (authType == "social_login") View.GONE else View.VISIBLE
        setLoading(true)
        // The retry budget is set only here, and template, upload and delete failures all draw on
        // it. For example, two failed uploads leave no retries for an empty template list.
        pendingLoads = 2

        if (savedTemplates == null) {
            networkHelper.loadTemplates()
        } else {
            templates.addAll(savedTemplates!!)
            initSplashTemplates()
        }

        // The image list is requested in both cases, alongside the templates.
        networkHelper.loadImages()

        return binding.root
    }

    override fun onTemplatesLoaded(templatesMap: HashMap<String, List<SplashPageTemplate>>) {
        // Copying into a map with nullable keys lets authType be used as the key directly; a null
        // or unknown authType finds nothing.
        val map: HashMap<String?, List<SplashPageTemplate>> = HashMap()
        map.clear()
        map.putAll(HashMap(templatesMap))

        val t = map[authType]
        // A missing or empty list for this auth type keeps the current templates, which may be
        // empty and so trigger a retry.
        if (!t.isNullOrEmpty()) {
            templates.clear()
            templates.addAll(t)
        }
        initSplashTemplates()
    }

    private fun initSplashTemplates() {
        templates.forEach {
            templateStyles.add(it.style)
        }

        if (templateStyles.size > 0) {
            // The radio's current state gives the preferred style when no template matches
            // templateId.
            val template = if (binding.rbClassic.isChecked) {
                EzmUtils.PortalTemplate.Classic
            } else {
                EzmUtils.PortalTemplate.Natural
            }
            // The HTML is parsed on a background dispatcher; every view update is switched back to
            // the main thread.
            CoroutineScope(Dispatchers.Default).launch {
                // Chosen in this order: the template whose id equals templateId, then the first
                // whose style equals the enum name, then the one at defaultIndex.
                var selectedTemplate = templates.find { it?.id == templateId }
                if (selectedTemplate == null) {
                    selectedTemplate = templates.find { it?.style == template.name }
                    if (selectedTemplate == null) {
                        selectedTemplate = templates[defaultIndex]
                    }
                }

                html = selectedTemplate.template
                try {
                    val doc = Jsoup.parse(html!!).body()
                    val logo = doc.getElementById("logo")
                    logo?.let {
                        val attributes = it.attributes()
                        if (attributes.hasKey("src")) {
                            val src = attributes.get("src")
                            // For a src such as "data:image/png;base64,AAA" this keeps "AAA"; with
                            // no comma, indexOf gives -1 and the whole src is kept.
                            logoData = src.substring(src.indexOf(",") + 1)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Parsed again in a separate try, so a failure while reading the logo does not
                // stop the title and button fields from being filled.
                try {
                    val doc = Jsoup.parse(html!!).body()
                    val title = doc.getElementById("title")
                    title?.let {
                        withContext(Dispatchers.Main) { binding.etTitle.setText(it.text()) }
                    }
                    val btn = doc.getElementById("button")
                    btn?.let {
                        withContext(Dispatchers.Main) { binding.etButton.setText(it.text()) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                withContext(Dispatchers.Main) {
                    val type = EzmUtils.getEnumItemByName(EzmUtils.PortalTemplate::class.java, selectedTemplate.style)
                    // templateLoaded is still false here, so selectTemplate only sets the radios
                    // and html, and its refreshPreview returns at once.
                    selectTemplate(type)
                    // Restores the chosen template, since selectTemplate may have swapped in a
                    // different template of the same style.
                    html = selectedTemplate.template
                    loadWebView(selectedTemplate.template)
                    binding.scrollView.postInvalidateOnAnimation()
                    // From here on, edits trigger preview rebuilds.
                    templateLoaded = true
                    setLoading(false)
                }
            }
        } else {
            // An empty template list triggers another load while retries remain. The upload and
            // delete retries below also decrement pendingLoads.
            if (pendingLoads > 0) {
                pendingLoads--
                networkHelper.loadTemplates()
            } else {
                setLoading(false)
            }

        }
    }

    /**
     * A null page is logged and the WebView keeps whatever it showed before.
     */
    fun loadWebView(html: String?) {
        if (html == null) {
            Log.e("PortalTempFm", "loadWebView html is null")
            return
        }
        // Base64 data avoids loadData treating characters such as '#' and '%' in the HTML as URL
        // syntax.
        val data = Base64.encodeToString(html?.toByteArray(), Base64.DEFAULT)

        binding.wv.loadData(data, "text/html; charset=utf-8", "base64")
    }

    private fun setLoading(boolean: Boolean) {
        binding.clLoading.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    fun selectTemplate(template: EzmUtils.PortalTemplate) {
        // Does nothing until templates have been read, so radio changes before then neither move
        // the radios nor touch html.
        if (templateStyles.isEmpty()) return
        binding.rbClassic.isChecked = template == EzmUtils.PortalTemplate.Classic
        binding.rbNature.isChecked = template == EzmUtils.PortalTemplate.Natural
        // The html becomes the first template of that style, or stays as it is when no template
        // has it.
        html = templates.find { it.style == template.name }?.template ?: html
        refreshPreview()
    }

    /**
     * Rebuilds html from itself, so each edit is applied on top of the current working page, not
     * the original template.
     */
    fun refreshPreview() {

        if (!templateLoaded) return
        // Save stays disabled while the page is rebuilt and is enabled again once the new page has
        // been handed to the WebView.
        binding.tvSave.isEnabled = false

        val title = binding.etTitle.editableText.toString()
        val message = binding.etMessage.editableText.toString()
        var button: String? = null
        // The button text is null when the row is hidden or the page is for social login, so
        // buildHtml receives no button.
        if (binding.llButton.visibility != View.GONE && authType != "social_login") {
            button = binding.etButton.editableText.toString()
        }
        val terms = binding.cbTerms.isChecked

        html = networkHelper.buildHtml(html, title, message, button, terms)

        loadWebView(html)
        binding.scrollView.postInvalidateOnAnimation()
        binding.tvSave.isEnabled = true
    }

    /**
     * Below Android Q, a missing storage permission is requested with code 100 and the picker does
     * not open; the user must trigger this again after granting.
     */
    override fun onDialogClosed() {
        var hasPermission = true
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    100
                )
                hasPermission = false
            }
        }
        if (hasPermission) {
            // Opens the image picker for JPEG or PNG files; the result comes back with request
            // code 1000.
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/jpeg", "image/png")
            )
            startActivityForResult(intent, 1000)
        }
    }

    override fun onImagesLoaded(images: ArrayList<*>) {
        //do not update when the fragment has detached
        if (!isDetached && activity != null)
            presenter.setImages(images)
    }

    /**
     * A failed upload with retry set reloads the image list; otherwise the upload is repeated
     * while retries remain, and once they run out the dialog's loading state is turned off.
     */
    override fun onUploadFailed(file: File, retry: Boolean) {
        if (retry) {
            networkHelper.loadImages()
        } else {
            if (pendingLoads > 0) {
                pendingLoads--
                networkHelper.uploadLogo(file)
            } else {
                presenter.setLoading(false)
            }
        }
    }

    /**
     * Shows the uploaded bitmap, then writes the logo into html at a size that fits 150x50.
     */
    override fun onImageUploaded(bitmap: Bitmap, url: String) {
        binding.ivLogo.setImageDrawable(null)
        binding.ivLogo.setImageBitmap(bitmap)

        // Scale the logo down to fit within 150x50, keeping its aspect ratio
        val size = intArrayOf(bitmap.width, bitmap.height)
        // For 300x200, the ratios are 2 and 4, so the height is capped: width round(300/4)=75,
        // height 50. For 600x50 the result is 150x13. Equal ratios take the height branch, so
        // 300x100 gives 150x50. Images already within the bounds keep their size.
        if (size[0] > 150 || size[1] > 50) {
            val xRatio = size[0] / 150f
            val yRatio = size[1] / 50f
            if (xRatio > yRatio) {
                size[0] = 150
                size[1] = Math.round(size[1] / xRatio)
            } else {
                size[0] = Math.round(size[0] / yRatio)
                size[1] = 50
            }
        }
        html = networkHelper.replaceLogo(html, size, url)
        loadWebView(html)
    }

    /**
     * The dialog cannot be dismissed by back or by tapping outside, so one of its two buttons must
     * handle the outcome; the confirm handler receives the image name.
     */
    override fun onImageDeleted(img: String) {
        val title = getString(R.string.Delete)
        val message = getString(R.string.DeleteImageAlertMessage)
        val confirm = getString(R.string.YES)
        val cancel = getString(R.string.Cancel)
        regularDialog = RegularDialog(
            requireContext(), title, message, confirm, DialogClickDispatcher(2, this, img), cancel,
            PortalTemplateSelectListener(this, 1)
        )
        regularDialog.setCancelable(false)
        regularDialog.show()
    }

    /**
     * A final failure asks the user to confirm the delete again while retries remain; a failure
     * with retry set is ignored.
     */
    override fun onDeleteFailed(name: String, retry: Boolean) {
        if (!retry && pendingLoads > 0) {
            pendingLoads--
            onImageDeleted(name)
        }
    }

    override fun onPostFailed(name: String, retry: Boolean) {
        //Do nothing
    }

    /**
     * The logo switch is turned off only when no logo is shown, so cancelling with an existing
     * logo leaves the switch on.
     */
    override fun onCancelled() {
        if (binding.ivLogo.drawable == null) {
            binding.swLogo.isChecked = false
        }
    }

    override fun onPatchFailed(name: String, retry: Boolean) {
        //Do nothing
    }
}
