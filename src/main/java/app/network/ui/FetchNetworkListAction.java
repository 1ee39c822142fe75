package app.network.ui;

import func.Func0;

import my.util.EzmUtils;

import runtime.LambdaBase;

public final class FetchNetworkListAction extends LambdaBase implements Func0 {

    /**
     * One shared stateless instance, and each invoke calls the client again.
     */
    public static final FetchNetworkListAction instance;

    public FetchNetworkListAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().getNetworkStatList();
    }

    static {
        instance = new FetchNetworkListAction();
    }

}
