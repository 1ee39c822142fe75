package app.ssid;

import app.binding.FormViews;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;

public final class SsidOptionVisibilityCallback extends dk.m_2 implements ck.l_2 {
    public final SSIDDetailActivity activity;

    public SsidOptionVisibilityCallback(SSIDDetailActivity sSIDDetailActivity) {
        super(1);
        this.activity = sSIDDetailActivity;
    }

    /**
     * true shows addressText and false hides it (GONE). A null binding always ends in an exception
     * instead of a return.
     */
    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        SSIDDetailActivity sSIDDetailActivity = this.activity;
        dk.k_2.e(bool, "it");
        boolean booleanValue = bool.booleanValue();
        FormViews formViews = sSIDDetailActivity.binding;
        if (formViews != null) {
            formViews.addressText.setVisibility(booleanValue ? 0 : 8);
            return qj.p_2.a;
        }
        dk.k_2.l("binding");
        throw null;
    }
}
