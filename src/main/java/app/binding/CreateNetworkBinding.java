package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_create_network layout that its screen uses, found once when the layout is inflated.
 */
public final class CreateNetworkBinding {
  @NonNull
  public final ConstraintLayout root;

  public final Button btnCreate;

  public final TextView cancel;

  public final ConstraintLayout clBack;

  public final ConstraintLayout clCreate;

  public final ConstraintLayout clLoading;

  public final EditText etName;

  public final ImageView ivCountry;

  public final ImageView ivTimezone;

  public final AddAnotherStepBinding layoutReady;

  public final ConstraintLayout toolbar;

  public final TextView tvCountry;

  public final TextView tvTimezone;

  // Read by some callers under this name.
  public final TextView countryText;

  // Read by some callers under this name.
  public final EditText networkNameInput;

  // Looked up by id: no constructor argument carries it.
  public final View formActions;

  // Looked up by id: no constructor argument carries it.
  public final View formContent;

  // Looked up by id: no constructor argument carries it.
  public final View headerAction;

  // Looked up by id: no constructor argument carries it.
  public final AddAnotherStepBinding resultLayout;

  // Read by some callers under this name.
  public final TextView timezoneText;

  public CreateNetworkBinding(@NonNull ConstraintLayout root, Button btnCreate, TextView cancel, ConstraintLayout clBack, ConstraintLayout clCreate, ConstraintLayout clLoading, EditText etName, ImageView ivCountry, ImageView ivTimezone, AddAnotherStepBinding layoutReady, ConstraintLayout toolbar, TextView tvCountry, TextView tvTimezone) {
    this.root = root;
    this.btnCreate = btnCreate;
    this.cancel = cancel;
    this.clBack = clBack;
    this.clCreate = clCreate;
    this.clLoading = clLoading;
    this.etName = etName;
    this.ivCountry = ivCountry;
    this.ivTimezone = ivTimezone;
    this.layoutReady = layoutReady;
    this.toolbar = toolbar;
    this.tvCountry = tvCountry;
    this.tvTimezone = tvTimezone;
    this.countryText = this.tvCountry;
    this.networkNameInput = this.etName;
    this.formActions = this.clBack;
    this.formContent = this.clCreate;
    this.headerAction = this.cancel;
    this.resultLayout = this.layoutReady;
    this.timezoneText = this.tvTimezone;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
