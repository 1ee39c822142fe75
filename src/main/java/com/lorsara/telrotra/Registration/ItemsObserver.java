package com.lorsara.telrotra.Registration;

import app.functions.Function1;

import dk.Intrinsics;
import dk.Lambda;

import java.util.Collection;
import java.util.List;

import qj.Unit;

/**
 * Records whether the observed device list has any entries.
 */
public final class ItemsObserver extends Lambda implements Function1 {
    public final RegisterPowerOnFragment fragment;

    public ItemsObserver(RegisterPowerOnFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        Collection collection = (List) obj;
        RegisterPowerOnFragment.PowerOnAdapter mAdapter = this.fragment.mAdapter;
        if (mAdapter == null) {
            Intrinsics.l("mAdapter");
            throw null;
        }
        // A null list counts as empty and gives false.
        mAdapter.hasExistingDevice = !(collection == null || collection.isEmpty());
        // Only position 0 is rebound on a change.
        mAdapter.notifyItemChanged(0);
        return Unit.a;
    }
}
