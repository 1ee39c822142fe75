/*
 * Wires the support screen's rows to actions. The constructor maps 34 views, passes nine to
 * SupportBindingBase, keeps the seven clickable rows and creates eight ClickHandler objects whose
 * ids match the cases of onClick. invalidateAll sets dirty bit 0x2, and the next executeBindings
 * attaches those handlers to the back button and the seven rows. A click then runs onClick, which
 * uses viewModel's activity to go back, open the messenger, start an activity or open a web page.
 * While viewModel is null, every case returns without acting.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.NetworkTab.UserProfile.EulaActivity;
import com.lorsara.telrotra.NetworkTab.UserProfile.PassCodeActivity;
import com.lorsara.telrotra.OrgTab.OrgTabSupportActivity;
import com.lorsara.telrotra.R;

import callback.ClickHandler;
import app.ui.adapter.SupportTabController;
import io.intercom.android.sdk.Intercom;

public final class ActivitySupportBinding extends SupportBindingBase implements ClickHandler.ClickCallback {

  /**
   * Maps layout ids to binding slots 9 to 33. Slots 0 to 8 hold the views the layout tags for
   * binding, which the constructor reads as the header, the back button and the seven rows.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.padding_topview, 9);
    viewIdMap.put(R.id.layout_title, 10);
    viewIdMap.put(R.id.layout_back, 11);
    viewIdMap.put(R.id.textview_title, 12);
    viewIdMap.put(R.id.divider_toolbar, 13);
    viewIdMap.put(R.id.cv_support, 14);
    viewIdMap.put(R.id.layout_askEngenius, 15);
    viewIdMap.put(R.id.im_ask, 16);
    viewIdMap.put(R.id.tv_askEngenius, 17);
    viewIdMap.put(R.id.layout_remoteSupport, 18);
    viewIdMap.put(R.id.im_remote, 19);
    viewIdMap.put(R.id.tv_remoteSupport, 20);
    viewIdMap.put(R.id.layout_faq, 21);
    viewIdMap.put(R.id.im_faq, 22);
    viewIdMap.put(R.id.layout_about, 23);
    viewIdMap.put(R.id.layout_terms_of_service, 24);
    viewIdMap.put(R.id.im_terms_of_service, 25);
    viewIdMap.put(R.id.layout_policy, 26);
    viewIdMap.put(R.id.im_policy, 27);
    viewIdMap.put(R.id.layout_qula, 28);
    viewIdMap.put(R.id.im_eula, 29);
    viewIdMap.put(R.id.layout_version, 30);
    viewIdMap.put(R.id.tv_version, 31);
    viewIdMap.put(R.id.layout_release_note, 32);
    viewIdMap.put(R.id.im_release_note, 33);
  }

  /**
   * The eight handlers are created once in the constructor and reused. Field name and id differ:
   * mCallback16 carries id 1 (back button), mCallback11 id 2 (contact row), mCallback13 id 3 (pass
   * code), mCallback14 id 4 (remote support), mCallback15 id 5 (terms), mCallback12 id 6 (privacy
   * policy), mCallback18 id 7 (EULA) and mCallback17 id 8 (release notes).
   */
  public final ClickHandler mCallback11;

  public final ClickHandler mCallback13;

  public final ClickHandler mCallback15;

  public final ClickHandler mCallback16;

  public final ClickHandler mCallback17;

  public final ClickHandler mCallback18;

  public final RelativeLayout contactSupportRow;

  public final RelativeLayout eulaRow;

  public final RelativeLayout passCodeRow;

  public final RelativeLayout privacyPolicyRow;

  public final RelativeLayout releaseNoteRow;

  public final ClickHandler mCallback12;

  public final RelativeLayout remoteSupportRow;

  public final RelativeLayout termsOfServiceRow;

  public final ClickHandler mCallback14;

  /**
   * Bit 0x2 asks executeBindings to attach the listeners, and bit 0x1 records a new viewModel. The
   * starting value -1 marks everything pending until the constructor's invalidateAll replaces it
   * with 0x2.
   */
  public long mDirtyFlags = -1L;

  public ActivitySupportBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 34-slot array from root's tagged views and the ids in viewIdMap. The
    // constructor casts each slot, so a layout with different view types fails with
    // ClassCastException.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, viewIdMap));
  }

  private ActivitySupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindingChildren) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindingChildren[1]
        , (android.widget.RelativeLayout) bindingChildren[0]
        , (androidx.cardview.widget.CardView) bindingChildren[14]
        , (android.widget.LinearLayout) bindingChildren[23]
        , (android.widget.LinearLayout) bindingChildren[15]
        , (android.widget.LinearLayout) bindingChildren[21]
        , (android.view.View) bindingChildren[9]
        , (android.widget.TextView) bindingChildren[12]
        , (android.widget.TextView) bindingChildren[31]);
    // Type checks for mapped views that no field keeps.
    ImageView imAsk = (ImageView) bindingChildren[16];
    ImageView imEula = (ImageView) bindingChildren[29];
    ImageView imFaq = (ImageView) bindingChildren[22];
    ImageView imPolicy = (ImageView) bindingChildren[27];
    ImageView imReleaseNote = (ImageView) bindingChildren[33];
    ImageView imRemote = (ImageView) bindingChildren[19];
    ImageView imTermsOfService = (ImageView) bindingChildren[25];
    RelativeLayout layoutBack = (RelativeLayout) bindingChildren[11];
    LinearLayout layoutPolicy = (LinearLayout) bindingChildren[26];
    LinearLayout layoutEula = (LinearLayout) bindingChildren[28];
    LinearLayout layoutReleaseNote = (LinearLayout) bindingChildren[32];
    LinearLayout layoutRemoteSupport = (LinearLayout) bindingChildren[18];
    LinearLayout layoutTermsOfService = (LinearLayout) bindingChildren[24];
    RelativeLayout layoutTitle = (RelativeLayout) bindingChildren[10];
    LinearLayout layoutVersion = (LinearLayout) bindingChildren[30];
    TextView tvAskSupport = (TextView) bindingChildren[17];
    TextView tvRemoteSupport = (TextView) bindingChildren[20];
    // Clears the tags that mapBindings used to place these views, once each view is held in a
    // field.
    this.backButton.setTag(null);
    this.headerLayout.setTag(null);
    this.contactSupportRow = (android.widget.RelativeLayout) bindingChildren[2];
    this.contactSupportRow.setTag(null);
    this.passCodeRow = (android.widget.RelativeLayout) bindingChildren[3];
    this.passCodeRow.setTag(null);
    this.remoteSupportRow = (android.widget.RelativeLayout) bindingChildren[4];
    this.remoteSupportRow.setTag(null);
    this.termsOfServiceRow = (android.widget.RelativeLayout) bindingChildren[5];
    this.termsOfServiceRow.setTag(null);
    this.privacyPolicyRow = (android.widget.RelativeLayout) bindingChildren[6];
    this.privacyPolicyRow.setTag(null);
    this.eulaRow = (android.widget.RelativeLayout) bindingChildren[7];
    this.eulaRow.setTag(null);
    this.releaseNoteRow = (android.widget.RelativeLayout) bindingChildren[8];
    this.releaseNoteRow.setTag(null);
    // Storing this binding on the root lets the library return it for this view later.
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback12 = new ClickHandler(this, 6);
    mCallback14 = new ClickHandler(this, 4);
    mCallback11 = new ClickHandler(this, 2);
    mCallback18 = new ClickHandler(this, 7);
    mCallback15 = new ClickHandler(this, 5);
    mCallback13 = new ClickHandler(this, 3);
    mCallback16 = new ClickHandler(this, 1);
    mCallback17 = new ClickHandler(this, 8);
    // This call must come after the handlers exist: it sets 0x2 and requests a rebind, and that
    // pass attaches the handlers built above.
    invalidateAll();
  }

  @Override
  public final void onClick(int id) {
    // Each case reads viewModel into a local once, so the null check and the use see the same
    // object. A click before setViewModel, or after viewModel is set back to null, does nothing.
    switch (id) {
      case 1: {
        SupportTabController viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel == null ? false : true;
        // The casts of viewModel.activity in these cases throw ClassCastException if the activity
        // is not an OrgTabSupportActivity.
        if(viewModelNotNull) {
          ((OrgTabSupportActivity) viewModel.activity).onBackPressed();
        }
        break;
      }
      case 2: {
        SupportTabController viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel == null ? false : true;
        if(viewModelNotNull) {
          ((OrgTabSupportActivity) viewModel.activity).getApplicationContext();
          // If the app has not enabled the messenger, the click only logs an error and leaves the
          // switch without opening anything.
          if (!EzmApplication.IntercomHelper.intercomEnabled) {
            Log.e("ezmApp", "cannot show Intercom: not initialized");
            break;
          }
          Intercom.client().displayMessenger();
        }
        break;
      }
      case 3: {
        SupportTabController viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel == null ? false : true;
        if(viewModelNotNull) {
          // Using the activity as the Context starts the new screen in the current task, so no
          // FLAG_ACTIVITY_NEW_TASK is needed.
          Context context = (OrgTabSupportActivity) viewModel.activity;
          context.startActivity(new Intent(context, PassCodeActivity.class));
        }
        break;
      }
      case 4:
        // This row has no action.
        break;
      case 5: {
        SupportTabController viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel == null ? false : true;
        if(viewModelNotNull) {
          Context context = (OrgTabSupportActivity) viewModel.activity;
          // An ACTION_VIEW intent with a web address lets the system choose the app that opens it.
          // If no app can, startActivity throws ActivityNotFoundException.
          context.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse("https://www.vendor.example/terms-of-use")));
        }
        break;
      }
      case 6: {
        SupportTabController viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel == null ? false : true;
        if(viewModelNotNull) {
          Context context = (OrgTabSupportActivity) viewModel.activity;
          context.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse("https://www.vendor.example/privacy-policy")));
        }
        break;
      }
      case 7: {
        SupportTabController viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel == null ? false : true;
        if(viewModelNotNull) {
          Context context = (OrgTabSupportActivity) viewModel.activity;
          context.startActivity(new Intent(context, EulaActivity.class));
        }
        break;
      }
      case 8: {
        SupportTabController viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel == null ? false : true;
        if(viewModelNotNull) {
          Context context = (OrgTabSupportActivity) viewModel.activity;
          context.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse("https://docs.vendor.example/release-note/")));
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final void executeBindings() {
    // Takes and clears the dirty bits under the lock, then works outside it, so a bit set in the
    // meantime survives for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2 attaches listeners, and the 0x1 that setViewModel sets leaves the views
    // untouched. The listeners read viewModel when clicked, so a later setViewModel takes effect
    // without rebinding.
    if((dirtyFlags & 0x2L) != 0) {
      this.backButton.setOnClickListener(mCallback16);
      this.contactSupportRow.setOnClickListener(mCallback11);
      this.passCodeRow.setOnClickListener(mCallback13);
      this.remoteSupportRow.setOnClickListener(mCallback14);
      this.termsOfServiceRow.setOnClickListener(mCallback15);
      this.privacyPolicyRow.setOnClickListener(mCallback12);
      this.eulaRow.setOnClickListener(mCallback18);
      this.releaseNoteRow.setOnClickListener(mCallback17);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so any pending 0x1 is dropped. executeBindings only acts
      // on 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setViewModel(SupportTabController viewModel) {
    // After the field is stored and bit 0x1 is set, notifyChange alerts callbacks registered on
    // this binding, and requestRebind schedules executeBindings.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
