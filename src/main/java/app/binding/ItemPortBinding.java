/*
 * Holds the views of six different layouts in one class, and layoutType (0 to 5) records which
 * constructor filled the fields. bind looks up the port-item views under an existing root and
 * returns a layout-5 instance in which each field holds the widget its name describes. The other
 * five constructors reuse the same fields for unrelated widgets such as buttons, scroll views and
 * recycler views. For that reason most fields are typed View, while ivBlocked and the three tv
 * fields keep ImageView and TextView because every constructor supplies that type there. Callers
 * must know the layoutType before treating a field as a specific widget.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import util.ViewFinder;
import my.view.ScrollableListItemLayout;

public final class ItemPortBinding {
  // Which of the layouts sharing this class the instance holds.
  public final int layoutType;

  /**
   * Holds a plain View in layouts 5, 1 and 4 but a ConstraintLayout in layouts 0, 2 and 3.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View ivCombination;

  @NonNull
  public final View itemPort;

  /**
   * Despite the name, this holds an ImageView only in layouts 5 and 3... more precisely: layout 5
   * puts an ImageView here, layouts 0 and 2 a RecyclerView, layouts 1 and 4 a TextView, and layout
   * 3 a RelativeLayout.
   */
  @NonNull
  public final View ivPort;

  /**
   * Holds an ImageView in layouts 5 and 3, a ProgressBar in layout 2 and a TextView in layouts 0,
   * 1 and 4.
   */
  @NonNull
  public final View ivUpLink;

  @NonNull
  public final View ivPoe;

  @NonNull
  public final ImageView ivBlocked;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvIndexTop;

  @NonNull
  public final TextView tvIndexBottom;

  /**
   * Layout 5, built by bind. Java requires every final field to be assigned in each of the six
   * constructors, so adding a field means adding an assignment to all of them.
   */
  public ItemPortBinding(@NonNull ConstraintLayout root, @NonNull View dividerBottom,
      @NonNull View dividerLeft, @NonNull View dividerRight, @NonNull View dividerTop,
      @NonNull ConstraintLayout itemPort, @NonNull ImageView ivBlocked,
      @NonNull ImageView ivCombination, @NonNull ImageView ivPoe, @NonNull ImageView ivPort,
      @NonNull ImageView ivUpLink, @NonNull TextView tvIndexBottom, @NonNull TextView tvIndexTop,
      @NonNull TextView tvType) {
    this.layoutType = 5;
    this.root = root;
    this.dividerBottom = dividerBottom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.dividerTop = dividerTop;
    this.itemPort = itemPort;
    this.ivBlocked = ivBlocked;
    this.ivCombination = ivCombination;
    this.ivPoe = ivPoe;
    this.ivPort = ivPort;
    this.ivUpLink = ivUpLink;
    this.tvIndexBottom = tvIndexBottom;
    this.tvIndexTop = tvIndexTop;
    this.tvType = tvType;
  }

  /**
   * All branches return root; the switch makes no distinction between layouts.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    switch (layoutType) {
      case 0:
        return root;
      case 1:
        return root;
      case 2:
        return root;
      case 4:
        return root;
      default:
        return root;
    }
  }

  /**
   * Layout 1: the button goes into dividerRight, and three text views go into ivUpLink, ivPoe and
   * ivPort.
   */
  public ItemPortBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull View view1, @NonNull View view2, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6) {
    this.layoutType = 1;
    this.root = root;
    this.dividerRight = button;
    this.itemPort = view1;
    this.dividerBottom = view2;
    this.ivBlocked = image1;
    this.dividerLeft = image2;
    this.dividerTop = image3;
    this.ivCombination = image4;
    this.tvIndexBottom = text1;
    this.tvIndexTop = text2;
    this.tvType = text3;
    this.ivUpLink = text4;
    this.ivPoe = text5;
    this.ivPort = text6;
  }

  /**
   * Layout 0: a NestedScrollView goes into dividerTop, a CardView into ivCombination, a
   * LinearLayout into ivPoe and a RecyclerView into ivPort, while the third inner ConstraintLayout
   * goes to dividerLeft.
   */
  public ItemPortBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull NestedScrollView scrollView, @NonNull CardView cardView, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout layout3, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4) {
    this.layoutType = 0;
    this.root = root;
    this.dividerRight = button;
    this.itemPort = layout1;
    this.dividerBottom = layout2;
    this.dividerTop = scrollView;
    this.ivCombination = cardView;
    this.ivBlocked = image;
    this.ivPoe = linearLayout;
    this.ivPort = recyclerView;
    this.dividerLeft = layout3;
    this.tvIndexBottom = text1;
    this.tvIndexTop = text2;
    this.tvType = text3;
    this.ivUpLink = text4;
  }

  /**
   * Layout 2: the check box is stored as dividerRight, the Guideline as ivCombination and the
   * ProgressBar as ivUpLink.
   */
  public ItemPortBinding(@NonNull ConstraintLayout root, @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull View view, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.layoutType = 2;
    this.root = root;
    this.dividerRight = checkBox;
    this.itemPort = layout1;
    this.dividerBottom = layout2;
    this.dividerLeft = layout3;
    this.dividerTop = view;
    this.ivCombination = guideline;
    this.ivBlocked = image;
    this.ivPoe = linearLayout;
    this.ivUpLink = progressBar;
    this.ivPort = recyclerView;
    this.tvIndexBottom = text1;
    this.tvIndexTop = text2;
    this.tvType = text3;
  }

  /**
   * Layout 4 has no button, and seven text views fill the three tv fields plus ivUpLink,
   * dividerTop, ivCombination and ivPort.
   */
  public ItemPortBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull View view, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull LinearLayout linearLayout, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7) {
    this.layoutType = 4;
    this.root = root;
    this.itemPort = layout;
    this.dividerBottom = view;
    this.ivBlocked = image1;
    this.dividerLeft = image2;
    this.dividerRight = image3;
    this.ivPoe = linearLayout;
    this.tvIndexBottom = text1;
    this.tvIndexTop = text2;
    this.tvType = text3;
    this.ivUpLink = text4;
    this.dividerTop = text5;
    this.ivCombination = text6;
    this.ivPort = text7;
  }

  /**
   * Layout 3: the first parameter is a ScrollableListItemLayout and is stored as dividerLeft,
   * while the second parameter becomes root; the other ScrollableListItemLayout goes to ivPoe.
   */
  public ItemPortBinding(@NonNull ScrollableListItemLayout itemLayout1,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout layout1, @NonNull View view,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ScrollableListItemLayout itemLayout2, @NonNull ConstraintLayout layout2,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull ImageView image4) {
    this.layoutType = 3;
    this.dividerLeft = itemLayout1;
    this.root = root;
    this.itemPort = layout1;
    this.dividerRight = view;
    this.ivBlocked = image1;
    this.dividerTop = image2;
    this.ivCombination = image3;
    this.ivPoe = itemLayout2;
    this.dividerBottom = layout2;
    this.ivPort = relativeLayout;
    this.tvIndexBottom = text1;
    this.tvIndexTop = text2;
    this.tvType = text3;
    this.ivUpLink = image4;
  }

  @NonNull
  public static ItemPortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Thirteen ids are required in this order, and lookups after the first missing one are
    // skipped. For example, if divider_bottom, divider_left and divider_right exist but
    // divider_top does not, the break leaves id at R.id.divider_top and the exception names it.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewFinder.findView(R.id.divider_bottom, rootView);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_left;
      View dividerLeft = ViewFinder.findView(R.id.divider_left, rootView);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = ViewFinder.findView(R.id.divider_right, rootView);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewFinder.findView(R.id.divider_top, rootView);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.item_port;
      // A view found under this id that is not the cast type throws ClassCastException instead of
      // the message below.
      ConstraintLayout itemPort = (ConstraintLayout) ViewFinder.findView(R.id.item_port, rootView);
      if (itemPort == null) {
        break missingId;
      }

      id = R.id.iv_blocked;
      ImageView ivBlocked = (ImageView) ViewFinder.findView(R.id.iv_blocked, rootView);
      if (ivBlocked == null) {
        break missingId;
      }

      id = R.id.iv_combination;
      ImageView ivCombination = (ImageView) ViewFinder.findView(R.id.iv_combination, rootView);
      if (ivCombination == null) {
        break missingId;
      }

      id = R.id.iv_PoE;
      ImageView ivPoE = (ImageView) ViewFinder.findView(R.id.iv_PoE, rootView);
      if (ivPoE == null) {
        break missingId;
      }

      id = R.id.iv_port;
      ImageView ivPort = (ImageView) ViewFinder.findView(R.id.iv_port, rootView);
      if (ivPort == null) {
        break missingId;
      }

      id = R.id.iv_up_link;
      ImageView ivUpLink = (ImageView) ViewFinder.findView(R.id.iv_up_link, rootView);
      if (ivUpLink == null) {
        break missingId;
      }

      id = R.id.tv_index_bottom;
      TextView tvIndexBottom = (TextView) ViewFinder.findView(R.id.tv_index_bottom, rootView);
      if (tvIndexBottom == null) {
        break missingId;
      }

      id = R.id.tv_index_top;
      TextView tvIndexTop = (TextView) ViewFinder.findView(R.id.tv_index_top, rootView);
      if (tvIndexTop == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewFinder.findView(R.id.tv_type, rootView);
      if (tvType == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new ItemPortBinding((ConstraintLayout) rootView, dividerBottom, dividerLeft,
          dividerRight, dividerTop, itemPort, ivBlocked, ivCombination, ivPoE, ivPort, ivUpLink,
          tvIndexBottom, tvIndexTop, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
