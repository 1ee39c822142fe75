/*
 * Holds the views of a power-level layout, either passed to one of three constructors or found
 * under a root by bind. Each constructor copies its arguments into the same-named fields and
 * records which one ran in variant. bind always builds variant 1 from five text views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;

import util.ViewFinder;

public final class PowerLevelBinding
{
  public final View rootView;
  public final TextView tvPowerHigh;
  /**
   * These four fields are typed View because the constructors store different widget types in
   * them. For example, tvPowerMax is a TextView in variant 1, a LottieAnimationView in variant 2
   * and an AppBarLayout in variant 0, so check variant before casting.
   */
  public final View tvPowerLow;
  public final View tvPowerMax;
  public final View tvPowerMedium;
  public final View tvPowerVeryHigh;
  // Tells which of the three layouts is held: 0, 1 or 2, set by the constructor used.
  public final int variant;

  public PowerLevelBinding(LinearLayout rootView, TextView tvPowerHigh, TextView tvPowerLow, TextView tvPowerMax, TextView tvPowerMedium, TextView tvPowerVeryHigh)
  {
    this.variant = 1;
    this.rootView = rootView;
    this.tvPowerHigh = tvPowerHigh;
    this.tvPowerLow = tvPowerLow;
    this.tvPowerMax = tvPowerMax;
    this.tvPowerMedium = tvPowerMedium;
    this.tvPowerVeryHigh = tvPowerVeryHigh;
  }

  public PowerLevelBinding(ConstraintLayout tvPowerLow, LottieAnimationView tvPowerMax, ProgressBar rootView, TextView tvPowerHigh, TextView tvPowerMedium, TextView tvPowerVeryHigh)
  {
    this.variant = 2;
    this.tvPowerLow = tvPowerLow;
    this.tvPowerMax = tvPowerMax;
    this.rootView = rootView;
    this.tvPowerHigh = tvPowerHigh;
    this.tvPowerMedium = tvPowerMedium;
    this.tvPowerVeryHigh = tvPowerVeryHigh;
  }

  public PowerLevelBinding(ConstraintLayout tvPowerLow, AppBarLayout tvPowerMax, LinearLayout rootView, LinearLayout tvPowerMedium, MaterialToolbar tvPowerVeryHigh, TextView tvPowerHigh)
  {
    this.variant = 0;
    this.tvPowerLow = tvPowerLow;
    this.tvPowerMax = tvPowerMax;
    this.rootView = rootView;
    this.tvPowerMedium = tvPowerMedium;
    this.tvPowerVeryHigh = tvPowerVeryHigh;
    this.tvPowerHigh = tvPowerHigh;
  }

  /**
   * Builds variant 1 only when all five text views are found, looking them up in the order high,
   * low, max, medium, very high. The given view becomes rootView and must be a LinearLayout or the
   * cast throws ClassCastException.
   */
  public static PowerLevelBinding bind(View view)
  {
    // i is kept equal to the id being looked up, so the exception names exactly the missing view.
    // For example, if tv_power_max is absent, i holds R.id.tv_power_max when the nesting falls
    // through.
    int i = R.id.tv_power_high;
    TextView tvPowerHigh = (TextView)ViewFinder.findChildViewById(R.id.tv_power_high, view);
    if (tvPowerHigh != null)
    {
      i = R.id.tv_power_low;
      TextView tvPowerLow = (TextView)ViewFinder.findChildViewById(R.id.tv_power_low, view);
      if (tvPowerLow != null)
      {
        i = R.id.tv_power_max;
        TextView tvPowerMax = (TextView)ViewFinder.findChildViewById(R.id.tv_power_max, view);
        if (tvPowerMax != null)
        {
          i = R.id.tv_power_medium;
          TextView tvPowerMedium = (TextView)ViewFinder.findChildViewById(R.id.tv_power_medium, view);
          if (tvPowerMedium != null)
          {
            i = R.id.tv_power_very_high;
            TextView tvPowerVeryHigh = (TextView)ViewFinder.findChildViewById(R.id.tv_power_very_high, view);
            if (tvPowerVeryHigh != null)
              return new PowerLevelBinding((LinearLayout)view, tvPowerHigh, tvPowerLow, tvPowerMax, tvPowerMedium, tvPowerVeryHigh);
          }
        }
      }
    }
    // Reached on the first missing view; getResourceName turns its id into a readable name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
