package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

//Splash頁面
data class SplashPage(

    //外部Splash網址
    @SerializedName("external_splash_url") var externalSplashUrl: String? = null,
    //Splash頁面的類型
    @SerializedName("splash_page_type") var type: String? = null
)
