/*
 * Wraps the auto-pairing list query as a no-argument function for runEzmCatching, usable from
 * either of two view models. Each constructor sets exactly one of viewModel and sessionViewModel
 * and leaves the other null; invoke picks whichever is set.
 */
package app.registration;

import my.util.EzmUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MeshAutoPairingRequest extends Lambda implements Function0 {

    public final EzmUtils.CategoryType categoryType;
    public final RegisterMainViewModel viewModel;
    public final RegisterSessionViewModel sessionViewModel;

    public MeshAutoPairingRequest(RegisterMainViewModel viewModel, EzmUtils.CategoryType categoryType) {
        super(0);
        this.categoryType = categoryType;
        this.viewModel = viewModel;
        this.sessionViewModel = null;
    }

    public MeshAutoPairingRequest(RegisterSessionViewModel registerSessionViewModel, EzmUtils.CategoryType categoryType2) {
        super(0);
        this.viewModel = null;
        this.sessionViewModel = registerSessionViewModel;
        this.categoryType = categoryType2;
    }

    @Override
    public final Object invoke() {
        // The session view model is checked first. It passes its model as the third argument,
        // where the main view model passes parentId.
        if (this.sessionViewModel != null) {
            return EzmUtils.getEzmClient().listAutoPairings(this.sessionViewModel.orgId, this.sessionViewModel.hvId, this.sessionViewModel.model, this.categoryType.getTag());
        }
        // A null categoryType throws here when getTag is called.
        return EzmUtils.getEzmClient().listAutoPairings(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.parentId, this.categoryType.getTag());
    }
}
