/*
 * Gathers a user's relation to one app from JSON: the is_fav flag, a card list, tip flags and
 * rebate logs, each parsed by Gson.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 这个 表示应用用户关系的接口
 */
public class AppUserInfo {
    @SerializedName("is_fav")
    public boolean isFav;

    public List<CardJson> cards;
    public AppTipJson tip;

    @SerializedName("rebate_logs")
    public List<RebateLogJson> rebateLogs;

}
