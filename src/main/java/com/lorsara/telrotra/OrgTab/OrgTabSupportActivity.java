/*
 * Hosts the support tab: the layout is inflated through data binding and a SupportTabController
 * becomes the binding's view model, with this activity as its tab listener. The controller is
 * built from a flag taken from the user profile's email check and the "isAbout" extra, which
 * defaults to false.
 */
package com.lorsara.telrotra.OrgTab;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.ui.adapter.SupportTabController;
import base.BaseActivity;
import app.binding.SupportBindingBase;

import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.R;

import my.util.EzmUtils;

public class OrgTabSupportActivity extends BaseActivity implements SupportTabController.TabListener {

    public SupportTabController supportPresenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SupportBindingBase binding = (SupportBindingBase)
                DataBindingUtil.setContentView(this, R.layout.activity_org_tab_support);

        // True when the helper does not judge the current user's profile to be a company email.
        boolean isBusiness = !EzmApplication.IntercomHelper.isCompanyEmail(EzmUtils.getNetworkIDInfo().getMUserProfile());

        binding.setViewModel(supportPresenter = new SupportTabController(this, isBusiness,
                getIntent().getBooleanExtra("isAbout", false), binding, this));
        // The controller's title view gets a fixed literal, not a value read at run time.
        supportPresenter.titleView.setText("v1.1.05.2310021");
    }
}
