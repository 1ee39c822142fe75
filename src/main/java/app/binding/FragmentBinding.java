/*
 * Gathers the views of a network settings screen into one holder: the caller passes every view
 * already resolved, and the constructor only stores them. A second set of fields points at the
 * same view objects under other names, so a change made through either name reaches one widget. No
 * lookups happen here and there is no getter; callers read the public fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the fragment_tab_network_settings layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentBinding {
  public final ConstraintLayout root;
  public final Button btnDeleteNetwork;
  public final ConstraintLayout clAlertDetail;
  public final CardView clFw;
  public final ConstraintLayout clLoading;
  public final View dividerAlert;
  public final EditText etName;
  public final TextView firstName;
  public final ImageView ivCountry;
  public final ImageView ivCountryNote;
  public final ImageView ivFw;
  public final ImageView ivTimezone;
  public final CardView llAlert;
  public final CardView llInfo;
  public final SwitchCompat swAlert;
  public final TextView tvAlert;
  public final TextView tvAlertInfo;
  public final TextView tvAlertTitle;
  public final TextView tvCountry;
  public final TextView tvCountryTitle;
  public final TextView tvFw;
  public final TextView tvFwTitle;
  public final TextView tvTimezone;
  public final TextView tvTimezoneTitle;
  // Read by some callers under these names.
  public final EditText nameField;
  public final EditText nameInput;
  public final TextView countryField;
  public final TextView timeZoneField;
  public final SwitchCompat offlineSwitch;
  public final TextView offlineText;
  public final TextView intervalInput;
  public final TextView scheduleText;
  public final ConstraintLayout offlineLayout;
  public final View loadingView;

  /**
   * Arguments are positional and many share a type, so a swapped pair of TextView, ImageView or
   * ConstraintLayout arguments still compiles but binds the wrong view; the caller's order must
   * match this list exactly.
   */
  public FragmentBinding(ConstraintLayout root, Button btnDeleteNetwork, ConstraintLayout clAlertDetail, CardView clFw,
      ConstraintLayout clLoading, View dividerAlert, EditText etName, TextView firstName, ImageView ivCountry,
      ImageView ivCountryNote, ImageView ivFw, ImageView ivTimezone, CardView llAlert, CardView llInfo,
      SwitchCompat swAlert, TextView tvAlert, TextView tvAlertInfo, TextView tvAlertTitle, TextView tvCountry,
      TextView tvCountryTitle, TextView tvFw, TextView tvFwTitle, TextView tvTimezone, TextView tvTimezoneTitle) {
    this.root = root;
    this.btnDeleteNetwork = btnDeleteNetwork;
    this.clAlertDetail = clAlertDetail;
    this.clFw = clFw;
    this.clLoading = clLoading;
    this.dividerAlert = dividerAlert;
    this.etName = etName;
    this.firstName = firstName;
    this.ivCountry = ivCountry;
    this.ivCountryNote = ivCountryNote;
    this.ivFw = ivFw;
    this.ivTimezone = ivTimezone;
    this.llAlert = llAlert;
    this.llInfo = llInfo;
    this.swAlert = swAlert;
    this.tvAlert = tvAlert;
    this.tvAlertInfo = tvAlertInfo;
    this.tvAlertTitle = tvAlertTitle;
    this.tvCountry = tvCountry;
    this.tvCountryTitle = tvCountryTitle;
    this.tvFw = tvFw;
    this.tvFwTitle = tvFwTitle;
    this.tvTimezone = tvTimezone;
    this.tvTimezoneTitle = tvTimezoneTitle;
    // Aliases hold references, not copies: nameField and nameInput both are etName, so text set
    // through one shows through the other and through etName.
    this.nameField = etName;
    this.nameInput = etName;
    this.countryField = tvCountry;
    this.timeZoneField = tvTimezone;
    this.offlineSwitch = swAlert;
    // offlineText and intervalInput are the same tvAlert object, and scheduleText is tvFw; setting
    // text on any alias changes what its original field shows.
    this.offlineText = tvAlert;
    this.intervalInput = tvAlert;
    this.scheduleText = tvFw;
    // offlineLayout is clLoading and loadingView is dividerAlert, so toggling visibility through
    // either alias acts on those underlying views.
    this.offlineLayout = clLoading;
    this.loadingView = dividerAlert;
  }
}
