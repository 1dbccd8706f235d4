/*
 * Gson model of a rebate log record: user_id, app_id and game_name map to camelCase fields,
 * role_id stays a string, and updated_at is a long timestamp.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class RebateLogJson {
    public int id;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("app_id")
    public int appId;
    public String account;
    public String server;
    @SerializedName("game_name")
    public String gameName;
    public String role;
    @SerializedName("role_id")
    public String roleId;
    @SerializedName("updated_at")
    public long updatedAt;
}
