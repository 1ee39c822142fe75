/*
 * Handles focus changes for several input screens, with kind choosing which screen target is cast
 * to: 0 a plan dialog, 1 a password dialog, 2 an IPv4 settings screen, and any other value a web
 * proxy screen. Each branch first checks whether one of that screen's watched fields holds focus.
 * If so, it adjusts layout (a guideline position or extra bottom padding) and posts a delayed
 * task; otherwise it posts a different task. The target must have the type its kind expects, or
 * the cast throws ClassCastException. Every runnable goes to a Handler bound to the calling
 * thread's looper.
 */
package app.ssid;

import android.os.Handler;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog;
import com.lorsara.telrotra.test.LocalConnection.LocalIpv4SettingActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

import androidx.activity.PostedTaskRunnable;
import app.fragment.strict.ActionRunnable;
import app.dashboard.tasks.InputFocusRunnable;
import app.dashboard.tasks.ProxyActionRunnable;
import my.util.EzmUtils;
import my.view.CustomEditText;
import popup.DispatchTask;
import popup.KeyboardHideTask;

public final class FocusScrollListener implements View.OnFocusChangeListener {

    /**
     * Selects the branch in onFocusChange and is fixed at construction.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                PlanDialog planDialog = (PlanDialog) this.target;

                // Checks the fields' own focus rather than hasFocus, so moving focus from one
                // watched field to the other stays out of this branch.
                if (!planDialog.timeEdit.isFocused() && !planDialog.userEdit.isFocused()) {
                    Handler handler3 = new Handler();
                    final PostedTaskRunnable runnable = new PostedTaskRunnable(20, planDialog);
                    handler3.postDelayed(runnable, 175);
                    return;
                }
                // Reached while either field is focused. The guideline moves to 35%, and the
                // follow-up task is posted 125 ms later only when this view gained focus.
                planDialog.topGuideline.setGuidelinePercent(0.35f);
                if (hasFocus) {
                    new Handler().postDelayed(new ActionRunnable(6, planDialog, view), 125);
                }
                return;

            case 1:
                PasswordDialog passwordDialog = (PasswordDialog) this.target;

                // Same shape with one input: a 50% guideline and a 125 ms task on gain; a loss
                // reported while the input is still focused does nothing more.
                if (passwordDialog.passwordInput.isFocused()) {
                    passwordDialog.topGuideline.setGuidelinePercent(0.5f);
                    if (hasFocus) {
                        new Handler().postDelayed(new DispatchTask(10, passwordDialog, view), 125);
                        return;
                    }
                    return;
                }
                // The input has no focus, so a different task is posted after 175 ms.
                Handler handler4 = new Handler();
                final KeyboardHideTask keyboardHideTask = new KeyboardHideTask(15, passwordDialog);
                handler4.postDelayed(keyboardHideTask, 175);
                return;

            case 2:
                LocalIpv4SettingActivity localIpv4SettingActivity = (LocalIpv4SettingActivity) this.target;

                if (localIpv4SettingActivity.ipAddressInput.isFocused() ||
                        localIpv4SettingActivity.subnetMaskInput.isFocused() ||
                        localIpv4SettingActivity.gatewayInput.isFocused() ||
                        localIpv4SettingActivity.primaryDnsInput.isFocused() ||
                        localIpv4SettingActivity.secondaryDnsInput.isFocused()) {
                    // Moves the cursor to the end of the text, for example selection index 12 for
                    // a 12-character entry.
                    if (view instanceof CustomEditText) {
                        ((CustomEditText) view).setSelection(((CustomEditText) view).length());
                    }
                    // Padding is added only while the bottom padding is still zero, so moving
                    // focus between fields does not stack it; 320 dp is converted to pixels for
                    // the screen.
                    if (localIpv4SettingActivity.contentLayout.getPaddingBottom() == 0) {
                        int convertDPtoPixel = EzmUtils.convertDPtoPixel(localIpv4SettingActivity, 320.0f);

                        localIpv4SettingActivity.contentLayout.setPadding(0, 0, 0, convertDPtoPixel);
                    }
                    Handler handler5 = new Handler();
                    // Posted 50 ms after the padding change with the focus flag and the view; the
                    // last argument is 0 here and 2 in the proxy branch.
                    InputFocusRunnable inputFocusRunnable = new InputFocusRunnable(localIpv4SettingActivity, hasFocus, view, 0);
                    handler5.postDelayed(inputFocusRunnable, 50);
                    return;
                }
                // None of the five fields is focused, so the task is queued with zero delay and
                // still runs only after this callback returns.
                Handler handler6 = new Handler();
                final KeyboardHideTask keyboardHideTask2 = new KeyboardHideTask(19, localIpv4SettingActivity);
                handler6.postDelayed(keyboardHideTask2, 0);
                return;

            // Any kind other than 0 to 2 lands here and treats target as the web proxy screen with
            // its two watched fields.
            default:
                LocalWebProxySettingActivity localWebProxySettingActivity = (LocalWebProxySettingActivity) this.target;

                if (localWebProxySettingActivity.portEdit.isFocused() || localWebProxySettingActivity.addressEdit.isFocused()) {
                    if (view instanceof CustomEditText) {
                        ((CustomEditText) view).setSelection(((CustomEditText) view).length());
                    }
                    if (localWebProxySettingActivity.contentLayout.getPaddingBottom() == 0) {
                        int convertDPtoPixel2 = EzmUtils.convertDPtoPixel(localWebProxySettingActivity, 320.0f);
                        localWebProxySettingActivity.contentLayout.setPadding(0, 0, 0, convertDPtoPixel2);
                    }
                    Handler handler7 = new Handler();
                    InputFocusRunnable inputFocusRunnable2 = new InputFocusRunnable(localWebProxySettingActivity, hasFocus, view, 2);
                    handler7.postDelayed(inputFocusRunnable2, 50);
                    return;
                }
                // Neither field is focused, so this runnable is queued with no delay.
                Handler handler8 = new Handler();
                final ProxyActionRunnable proxyActionRunnable = new ProxyActionRunnable(localWebProxySettingActivity, 1);
                handler8.postDelayed(proxyActionRunnable, 0);
        }
    }

    public FocusScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
