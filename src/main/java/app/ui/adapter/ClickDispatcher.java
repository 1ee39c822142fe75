/*
 * Forwards a row tap from one of three list adapters to that adapter's listener. The constructor
 * stores the owning adapter, the item, its position and a kind code. onClick casts owner and data
 * according to kind and calls the matching callback. The kind passed in must therefore agree with
 * the adapter and item types, or the casts throw ClassCastException.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import com.lorsara.util.ezmcloud.model.EsgUserConfig;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import my.data.AlertInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several adapters; {@code kind} selects the adapter and its callback.
 */
public final class ClickDispatcher implements View.OnClickListener{
    public final int kind;
    public final ListAdapter owner;
    public final int position;
    public final Object data;
    public ClickDispatcher(ListAdapter owner,int position,Object data,int kind){
        this.kind=kind;
        this.owner=owner;
        this.position=position;
        this.data=data;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is AlertAdapter with an AlertInfo, and only this path passes the position on.
        // Kind 1 is NetworkListAdapter with a NetworkStatInfo. Every other value is treated as
        // VpnUserAdapter with an EsgUserConfig.
        switch (kind){
            case 0:{

                AlertAdapter adapter = (AlertAdapter)owner;
                int position = this.position;
                AlertInfo info = (AlertInfo)data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(info, "$data");
                adapter.listener.onItemClick(position, info);
                return;
            }
            case 1:{
                NetworkListAdapter adapter= (NetworkListAdapter)owner;
                NetworkStatInfo info= (NetworkStatInfo)data;
                int
                        DEFAULT_FLAG = NetworkListAdapter.NetworkViewHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(info, "$data");
                adapter.listener.onNetworkClick(info);
                return;
            }
            default:{
                VpnUserAdapter adapter = (VpnUserAdapter)owner;
                EsgUserConfig config = (EsgUserConfig)data;
                int
                        VIEW_TYPE = VpnUserAdapter.VpnUserViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(config, "$data");
                adapter.listener.onUserClick(config);
                return;
            }
        }

    }
}
