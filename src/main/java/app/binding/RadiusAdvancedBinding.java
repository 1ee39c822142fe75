/*
 * Finds twelve views of a RADIUS settings layout under a given root and keeps them as final
 * fields. bind is the factory and only runs the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the RadiusAdvancedBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class RadiusAdvancedBinding {
  @NonNull
  public final View root;

  /**
   * The id-, IP- and port fields are typed TextView, so an EditText with one of these ids fits,
   * because EditText extends TextView; a non-text view throws ClassCastException in the
   * constructor.
   */
  public final TextView etNasId;

  public final TextView etNasIp;

  public final TextView etNasPort;

  /**
   * The two check fields are cast to CompoundButton in the same way, so the views with these ids
   * must be checkable widgets.
   */
  public final CompoundButton accountingCheck;

  public final TextView accountingPort;

  public final TextView accountingPort2;

  public final TextView authPort;

  public final TextView authPort2;

  public final TextView radiusIp;

  public final TextView radiusSecret;

  public final CompoundButton secondaryServerCheck;

  public RadiusAdvancedBinding(@NonNull View root) {
    this.root = root;
    this.etNasId = root.findViewById(R.id.et_nas_id);
    this.etNasIp = root.findViewById(R.id.et_nas_ip);
    this.etNasPort = root.findViewById(R.id.et_nas_port);
    this.accountingCheck = root.findViewById(R.id.accounting_check);
    this.accountingPort = root.findViewById(R.id.accounting_port);
    this.accountingPort2 = root.findViewById(R.id.accounting_port2);
    this.authPort = root.findViewById(R.id.auth_port);
    this.authPort2 = root.findViewById(R.id.auth_port2);
    this.radiusIp = root.findViewById(R.id.radius_ip);
    this.radiusSecret = root.findViewById(R.id.radius_secret);
    this.secondaryServerCheck = root.findViewById(R.id.secondary_server_check);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RadiusAdvancedBinding bind(@NonNull View root) {
    return new RadiusAdvancedBinding(root);
  }
}
