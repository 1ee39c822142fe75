/*
 * Serves two different layouts with one class. The RelativeLayout constructor fills the scanner
 * fields and the ConstraintLayout constructor fills the list fields, and each sets the other's
 * fields to null. root is typed View so both layouts fit, and getRoot returns it as a plain View.
 * Aliases copy fields assigned earlier in the same constructor, so an alias of a field the chosen
 * constructor nulls is null too. Readers must know which constructor built the instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lorsara.telrotra.R;

/**
 * Views of the layouts activity_vlan_detail_device_and_port, fragment_register_qrcode; the screens that share this class each fill the fields
 * of their own constructor, the others stay null.
 */
public final class BarcodeScanBinding {
  @NonNull
  public final View root;

  public final ImageView ivSwitch;

  public final LinearLayout layoutWhereCollapse;

  public final RelativeLayout layoutWhereCollapseTitle;

  public final LinearLayout layoutWhereExpand;

  public final RelativeLayout layoutWhereExpandTitle;

  public final RelativeLayout mainLayout;

  public final ImageButton switchFlashlight;

  public final TextView tvGoManual;

  public final DecoratedBarcodeView zxingBarcodeScanner;

  public final LinearLayout clContent;

  public final View divider;

  public final RelativeLayout layoutBack;

  public final RelativeLayout layoutCancel;

  public final RelativeLayout layoutLoading;

  public final RelativeLayout layoutTitle;

  public final View paddingTopView;

  public final RecyclerView recyclerview;

  public final TextView tvMessage;

  // Read by some callers under this name.
  public final DecoratedBarcodeView barcodeView;

  // Read by some callers under this name.
  public final RelativeLayout loadingLayout;

  // Read by some callers under this name.
  public final TextView messageText;

  // Looked up by id: no constructor argument carries it.
  public final RecyclerView recyclerView;

  // Looked up by id: no constructor argument carries it.
  public final SwitchCompat switchSchedule;

  // Looked up by id: no constructor argument carries it.
  public final TextView tVTemplate;

  /**
   * Scanner variant. loadingLayout and messageText copy layoutLoading and tvMessage after those
   * were set to null, so both are null here, while barcodeView is the scanner view. recyclerView,
   * switchSchedule and tVTemplate are searched for in root and stay null if absent.
   */
  public BarcodeScanBinding(@NonNull RelativeLayout root, ImageView ivSwitch, LinearLayout layoutWhereCollapse, RelativeLayout layoutWhereCollapseTitle, LinearLayout layoutWhereExpand, RelativeLayout layoutWhereExpandTitle, RelativeLayout mainLayout, ImageButton switchFlashlight, TextView tvGoManual, DecoratedBarcodeView zxingBarcodeScanner) {
    this.root = root;
    this.ivSwitch = ivSwitch;
    this.layoutWhereCollapse = layoutWhereCollapse;
    this.layoutWhereCollapseTitle = layoutWhereCollapseTitle;
    this.layoutWhereExpand = layoutWhereExpand;
    this.layoutWhereExpandTitle = layoutWhereExpandTitle;
    this.mainLayout = mainLayout;
    this.switchFlashlight = switchFlashlight;
    this.tvGoManual = tvGoManual;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
    this.clContent = null;
    this.divider = null;
    this.layoutBack = null;
    this.layoutCancel = null;
    this.layoutLoading = null;
    this.layoutTitle = null;
    this.paddingTopView = null;
    this.recyclerview = null;
    this.tvMessage = null;
    this.barcodeView = this.zxingBarcodeScanner;
    this.loadingLayout = this.layoutLoading;
    this.messageText = this.tvMessage;
    // In this constructor recyclerView comes only from the recycler_view id, since there is no
    // list argument. In the other constructor it is the recyclerview argument itself.
    this.recyclerView = root.findViewById(R.id.recycler_view);
    this.switchSchedule = root.findViewById(R.id.switch_schedule);
    this.tVTemplate = root.findViewById(R.id.t_vtemplate);
  }

  /**
   * List variant. barcodeView copies the nulled scanner field and is null, loadingLayout and
   * messageText point at the given layoutLoading and tvMessage, and recyclerView is the same
   * object as recyclerview.
   */
  public BarcodeScanBinding(@NonNull ConstraintLayout root, LinearLayout clContent, View divider, RelativeLayout layoutBack, RelativeLayout layoutCancel, RelativeLayout layoutLoading, RelativeLayout layoutTitle, View paddingTopView, RecyclerView recyclerview, TextView tvMessage) {
    this.root = root;
    this.ivSwitch = null;
    this.layoutWhereCollapse = null;
    this.layoutWhereCollapseTitle = null;
    this.layoutWhereExpand = null;
    this.layoutWhereExpandTitle = null;
    this.mainLayout = null;
    this.switchFlashlight = null;
    this.tvGoManual = null;
    this.zxingBarcodeScanner = null;
    this.clContent = clContent;
    this.divider = divider;
    this.layoutBack = layoutBack;
    this.layoutCancel = layoutCancel;
    this.layoutLoading = layoutLoading;
    this.layoutTitle = layoutTitle;
    this.paddingTopView = paddingTopView;
    this.recyclerview = recyclerview;
    this.tvMessage = tvMessage;
    this.barcodeView = this.zxingBarcodeScanner;
    this.loadingLayout = this.layoutLoading;
    this.messageText = this.tvMessage;
    this.recyclerView = recyclerview;
    // Both constructors look these two up by id, so they are set whenever the chosen layout
    // contains them, whichever variant is built.
    this.switchSchedule = root.findViewById(R.id.switch_schedule);
    this.tVTemplate = root.findViewById(R.id.t_vtemplate);
  }

  @NonNull
  public View getRoot() {
    return root;
  }
}
