/*
 * Holds references to the views of one inflated portal-template screen as final fields, so callers
 * reach them directly instead of searching the view tree each time. The constructor stores the
 * twenty views it is given and then searches under root for four more by id. It also gives ivLogo
 * a second field name, logoImage. getRoot returns the top container. The caller that inflates the
 * layout must find and pass every constructor argument itself.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;
import my.view.CustomEditText;

/**
 * Views of the activity_ssiddetail_portal_template layout that its screen uses, found once when the layout is inflated.
 */
public final class PortalTemplateBinding {
  /**
   * The constructor searches only under this view for its id lookups, so it must be non-null; a
   * null root fails at the first findViewById call.
   */
  @NonNull
  public final ConstraintLayout root;

  public final AppBarLayout appBarLayout;

  public final SwitchCompat cbTerms;

  public final ConstraintLayout clClassic;

  public final ConstraintLayout clLoading;

  public final ConstraintLayout clNature;

  public final CustomEditText etButton;

  public final CustomEditText etMessage;

  public final CustomEditText etTitle;

  public final ImageView ivLogo;

  public final LinearLayout llButton;

  public final LinearLayout llImage;

  public final RadioButton rbClassic;

  public final RadioButton rbNature;

  public final NestedScrollView sv;

  public final SwitchCompat swLogo;

  public final MaterialToolbar toolbar;

  public final TextView tvChangeImage;

  public final TextView tvSave;

  public final WebView wv;

  // Looked up by id: no constructor argument carries it.
  public final View logoContainer;

  // Looked up by id: no constructor argument carries it.
  public final CompoundButton templateButton;

  // Looked up by id: no constructor argument carries it.
  public final View contentFlipper;

  // Read by some callers under this name.
  public final ImageView logoImage;

  // Looked up by id: no constructor argument carries it.
  public final View selectLogoButton;

  /**
   * Arguments are stored as given, with no checks, so a null argument leaves its field null.
   */
  public PortalTemplateBinding(@NonNull ConstraintLayout root, AppBarLayout appBarLayout, SwitchCompat cbTerms, ConstraintLayout clClassic, ConstraintLayout clLoading, ConstraintLayout clNature, CustomEditText etButton, CustomEditText etMessage, CustomEditText etTitle, ImageView ivLogo, LinearLayout llButton, LinearLayout llImage, RadioButton rbClassic, RadioButton rbNature, NestedScrollView sv, SwitchCompat swLogo, MaterialToolbar toolbar, TextView tvChangeImage, TextView tvSave, WebView wv) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.cbTerms = cbTerms;
    this.clClassic = clClassic;
    this.clLoading = clLoading;
    this.clNature = clNature;
    this.etButton = etButton;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.ivLogo = ivLogo;
    this.llButton = llButton;
    this.llImage = llImage;
    this.rbClassic = rbClassic;
    this.rbNature = rbNature;
    this.sv = sv;
    this.swLogo = swLogo;
    this.toolbar = toolbar;
    this.tvChangeImage = tvChangeImage;
    this.tvSave = tvSave;
    this.wv = wv;
    // findViewById searches root and all of its descendants and returns null when no view has the
    // id, so this field can be null rather than causing an error.
    this.logoContainer = root.findViewById(R.id.logo_container);
    // The view that is found is cast to CompoundButton when it is assigned, so a view of any other
    // type with this id throws ClassCastException here.
    this.templateButton = root.findViewById(R.id.template_button);
    this.contentFlipper = root.findViewById(R.id.content_flipper);
    // Java requires ivLogo to be assigned before it can be read, so this line must stay after the
    // line that sets ivLogo; both fields then point to the same ImageView.
    this.logoImage = this.ivLogo;
    this.selectLogoButton = root.findViewById(R.id.select_logo_button);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
