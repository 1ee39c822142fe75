package app.views;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the item_text layout that its screen uses, found once when the layout is inflated.
 */
public final class ViewHolderBinding {
  // Which of the layouts sharing this class the instance holds.
  public final int layoutType;

  @NonNull
  public final ConstraintLayout root;

  public final TextView tvText;

  // Looked up by id: no constructor argument carries it.
  public final TextView content;

  public ViewHolderBinding(int layoutType, @NonNull ConstraintLayout root, TextView tvText) {
    this.layoutType = layoutType;
    this.root = root;
    this.tvText = tvText;
    this.content = root.findViewById(R.id.content);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
