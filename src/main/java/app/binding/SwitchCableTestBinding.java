/*
 * Finds nine views of the fragment_switch_cable_test layout by id under a given root and keeps
 * them as final fields. bind is the factory and only runs the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_switch_cable_test layout that its screen uses, found once when the layout is inflated.
 */
public final class SwitchCableTestBinding {
  @NonNull
  public final View root;

  public final View runButton;

  /**
   * The three TextView fields are cast when they are assigned, so a non-text view with the same id
   * throws ClassCastException. The View-typed fields accept any view. A missing id leaves its
   * field null.
   */
  public final TextView runText;

  public final TextView selectedCountText;

  public final View emptyView;

  public final TextView lastUpdatedText;

  public final View progressBar;

  public final View resultContainer;

  public final View testIcon;

  public final View updateText;

  public SwitchCableTestBinding(@NonNull View root) {
    this.root = root;
    this.runButton = root.findViewById(R.id.run_button);
    this.runText = root.findViewById(R.id.run_text);
    this.selectedCountText = root.findViewById(R.id.selected_count_text);
    this.emptyView = root.findViewById(R.id.empty_view);
    this.lastUpdatedText = root.findViewById(R.id.last_updated_text);
    this.progressBar = root.findViewById(R.id.progress_bar);
    this.resultContainer = root.findViewById(R.id.result_container);
    this.testIcon = root.findViewById(R.id.test_icon);
    this.updateText = root.findViewById(R.id.update_text);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SwitchCableTestBinding bind(@NonNull View root) {
    return new SwitchCableTestBinding(root);
  }
}
