/*
 * Handles the result of an email lookup for the create-account fragment. A success means the
 * address is taken and a 404 failure means it is free, so the email is stored on the host and its
 * pager moves to page 1. Any other failure also shows the "already taken" message. Each branch
 * checks that the fragment is still added before touching views.
 */
package app.signup;

import android.view.View;

import com.lorsara.telrotra.R;

import my.util.EzmAsyncTask;

public final class EmailAvailabilityListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final CreateAccountFragment fragment;
    public final String email;

    public EmailAvailabilityListener(CreateAccountFragment fragment, String email) {
        super();
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        // A fragment that is being removed ignores the reply completely, before the status is even
        // checked.
        if (fragment.isRemoving()) {
            return;
        }
        if (ezmTaskError.status == 404) {
            if (!fragment.isAdded() || fragment.isDetached())
                return;

            // The email is stored on the host activity before the page change, so the next page
            // can read it.
            fragment.getHostActivity().email = email;
            fragment.getHostActivity().viewPager.setCurrentItem(1);
            return;
        }
        // Any status other than 404 is shown with the same "already taken" text.
        if (!fragment.isAdded() || fragment.isDetached())
            return;
        fragment.invalidEmailText
                .setText(fragment.requireContext().getString(R.string.AlreadyTakenEmail));
        fragment.invalidEmailText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess(Object o) {
        if (!fragment.isAdded() || fragment.isDetached())
            return;
        // Email已存在，顯示錯誤提示
        fragment.invalidEmailText.setText(fragment.requireContext().getString(R.string.AlreadyTakenEmail));
        fragment.invalidEmailText.setVisibility(View.VISIBLE);
    }
}
