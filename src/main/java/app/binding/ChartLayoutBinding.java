package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the ChartLayoutBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class ChartLayoutBinding {
  @NonNull
  public final View root;

  public final LinearLayout downloadTab;

  public final View thirdTab;

  public final LinearLayout uploadTab;

  public final View downloadLegend;

  public final TextView downloadText;

  public final View thirdLegend;

  public final TextView thirdText;

  public final View uploadLegend;

  public final TextView uploadText;

  public ChartLayoutBinding(@NonNull View root) {
    this.root = root;
    // The tabs are the ids the chart's tab click (ClickDispatcher2, 20) tells apart: upload 0, download 1, clients 2.
    this.downloadTab = root.findViewById(R.id.ll_download);
    this.thirdTab = root.findViewById(R.id.ll_client);
    this.uploadTab = root.findViewById(R.id.ll_upload);
    this.downloadLegend = root.findViewById(R.id.mask_download);
    this.downloadText = root.findViewById(R.id.tv_download);
    this.thirdLegend = root.findViewById(R.id.mask_client);
    this.thirdText = root.findViewById(R.id.tv_client);
    this.uploadLegend = root.findViewById(R.id.mask_upload);
    this.uploadText = root.findViewById(R.id.tv_upload);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ChartLayoutBinding bind(@NonNull View root) {
    return new ChartLayoutBinding(root);
  }
}
