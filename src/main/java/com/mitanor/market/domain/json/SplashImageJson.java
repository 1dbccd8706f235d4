/*
 * Splash config from JSON; key id fills appId, and image keeps its name.
 */
package com.mitanor.market.domain.json;

import com.google.gson.annotations.SerializedName;

/**
 * 启动页配置json
 */
public class SplashImageJson {

    @SerializedName("image")
    public String image;

    @SerializedName("id")
    public int appId;
}
