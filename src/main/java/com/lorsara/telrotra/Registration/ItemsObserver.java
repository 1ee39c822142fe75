/*
 * Kotlin single-argument callback that receives a list, records in the fragment's power-on adapter
 * whether that list holds any entry, and asks the adapter to rebind only its first item.
 */
package com.lorsara.telrotra.Registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import java.util.Collection;
import java.util.List;


public final class ItemsObserver extends Lambda implements Function1 {
    public final RegisterPowerOnFragment fragment;

    public ItemsObserver(RegisterPowerOnFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Collection collection = (List) obj;
        RegisterPowerOnFragment.PowerOnAdapter mAdapter = this.fragment.mAdapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // A null or empty list gives false, and a list with one or more entries gives true.
        mAdapter.hasExistingDevice = !(collection == null || collection.isEmpty());
        mAdapter.notifyItemChanged(0);
        return Unit.INSTANCE;
    }
}
