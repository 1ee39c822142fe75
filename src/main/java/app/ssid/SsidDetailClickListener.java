/*
 * Click listener for the SSID detail fragment with three behaviors chosen by mode. Mode 0 hides
 * the keyboard, puts the view model into loading and launches a CreateSsidCoroutine with the
 * details built for saving. Mode 1 opens an option dialog for the splash page type with the
 * current type preselected. Any other mode opens a note dialog for the staff or guest role checked
 * in the Wi-Fi type radio group.
 */
package app.ssid;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.FragmentSsidDetailBinding;
import app.dialogs.NoteDialog;
import app.dialogs.OptionDialog;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelKt;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.R;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import my.util.EzmUtils;

@SuppressWarnings({"ClassCanBeRecord", "KotlinInternalInJava"})
public final class SsidDetailClickListener implements View.OnClickListener
{
  public final SsidDetailFragment owner;
  // Selects the onClick branch: 0, 1, or anything else.
  public final int mode;

  public SsidDetailClickListener(final SsidDetailFragment target, final int pMode)
  {
    mode = pMode;
    owner = target;
  }


  @Override
  public final void onClick(final View pView)
  {
    switch (mode)
    {
      case 0 ->
      {
        final SsidDetailFragment selfFragment = owner;
        final FragmentActivity activity = selfFragment.requireActivity();

        // Hides the soft keyboard through the clicked view before the save starts.
        EzmUtils.hideKeyboard(activity, pView);
        final SsidDetailViewModel viewModel = selfFragment.getViewModel();
        final Context context = selfFragment.requireContext();

        // setValue rather than postValue because click handlers run on the main thread. Loading is
        // raised before the coroutine starts.
        viewModel.loadingLiveData.setValue(true);
        // The details are built here on the main thread, so the coroutine receives the object
        // assembled at click time.
        final SsidDetails details = viewModel.buildDetailsForSave();
        // Runs on the IO dispatcher in the view model's scope, so the work is tied to the view
        // model's lifetime rather than the fragment's.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateSsidCoroutine(details, viewModel, context, null));
      }

      case 1 ->
      {
        final SsidDetailFragment selfFragment = owner;
        final FragmentSsidDetailBinding binding = selfFragment.binding;
        if (binding == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding");

        final TextView pageText = binding.tvSplashPage;
        final String text = pageText.getText().toString();
        // Maps the label text back to an enum by name. A label that matches no name gives null,
        // which is handled below.
        final EzmUtils.SplashPageType splashType = EzmUtils.getEnumItemByName(EzmUtils.SplashPageType.class, text);

        // Unknown or empty text falls back to Local, so the dialog always has a preselection.
        final EzmUtils.SplashPageType splashPageType = splashType == null ? EzmUtils.SplashPageType.Local : splashType;
        final String title = selfFragment.getString(R.string.Splash_Page);
        // Tags are listed External then Local. The preselection below uses the enum ordinal, so
        // the enum must declare the types in this same order.
        final List<String> tags = CollectionsKt.listOf(new String[] {
                EzmUtils.SplashPageType.External.getDisplayTag(selfFragment.requireContext()),
                EzmUtils.SplashPageType.Local.getDisplayTag(selfFragment.requireContext())
        });

        final Context context = selfFragment.requireContext();
        // The listener receives the same tag list that the dialog shows.
        final SplashPageSelectionListener listener = new SplashPageSelectionListener(selfFragment, tags);

        final OptionDialog dialog = new OptionDialog(context, listener, false, tags, title);
        // For example, a label of Local preselects ordinal Local, which is the second tag only
        // under the order rule above.
        dialog.showWithSelection(splashPageType.ordinal());
      }

      // open NoteDialog
      default ->
      {
        final SsidDetailFragment selfFragment = owner;
        final FragmentSsidDetailBinding binding = selfFragment.binding;
        if (binding == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding");

        final int checkedId = binding.rgWifiType.getCheckedRadioButtonId();
        final FragmentSsidDetailBinding binding2 = selfFragment.binding;
        if (binding2 == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding");

        // Any checked id other than the staff button, including -1 when nothing is checked, counts
        // as GUEST.
        final EzmUtils.SSIDRoleType wifiType = checkedId == binding2.rbStaff.getId() ? EzmUtils.SSIDRoleType.STAFF : EzmUtils.SSIDRoleType.GUEST;

        final Context context = selfFragment.requireContext();
        final String title = wifiType.getDisplayTag(selfFragment.getContext());
        // The note text follows the role, so staff and guest each get their own explanation.
        final String message = selfFragment.getString(wifiType == EzmUtils.SSIDRoleType.STAFF ? R.string.STAFF_note : R.string.GUEST_note);

        final String closeBtn = selfFragment.getString(R.string.Close);

        final NoteDialog noteDialog = new NoteDialog(context, title, message, closeBtn, 16);
        noteDialog.show();
      }
    }
  }
}
