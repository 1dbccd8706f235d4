/*
 * Pairs a forum comment with its topic, read from the JSON key special.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class BbsReplyTop {
    public BbsCommentJson comment;
    @SerializedName("special")
    public BbsAppJson app;
}
