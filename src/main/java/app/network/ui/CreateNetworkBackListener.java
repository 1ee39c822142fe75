/*
 * Click handler for the create-network screen. Kind 0 opens the country picker. Any other kind
 * finishes the activity without setting a result, so the caller sees an earlier result or
 * Android's default of cancelled.
 */
package app.network.ui;

import android.app.Activity;
import android.view.View;

import com.lorsara.telrotra.CreateNetworkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateNetworkBackListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Activity context = this.activity;
        switch(this.kind){
            case 0:
                CreateNetworkActivity createNetworkActivity = (CreateNetworkActivity)context;
                int classInit = CreateNetworkActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(createNetworkActivity, "this$0");
                createNetworkActivity.showCountryPicker();
                return;
            default:
                // Only the base Activity type is needed here, since finish is the only call made.
                Activity activity = context;
                int classInitDefault = CreateNetworkActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
        }
    }

    public CreateNetworkBackListener(CreateNetworkActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;
    public final CreateNetworkActivity activity;

}
