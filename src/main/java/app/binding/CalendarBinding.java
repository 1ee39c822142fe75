/*
 * Holds the views of several calendar layouts in one class, and layoutType records which layout
 * filled the fields. Each constructor maps its own widgets onto the same field names, so
 * maskMonth, tvMonth and tvWeek are typed plain View to take an AppBarLayout, RecyclerView or
 * MaterialToolbar as well as text views. bind looks views up under an existing root and returns a
 * layout-2 instance, or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;

import util.ViewFinder;

public final class CalendarBinding {
  // Which of the layouts sharing this class the instance holds.
  public final int layoutType;

  @NonNull
  public final View maskMonth;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View tvMonth;

  @NonNull
  public final View tvWeek;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Layout 0: the app bar goes into maskMonth, the content ConstraintLayout becomes root, the
   * toolbar goes into tvWeek, and the two text views fill tvDay and tvMonth.
   */
  public CalendarBinding(@NonNull LinearLayout layout, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout content, @NonNull MaterialToolbar toolbar,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.layoutType = 0;
    this.maskMonth = appBar;
    this.root = content;
    this.tvWeek = toolbar;
    this.tvDay = text1;
    this.tvMonth = text2;
  }

  /**
   * Every branch returns the same root field, so the result does not depend on layoutType.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    switch (layoutType) {
      case 1:
        return root;
      case 2:
        return root;
      default:
        return root;
    }
  }

  /**
   * bind uses this constructor with layoutType 2, and here each field holds the view its name
   * describes.
   */
  public CalendarBinding(@NonNull ConstraintLayout root, @NonNull View maskDay,
      @NonNull View maskMonth, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvWeek, int layoutType) {
    this.layoutType = layoutType;
    this.root = root;
    this.maskMonth = maskMonth;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }

  /**
   * Layout 1 stores the RecyclerView in tvMonth and the toolbar in tvWeek, which works only
   * because both fields are typed View.
   */
  public CalendarBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout content, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView text) {
    this.layoutType = 1;
    this.root = root;
    this.maskMonth = appBar;
    this.tvMonth = recyclerView;
    this.tvWeek = toolbar;
    this.tvDay = text;
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before each lookup, so on a break it names the lookup that returned null; for
    // example, if mask_day and mask_month exist but mask_week does not, id is left at
    // R.id.mask_week.
    missingId: {
      id = R.id.mask_day;
      View maskDay = ViewFinder.findView(R.id.mask_day, rootView);
      if (maskDay == null) {
        break missingId;
      }

      id = R.id.mask_month;
      View maskMonth = ViewFinder.findView(R.id.mask_month, rootView);
      if (maskMonth == null) {
        break missingId;
      }

      id = R.id.mask_week;
      if (ViewFinder.findView(R.id.mask_week, rootView) == null) {
        break missingId;
      }

      id = R.id.tv_day;
      // A view found under this id that is not a TextView makes the cast throw ClassCastException
      // instead of the exception below.
      TextView tvDay = (TextView) ViewFinder.findView(R.id.tv_day, rootView);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) ViewFinder.findView(R.id.tv_month, rootView);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) ViewFinder.findView(R.id.tv_week, rootView);
      if (tvWeek == null) {
        break missingId;
      }

      return new CalendarBinding((ConstraintLayout) rootView, maskDay, maskMonth, tvDay, tvMonth,
          tvWeek, 2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
