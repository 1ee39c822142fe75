/*
 * Kotlin function object that receives each new VPN client list for its activity: it shows the
 * empty view when the list has no entries and hides it otherwise, then submits the list to the
 * activity's adapter.
 */
package app.zenvaria;

import android.view.View;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ActivityZenvaRiaVpnClientBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaVpnClientActivity;


import java.util.List;


public final class ClientVpnListObserver extends Lambda implements Function1 {
    public final ZenvaRiaVpnClientActivity activity;

    public ClientVpnListObserver(ZenvaRiaVpnClientActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int flags = ZenvaRiaVpnClientActivity.NO_FLAGS;
        List list = (List) obj;
        ZenvaRiaVpnClientActivity zenvaRiaVpnClientActivity = this.activity;
        ActivityZenvaRiaVpnClientBinding zenvaRiaVpnClientBinding = zenvaRiaVpnClientActivity.binding;
        // Both binding and adapter are lateinit; a list delivered before the activity assigns them
        // throws here.
        if (zenvaRiaVpnClientBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // GONE removes the empty view from layout entirely, so a non-empty list gets the full
        // space.
        zenvaRiaVpnClientBinding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        ListAdapter adapter = zenvaRiaVpnClientActivity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // submitList lets the ListAdapter diff against the previous list rather than rebinding
        // every row.
        adapter.submitList(list);
        return Unit.INSTANCE;
    }
}
