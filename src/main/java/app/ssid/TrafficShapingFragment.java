/*
 * Shows and edits one SSID's traffic-shaping limits: a master switch, then client and SSID
 * switches, each with either one common limit field or a download and upload pair. onCreate parses
 * savedDetails from the JSON argument, and fillFromDetails writes it into the views; ssidJson
 * keeps a copy so hideProgress can restore those values. isSaveEnabled validates the fields,
 * copies them into pendingDetails and passes that to the attached listener through showSsid. The
 * host context must implement OnTrafficFragmentListener, and updateEnabledStates asks it whether
 * editing is on.
 */
package app.ssid;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import my.view.CustomEditText;

import app.client.SettingToggleListener;
import app.dashboard.DispatchingClickListener;
import app.dashboard.ViewClickListener;
import app.dialogs.RegularDialog;
import app.ssid2.CheckedChangeDispatcher;

public class TrafficShapingFragment extends Fragment implements SsidDetailView
{

    /**
     * Callback the host context must implement; onAttach checks this and throws otherwise.
     */
    public interface OnTrafficFragmentListener extends SsidDetailPresenter
    {
        void onSsidUpdated();
    }


    /**
     * Stands in for blank fields and is what maxLimit returns in its failure cases.
     */
    public static final int ZERO = 0;

    /**
     * Set in onAttach and cleared in onDetach. isSaveEnabled checks it for null, but
     * updateEnabledStates calls it directly, so that method needs the fragment attached.
     */
    public OnTrafficFragmentListener listener;

    public RegularDialog dialog;

    public LinearLayout commonLayout, clientAdvancedLayout, ssidAdvancedLayout, commonPracticeLayout, contentLayout;

    public ImageView commonImage;

    public SwitchCompat trafficSwitch, clientSwitch, ssidSwitch;

    public CustomEditText clientCommonEdit, clientDownloadAdvancedEdit, clientUploadAdvancedEdit, ssidCommonEdit, ssidDownloadAdvancedEdit, ssidUploadAdvancedEdit;

    public TextView clientBasicTab, clientAdvancedTab, ssidBasicTab, ssidAdvancedTab;

    public ConstraintLayout clientCommonLayout, ssidCommonLayout, commonTableLayout;

    /**
     * Last confirmed values, from the arguments, showDetails or hideProgress; fillFromDetails
     * reads only from here.
     */
    public SsidDetails savedDetails;

    /**
     * Collects the values on save; showDetails and hideProgress replace it with a fresh object, so
     * unsent edits are dropped.
     */
    public SsidDetails pendingDetails = new SsidDetails();

    public NestedScrollView scrollView;

    /**
     * JSON copy of savedDetails that hideProgress parses again to restore the saved state.
     */
    public String ssidJson;


    /**
     * Returns true only when the fields pass the checks and a listener received the new values.
     * Traffic on with both client and SSID off shows an error dialog. With all three on, a client
     * limit above a matching nonzero SSID limit shows the invalid-value dialog.
     */
    @Override
    public boolean isSaveEnabled()
    {
        boolean chk_fg = true;
        // Clears field focus and hides the keyboard before any values are read.
        hideKeyboard();
        if (trafficSwitch.isChecked() && !clientSwitch.isChecked() && !ssidSwitch.isChecked())
        {
            String title     = getString(R.string.Error);
            String message   = getString(R.string.TrafficShapingLimitMessage);
            chk_fg		 	 = false;
            dialog = new RegularDialog(getContext(), title, message, getString(R.string.OK), new ButtonClickHandler(this, 1));
            dialog.show();
        }
        else if (trafficSwitch.isChecked() && clientSwitch.isChecked() && ssidSwitch.isChecked())
        {
            // Blank fields count as 0, and Integer.parseInt throws NumberFormatException on text
            // that is not an int in range.
            int clientCommonLimit = clientCommonEdit.getEditableText().toString().isEmpty() ? ZERO : Integer.parseInt(clientCommonEdit.getEditableText().toString());
            int clientDownloadLimit = clientDownloadAdvancedEdit.getEditableText().toString().isEmpty() ? ZERO : Integer.parseInt(clientDownloadAdvancedEdit.getEditableText().toString());
            int clientUploadLimit = clientUploadAdvancedEdit.getEditableText().toString().isEmpty() ? ZERO : Integer.parseInt(clientUploadAdvancedEdit.getEditableText().toString());
            int ssidCommonLimit = ssidCommonEdit.getEditableText().toString().isEmpty() ? ZERO : Integer.parseInt(ssidCommonEdit.getEditableText().toString());
            int ssidDownloadLimit = ssidDownloadAdvancedEdit.getEditableText().toString().isEmpty() ? ZERO : Integer.parseInt(ssidDownloadAdvancedEdit.getEditableText().toString());
            int ssidUploadLimit = ssidUploadAdvancedEdit.getEditableText().toString().isEmpty() ? ZERO : Integer.parseInt(ssidUploadAdvancedEdit.getEditableText().toString());
            // A zero value in a shown field skips the comparison of client and SSID limits
            boolean hasZeroLimit = false;
            if (clientCommonLayout.getVisibility() == View.VISIBLE && clientCommonLimit == 0)
                hasZeroLimit = true;
            if (!hasZeroLimit)
            {
                // An advanced pair counts as zero only when both its download and upload values
                // are 0.
                if (clientAdvancedLayout.getVisibility() == View.VISIBLE && clientDownloadLimit == 0 && clientUploadLimit == 0)
                    hasZeroLimit = true;
            }
            if (!hasZeroLimit)
            {
                if (ssidCommonLayout.getVisibility() == View.VISIBLE && ssidCommonLimit == 0)
                    hasZeroLimit = true;
            }
            if (!hasZeroLimit)
            {
                if (ssidAdvancedLayout.getVisibility() == View.VISIBLE && ssidDownloadLimit == 0 && ssidUploadLimit == 0)
                    hasZeroLimit = true;
            }
            boolean isError = false;
            // Compares the client common limit with whichever SSID layout is shown, ignoring SSID
            // advanced values of 0. Example: client common 50 against SSID advanced 40 down and 0
            // up is an error, because 50 > 40 and 40 is nonzero.
            if (!hasZeroLimit)
            {
                if (clientCommonLayout.getVisibility() == View.VISIBLE)
                {
                    if ((ssidCommonLayout.getVisibility() == View.VISIBLE && clientCommonLimit > ssidCommonLimit) ||
                            (ssidAdvancedLayout.getVisibility() == View.VISIBLE && clientCommonLimit > ssidDownloadLimit && ssidDownloadLimit != 0) ||
                            (ssidAdvancedLayout.getVisibility() == View.VISIBLE && clientCommonLimit > ssidUploadLimit && ssidUploadLimit != 0))
                        isError = true;
                }
                else
                {
                    // With the client advanced pair shown, either direction above the SSID common
                    // value is an error, and so is either direction above its nonzero SSID
                    // counterpart. Example: client 20 down and 60 up against SSID common 50 fails
                    // on the upload value.
                    if ((ssidCommonLayout.getVisibility() == View.VISIBLE && (clientDownloadLimit > ssidCommonLimit || clientUploadLimit > ssidCommonLimit)) ||
                            (ssidAdvancedLayout.getVisibility() == View.VISIBLE && (clientDownloadLimit > ssidDownloadLimit && ssidDownloadLimit != 0 || clientUploadLimit > ssidUploadLimit && ssidUploadLimit != 0)))
                        isError = true;
                }
            }
            if (isError)
            {
                chk_fg = false;
                showInvalidDialog();
            }
        }
        // Skipped when validation failed or no listener is attached, and the method then returns
        // false with pendingDetails unchanged.
        if (chk_fg && listener != null)
        {
            // A fresh pendingDetails may lack traffic_shaping, so it is created here before any
            // fields are written.
            if (pendingDetails.traffic_shaping == null)
            {
                pendingDetails.traffic_shaping = new SsidDetails.TrafficShaping();
            }
            pendingDetails.traffic_shaping.isEnable = trafficSwitch.isChecked();
            pendingDetails.traffic_shaping.isClientEnable = clientSwitch.isChecked();
            pendingDetails.traffic_shaping.isSSIDEnable = ssidSwitch.isChecked();
            // The visible layout decides where values come from: a common value of 30 sets both
            // download and upload to 30, while the advanced pair sets each direction on its own.
            if (clientCommonLayout.getVisibility() == View.VISIBLE)
            {
                String clientCommon = clientCommonEdit.getEditableText().toString();
                if (clientCommon.isEmpty())
                {
                    clientCommon = "0";
                }
                pendingDetails.traffic_shaping.clientDownloadLimit = Integer.parseInt(clientCommon);
                pendingDetails.traffic_shaping.clientUploadLimit = Integer.parseInt(clientCommon);
            }
            else
            {
                String clientDownloadAdvancedLimit = clientDownloadAdvancedEdit.getEditableText().toString();
                String clientUploadAdvancedLimit = clientUploadAdvancedEdit.getEditableText().toString();
                if (clientDownloadAdvancedLimit.isEmpty())
                    clientDownloadAdvancedLimit = "0";
                if (clientUploadAdvancedLimit.isEmpty())
                    clientUploadAdvancedLimit = "0";
                pendingDetails.traffic_shaping.clientDownloadLimit = Integer.parseInt(clientDownloadAdvancedLimit);
                pendingDetails.traffic_shaping.clientUploadLimit = Integer.parseInt(clientUploadAdvancedLimit);
            }
			
            // The SSID values follow the same rule, with blanks stored as 0.
            if (ssidCommonLayout.getVisibility() == View.VISIBLE)
            {
				String ssidCommon = ssidCommonEdit.getEditableText().toString();
				if (ssidCommon.isEmpty())
                {
                    ssidCommon = "0";
                }
                pendingDetails.traffic_shaping.ssidDownloadLimit = Integer.parseInt(ssidCommon);
                pendingDetails.traffic_shaping.ssidUploadLimit = Integer.parseInt(ssidCommon);
            }
            else
            {
                String ssidDownloadAdvancedLimit = ssidDownloadAdvancedEdit.getEditableText().toString();
                String ssidUploadAdvancedLimit = ssidUploadAdvancedEdit.getEditableText().toString();
                if (ssidDownloadAdvancedLimit.isEmpty())
                    ssidDownloadAdvancedLimit = "0";
                if (ssidUploadAdvancedLimit.isEmpty())
                    ssidUploadAdvancedLimit = "0";
                pendingDetails.traffic_shaping.ssidDownloadLimit = Integer.parseInt(ssidDownloadAdvancedLimit);
                pendingDetails.traffic_shaping.ssidUploadLimit = Integer.parseInt(ssidUploadAdvancedLimit);
            }
            // Hands the collected values to the host.
            listener.showSsid(pendingDetails);
            return true;
        }
        return false;
    }

    /**
     * Discards unsaved edits by rebuilding savedDetails from ssidJson, refilling the views and
     * starting a new pendingDetails.
     */
    @Override
    public void hideProgress()
    {
        hideKeyboard();
        savedDetails = (new Gson()).fromJson(ssidJson, SsidDetails.class);
        fillFromDetails();
        pendingDetails = new SsidDetails();
    }

    @Override
    public void showDetails(SsidDetails ssidDetails)
    {
        savedDetails = ssidDetails;
        ssidJson = (new Gson()).toJson(savedDetails);
        fillFromDetails();
        pendingDetails = new SsidDetails();
    }

    @Override
    public void onSaved()
    {
        hideKeyboard();
    }

    /**
     * Binds the views, fills them from savedDetails and then attaches the listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_traffic, container, false);

        scrollView = view.findViewById(R.id.sv);

        contentLayout = view.findViewById(R.id.ll_content);

        // Traffic
        trafficSwitch = view.findViewById(R.id.sw_traffic);
        // Client
        clientSwitch = view.findViewById(R.id.sw_client);
        // commonLayout is the layout the focus listener pads; it checks commonTableLayout's
        // visibility first.
        commonLayout = view.findViewById(R.id.ll_common);
        clientCommonLayout = view.findViewById(R.id.cl_client_common);
        clientCommonEdit = view.findViewById(R.id.et_client_common);
        clientBasicTab = view.findViewById(R.id.tv_client_basic);
        clientAdvancedTab = view.findViewById(R.id.tv_client_advanced);
        clientAdvancedLayout = view.findViewById(R.id.ll_client_advanced);
        clientDownloadAdvancedEdit = view.findViewById(R.id.et_client_download_advanced);
        clientUploadAdvancedEdit = view.findViewById(R.id.et_client_upload_advanced);
        // Ssid
        ssidSwitch = view.findViewById(R.id.sw_ssid);
        ssidCommonLayout = view.findViewById(R.id.cl_ssid_common);
        ssidCommonEdit = view.findViewById(R.id.et_ssid_common);
        ssidBasicTab = view.findViewById(R.id.tv_ssid_basic);
        ssidAdvancedTab = view.findViewById(R.id.tv_ssid_advanced);
        ssidAdvancedLayout = view.findViewById(R.id.ll_ssid_advanced);
        ssidDownloadAdvancedEdit = view.findViewById(R.id.et_ssid_download_advanced);
        ssidUploadAdvancedEdit = view.findViewById(R.id.et_ssid_upload_advanced);
        // Common
        commonPracticeLayout = view.findViewById(R.id.ll_common_practice);
        commonImage = view.findViewById(R.id.iv_common);
        commonTableLayout = view.findViewById(R.id.cl_common_table);

        // Runs before any listeners are attached, so its setChecked and setText calls reach none
        // of the listeners installed below.
        fillFromDetails();

        // Listeners
        trafficSwitch.setOnCheckedChangeListener(new CompoundButtonListener(9, this));
        clientSwitch.setOnCheckedChangeListener(new SettingToggleListener(5, this));
        clientBasicTab.setOnClickListener(new AdvancedToggleClickListener(this, 0));
        clientAdvancedTab.setOnClickListener(new ButtonClickHandler(this, 0));
        ssidSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(11, this));
        ssidBasicTab.setOnClickListener(new ViewClickListener(9, this));
        ssidAdvancedTab.setOnClickListener(new DispatchingClickListener(11, this));
        commonPracticeLayout.setOnClickListener(new AdvancedToggleClickListener(this, 1));
        // A single watcher instance is shared by all six limit fields.
        TrafficShapingTextWatcher dirtyTextWatcher = new TrafficShapingTextWatcher(this);
        clientCommonEdit.addTextChangedListener(dirtyTextWatcher);
        clientDownloadAdvancedEdit.addTextChangedListener(dirtyTextWatcher);
        clientUploadAdvancedEdit.addTextChangedListener(dirtyTextWatcher);
        ssidCommonEdit.addTextChangedListener(dirtyTextWatcher);
        ssidDownloadAdvancedEdit.addTextChangedListener(dirtyTextWatcher);
        ssidUploadAdvancedEdit.addTextChangedListener(dirtyTextWatcher);

        // One focus listener in traffic-shaping mode covers all six limit fields.
        TrafficFocusListener trafficFocusListener = new TrafficFocusListener(this, 1);
        clientCommonEdit.setOnFocusChangeListener(trafficFocusListener);
        clientDownloadAdvancedEdit.setOnFocusChangeListener(trafficFocusListener);
        clientUploadAdvancedEdit.setOnFocusChangeListener(trafficFocusListener);
        ssidCommonEdit.setOnFocusChangeListener(trafficFocusListener);
        ssidDownloadAdvancedEdit.setOnFocusChangeListener(trafficFocusListener);
        ssidUploadAdvancedEdit.setOnFocusChangeListener(trafficFocusListener);
        return view;
    }





    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Fails at attach time if the host does not implement the callback, which saving and the
        // editing check depend on.
        if (!(context instanceof OnTrafficFragmentListener))
        {
            throw new RuntimeException (context.toString () + " must implement OnTrafficFragmentListener");
        }
        listener = (OnTrafficFragmentListener)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing arguments bundle and a JSON parse failure both end as an
        // IllegalArgumentException from the catch block.
        try
        {
            Bundle arguments = getArguments();
            if (arguments == null)
                throw new IllegalStateException("KEY_PARAM_SSID_DATA");
            ssidJson = arguments.getString("KEY_PARAM_SSID_DATA");
            savedDetails = (new Gson()).fromJson(ssidJson, SsidDetails.class);
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Once detached, listener is null, which the null check in isSaveEnabled handles.
        listener = null;
    }

    /**
     * Writes savedDetails into the views after setting underlined tab labels. For both SSID and
     * client, equal download and upload limits show the common field, and different limits show
     * the advanced pair. For example, 10 and 10 show common 10, while 10 and 20 show the pair. Any
     * exception, such as a null traffic_shaping, is printed, and views not yet reached keep their
     * previous state.
     */
    public final void fillFromDetails()
    {

        Spannable basic = new SpannableString(requireContext().getString(R.string.Basic));
        basic.setSpan(new UnderlineSpan(), 0, basic.length(), 0);
        clientBasicTab.setText(basic);
        ssidBasicTab.setText(basic);
        Spannable advanced = new SpannableString(requireContext().getString(R.string.Advanced));
        advanced.setSpan(new UnderlineSpan(), 0, advanced.length(), 0);
        clientAdvancedTab.setText(advanced);
        ssidAdvancedTab.setText(advanced);

        try
        {
            SsidDetails.TrafficShaping ts = savedDetails.traffic_shaping;
            trafficSwitch.setChecked(ts.isEnable);
            clientSwitch.setChecked(ts.isClientEnable);
            ssidSwitch.setChecked(ts.isSSIDEnable);
            // Runs after the three switches are set, so the enabled states match the loaded
            // values.
            updateEnabledStates();
            // Ssid
            if (ts.getSSIDDownloadLimit() == ts.getSSIDUploadLimit())
            {
                ssidAdvancedLayout.setVisibility(View.GONE);
                ssidCommonEdit.setText(String.valueOf(ts.getSSIDDownloadLimit()));
                ssidCommonLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                ssidCommonLayout.setVisibility(View.GONE);
                ssidDownloadAdvancedEdit.setText(String.valueOf(ts.getSSIDDownloadLimit()));
                ssidUploadAdvancedEdit.setText(String.valueOf(ts.getSSIDUploadLimit()));
                ssidAdvancedLayout.setVisibility(View.VISIBLE);
            }
            // Client
            if (ts.getClientDownloadLimit() == ts.getClientUploadLimit())
            {
                clientAdvancedLayout.setVisibility(View.GONE);
                clientCommonEdit.setText(String.valueOf(ts.getClientDownloadLimit()));
                clientCommonLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                clientCommonLayout.setVisibility(View.GONE);
                clientDownloadAdvancedEdit.setText(String.valueOf(ts.getClientDownloadLimit()));
                clientUploadAdvancedEdit.setText(String.valueOf(ts.getClientUploadLimit()));
                clientAdvancedLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Enables the client and SSID switches only when the listener reports editing and traffic is
     * on. Each group's fields and tabs then follow its switch being both enabled and checked, and
     * disabled controls are drawn at half opacity.
     */
    public final void updateEnabledStates()
    {
        boolean connectivity_chk = listener.isEditing();
        // click
		clientSwitch.setEnabled(connectivity_chk && trafficSwitch.isChecked());
        ssidSwitch.setEnabled(connectivity_chk && trafficSwitch.isChecked());
		// client
		boolean client_chk = clientSwitch.isEnabled() && clientSwitch.isChecked();
		clientCommonEdit.setEnabled(client_chk);
		clientAdvancedTab.setEnabled(client_chk);
		clientDownloadAdvancedEdit.setEnabled(client_chk);
		clientUploadAdvancedEdit.setEnabled(client_chk);
		clientBasicTab.setEnabled(client_chk);
		float alpha = client_chk ? 1.0f : 0.5f;
		clientCommonEdit.setAlpha(alpha);
		clientAdvancedTab.setAlpha(alpha);
		clientDownloadAdvancedEdit.setAlpha(alpha);
		clientUploadAdvancedEdit.setAlpha(alpha);
		clientBasicTab.setAlpha(alpha);
		boolean ssid_chk = ssidSwitch.isEnabled() && ssidSwitch.isChecked();
		ssidCommonEdit.setEnabled(ssid_chk);
		ssidAdvancedTab.setEnabled(ssid_chk);
		ssidDownloadAdvancedEdit.setEnabled(ssid_chk);
		ssidUploadAdvancedEdit.setEnabled(ssid_chk);
		ssidBasicTab.setEnabled(ssid_chk);
		alpha = ssid_chk ? 1.0f : 0.5f;
		ssidCommonEdit.setAlpha(alpha);
		ssidAdvancedTab.setAlpha(alpha);
		ssidDownloadAdvancedEdit.setAlpha(alpha);
		ssidUploadAdvancedEdit.setAlpha(alpha);
		ssidBasicTab.setAlpha(alpha);
    }

    /**
     * Returns the larger of two parsed limits, or 0 when either is null, blank, zero or not an
     * int. Example: "20" and "50" give 50, while "20" and "0" give 0.
     */
    public final int maxLimit(String downloadLimit, String uploadLimit)
    {
        if (downloadLimit == null || downloadLimit.isEmpty() || uploadLimit == null || uploadLimit.isEmpty())
            return ZERO;
        try
        {
            int download = Integer.parseInt(downloadLimit);
            int upload = Integer.parseInt(uploadLimit);
            return download == ZERO || upload == ZERO ? ZERO : Math.max(download, upload);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ZERO;
    }

    /**
     * Clears focus from whichever limit field has it and hides the soft keyboard for that field's
     * window, passing a null token when no field is focused. Any exception, such as the
     * IllegalStateException requireContext throws when detached, is swallowed.
     */
    public final void hideKeyboard()
    {
        try
        {
            InputMethodManager keyboard = (InputMethodManager)requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder token = null;
            if (hasFocusedEdit())
            {
                // hasFocusedEdit returned true, so one field matches and the last branch can only
                // be ssidUploadAdvancedEdit.
                View focused = null;
                if (clientCommonEdit.isFocused())
                    focused = clientCommonEdit;
                else if (clientDownloadAdvancedEdit.isFocused())
                    focused = clientDownloadAdvancedEdit;
                else if (clientUploadAdvancedEdit.isFocused())
                    focused = clientUploadAdvancedEdit;
                else if (ssidCommonEdit.isFocused())
                    focused = ssidCommonEdit;
                else if (ssidDownloadAdvancedEdit.isFocused())
                    focused = ssidDownloadAdvancedEdit;
                else
                    focused = ssidUploadAdvancedEdit;
                focused.clearFocus();
                token = focused.getWindowToken();
            }
            keyboard.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch (Exception e) { }
    }

    /**
     * True when any of the six limit fields has focus; hideKeyboard and the focus listener rely on
     * it.
     */
    public final boolean hasFocusedEdit()
    {
        return clientCommonEdit.isFocused() || clientDownloadAdvancedEdit.isFocused() || clientUploadAdvancedEdit.isFocused()
                || ssidCommonEdit.isFocused() || ssidDownloadAdvancedEdit.isFocused() || ssidUploadAdvancedEdit.isFocused();
    }

    /**
     * Its button dismisses the dialog through the dialog field, which this method has just set.
     */
    public final void showInvalidDialog()
    {
        String title = getString(R.string.InvalidValueTitle);
        String message = getString(R.string.TrafficShapingInvalidMessage);
        dialog = new RegularDialog(getContext(), title, message, getString(R.string.OK),
                v -> dialog.dismiss());
        dialog.show();
    }

}
