/*
 * Shows a licence page by loading a bundled HTML asset into a WebView, with a toolbar and a back
 * control wired to ClickHandler code 13.
 */
package com.lorsara.telrotra.NetworkTab.UserProfile;

import android.os.Bundle;
import android.webkit.WebView;

import base.BaseActivity;
import app.util.ClickHandler;

import com.lorsara.telrotra.R;

public class EulaActivity extends BaseActivity {
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle batteriesSwitch) {
        super.onCreate(batteriesSwitch);
        setContentView(R.layout.activity_eula);
        findViewById(R.id.layout_back).setOnClickListener(new ClickHandler(13, this));
        setupToolbar(findViewById(R.id.top), false);
        WebView webview = findViewById(R.id.wv_main);
        webview.loadUrl("file:///android_asset/raw/eula.html");
    }
}
