/*
 * Handles two unrelated click actions, picked by caseId, using four untyped slots (owner, subject,
 * detail, extra) that each case casts to its own types. Case 0 reads the chosen role from which
 * image is shown, sends a user-list patch through the admin users view model and closes the bottom
 * sheet. Any other caseId treats the slots as a device list fragment, a device category and two id
 * strings. It then starts a device status task unless that category is already loading.
 */
package app.telrotra.ui;

import android.os.Handler;
import android.view.View;

import app.binding.ImagePairBinding;
import app.dashboard.ApplyStatusListener;
import app.dashboard.FitDeviceStatusTask;
import app.dialogs.RoundBottomSheetDialog;
import app.dialogs.SortDialog.DeviceCategory;
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import com.lorsara.util.ezmcloud.model.MembershipInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * The slot types must match caseId. A mismatch fails with ClassCastException when the click
 * arrives, not when the listener is built.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object owner;
    public final Object subject;
    public final Object detail;
    public final Object extra;

    public ActionClickListener(Object owner, Object subject, Object detail, Object extra, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z = false;
        switch (this.caseId) {
            case 0:
                AdminUsersActivity activity = (AdminUsersActivity) this.owner;
                MembershipInfo data = (MembershipInfo) this.subject;
                ImagePairBinding binding = (ImagePairBinding) this.detail;
                RoundBottomSheetDialog dialog = (RoundBottomSheetDialog) this.extra;
                int i2 = AdminUsersActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                AdminUsersViewModel viewModel = activity.getViewModel();
                // A visible first image marks the admin role
                if (binding.firstImage.getVisibility() == View.VISIBLE) {
                    z = true;
                }
                // The role is sent as one of two strings: visible first image gives "admin", any
                // other visibility gives "viewer".
                String first = z ? "admin" : "viewer";
                // The third argument is true only when the member's id equals
                // viewModel.currentUserId. Intrinsics.areEqual also counts two nulls as equal.
                viewModel.patchUserList(data.getEmail(), first, Intrinsics.areEqual(data.getId(), viewModel.currentUserId));
                // The dialog closes right after the patch call is made, without waiting for any
                // result.
                dialog.dismiss();
                return;
            default:
                DeviceListFragment fragment = (DeviceListFragment) this.owner;
                DeviceCategory category = (DeviceCategory) this.subject;
                String networkId = (String) this.detail;
                String deviceId = (String) this.extra;
                Handler handler = DeviceListFragment.mainHandler;
                fragment.getClass();
                // Reads the category's loading flag while holding the lock of the static
                // mainHandler. A category other than the four checked leaves z false, so a request
                // always starts for it.
                synchronized (DeviceListFragment.mainHandler) {
                    if (category == DeviceCategory.aps) {
                        z = fragment.apLoading;
                    } else if (category == DeviceCategory.switches) {
                        z = fragment.switchLoading;
                    } else if (category == DeviceCategory.switch_exts) {
                        z = fragment.switchExtLoading;
                    } else if (category == DeviceCategory.gateways) {
                        z = fragment.gatewayLoading;
                    }
                }
                // Only start a status request when this category is not already loading
                if (!z) {
                    // Marks the pager's current page as refreshing before the task is created.
                    fragment.setRefreshing(fragment.devicePager.getCurrentItem(), true);
                    String str = fragment.getHostActivity().orgId;
                    String str2 = fragment.getHostActivity().hvId;
                    ApplyStatusListener applyStatusListener = new ApplyStatusListener(fragment, category);
                    // Only the constructor is called here, with the shared handler and a listener
                    // bound to this fragment and category. No reference to the task is kept.
                    new FitDeviceStatusTask(DeviceListFragment.mainHandler, applyStatusListener, deviceId, str, str2, networkId);
                }
                return;
        }
    }
}
