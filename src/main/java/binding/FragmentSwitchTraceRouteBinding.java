/*
 * Passes all thirteen views on to LayoutRefs and also keeps seven of them in its own fields, typed
 * as what they are, such as EditText and TableView. Code holding this type can then use them
 * without casts. Java fields are not overridden, so which field a name reads depends on the static
 * type of the reference it is read through.
 */
package binding;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import app.binding.LayoutRefs;
import com.evrencoskun.tableview.TableView;

/**
 * Views of the fragment_switch_trace_route layout (LayoutRefs kind 1) under the types its screen
 * uses: the fields below hide LayoutRefs' View-typed ones with the same views.
 */
public final class FragmentSwitchTraceRouteBinding extends LayoutRefs {
  public final EditText header;

  public final Guideline footer;

  public final LinearLayout leftPane;

  public final LinearLayout rightPane;

  public final ProgressBar progressBar;

  public final TableView listView;

  public final WebView webView;

  /**
   * iconLeft, iconRight, titleText, summaryText and container are passed to super but not stored
   * in this class.
   */
  public FragmentSwitchTraceRouteBinding(@NonNull ConstraintLayout root, ConstraintLayout container, EditText header,
      Guideline footer, ImageView iconLeft, ImageView iconRight, LinearLayout leftPane, LinearLayout rightPane,
      ProgressBar progressBar, TableView listView, TextView titleText, TextView summaryText, WebView webView) {
    // super must run first; it receives the same objects that are assigned below, so both levels
    // refer to the same views.
    super(root, container, header, footer, iconLeft, iconRight, leftPane, rightPane, progressBar, listView, titleText,
        summaryText, webView);
    this.header = header;
    this.footer = footer;
    this.leftPane = leftPane;
    this.rightPane = rightPane;
    this.progressBar = progressBar;
    this.listView = listView;
    this.webView = webView;
  }
}
