package general;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/** Up fallback of the gateway settings toolbar: answers what the given supplier says. */
public final class FallbackListener implements AppBarConfiguration.OnNavigateUpListener {
    public final Function0<?> supplier;

    public FallbackListener(Function0<?> supplier) {
        this.supplier = supplier;
    }

    @Override
    public boolean onNavigateUp() {
        return Boolean.TRUE.equals(supplier.invoke());
    }
}
