/*
 * Edits a splash page HTML template and previews it live in a WebView. Templates arrive either as
 * JSON in the launching intent or through the presenter's onTemplatesLoaded callback, and both
 * paths end in initSplashTemplates. That method picks the current template, reads its logo source
 * and texts with Jsoup, and then sets templateLoaded. After that, every text edit or style change
 * rebuilds the html field through the presenter's buildHtml and reloads the WebView. Logos go
 * through the system picker and a crop activity, and onImageUploaded rewrites the logo in html.
 * The html field is the one working copy that all these paths read and replace, and retryCount is
 * a retry budget they share.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail

import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter as SplashPageEditor
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebView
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
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.SplashPageTemplate
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import actions.DialogActionListener
import base.BaseActivity
import app.client.SettingToggleListener
import app.dashboard.DialogCloseListener
import app.dashboard.ClickDispatcher
import app.binding.PortalTemplateBinding
import app.dialogs.RegularDialog
import popup.KeyboardHideTask
import app.ssid.CompoundButtonListener
import app.ssid.ConsumeTouchListener
import app.ssid.PortalTemplateClickHandler
import app.ssid.PortalTemplateClickListener
import app.ssid2.CheckedChangeDispatcher
import app.telrotra.ui.CheckedChangeListener
import my.util.EzmUtils
import my.util.EzmUtils.PortalTemplate
import my.view.CustomEditText
import org.jsoup.Jsoup
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SSIDDetailPortalTemplateActivity : BaseActivity(), TemplateImageDialog.TemplateImageDialogListener,
    SplashPageEditor.EditorListener {

    /**
     * Assigned in onCreate once every required view has been found; any access before that throws
     * because the property is lateinit.
     */
    lateinit var binding: PortalTemplateBinding
    lateinit var regularDialog: RegularDialog
    /**
     * Templates for the current auth type. Filled from the intent JSON, or replaced by
     * onTemplatesLoaded only when the presenter returns a non-empty list for authType.
     */
    val templates = ArrayList<SplashPageTemplate>()
    /**
     * Styles appended by initSplashTemplates, one per template; selectTemplate does nothing while
     * this list is empty.
     */
    val templateStyles = ArrayList<String?>()
    /**
     * Working HTML of the preview. buildHtml and replaceLogo both take the previous value as
     * input, so edits build on the last result rather than on the raw template.
     */
    @JvmField var html: String? = null
    @JvmField var authType: String? = null
    /**
     * Template id from the intent; when choosing a template, a template with this id is preferred
     * over a style match.
     */
    @JvmField var templateId: String? = null
    /**
     * File URI of cacheDir/images/crop.png, where the crop activity writes its output.
     */
    var cropImageUri: Uri? = null
    /**
     * Logo img src after its first comma, set in initSplashTemplates; for example "x,yz" gives
     * "yz". A src without a comma is kept whole, since indexOf returns -1 and the substring starts
     * at 0. It stays "" when the template has no logo element with a src attribute.
     */
    @JvmField var logoData: String? = ""
    /**
     * One budget for all retries: onCreate sets it to 2, and empty template loads, failed deletes
     * and failed uploads each decrement this same counter.
     */
    var retryCount = 0
    /**
     * Gate for updatePreview, so the text watchers do not rebuild html before a template has been
     * shown.
     */
    var templateLoaded = false

    /**
     * Built on first use from EzmUtils.getNetworkIDInfo(); this activity is both its context and
     * its EditorListener, so the presenter's callbacks come back to the overrides below.
     */
    val portalPresenter: SplashPageEditor by lazy {
        val networkIDInfo = EzmUtils.getNetworkIDInfo()
        SplashPageEditor(this, this, networkIDInfo.orgId, networkIDInfo.hvId, networkIDInfo.id)
    }

    /**
     * Built lazily with this activity as listener; it receives the image list and loading state
     * from the callbacks below.
     */
    val imagePresenter: TemplateImageDialog by lazy { TemplateImageDialog(this, this) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Inflated with no parent; the same root view is later passed to setContentView.
        val view = layoutInflater.inflate(R.layout.activity_ssiddetail_portal_template, null, false)
        // Every view of the layout must exist; the first missing one is reported by its resource name
        var missingId = R.id.app_bar_layout
        // Returns null from the labelled block at the first lookup that fails, leaving missingId
        // on that id. The root must be a ConstraintLayout, or the cast in the constructor call
        // throws.
        val found: PortalTemplateBinding? = run inflate@{
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@inflate null
            missingId = R.id.button_text
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@inflate null
            missingId = R.id.cb_terms
            val cbTerms = ViewBindings.findChildViewById<SwitchCompat>(view, missingId) ?: return@inflate null
            missingId = R.id.cl_classic
            val clClassic = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@inflate null
            missingId = R.id.cl_hide
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@inflate null
            missingId = R.id.cl_loading
            val clLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@inflate null
            missingId = R.id.cl_message_input
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@inflate null
            missingId = R.id.cl_nature
            val clNature = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@inflate null
            missingId = R.id.cl_template
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@inflate null
            missingId = R.id.classic
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@inflate null
            missingId = R.id.et_button
            val etButton = ViewBindings.findChildViewById<CustomEditText>(view, missingId) ?: return@inflate null
            missingId = R.id.et_message
            val etMessage = ViewBindings.findChildViewById<CustomEditText>(view, missingId) ?: return@inflate null
            missingId = R.id.et_title
            val etTitle = ViewBindings.findChildViewById<CustomEditText>(view, missingId) ?: return@inflate null
            missingId = R.id.hide
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@inflate null
            missingId = R.id.iv_classic
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@inflate null
            missingId = R.id.iv_logo
            val ivLogo = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@inflate null
            missingId = R.id.iv_nature
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@inflate null
            missingId = R.id.ll_button
            val llButton = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@inflate null
            missingId = R.id.ll_image
            val llImage = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@inflate null
            missingId = R.id.ll_logo
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@inflate null
            missingId = R.id.ll_template_edit
            ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@inflate null
            missingId = R.id.message
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@inflate null
            missingId = R.id.rb_classic
            val rbClassic = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@inflate null
            missingId = R.id.rb_nature
            val rbNature = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@inflate null
            missingId = R.id.rg_template
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@inflate null
            missingId = R.id.sv
            val sv = ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@inflate null
            missingId = R.id.sw_logo
            val swLogo = ViewBindings.findChildViewById<SwitchCompat>(view, missingId) ?: return@inflate null
            missingId = R.id.template
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@inflate null
            missingId = R.id.title
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@inflate null
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId) ?: return@inflate null
            missingId = R.id.tv_change_image
            val tvChangeImage = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@inflate null
            missingId = R.id.tv_logo
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@inflate null
            missingId = R.id.tv_nature
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@inflate null
            missingId = R.id.tv_save
            val tvSave = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@inflate null
            missingId = R.id.wv
            val wv = ViewBindings.findChildViewById<WebView>(view, missingId) ?: return@inflate null
            PortalTemplateBinding(
                view as ConstraintLayout, appBarLayout, cbTerms, clClassic, clLoading, clNature,
                etButton, etMessage, etTitle, ivLogo, llButton, llImage, rbClassic, rbNature,
                sv, swLogo, toolbar, tvChangeImage, tvSave, wv
            )
        }
        // Fails fast, naming the missing view, rather than leaving binding uninitialized.
        if (found == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = found
        setContentView(view)

        //region UI settings...
        setupToolbar(binding.appBarLayout, true)
        binding.tvSave.setOnClickListener(DialogCloseListener(6, this))
        binding.toolbar.setNavigationOnClickListener(PortalTemplateClickHandler(this, 0))
        binding.clClassic.setOnClickListener(PortalTemplateClickListener(this, 0))
        binding.clNature.setOnClickListener(ClickDispatcher(7, this))
        binding.rbClassic.setOnCheckedChangeListener(SettingToggleListener(4, this))
        binding.rbNature.setOnCheckedChangeListener(CheckedChangeListener(7, this))
        binding.tvChangeImage.setOnClickListener(PortalTemplateClickHandler(this, 1))
        binding.swLogo.setOnCheckedChangeListener(CheckedChangeDispatcher(8, this))
        // One watcher is shared by the title, message and button fields, so any edit to any of
        // them calls updatePreview.
        val inputListener: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updatePreview()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        }
        binding.etTitle.addTextChangedListener(inputListener)
        binding.etMessage.addTextChangedListener(inputListener)
        binding.etButton.addTextChangedListener(inputListener)
        binding.cbTerms.setOnCheckedChangeListener(CompoundButtonListener(6, this))
        //endregion

        //region WebView setting...
        binding.wv.setOnTouchListener(ConsumeTouchListener())
        //endregion

        var templateList: ArrayList<SplashPageTemplate>? = null
        // Reads the template id, the auth type and an optional JSON list of templates. The
        // TypeToken keeps the generic element type, so Gson builds SplashPageTemplate objects.
        val extras = intent.extras
        if (extras != null) {
            extras.getBoolean("is_enable", false)
            templateId = extras.getString("KEY_PARAM_TEMPLATE_ID")
            authType = extras.getString("KEY_PARAM_AUTH_TYPE")
            val data = extras.getString("KEY_PARAM_SSID_DATA", null)
            if (data != null) {
                templateList = Gson().fromJson<ArrayList<SplashPageTemplate>>(
                    data,
                    object : TypeToken<ArrayList<SplashPageTemplate>>() {}.type
                )
            }
        }
        // The button field is hidden for social_login, and updatePreview also sends a null button
        // in that case.
        binding.llButton.setVisibility(if ("social_login" == authType) View.GONE else View.VISIBLE)
        // With 2, an empty template list triggers at most two more loadTemplates calls, so there
        // are three attempts in all.
        retryCount = 2
        // The overlay stays until initSplashTemplates shows a template or runs out of retries.
        setLoadingVisible(true)
        // Without intent data the templates come asynchronously through onTemplatesLoaded, which
        // then calls initSplashTemplates.
        if (templateList == null) {
            portalPresenter.loadTemplates()
        } else {
            templates.addAll(templateList)
            initSplashTemplates()
        }
        // Runs in both cases; the result comes back through onImagesLoaded.
        portalPresenter.loadImages()
    }

    /**
     * When there are templates, picks and shows one on a background coroutine. When there are
     * none, it asks the presenter again while retryCount allows, otherwise it only hides the
     * overlay. In that last case templateLoaded stays false, so text edits never change the
     * preview.
     */
    fun initSplashTemplates() {
        for (template in templates) {
            templateStyles.add(template.style)
        }
        if (templateStyles.size > 0) {
            // The style comes from the current radio state; unless rbClassic is checked, Natural
            // is used.
            val portalTemplate: PortalTemplate =
                if (binding.rbClassic.isChecked) PortalTemplate.Classic else PortalTemplate.Natural
            // Parse the chosen template in the background, then show it on the main thread
            CoroutineScope(Dispatchers.Default).launch {
                // Picks in order: the template whose id equals templateId, then the first whose
                // style equals the enum name, then the first template. For example, with
                // templateId null and Classic checked, it takes the first template with style
                // "Classic".
                val currentTemplate: SplashPageTemplate = templates.find {
                    it.id == templateId
                } ?: templates.find { it.style == portalTemplate.name }
                ?: templates[0]
                html = currentTemplate.template
                try {
                    // A null template makes html!! throw inside this try; the exception is only
                    // printed and the logo stays unchanged.
                    val doc = Jsoup.parse(html!!).body()
                    if (doc.getElementById("logo") != null) {
                        val attributes = doc.getElementById("logo")!!.attributes()
                        if (attributes.hasKey("src")) {
                            val src = attributes.get("src")
                            logoData = src.substring(src.indexOf(",") + 1)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // Parsed again so that a failure reading the logo does not stop the texts from
                    // being filled. Each setText runs on the UI thread and fires the shared text
                    // watcher.
                    val doc = Jsoup.parse(html!!).body()
                    if (doc.getElementById("title") != null) {
                        runOnUiThread { binding.etTitle.setText(doc.getElementById("title")!!.text()) }
                    }
                    if (doc.getElementById("button") != null) {
                        runOnUiThread { binding.etButton.setText(doc.getElementById("button")!!.text()) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                withContext(Dispatchers.Main) {
                    // selectTemplate checks the radios and may reassign html by style. Its
                    // updatePreview call returns early because templateLoaded is still false, and
                    // the WebView then shows currentTemplate.template.
                    val type = EzmUtils.getEnumItemByName(PortalTemplate::class.java, currentTemplate.style)
                    selectTemplate(type)
                    loadWebView(currentTemplate.template)
                    binding.sv.postInvalidateOnAnimation()
                    // Only from here on do edits rebuild html, starting with the next change.
                    templateLoaded = true
                    setLoadingVisible(false)
                }
            }
        } else {
            if (retryCount > 0) {
                retryCount--
                portalPresenter.loadTemplates()
            } else {
                setLoadingVisible(false)
            }
        }
    }

    /**
     * Reads the three fields and the terms switch; button is null when its row is gone or the auth
     * type is social_login. Save is disabled while buildHtml runs and enabled again after the
     * WebView reload is started.
     */
    fun updatePreview() {
        if (!templateLoaded) return
        binding.tvSave.setEnabled(false)
        val title = binding.etTitle.getEditableText().toString()
        val message = binding.etMessage.getEditableText().toString()
        val button: String? = if (binding.llButton.visibility != View.GONE && "social_login" != authType)
            binding.etButton.getEditableText().toString()
        else
            null
        val showTermsAndConditions = binding.cbTerms.isChecked
        html = portalPresenter.buildHtml(html, title, message, button, showTermsAndConditions)
        loadWebView(html)
        binding.sv.postInvalidateOnAnimation()
        binding.tvSave.setEnabled(true)
    }

    /**
     * Both radios are set explicitly so exactly one matches style. A template matching both
     * templateId and style wins, else the first with that style. For example, if the templateId
     * template is Natural and Classic is chosen, the first Classic template is used.
     */
    fun selectTemplate(style: PortalTemplate) {
        if (templateStyles.isEmpty()) {
            return
        }
        binding.rbClassic.setChecked(style === PortalTemplate.Classic)
        binding.rbNature.setChecked(style === PortalTemplate.Natural)
        // html stays as it is when no template has this style.
        val template = templates.find { it.id == templateId && it.style == style.name }
            ?: templates.find { it.style == style.name }
        html = template?.template ?: html
        updatePreview()
    }

    /**
     * Encodes the page as UTF-8 base64 so that characters such as '#' or '%' are not read as URL
     * syntax by loadData. Null html is logged and ignored.
     */
    fun loadWebView(html: String?) {
        if (html == null) {
            Log.e("PortalTempAct", "loadWebView html is null")
            return
        }
        val readyToLoadHtml = html?.toByteArray(StandardCharsets.UTF_8)
        val baseCode = Base64.encodeToString(readyToLoadHtml, Base64.DEFAULT)
        binding.wv.loadData(baseCode, "text/html; charset=utf-8", "base64")
    }

    /**
     * Below Android Q, READ_EXTERNAL_STORAGE must be granted first. If it is missing, the
     * permission is requested with code 100 and the picker is not opened in this call. Otherwise
     * the picker opens for JPEG or PNG only, and its result comes back with request code 1000.
     */
    override fun onDialogClosed() {
        var isPermissionGranted = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val permission = Manifest.permission.READ_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(permission), 100)
            } else {
                isPermissionGranted = true
            }
        } else {
            isPermissionGranted = true
        }
        if (isPermissionGranted) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setType("image/*")
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    "image/jpeg",
                    "image/png",
                )
            )
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * OK results go to the crop or picker handling. A non-OK crop result either posts a delayed
     * task or clears the logo. Every other non-OK result goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                MODE_CROP -> {
                    imagePresenter.setLoading(true)
                    // After a successful crop, the image dialog shows loading and the follow-up
                    // work runs on a new thread.
                    Thread(androidx.activity.PostedTaskRunnable(22, this)).start()
                }

                1000 -> {
                    // The picker result must carry a data URI; a null intent or null data throws
                    // here.
                    val selectedImage = intent?.data!!
                    var isCacheUpdateSuccess = true
                    try {
                        var folder = File(cacheDir, "images")
                        if (!folder.exists()) {
                            folder.mkdirs()
                        }
                        // The variable now points at crop.png. Any old file is deleted and an
                        // empty one created, so the crop always writes to a fresh file; an
                        // IOException skips the crop.
                        folder = File("$folder/crop.png")
                        folder.delete()
                        val fos = FileOutputStream(folder.absolutePath)
                        fos.flush()
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        isCacheUpdateSuccess = false
                    }
                    if (isCacheUpdateSuccess == true) {
                        val folder = File(cacheDir, "images")
                        cropImageUri = Uri.fromFile(File("$folder/crop.png"))
                        // Crop UI in white, no flipping, and WEBP output written to cropImageUri.
                        val options = CropImageOptions()
                        options.cropMenuCropButtonTitle = getString(R.string.Done)
                        options.activityMenuIconColor = ContextCompat.getColor(this, R.color.textWhite)
                        options.borderCornerColor = ContextCompat.getColor(this, R.color.textWhite)
                        options.borderLineColor = ContextCompat.getColor(this, R.color.textWhite)
                        options.guidelinesColor = ContextCompat.getColor(this, R.color.textWhite)
                        options.allowFlipping = false
                        options.outputUri = cropImageUri
                        options.outputCompressFormat = Bitmap.CompressFormat.WEBP
                        options.validate()
                        options.validate()
                        val intent = Intent()
                        intent.setClass(this, CropImageActivity::class.java)
                        // add parameters to intent...
                        val bundle = Bundle()
                        // The source URI and options travel in a bundle under the crop library's
                        // extra keys; the result returns with MODE_CROP.
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", selectedImage)
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                        // start activity
                        startActivityForResult(intent, MODE_CROP)
                    }
                }
            }
        } else if (requestCode == MODE_CROP && resultCode != 204) {
            // Only when no logo is displayed, a task is posted on the logo view to run 200 ms
            // later.
            if (binding.ivLogo.getDrawable() == null) {
                binding.ivLogo.postDelayed(KeyboardHideTask(14, this), 200)
            }
        } else if (requestCode == MODE_CROP) {
            // Cropping failed
            binding.ivLogo.setImageDrawable(null)
            // Reads the crop library's result extra and prints its error, if any; a missing intent
            // or extra is ignored.
            val result = intent?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
            result?.error?.printStackTrace()
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Toggles the full loading overlay; GONE also takes it out of layout.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        binding.clLoading.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * Templates are keyed by auth type, and the lookup uses authType, which may be null. A missing
     * or empty list keeps the current templates. initSplashTemplates is always called, so an empty
     * result uses up one retry.
     */
    override fun onTemplatesLoaded(templateMap: HashMap<String, List<SplashPageTemplate>>) {
        val hashMap: HashMap<String?, List<SplashPageTemplate>> = HashMap()
        hashMap.clear()
        hashMap.putAll(HashMap(templateMap))
        val list: List<SplashPageTemplate>? = hashMap.get(authType)
        if (list != null && !list.isEmpty()) {
            this.templates.clear()
            this.templates.addAll(list)
        }
        initSplashTemplates()
    }

    /**
     * Passes the list straight to the image dialog; null is forwarded unchanged.
     */
    override fun onImagesLoaded(splashPageNames: ArrayList<*>?) {
        imagePresenter.setImages(splashPageNames)
    }

    /**
     * Shows the bitmap, then gives replaceLogo a display size scaled by the larger of the two
     * ratios. For example, 300x60 has ratios 2 and 1.2, giving 150x30. A 100x100 image has ratios
     * 0.67 and 2, giving 50x50. Images already within bounds keep their size, so they are never
     * enlarged.
     */
    override fun onImageUploaded(bitmap: Bitmap, url: String) {
        binding.ivLogo.setImageDrawable(null)
        binding.ivLogo.setImageBitmap(bitmap)
        // Scale the logo size down to fit within 150x50, keeping its aspect ratio
        val uploadedImageSize = intArrayOf(bitmap.width, bitmap.height)
        if (uploadedImageSize[0] > 150 || uploadedImageSize[1] > 50) {
            val ratio = uploadedImageSize[0].toFloat() / 150f
            val ratioH = uploadedImageSize[1].toFloat() / 50f
            if (ratio > ratioH) {
                uploadedImageSize[0] = 150
                uploadedImageSize[1] = Math.round(uploadedImageSize[1] / ratio)
            } else {
                uploadedImageSize[0] = Math.round(uploadedImageSize[0] / ratioH)
                uploadedImageSize[1] = 50
            }
        }
        html = portalPresenter.replaceLogo(html, uploadedImageSize, url)
        loadWebView(html)
    }

    /**
     * Asks for confirmation before deleting. The dialog cannot be dismissed by back or outside
     * touch, and its OK action carries the filename.
     */
    override fun onImageDeleted(filename: String?) {
        val title = getString(R.string.Delete)
        val message = getString(R.string.DeleteImageAlertMessage)
        val btnOkText = getString(R.string.YES)
        val btnCancelText = getString(R.string.Cancel)
        regularDialog = RegularDialog(
            this, title,
            message,
            btnOkText,
            DialogActionListener(2, this, filename),
            btnCancelText,
            PortalTemplateClickHandler(this, 1),
        )
        regularDialog.setCancelable(false)
        regularDialog.show()
    }

    override fun onPostFailed(filename: String?, abandon: Boolean) {
    }

    override fun onPatchFailed(filename: String?, abandon: Boolean) {
    }

    /**
     * Shows the confirmation again while the shared budget lasts. Nothing happens when abandon is
     * true or the budget is spent.
     */
    override fun onDeleteFailed(filename: String?, abandon: Boolean) {
        if (!abandon && retryCount > 0) {
            retryCount--
            onImageDeleted(filename)
        }
    }

    /**
     * On abandon, only reloads the image list. Otherwise it retries the upload with the same file
     * while the shared budget lasts, and then stops the dialog's loading state.
     */
    override fun onUploadFailed(image: File?, abandon: Boolean) {
        if (abandon) {
            portalPresenter.loadImages()
        } else if (retryCount > 0) {
            retryCount--
            portalPresenter.uploadLogo(image)
        } else {
            imagePresenter.setLoading(false)
        }
    }

    /**
     * If no logo is displayed, the logo switch is turned back off, so it does not stay on without
     * an image.
     */
    override fun onCancelled() {
        if (binding.ivLogo.getDrawable() == null) {
            binding.swLogo.setChecked(false)
        }
    }

    companion object {

        /**
         * Request code of the crop activity, distinct from the picker's 1000.
         */
        private const val MODE_CROP = 203
        const val defaultIndex = 0
        const val DEFAULT_INDEX = 0
    }
}
