/*
 * Screen for editing a network's general settings through text fields, a switch and several
 * tappable icons, backed by a NetworkGeneralSettingViewModel built lazily from ids in the
 * PARAMS_ORG_ID, PARAMS_HV_ID and PARAMS_NETWORK_ID intent extras. onCreate inflates the layout,
 * checks each required child view, builds the ContentBinding2, then wires click and text listeners
 * and subscribes handlers to five LiveData streams. The binding field is shared state that every
 * later method reads, so setControlsEnabled and setPasswordVisible must only run after onCreate
 * has assigned it. Controls are enabled only when the network info reports an admin, and
 * passwordVisible holds whether the password shows as plain text.
 */
package com.lorsara.telrotra.NwDashboard.general;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;

import app.binding.ContentBinding2;
import app.dialogs.RegularDialog;
import app.dashboard.ClickActionDispatcher;
import app.dashboard.ClickDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.lorsara.telrotra.R;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;

import util.ViewFinder;

import nw.general.AlertDismissListener;
import nw.general.ClearFocusAction;
import nw.general.InputChangeWatcher;
import nw.general.GeneralConfigObserver;
import nw.general.NetworkGeneralSettingViewModel;
import nw.general.SavedStateHandler;
import nw.general.ShowAlertDialog;
import nw.general.VisibilityToggle;

import my.util.EzmUtils;

import base.BaseActivity;

import factory.ViewModelFactory;

public final class NetworkGeneralSettingActivity extends BaseActivity {
  public static final int DEFAULT_FLAG = 0;
  /**
   * Resolves the view model only on first getValue(); the store provider keeps it in this
   * activity's ViewModelStore, so an existing instance is reused and the factory runs only when
   * none exists yet.
   */
  public final ViewModelLazy viewModelDelegate;
  public RegularDialog backupStore;
  public RegularDialog mAlertDialog;
  public ContentBinding2 binding;
  /**
   * Starts false, so the password field begins masked once onCreate applies the state.
   */
  public boolean passwordVisible;
  public PickerDialog ssidDetail;

  public NetworkGeneralSettingActivity() {
    // Creates the view model factory from the ids passed in the launching intent
    final class ViewModelFactoryProvider extends Lambda implements Function0 {
      public ViewModelFactoryProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        // Runs inside the lazy lookup rather than at construction, so getIntent() is read after
        // the activity is created; the first getViewModel call in onCreate triggers it.
        String orgIdExtra = NetworkGeneralSettingActivity.this.getIntent().getStringExtra("PARAMS_ORG_ID");
        // A missing extra becomes an empty string instead of null, e.g. no PARAMS_HV_ID gives hvId
        // "", and the factory still receives all three ids.
        String orgId = orgIdExtra == null ? "" : orgIdExtra;
        String hvIdExtra = NetworkGeneralSettingActivity.this.getIntent().getStringExtra("PARAMS_HV_ID");
        String hvId = hvIdExtra == null ? "" : hvIdExtra;
        String networkIdExtra = NetworkGeneralSettingActivity.this.getIntent().getStringExtra("PARAMS_NETWORK_ID");
        String networkId = networkIdExtra == null ? "" : networkIdExtra;
        ViewModelFactory.Source.Default source = ViewModelFactory.Source.Default.INSTANCE;
        Application application = NetworkGeneralSettingActivity.this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        return new ViewModelFactory(source, application, orgId, hvId, networkId, null, 96);
      }
    }
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
    // The class token, store provider, factory provider and creation-extras provider are all
    // deferred; none of them runs until getViewModel is first called.
    this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NetworkGeneralSettingViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(this));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated without a parent and not attached, so the returned view is the layout's own root,
    // which becomes both the binding root and the content view.
    View view = this.getLayoutInflater().inflate(R.layout.activity_network_general_setting, null, false);
    // Id of the view being looked up, reported when it is missing from the layout
    int missingId = R.id.cl_back;
    // Each lookup first records its id in missingId, so breaking out at a failed lookup leaves
    // exactly that id for the exception after the block; the order of checks decides which missing
    // view is reported.
    findViews:
    {
      // cl_back, snmp and tv_title are only checked for presence; their views are not passed to
      // the binding.
      if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_back, view) == null) {
        break findViews;
      }
      missingId = R.id.cl_detail;
      NestedScrollView clDetail = (NestedScrollView) ViewFinder.findChildViewById(R.id.cl_detail, view);
      if (clDetail == null) {
        break findViews;
      }
      missingId = R.id.cl_loading;
      ConstraintLayout clLoading = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_loading, view);
      if (clLoading == null) {
        break findViews;
      }
      missingId = R.id.cl_network_name;
      CardView clNetworkName = (CardView) ViewFinder.findChildViewById(R.id.cl_network_name, view);
      if (clNetworkName == null) {
        break findViews;
      }
      missingId = R.id.divider_toolbar;
      View dividerToolbar = ViewFinder.findChildViewById(R.id.divider_toolbar, view);
      if (dividerToolbar == null) {
        break findViews;
      }
      missingId = R.id.et_community;
      EditText etCommunity = (EditText) ViewFinder.findChildViewById(R.id.et_community, view);
      if (etCommunity == null) {
        break findViews;
      }
      missingId = R.id.et_name;
      EditText etName = (EditText) ViewFinder.findChildViewById(R.id.et_name, view);
      if (etName == null) {
        break findViews;
      }
      missingId = R.id.et_password;
      EditText etPassword = (EditText) ViewFinder.findChildViewById(R.id.et_password, view);
      if (etPassword == null) {
        break findViews;
      }
      missingId = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewFinder.findChildViewById(R.id.iv_back, view);
      if (ivBack == null) {
        break findViews;
      }
      missingId = R.id.iv_local_credential_note;
      ImageView ivLocalCredentialNote = (ImageView) ViewFinder.findChildViewById(R.id.iv_local_credential_note, view);
      if (ivLocalCredentialNote == null) {
        break findViews;
      }
      missingId = R.id.iv_password;
      ImageView ivPassword = (ImageView) ViewFinder.findChildViewById(R.id.iv_password, view);
      if (ivPassword == null) {
        break findViews;
      }
      missingId = R.id.iv_snmp;
      ImageView ivSnmp = (ImageView) ViewFinder.findChildViewById(R.id.iv_snmp, view);
      if (ivSnmp == null) {
        break findViews;
      }
      missingId = R.id.iv_snmp_note;
      ImageView ivSnmpNote = (ImageView) ViewFinder.findChildViewById(R.id.iv_snmp_note, view);
      if (ivSnmpNote == null) {
        break findViews;
      }
      missingId = R.id.ll_apply;
      LinearLayout llApply = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_apply, view);
      if (llApply == null) {
        break findViews;
      }
      missingId = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_content, view);
      if (llContent == null) {
        break findViews;
      }
      missingId = R.id.ll_info;
      CardView llInfo = (CardView) ViewFinder.findChildViewById(R.id.ll_info, view);
      if (llInfo == null) {
        break findViews;
      }
      missingId = R.id.snmp;
      if ((TextView) ViewFinder.findChildViewById(R.id.snmp, view) == null) {
        break findViews;
      }
      missingId = R.id.sw_led;
      SwitchCompat swLed = (SwitchCompat) ViewFinder.findChildViewById(R.id.sw_led, view);
      if (swLed == null) {
        break findViews;
      }
      missingId = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewFinder.findChildViewById(R.id.toolbar, view);
      if (toolbar == null) {
        break findViews;
      }
      missingId = R.id.tv_snmp;
      TextView tvSnmp = (TextView) ViewFinder.findChildViewById(R.id.tv_snmp, view);
      if (tvSnmp == null) {
        break findViews;
      }
      missingId = R.id.tv_title;
      if ((TextView) ViewFinder.findChildViewById(R.id.tv_title, view) == null) {
        break findViews;
      }
      // The cast assumes the inflated root is a ConstraintLayout; otherwise a ClassCastException
      // is thrown before the binding is assigned.
      ConstraintLayout root = (ConstraintLayout) view;
      // Argument order must match the ContentBinding2 constructor; the rest of this class reaches
      // these views only through the binding's own field names, such as firstImage and thirdText.
      this.binding = new ContentBinding2(root, clDetail, clLoading, clNetworkName, dividerToolbar, etCommunity, etName,
          etPassword, ivBack, ivLocalCredentialNote, ivPassword, ivSnmp, ivSnmpNote, llApply, llContent, llInfo, swLed,
          toolbar, tvSnmp);
      // The content view is the same root the binding holds, so the bound views are the ones on
      // screen.
      this.setContentView(root);
      ContentBinding2 currentBinding = this.binding;
      // binding was assigned just above, so these nested checks pass here;
      // throwUninitializedPropertyAccessException always throws, so the IllegalStateException
      // after the nesting is never reached.
      if (currentBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
        this.setupToolbar(currentBinding.secondConstraintLayout, true);
        currentBinding = this.binding;
        if (currentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
          // firstImage gets its own ClickActionDispatcher bound to this activity, separate from
          // the shared dispatcher created below.
          currentBinding.firstImage.setOnClickListener(new ClickActionDispatcher(17, this));
          currentBinding = this.binding;
          if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
          } else {
            currentBinding.firstLinearLayout.setOnClickListener(new AlertDismissListener(this, 0));
            // One watcher instance is shared by thirdText, fourthText and secondText, so an edit
            // in any of the three reaches the same handler.
            InputChangeWatcher inputWatcher = new InputChangeWatcher(this);
            currentBinding = this.binding;
            if (currentBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
              ((EditText) currentBinding.thirdText).addTextChangedListener(inputWatcher);
              currentBinding = this.binding;
              if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
              } else {
                ((EditText) currentBinding.fourthText).addTextChangedListener(inputWatcher);
                currentBinding = this.binding;
                if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                  ((EditText) currentBinding.secondText).addTextChangedListener(inputWatcher);
                  // The same dispatcher handles clicks from thirdView, firstText, thirdImage,
                  // secondImage, fourthView and fifthText; OnClickListener hands it the clicked
                  // view on each call.
                  ClickDispatcher clickDispatcher = new ClickDispatcher(17, this);
                  currentBinding = this.binding;
                  if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                  } else {
                    ((ImageView) currentBinding.thirdView).setOnClickListener(clickDispatcher);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                      currentBinding.firstText.setOnClickListener(clickDispatcher);
                      currentBinding = this.binding;
                      if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                      } else {
                        currentBinding.thirdImage.setOnClickListener(clickDispatcher);
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                          currentBinding.secondImage.setOnClickListener(clickDispatcher);
                          currentBinding = this.binding;
                          if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                          } else {
                            ((ImageView) currentBinding.fourthView).setOnClickListener(clickDispatcher);
                            currentBinding = this.binding;
                            if (currentBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                              ((SwitchCompat) currentBinding.fifthText).setOnClickListener(clickDispatcher);
                              // Each stream is observed with this activity as lifecycle owner, so
                              // LiveData delivers values only while the activity is started and
                              // removes the observer when it is destroyed; every handler is
                              // constructed with this activity.
                              this.getViewModel().configData.observe(this, new LiveDataObserver(new GeneralConfigObserver(this)));
                              this.getViewModel().saved.observe(this, new LiveDataObserver(new SavedStateHandler(this)));
                              this.getViewModel().apLedEnabled.observe(this, new LiveDataObserver(new ClearFocusAction(this)));
                              this.getViewModel().loading.observe(this, new LiveDataObserver(new VisibilityToggle(this)));
                              this.getViewModel().summary.observe(this, new LiveDataObserver(new ShowAlertDialog(this)));
                              // The result of getNetworkIDInfo().isAdmin() is passed straight
                              // through, so non-admin users get every editable control disabled
                              // and thirdView hidden.
                              this.setControlsEnabled(EzmUtils.getNetworkIDInfo().isAdmin());
                              // passwordVisible ^ true equals !passwordVisible, and
                              // setPasswordVisible stores the negation of its argument, so this
                              // re-applies the current state rather than toggling it: with the
                              // field false, the argument is true and the password stays masked.
                              this.setPasswordVisible(this.passwordVisible ^ true);
                              return;
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }

      // Only reachable if a binding check fails, and each such check has already thrown.
      throw new IllegalStateException("unreachable");
    }

    // Reached through any break above; getResourceName turns missingId into its full resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  
  /**
   * The first call creates or fetches the view model through viewModelDelegate, and later calls
   * return that same instance.
   */
  public final NetworkGeneralSettingViewModel getViewModel() {
    return (NetworkGeneralSettingViewModel)this.viewModelDelegate.getValue();
  }

  
  /**
   * Enables or disables the three EditTexts, firstText, the switch, thirdImage and thirdView as a
   * group, and also hides thirdView when not allowed; it needs binding to be set.
   */
  public final void setControlsEnabled(boolean allowed) {
    ContentBinding2 currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      ((EditText) currentBinding.thirdText).setEnabled(allowed);
      currentBinding = this.binding;
      if (currentBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
        ((EditText) currentBinding.fourthText).setEnabled(allowed);
        currentBinding = this.binding;
        if (currentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
          ((EditText) currentBinding.secondText).setEnabled(allowed);
          currentBinding = this.binding;
          if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
          } else {
            currentBinding.firstText.setEnabled(allowed);
            currentBinding = this.binding;
            if (currentBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
              ((SwitchCompat) currentBinding.fifthText).setEnabled(allowed);
              currentBinding = this.binding;
              if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
              } else {
                currentBinding.thirdImage.setEnabled(allowed);
                currentBinding = this.binding;
                if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                  ((ImageView) currentBinding.thirdView).setEnabled(allowed);
                  currentBinding = this.binding;
                  if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                  } else {
                    // GONE also removes the view's space
                    // from the layout.
                    int visibility;
                    // For example, allowed false gives View.GONE, so thirdView is disabled and
                    // takes no space, while the other controls only become disabled.
                    if (allowed) {
                      visibility = View.VISIBLE;
                    } else {
                      visibility = View.GONE;
                    }

                    ((ImageView) currentBinding.thirdView).setVisibility(visibility);
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }

    throw new IllegalStateException("unreachable");
  }

  
  // Shows the password as plain text when the argument is false, masks it otherwise
  public final void setPasswordVisible(boolean hide) {
    // The field always ends as the inverse of hide, e.g. hide false sets passwordVisible true and
    // selects plain-text input below.
    this.passwordVisible = !hide;
    ContentBinding2 currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw new IllegalStateException("unreachable");
    }
    ((EditText) currentBinding.fourthText).requestFocus();
    ImageView icon;
    int drawableId;
    // Input type and icon are chosen in the same branch, so the eye icon always matches whether
    // the text is shown or masked.
    if (this.passwordVisible) {
      currentBinding = this.binding;
      if (currentBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw new IllegalStateException("unreachable");
      }
      ((EditText) currentBinding.fourthText).setInputType(1);
      currentBinding = this.binding;
      if (currentBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw new IllegalStateException("unreachable");
      }
      icon = currentBinding.thirdImage;
      drawableId = R.drawable.ic_signup_eye;
    } else {
      currentBinding = this.binding;
      if (currentBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw new IllegalStateException("unreachable");
      }
      ((EditText) currentBinding.fourthText).setInputType(129);
      currentBinding = this.binding;
      if (currentBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw new IllegalStateException("unreachable");
      }
      icon = currentBinding.thirdImage;
      drawableId = R.drawable.ic_signup_noeye;
    }
    // ic_signup_eye is set for visible text and ic_signup_noeye for masked text, loaded through
    // the activity's getDrawable.
    icon.setImageDrawable(this.getDrawable(drawableId));
    currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw new IllegalStateException("unreachable");
    }
    EditText passwordField = (EditText) currentBinding.fourthText;
    // Puts the cursor after the last character, e.g. a six-character password gets selection index
    // 6, so typing continues at the end after the input type change.
    passwordField.setSelection(((EditText) currentBinding.fourthText).getText().length());
  }
}
