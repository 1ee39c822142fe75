/*
 * Observes login LiveData in two roles chosen by mode. Mode 0 copies a Boolean onto the login
 * checkbox. Any other mode reads a LoginMessage and either hides the error label or shows text in
 * it. Two known failure patterns are replaced with localized messages, and other messages are
 * shown as received. The activity is held strongly for the observer's lifetime.
 */
package app.signup;

import android.view.View;
import androidx.lifecycle.Observer;

import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.R;

import java.lang.ref.WeakReference;

import app.ui.adapter.LoginViewModel;

public final class LoginObserver implements Observer {
    public final Activity_Login activity;
    public final int mode;

    public LoginObserver(Activity_Login activity_Login, int mode) {
        this.mode = mode;
        this.activity = activity_Login;
    }

    // Mode 0 observes the checked state; any other mode observes login messages.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        Activity_Login activity_Login = this.activity;
        switch (i) {
            case 0:
                activity_Login.binding.checkBox.setChecked((Boolean) obj);
                return;
            default:
                LoginViewModel.LoginMessage loginMessage = (LoginViewModel.LoginMessage) obj;
                WeakReference<Activity_Login> weakReference = Activity_Login.instance;
                // A null value is replaced by a fresh LoginMessage, so its fields can be read
                // below.
                if (loginMessage == null) {
                    loginMessage = new LoginViewModel.LoginMessage();
                }
                int i2 = loginMessage.errorCode;
                String str = loginMessage.message;
                // An empty message hides the error label instead of showing blank text.
                if (str.isEmpty()) {
                    activity_Login.binding.errorText.setVisibility(View.GONE);
                } else {
                    // Code 403 with text starting "Signature expired" shows the access-denied
                    // string. Code 0 with "Unable to resolve host..." or "failed to connect to..."
                    // shows the network-error string. Anything else appears as received, such as
                    // 403 with other text, or 500 "Server error".
                    String string = (i2 == 403 && str.startsWith("Signature expired")) ? activity_Login.getString(R.string.LoginAccessDeniedMessage) : (i2 != 0 || (!str.startsWith("Unable to resolve host") && !str.startsWith("failed to connect to"))) ? str : activity_Login.getString(R.string.LoginNetworkErrorMessage);
                    activity_Login.binding.errorText.setVisibility(View.VISIBLE);
                    activity_Login.binding.errorText.setText(string);
                }
                return;
        }
    }
}
