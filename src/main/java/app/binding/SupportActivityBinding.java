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

  // The same view as a constructor argument, under the name the observers use.
  public final View banner;

  // The same view as a constructor argument, under the name the observers use.
  public final View earlyBirdLayout;

  // The same view as a constructor argument, under the name the observers use.
  public final TextView passCodeExpireText;

  // The same view as a constructor argument, under the name the observers use.
  public final View passCodeLayout;

  // The same view as a constructor argument, under the name the observers use.
  public final TextView passCodeText;

  // The same view as a constructor argument, under the name the observers use.
  public final TextView primaryDeviceCountText;

  // The same view as a constructor argument, under the name the observers use.
  public final TextView primaryExpireDateText;

  // The same view as a constructor argument, under the name the observers use.
  public final View primaryLayout;

  // The same view as a constructor argument, under the name the observers use.
  public final TextView primaryStartDateText;

  // The same view as a constructor argument, under the name the observers use.
  public final View progressBar;

  // The same view as a constructor argument, under the name the observers use.
  public final View requestLayout;

  // The same view as a constructor argument, under the name the observers use.
  public final TextView secondaryDeviceCountText;

  // The same view as a constructor argument, under the name the observers use.
  public final TextView secondaryExpireDateText;

  // The same view as a constructor argument, under the name the observers use.
  public final View secondaryLayout;

  // The same view as a constructor argument, under the name the observers use.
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
    this.banner = cvEarlyBirdEnded;
    this.earlyBirdLayout = cvEarlyBirdEnded;
    this.passCodeExpireText = tvPasscodeMessage;
    this.passCodeLayout = clGenerated;
    this.passCodeText = tvPasscode;
    this.primaryDeviceCountText = tvManagedDevice;
    this.primaryExpireDateText = tvEndedOn;
    this.primaryLayout = llEarly;
    this.primaryStartDateText = tvNetworkCreate;
    this.progressBar = clLoading;
    this.requestLayout = tvGeneratePasscode;
    this.secondaryDeviceCountText = tvManagedDeviceExpired;
    this.secondaryExpireDateText = tvExpiredOn;
    this.secondaryLayout = llNoneEarly;
    this.secondaryStartDateText = tvNetworkCreateExpired;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
