/*
 * Shows a bottom-sheet dialog with one member's details when a member is selected in the list.
 * onMemberSelected inflates the user-info layout and looks up every required view by ID, stopping
 * at the first one that is absent and throwing a NullPointerException that names it. Once all are
 * found, fourteen of them are bundled into one ImagePairBinding that the admin, viewer and
 * send-invite listeners share. The text fields are then filled from the MembershipInfo, the
 * member's status and role decide the status label and the resend button, and show() is called
 * last.
 */
package app.telrotra.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImagePairBinding;
import app.dialogs.RoundBottomSheetDialog;
import app.listener.KindClickListener;
import app.ui.adapter.MembershipAdapter;
import util.ViewFinder;
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.MembershipInfo;

import kotlin.jvm.internal.Intrinsics;

import my.util.EzmUtils;

/**
 * Implements the adapter's member-click interface; each selection builds a fresh dialog, fresh
 * views and a fresh binding, so nothing carries over from one selection to the next.
 */
public final class AdminUserInfoCallback implements MembershipAdapter.MembershipClickListener {
    /**
     * Hosts the dialog and supplies the strings, the view model and the context handed to every
     * listener built below.
     */
    public final AdminUsersActivity activity;

    @Override
    public final void onMemberSelected(MembershipInfo membershipInfo) {
        AdminUsersActivity activity = this.activity;
        int i = AdminUsersActivity.DEFAULT_INDEX;
        activity.getClass();
        // A new dialog is made per selection, and its own layout inflater inflates the views, so
        // they use the dialog's context.
        RoundBottomSheetDialog mBottomSheetDialog = new RoundBottomSheetDialog(activity);
        // Inflated with no parent and not attached; the root gets its layout parameters only when
        // it is passed to setContentView further down.
        View inflate = mBottomSheetDialog.getLayoutInflater().inflate(R.layout.dialog_user_info, null, false);
        // Whenever the chain falls through to the throw at the end, i2 holds the ID of the lookup
        // that returned null. For example, if the layout has no tv_email, i2 is R.id.tv_email at
        // that point and the message names that resource.
        int i2 = R.id.admin;
        TextView adminTextView = (TextView) ViewFinder.findView(R.id.admin, inflate);
        if (adminTextView != null) {
            i2 = R.id.btn_delete;
            Button deleteButton = (Button) ViewFinder.findView(R.id.btn_delete, inflate);
            if (deleteButton != null) {
                i2 = R.id.cl_admin;
                ConstraintLayout adminActionButton = (ConstraintLayout) ViewFinder.findView(R.id.cl_admin, inflate);
                if (adminActionButton != null) {
                    i2 = R.id.cl_empty;
                    // This lookup, like those for divider, divider3, email, ll_delete, ll_info,
                    // main_layout, name, status, tv_admin, tv_admin_message, tv_title, tv_viewer,
                    // tv_viewer_message and viewer, only checks that the view exists. The view is
                    // not kept, but if it is absent the method still aborts with the error below.
                    if (((ConstraintLayout) ViewFinder.findView(R.id.cl_empty, inflate)) != null) {
                        // cl_viewer, iv_admin and iv_viewer are not written to i2 before their
                        // lookups. Their IDs are stored in the matching else branches instead, so
                        // the error still names the right view.
                        ConstraintLayout viewerActionButton = (ConstraintLayout) ViewFinder.findView(R.id.cl_viewer, inflate);
                        if (viewerActionButton != null) {
                            i2 = R.id.divider;
                            if (ViewFinder.findView(R.id.divider, inflate) != null) {
                                i2 = R.id.divider3;
                                if (ViewFinder.findView(R.id.divider3, inflate) != null) {
                                    i2 = R.id.email;
                                    if (((TextView) ViewFinder.findView(R.id.email, inflate)) != null) {
                                        ImageView adminIcon = (ImageView) ViewFinder.findView(R.id.iv_admin, inflate);
                                        if (adminIcon != null) {
                                            ImageView viewerIcon = (ImageView) ViewFinder.findView(R.id.iv_viewer, inflate);
                                            if (viewerIcon != null) {
                                                i2 = R.id.ll_delete;
                                                if (((LinearLayout) ViewFinder.findView(R.id.ll_delete, inflate)) != null) {
                                                    i2 = R.id.ll_info;
                                                    if (((CardView) ViewFinder.findView(R.id.ll_info, inflate)) != null) {
                                                        i2 = R.id.main_layout;
                                                        if (((LinearLayout) ViewFinder.findView(R.id.main_layout, inflate)) != null) {
                                                            i2 = R.id.name;
                                                            if (((TextView) ViewFinder.findView(R.id.name, inflate)) != null) {
                                                                i2 = R.id.status;
                                                                if (((TextView) ViewFinder.findView(R.id.status, inflate)) != null) {
                                                                    i2 = R.id.tv_added_by;
                                                                    TextView addedByTextView = (TextView) ViewFinder.findView(R.id.tv_added_by, inflate);
                                                                    if (addedByTextView != null) {
                                                                        i2 = R.id.tv_added_date;
                                                                        TextView addedDateTextView = (TextView) ViewFinder.findView(R.id.tv_added_date, inflate);
                                                                        if (addedDateTextView != null) {
                                                                            i2 = R.id.tv_admin;
                                                                            if (((TextView) ViewFinder.findView(R.id.tv_admin, inflate)) != null) {
                                                                                i2 = R.id.tv_admin_message;
                                                                                if (((TextView) ViewFinder.findView(R.id.tv_admin_message, inflate)) != null) {
                                                                                    i2 = R.id.tv_cancel;
                                                                                    TextView cancelButton = (TextView) ViewFinder.findView(R.id.tv_cancel, inflate);
                                                                                    if (cancelButton != null) {
                                                                                        i2 = R.id.tv_email;
                                                                                        TextView emailTextView = (TextView) ViewFinder.findView(R.id.tv_email, inflate);
                                                                                        if (emailTextView != null) {
                                                                                            i2 = R.id.tv_name;
                                                                                            TextView nameTextView = (TextView) ViewFinder.findView(R.id.tv_name, inflate);
                                                                                            if (nameTextView != null) {
                                                                                                i2 = R.id.tv_positive;
                                                                                                TextView sendInviteButton = (TextView) ViewFinder.findView(R.id.tv_positive, inflate);
                                                                                                if (sendInviteButton != null) {
                                                                                                    i2 = R.id.tv_resend;
                                                                                                    TextView resendInviteButton = (TextView) ViewFinder.findView(R.id.tv_resend, inflate);
                                                                                                    if (resendInviteButton != null) {
                                                                                                        i2 = R.id.tv_status;
                                                                                                        TextView statusTextView = (TextView) ViewFinder.findView(R.id.tv_status, inflate);
                                                                                                        if (statusTextView != null) {
                                                                                                            i2 = R.id.tv_title;
                                                                                                            if (((TextView) ViewFinder.findView(R.id.tv_title, inflate)) != null) {
                                                                                                                i2 = R.id.tv_viewer;
                                                                                                                if (((TextView) ViewFinder.findView(R.id.tv_viewer, inflate)) != null) {
                                                                                                                    i2 = R.id.tv_viewer_message;
                                                                                                                    if (((TextView) ViewFinder.findView(R.id.tv_viewer_message, inflate)) != null) {
                                                                                                                        i2 = R.id.viewer;
                                                                                                                        if (((TextView) ViewFinder.findView(R.id.viewer, inflate)) != null) {
                                                                                                                            // The layout root must be a ConstraintLayout; any
                                                                                                                            // other root type fails this cast with a
                                                                                                                            // ClassCastException before the dialog gets any
                                                                                                                            // content.
                                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                                                                            // This single binding object goes to the admin,
                                                                                                                            // viewer and send-invite listeners below. All three
                                                                                                                            // therefore refer to the views of this dialog
                                                                                                                            // instance and not of any earlier one.
                                                                                                                            ImagePairBinding userInfoBinding = new ImagePairBinding(rootLayout, deleteButton, adminActionButton, viewerActionButton, adminIcon, viewerIcon, addedByTextView, addedDateTextView, cancelButton, emailTextView, nameTextView, sendInviteButton, resendInviteButton, statusTextView);
                                                                                                                            // The content view is attached first. The sheet is
                                                                                                                            // then sized to its parent's height, set to skip the
                                                                                                                            // collapsed state and expanded, all before show() at
                                                                                                                            // the end of the method.
                                                                                                                            mBottomSheetDialog.setContentView(rootLayout);
                                                                                                                            mBottomSheetDialog.matchParentHeight();
                                                                                                                            mBottomSheetDialog.setSkipCollapsed();
                                                                                                                            mBottomSheetDialog.expand();
                                                                                                                            cancelButton.setOnClickListener(new DismissDialogClickListener(mBottomSheetDialog, 0));
                                                                                                                            // Name and email are set as returned by
                                                                                                                            // MembershipInfo, with no label; the two fields
                                                                                                                            // below get a label prefix.
                                                                                                                            nameTextView.setText(membershipInfo.getName());
                                                                                                                            emailTextView.setText(membershipInfo.getEmail());
                                                                                                                            // The label and the value are joined with a single
                                                                                                                            // space, giving the Added_by string, a space, then
                                                                                                                            // the getAddedBy() value.
                                                                                                                            addedByTextView.setText(activity.getString(R.string.Added_by) + " " + membershipInfo.getAddedBy());
                                                                                                                            // The creation date is formatted by
                                                                                                                            // EzmUtils.getAddedDateToString and placed after the
                                                                                                                            // Added_Date label and one space.
                                                                                                                            addedDateTextView.setText(activity.getString(R.string.Added_Date) + " " + EzmUtils.getAddedDateToString(membershipInfo.getCreateDate()));
                                                                                                                            // The admin flag passed here depends only on whether
                                                                                                                            // the role string equals "admin", not on status or
                                                                                                                            // the owner flag. With role "admin" and status
                                                                                                                            // "pending" it is still true, even though the label
                                                                                                                            // below will read Pending.
                                                                                                                            AdminUsersActivity.toggleIcons(adminIcon, viewerIcon, Intrinsics.areEqual("admin", membershipInfo.getRole()));
                                                                                                                            // The admin row gets a KindClickListener with code 1
                                                                                                                            // and the viewer row gets a MultiActionClickListener
                                                                                                                            // with code 0. Both receive the activity and the
                                                                                                                            // shared binding.
                                                                                                                            adminActionButton.setOnClickListener(new KindClickListener(1, activity, userInfoBinding));
                                                                                                                            viewerActionButton.setOnClickListener(new MultiActionClickListener(0, activity, userInfoBinding));
                                                                                                                            activity.getViewModel();
                                                                                                                            String status = membershipInfo.getStatus();
                                                                                                                            String role = membershipInfo.getRole();
                                                                                                                            boolean owner = membershipInfo.isOwner();
                                                                                                                            // Both checks throw if getStatus() or getRole()
                                                                                                                            // returned null. By then the name, email and date
                                                                                                                            // fields are already filled, but the dialog has not
                                                                                                                            // been shown.
                                                                                                                            Intrinsics.checkNotNullParameter(status, "status");
                                                                                                                            Intrinsics.checkNotNullParameter(role, "role");
                                                                                                                            // Anyone not yet active is still an open invitation
                                                                                                                            MembershipAdapter.MemberRole memberRole;
                                                                                                                            // Status is tested before the owner flag, so status
                                                                                                                            // "pending" with owner true still gives invited;
                                                                                                                            // only the exact string "active" moves on to the
                                                                                                                            // owner and role checks.
                                                                                                                            if (!Intrinsics.areEqual(status, "active")) {
                                                                                                                                memberRole = MembershipAdapter.MemberRole.invited;
                                                                                                                            } else if (owner) {
                                                                                                                                // An active owner is classed as owner whatever its
                                                                                                                                // role string says.
                                                                                                                                memberRole = MembershipAdapter.MemberRole.owner;
                                                                                                                            } else if (Intrinsics.areEqual(role, "admin")) {
                                                                                                                                memberRole = MembershipAdapter.MemberRole.admin;
                                                                                                                            } else {
                                                                                                                                Intrinsics.areEqual(role, "viewer");
                                                                                                                                // Any active, non-owner role other than "admin" ends
                                                                                                                                // up as viewer, including values other than
                                                                                                                                // "viewer".
                                                                                                                                memberRole = MembershipAdapter.MemberRole.viewer;
                                                                                                                            }
                                                                                                                            MembershipAdapter.MemberRole memberRole2 = MembershipAdapter.MemberRole.invited;
                                                                                                                            // Every role except invited reads Active: an active
                                                                                                                            // viewer shows Active, and an invited admin shows
                                                                                                                            // Pending.
                                                                                                                            statusTextView.setText(activity.getString(memberRole != memberRole2 ? R.string.Active : R.string.Pending));
                                                                                                                            // The resend button is visible only for invited
                                                                                                                            // members. For all others it is GONE and takes no
                                                                                                                            // space in the layout.
                                                                                                                            resendInviteButton.setVisibility(memberRole != memberRole2 ? View.GONE : View.VISIBLE);
                                                                                                                            // The listener is attached whatever the visibility;
                                                                                                                            // while the button is GONE it cannot be tapped.
                                                                                                                            resendInviteButton.setOnClickListener(new MultiDialogClickListener(0, activity, membershipInfo, mBottomSheetDialog));
                                                                                                                            // The positive button's listener receives the
                                                                                                                            // member, the shared binding and this dialog.
                                                                                                                            sendInviteButton.setOnClickListener(new ActionClickListener(activity, membershipInfo, userInfoBinding, mBottomSheetDialog, 0));
                                                                                                                            // Delete uses the ActionClickListener from the
                                                                                                                            // app.signup package. That class is distinct from
                                                                                                                            // the same-named class in this package used on the
                                                                                                                            // line above, and it takes an action code of 1
                                                                                                                            // first.
                                                                                                                            deleteButton.setOnClickListener(new app.signup.ActionClickListener(1, activity, membershipInfo, mBottomSheetDialog));
                                                                                                                            // show() comes last, after every view is filled and
                                                                                                                            // every listener is set.
                                                                                                                            mBottomSheetDialog.show();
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
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                i2 = R.id.iv_viewer;
                                            }
                                        } else {
                                            i2 = R.id.iv_admin;
                                        }
                                    }
                                }
                            }
                        } else {
                            i2 = R.id.cl_viewer;
                        }
                    }
                }
            }
        }
        // Report which required view is missing from the layout
        String resourceName = inflate.getResources().getResourceName(i2);
        // Reached only when a lookup returned null. getResourceName gives the full package:id/name
        // form, so a layout missing tv_status throws with a message ending in that view's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AdminUserInfoCallback(AdminUsersActivity activity) {
        this.activity = activity;
    }
}
