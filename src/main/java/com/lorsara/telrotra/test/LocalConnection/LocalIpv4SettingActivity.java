/*
 * Lets the user edit the IPv4 settings of a local connection in either DHCP or static mode, and
 * returns them to the caller as activity result extras. onCreate binds the views, fills the five
 * address fields from the launching intent's extras and applies the starting mode through
 * setIpv4Mode. validateInputs checks the static fields in a fixed order and stops at the first
 * failure. It marks the failing fields through showFieldErrors and enables the Save button only
 * when every check passes. The mode field is the shared state: it decides whether the fields are
 * editable, how they are styled, whether validation runs and which mode flag Save reports.
 */
package com.lorsara.telrotra.test.LocalConnection;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.R;

import base.BaseActivity;

import androidx.core.content.ContextCompat;

import app.ssid.FocusScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import my.util.EzmUtils;
import my.view.CustomEditText;

import app.dashboard.tasks.FocusTouchListener;

import tasks.Ipv4InputWatcher;

public class LocalIpv4SettingActivity extends BaseActivity implements View.OnClickListener {

    static {
        new Handler();
    }

    // --- 正規表達式 ---
    public static final Pattern IPV4_PATTERN = Pattern.compile("^((([01]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))[.]){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))$");
    /**
     * The first octet picks the classful range: 0–127 here, 128–191 for class B and 192–223 for
     * class C. Addresses whose first octet is 224 or above match none of the three.
     */
    public static final Pattern CLASS_A_PATTERN = Pattern.compile("^(\\d|[1-9]\\d|1[0-1]\\d|12[0-7])(\\.(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])){3}$");
    public static final Pattern CLASS_B_PATTERN = Pattern.compile("^(12[8-9]|1[3-8]\\d|19[0-1])(\\.(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])){3}$");
    public static final Pattern CLASS_C_PATTERN = Pattern.compile("^(19[2-9]|2[0-1]\\d|22[0-3])((\\.(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]))){3}$");
    public static final Pattern MASK_PATTERN = Pattern.compile("^(254|252|248|240|224|192|128|0)\\.0\\.0\\.0|255\\.(254|252|248|240|224|192|128|0)\\.0\\.0|255\\.255\\.(254|252|248|240|224|192|128|0)\\.0|255\\.255\\.255\\.(254|252|248|240|224|192|128|0)$");

    // --- 核心控制項 ---
    public TextView saveButton;
    public ScrollView contentScroll;
    public LinearLayout contentLayout;

    // --- UI Components ---
    public ImageView dhcpCheck;
    public ImageView staticCheck;

    public CustomEditText ipAddressInput;
    public CustomEditText subnetMaskInput;
    public CustomEditText gatewayInput;
    public CustomEditText primaryDnsInput;
    public CustomEditText secondaryDnsInput;

    /**
     * Error labels, paired with the inputs above in the same order. updateInputStyles hides them
     * and showFieldErrors fills them.
     */
    public TextView ipErrorText;
    public TextView maskErrorText;
    public TextView gatewayErrorText;
    public TextView dnsErrorText;
    public TextView dns2ErrorText;

    public Handler handler;
    public androidx.activity.ScreenActionRunnable actionRunnable;

    /**
     * Only Static runs the field checks; any other value passes validation and greys the fields.
     * Within this class only setIpv4Mode assigns it.
     */
    public EzmUtils.EthernertModeType mode;

    /**
     * Returns true when the form may be saved, and leaves the Save button enabled to match. On the
     * first failed check it shows one error, leaves Save disabled and returns false. Outside
     * Static mode no check runs and it returns true.
     */
    public final boolean validateInputs() {
        // 1. 初始化狀態：將 UI 恢復到乾淨無紅字的狀態
        updateInputStyles();

        // 2. 假設驗證失敗，先關閉 Save 按鈕
        setSaveButtonState(false);

        // All three format checks must pass before the steps below. Those steps split each value
        // into four octets and call parseInt on each of them.
        if (mode == EzmUtils.EthernertModeType.Static) {
            // --- 基礎驗證 (格式) ---

            // IP 格式
            if (!IPV4_PATTERN.matcher(ipAddressInput.getEditableText().toString().trim()).matches()) {
                showFieldErrors(new EditText[]{ipAddressInput}, new TextView[]{ipErrorText}, getString(R.string.IPV4InvalidMessage));
                return false; // 格式錯，直接中斷
            }
            // 遮罩格式
            if (!IPV4_PATTERN.matcher(subnetMaskInput.getEditableText().toString().trim()).matches()) {
                showFieldErrors(new EditText[]{subnetMaskInput}, new TextView[]{maskErrorText}, getString(R.string.IPV4InvalidMessage));
                return false; // 格式錯，直接中斷
            }
            // 閘道格式
            if (!IPV4_PATTERN.matcher(gatewayInput.getEditableText().toString().trim()).matches()) {
                showFieldErrors(new EditText[]{gatewayInput}, new TextView[]{gatewayErrorText}, getString(R.string.IPV4InvalidMessage));
                return false; // 格式錯，直接中斷
            }

            // --- 邏輯驗證 (Class與遮罩 -> IP與遮罩 -> IP/閘道/遮罩) ---

            // 2-1. Class與遮罩檢查
            String mask = "";
            if (CLASS_A_PATTERN.matcher(ipAddressInput.getEditableText().toString().trim()).matches()) {
                mask = "255.0.0.0";
            } else if (CLASS_B_PATTERN.matcher(ipAddressInput.getEditableText().toString().trim()).matches()) {
                mask = "255.255.0.0";
            } else if (CLASS_C_PATTERN.matcher(ipAddressInput.getEditableText().toString().trim()).matches()) {
                mask = "255.255.255.0";
            } else {
                showFieldErrors(new EditText[]{ipAddressInput}, new TextView[]{ipErrorText}, getString(R.string.IPV4InvalidMessage));
            }

            if (mask.isEmpty()) return false; // Class錯，直接中斷

            String[] netmaskArray = mask.split("\\.");
            if (MASK_PATTERN.matcher(subnetMaskInput.getEditableText().toString().trim()).matches()) {
                String[] subnetMaskStrArray = subnetMaskInput.getEditableText().toString().trim().split("\\.");
                boolean subnetMaskNoBigger = true;
                for (int i = 0; i < 4; i++) {
                    // 這裡只要有一個不符合，就立刻停止檢查下一個迴圈
                    if ((Integer.parseInt(netmaskArray[i]) & Integer.parseInt(subnetMaskStrArray[i])) != Integer.parseInt(netmaskArray[i])) {
                        subnetMaskNoBigger = false;
                        showFieldErrors(new EditText[]{ipAddressInput}, new TextView[]{ipErrorText}, getString(R.string.ClassInvalidMessage));
                        break;
                    }
                }
                if (!subnetMaskNoBigger) return false; // Class與遮罩不搭，直接中斷
            } else {
                // 遮罩雖符合 IPv4 格式，但不是有效的遮罩值
                showFieldErrors(new EditText[]{subnetMaskInput}, new TextView[]{maskErrorText}, getString(R.string.MaskInvalidMessage));
                return false; // 遮罩錯，直接中斷
            }

            // 2-2. IP與遮罩檢查
            // 確保 IP 與閘道的主機位元 (遮罩為0的地方) 必須要有值，不能全為 0
            String[] subnetMaskStrArray = subnetMaskInput.getEditableText().toString().trim().split("\\.");
            String[] ipStrArray = ipAddressInput.getEditableText().toString().trim().split("\\.");
            String[] defaultGtwStrArray = gatewayInput.getEditableText().toString().trim().split("\\.");

            int[] temp = new int[4];
            for (int i = 0; i < 4; i++) {
                temp[i] = Integer.parseInt(subnetMaskStrArray[i]) ^ 255;
            }

            // 比較 ( ipArray & temp ) != 0
            boolean ipCheckOK = false;

            for (int i = 0; i < 4; i++) {
                if ((temp[i] & Integer.parseInt(ipStrArray[i])) != 0) {
                    ipCheckOK = true;
                    break;
                }
            }

            if (!ipCheckOK) {
                showFieldErrors(new EditText[]{ipAddressInput}, new TextView[]{ipErrorText}, getString(R.string.IPInvalidMessage));
                return false; // IP 無效，直接中斷
            }

            // 比較 ( gatewayArray & temp ) != 0
            boolean gatewayHostCheckOK = false;

            // The same host-bit rule is applied to the gateway.
            for (int i = 0; i < 4; i++) {
                if ((temp[i] & Integer.parseInt(defaultGtwStrArray[i])) != 0) {
                    gatewayHostCheckOK = true;
                    break;
                }
            }

            if (!gatewayHostCheckOK) {
                showFieldErrors(new EditText[]{gatewayInput}, new TextView[]{gatewayErrorText}, getString(R.string.IPInvalidMessage));
                return false; // 閘道無效，直接中斷
            }

            // 2-3. IP 與閘道須在同一網段 (依遮罩比較)
            subnetMaskStrArray = subnetMaskInput.getEditableText().toString().trim().split("\\.");
            ipStrArray = ipAddressInput.getEditableText().toString().trim().split("\\.");
            defaultGtwStrArray = gatewayInput.getEditableText().toString().trim().split("\\.");

            for (int i = 0; i < 4; i++) {
                if ((Integer.parseInt(subnetMaskStrArray[i]) & Integer.parseInt(ipStrArray[i])) != (Integer.parseInt(subnetMaskStrArray[i]) & Integer.parseInt(defaultGtwStrArray[i]))) {
                    showFieldErrors(new EditText[]{ipAddressInput, subnetMaskInput, gatewayInput}
                            , new TextView[]{ipErrorText, maskErrorText, gatewayErrorText}
                            , getString(R.string.DifferentNetworkMessage));
                    return false; // 不同網段，直接中斷
                }
            }

            // An IP identical to the gateway is rejected, and the error is shown on both fields.
            if (ipAddressInput.getEditableText().toString().equals(gatewayInput.getEditableText().toString())) {
                showFieldErrors(new EditText[]{ipAddressInput, gatewayInput}
                        , new TextView[]{ipErrorText, gatewayErrorText}
                        , getString(R.string.ErroIPGatewayRepeat));
                return false;
            }

            // --- DNS 驗證 ---

            String dns1 = primaryDnsInput.getEditableText().toString().trim();
            // 只有當不是 "0.0.0.0" 時才進行檢查
            if (!"0.0.0.0".equals(dns1)) {
                if (!checkDnsAddress(dns1, primaryDnsInput, dnsErrorText)) {
                    return false; // Primary DNS 錯誤，直接中斷
                }
            }

            String dns2 = secondaryDnsInput.getEditableText().toString().trim();
            // 只有當不是 "0.0.0.0" 時才進行檢查
            if (!"0.0.0.0".equals(dns2)) {
                if (!checkDnsAddress(dns2, secondaryDnsInput, dns2ErrorText)) {
                    return false; // Secondary DNS 錯誤，直接中斷
                }
            }

            // --- 兩個 DNS 不能重疊 ---
            // 檢查規則: 只有在 DNS1 不是 "0.0.0.0" 時才比較，且不能相等
            if (!"0.0.0.0".equals(dns1)) {
                if (dns1.equals(dns2)) {
                    showFieldErrors(new EditText[]{primaryDnsInput, secondaryDnsInput},
                            new TextView[]{dnsErrorText, dns2ErrorText},
                            getString(R.string.DNSRepeatMessage));
                    return false; // DNS 重複，直接中斷
                }
            }
        }

        // --- 所有檢查通過 ---
        setSaveButtonState(true);
        return true;
    }

    /**
     * Resets every field to the current mode's look and hides all error labels, which also removes
     * any error border that showFieldErrors applied earlier. In DHCP mode the background becomes
     * null, the text uses the secondary colour and aligns to the end. In Static mode the bordered
     * background and the primary colour return.
     */
    public final void updateInputStyles() {
        // 設定輸入框背景與文字顏色
        Drawable editTextBackground = null;
        int editTextColor;
        int gravity;

        if (mode == EzmUtils.EthernertModeType.Static) {
            // 模式：Static (可輸入)
            editTextBackground = ContextCompat.getDrawable(this, R.drawable.border_edit_text);
            editTextColor = getColor(R.color.textColorPrimary);
            gravity = View.TEXT_ALIGNMENT_TEXT_START;
        } else {
            // 模式：DHCP (唯讀/灰色)
            editTextColor = getColor(R.color.textColorSecondary);
            gravity = View.TEXT_ALIGNMENT_TEXT_END;
        }

        // 統一套用到所有欄位
        ipAddressInput.setBackground(editTextBackground);
        subnetMaskInput.setBackground(editTextBackground);
        gatewayInput.setBackground(editTextBackground);
        primaryDnsInput.setBackground(editTextBackground);
        secondaryDnsInput.setBackground(editTextBackground);

        ipAddressInput.setTextColor(editTextColor);
        subnetMaskInput.setTextColor(editTextColor);
        gatewayInput.setTextColor(editTextColor);
        primaryDnsInput.setTextColor(editTextColor);
        secondaryDnsInput.setTextColor(editTextColor);

        ipAddressInput.setTextAlignment(gravity);
        subnetMaskInput.setTextAlignment(gravity);
        gatewayInput.setTextAlignment(gravity);
        primaryDnsInput.setTextAlignment(gravity);
        secondaryDnsInput.setTextAlignment(gravity);

        ipErrorText.setVisibility(View.GONE);
        maskErrorText.setVisibility(View.GONE);
        gatewayErrorText.setVisibility(View.GONE);
        dnsErrorText.setVisibility(View.GONE);
        dns2ErrorText.setVisibility(View.GONE);
    }

    /**
     * Sets the error border on each field and shows the message in the label at the same index, so
     * textViews must be at least as long as editTexts. One drawable instance is fetched and set on
     * every field in the batch.
     */
    public final void showFieldErrors(EditText[] editTexts, TextView[] textViews, String errorMessage) {
        Drawable errorBackground = ContextCompat.getDrawable(this, R.drawable.border_edit_text_error);

        for(int i = 0; i < editTexts.length; i = i + 1) {
            editTexts[i].setBackground(errorBackground);
            textViews[i].setText(errorMessage);
            textViews[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Save stays visible in both states; when disabled it is shown at half opacity.
     */
    public final void setSaveButtonState(boolean enabled) {
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setEnabled(enabled);
        saveButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Binds the views, wires the listeners and restores the fields from the launching intent. The
     * mode is applied last, after the text is set, so setIpv4Mode styles fields that already hold
     * their values.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_ipv4_setting);

        String parameterToken = getIntent().getStringExtra("PARAMS_TOKEN");
        String parameterUrlPair = getIntent().getStringExtra("PARAMS_URL");

        setupToolbar(findViewById(R.id.toolbar), true);

        saveButton = findViewById(R.id.tv_save);

        ConstraintLayout mClLoading = findViewById(R.id.cl_loading);
        contentScroll = findViewById(R.id.sv);
        contentLayout = findViewById(R.id.ll_content);

        // 初始化 UI
        dhcpCheck = findViewById(R.id.im_dhcp);
        staticCheck = findViewById(R.id.im_static);

        ipAddressInput = findViewById(R.id.et_ipv4);
        subnetMaskInput = findViewById(R.id.et_subnet);
        gatewayInput = findViewById(R.id.et_gateway);
        primaryDnsInput = findViewById(R.id.et_dns1);
        secondaryDnsInput = findViewById(R.id.et_dns2);

        ipErrorText = findViewById(R.id.tv_ipv4_error);
        maskErrorText = findViewById(R.id.tv_mask_error);
        gatewayErrorText = findViewById(R.id.tv_gateway_error);
        dnsErrorText = findViewById(R.id.tv_dns_error);
        dns2ErrorText = findViewById(R.id.tv_dns2_error);

        // 設置點擊事件監聽器
        findViewById(R.id.cl_back).setOnClickListener(this);
        saveButton.setOnClickListener(this);

        findViewById(R.id.layout_dhcp).setOnClickListener(this);
        findViewById(R.id.layout_static).setOnClickListener(this);

        // 設置輸入框監聽器
        TextWatcher textWatcher = new Ipv4InputWatcher(this);
        // One watcher instance is shared by all five fields.
        ipAddressInput.addTextChangedListener(textWatcher);
        subnetMaskInput.addTextChangedListener(textWatcher);
        gatewayInput.addTextChangedListener(textWatcher);
        primaryDnsInput.addTextChangedListener(textWatcher);
        secondaryDnsInput.addTextChangedListener(textWatcher);

        // 為輸入欄位設置觸控監聽器
        int distance = 4;
        // One touch listener and one focus listener instance are each shared across all five
        // fields.
        FocusTouchListener clickListener = new FocusTouchListener(distance);
        ipAddressInput.setOnTouchListener(clickListener);
        subnetMaskInput.setOnTouchListener(clickListener);
        gatewayInput.setOnTouchListener(clickListener);
        primaryDnsInput.setOnTouchListener(clickListener);
        secondaryDnsInput.setOnTouchListener(clickListener);

        int type = 2;
        FocusScrollListener focusListener = new FocusScrollListener(type, LocalIpv4SettingActivity.this);
        ipAddressInput.setOnFocusChangeListener(focusListener);
        subnetMaskInput.setOnFocusChangeListener(focusListener);
        gatewayInput.setOnFocusChangeListener(focusListener);
        primaryDnsInput.setOnFocusChangeListener(focusListener);
        secondaryDnsInput.setOnFocusChangeListener(focusListener);

        // 初始化 Handler
        handler = new Handler();
        actionRunnable = new androidx.activity.ScreenActionRunnable(28, this);

        Bundle bundle = getIntent().getExtras();
        // DHCP is the default when there are no extras or when the ethernet_mode tag is missing or
        // unknown. The tag is lowercased before the lookup, and missing address extras become
        // empty fields.
        EzmUtils.EthernertModeType mode = EzmUtils.EthernertModeType.DHCP;
        if(bundle != null) {
            String ip = bundle.getString("ip", "");
            String mask = bundle.getString("mask", "");
            String gateway = bundle.getString("gateway", "");
            String pDns = bundle.getString("primary_dns", "");
            String sDns = bundle.getString("secondary_dns", "");
            String enumString = bundle.getString("ethernet_mode", "");
            EzmUtils.EthernertModeType aEnum = EzmUtils.getEnumItemByTag(EzmUtils.EthernertModeType.class, enumString.toLowerCase());
            if(aEnum != null) {
                mode = aEnum;
            }
            ipAddressInput.setText(ip);
            subnetMaskInput.setText(mask);
            gatewayInput.setText(gateway);
            primaryDnsInput.setText(pDns);
            secondaryDnsInput.setText(sDns);
        }

        setIpv4Mode(mode);
    }

    private List<String> ipStrings = new ArrayList<String>();

    /**
     * Dispatches the back, Save and mode-row clicks by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.cl_back) {
            finish();
        } else if(id == R.id.tv_save) {
            // In DHCP mode validation always passes, so Save returns the fields as they stand.
            boolean ok = validateInputs();
            if (!ok) {
                return;
            }

            Intent data = new Intent();
            data.putExtra("PARAMS_CLASS", LocalIpv4SettingActivity.class.toString());
            // True means DHCP and false means Static.
            data.putExtra("PARAMS_IPV4_MODE", mode == EzmUtils.EthernertModeType.DHCP);
            // Address values are trimmed before they are returned, which matches what
            // validateInputs checked.
            data.putExtra("PARAMS_IPV4_IP", ipAddressInput.getEditableText().toString().trim());
            data.putExtra("PARAMS_IPV4_MASK", subnetMaskInput.getEditableText().toString().trim());
            data.putExtra("PARAMS_IPV4_GATEWAY", gatewayInput.getEditableText().toString().trim());
            data.putExtra("PARAMS_IPV4_PRIMARY_DNS", primaryDnsInput.getEditableText().toString().trim());
            data.putExtra("PARAMS_IPV4_SECONDARY_DNS", secondaryDnsInput.getEditableText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
        } else if(id == R.id.layout_dhcp) {
            // Selecting the mode that is already active does nothing.
            if(mode == EzmUtils.EthernertModeType.DHCP) {
                return;
            }
            setIpv4Mode(EzmUtils.EthernertModeType.DHCP);
            // DHCP needs no checks, so Save is enabled directly. setIpv4Mode has already hidden
            // any error labels.
            setSaveButtonState(true);
        } else if(id == R.id.layout_static) {
            if(mode == EzmUtils.EthernertModeType.Static) {
                return;
            }
            setIpv4Mode(EzmUtils.EthernertModeType.Static);
            // Validation runs at once so Save reflects the current static values. For example, an
            // empty IP field fails the format check, shows the IP error and leaves Save disabled.
            validateInputs();
        }
    }

    /**
     * Returns true when dnsAddress is a usable DNS server; otherwise it shows one error on the
     * given field and label. The checks run in this order: null, format, limited broadcast, 127.x
     * and 0.x, 169.254.x, then 224–239. Any exception also yields false with a generic error.
     */
    public final boolean checkDnsAddress(String dnsAddress, CustomEditText editText, TextView textView) {
        try {
            // 1. 檢查空值
            if (dnsAddress == null) {
                showFieldErrors(new EditText[]{editText}, new TextView[]{textView}, getString(R.string.LoopbackDNSMessage));
                return false;
            }

            // 基本格式檢查 (Regex)
            if (!IPV4_PATTERN.matcher(dnsAddress).matches()) {
                showFieldErrors(new EditText[]{editText}, new TextView[]{textView}, getString(R.string.LoopbackDNSMessage));
                return false;
            }

            // 2. 檢查廣播位址 (255.255.255.255)
            if (dnsAddress.equals("255.255.255.255")) {
                showFieldErrors(new EditText[]{editText}, new TextView[]{textView}, getString(R.string.DNS_INADDR_BROADCASTMessage));
                return false;
            }

            // The format check guarantees four octets, so indexes 0 and 1 exist.
            String[] netmaskArray = dnsAddress.split("\\.");

            // 3. 檢查 Loopback (127.x.x.x) 或 This Host (0.x.x.x)
            if (netmaskArray[0].equals("127") || netmaskArray[0].equals("0")) {
                showFieldErrors(new EditText[]{editText}, new TextView[]{textView}, getString(R.string.LoopbackDNSMessage));
                return false;
            }

            // 4. 檢查 Link-Local (169.254.x.x)
            if (netmaskArray[0].equals("169") && netmaskArray[1].equals("254")) {
                showFieldErrors(new EditText[]{editText}, new TextView[]{textView}, getString(R.string.EroorLinkLocalIP));
                return false;
            }

            // 5. 檢查 Class D (Multicast) : 224 ~ 239
            boolean validLevel = true;
            if ((Integer.parseInt(netmaskArray[0]) >= 224) && (Integer.parseInt(netmaskArray[0]) <= 239)) {
                validLevel = false;
            }
            if (!validLevel) {
                showFieldErrors(new EditText[]{editText}, new TextView[]{textView}, getString(R.string.DNSInvalidClassDMessage));
            }
            return validLevel;

        } catch (Exception e) {
            // 防止 parseInt 發生意外導致 Crash
            showFieldErrors(new EditText[]{editText}, new TextView[]{textView}, getString(R.string.Error));
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stores the mode, swaps the check icons, enables and dims the five fields together, then
     * restyles them. Because updateInputStyles also hides the error labels, switching modes clears
     * old errors. The Save button is not touched here.
     */
    public final void setIpv4Mode(EzmUtils.EthernertModeType mode) {
        this.mode = mode;
        if(mode == EzmUtils.EthernertModeType.DHCP) {
            dhcpCheck.setVisibility(View.VISIBLE);
            staticCheck.setVisibility(View.GONE);
        } else {
            dhcpCheck.setVisibility(View.GONE);
            staticCheck.setVisibility(View.VISIBLE);
        }

        boolean enabled = mode == EzmUtils.EthernertModeType.Static;
        float alpha = enabled ? 1.0f : 0.5f;

        ipAddressInput.setEnabled(enabled);
        ipAddressInput.setAlpha(alpha);

        subnetMaskInput.setEnabled(enabled);
        subnetMaskInput.setAlpha(alpha);

        gatewayInput.setEnabled(enabled);
        gatewayInput.setAlpha(alpha);

        primaryDnsInput.setEnabled(enabled);
        primaryDnsInput.setAlpha(alpha);

        secondaryDnsInput.setEnabled(enabled);
        secondaryDnsInput.setAlpha(alpha);

        updateInputStyles();
    }
}
