/*
 * Coroutine body that sends one pending network update through the cloud client and then updates
 * view model state. It raises loading and the pendingRequests count, and runs updateNetwork inside
 * runEzmCatching. On success it clears viewModel.updateNetwork, and on failure it posts the
 * exception text to errorMessage. The request that brings the count back to zero decides whether
 * save is re-enabled, and loading is cleared last.
 */
package app.network.settings;

import cloud.ellazo.FitCloudApi;

import com.lorsara.util.ezmcloud.model.UpdateNetwork;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

@DebugMetadata(
   c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingViewModel$patchNetworkApi$1",
   f = "TabNetworkSettingViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PatchNetworkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final NetworkSettingsViewModel viewModel;
   public final UpdateNetwork network;

   @Override
   public final Object invokeSuspend(Object result) {
      NetworkSettingsViewModel viewModel = this.viewModel;
      // Flag where 1 means save may be re-enabled and 0 means it may not.
      int viewModel2 = 1;
      viewModel.setLoading(true);
      synchronized (viewModel) {
         // Counted under the view model's lock because several patches can run on IO threads at
         // once.
         viewModel.pendingRequests++;
      }
      EzmTaskResult ezmResult = EzmResultKt.runEzmCatching(new Function0<Object>() {
         @Override
         public Object invoke() {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            return ezmClient.updateNetwork(viewModel.orgId, viewModel.hvId, viewModel.networkId, network);
         }
      });
      if(ezmResult.isSuccess()){
         viewModel.updateNetwork = null;
      }
      Throwable throwable = ezmResult.exceptionOrNull();
      if(throwable != null){
         viewModel.errorMessage.postValue(throwable.toString());
         throwable.printStackTrace();
      }
      boolean finished;
      // The decrement and the zero test share one lock, so only one finishing request sees zero.
      synchronized (viewModel) {
         this.viewModel.pendingRequests--;
         finished = this.viewModel.pendingRequests == 0;
      }
      if(finished){
         // Save is re-enabled only when this was the last pending request, this request did not
         // fail and errorMessage is null or empty.
         CharSequence charSequence = (CharSequence)viewModel.errorMessage.getValue();
         // throwable is checked directly because the postValue above may not have reached
         // errorMessage by the time getValue runs.
         if(throwable != null || (charSequence != null && charSequence.length() != 0)){
            viewModel2 = 0;
         }
         if(viewModel2 != 0){
            viewModel.saveEnabledMutable.postValue(Boolean.TRUE);
         }
      }
      viewModel.setLoading(false);
      return Unit.INSTANCE;
   }

   public PatchNetworkCoroutine(NetworkSettingsViewModel viewModel, UpdateNetwork network, Continuation<? super PatchNetworkCoroutine> continuation) {
      // Arity 2: the scope and the continuation.
      super(2, (Continuation)continuation);
      this.viewModel = viewModel;
      this.network = network;
   }

   @Override
   public Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Builds a fresh instance with the same view model and network.
      return (Continuation)(new PatchNetworkCoroutine(this.viewModel, this.network, (Continuation)completion));
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      // Creates the instance and runs its body once with Unit as input.
      return ((PatchNetworkCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

}
