package tasks;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_local_qr_code_scan layout that its screen uses, found once when the layout is inflated.
 * Also the page listener of that screen's pager (scan page 0, manual input page 1): back on the scan page the
 * keyboard of the manual input is hidden.
 */
public final class ActivityBinding implements ViewPager.OnPageChangeListener {
  @NonNull
  public final View root;
  public Activity activity;

  public ActivityBinding(@NonNull View root) {
    this.root = root;
  }

  public ActivityBinding(@NonNull Activity activity) {
    this(activity.getWindow().getDecorView());
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    if (position == 0 && activity != null) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {}

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View root) {
    return new ActivityBinding(root);
  }
}
