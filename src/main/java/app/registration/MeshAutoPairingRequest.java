package app.registration;

import my.util.EzmUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MeshAutoPairingRequest extends Lambda implements Function0 {

    public final EzmUtils.CategoryType categoryType;
    public final RegisterMainViewModel viewModel;

    public MeshAutoPairingRequest(RegisterMainViewModel viewModel, EzmUtils.CategoryType categoryType) {
        super(0);
        this.categoryType = categoryType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The category is sent as its tag string, so categoryType must be non-null. There are no
        // paging arguments, unlike the list requests.
        return EzmUtils.getEzmClient().listAutoPairings(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.parentId, this.categoryType.getTag());
    }
}
