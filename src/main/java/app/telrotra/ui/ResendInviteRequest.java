/*
 * Zero-argument function that calls the cloud client's inviteMember. It passes the view model's
 * org, owner and network ids, the address, the cloud URL captured by ResendInviteJob and a new
 * Empty model, and returns the response for runEzmCatching to wrap.
 */
package app.telrotra.ui;

import com.lorsara.util.ezmcloud.model.Empty;

import my.util.EzmUtils;

public final class ResendInviteRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public ResendInviteRequest(AdminUsersViewModel viewModel, String email, String cloudUrl) {
        super(0);
        this.viewModel = viewModel;
        this.inviteEmail = email;
        this.cloudUrl = cloudUrl;
    }

    @Override
    public Object invoke() {
        return EzmUtils.getEzmClient().inviteMember(this.viewModel.orgId, this.viewModel.ownerId, this.viewModel.networkId, this.inviteEmail, this.cloudUrl, new Empty());
    }

    public final String cloudUrl;
    public final String inviteEmail;
    public final AdminUsersViewModel viewModel;
}
