/*
 * Receives the outcome of network creation for CreateNetworkActivity and updates its screen. On
 * success it ends the loading state, hides the form content and actions, shows the result layout,
 * hides the header action, records the three returned ids on the activity and sets RESULT_OK. On
 * error it ends loading and shows the message in a dialog with an OK button.
 */
package com.lorsara.telrotra;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.binding.CreateNetworkBinding;
import app.dialogs.RegularDialog;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkCreateCallback implements NetworkCreator.NetworkCreateResultListener {

    public final CreateNetworkActivity activity;

    public NetworkCreateCallback(CreateNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCreated(String orgId, String hvId, String networkId) {
        // Kotlin's Intrinsics check throws NullPointerException naming the parameter when an id is
        // null, before any view changes.
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(hvId, "hvId");
        Intrinsics.checkNotNullParameter(networkId, "networkId");

        CreateNetworkActivity act = this.activity;
        act.setLoadingVisible(false);

        CreateNetworkBinding binding = this.activity.binding;
        // binding must be initialized before a result arrives; a null binding throws
        // UninitializedPropertyAccessException naming binding. The same check is repeated before
        // each of the four view updates.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            binding.formContent.setVisibility(View.GONE);

            CreateNetworkBinding binding2 = this.activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                binding2.formActions.setVisibility(View.GONE);

                CreateNetworkBinding binding3 = this.activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding3.resultLayout.rootView().setVisibility(View.VISIBLE);

                    CreateNetworkBinding binding4 = this.activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // INVISIBLE rather than GONE keeps the space the header action takes up in
                        // the layout.
                        binding4.headerAction.setVisibility(View.INVISIBLE);

                        CreateNetworkActivity act2 = this.activity;
                        act2.createdOrgId = orgId;
                        act2.createdHvId = hvId;
                        act2.createdNetworkId = networkId;
                        // The result is set only after the ids are stored on the
                        // activity.
                        act2.setResult(Activity.RESULT_OK);
                    }
                }
            }
        }
    }

    @Override
    public final void onNetworkError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        CreateNetworkActivity act = this.activity;
        act.setLoadingVisible(false);
        Context context = this.activity;
        // The error string, for example the createNetwork failure text with its code and status
        // from NetworkCreator, becomes the dialog body under the InvalidValueTitle heading.
        new RegularDialog(context, context.getString(R.string.InvalidValueTitle), error, context.getString(R.string.OK)).show();
    }
}
