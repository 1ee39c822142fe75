/*
 * Returns the activity's ViewModelStore each time it is invoked, and throws NullPointerException
 * if it is null. SupportActivity passes it to ViewModelLazy, so the store is looked up only when
 * the view model is first requested.
 */
package com.lorsara.telrotra.NetworkTab;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity){
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore storeOwner = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(storeOwner, "viewModelStore");
        return storeOwner;
    }
}
