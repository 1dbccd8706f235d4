/*
 * Gson-mapped advert image entry; the JSON key "image" fills imagePath.
 */
package com.mitanor.market.domain.json;

import com.google.gson.annotations.SerializedName;

/**
 * 广告视图
 */
public class AdvertImageJson {
    public int id;
    public String type;

    @SerializedName("image")
    public String imagePath;
}
