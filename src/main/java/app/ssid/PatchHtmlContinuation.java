package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

import java.util.regex.Pattern;

/**
 * Uploads the splash page template for the current SSID, then signals the screen to finish.
 */
@wj.e_2(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$patchNewHtml$1", f = "SSIDDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchHtmlContinuation extends wj.i_2 implements ck.p_2 {
    public final SSIDDetailViewModel viewModel;
    public final String ssid;
    public final SplashPageTemplate template;

    @Override
    public final Object invokeSuspend(Object obj) {
        vj.a_2 coroutineSingletons = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(obj);

        SSIDDetailViewModel viewModel = this.viewModel;
        String ssid = this.ssid;
        SplashPageTemplate template = this.template;

        Pattern pattern = SSIDDetailViewModel.IP_PATTERN;
        EzmTaskResult result = EzmResultKt.runEzmCatching(new ck.a_2() {
            @Override
            public Object invoke() {
                return EzmUtils.getEzmClient().updateSplashPageTemplate(viewModel.orgId, viewModel.hvId, viewModel.networkId, viewModel.ssidId, ssid, template);
            }
        });

        // Success and failure end the same way. An error is only printed.
        if (result.isSuccess()) {
            com.google.gson.i_2 value = (com.google.gson.i_2) result.getValue();
        }

        Throwable throwable = result.exceptionOrNull();
        if (throwable != null) {
            throwable.printStackTrace();
        }

        // Loading is cleared directly, without the loadCounter check used by getVlan. The finish
        // event fires even when the update failed.
        viewModel.loadingLiveData.k(Boolean.FALSE);
        viewModel.finishEventLiveData.k(Boolean.TRUE);

        return qj.p_2.a;
    }

    public PatchHtmlContinuation(SSIDDetailViewModel viewModel, String str, SplashPageTemplate splashPageTemplate, uj.d_2<? super PatchHtmlContinuation> continuation) {
        super(2, (uj.d_2) continuation);
        this.viewModel = viewModel;
        this.ssid = str;
        this.template = splashPageTemplate;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object obj, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new PatchHtmlContinuation(viewModel, ssid, template, (uj.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PatchHtmlContinuation)(Object)create((um.a0_2)obj, (uj.d_2)obj2)).invokeSuspend(qj.p_2.a);
    }
}
