/*
 * Lists the members of a group with name, email, an initials avatar and a role badge. Lists are
 * diffed by id, then by MembershipInfo equality. onCreateViewHolder inflates the row, looks up its
 * required child views into a ChartBinding and throws if any is missing. onBindViewHolder derives
 * a MemberRole from status, role and owner flag, and that role picks the avatar background, the
 * permission icon and whether the pending text shows. Rows are clickable and show an arrow unless
 * editing is off and the row is not the current user's own owner row.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChartBinding;
import app.telrotra.ui.AdminUserInfoCallback;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.MembershipInfo;

import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;
import java.util.Objects;

public final class MembershipAdapter extends ListAdapter<MembershipInfo, MembershipAdapter.MembershipViewHolder> {
    /**
     * Compared with each row's email so the owner can still open their own row when canEdit is
     * false.
     */
    public final String currentUserEmail;
    /**
     * Not final; onBindViewHolder reads it on every bind, so a change shows only on rows bound
     * afterwards.
     */
    public boolean canEdit;

    /**
     * Called by ItemClickListener kind 0 with the clicked row's MembershipInfo.
     */
    public final MembershipClickListener listener;

    /**
     * invited also stands for every member whose status is not active, whatever the role.
     */
    public enum MemberRole {
        invited,
        owner,
        admin,
        viewer,
    }

    public static final DiffUtil.ItemCallback<MembershipInfo> diffCallback = new DiffUtil.ItemCallback<MembershipInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull MembershipInfo oldData, @NonNull MembershipInfo newData) {
            // Objects.equals accepts null ids, so two null ids count as the same item.
            return Objects.equals(oldData.getId(), newData.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull @NotNull MembershipInfo oldData, @NonNull @NotNull MembershipInfo newData) {
            // Relies on MembershipInfo's own equals to detect content changes.
            return Objects.equals(oldData, newData);
        }
    };

    public MembershipAdapter(final String currentUserEmail, final boolean canEdit, final AdminUserInfoCallback listener) {
        super(diffCallback);
        this.currentUserEmail = currentUserEmail;
        this.canEdit = canEdit;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MembershipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin_user, parent, false);
        // Look up each child view; the last id tried is reported if one is missing.
        int id = R.id.iv_next;
        final ImageView nextIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_next);
        if (nextIcon != null) {
            id = R.id.iv_permission;
            final ImageView permissionIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_permission);
            if (permissionIcon != null) {
                id = R.id.layout_ripple;
                final ConstraintLayout rippleLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_ripple);
                if (rippleLayout != null) {
                    id = R.id.ll_icon;
                    final LinearLayout iconLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_icon);
                    if (iconLayout != null) {
                        id = R.id.rl_permission;
                        final ConstraintLayout permissionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rl_permission);
                        if (permissionLayout != null) {
                            id = R.id.tv_icon;
                            final TextView iconText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_icon);
                            if (iconText != null) {
                                id = R.id.tv_mail;
                                final TextView mailText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mail);
                                if (mailText != null) {
                                    id = R.id.tv_name;
                                    final TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                    if (nameText != null) {
                                        id = R.id.tv_permission;
                                        final TextView permissionText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_permission);
                                        if (permissionText != null) {
                                            // The layout root must be a ConstraintLayout,
                                            // otherwise this cast throws ClassCastException.
                                            final ChartBinding binding = new ChartBinding((ConstraintLayout) view,
                                                    nextIcon, permissionIcon, rippleLayout, iconLayout, permissionLayout,
                                                    iconText, mailText, nameText, permissionText);
                                            return new MembershipViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then names that lookup: if tv_mail is
        // missing, the message reports R.id.tv_mail in package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(@NonNull MembershipViewHolder holder, final int position) {
        final MembershipInfo data = getItem(position);
        final Context context = holder.binding.getRoot().getContext();
        // name
        holder.binding.nameText.setText(data.getName());
        // email
        holder.binding.mailText.setText(data.getEmail());

        // image
        holder.binding.iconText.setText(name(data));
        // permission
        final String status = data.getStatus();
        final String role = data.getRole();
        final boolean isOwner = data.isOwner();
        final MemberRole rol = getMemberRole(status, role, isOwner);
        holder.binding.iconLayout.setBackground(context.getDrawable(imageResourceId(rol)));
        // For invited, icon returns null, so drawable yields null and the image is cleared.
        holder.binding.permissionIcon.setImageDrawable(drawable(context, icon(rol)));
        // Exactly one of the pending text and the permission icon is visible.
        holder.binding.permissionText.setVisibility(rol == MemberRole.invited ? View.VISIBLE : View.GONE);
        holder.binding.permissionIcon.setVisibility(rol == MemberRole.invited ? View.GONE : View.VISIBLE);
        // arrow
        boolean hidden = !canEdit &&
                !(rol == MemberRole.owner &&
                        Objects.equals(data.getEmail(), currentUserEmail));
        // The arrow is hidden only when canEdit is false and the row is not an owner whose email
        // equals currentUserEmail; when canEdit is true the arrow always shows.
        holder.binding.nextIcon.setVisibility(hidden ? View.GONE : View.VISIBLE);

        if (!hidden) {
            // The position is fixed at bind time and travels with the listener.
            holder.binding.getRoot().setOnClickListener(new ItemClickListener(this, position, data, 0));
        } else {
            // Clears any listener left on a recycled row, so hidden rows are not clickable.
            holder.binding.getRoot().setOnClickListener(null);
        }
    }

    /**
     * Any status other than active yields invited, and an active owner is owner whatever the role;
     * otherwise the role string picks admin, viewer or invited, with unknown roles falling back to
     * viewer. Switching on a null role throws NullPointerException, so an active non-owner needs a
     * role.
     */
    private MemberRole getMemberRole(final String status, final String role, final boolean isOwner) {
        if (Objects.equals(status, "active")) {
            if (isOwner) {
                return MemberRole.owner;
            }
            switch (role) {
                case "admin":
                    return MemberRole.admin;
                case "viewer":
                    return MemberRole.viewer;
                case "invited":
                    return MemberRole.invited;
                default:
                    return MemberRole.viewer;
            }
        }
        return MemberRole.invited;
    }

    /**
     * Maps each role to its avatar background; the default branch can only be reached if
     * MemberRole gains a constant.
     */
    private int imageResourceId(final MemberRole status) {
        switch (status) {
            case owner:
                return R.drawable.background_avatar_owner;
            case admin:
                return R.drawable.background_avatar_admin;
            case viewer:
                return R.drawable.background_avatar_viewer;
            case invited:
                return R.drawable.background_avatar_pending;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns Integer so invited can map to no icon.
     */
    private Integer icon(final MemberRole role) {
        switch (role) {
            case owner:
                return R.drawable.ic_owner;
            case admin:
                return R.drawable.ic_permission_admin;
            case viewer:
                return R.drawable.ic_viewer;
            case invited:
                return null;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    private Drawable drawable(final Context context, final Integer id) {
        return (id == null) ? null : context.getDrawable(id);
    }

    /**
     * Builds up to two initials: the first non-space character of the name and the first non-space
     * character after its last space, upper-cased in the default locale. For example,
     * first.last@host becomes first last and then FL.
     */
    private String name(final MembershipInfo data) {
        // This line is outside the try, so getName must not return null here; an empty name falls
        // back to the email.
        final String latest = data.getName().isEmpty() ? data.getEmail() : data.getName();
        final String avatar;
        try {
            // An email-like value keeps only the text before the first @ and turns dots into
            // spaces, while other values are trimmed. Email-derived text is not trimmed, so
            // first.@host gives first with a trailing space and only F.
            final String fullName = kotlin.text.StringsKt.contains(latest, "@", false) ?
                    kotlin.text.StringsKt.replace(kotlin.text.StringsKt.split(latest, new String[]{"@"}, false, 0).get(0), ".", " ", false) :
                    latest.trim();
            final StringBuilder builder = new StringBuilder();
            for (char character : fullName.toCharArray()) {
                if (character != ' ') {
                    builder.append(character);
                    break;
                }
            }
            if (kotlin.text.StringsKt.contains(fullName, " ", false)) {
                final String components = fullName.substring(kotlin.text.StringsKt.lastIndexOf(fullName, " ", kotlin.text.StringsKt.getLastIndex(fullName), false));
                for (char character : components.toCharArray()) {
                    if (character != ' ') {
                        builder.append(character);
                        break;
                    }
                }
            }
            avatar = builder.toString();
            final Locale locale = Locale.getDefault();
            return avatar.toUpperCase(locale);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; it only carries the binding.
     */
    public final class MembershipViewHolder extends RecyclerView.ViewHolder {
        public final ChartBinding binding;

        public MembershipViewHolder(@NonNull @NotNull ChartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface MembershipClickListener {
        void onMemberSelected(MembershipInfo selectedUser);
    }
}
