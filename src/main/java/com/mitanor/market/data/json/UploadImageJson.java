/*
 * Describes an uploaded image: its id, owner, path and a created_at value kept as a string.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class UploadImageJson {
    public int id;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("created_at")
    public String createdAt;
    public String path;
}
