/*
 * Holds references to the views of one inflated portal-template fragment, with a FrameLayout as
 * its top container. The constructor stores the nineteen views it is given and then searches under
 * root for three more by id. getRoot returns that container. The caller must find and pass each
 * constructor argument, because the class has no inflate or bind method.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;
import my.view.CustomEditText;

/**
 * Views of the fragment_portal_template layout that its screen uses, found once when the layout is inflated.
 */
public final class PortalTemplateBinding2 {
  /**
   * Every id lookup in the constructor runs under this view, so it must be non-null.
   */
  @NonNull
  public final FrameLayout root;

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

  public final NestedScrollView scrollView;

  public final SwitchCompat swLogo;

  public final MaterialToolbar toolbar;

  public final TextView tvChangeImage;

  public final TextView tvSave;

  public final WebView wv;

  // Looked up by id: no constructor argument carries it.
  public final View imageContainer;

  // Looked up by id: no constructor argument carries it.
  public final ImageView imagePreview;

  // Looked up by id: no constructor argument carries it.
  public final View uploadButton;

  /**
   * Arguments are stored without checks, so a null argument leaves its field null.
   */
  public PortalTemplateBinding2(@NonNull FrameLayout root, SwitchCompat cbTerms, ConstraintLayout clClassic, ConstraintLayout clLoading, ConstraintLayout clNature, CustomEditText etButton, CustomEditText etMessage, CustomEditText etTitle, ImageView ivLogo, LinearLayout llButton, LinearLayout llImage, RadioButton rbClassic, RadioButton rbNature, NestedScrollView scrollView, SwitchCompat swLogo, MaterialToolbar toolbar, TextView tvChangeImage, TextView tvSave, WebView wv) {
    this.root = root;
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
    this.scrollView = scrollView;
    this.swLogo = swLogo;
    this.toolbar = toolbar;
    this.tvChangeImage = tvChangeImage;
    this.tvSave = tvSave;
    this.wv = wv;
    // Returns null when no view under root has this id, leaving the field null.
    this.imageContainer = root.findViewById(R.id.image_container);
    // The result is cast to ImageView, so a view of another type with this id throws
    // ClassCastException. imagePreview is found by id, not copied from ivLogo, so the two fields
    // may point to different views.
    this.imagePreview = root.findViewById(R.id.image_preview);
    this.uploadButton = root.findViewById(R.id.upload_button);
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
