/*
 * Coroutine body that creates a VLAN with a given id and name through the cloud API and, on
 * success, updates the SSID detail view model. invokeSuspend builds a JSON body and runs
 * VlanRequestAction through runEzmCatching, so failures come back as a result instead of an
 * exception. On success it posts the new VLAN id, an extended VLAN list and a toast flag. The
 * loading flag is cleared whether the call succeeded or not.
 */
package app.ssid;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;
import java.util.Collection;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$createVlanId$1", f = "SSIDDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateVlanIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int id;
    public final String name;
    public final SsidDetailViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        JsonObject json = new JsonObject();
        json.addProperty("id", Integer.valueOf(this.id));
        json.addProperty("name", this.name);
        // No suspension point appears in this body, so it finishes within one invokeSuspend call.
        EzmTaskResult result = EzmResultKt.runEzmCatching(new VlanRequestAction(this.viewModel, json));

        SsidDetailViewModel ssidDetailViewModel = this.viewModel;
        int i = this.id;
        String str = this.name;

        if (result.isSuccess()) {
            ssidDetailViewModel.setVlanId(i);
            // The new list is a copy of the current value plus the new entry, so observers receive
            // a fresh instance; with no current value it holds only the new VLAN. For example,
            // existing ids [1, 5] and a new id 7 post [1, 5, 7].
            ArrayList<NetworkVLAN> arrayList = new ArrayList<>();
            NetworkVLAN networkVLAN = new NetworkVLAN();
            networkVLAN.id = i;
            networkVLAN.name = str;

            if (ssidDetailViewModel.vlanListLiveData.getValue() != null) {
                arrayList.addAll((Collection<? extends NetworkVLAN>)ssidDetailViewModel.vlanListLiveData.getValue());
            }

            arrayList.add(networkVLAN);
            ssidDetailViewModel.toastLiveData.postValue(Boolean.TRUE);
            ssidDetailViewModel.vlanListLiveData.postValue(arrayList);
        }

        Throwable exceptionOrNull = result.exceptionOrNull();

        if (exceptionOrNull != null) {
            // Failures are only printed; no error state is posted, and loading is still cleared
            // below.
            exceptionOrNull.printStackTrace();
        }

        this.viewModel.loadingLiveData.postValue(false);
        return Unit.INSTANCE;
    }

    public CreateVlanIdCoroutine(int id, String name, SsidDetailViewModel ssidDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.id = id;
        this.name = name;
        this.viewModel = ssidDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateVlanIdCoroutine(this.id, this.name, this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CreateVlanIdCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
