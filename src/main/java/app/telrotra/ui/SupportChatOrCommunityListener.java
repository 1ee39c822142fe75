/*
 * Click listener for two SupportActivity buttons, picked by kind: 0 opens the Intercom messenger,
 * and any other value opens the early-bird community address from the view model with ACTION_VIEW.
 */
package app.telrotra.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.NetworkTab.SupportActivity;

import io.intercom.android.sdk.Intercom;

import my.data.EarlyBirdInfo;

public final class SupportChatOrCommunityListener implements View.OnClickListener {

    public final int kind;
    public final SupportActivity activity;

    public SupportChatOrCommunityListener(SupportActivity supportActivity, int kind) {
        this.kind = kind;
        this.activity = supportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int i = SupportActivity.DEFAULT_FLAG;
                SupportActivity supportActivity = activity;
                // intercomEnabled is a static flag on EzmApplication.IntercomHelper; while it is
                // false the click only logs an error under the tag ezmApp and nothing is shown.
                if (!EzmApplication.IntercomHelper.intercomEnabled) {
                    Log.e("ezmApp", "cannot show Intercom: not initialized");
                } else {
                    Intercom.client().displayMessenger();
                }
                return;
            }
            default: {
                int i2 = SupportActivity.DEFAULT_FLAG;
                String earlyBirdCommunity = null;

                SupportActivity supportActivity2 = activity;

                EarlyBirdInfo earlyBirdInfo = (EarlyBirdInfo) supportActivity2.getViewModel().earlyBirdInfo.getValue();

                if (earlyBirdInfo != null) {
                    earlyBirdCommunity = earlyBirdInfo.getEarlybird_community();
                }

                // Null info or a null address leaves the click without effect.
                if (earlyBirdCommunity != null) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(earlyBirdCommunity));
                    supportActivity2.startActivity(intent);
                }
                return;
            }
        }
    }
}
