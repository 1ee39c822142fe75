package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_vlan_detail_vlan_assignment layout that its screen uses, found once when the layout is inflated.
 */
public final class SolvoToBinding {
  @NonNull
  public final ConstraintLayout root;

  public final Button save;

  public final LinearLayout body;

  public final CardView cvList;

  public final View divider;

  public final RelativeLayout layoutBack;

  public final RelativeLayout layoutCancel;

  public final RelativeLayout loading;

  public final RelativeLayout layoutTitle;

  public final View topView;

  public final RecyclerView recyclerview;

  public final TextView message;

  // Looked up by id: no constructor argument carries it.
  public final View tvNewPing;

  // Read by some callers under this name.
  public final RelativeLayout loadingLayout;

  // Looked up by id: no constructor argument carries it.
  public final WebView wvCpu;

  // Looked up by id: no constructor argument carries it.
  public final WebView wvMemory;

  // Read by some callers under this name.
  public final Button btnSave;

  // Read by some callers under this name.
  public final TextView messageText;

  // Looked up by id: no constructor argument carries it.
  public final View paddingTopview;

  // Looked up by id: no constructor argument carries it.
  public final RecyclerView rvPing;

  // Read by some callers under this name.
  public final Button submitButton;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvCache;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvCpu;

  // Read by some callers under this name.
  public final RelativeLayout tvCpuLoading;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvMemory;

  // Read by some callers under this name.
  public final RelativeLayout tvMemoryLoading;

  // Read by some callers under this name.
  public final RelativeLayout tvPingLoading;

  public SolvoToBinding(@NonNull ConstraintLayout root, Button save, LinearLayout body, CardView cvList, View divider, RelativeLayout layoutBack, RelativeLayout layoutCancel, RelativeLayout loading, RelativeLayout layoutTitle, View topView, RecyclerView recyclerview, TextView message) {
    this.root = root;
    this.save = save;
    this.body = body;
    this.cvList = cvList;
    this.divider = divider;
    this.layoutBack = layoutBack;
    this.layoutCancel = layoutCancel;
    this.loading = loading;
    this.layoutTitle = layoutTitle;
    this.topView = topView;
    this.recyclerview = recyclerview;
    this.message = message;
    this.tvNewPing = root.findViewById(R.id.tv_new_ping);
    this.loadingLayout = this.loading;
    this.wvCpu = root.findViewById(R.id.wv_cpu);
    this.wvMemory = root.findViewById(R.id.wv_memory);
    this.btnSave = this.save;
    this.messageText = this.message;
    this.paddingTopview = root.findViewById(R.id.padding_topview);
    this.rvPing = root.findViewById(R.id.rv_ping);
    this.submitButton = this.save;
    this.tvCache = root.findViewById(R.id.tv_cache);
    this.tvCpu = root.findViewById(R.id.tv_cpu);
    this.tvCpuLoading = this.loading;
    this.tvMemory = root.findViewById(R.id.tv_memory);
    this.tvMemoryLoading = this.loading;
    this.tvPingLoading = this.loading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SolvoToBinding bind(@NonNull View root) {
    return new SolvoToBinding((ConstraintLayout) root, root.findViewById(R.id.btn_save), root.findViewById(R.id.cl_content), root.findViewById(R.id.cv_list), root.findViewById(R.id.divider), root.findViewById(R.id.layout_back), root.findViewById(R.id.layout_cancel), root.findViewById(R.id.layout_loading), root.findViewById(R.id.layout_title), root.findViewById(R.id.padding_topview), root.findViewById(R.id.recyclerview), root.findViewById(R.id.tv_message));
  }
}
