package app.listener;

import android.view.View;

import app.binding.ImagePairBinding;

import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;

/**
 * Role pickers of a member's sheet; kind 1: the admin choice is shown as picked.
 */
public final class KindClickListener implements View.OnClickListener {
    public final int kind;
    public final AdminUsersActivity activity;
    public final ImagePairBinding binding;

    public KindClickListener(int kind, AdminUsersActivity activity, ImagePairBinding binding) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        AdminUsersActivity.toggleIcons(binding.ivAdmin, binding.ivViewer, true);
    }
}
