/*
 * Click listener for two SupportActivity buttons, picked by kind: 0 marks the early-bird view
 * model eligible and launches PasscodeFetchCoroutine, and any other value opens an email composer
 * addressed to the early-bird email.
 */
package app.telrotra.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.lorsara.telrotra.NetworkTab.SupportActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import my.data.EarlyBirdInfo;

public final class SupportRefreshOrEmailListener implements View.OnClickListener {
    public final int kind;
    public final SupportActivity activity;

    public SupportRefreshOrEmailListener(SupportActivity supportActivity, int kind) {
        this.kind = kind;
        this.activity = supportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = kind;
        if (i == 0) {
            int i2 = SupportActivity.DEFAULT_FLAG;
            EarlyBirdViewModel earlyBirdViewModel = activity.getViewModel();
            // setValue needs the main thread, which click callbacks run on; the flag is set before
            // the coroutine starts on the IO dispatcher in viewModelScope.
            earlyBirdViewModel.earlyBirdEligible.setValue(Boolean.TRUE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(earlyBirdViewModel), Dispatchers.getIO(),
                    CoroutineStart.DEFAULT, new PasscodeFetchCoroutine(earlyBirdViewModel, null));
        } else {
            int i3 = SupportActivity.DEFAULT_FLAG;
            String earlyBirdEmail = null;

            SupportActivity supportActivity2 = activity;

            EarlyBirdInfo earlyBirdInfo = (EarlyBirdInfo) supportActivity2.getViewModel().earlyBirdInfo.getValue();
            if (earlyBirdInfo != null) {
                earlyBirdEmail = earlyBirdInfo.getEarlybird_email();
            }

            // Without loaded info or an email address nothing happens. EXTRA_EMAIL takes a String
            // array, and the message/rfc822 type steers the chooser toward mail apps.
            if (earlyBirdEmail != null) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{earlyBirdEmail});
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback/Question");
                intent.setType("message/rfc822");
                supportActivity2.startActivity(Intent.createChooser(intent, "Choose an application to send your mail with"));
            }
        }
    }
}
