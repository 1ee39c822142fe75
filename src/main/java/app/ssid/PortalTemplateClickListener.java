/*
 * Click listener for the portal template activity with two behaviors chosen by mode. Mode 0
 * presses and checks the classic radio button, and any other value dismisses the activity's
 * regular dialog. Both branches use late-initialized fields of the activity and throw if those are
 * still unset.
 */
package app.ssid;

import android.view.View;

import app.binding.PortalTemplateBinding;
import app.dialogs.RegularDialog;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;

import kotlin.jvm.internal.Intrinsics;

// region :: Constructor

@SuppressWarnings({"KotlinInternalInJava", "ClassCanBeRecord"})
public final class PortalTemplateClickListener implements View.OnClickListener
{
  // Activity whose binding and regularDialog are used on click.
  public final SSIDDetailPortalTemplateActivity owner;
  public final int mode;

  public PortalTemplateClickListener(final SSIDDetailPortalTemplateActivity target, final int targetMode)
  {
    mode = targetMode;
    owner = target;
  }

  // endregion

  @Override
  public final void onClick(View pView)
  {
    switch (mode)
    {
      case 0 ->
      {
        final SSIDDetailPortalTemplateActivity self = owner;
        final int defaultIndex = SSIDDetailPortalTemplateActivity.defaultIndex;

        final PortalTemplateBinding binding = self.binding;
        if (binding == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding");

        // Puts the button into the pressed state as though touched. Nothing here clears that
        // state.
        binding.rbClassic.setPressed(true);

        // binding is read and checked again instead of reusing the local above. Both reads see the
        // same field.
        PortalTemplateBinding binding2 = self.binding;
        if (binding2 == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding");

        // Checking the button fires any checked-change listener registered on it.
        binding2.rbClassic.setChecked(true);
      }

      default ->
      {
        final SSIDDetailPortalTemplateActivity self = owner;
        final int defaultIndex = SSIDDetailPortalTemplateActivity.defaultIndex;

        final RegularDialog regularDialog = self.regularDialog;
        if (regularDialog == null)
          Intrinsics.throwUninitializedPropertyAccessException("regularDialog");

        // Reached only after the null check, since the helper above throws when the dialog was
        // never created.
        regularDialog.dismiss();
      }
    }
  }
}
