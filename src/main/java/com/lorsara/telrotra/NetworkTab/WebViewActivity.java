/*
 * Opens the URL passed in the WEBVIEW_URL extra in a WebView with JavaScript enabled, and finishes
 * at once if that extra is missing or empty. After loading, it picks an auth token by sign-in type
 * and starts a background job on the IO dispatcher. That job gets the service of a shared
 * DolphinClient and the networkId extra. The client is created only the first time it is needed,
 * from the Dolphin host and the token chosen at that moment.
 */
package com.lorsara.telrotra.NetworkTab;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.R;

import base.BaseActivity;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import my.util.EzmConfigs;
import my.util.EzmUtils;

import app.telrotra.ui.SsidStatisticsCoroutine;


import app.sse.DolphinClient;

public final class WebViewActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root is attached only when setContentView is called
        // below.
        View view = this.getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        WebView mainWebView = (WebView) ViewBindings.findChildViewById(view, R.id.wv_main);

        // A layout without wv_main fails fast, and the message names the missing resource.
        if (mainWebView == null) {
            String resourceName = view.getResources().getResourceName(R.id.wv_main);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            setContentView(rootLayout);
            String url = this.getIntent().getStringExtra("WEBVIEW_URL");
            boolean isBlank = false;
            // A null URL and an empty URL both count as blank.
            if (url != null && url.length() != 0) {
                isBlank = false;
            } else {
                isBlank = true;
            }

            if (isBlank) {
                this.finish();
                return;
            }

            WebSettings webSettings = mainWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            mainWebView.setWebViewClient(new WebViewClient());

            Intrinsics.checkNotNull(url);
            mainWebView.loadUrl(url);
            String authToken;
            // Facebook and Google sign-ins use their own tokens; any other sign-in type falls back
            // to the general auth token.
            EzmUtils.SigninType signinType = EzmUtils.getSigninType();
            if (signinType == EzmUtils.SigninType.Facebook) {
                authToken = EzmUtils.getFacebookSinginToken(this);
                Intrinsics.checkNotNullExpressionValue(authToken, "getFacebookSinginToken(this@WebViewActivity)");
            } else if (signinType == EzmUtils.SigninType.Google) {
                authToken = EzmUtils.getGoogleSinginToken(this);
                Intrinsics.checkNotNullExpressionValue(authToken, "getGoogleSinginToken(this@WebViewActivity)");
            } else {
                authToken = EzmUtils.getAuthToken(this);
                Intrinsics.checkNotNullExpressionValue(authToken, "getAuthToken(this@WebViewActivity)");
            }

            // A missing networkId becomes an empty string, so the job always receives a non-null
            // value.
            String networkId = this.getIntent().getStringExtra("networkId");
            if (networkId == null) {
                networkId = "";
            }

            String applicationId = EzmConfigs.getDolphinHost();
            Intrinsics.checkNotNullExpressionValue(applicationId, "getDolphinHost()");
            {
                // baseUrl is overwritten on every call, but the client is built only when none
                // exists. A later call therefore reuses the first client and the token it was
                // created with.
                DolphinClient.baseUrl = applicationId;
                DolphinClient instance = DolphinClient.instance;
                if (instance == null) {
                    instance = new DolphinClient(applicationId, authToken);
                    DolphinClient.instance = instance;
                }

                // The scope is created on the spot and is not tied to this activity, so the job is
                // not cancelled when the activity finishes.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SsidStatisticsCoroutine(instance.service, networkId, null));

            }
        }
    }
}
