/*
 * Copies edited text into the view model's RADIUS server secret, but only while the form's remark
 * input has focus. Changes that happen while that field is not focused are ignored. Each accepted
 * change also marks the activity as updated.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FormViews;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"ClassCanBeRecord", "KotlinInternalInJava"})
public final class FocusedTextWatcher implements TextWatcher
{    public final SSIDDetailActivity activity;

  // region :: Implements
  public FocusedTextWatcher(final SSIDDetailActivity target)
  {
    activity = target;
  }

  @Override
  public final void afterTextChanged(final Editable s) {}

  @Override
  public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

  @Override
  public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
  {
    final SSIDDetailActivity selfActivity = activity;
    final FormViews binding = selfActivity.binding;
    // binding is a late-initialized property, and this throws if the form views have not been
    // created yet.
    if (binding == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding");

    final boolean radiusSecretFocused = binding.remarkInput.hasFocus();
    if (radiusSecretFocused)
    {
      final SsidDetailViewModel viewModel = selfActivity.getViewModel();
      // String.valueOf makes a String from the CharSequence for the setter below.
      final String text = String.valueOf(s);

      viewModel.setRadiusServerSecret(text);
      // Flags the activity as changed, but only after the secret has been stored.
      selfActivity.markUpdated();
    }
  }
}
