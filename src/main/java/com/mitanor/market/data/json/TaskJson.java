/*
 * Describes one task as decoded by Gson: display text, icon, a nested UrlJson target, gold and exp
 * rewards, and finish and receive flags.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class TaskJson {
    public String title;
    public UrlJson url;
    public String icon;
    public String remark;
    @SerializedName("reward_info")
    public String rewardInfo;
    @SerializedName("reward_gold")
    public int rewardGold;
    @SerializedName("reward_exp")
    public int rewardExp;
    /**
     * Has no annotation, so Gson reads it from the task_id key itself.
     */
    public int task_id;
    @SerializedName("is_finish")
    public boolean isFinish;
    @SerializedName("is_receive")
    public boolean isReceive;
}
