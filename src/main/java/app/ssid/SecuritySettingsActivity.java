/*
 * Edits one SSID's security. onCreate reads the network ids, the shown security label and the SSID
 * from the intent, wires the rows' listeners and calls refreshSecurityView. refreshSecurityView
 * derives the passphrase row's visibility and the QR code from securityType and ssidDetails.
 * applySecurity turns a label picked in a dialog into a new SsidDetails whose only set field is
 * security, and hands it to SsidSaveTask with the loading cover shown. buildWifiConfigString
 * builds the QR text and showQrCode renders it.
 */
package app.ssid;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.callbacks.HtMode24MenuClickListener;
import app.dashboard.DialogCloseListener;
import app.switches.ui.ActionClickListener;
import base.BaseActivity;

/**
 * Security of one SSID (started by WirelessSettingsFragment.launchSecurityEditor with orgId, hvId,
 * networkId, KEY_PARAM_TYPE = the shown security label, KEY_PARAM_SSID = the SSID as JSON and
 * KEY_PARAM_SUPPORT6G). Shows the security type, the passphrase and the Wi-Fi QR code; the type
 * row opens SecurityDialog, the passphrase row PasswordDialog, and both save through SsidSaveTask.
 */
public class SecuritySettingsActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;

    public String orgId;
    public String hvId;
    public String networkId;
    public String securityType;
    public boolean support6G;
    /**
     * Parsed from the KEY_PARAM_SSID JSON. When both security and wpa are present, its passphrase
     * is the one shown, offered in PasswordDialog and put into the QR code.
     */
    public SsidDetails ssidDetails;

    public TextView securityText;
    public TextView passphraseText;
    public TextView passwordText;
    public ImageView visibilityIcon;
    public boolean passwordVisible;
    public View passphraseRow;
    public View regularRadio;
    public View radio6g;
    public ImageView qrCodeImage;
    public View loadingView;
    public EditText googlePasswordEdit;
    public ImageView googlePasswordIcon;
    public TextView valueText;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_security_setting);
        orgId = getIntent().getStringExtra("orgId");
        hvId = getIntent().getStringExtra("hvId");
        networkId = getIntent().getStringExtra("networkId");
        securityType = getIntent().getStringExtra("KEY_PARAM_TYPE");
        support6G = getIntent().getBooleanExtra("KEY_PARAM_SUPPORT6G", false);
        ssidDetails = new Gson().fromJson(getIntent().getStringExtra("KEY_PARAM_SSID"), SsidDetails.class);

        securityText = findViewById(R.id.tv_security_type);
        passphraseRow = findViewById(R.id.cl_security_password);
        passphraseText = findViewById(R.id.tv_passphrase);
        // Both names point at the same view, and the password transformation shows the passphrase
        // as dots.
        passwordText = passphraseText;
        passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        visibilityIcon = findViewById(R.id.iv_visible);
        regularRadio = findViewById(R.id.iv_regular_info);
        radio6g = findViewById(R.id.iv_6g_info);
        qrCodeImage = findViewById(R.id.iv_qrcode);
        loadingView = findViewById(R.id.cl_loading);

        findViewById(R.id.iv_back).setOnClickListener(new SsidInfoClickListener(this, 0));
        regularRadio.setOnClickListener(new SsidInfoClickListener(this, 1));
        radio6g.setOnClickListener(new PassphraseClickListener(this, 1));
        // The 6 GHz info item is hidden when KEY_PARAM_SUPPORT6G is false or absent from the
        // intent.
        radio6g.setVisibility(support6G ? View.VISIBLE : View.GONE);
        findViewById(R.id.cl_security_type).setOnClickListener(new PassphraseClickListener(this, 0));
        // The dialog opens with the current passphrase, or an empty one when the SSID has no
        // security or no WPA block.
        passphraseRow.setOnClickListener(v -> new PasswordDialog(this,
                ssidDetails.security != null && ssidDetails.security.wpa != null ? ssidDetails.security.wpa.passphrase : "",
                new HtMode24MenuClickListener(9, this)).dialog.show());
        visibilityIcon.setOnClickListener(new ActionClickListener(14, this));
        findViewById(R.id.tv_save_qrcode).setOnClickListener(new DialogCloseListener(9, this));
        refreshSecurityView();
    }

    /** Sends the type picked in SecurityDialog (and its password, "" for Open/OWE) as the SSID's security. */
    public static void applySecurity(SecuritySettingsActivity activity, String type, String password) {
        SsidDetails details = new SsidDetails();
        details.security = new SsidDetails.Security();
        // Maps the dialog label to the server's auth_type. Any label not listed, such as "Open",
        // falls to "disabled"; for example, "WPA3/WPA2-PSK mixed" becomes "WPA2/WPA3-Personal".
        switch (type) {
            case "OWE":
                details.security.auth_type = "OWE";
                break;
            case "WPA3/WPA2-PSK mixed":
                details.security.auth_type = "WPA2/WPA3-Personal";
                break;
            case "WPA2-PSK":
                details.security.auth_type = "WPA2-PSK";
                break;
            case "WPA3-PSK(SAE) - WPA3 only":
                details.security.auth_type = "WPA3-Personal";
                break;
            default:
                details.security.auth_type = "disabled";
                break;
        }
        // A null or empty password sends no wpa block at all.
        if (password != null && !password.isEmpty()) {
            details.security.wpa = new SsidDetails.Wpa();
            details.security.wpa.passphrase = password;
        }
        // The cover is shown before SsidSaveTask is created, and PassphraseUpdateListener is given
        // the same details object that is sent.
        activity.setLoading(true);
        new SsidSaveTask(activity, new Handler(), new PassphraseUpdateListener(activity, details), details);
    }

    /** The Wi-Fi QR code text, e.g. WIFI:T:WPA;S:Office;P:secret123;H:false;; (no password for Open/OWE). */
    public static String buildWifiConfigString(String type, String ssid, String password, Boolean hidden) {
        // Open and OWE both use nopass and leave out the P field. Hidden is written as false
        // unless it is Boolean.TRUE, so null counts as visible. For example, ("Open", "Guest", any
        // password, null) gives WIFI:T:nopass;S:Guest;H:false;;.
        boolean open = "Open".equals(type) || "OWE".equals(type);
        StringBuilder sb = new StringBuilder("WIFI:T:").append(open ? "nopass" : "WPA").append(";S:").append(ssid).append(';');
        if (!open) sb.append("P:").append(password).append(';');
        sb.append("H:").append(Boolean.TRUE.equals(hidden)).append(";;");
        return sb.toString();
    }

    public void showQrCode(String text) {
        try {
            // Renders a 400 by 400 pixel QR bitmap. If encoding throws, the stack trace is printed
            // and the image view keeps what it showed before.
            Bitmap bitmap = new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 400, 400);
            qrCodeImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshSecurityView() {
        securityText.setText(securityType);
        // Uses the shown label rather than auth_type, so the row's visibility and the QR code
        // follow the label passed in KEY_PARAM_TYPE.
        boolean open = "Open".equals(securityType) || "OWE".equals(securityType);
        passphraseRow.setVisibility(open ? View.GONE : View.VISIBLE);
        String passphrase = ssidDetails.security != null && ssidDetails.security.wpa != null ? ssidDetails.security.wpa.passphrase : "";
        passphraseText.setText(passphrase);
        showQrCode(buildWifiConfigString(securityType, ssidDetails.ssid_name, passphrase, ssidDetails.is_hidden));
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
