/*
 * Click handler for the create-network screen whose action depends on kind. Kind 0 opens the
 * country picker. Any other kind closes the screen with a result that asks for another network and
 * carries the org, hierarchy and network ids created so far.
 */
package app.network.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorsara.telrotra.CreateNetworkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateNetworkAnotherListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Activity context = this.activity;
        switch(this.kind){
            case 0:
                CreateNetworkActivity createNetworkActivity = (CreateNetworkActivity)context;
                int classInit = CreateNetworkActivity.CLASS_INIT;
                // Fails fast through Kotlin's not-null check if the stored activity is null.
                Intrinsics.checkNotNullParameter(createNetworkActivity, "this$0");
                createNetworkActivity.showCountryPicker();
                return;
            default:
                CreateNetworkActivity activity = (CreateNetworkActivity)context;
                int classInitDefault = CreateNetworkActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Intent intent = new Intent();
                intent.putExtra("another", true);
                intent.putExtra("PARAMS_ORG_ID", activity.createdOrgId);
                intent.putExtra("PARAMS_HV_ID", activity.createdHvId);
                intent.putExtra("PARAMS_NETWORK_ID", activity.createdNetworkId);
                // Result code -2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the
                // caller can tell this outcome apart; the "another" extra marks the request.
                activity.setResult(-2, intent);
                activity.finish();
        }
    }

    /**
     * kind selects the branch in onClick: 0 takes the picker path, and every other value takes the
     * finish path.
     */
    public CreateNetworkAnotherListener(CreateNetworkActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;
    public final CreateNetworkActivity activity;

}
