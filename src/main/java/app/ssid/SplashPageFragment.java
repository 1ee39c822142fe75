/*
 * Shows and edits one SSID's captive-portal splash setting: an external page given by URL, or an
 * internal one with a local template section and a WebView preview. The arguments carry orgId,
 * hvId, networkId and the SSID as JSON. onCreate parses the JSON and also keeps it as text, so
 * hideProgress can restore the last shown state. The host must implement SplashPageListener, which
 * reports edit mode, receives the built result through showSsid, and hears onSplashChanged after
 * each refresh. isSaveEnabled checks the URL and builds a fresh CaptivePortal into pendingDetails,
 * which showDetails and hideProgress then reset.
 */
package app.ssid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.dashboard.DispatchingClickListener;
import app.dialogs.RegularDialog;
import app.listeners.ExternalUrlDismissListener;
import app.ssid.ConsumeTouchListener2;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SplashPageFragment extends Fragment implements SsidDetailView {
    public static final int DEFAULT_MODE = 0;
    public String orgId;
    public String hvId;
    public String networkId;
    public SplashPageListener listener;
    public HashMap<String, List<SplashPageTemplate>> templateCache;

    /**
     * Set back to null on every refreshViews.
     */
    public String selectedTemplateKey;
    public SsidDetails details;
    /**
     * JSON copy of the details last shown. hideProgress parses it again to get a fresh object,
     * which drops any edits made to details in place.
     */
    public String detailsJson;
    /**
     * Holds what isSaveEnabled builds. It is replaced with an empty SsidDetails after each
     * showDetails or hideProgress.
     */
    public SsidDetails pendingDetails;

    // UI
    public NestedScrollView scrollView;
    public RadioGroup splashTypeGroup;
    public RadioButton externalRadio;
    public RadioButton localRadio;
    public EditText externalUrlInput;
    public LinearLayout localSection;
    public TextView templateLabel;
    public TextView useTemplateButton;
    public WebView splashWebView;
    public RegularDialog errorDialog;

    /**
     * Set by isSaveEnabled when the external URL fails its checks, and it stops the result from
     * reaching showSsid.
     */
    public boolean urlInvalid;
    /**
     * Set once request 1000 comes back with result 10000. Nothing in this class clears it.
     */
    public boolean resultHandled;

    public SplashPageFragment() {
        pendingDetails = new SsidDetails();
        templateCache = new HashMap<>();
        selectedTemplateKey = null;
        errorDialog = null;
        urlInvalid = false;
        resultHandled = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time, so later calls only
        // have to guard against the detached, null case.
        if (context instanceof SplashPageListener) {
            listener = (SplashPageListener)context;
        } else {
            throw new RuntimeException(context + " must implement OnSplashFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any failure in this block, such as missing arguments or bad JSON, is thrown again as
            // an IllegalArgumentException with an empty message. The fragment therefore cannot be
            // created without SSID data.
            if (this.getArguments() == null) {
                throw new IllegalStateException("KEY_PARAM_SSID_DATA");
            }

            orgId = this.getArguments().getString("orgId");
            hvId = this.getArguments().getString("hvId");
            networkId = this.getArguments().getString("networkId");
            detailsJson = this.getArguments().getString("KEY_PARAM_SSID_DATA");
            details = new Gson().fromJson(detailsJson, SsidDetails.class);
        } catch (Exception e) {
            throw new IllegalArgumentException("");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached host is no longer referenced. Later callbacks check it before
        // use.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        scrollView = view.findViewById(R.id.sv);
        splashTypeGroup = view.findViewById(R.id.rg);
        externalRadio = view.findViewById(R.id.rb_external);
        localRadio = view.findViewById(R.id.rb_local);
        externalUrlInput = view.findViewById(R.id.et_external);
        localSection = view.findViewById(R.id.ll_local);
        templateLabel = view.findViewById(R.id.tv_template);
        LinearLayout templateSettingLayout = view.findViewById(R.id.ll_template_setting);
        useTemplateButton = view.findViewById(R.id.tv_use_template);
        splashWebView = view.findViewById(R.id.wv_splash);
        // The views are filled from details before the listeners are attached, so this first
        // setText and radio check do not reach the watcher or the check listener.
        refreshViews();
        splashTypeGroup.setOnCheckedChangeListener(new RadioGroupCheckListener(this, 0));
        externalUrlInput.addTextChangedListener(new CheckedFocusTextWatcher(this));
        useTemplateButton.setOnClickListener(new DispatchingClickListener(8, this));
        splashWebView.setOnTouchListener(new ConsumeTouchListener2(3));
        return view;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void refreshViews() {
        try {
            // Any exception here, such as details or captive_portal being null, is printed and
            // leaves the views half updated.
            selectedTemplateKey = null;
            final SsidDetails.CaptivePortal captivePortal = details.captive_portal;
            externalUrlInput.clearFocus();
            externalUrlInput.setText(captivePortal.external_splash_url);
            // Only the exact value "internal" selects the local radio. Every other type falls back
            // to external.
            RadioButton variable = captivePortal.splash_page_type.equals("internal") ? localRadio : externalRadio;
            variable.setChecked(true);
            // Must run after the radio is checked, because the enabled state and visibility it
            // sets depend on isChecked.
            updateControlStates();
            if (listener != null) {
                listener.onSplashChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateControlStates() {
        final SsidDetails.CaptivePortal captivePortal = details.captive_portal;
        String authType = captivePortal.auth_type;
        // The group is editable only when the portal is enabled, the host is in edit mode, and
        // auth_type is not facebook_wifi. For example, an enabled portal in edit mode with
        // auth_type facebook_wifi leaves the whole group disabled.
        boolean grpEnabled = captivePortal.is_enable && listener.isEditing() && !authType.equals("facebook_wifi");
        splashTypeGroup.setEnabled(grpEnabled);
        boolean urlEnabled = grpEnabled && externalRadio.isChecked();
        externalRadio.setEnabled(grpEnabled);
        externalUrlInput.setEnabled(urlEnabled);
        boolean templateEnabled = grpEnabled && localRadio.isChecked();
        localRadio.setEnabled(grpEnabled);
        // The local section and the preview depend only on the checked radio, not on grpEnabled,
        // so a read-only SSID still shows its local area.
        localSection.setVisibility(localRadio.isChecked() ? View.VISIBLE : View.GONE);
        splashWebView.setVisibility(!localRadio.isChecked() ? View.GONE : View.VISIBLE);
        useTemplateButton.setEnabled(templateEnabled);
        // Radio dimming does not depend on edit mode: an enabled portal that is not facebook_wifi
        // stays at full alpha even when not editing. The URL field and template button dim to 0.75
        // whenever they are disabled.
        float radioAlpha = captivePortal.is_enable && !authType.equals("facebook_wifi") ? 1.0F : 0.75F;
        externalRadio.setAlpha(radioAlpha);
        localRadio.setAlpha(radioAlpha);
        float urlAlpha = urlEnabled ? 1.0F : 0.75F;
        externalUrlInput.setAlpha(urlAlpha);
        float useTemplateAlpha = templateEnabled ? 1.0F : 0.75F;
        useTemplateButton.setAlpha(useTemplateAlpha);
    }

    @Override
    public boolean isSaveEnabled() {
        // Reset on every call so an earlier bad URL does not block a corrected one.
        urlInvalid = false;
        hideKeyboard();
        // The new CaptivePortal carries only the splash type and, for valid external input, the
        // URL. Its other fields stay as a freshly built object has them.
        SsidDetails.CaptivePortal captivePortal = new SsidDetails.CaptivePortal();
        boolean val;
        if (externalRadio.isChecked()) {
            captivePortal.splash_page_type = "external";
            val = false;
            final String url = externalUrlInput.getText().toString();

            try {
                // Both checks must pass. new URL(...).toURI() throws for input with no known
                // protocol or with characters illegal in a URI, and only then is Patterns.WEB_URL
                // matched. For example, "example.com" throws MalformedURLException for the missing
                // protocol, so val stays false and the error dialog opens.
                new URL(url).toURI();
                val = Patterns.WEB_URL.matcher(url).matches();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (val) {
                captivePortal.external_splash_url = externalUrlInput.getText().toString();
            } else {
                urlInvalid = true;
                EditText urlInput = externalUrlInput;
                errorDialog = new RegularDialog(
                        getContext(),
                        getString(R.string.InvalidValueTitle),
                        "External Splash Page URL value is invalid, please check again.",
                        getString(R.string.OK),
                        new ExternalUrlDismissListener(4, this, urlInput));
                errorDialog.show();
            }
        }
        else {
            captivePortal.splash_page_type = "internal";
        }

        pendingDetails.captive_portal = captivePortal;
        // The result goes to the host only when the URL passed or internal was chosen, and a host
        // is attached. Otherwise the method returns false, which includes a valid URL while
        // detached.
        if (!urlInvalid && listener != null) {
            listener.showSsid(pendingDetails);
            return true;
        }
        return false;
    }

    @Override
    public void showDetails(SsidDetails details) {
        this.details = details;
        // The snapshot is taken now so hideProgress can return to exactly this state.
        detailsJson = new Gson().toJson(details);
        refreshViews();
        pendingDetails = new SsidDetails();
    }

    @Override
    public void onSaved() {
        hideKeyboard();
    }

    @Override
    public void hideProgress() {
        hideKeyboard();
        // Parsing the snapshot again replaces details with a copy and drops in-place changes. The
        // views are then redrawn from it and the pending result is cleared.
        details = new Gson().fromJson(detailsJson, SsidDetails.class);
        refreshViews();
        pendingDetails = new SsidDetails();
    }

    public void hideKeyboard() {
        try {
            View view = externalUrlInput;
            view.clearFocus();
            Context context = getContext();
            Objects.requireNonNull(context);
            InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 2 is HIDE_NOT_ALWAYS, so a keyboard the user opened on purpose may stay up. Any
            // error, such as a null context after detach, is swallowed, so hiding is best effort.
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 2);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1000 returning result code 10000 counts, and then the host is put into
        // loading and told to refresh. The super call runs in every case.
        if (requestCode == 1000 && resultCode == 10000 && listener != null) {
            resultHandled = true;
            listener.setLoading(true);
            listener.onSplashChanged();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds a refresh notice to the presenter contract, and onAttach requires the host to implement
     * it.
     */
    public interface SplashPageListener extends SsidDetailPresenter {
        void onSplashChanged();
    }
}
