package app.network.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import my.util.EzmUtils;

/**
 * Fetches the signed-in user's organizations (GET /user/orgs), like FetchNetworkListAction does for
 * the networks.
 */
public final class FetchOrgListAction extends Lambda implements Function0 {
    public static final FetchOrgListAction instance = new FetchOrgListAction();

    public FetchOrgListAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().listOrgs();
    }
}
