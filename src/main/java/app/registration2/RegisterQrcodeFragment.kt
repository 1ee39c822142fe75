/*
 * Runs a continuous barcode scan in a DecoratedBarcodeView, takes the first decoded text of each
 * camera session, crops and PNG-encodes the frame, parses the text into an OrgDeviceProfile and
 * passes the serial number to the parent fragment through RegisterScanCallback. onCreateView must
 * succeed first, because it assigns binding and viewfinder, which onResume and the scanner
 * callbacks use. onResume and onPause open and close the camera, guarded by cameraOpen, and each
 * resume clears scannedText so one new result is accepted. Torch callbacks keep torchOn and the
 * flash button image in step, and viewfinder bottom offsets move the status text.
 */
package app.registration2

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import util.ViewFinder
import app.binding.BarcodeScanBinding
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.OrgDeviceProfile
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.view.RegisterViewfinderView

class RegisterQrcodeFragment : Fragment(), DecoratedBarcodeView.TorchListener, RegisterViewfinderView.OnBottomOffsetListener {
    /**
     * Set and cleared only under the scanner lock, so resume and pause reach the scanner once per
     * open or close.
     */
    private var cameraOpen = false
    /**
     * Changed only by the torch callbacks, not by the button, so the button reads the state the
     * scanner last reported.
     */
    var torchOn = false
    /**
     * Assigned only on the successful path of onCreateView; reading it earlier throws.
     */
    lateinit var binding: BarcodeScanBinding
    /**
     * Looked up after binding is built; onResume dereferences it with !!, so the layout must
     * contain this view.
     */
    private var viewfinder: RegisterViewfinderView? = null

    /**
     * Null means a scan may be accepted; the first result sets it and later results are dropped
     * until resumeCamera clears it.
     */
    private var scannedText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val p = inflater.inflate(R.layout.fragment_register_qrcode, container, false)
        // 绑定布局中的视图，缺少任何一个时抛出异常
        var id = R.id.iv_ap
        // Each lookup stores its id before checking, so a break carries the first missing view's
        // id to the throw after the loop; if layout_where_expand is absent, the message names
        // layout_where_expand.
        bind@ do {
            if (ViewFinder.findChildViewById<ImageView>(R.id.iv_ap, p) == null) break@bind
            id = R.id.iv_gateway
            if (ViewFinder.findChildViewById<ImageView>(R.id.iv_gateway, p) == null) break@bind
            id = R.id.iv_switch
            val ivSwitch = ViewFinder.findChildViewById<ImageView>(R.id.iv_switch, p) ?: break@bind
            id = R.id.layout_where_collapse
            val layoutWhereCollapse = ViewFinder.findChildViewById<LinearLayout>(R.id.layout_where_collapse, p)
                    ?: break@bind
            id = R.id.layout_where_collapse_title
            val layoutWhereCollapseTitle = ViewFinder.findChildViewById<RelativeLayout>(R.id.layout_where_collapse_title, p)
                    ?: break@bind
            id = R.id.layout_where_expand
            val layoutWhereExpand = ViewFinder.findChildViewById<LinearLayout>(R.id.layout_where_expand, p)
                    ?: break@bind
            id = R.id.layout_where_expand_title
            val layoutWhereExpandTitle = ViewFinder.findChildViewById<RelativeLayout>(R.id.layout_where_expand_title, p)
                    ?: break@bind
            // The inflated root must be a RelativeLayout or this cast throws; it serves as both
            // root and mainLayout.
            val mainLayout = p as RelativeLayout
            id = R.id.switch_flashlight
            val switchFlashlight = ViewFinder.findChildViewById<ImageButton>(R.id.switch_flashlight, p)
                    ?: break@bind
            id = R.id.tv_description
            if (ViewFinder.findChildViewById<TextView>(R.id.tv_description, p) == null) break@bind
            id = R.id.tv_go_manual
            val tvGoManual = ViewFinder.findChildViewById<TextView>(R.id.tv_go_manual, p) ?: break@bind
            id = R.id.zxing_barcode_scanner
            val zxingBarcodeScanner = ViewFinder.findChildViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner, p)
                    ?: break@bind

            binding = BarcodeScanBinding(
                    mainLayout,
                    ivSwitch,
                    layoutWhereCollapse,
                    layoutWhereCollapseTitle,
                    layoutWhereExpand,
                    layoutWhereExpandTitle,
                    mainLayout,
                    switchFlashlight,
                    tvGoManual,
                    zxingBarcodeScanner
            )
            // The torch listener drives onTorchOn/onTorchOff; decodeContinuous keeps delivering
            // results, and scannedText filters repeats.
            zxingBarcodeScanner.setTorchListener(this)
            binding.zxingBarcodeScanner.decodeContinuous(snapshotCallback)
            viewfinder = binding.root.findViewById(R.id.zxing_viewfinder_view)

            // 跳转至手动输入页面
            binding.tvGoManual.setOnClickListener {
                (requireParentFragment() as RegisterScanCallback).goToNextPage()
            }
            // 打开/关闭闪光灯
            binding.switchFlashlight.setOnClickListener {
                // Only requests the change; torchOn and the button image update when the scanner
                // calls back.
                if (torchOn) {
                    binding.zxingBarcodeScanner.setTorchOff()
                } else {
                    binding.zxingBarcodeScanner.setTorchOn()
                }
            }
            // 收起说明
            binding.layoutWhereExpandTitle.setOnClickListener {
                binding.layoutWhereExpand.visibility = View.GONE
                binding.layoutWhereCollapse.visibility = View.VISIBLE
            }
            // 展开说明
            binding.layoutWhereCollapseTitle.setOnClickListener {
                binding.layoutWhereCollapse.visibility = View.GONE
                binding.layoutWhereExpand.visibility = View.VISIBLE
            }

            // Without a camera flash the button stays visible but disabled.
            if (!requireActivity().packageManager
                            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                binding.switchFlashlight.isEnabled = false
            }
            binding.zxingBarcodeScanner.post {
            }
            return binding.root
        } while (false)
        // Reached only through a break, with id naming the missing view.
        val resourceName = p.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onTorchOn() {
        torchOn = true
        binding.switchFlashlight.setBackgroundResource(R.drawable.btn_flash)
    }

    override fun onTorchOff() {
        torchOn = false
        binding.switchFlashlight.setBackgroundResource(R.drawable.btn_flashoff)
    }

    override fun onResume() {
        super.onResume()
        // An inset computed before the listener was set would not be delivered, so a positive
        // bottomInset is applied here directly.
        resumeCamera()
        viewfinder!!.run {
            bottomOffsetListener = this@RegisterQrcodeFragment
            if (bottomInset > 0) {
                onBottomOffset(bottomInset)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pauseCamera()
    }


    fun resumeCamera() {
        // The scanner view is the lock object shared with pauseCamera.
        synchronized(binding.zxingBarcodeScanner) {
            if (!cameraOpen) {
                cameraOpen = true
                Log.d("QrcodeScanFm", "open camera")
                scannedText = null
                binding.zxingBarcodeScanner.barcodeView.resume()
            }
        }
    }

    fun pauseCamera() {
        // Unlocked fast exit; the flag is checked again inside the lock before pausing.
        if (!cameraOpen) return
        synchronized(binding.zxingBarcodeScanner) {
            if (cameraOpen) {
                cameraOpen = false
                Log.d("QrcodeScanFm", "close camera")
                binding.zxingBarcodeScanner.pause()
            }
        }
    }

    private val snapshotCallback = object : com.journeyapps.barcodescanner.BarcodeCallback {
        override fun barcodeResult(result: com.journeyapps.barcodescanner.BarcodeResult) {
            val text = result.text
            // Null text and any result after the first of this camera session are ignored.
            if (text == null || scannedText != null) return

            Log.d("QrcodeScanFm", "snapshot: $text")
            scannedText = text

            binding.zxingBarcodeScanner.setStatusText(text)
            // 提取图像（按主布局比例裁切中间区域）
            var bitmap = result.bitmap!!
            val w: Int
            val h: Int
            val view: View = binding.mainLayout
            val s2 = view.width.toFloat() / view.height
            val ww = bitmap.width
            val hh = bitmap.height
            val s1 = ww.toFloat() / hh

            if (s2 < s1) {
                w = (s2 * hh).toInt()
                h = hh
            } else {
                w = ww
                h = (ww / s2).toInt()
            }
            val left = ((ww - w) / 2)
            val top = ((hh - h) / 2)
            // Before layout the view height is 0, making s2 infinite or NaN, so h becomes 0; the
            // error is logged and the uncropped frame is kept.
            if (left < 0 || top < 0 || w <= 0 || h <= 0) {
                Log.e("QrcodeScanFm", "crop image failed.")
            } else {
                val tempBitmap = Bitmap.createBitmap(w, h, bitmap.config)
                val canvas = Canvas(tempBitmap)
                // Drawing at (-left, -top) puts the crop origin at the canvas corner, and pixels
                // outside w by h are clipped.
                canvas.drawBitmap(bitmap, (-left).toFloat(), (-top).toFloat(), null)
                bitmap = tempBitmap
            }

            // 转果 PNG 二进制数据
            try {
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value has no effect; the bytes are used only for
                // the size log. A failure returns without submitting, and scannedText stays set
                // until the next resume.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val bs = stream.toByteArray()
                Log.d("QrcodeScanFm", "snapshot ${bs.size} bytes")
            } catch (ex: Exception) {
                ex.printStackTrace()
                return
            }

            // Splits on ';' and drops trailing empty pieces, so "Type:AP;SN:123;" gives two
            // entries.
            val list = text.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            var profile:OrgDeviceProfile?=null
            val tmp = OrgDeviceProfile()
            var invalid = false
            for (str in list) {
                // Trailing empty parts are dropped, so "SN:" has one part and "a:b:c" has three;
                // outside the single-token case, both mark the text invalid.
                val temp = str.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                when {
                    // Text with no ';' and no ':' is taken whole as the serial number, such as
                    // "ABC123".
                    list.size == 1 && temp.size == 1 -> {
                        tmp.serial_number = temp[0]
                        break
                    }
                    temp.size == 2 -> {
                        var key = temp[0]
                        var value = temp[1]

                        // Trims trailing spaces, then trailing quotes, then leading spaces, then
                        // leading quotes, so ` "123" ` becomes 123.
                        while (value.endsWith(" "))
                            value = value.substring(0, value.length - 1)
                        while (value.endsWith("\""))
                            value = value.substring(0, value.length - 1)
                        while (value.startsWith(" "))
                            value = value.substring(1, value.length)
                        while (value.startsWith("\""))
                            value = value.substring(1, value.length)

                        // Strips at most one leading '\n' and then one '\r'. Keys are matched as
                        // case-insensitive substrings in the order Type, Model, SN, and keys that
                        // match none are ignored.
                        if (key.startsWith("\n"))
                            key = key.substring(1, key.length)
                        if (key.startsWith("\r"))
                            key = key.substring(1, key.length)
                        if (key.contains("Type", true))
                            tmp.type = value
                        else if (key.contains("Model", true))
                            tmp.model = value
                        else if (key.contains("SN", true))
                            tmp.serial_number = value
                    }
                    else -> {
                        invalid = true
                        break
                    }
                }
            }
            // A profile exists only when no entry was malformed and a serial number was found;
            // otherwise nothing is submitted.
            if (!invalid && tmp.serial_number != null)
            profile=tmp

            // Only serial_number is passed on, and the parent fragment must implement
            // RegisterScanCallback or the cast throws.
            if (profile != null) {
                (requireParentFragment() as RegisterScanCallback).submitRegistration(profile.serial_number)
            }
        }

        override fun possibleResultPoints(resultPoints: List<com.google.zxing.ResultPoint>) {}
    }

    /**
     * Runs in a new coroutine on the main dispatcher. bottomMargin is the offset minus 1.2 times
     * the status text height, floored at 0: offset 300 with height 50 gives 240, offset 40 gives
     * 0.
     */
    override fun onBottomOffset(offset: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            binding.root.findViewById<TextView>(R.id.zxing_status_view)?.run {
                (layoutParams as FrameLayout.LayoutParams).run {
                    bottomMargin = (offset - (measuredHeight * 1.2).toInt()).run {
                        if (this < 0) 0 else this
                    }
                    layoutParams = this
                }
                invalidate()
            }
        }
    }
}
