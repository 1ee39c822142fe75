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
    this.downloadTab = root.findViewById(R.id.download_tab);
    this.thirdTab = root.findViewById(R.id.third_tab);
    this.uploadTab = root.findViewById(R.id.upload_tab);
    this.downloadLegend = root.findViewById(R.id.download_legend);
    this.downloadText = root.findViewById(R.id.download_text);
    this.thirdLegend = root.findViewById(R.id.third_legend);
    this.thirdText = root.findViewById(R.id.third_text);
    this.uploadLegend = root.findViewById(R.id.upload_legend);
    this.uploadText = root.findViewById(R.id.upload_text);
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
