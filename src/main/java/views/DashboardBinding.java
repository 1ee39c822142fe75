package views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;

/**
 * Views of the item_alert_list layout that its screen uses, found once when the layout is inflated.
 */
public final class DashboardBinding {
  // Which of the layouts sharing this class the instance holds.
  public final int layoutType;

  @NonNull
  public final LinearLayout root;

  public final RecyclerView rv;

  public final TextView tvDate;

  // Looked up by id: no constructor argument carries it.
  public final RecyclerView list;

  // Looked up by id: no constructor argument carries it.
  public final TextView text;

  public DashboardBinding(int layoutType, @NonNull LinearLayout root, RecyclerView rv, TextView tvDate) {
    this.layoutType = layoutType;
    this.root = root;
    this.rv = rv;
    this.tvDate = tvDate;
    this.list = root.findViewById(R.id.list);
    this.text = root.findViewById(R.id.text);
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
