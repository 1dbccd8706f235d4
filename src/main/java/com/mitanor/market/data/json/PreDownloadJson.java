/*
 * Holds only the log id returned under the key log_id.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class PreDownloadJson {
    @SerializedName("log_id")
    public int logId;
}
