/*
 * Base class for the countdown screen's data binding. It holds four of the screen's views in final
 * fields and turns off the library's generic variable and field-change paths, so the per-layout
 * subclass does the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class CountdownBindingBase extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout clCountdown;

  public final TextView tvCountdown;

  public final MaterialToolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  /** Inflates activity_switch_diag (SolvoToActivity) through the app's binder mapper. */
  public static CountdownBindingBase inflate(android.view.LayoutInflater inflater) {
    // With a null parent and attach set to false, the inflated root is not added to any view
    // group; the caller places it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.lorsara.telrotra.R.layout.activity_switch_diag, null, false);
  }

  public CountdownBindingBase(Object bindingComponent, View root,
      AppBarLayout appBarLayout, ConstraintLayout clCountdown, MaterialToolbar toolbar, TextView tvCountdown) {
    // The 0 tells ViewDataBinding there are no observable local fields to track, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0);
    // setRootTag stores this binding on root so it can be found from the view.
    setRootTag(root);
    this.appBarLayout = appBarLayout;
    this.clCountdown = clCountdown;
    this.toolbar = toolbar;
    this.tvCountdown = tvCountdown;
  }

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
