/*
 * Binds the user profile screen's views to a UserProfileEditor view model and routes its ten
 * clickable views to profile actions. The constructor maps the layout into a 55-slot array, hands
 * the views to the superclass, registers itself on the root and creates one click handler per
 * action. Its closing invalidateAll marks the listeners as not yet attached. executeBindings later
 * attaches them, and each click comes back through runCallback, which reads the current view model
 * and acts on its host as a UserProfileActivity. mDirtyFlags, guarded by synchronized(this), is
 * the state shared by setViewModel, invalidateAll, hasPendingBindings and executeBindings.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity;
import com.lorsara.telrotra.NetworkTab.TFAOverviewActivity;
import com.lorsara.telrotra.NetworkTab.UserProfile.ChangePasswordActivity;
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;

import java.util.ArrayList;

import app.binding.callback.ClickHandler;
import app.callbacks.MultiCallback;
import app.dialogs.DeleteAccountDialog;
import app.dialogs.RegularDialog;
import app.profile.tasks.UserProfileClickListener;
import app.profile.tasks.UserProfileUpdateListener;
import app.profile.tasks.UserProfileUpdateTask;
import app.signup.ClickRouter;
import app.ui.adapter.UserProfileEditor;
import my.data.Language;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

/**
 * Implements ClickCallback so the ClickHandlers created in the constructor can call back into
 * runCallback with their numbers.
 */
public final class UserProfileBinding extends WanSettingsBinding
  implements ClickHandler.ClickCallback
{
  /**
   * Maps view resource ids to their slot in the bindings array, covering slots 11 to 54. Slots 0
   * to 10 are not in this table; the constructor clears the tags of bindings[0] and of the ten
   * views that later get click listeners.
   */
  public static final SparseIntArray sViewsWithIds;
  public final ClickHandler deleteAccountClick;
  public final ClickHandler notificationClick;
  public final ClickHandler logoutClick;
  public final ClickHandler languageClick;
  public final ClickHandler editClick;
  public final ClickHandler changePasswordClick;
  public final ClickHandler cancelEditClick;
  public final ClickHandler tfaClick;
  public final ClickHandler saveEditClick;
  public final ClickHandler backClick;
  /**
   * Bit 0x2 means the click listeners still have to be attached, and bit 0x1 is set when the view
   * model changes. The start value -1 sets every bit until invalidateAll replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.padding_topview, 11);
    sViewsWithIds.put(R.id.sv, 12);
    sViewsWithIds.put(R.id.ll_icon, 13);
    sViewsWithIds.put(R.id.tv_avatar, 14);
    sViewsWithIds.put(R.id.tv_username, 15);
    sViewsWithIds.put(R.id.tv_mail, 16);
    sViewsWithIds.put(R.id.first_name, 17);
    sViewsWithIds.put(R.id.et_first_name, 18);
    sViewsWithIds.put(R.id.last_name, 19);
    sViewsWithIds.put(R.id.et_last_name, 20);
    sViewsWithIds.put(R.id.tv_email_title, 21);
    sViewsWithIds.put(R.id.tv_email, 22);
    sViewsWithIds.put(R.id.et_company, 23);
    sViewsWithIds.put(R.id.tv_region_title, 24);
    sViewsWithIds.put(R.id.tv_region, 25);
    sViewsWithIds.put(R.id.cl_subscription, 26);
    sViewsWithIds.put(R.id.iv_subscription, 27);
    sViewsWithIds.put(R.id.tv_subscription, 28);
    sViewsWithIds.put(R.id.sw_subscription, 29);
    sViewsWithIds.put(R.id.iv_notification, 30);
    sViewsWithIds.put(R.id.tv_notification, 31);
    sViewsWithIds.put(R.id.iv_next_notifi, 32);
    sViewsWithIds.put(R.id.iv_language, 33);
    sViewsWithIds.put(R.id.tv_lan, 34);
    sViewsWithIds.put(R.id.tv_language, 35);
    sViewsWithIds.put(R.id.iv_set_language, 36);
    sViewsWithIds.put(R.id.cl_dark_mode, 37);
    sViewsWithIds.put(R.id.iv_dark_mode, 38);
    sViewsWithIds.put(R.id.tv_dark_mode, 39);
    sViewsWithIds.put(R.id.sw_dark_mode, 40);
    sViewsWithIds.put(R.id.dark_divider, 41);
    sViewsWithIds.put(R.id.cl_biometric, 42);
    sViewsWithIds.put(R.id.iv_biometric, 43);
    sViewsWithIds.put(R.id.tv_biometric, 44);
    sViewsWithIds.put(R.id.sw_biometric, 45);
    sViewsWithIds.put(R.id.iv_change_password, 46);
    sViewsWithIds.put(R.id.tv_change_password, 47);
    sViewsWithIds.put(R.id.iv_tfa, 48);
    sViewsWithIds.put(R.id.tv_tfa, 49);
    sViewsWithIds.put(R.id.divider_tfa, 50);
    sViewsWithIds.put(R.id.iv_delete_account, 51);
    sViewsWithIds.put(R.id.tv_delete_account, 52);
    sViewsWithIds.put(R.id.ll_logout, 53);
    sViewsWithIds.put(R.id.cl_loading, 54);
  }

  public UserProfileBinding(DataBindingComponent bindingComponent, View root)
  {
    // 55 is the slot count, since the highest index in sViewsWithIds is 54.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
  }

  private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Each slot is cast to the type the superclass expects, so a layout whose view at some slot
    // has another type fails here with ClassCastException.
    super(bindingComponent, root, (Button)bindings[10], (ConstraintLayout)bindings[42], (ConstraintLayout)bindings[37], (ConstraintLayout)bindings[54], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[26], (View)bindings[41], (EditText)bindings[23], (EditText)bindings[18], (EditText)bindings[20], (ImageView)bindings[1], (ImageView)bindings[46], (ImageView)bindings[38], (ImageView)bindings[51], (ImageView)bindings[33], (ImageView)bindings[32], (ImageView)bindings[30], (ImageView)bindings[36], (ImageView)bindings[27], (ImageView)bindings[48], (LinearLayout)bindings[7], (LinearLayout)bindings[9], (LinearLayout)bindings[6], (LinearLayout)bindings[53], (LinearLayout)bindings[8], (View)bindings[11], (SwitchCompat)bindings[45], (SwitchCompat)bindings[40], (SwitchCompat)bindings[29], (TextView)bindings[14], (TextView)bindings[2], (TextView)bindings[47], (TextView)bindings[39], (TextView)bindings[52], (TextView)bindings[3], (TextView)bindings[22], (TextView)bindings[21], (TextView)bindings[34], (TextView)bindings[35], (TextView)bindings[16], (TextView)bindings[31], (TextView)bindings[25], (TextView)bindings[24], (TextView)bindings[4], (TextView)bindings[28], (TextView)bindings[49], (TextView)bindings[15]);
    // The root and the ten views that receive click listeners have their tags reset to null; none
    // of them is listed in sViewsWithIds.
    this.submitButton.setTag(null);
    this.quaternaryLayout.setTag(null);
    this.firstIcon.setTag(null);
    this.firstDetailLayout.setTag(null);
    this.secondDetailLayout.setTag(null);
    this.thirdDetailLayout.setTag(null);
    this.fifthDetailLayout.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    this.label2.setTag(null);
    this.label6.setTag(null);
    this.label15.setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be retrieved from the view
    // later.
    root.setTag(R.id.dataBinding, this);
    // The number given to each handler is the case runCallback runs for it. For example,
    // deleteAccountClick carries 9 and so opens the delete-account dialog, while backClick carries
    // 1.
    this.deleteAccountClick = new ClickHandler(this, 9);
    this.notificationClick = new ClickHandler(this, 5);
    this.logoutClick = new ClickHandler(this, 10);
    this.languageClick = new ClickHandler(this, 6);
    this.editClick = new ClickHandler(this, 3);
    this.changePasswordClick = new ClickHandler(this, 7);
    this.cancelEditClick = new ClickHandler(this, 2);
    this.tfaClick = new ClickHandler(this, 8);
    this.saveEditClick = new ClickHandler(this, 4);
    this.backClick = new ClickHandler(this, 1);
    // Leaves only flag 0x2 set, so the next executeBindings attaches all ten listeners.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit counts as pending, including the -1 the field starts with.
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs, so any other pending bit is replaced by 0x2.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The flags are read and cleared under the lock. A change that arrives while views are being
      // updated therefore sets fresh bits and requests another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Flag 0x2 is set by invalidateAll: the click listeners still have to be attached.
    if ((dirtyFlags & 0x2) != 0L)
    {
      // This mapping decides what each control does; for example, submitButton logs out and
      // label15 saves the edit.
      this.submitButton.setOnClickListener(this.logoutClick);
      this.quaternaryLayout.setOnClickListener(this.notificationClick);
      this.firstIcon.setOnClickListener(this.backClick);
      this.firstDetailLayout.setOnClickListener(this.changePasswordClick);
      this.secondDetailLayout.setOnClickListener(this.deleteAccountClick);
      this.thirdDetailLayout.setOnClickListener(this.languageClick);
      this.fifthDetailLayout.setOnClickListener(this.tfaClick);
      this.label2.setOnClickListener(this.cancelEditClick);
      this.label6.setOnClickListener(this.editClick);
      this.label15.setOnClickListener(this.saveEditClick);
    }
  }

  @Override
  public final void runCallback(int callbackId)
  {
    // Each case reads mViewModel at click time and does nothing when it is null. Every case uses
    // editor.host as a UserProfileActivity, so the host must be that activity or the cast throws.
    switch (callbackId)
    {
    case 1:
    {
      UserProfileEditor editor = this.mViewModel;
      if (editor != null)
      {
        UserProfileActivity activity = (UserProfileActivity)editor.host;
        EzmUtils.hideKeypad(activity);
        activity.onBackPressed();
      }
      break;
    }
    case 2:
    {
      UserProfileEditor editor = this.mViewModel;
      if (editor != null)
      {
        // Binding the stored profile again puts the saved values back into the fields, dropping
        // unsaved edits, before edit mode is switched off.
        editor.bindProfile(editor.profile);
        editor.setEditMode(false);
      }
      break;
    }
    case 3:
    {
      UserProfileEditor editor = this.mViewModel;
      if (editor != null)
      {
        editor.setEditMode(true);
      }
      break;
    }
    case 4:
    {
      UserProfileEditor editor = this.mViewModel;
      if (editor != null)
      {
        UserProfileEditor.ProfileHost host = editor.host;
        String givenName = editor.givenName;
        String familyName = editor.familyName;
        String company = editor.company;
        UserProfileActivity activity = (UserProfileActivity)host;
        EzmAsyncTask task = activity.profileTask;
        // A save is ignored while an earlier profile task exists, is not finished and is not
        // cancelled; a finished or cancelled task is replaced by a new one.
        if ((task != null) && (!task.isFinished()) && (!activity.profileTask.isCanceled()))
          break;
        // The new task gets the given name, family name and company read from the editor at click
        // time, and the loading state is switched on right after.
        activity.profileTask = new UserProfileUpdateTask(activity, UserProfileActivity.handler, new UserProfileUpdateListener(activity, givenName, familyName, company), familyName, givenName, company);
        activity.profileController.setLoading(true);
      }
      break;
    }
    case 5:
    {
      UserProfileEditor editor = this.mViewModel;
      if (editor != null)
      {
        Context context = (UserProfileActivity)editor.host;
        context.startActivity(new Intent(context, NotificationSettingActivity.class));
      }
      break;
    }
    case 6:
    {
      UserProfileEditor editor = this.mViewModel;
      if (editor != null)
      {
        UserProfileEditor.ProfileHost host = editor.host;
        // The label's current text is used to preselect the matching entry when the picker is
        // shown.
        String currentLanguage = editor.binding.tvLanguage.getText().toString();
        UserProfileActivity activity = (UserProfileActivity)host;
        ArrayList<String> languages = new ArrayList<>();
        // Only supported languages are offered, in the order getList returns them. Auto is then
        // inserted at index 0, so three supported languages give four entries with Auto first.
        for (Language language : Language.Companion.getList())
        {
          if (language.isSupported())
            languages.add(language.getDisplay());
        }
        languages.add(0, activity.getString(R.string.Auto));
        // The same array goes to the callback and to the dialog, so both see the same names in the
        // same order.
        String[] languageNames = languages.toArray(new String[0]);
        activity.dashboardSsidDetail = new PickerDialog(activity, new MultiCallback(2, activity, languageNames), languageNames);
        activity.dashboardSsidDetail.showWithSelection(currentLanguage);
      }
      break;
    }
    case 7:
    {
      UserProfileEditor editor = this.mViewModel;
      // Changing the password does nothing while the profile is in edit mode.
      if ((editor != null) && (!editor.editing))
      {
        ComponentActivity activity = (UserProfileActivity)editor.host;
        // Request code 1000 is the value the activity's result handling has to check to recognise
        // the return from this screen.
        activity.startActivityForResult(new Intent(activity, ChangePasswordActivity.class), 1000);
      }
      break;
    }
    case 8:
    {
      UserProfileEditor editor = this.mViewModel;
      if (editor != null)
      {
        Context context = (UserProfileActivity)editor.host;
        Intent intent = new Intent(context, TFAOverviewActivity.class);
        intent.putExtra("PARAMS_SHOW_INTRODUCTION", false);
        context.startActivity(intent);
      }
      break;
    }
    case 9:
    {
      UserProfileEditor editor = this.mViewModel;
      if (editor != null)
      {
        // The dialog is owned by the activity and reused. Before each show, the checkbox is
        // unchecked and updatePositiveButton gets false, so every opening starts unconfirmed.
        DeleteAccountDialog deleteAccountDialog = ((UserProfileActivity)editor.host).profileHolder;
        deleteAccountDialog.confirmCheckBox.setChecked(false);
        deleteAccountDialog.updatePositiveButton(false);
        deleteAccountDialog.dialog.show();
      }
      break;
    }
    case 10:
    {
      UserProfileEditor editor = this.mViewModel;
      if (editor != null)
      {
        UserProfileActivity activity = (UserProfileActivity)editor.host;
        String title = activity.getString(R.string.Logout);
        String message = activity.getString(R.string.LogoutAlertMessage);
        // A new dialog is built on each click; ClickRouter handles the Logout button and
        // UserProfileClickListener handles Cancel.
        activity.profileBinder = new RegularDialog(activity, title, message, activity.getString(R.string.Logout), new ClickRouter(13, activity), activity.getString(R.string.Cancel), new UserProfileClickListener(activity, 1));
        // Cancelable, so back or a touch outside closes the dialog without either button running.
        activity.profileBinder.setCancelable(true);
        activity.profileBinder.show();
      }
      break;
    }
    // Any other number is ignored.
    default:
      break;
    }
  }

  @Override
  public final void setViewModel(UserProfileEditor viewModel)
  {
    // The field is set before the flag, so a later rebind already sees the new model.
    // executeBindings acts only on 0x2, so bit 0x1 updates no view; the new model takes effect on
    // the next click.
    this.mViewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags = (1L | this.mDirtyFlags);
    }
    // notifyChange informs observers of this binding, and requestRebind schedules executeBindings.
    notifyChange();
    requestRebind();
  }
}
