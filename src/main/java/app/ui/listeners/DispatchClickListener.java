/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The constructor
 * stores an integer kind and two untyped objects, and onClick switches on kind, casts target and
 * arg to the types that branch expects, and runs that screen's action. Callers must pair each kind
 * with matching objects, because a mismatch surfaces only at click time as a ClassCastException.
 * Kinds 0 to 7 have their own branches, and every other value falls to the option-dialog default.
 * Nothing changes after construction, so one instance handles repeated clicks the same way.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.binding.AdminUsersBinding2;
import databinding.FwUpgradeBindingHolder;
import app.dialogs.ForgotPasswordDialog;
import app.dialogs.OptionDialog;
import app.dialogs.RegularDialog;
import app.syromex.CallbackDispatcher;
import app.ui.adapter.ApiResultListener;
import app.ui.adapter.LoginViewModel;
import app.ui.adapter.OptionAdapter;
import app.ui.adapter.PortAdapter2;
import app.ui.adapter.ServerStatusTask;

import com.google.android.material.tabs.TabLayout;
import com.intercom.input.gallery.adapter.ImageViewHolder;
import com.intercom.input.gallery.adapter.OnImageClickListener;
import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwUpgradeHost;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ApplyTemplateTask;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateErrorListener;
import com.lorsara.telrotra.Registration.RegisterPowerOnFragment;

import java.util.ArrayList;

import motion.DispatchRunnable;

import my.util.EzmConfigs;
import my.util.EzmUtils;
import my.util.PortDataHandler;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 7 take the default branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind, and some branches never read it.
     */
    public final Object target;
    public final Object arg;

    public DispatchClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        // Each kind handles the click of a different screen; target and arg depend on the kind.
        switch (kind) {
            // The listener, holder and clicked view are passed on unchanged.
            case 0: ImageViewHolder.a((OnImageClickListener) target, (ImageViewHolder) arg, view); break;
            case 1: {
                // target is not read in this branch; only the two icons from the binding in arg
                // are used.
                AdminUsersBinding2 binding = (AdminUsersBinding2) arg;
                int flags = AdminUsersActivity.DEFAULT_INDEX;
                ImageView ivAdmin = binding.ivAdmin;
                ImageView ivViewer = binding.ivViewer;
                AdminUsersActivity.toggleIcons(ivAdmin, ivViewer, false);
                break;
            }
            case 2: {
                // Dismisses the unsaved-changes dialog, refreshes the current page, hides the
                // apply bar, moves the pager back to the view model's tab and re-adds the tab
                // listener, in that order.
                NetworkFwUpgradeAdvanceActivity activity = (NetworkFwUpgradeAdvanceActivity) target;
                TabLayout.OnTabSelectedListener tabListener = (TabLayout.OnTabSelectedListener) arg;
                RegularDialog unsavedDialog = activity.mUnSavedDialog;
                // Kotlin lateinit check: if the dialog was never assigned, the click throws
                // instead of dismissing.
                if (unsavedDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUnSavedDialog");
                    throw null;
                }
                unsavedDialog.dismiss();
                Fragment fragment = activity.currentFragment();
                // A null fragment also fails this test, so the page shown must implement
                // FwUpgradeHost or the click ends in a RuntimeException.
                if (!(fragment instanceof FwUpgradeHost)) {
                    throw new RuntimeException(fragment + " must implement OnFwUpgradeSettingEvent");
                }
                ((FwUpgradeHost) fragment).refresh();
                FwUpgradeBindingHolder binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.llApply.setVisibility(View.INVISIBLE);
                FwUpgradeBindingHolder pagerBinding = activity.binding;
                if (pagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Resets the pager to the tab index kept in the view model, so the page in view
                // matches the saved selection.
                pagerBinding.viewPager.setCurrentItem(activity.getViewModel().currentTab);
                FwUpgradeBindingHolder tabBinding = activity.binding;
                if (tabBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Adds the listener from arg back to the tab layout after the pager has been
                // repositioned.
                tabBinding.tab.addOnTabSelectedListener(tabListener);
                break;
            }
            case 3: {
                CaptivePortalFragment fragment = (CaptivePortalFragment) target;
                EditText editText = (EditText) arg;
                fragment.pendingDialog.dismiss();
                // With no EditText only the dialog is closed; otherwise the follow-up runs 50 ms
                // later on a Handler bound to the clicking thread's looper.
                if (editText != null) {
                    new Handler().postDelayed(new DispatchRunnable(10, fragment, editText), 50L);
                }
                break;
            }
            case 4: {
                SplashSettingActivity activity = (SplashSettingActivity) target;
                String value = (String) arg;
                TemplatePresenter editor = activity.templatePresenter;
                // The error listener and the task both get the same template name; no reference to
                // the task is kept here.
                TemplateErrorListener errorListener = new TemplateErrorListener(editor, value);
                new ApplyTemplateTask(editor, new Handler(), errorListener, value);
                // The image is removed from the plan presenter and the delete dialog closed right
                // after the task is created, without waiting on it.
                activity.planPresenter.removeImage(value);
                activity.deleteDialog.dismiss();
                break;
            }
            case 5: {
                RegisterPowerOnFragment.PowerOnAdapter adapter = (RegisterPowerOnFragment.PowerOnAdapter) target;
                EzmUtils.InventoryType type = (EzmUtils.InventoryType) arg;
                adapter.listener.onInventoryTypeSelected(type);
                break;
            }
            case 6: {
                PortAdapter2 adapter = (PortAdapter2) target;
                PortAdapter2.PortViewHolder holder = (PortAdapter2.PortViewHolder) arg;
                // The port is looked up before onToggle runs. All three calls use the holder's
                // current absolute position, which is RecyclerView.NO_POSITION (-1) if the holder
                // is no longer bound, and it is passed on unchecked.
                PortDataHandler.Port displayPort = adapter.mDataHandler.getDisplayPort(holder.getAbsoluteAdapterPosition());
                holder.positionToggleListener.onToggle(holder.getAbsoluteAdapterPosition());
                holder.mPortClickedListener.onPortClick(holder.getAbsoluteAdapterPosition(), displayPort);
                break;
            }
            case 7: {
                ForgotPasswordDialog forgotDialog = (ForgotPasswordDialog) target;
                ForgotPasswordDialog.DialogCallback callback = (ForgotPasswordDialog.DialogCallback) arg;
                // Trimmed input decides the login target, and removeSuffix then strips whatever
                // suffix that target uses to give the account name.
                String input = forgotDialog.emailField.getEditableText().toString().trim();
                EzmConfigs.LoginTarget loginTarget = EzmConfigs.LoginTarget.getLoginTarget(input);
                String account = EzmConfigs.LoginTarget.removeSuffix(input, loginTarget);
                // The callback must be a CallbackDispatcher whose target is Activity_Login, or
                // this cast throws.
                LoginViewModel viewModel = ((Activity_Login) ((CallbackDispatcher) callback).target).viewModel;
                // The new ServerStatusTask becomes the view model's current task; loading is
                // switched on and the message cleared before the dialog closes.
                viewModel.currentTask = new ServerStatusTask(LoginViewModel.mainHandler, new ApiResultListener(viewModel), loginTarget, account);
                viewModel.setLoading(true);
                viewModel.showMessage("");
                forgotDialog.dialog.dismiss();
                break;
            }
            default: {
                OptionDialog.OptionListener callback = (OptionDialog.OptionListener) target;
                OptionDialog optionDialog = (OptionDialog) arg;
                // An index listener gets the most recently added selected position, or -1 when
                // nothing is selected; for selections [2, 5] it receives 5.
                if (callback instanceof OptionDialog.IndexOptionListener) {
                    OptionDialog.IndexOptionListener singleCallback = (OptionDialog.IndexOptionListener) callback;
                    OptionAdapter adapter = optionDialog.adapter;
                    boolean empty = adapter.selectedPositions.isEmpty();
                    int position = -1;
                    if (!empty) {
                        ArrayList selectedList = adapter.selectedPositions;
                        position = (Integer) selectedList.get(selectedList.size() - 1);
                    }
                    singleCallback.onIndexSelected(position);
                } else if (callback instanceof OptionDialog.ListOptionListener) {
                    OptionDialog.ListOptionListener multiCallback = (OptionDialog.ListOptionListener) callback;
                    ArrayList selectedList = optionDialog.adapter.selectedPositions;
                    // The adapter's own selection list is handed over, not a copy.
                    multiCallback.onListSelected(selectedList);
                }
                // Runs for either listener type and also for one of neither type, so the dialog
                // always closes.
                optionDialog.dialog.dismiss();
                break;
            }
        }
    }
}
