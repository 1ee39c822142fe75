/*
 * A zero-argument function that sends the given HTML and splash page template to the cloud
 * client's create call, addressed by the view model's orgId, hvId and networkId.
 */
package app.ssid;

import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class EzmPostCall extends Lambda implements Function0 {
    public final SsidDetailViewModel viewModel;
    public final String html;
    public final SplashPageTemplate template;

    @Override
    public final Object invoke() {
        // The client and the view model ids are read on each invoke, so the request uses the
        // model's values at call time rather than at construction.
        FitCloudApi client = EzmUtils.getEzmClient();
        SsidDetailViewModel model = this.viewModel;
        return client.createSplashPageTemplate(model.orgId, model.hvId, model.networkId, this.html, this.template);
    }

    public EzmPostCall(SsidDetailViewModel viewModel, String html, SplashPageTemplate template) {
        super(0);
        this.viewModel = viewModel;
        this.html = html;
        this.template = template;
    }
}
