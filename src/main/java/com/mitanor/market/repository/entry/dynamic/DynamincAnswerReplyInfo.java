/*
 * Extends DynamicAnswerInfo with the quoted text, quoted author and reply id of a reply entry;
 * Gson fills the inherited fields as well as these three from the same JSON object.
 */
package com.mitanor.market.repository.entry.dynamic;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * Describe :动态列表 回答回复实体类
 */
public class DynamincAnswerReplyInfo extends DynamicAnswerInfo {

    @SerializedName("quote_content")
    private String quoteContent;
    @SerializedName("quote_name")
    private String quoteName;
    /**
     * replyId is a long, unlike the int ids in the trade entry, and defaults to 0 when reply_id is
     * absent.
     */
    @SerializedName("reply_id")
    private long replyId;

    public String getQuoteContent() {
        return quoteContent;
    }

    public String getQuoteName() {
        return quoteName;
    }

    public long getReplyId() {
        return replyId;
    }

    public void setQuoteContent(String quoteContent) {
        this.quoteContent = quoteContent;
    }

    public void setQuoteName(String quoteName) {
        this.quoteName = quoteName;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }
}
