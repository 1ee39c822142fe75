/*
 * Declares an abstract data-binding holder that extends ViewDataBinding and keeps 47 view
 * references passed to its constructor. It also offers a UserProfileEditor view-model slot that
 * subclasses fill through setViewModel. The constructor registers no observable local fields and
 * stores this binding on the root view. Two extra fields alias existing views under other names.
 * The generic variable and field-change hooks decline every request, so a view model reaches this
 * binding only through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.UserProfileEditor;

/**
 * The class is abstract because setViewModel, along with ViewDataBinding's executeBindings,
 * hasPendingBindings and invalidateAll, is left for a subclass to implement.
 */
public abstract class WanSettingsBinding extends ViewDataBinding {
  public final Button submitButton;

  public final ConstraintLayout primaryLayout;

  public final ConstraintLayout secondaryLayout;

  public final ConstraintLayout tertiaryLayout;

  public final ConstraintLayout quaternaryLayout;

  public final ConstraintLayout quinaryLayout;

  public final View dividerView;

  public final EditText firstEdit;

  public final EditText secondEdit;

  public final EditText thirdEdit;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final ImageView fifthIcon;

  public final ImageView sixthIcon;

  public final ImageView seventhIcon;

  public final ImageView eighthIcon;

  public final ImageView ninthIcon;

  public final ImageView tenthIcon;

  public final LinearLayout firstDetailLayout;

  public final LinearLayout secondDetailLayout;

  public final LinearLayout thirdDetailLayout;

  public final LinearLayout fourthDetailLayout;

  public final LinearLayout fifthDetailLayout;

  public final View separatorView;

  public final SwitchCompat enableSwitch;

  public final SwitchCompat vpnSwitch;

  public final SwitchCompat vlanSwitch;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView label7;

  public final TextView label8;

  public final TextView label9;

  public final TextView label10;

  public final TextView label11;

  public final TextView label12;

  public final TextView label13;

  public final TextView label14;

  public final TextView label15;

  public final TextView label16;

  public final TextView label17;

  public final TextView label18;

  // The user profile screen's names: the dark-mode divider (dark_divider) and tv_language.
  public final View dividerLayout;

  public final TextView tvLanguage;

  /**
   * This field is public and non-final and starts as null. Nothing in this class ever writes to
   * it.
   */
  public UserProfileEditor mViewModel;

  public WanSettingsBinding(Object _bindingComponent, View _root,
      Button submitButton, ConstraintLayout primaryLayout,
      ConstraintLayout secondaryLayout, ConstraintLayout tertiaryLayout,
      ConstraintLayout quaternaryLayout, ConstraintLayout quinaryLayout,
      View dividerView, EditText firstEdit, EditText secondEdit,
      EditText thirdEdit, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon,
      ImageView sixthIcon, ImageView seventhIcon, ImageView eighthIcon,
      ImageView ninthIcon, ImageView tenthIcon,
      LinearLayout firstDetailLayout, LinearLayout secondDetailLayout,
      LinearLayout thirdDetailLayout, LinearLayout fourthDetailLayout,
      LinearLayout fifthDetailLayout, View separatorView,
      SwitchCompat enableSwitch, SwitchCompat vpnSwitch,
      SwitchCompat vlanSwitch, TextView label1, TextView label2,
      TextView label3, TextView label4, TextView label5,
      TextView label6, TextView label7, TextView label8,
      TextView label9, TextView label10, TextView label11,
      TextView label12, TextView label13, TextView label14,
      TextView label15, TextView label16, TextView label17,
      TextView label18) {
    // The third argument is the count of observable local fields. Passing 0 means the base class
    // tracks none, which matches onFieldChange never requesting a rebind.
    super(_bindingComponent, _root, 0);
    // Records this binding on the root view's tag, so the binding can later be recovered from that
    // view.
    setRootTag(_root);
    this.submitButton = submitButton;
    this.primaryLayout = primaryLayout;
    this.secondaryLayout = secondaryLayout;
    this.tertiaryLayout = tertiaryLayout;
    this.quaternaryLayout = quaternaryLayout;
    this.quinaryLayout = quinaryLayout;
    this.dividerView = dividerView;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.tenthIcon = tenthIcon;
    this.firstDetailLayout = firstDetailLayout;
    this.secondDetailLayout = secondDetailLayout;
    this.thirdDetailLayout = thirdDetailLayout;
    this.fourthDetailLayout = fourthDetailLayout;
    this.fifthDetailLayout = fifthDetailLayout;
    this.separatorView = separatorView;
    this.enableSwitch = enableSwitch;
    this.vpnSwitch = vpnSwitch;
    this.vlanSwitch = vlanSwitch;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.label18 = label18;
    // Both aliases hold the same objects as dividerView and label10, not copies, so a change made
    // through either name affects a single view.
    this.dividerLayout = dividerView;
    this.tvLanguage = label10;
  }

  /**
   * Declared here without a body; whatever storing of the view model happens is up to the
   * subclass.
   */
  public abstract void setViewModel(UserProfileEditor viewModel);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed for any field change. With
        // zero local fields registered, no such change is tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports that the variable id was not accepted, so a view model passed by
        // id has no effect on this class.
        return false;
    }
}
