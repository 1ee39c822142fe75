package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;
import my.view.CustomEditText;

/**
 * Views of the dialog_virtual_server_add layout that its screen uses, found once when the layout is inflated.
 */
public final class DialogVirtualServerAddBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clIpCidrView;

  public final ConstraintLayout clLoadingView;

  public final CustomEditText etDescView;

  public final CustomEditText etIpCidrView;

  public final CustomEditText etLanIpView;

  public final CustomEditText etLocalEndView;

  public final CustomEditText etLocalStartView;

  public final CustomEditText etNameView;

  public final CustomEditText etPublicEndView;

  public final CustomEditText etPublicStartView;

  public final TextView localMidView;

  public final TextView publicPortMidView;

  public final AppCompatRadioButton rbAnyView;

  public final AppCompatRadioButton rbIpView;

  public final AppCompatRadioButton rbTcpView;

  public final AppCompatRadioButton rbUdpView;

  public final AppCompatRadioButton rbWan1View;

  public final AppCompatRadioButton rbWan1Wan2View;

  public final AppCompatRadioButton rbWan2View;

  public final RadioGroup rgProtocolView;

  public final RadioGroup rgPublicIpView;

  public final RadioGroup rgRemoteIpView;

  public final SwitchCompat swStatusView;

  public final TextView tvCancelView;

  public final TextView tvLocalTypeView;

  public final TextView tvPositiveView;

  public final TextView tvPublicTypeView;

  public final TextView tvTitleView;

  // Read by some callers under this name.
  public final CustomEditText etLocalPortEnd;

  // Read by some callers under this name.
  public final CustomEditText etPublicPortEnd;

  // Read by some callers under this name.
  public final CustomEditText etName;

  // Read by some callers under this name.
  public final CustomEditText etLanIp;

  // Read by some callers under this name.
  public final CustomEditText etLocalPortStart;

  // Read by some callers under this name.
  public final CustomEditText etPublicPortStart;

  // Read by some callers under this name.
  public final RadioGroup rgRemoteIp;

  // Read by some callers under this name.
  public final TextView tvLocalType;

  // Read by some callers under this name.
  public final TextView tvPositive;

  // Read by some callers under this name.
  public final TextView tvPublicType;

  // Looked up by id: no constructor argument carries it.
  public final EditText etDescription;

  // Read by some callers under this name.
  public final CustomEditText etIpCidr;

  // Read by some callers under this name.
  public final AppCompatRadioButton rbAny;

  // Read by some callers under this name.
  public final AppCompatRadioButton rbIp;

  // Read by some callers under this name.
  public final SwitchCompat swStatus;

  // Read by some callers under this name.
  public final AppCompatRadioButton rbTcp;

  // Read by some callers under this name.
  public final AppCompatRadioButton rbUdp;

  // Read by some callers under this name.
  public final RadioGroup rgProtocol;

  // Read by some callers under this name.
  public final RadioGroup rgPublicIp;

  // Read by some callers under this name.
  public final AppCompatRadioButton tcpRadio;

  // Read by some callers under this name.
  public final AppCompatRadioButton wan1Radio;

  // Read by some callers under this name.
  public final AppCompatRadioButton wan2Radio;

  // Looked up by id: no constructor argument carries it.
  public final View allRadio;

  // Read by some callers under this name.
  public final ConstraintLayout clIpCidr;

  // Read by some callers under this name.
  public final CustomEditText lanIpEdit;

  // Read by some callers under this name.
  public final TextView localPortMid;

  // Read by some callers under this name.
  public final CustomEditText nameEdit;

  // Read by some callers under this name.
  public final TextView publicPortMid;

  // Read by some callers under this name.
  public final AppCompatRadioButton rbWan1;

  // Read by some callers under this name.
  public final AppCompatRadioButton rbWan1Wan2;

  // Read by some callers under this name.
  public final AppCompatRadioButton rbWan2;

  // Looked up by id: no constructor argument carries it.
  public final View remoteIpEdit;

  // Read by some callers under this name.
  public final TextView tvCancel;

  // Read by some callers under this name.
  public final TextView tvTitle;

  // Read by some callers under this name.
  public final AppCompatRadioButton udpRadio;

  public DialogVirtualServerAddBinding(@NonNull ConstraintLayout root, ConstraintLayout clIpCidrView, ConstraintLayout clLoadingView, CustomEditText etDescView, CustomEditText etIpCidrView, CustomEditText etLanIpView, CustomEditText etLocalEndView, CustomEditText etLocalStartView, CustomEditText etNameView, CustomEditText etPublicEndView, CustomEditText etPublicStartView, TextView localMidView, TextView publicPortMidView, AppCompatRadioButton rbAnyView, AppCompatRadioButton rbIpView, AppCompatRadioButton rbTcpView, AppCompatRadioButton rbUdpView, AppCompatRadioButton rbWan1View, AppCompatRadioButton rbWan1Wan2View, AppCompatRadioButton rbWan2View, RadioGroup rgProtocolView, RadioGroup rgPublicIpView, RadioGroup rgRemoteIpView, SwitchCompat swStatusView, TextView tvCancelView, TextView tvLocalTypeView, TextView tvPositiveView, TextView tvPublicTypeView, TextView tvTitleView) {
    this.root = root;
    this.clIpCidrView = clIpCidrView;
    this.clLoadingView = clLoadingView;
    this.etDescView = etDescView;
    this.etIpCidrView = etIpCidrView;
    this.etLanIpView = etLanIpView;
    this.etLocalEndView = etLocalEndView;
    this.etLocalStartView = etLocalStartView;
    this.etNameView = etNameView;
    this.etPublicEndView = etPublicEndView;
    this.etPublicStartView = etPublicStartView;
    this.localMidView = localMidView;
    this.publicPortMidView = publicPortMidView;
    this.rbAnyView = rbAnyView;
    this.rbIpView = rbIpView;
    this.rbTcpView = rbTcpView;
    this.rbUdpView = rbUdpView;
    this.rbWan1View = rbWan1View;
    this.rbWan1Wan2View = rbWan1Wan2View;
    this.rbWan2View = rbWan2View;
    this.rgProtocolView = rgProtocolView;
    this.rgPublicIpView = rgPublicIpView;
    this.rgRemoteIpView = rgRemoteIpView;
    this.swStatusView = swStatusView;
    this.tvCancelView = tvCancelView;
    this.tvLocalTypeView = tvLocalTypeView;
    this.tvPositiveView = tvPositiveView;
    this.tvPublicTypeView = tvPublicTypeView;
    this.tvTitleView = tvTitleView;
    this.etLocalPortEnd = this.etLocalEndView;
    this.etPublicPortEnd = this.etPublicEndView;
    this.etName = this.etNameView;
    this.etLanIp = this.etLanIpView;
    this.etLocalPortStart = this.etLocalStartView;
    this.etPublicPortStart = this.etPublicStartView;
    this.rgRemoteIp = this.rgRemoteIpView;
    this.tvLocalType = this.tvLocalTypeView;
    this.tvPositive = this.tvPositiveView;
    this.tvPublicType = this.tvPublicTypeView;
    this.etDescription = root.findViewById(R.id.et_description);
    this.etIpCidr = this.etIpCidrView;
    this.rbAny = this.rbAnyView;
    this.rbIp = this.rbIpView;
    this.swStatus = this.swStatusView;
    this.rbTcp = this.rbTcpView;
    this.rbUdp = this.rbUdpView;
    this.rgProtocol = this.rgProtocolView;
    this.rgPublicIp = this.rgPublicIpView;
    this.tcpRadio = this.rbTcpView;
    this.wan1Radio = this.rbWan1View;
    this.wan2Radio = this.rbWan2View;
    this.allRadio = this.rbWan1Wan2View;
    this.clIpCidr = this.clIpCidrView;
    this.lanIpEdit = this.etLanIpView;
    this.localPortMid = this.localMidView;
    this.nameEdit = this.etNameView;
    this.publicPortMid = this.publicPortMidView;
    this.rbWan1 = this.rbWan1View;
    this.rbWan1Wan2 = this.rbWan1Wan2View;
    this.rbWan2 = this.rbWan2View;
    this.remoteIpEdit = this.etIpCidrView;
    this.tvCancel = this.tvCancelView;
    this.tvTitle = this.tvTitleView;
    this.udpRadio = this.rbUdpView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
