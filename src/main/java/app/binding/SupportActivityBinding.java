package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_support layout that its screen uses, found once when the layout is inflated.
 */
public final class SupportActivityBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clBack;

  public final ConstraintLayout clCommunity;

  public final ConstraintLayout clContact;

  public final ConstraintLayout clGenerated;

  public final ConstraintLayout clHelp;

  public final ConstraintLayout clLoading;

  public final ConstraintLayout clStartConversation;

  public final TextView communityMessage;

  public final CardView cvEarlyBirdEnded;

  public final TextView earlyExpiredTitle;

  public final TextView earlyTitle;

  public final TextView helpMessage;

  public final ImageView ivExpiredClose;

  public final LinearLayout llEarly;

  public final LinearLayout llNoneEarly;

  public final ImageView passcodeTooltip;

  public final ConstraintLayout toolbar;

  public final TextView tvCopyPasscode;

  public final TextView tvEndedOn;

  public final TextView tvExpiredOn;

  public final TextView tvGeneratePasscode;

  public final TextView tvHelp;

  public final TextView tvManagedDevice;

  public final TextView tvManagedDeviceExpired;

  public final TextView tvNetworkCreate;

  public final TextView tvNetworkCreateExpired;

  public final TextView tvPasscode;

  public final TextView tvPasscodeMessage;

  // Looked up by id: no constructor argument carries it.
  public final View banner;

  // Looked up by id: no constructor argument carries it.
  public final View earlyBirdLayout;

  // Looked up by id: no constructor argument carries it.
  public final TextView passCodeExpireText;

  // Looked up by id: no constructor argument carries it.
  public final View passCodeLayout;

  // Looked up by id: no constructor argument carries it.
  public final TextView passCodeText;

  // Looked up by id: no constructor argument carries it.
  public final TextView primaryDeviceCountText;

  // Looked up by id: no constructor argument carries it.
  public final TextView primaryExpireDateText;

  // Looked up by id: no constructor argument carries it.
  public final View primaryLayout;

  // Looked up by id: no constructor argument carries it.
  public final TextView primaryStartDateText;

  // Looked up by id: no constructor argument carries it.
  public final View progressBar;

  // Looked up by id: no constructor argument carries it.
  public final View requestLayout;

  // Looked up by id: no constructor argument carries it.
  public final TextView secondaryDeviceCountText;

  // Looked up by id: no constructor argument carries it.
  public final TextView secondaryExpireDateText;

  // Looked up by id: no constructor argument carries it.
  public final View secondaryLayout;

  // Looked up by id: no constructor argument carries it.
  public final TextView secondaryStartDateText;

  public SupportActivityBinding(@NonNull ConstraintLayout root, ConstraintLayout clBack, ConstraintLayout clCommunity, ConstraintLayout clContact, ConstraintLayout clGenerated, ConstraintLayout clHelp, ConstraintLayout clLoading, ConstraintLayout clStartConversation, TextView communityMessage, CardView cvEarlyBirdEnded, TextView earlyExpiredTitle, TextView earlyTitle, TextView helpMessage, ImageView ivExpiredClose, LinearLayout llEarly, LinearLayout llNoneEarly, ImageView passcodeTooltip, ConstraintLayout toolbar, TextView tvCopyPasscode, TextView tvEndedOn, TextView tvExpiredOn, TextView tvGeneratePasscode, TextView tvHelp, TextView tvManagedDevice, TextView tvManagedDeviceExpired, TextView tvNetworkCreate, TextView tvNetworkCreateExpired, TextView tvPasscode, TextView tvPasscodeMessage) {
    this.root = root;
    this.clBack = clBack;
    this.clCommunity = clCommunity;
    this.clContact = clContact;
    this.clGenerated = clGenerated;
    this.clHelp = clHelp;
    this.clLoading = clLoading;
    this.clStartConversation = clStartConversation;
    this.communityMessage = communityMessage;
    this.cvEarlyBirdEnded = cvEarlyBirdEnded;
    this.earlyExpiredTitle = earlyExpiredTitle;
    this.earlyTitle = earlyTitle;
    this.helpMessage = helpMessage;
    this.ivExpiredClose = ivExpiredClose;
    this.llEarly = llEarly;
    this.llNoneEarly = llNoneEarly;
    this.passcodeTooltip = passcodeTooltip;
    this.toolbar = toolbar;
    this.tvCopyPasscode = tvCopyPasscode;
    this.tvEndedOn = tvEndedOn;
    this.tvExpiredOn = tvExpiredOn;
    this.tvGeneratePasscode = tvGeneratePasscode;
    this.tvHelp = tvHelp;
    this.tvManagedDevice = tvManagedDevice;
    this.tvManagedDeviceExpired = tvManagedDeviceExpired;
    this.tvNetworkCreate = tvNetworkCreate;
    this.tvNetworkCreateExpired = tvNetworkCreateExpired;
    this.tvPasscode = tvPasscode;
    this.tvPasscodeMessage = tvPasscodeMessage;
    this.banner = root.findViewById(R.id.banner);
    this.earlyBirdLayout = root.findViewById(R.id.early_bird_layout);
    this.passCodeExpireText = root.findViewById(R.id.pass_code_expire_text);
    this.passCodeLayout = root.findViewById(R.id.pass_code_layout);
    this.passCodeText = root.findViewById(R.id.pass_code_text);
    this.primaryDeviceCountText = root.findViewById(R.id.primary_device_count_text);
    this.primaryExpireDateText = root.findViewById(R.id.primary_expire_date_text);
    this.primaryLayout = root.findViewById(R.id.primary_layout);
    this.primaryStartDateText = root.findViewById(R.id.primary_start_date_text);
    this.progressBar = root.findViewById(R.id.progress_bar);
    this.requestLayout = root.findViewById(R.id.request_layout);
    this.secondaryDeviceCountText = root.findViewById(R.id.secondary_device_count_text);
    this.secondaryExpireDateText = root.findViewById(R.id.secondary_expire_date_text);
    this.secondaryLayout = root.findViewById(R.id.secondary_layout);
    this.secondaryStartDateText = root.findViewById(R.id.secondary_start_date_text);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
