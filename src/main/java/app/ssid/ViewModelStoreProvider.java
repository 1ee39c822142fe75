/*
 * Calls a wrapped Function0, here a fragment provider, and returns its result as a
 * ViewModelStoreOwner.
 */
package app.ssid;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 provider;

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the supplier returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.provider.invoke();
    }

    public ViewModelStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

}
