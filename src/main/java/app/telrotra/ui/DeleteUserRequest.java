/*
 * Zero-argument function for runEzmCatching. It calls the cloud client's removeMember with the
 * view model's org, owner and network ids and the member's id, and returns the client's response.
 */
package app.telrotra.ui;

import com.lorsara.util.ezmcloud.model.MembershipInfo;

import my.util.EzmUtils;

public final class DeleteUserRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public DeleteUserRequest(AdminUsersViewModel viewModel, MembershipInfo info) {
        super(0);
        this.viewModel = viewModel;
        this.info = info;
    }

    @Override
    public Object invoke() {
        return EzmUtils.getEzmClient().removeMember(viewModel.orgId, viewModel.ownerId, viewModel.networkId, info.getId());
    }

    public final AdminUsersViewModel viewModel;
    public final MembershipInfo info;
}
