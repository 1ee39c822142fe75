/*
 * Returns the ViewModelStore of the owner held by the lazy, resolving that owner on first use; the
 * same lazy also feeds CreationExtrasGetter.
 */
package com.lorsara.telrotra.NwDashboard;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy lazy;

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }
}
