/*
 * Click listener for the splash setting activity. Mode 0 opens a picker over the activity's
 * template styles with the current template text passed as the selection. Any other mode scrolls
 * the page back to the top and dismisses the activity's regular dialog.
 */
package app.ssid;

import android.content.Context;
import android.view.View;

import app.listeners.ListenerDispatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity;

// region :: Lambda

@SuppressWarnings({"KotlinInternalInJava", "ClassCanBeRecord"})
public final class SsidDropdownClickListener implements View.OnClickListener
{
  public final SplashSettingActivity owner;
  public final int mode;

  public SsidDropdownClickListener(SplashSettingActivity target, int targetMode)
  {
    mode = targetMode;
    owner = target;
  }

  // endregion

  @Override
  public final void onClick(View pView)
  {
    SplashSettingActivity selfActivity = owner;
    switch (mode)
    {
      case 0 ->
      {
        // With an empty style list no picker is shown and the click does nothing.
        if (selfActivity.templateStyles.size() > 0)
        {
          final Context context = pView.getContext();
          // The dispatcher, bound to the activity, receives the picker's result.
          final ListenerDispatcher dispatcher = new ListenerDispatcher(15, selfActivity);

          // Copies the styles into an array in list order. Passing a zero-length array lets
          // toArray allocate one of the right size.
          final String[] dispatchers = owner.templateStyles.toArray(new String[0]);
          final PickerDialog pickerDialog = new PickerDialog(context, dispatcher, dispatchers);

          // Passes the template label's current text as the picker's initial selection.
          CharSequence dispatcher2 = selfActivity.templateText.getText();
          pickerDialog.showWithSelection(dispatcher2.toString());
        }
      }

      default ->
      {
        // Scrolls back to the top before the dialog is dismissed.
        selfActivity.scrollView.smoothScrollTo(0, 0);
        selfActivity.regularDialog.dismiss();
      }
    }
  }
}
