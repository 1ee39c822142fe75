package com.lorsara.util.ezmcloud.model

import wf.b_2

//Splash頁面
data class SplashPage(

    //外部Splash網址
    @b_2("external_splash_url") var externalSplashUrl: String? = null,
    //Splash頁面的類型
    @b_2("splash_page_type") var type: String? = null
)
