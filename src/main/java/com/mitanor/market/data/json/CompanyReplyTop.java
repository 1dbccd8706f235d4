/*
 * Pairs a company with one comment; the JSON key "company" fills the field named app.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class CompanyReplyTop {

    @SerializedName("company")
    public CompanyJson app;
    public CompanyCommentJson comment;
}
