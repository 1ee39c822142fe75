/*
 * Click listener for two SupportActivity buttons, picked by kind: 0 behaves as the back button,
 * and any other value opens the help-center address held in the view model's early-bird info with
 * ACTION_VIEW.
 */
package app.telrotra.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorsara.telrotra.NetworkTab.SupportActivity;

import my.data.EarlyBirdInfo;

public final class SupportBackOrHelpCenterListener implements View.OnClickListener {
    public final int kind;
    public final SupportActivity activity;

    public SupportBackOrHelpCenterListener(SupportActivity supportActivity, int kind) {
        this.kind = kind;
        this.activity = supportActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int i = SupportActivity.DEFAULT_FLAG;
                activity.onBackPressed();
                return;
            }
            default: {
                int i2 = SupportActivity.DEFAULT_FLAG;
                SupportActivity supportActivity = activity;
                EarlyBirdInfo earlyBirdInfo2 = (EarlyBirdInfo) supportActivity.getViewModel().earlyBirdInfo.getValue();
                String earlyBirdHelpCenter = null;
                // Until the info has loaded, or when it holds no address, the click does nothing.
                if (earlyBirdInfo2 != null) {
                    earlyBirdHelpCenter = earlyBirdInfo2.getEarlybird_helpcenter();
                }
                if (earlyBirdHelpCenter != null) {
                    // The system chooses which installed app views the parsed URI.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(earlyBirdHelpCenter));
                    supportActivity.startActivity(intent);
                }
                return;
            }
        }
    }
}
