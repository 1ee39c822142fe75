/*
 * Runs a deferred focus step for an input field. The mode chooses the screen type the target is
 * cast to: 0 for IPv4 settings, 1 for VLAN settings, 2 for web proxy settings, and any other value
 * for the network site screen. The target must match its mode, or the cast throws
 * ClassCastException. Modes 0 and the default may scroll the content to the bottom. Every mode
 * shows the soft keyboard for the view only when showKeyboard is set, and the view must then be an
 * EditText.
 */
package app.dashboard.tasks;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorsara.telrotra.test.LocalConnection.LocalIpv4SettingActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalVlanSettingActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

import app.dispatch.SwitchRunnable;

import base.BaseActivity;

import my.dialog.NetworkSiteActivity;

public final class InputFocusRunnable implements Runnable {
    /**
     * The mode selects the branch in run and the expected target type.
     */
    public final int mode;
    public final boolean showKeyboard;
    public final View view;
    public final BaseActivity target;

    public InputFocusRunnable(BaseActivity activity, boolean showKeyboard, View view, int mode) {
        this.mode = mode;
        this.target = activity;
        this.showKeyboard = showKeyboard;
        this.view = view;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                LocalIpv4SettingActivity ipv4Activity = (LocalIpv4SettingActivity)this.target;
                boolean showKeyboard = this.showKeyboard;
                View view = this.view;
                // The screen scrolls only when it can still move down and one of the gateway or
                // DNS fields has focus. Otherwise the keyboard, if wanted, is requested right
                // away.
                if (ipv4Activity.contentScroll.canScrollVertically(1) && (ipv4Activity.gatewayInput.isFocused() || ipv4Activity.primaryDnsInput.isFocused() || ipv4Activity.secondaryDnsInput.isFocused())) {
                    // Passing the full content height scrolls to the bottom, because the scroll
                    // view clamps the target to its range.
                    ipv4Activity.contentScroll.smoothScrollTo(0, ipv4Activity.contentLayout.getHeight());
                    if (showKeyboard) {
                        // In this branch the keyboard request is posted 50 ms later through
                        // SwitchRunnable mode 14 rather than made directly. new Handler() needs
                        // the running thread to have a Looper.
                        new Handler().postDelayed(new SwitchRunnable(14, ipv4Activity, view), 50);
                    }
                } else if (showKeyboard) {
                    EditText editText = (EditText)view;
                    try {
                        // The string is the input method service name. SHOW_IMPLICIT makes a
                        // non-forced request.
                        InputMethodManager inputMethodManager = (InputMethodManager)ipv4Activity.getSystemService("input_method");
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                LocalVlanSettingActivity activityR = (LocalVlanSettingActivity)this.target;
                boolean showKeyboardR = this.showKeyboard;
                View viewR = this.view;
                int defaultValue = LocalVlanSettingActivity.DEFAULT_VALUE;
                if (showKeyboardR) {
                    // Modes 1 and 2 never scroll; they only request the keyboard.
                    EditText editText = (EditText)viewR;
                    try {
                        InputMethodManager inputMethodManager = (InputMethodManager)activityR.getSystemService("input_method");
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 2:
                LocalWebProxySettingActivity activityProxy = (LocalWebProxySettingActivity)this.target;
                boolean showKeyboardProxy = this.showKeyboard;
                View view_proxy = this.view;
                Handler handler = LocalWebProxySettingActivity.mainHandler;
                if (showKeyboardProxy) {
                    EditText editText = (EditText)view_proxy;
                    try {
                        InputMethodManager inputMethodManager = (InputMethodManager)activityProxy.getSystemService("input_method");
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                NetworkSiteActivity netActivity = (NetworkSiteActivity)this.target;
                boolean show = this.showKeyboard;
                View siteView = this.view;

                // Unlike mode 0, this screen always scrolls to the bottom, with no focus or
                // can-scroll check.
                netActivity.scrollView.smoothScrollTo(0, netActivity.contentLayout.getHeight());
                if (show) {
                    // The keyboard is shown through the activity's own helper instead of the input
                    // method manager.
                    netActivity.showKeyboard((EditText) siteView);
                }
                return;
        }
    }
}
