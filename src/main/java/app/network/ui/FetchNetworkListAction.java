/*
 * Zero-argument action that asks the cloud client for the network list. It is shared through a
 * single static instance, and NetworkListViewModel runs it inside runEzmCatching.
 */
package app.network.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import my.util.EzmUtils;


public final class FetchNetworkListAction extends Lambda implements Function0 {

    public static final FetchNetworkListAction instance;

    public FetchNetworkListAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().listNetworks();
    }

    static {
        instance = new FetchNetworkListAction();
    }

}
