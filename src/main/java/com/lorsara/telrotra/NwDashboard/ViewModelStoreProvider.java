/*
 * Invokes the wrapped provider and casts its result to ViewModelStoreOwner; DashboardFragment
 * holds it in a Lazy, so the fragment from FragmentProvider becomes the owner.
 */
package com.lorsara.telrotra.NwDashboard;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ViewModelStoreProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
