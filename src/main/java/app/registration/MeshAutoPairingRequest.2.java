package app.registration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

/**
 * Sends the view model's orgId, hvId and model with the category tag, reading all of them when
 * invoked.
 */
public final class MeshAutoPairingRequest extends Lambda implements Function0 {
    public final RegisterSessionViewModel viewModel;
    public final EzmUtils.CategoryType categoryType;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return EzmUtils.getEzmClient().listAutoPairings(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.model, this.categoryType.getTag());
    }

    public MeshAutoPairingRequest(RegisterSessionViewModel registerSessionViewModel, EzmUtils.CategoryType categoryType2) {
        super(0);
        this.viewModel = registerSessionViewModel;
        this.categoryType = categoryType2;
    }
}
