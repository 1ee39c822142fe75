/*
 * Lets the user type a serial number instead of scanning a code. onCreateView binds the views,
 * fills the description from string resources, attaches click listeners and a text watcher, and
 * posts a task to the input field. ManualSerialWatcher calls updateNextButton on every edit. That
 * method enables the next button only when the whole text matches the host activity's
 * MAC_ADDRESS_PATTERN. The views are public fields that other classes reach directly;
 * ScanResultCallback, for example, fills serialInput.
 */
package qrcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.PostedTaskRunnable;

import app.listeners2.ActionClickListener;
import app.listeners2.ClickDispatcher;
import app.listeners2.ClickDispatcher2;
import app.listeners2.ClickRouter;

import com.lorsara.telrotra.R;
import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity;

import java.util.regex.Matcher;

import base.BaseFragment;

public class ManualInputFragment extends BaseFragment<LocalQrCodeScanActivity> {
    public static final int DEFAULT_INDEX = 0;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public EditText serialInput;
    public Button nextButton,cancelButton;
    public ImageButton clearSerialButton;
    public ProgressBar waitingProgress;
    public TextView goScanText;
    public RelativeLayout mainLayout;

    public ManualInputFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString(ARG_PARAM1);
            String param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_qrcode_manual, container, false);
        serialInput = (EditText) v.findViewById(R.id.et_serialno);
        nextButton = (Button) v.findViewById(R.id.btn);
        cancelButton = (Button) v.findViewById(R.id.cancel);
        clearSerialButton = (ImageButton) v.findViewById(R.id.clear_seerialno);
        waitingProgress = (ProgressBar) v.findViewById(R.id.waiting);
        mainLayout = (RelativeLayout) v.findViewById(R.id.main_layout);
        goScanText = (TextView) v.findViewById(R.id.tv_go_scan);





        TextView text = (TextView) v.findViewById(R.id.description_text);

        // Built in two steps: app_name is formatted into the appname string, and that result is
        // formatted into RegisterManualMessage. Each resource's format specifier receives the
        // value from the step before.
        String format = getString(R.string.RegisterManualMessage);
        String app_name = getString(R.string.app_name);
        String app_name2 = String.format(getString(R.string.appname),app_name);
        text.setText(String.format(format, app_name2));

        nextButton.setOnClickListener(new ActionClickListener(21, this));
        cancelButton.setOnClickListener(new ClickDispatcher2(16, this));
        clearSerialButton.setOnClickListener(new ClickDispatcher(12, this));
        goScanText.setOnClickListener(new ClickRouter(13, this));
        serialInput.addTextChangedListener(new ManualSerialWatcher(this));
        // Posting defers the task to the UI thread, so it runs only once the input field is
        // attached to a window.
        serialInput.post(new PostedTaskRunnable(25, this));
        return v;
    }

    /**
     * matches() requires the entire text to fit the pattern, not just a part of it. Background,
     * clickable and enabled state switch together, so the grey button cannot be tapped.
     */
    public void updateNextButton(String text) {
        Matcher m = getHostActivity().MAC_ADDRESS_PATTERN.matcher(text);
        if (m.matches()) {
            nextButton.setBackgroundResource(R.drawable.corner_gradient);
            nextButton.setClickable(true);
            nextButton.setEnabled(true);


        } else {
            nextButton.setBackgroundResource(R.drawable.corner_grey);
            nextButton.setClickable(false);
            nextButton.setEnabled(false);
        }
    }

}
