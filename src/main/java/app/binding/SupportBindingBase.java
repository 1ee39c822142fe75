/*
 * Base binding for the support screen. It stores the shared views in final fields, exposes
 * viewModel for the subclass's click handling, and makes subclasses implement setViewModel.
 * setVariable always returns false, so the model arrives only through setViewModel or by writing
 * the field directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.SupportTabController;

public abstract class SupportBindingBase extends ViewDataBinding{

  public final LinearLayout aboutLayout;

  public final LinearLayout askSupportLayout;

  // SupportTabController's name for the "ask support" row.
  public final LinearLayout contactLayout;

  public final ImageView backButton;

  public final View dividerToolbar;

  public final LinearLayout faqLayout;

  public final RelativeLayout headerLayout;

  public final CardView supportCard;

  public final TextView titleText;

  public final TextView versionText;

  /**
   * A plain mutable field with no locking; the subclass reads it on each click.
   */
  public SupportTabController viewModel;

  public SupportBindingBase(Object bindingComponent, View root,
      ImageView backButton, RelativeLayout headerLayout, CardView supportCard,
      LinearLayout aboutLayout, LinearLayout askSupportLayout, LinearLayout faqLayout,
      View dividerToolbar, TextView titleText, TextView versionText) {
    // The 0 means no observable local fields are tracked.
    super(bindingComponent, root, 0);
    setRootTag(root);
    this.aboutLayout = aboutLayout;
    this.askSupportLayout = askSupportLayout;
    // contactLayout and askSupportLayout refer to the same view, so either name reaches the same
    // row.
    this.contactLayout = askSupportLayout;
    this.backButton = backButton;
    this.dividerToolbar = dividerToolbar;
    this.faqLayout = faqLayout;
    this.headerLayout = headerLayout;
    this.supportCard = supportCard;
    this.titleText = titleText;
    this.versionText = versionText;
  }

  public abstract void setViewModel(SupportTabController viewModel);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
