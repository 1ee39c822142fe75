package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evrencoskun.tableview.TableView;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_diag_traceroute layout that its screen uses, found once when the layout is inflated.
 */
public final class TracerouteBinding {
  @NonNull
  public final ConstraintLayout root;

  public final EditText hostInput;

  public final ImageView hopOptionIcon;

  public final ImageView traceIcon;

  public final LinearLayout contentLayout;

  public final LinearLayout traceLayout;

  public final ProgressBar pbTrace;

  public final TableView tableView;

  public final TextView hopText;

  public final TextView lastUpdateText;

  public final WebView wvTraceroute;

  // Looked up by id: no constructor argument carries it.
  public final WebView webView;

  // Looked up by id: no constructor argument carries it.
  public final View progressBar;

  // Read by some callers under this name.
  public final TableView tracerouteTable;

  public TracerouteBinding(@NonNull ConstraintLayout root, EditText hostInput, ImageView hopOptionIcon, ImageView traceIcon, LinearLayout contentLayout, LinearLayout traceLayout, ProgressBar pbTrace, TableView tableView, TextView hopText, TextView lastUpdateText, WebView wvTraceroute) {
    this.root = root;
    this.hostInput = hostInput;
    this.hopOptionIcon = hopOptionIcon;
    this.traceIcon = traceIcon;
    this.contentLayout = contentLayout;
    this.traceLayout = traceLayout;
    this.pbTrace = pbTrace;
    this.tableView = tableView;
    this.hopText = hopText;
    this.lastUpdateText = lastUpdateText;
    this.wvTraceroute = wvTraceroute;
    this.webView = root.findViewById(R.id.web_view);
    this.progressBar = root.findViewById(R.id.progress_bar);
    this.tracerouteTable = this.tableView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
