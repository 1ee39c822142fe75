/*
 * Click handler for the create-network screen. Kind 0 opens the time-zone picker. Any other kind
 * finishes the activity with RESULT_CANCELED and an intent whose "close" extra is true.
 */
package app.network.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorsara.telrotra.CreateNetworkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateNetworkCancelListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Activity context = this.activity;
        switch(this.kind){
            case 0:
                CreateNetworkActivity createNetworkActivity = (CreateNetworkActivity)context;
                int classInit = CreateNetworkActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(createNetworkActivity, "this$0");
                createNetworkActivity.showTimezonePicker();
                return;
            default:
                Activity activity = context;
                int classInitDefault = CreateNetworkActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Intent intent = new Intent();
                // The "close" flag separates this explicit close from CreateNetworkBackListener,
                // which finishes without any result intent.
                intent.putExtra("close", true);
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish();
        }
    }

    /**
     * kind chooses between opening the time-zone picker (0) and closing the screen (any other
     * value).
     */
    public CreateNetworkCancelListener(CreateNetworkActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;
    public final CreateNetworkActivity activity;

}
