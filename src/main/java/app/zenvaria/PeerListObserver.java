/*
 * Kotlin function object that receives each new peer list for its activity: it shows the empty
 * view for a list with no entries and hides it otherwise, then submits the list to the activity's
 * peer adapter.
 */
package app.zenvaria;

import android.view.View;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ZenvaRiaPeerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaEnGeniusPeerActivity;


import java.util.List;


public final class PeerListObserver extends Lambda implements Function1 {
    public final ZenvaRiaEnGeniusPeerActivity activity;

    public PeerListObserver(ZenvaRiaEnGeniusPeerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int flags = ZenvaRiaEnGeniusPeerActivity.NO_FLAGS;
        List list = (List) obj;
        ZenvaRiaEnGeniusPeerActivity zenvaRiaEnGeniusPeerActivity = this.activity;
        ZenvaRiaPeerBinding zenvaRiaPeerBinding = zenvaRiaEnGeniusPeerActivity.binding;
        // binding and peerAdapter are lateinit; a list arriving before the activity assigns them
        // throws.
        if (zenvaRiaPeerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // GONE takes the empty view out of layout, so a non-empty list gets the full space.
        zenvaRiaPeerBinding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        ListAdapter adapter = zenvaRiaEnGeniusPeerActivity.peerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // submitList lets the ListAdapter diff the new list against the previous one.
        adapter.submitList(list);
        return Unit.INSTANCE;
    }
}
