/*
 * Poll response: the newest id known to the server and the batch of messages returned.
 */
package com.mitanor.market.domain.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewChat {
    @SerializedName("max_id")
    public long maxId;
    public List<ChatDetail.ResultsBean> list;
}
