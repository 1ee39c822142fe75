/*
 * Inflates the sign-up form through data binding and makes a LoginPresenter, built with the host
 * activity, the binding, the region names from resources and this fragment as callback, into the
 * binding's view model.
 */
package com.lorsara.telrotra.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.lorsara.telrotra.R;

import java.util.Arrays;
import java.util.List;

import base.BaseFragment;
import app.binding.FormBinding;
import app.ui.adapter.LoginPresenter;

public class CreateAccountFragment extends BaseFragment<Activity_CreateAccount> implements LoginPresenter.LoginCallback
{

    public enum CreateAccountError {
        PASSWORD_ILLEGAL,
        PASSWORD2_MISMATCH,
        FIRSTNAME_EMPTY,
        LASTNAME_EMPTY,
        REGION_EMPTY,
        COMPANY_EMPTY,
        UNKNOWN_ERROR
    }

    /**
     * This is null until onCreateView runs. CreateAccountResultListener calls showProgress and
     * showError on it.
     */
    public LoginPresenter presenter;

    public CreateAccountFragment()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        FormBinding binding = (FormBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.activity_create_account2, parent, false);
        List<String> regionsList = Arrays.asList(getResources().getStringArray(R.array.regions));
        this.presenter = new LoginPresenter(this.getHostActivity(), binding, regionsList, this);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }
}
