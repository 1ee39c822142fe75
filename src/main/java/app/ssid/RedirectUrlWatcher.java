/*
 * Writes typed text into the captive portal's after-splash redirect URL, but only while the form's
 * note input has focus. The SsidDetails object in the view model's live data is edited in place
 * without posting a new value. The activity is marked updated for every focused change, including
 * ones where no details or portal existed.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FormViews;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"ClassCanBeRecord", "KotlinInternalInJava"})
public final class RedirectUrlWatcher implements TextWatcher
{
  public final SSIDDetailActivity activity;

  public RedirectUrlWatcher(final SSIDDetailActivity target)
  { activity = target; }

  // region :: Implements
  @Override
  public final void afterTextChanged(final Editable s) {}

  @Override
  public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

  @Override
  public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
  {
    final SSIDDetailActivity selfActivity = activity;
    final FormViews binding = selfActivity.binding;
    if (binding == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding");

    // Without focus the change is treated as not coming from the user and is ignored entirely.
    final boolean noteHasFocus = binding.noteInput.hasFocus();
    if (noteHasFocus)
    {
      final SsidDetailViewModel viewModel = selfActivity.getViewModel();
      final String text = String.valueOf(s);
      // Null here means no details have been loaded into the live data yet.
      final SsidDetails details = viewModel.ssidDetailsLiveData.getValue();

      // Guards both levels: no details or no captive_portal means there is nowhere to store the
      // text.
      final SsidDetails.CaptivePortal portal = details == null ? null : details.captive_portal;
      if (portal != null)
        portal.after_splash_redirect_url = text;

      // Runs even when the portal was null and the text was discarded.
      selfActivity.markUpdated();
    }
  }
  // endregion
}
