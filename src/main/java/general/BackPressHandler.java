package general;

import androidx.activity.OnBackPressedCallback;

import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** System back on the gateway settings screen goes through the activity's own onBackPressed. */
public final class BackPressHandler implements Function1<OnBackPressedCallback, Unit> {
    public final NetworkGatewaySettingActivity activity;

    public BackPressHandler(NetworkGatewaySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(OnBackPressedCallback callback) {
        activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
