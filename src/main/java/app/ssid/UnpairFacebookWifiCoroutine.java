/*
 * Suspend lambda that calls the cloud client's unpair endpoint for the view model's orgId, hvId,
 * networkId and ssidId, then records the outcome on the view model. On success it reads the new
 * auth URL from the JSON reply, clears the portal's paired flag, stores the URL and re-posts the
 * details so observers refresh. On failure it prints the error. Loading is then posted false,
 * unless parsing the reply threw first.
 */
package app.ssid;

import kotlin.ResultKt;

import cloud.ellazo.FitCloudApi;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

import org.json.JSONObject;

// region :: Constructor

@SuppressWarnings("KotlinInternalInJava")
@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$unpairFacebookWifi$1", f = "SSIDDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class UnpairFacebookWifiCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
  // View model whose ids are sent and whose live data is updated.
  public final SsidDetailViewModel viewModel;

  @SuppressWarnings({"unchecked", "rawtypes"})
  public UnpairFacebookWifiCoroutine(SsidDetailViewModel targetVM, Continuation<?> completion)
  {
    // Arity 2 matches Function2: the coroutine scope receiver and the continuation.
    super(2, (Continuation) completion);
    this.viewModel = targetVM;
  }

  @Override
  public final Continuation<Unit> create(final Object pValue, final Continuation<?> pContinuation)
  { return (Continuation) new UnpairFacebookWifiCoroutine(this.viewModel, pContinuation); }

  // endregion

  @Override
  public final Object invoke(final Object p1, final Object p2) { return ((UnpairFacebookWifiCoroutine) (Object) create(p1, (Continuation<?>)p2)).invokeSuspend(Unit.INSTANCE); }

  @Override
  public final Object invokeSuspend(Object reference)
  {
    try
    {
      final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure result.
      ResultKt.throwOnFailure(reference);

      final SsidDetailViewModel selfViewModel = viewModel;
      Pattern pattern = SsidDetailViewModel.IP_PATTERN;

      com.google.gson.JsonElement jsonElement;

      // The call runs inside runEzmCatching, and its outcome is read below through isSuccess and
      // exceptionOrNull.
      final EzmTaskResult result = EzmResultKt.runEzmCatching(() -> {
        final FitCloudApi ezmClient = EzmUtils.getEzmClient();
        return ezmClient.unpairFacebookWifi(selfViewModel.orgId, selfViewModel.hvId, selfViewModel.networkId, selfViewModel.ssidId);
      });

      final SsidDetailViewModel selfViewModel2 = selfViewModel;

      Throwable error;
      if (result.isSuccess())
      {
        jsonElement = (com.google.gson.JsonElement) result.getValue();
        final JSONObject jsonObject = new JSONObject(jsonElement.toString());
        // getString throws JSONException when the key is absent. That propagates through
        // sneakyThrow and skips the loading reset below.
        final String authUrl = jsonObject.getString("facebook_wifi_auth_url");

        final SsidDetails details = selfViewModel2.ssidDetailsLiveData.getValue();
        if (details != null)
        {
          final SsidDetails.CaptivePortal portal = details.captive_portal;
          // portal is dereferenced without a check, so the details must carry a captive_portal
          // section here.
          portal.isFacebookWiFiPaired = false;
          portal.facebookWifiAuthUrl = authUrl;
        }
        // Posting the same object back makes observers see the in-place changes. postValue may be
        // called from any thread.
        selfViewModel2.ssidDetailsLiveData.postValue(selfViewModel2.ssidDetailsLiveData.getValue());
      }

      // A successful result gives null here, so only a failed call prints a stack trace.
      error = result.exceptionOrNull();
      if (error != null)
        error.printStackTrace();

      // Clears loading after both the success and failure paths.
      viewModel.loadingLiveData.postValue(false);
      return Unit.INSTANCE;
    }
    catch (Throwable thrown)
    {
      // Any throwable is rethrown unchanged instead of wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // rethrows checked exceptions (e.g. JSONException) without wrapping them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The unchecked cast to T lets a checked throwable leave without a throws clause. The
    // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
