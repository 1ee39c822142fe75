/*
 * Click listener for the SSID detail fragment whose mode picks one of four actions. Mode 0 asks
 * the fragment's splash-page callback to show loading. Mode 1 packs the enable flag, portal auth
 * type, selected template id and the auth's templates (as JSON) into a Bundle and passes it to the
 * callback's restoreState. Mode 2 shows an info note dialog. Any other mode opens a radio-type
 * dialog preselected from the radio label's text.
 */
package app.ssid;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialogs.NoteDialog;
import app.dialogs.RadioOptionDialog;

import app.binding.FragmentSsidDetailBinding;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import my.util.EzmUtils;

@SuppressWarnings({"ClassCanBeRecord", "KotlinInternalInJava"})
public final class SsidDetailMenuClickListener implements View.OnClickListener
{
  public final SsidDetailFragment owner;
  // Selects the onClick branch: 0 to 2, or anything else.
  public final int mode;

  @Override
  public final void onClick(final View pView)
  {
    final int pLocal = mode;
    // Set only in mode 1. It stays null when no template is selected, and that null is then put
    // into the bundle.
    String templateId = null;
    switch (pLocal)
    {
      case 0 ->
      {
        final SplashPageCallbacks callback = owner.callback;
        callback.showLoading();
      }

      case 1 ->
      {
        final SsidDetailFragment selfFragment = owner;
        final Bundle bundle = new Bundle();

        final SsidDetails viewDetails = selfFragment.getViewModel().ssidDetailsView.getValue();
        final Boolean enable = viewDetails == null ? null : viewDetails.is_enable;
        // A missing view value and a null is_enable both become false.
        bundle.putBoolean("is_enable", enable == null ? false : enable);

        final SsidDetails details = selfFragment.getViewModel().ssidDetailsView.getValue();
        final SsidDetails.CaptivePortal portal = details == null ? null : details.captive_portal;
        final String authType = portal == null ? null : portal.auth_type;

        // authType may be null here, and the bundle then stores a null string under this key.
        bundle.putString("KEY_PARAM_AUTH_TYPE", authType);
        final SplashPageTemplate template = selfFragment.getViewModel().templateView.getValue();

        if (template != null)
          templateId = template.id;

        bundle.putString("KEY_PARAM_TEMPLATE_ID", templateId);
        // Serializes the templates for the current auth with a default Gson instance, so they fit
        // in a string extra.
        final String templateData = new Gson().toJson(selfFragment.getViewModel().getTemplatesForAuth());
        bundle.putString("KEY_PARAM_SSID_DATA", templateData);

        final SplashPageCallbacks callback = selfFragment.callback;
        // The callback receives the whole bundle at once, after every key has been filled.
        callback.restoreState(bundle);
      }

      case 2 ->
      {
        // Typed as the base Fragment since only the context and string lookups are needed. It
        // shadows the field of the same name.
        final Fragment owner = this.owner;
        final Context context = owner.requireContext();
        final String title = owner.getString(R.string.WiFi_Enhanced_Open);
        final String message = owner.getString(R.string.WiFi_Enhanced_Open_Info);
        final String closeBtn = owner.getString(R.string.Close);

        final NoteDialog dialog = new NoteDialog(context, title, message, closeBtn, true);
        dialog.show();
      }

      default ->
      {
        final SsidDetailFragment selfFragment = owner;
        final String title = selfFragment.getString(R.string.Radio);
        // Starts from every RadioType value in declaration order.
        ArrayList types = kotlin.collections.CollectionsKt.arrayListOf(EzmUtils.RadioType.values());
        // RADIO_6G is removed when the view model reports no custom portal support, so the dialog
        // offers only the remaining types.
        if (!selfFragment.getViewModel().isCustomPortalSupported)
          types.remove(EzmUtils.RadioType.RADIO_6G);

        final Context context = selfFragment.requireContext();
        final RadioTypeListener listener = new RadioTypeListener(selfFragment);
        final String okText = selfFragment.getString(R.string.OK);

        final RadioOptionDialog radioDialog = new RadioOptionDialog(context, listener, types, title, okText);
        // Collects the ordinals of the radios currently shown in the label, to pass to
        // updateAndShow.
        final ArrayList mutableList = new ArrayList();
        final FragmentSsidDetailBinding binding = selfFragment.binding;
        if (binding == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding");

        final String text = binding.tvRadio.getText().toString();
        // parseRadioTypes turns the label text into RadioType items. Each item is cast below to
        // read its ordinal.
        final List radios = selfFragment.getViewModel().parseRadioTypes(text);

        for (final Object radioType : radios)
          mutableList.add(((EzmUtils.RadioType) radioType).ordinal());

        radioDialog.updateAndShow(mutableList);
      }
    }
  }

  // mode selects the onClick branch; owner provides the view model, binding and callback.
  public SsidDetailMenuClickListener(final SsidDetailFragment targetFragment, final int targetEvent)
  {
    mode = targetEvent;
    owner = targetFragment;
  }
}
