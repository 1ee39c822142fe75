/*
 * Observer for the network list that updates the list screen. It decides whether the add-network
 * button shows, switches between the empty placeholder and the list, and submits the list to the
 * adapter. A null list is ignored entirely. Binding and adapter are late-initialized activity
 * properties, and each read throws if the property is unset.
 */
package app.network.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;

import com.lorsara.telrotra.NetworkListActivity;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import app.binding.NetworkListBinding;

public final class NetworkListUpdater extends Lambda implements Function1 {

    public NetworkListUpdater(NetworkListActivity networkListActivity) {
        super(1);
        activity = networkListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List networks = (List) obj;
        int classInit = NetworkListActivity.CLASS_INIT;
        if (networks != null) {
            NetworkListBinding binding = activity.binding;
            if (binding != null) {
                ImageView addNetworkView = binding.addNetworkView;
                int visibility;
                // An empty list also hides the add button, even though no networks are owned.
                if (!networks.isEmpty()){
                    ArrayList owned = new ArrayList();
                    Iterator iterator = networks.iterator();
                    // Counts the owned entries by filtering. For example, 10 networks of which 8
                    // are owned give owned.size() of 8 and hide the button, while 3 owned keep it
                    // visible.
                    while(iterator.hasNext()) {
                        Object next = iterator.next();
                        NetworkStatInfo it = (NetworkStatInfo)next;
                        if (it.isOwner()) {
                            owned.add(next);
                        }
                    }
                    // the add button stays visible while fewer than eight owned networks exist
                    if(owned.size() >= 8){
                        visibility = View.GONE;
                    } else {
                        visibility = View.VISIBLE;
                    }
                }else{
                    visibility = View.GONE;
                }
                addNetworkView.setVisibility(visibility);

                // binding is read again before each use, and each read throws through Kotlin's
                // helper if it is unset.
                binding = activity.binding;
                if (binding != null) {
                    // The empty view and the list are mutually exclusive: for any list, exactly
                    // one of them is VISIBLE.
                    binding.emptyView.setVisibility(networks.isEmpty() ? View.VISIBLE : View.GONE);

                    binding = activity.binding;
                    if (binding != null) {
                        binding.networkList.setVisibility(networks.isEmpty() ? View.GONE : View.VISIBLE);

                        ListAdapter mAdapter = activity.mAdapter;
                        if (mAdapter != null) {
                            // ListAdapter compares the submitted list with the previous one and
                            // updates only the rows that changed.
                            mAdapter.submitList(networks);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                }
            }
            // Reached when any of the three binding reads found null.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null list is skipped without touching any view.
        return Unit.INSTANCE;
    }

    public final NetworkListActivity activity;

}
