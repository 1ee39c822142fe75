/*
 * Holds the state of the network list screen: the network list, a loading flag and the selected
 * network id as LiveData, plus the ids of the network last opened. Building the object starts a
 * load at once. loadNetworks sets loading and launches GetNetworkList on the IO dispatcher in the
 * view model scope. That coroutine fetches the networks and groups owned ones first with headers.
 * It then attaches organization stats to per-network components, publishes the global info map and
 * the list, syncs the selected id from EzmUtils, and clears loading. Values are sent with
 * postValue because this work runs off the main thread.
 */
package app.network.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;
import com.lorsara.util.ezmcloud.model.OrgStatInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;




import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import my.data.NetworkComponent;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;


import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;


public final class NetworkListViewModel extends AndroidViewModel {

    public final void loadNetworks() {
        // The flag goes back to false only at the end of GetNetworkList, whether the fetch
        // succeeded or returned a failure.
        loading.postValue(true);
        // Each call launches a new coroutine. Overlapping calls are neither cancelled nor merged,
        // so two quick refreshes run two fetches.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GetNetworkList(null));
    }

    public NetworkListViewModel(Application application, String s, String s2, String s3, boolean prefer) {

        super(application);
        // orgId and networkId are checked for null; hvId may be null.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(s, "orgId");
        Intrinsics.checkNotNullParameter(s3, "networkId");
        orgId = s;
        hvId = s2;
        networkId = s3;
        preferOrg = prefer;
        networks = new MutableLiveData<>();
        // Each View field is the same object as its mutable counterpart, not a read-only wrapper.
        networksView = networks;
        loading = new MutableLiveData<>();
        loadingView = loading;

        // Seeded with the globally selected id, so observers see a value before the first load
        // finishes.
        selectedNetworkId = new MutableLiveData<>(EzmUtils.getNetworkIDSelected());
        selectedNetworkIdView = selectedNetworkId;
        loadNetworks();
    }

    /**
     * orgId, hvId and networkId are mutable; NetworkItemClickHandler overwrites them when a row is
     * tapped.
     */
    public String orgId;
    public String hvId;
    public String networkId;
    public final boolean preferOrg;
    public final MutableLiveData<List<NetworkStatInfo>> networks;
    public final MutableLiveData networksView;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData loadingView;
    public final MutableLiveData<String> selectedNetworkId; // id of the selected network
    public final MutableLiveData selectedNetworkIdView;

    /**
     * Coroutine body of loadNetworks. It has no suspension points, so invokeSuspend runs straight
     * through in one call.
     */
    @DebugMetadata(c = "com.lorsara.telrotra.NetworkListViewModel$getNetworkList$1", f = "NetworkListViewModel.kt", l = {}, m = "invokeSuspend")
    final class GetNetworkList extends SuspendLambda implements Function2<Object, Object, Object> {

        public GetNetworkList(Continuation<? super GetNetworkList> continuation) {
            super(2, (Continuation<Object>) continuation);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            // Ignores obj, the scope, and builds a fresh instance from the continuation alone.
            return new GetNetworkList(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj1) {
            return ((GetNetworkList) create((CoroutineScope) obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object s) {
            Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(s);

            // Fetch errors come back inside the result rather than being thrown here;
            // exceptionOrNull is checked further down.
            EzmTaskResult result = EzmResultKt.runEzmCatching(FetchNetworkListAction.instance);
            NetworkListViewModel viewModel = NetworkListViewModel.this;

            if (result.isSuccess()) {
                JsonElement element = (JsonElement) result.getValue();
                // NetworkStatListType supplies the generic List of NetworkStatInfo type, which a
                // plain class literal cannot express.
                Object parsed = new Gson().fromJson(element, new NetworkStatListType().getType());
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(element,\u2026workStatInfo>>() {}.type)");

                List networkList = (List) parsed;

                // Keyed by network id. A duplicate id keeps only the last component, but both
                // entries stay in the list.
                HashMap<String, NetworkComponent> networkInfoMap = new HashMap<>();

                List owned = new ArrayList();

                List others = new ArrayList();

                // owned networks come first; the first entry of each group carries the header
                for (NetworkStatInfo info : (Iterable<NetworkStatInfo>) networkList) {
                    networkInfoMap.put(info.getId(), new NetworkComponent(info));

                    if (info.isOwner()) {
                        if (owned.isEmpty()) {
                            info.setHaHeader(true);
                        }

                        owned.add(info);
                    } else {
                        if (others.isEmpty()) {
                            info.setHaHeader(true);
                        }

                        others.add(info);
                    }
                }

                // Others are appended after owned networks. For example, A (other), B (owned), C
                // (owned), D (other) yields B, C, A, D, with headers on B and A.
                owned.addAll(others);

                // Each network learns its organization's licence modes from the server's org list.
                EzmTaskResult orgs = EzmResultKt.runEzmCatching(FetchOrgListAction.instance);
                // If the org fetch fails, the components get no org stats, but the list is still
                // published.
                if (orgs.isSuccess()) {
                    for (OrgStatInfo org : new Gson().fromJson((JsonElement) orgs.getValue(), OrgStatInfo[].class)) {
                        // Every component whose org id matches receives the stats. The nested
                        // loops make one comparison per org and network pair.
                        for (NetworkComponent component : networkInfoMap.values()) {
                            if (Intrinsics.areEqual(org.getId(), component.getOrgId()))
                                component.setOrgStat(org);
                        }
                    }
                }

                // The global map is replaced only when the network fetch succeeds.
                EzmUtils.setNetworkInfoMap(networkInfoMap);

                // On failure this is skipped, and networks keeps its previous value.
                viewModel.networks.postValue(owned);
            }

            // Failures are only printed; observers still receive loading false below.
            Throwable exception = result.exceptionOrNull();
            if (exception != null){
                exception.printStackTrace();
            }

            String networkID = EzmUtils.getNetworkIDSelected();
            String rxString = NetworkListViewModel.this.selectedNetworkId.getValue();

            // Posted only when the id differs, so observers are not notified with an unchanged
            // value.
            if(!Intrinsics.areEqual(rxString, networkID)){
                NetworkListViewModel.this.selectedNetworkId.postValue(networkID);
            }

            NetworkListViewModel.this.loading.postValue(false);

            return Unit.INSTANCE;
        }
    }

}
