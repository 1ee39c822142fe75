/*
 * Click listener for the two-factor overview screen whose action code picks its behaviour. Code 0
 * opens the app-store details page for the authenticator package named in the URI and then
 * dismisses the dialog. Any other value starts the authenticator flow.
 */
package app.telrotra.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorsara.telrotra.NetworkTab.TFAOverviewActivity;

public final class TfaOverviewClickListener implements View.OnClickListener {
    public final int action;
    public final TFAOverviewActivity activity;

    public TfaOverviewClickListener(TFAOverviewActivity tFAOverviewActivity, int action) {
        this.action = action;
        this.activity = tFAOverviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TFAOverviewActivity tFAOverviewActivity = this.activity;
                int i = TFAOverviewActivity.DEFAULT_VALUE;
                tFAOverviewActivity.getClass();
                tFAOverviewActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.apps.authenticator2")));
                tFAOverviewActivity.dialog.dismiss();
                return;
            default:
                TFAOverviewActivity tFAOverviewActivity2 = this.activity;
                int i2 = TFAOverviewActivity.DEFAULT_VALUE;
                // Any code other than 0 lands here and starts the authenticator flow with true.
                tFAOverviewActivity2.startAuthenticatorFlow(true);
                return;
        }
    }
}
