package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

/**
 * 这个 表示我和 bbs 帖子用户关系的数据
 */
public class BbsUserInfo {
    /**
     * If the JSON omits is_fav, isFav stays false.
     */
    @SerializedName("is_fav")
    public boolean isFav;
}
