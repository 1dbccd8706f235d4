/*
 * Mall configuration parsed by Gson. It holds a SignRuleTable whose continuous and total lists
 * contain key/val rows, two description strings, the gold_to_beans flag, and a top image with a
 * UrlJson target.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallConfigJson {
    public SignRuleTable sign;
    @SerializedName("coupon_desc")
    public String couponDesc;
    @SerializedName("ding_comment_desc")
    public String dingCommentDesc;


    /**
     * 就使用金币兑换系统
     */
    @SerializedName("gold_to_beans")
    public boolean goldToBeans;

    /**
     * 商城中带有跳转功能的顶部图片
     */

    @SerializedName("mall_index_top_image")
    public MallImage mallIndexTopImage;


    /**
     * These inner classes are non-static, so each instance belongs to an enclosing MallConfigJson.
     */
    public class MallImage {
        public UrlJson schema;

        @SerializedName("image_url")
        public String imageUrl;
    }

    public class SignRuleTable {
        public String desc;

        @SerializedName("continuous_desc")
        public List<RuleTable> continuousDesc;

        @SerializedName("total_desc")
        public List<RuleTable> totalDesc;
    }

    public class RuleTable {
        public String key;
        public String val;
    }
}
