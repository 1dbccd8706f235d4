/*
 * Gson model of one advert: display word, linked app, stats and target URLs, and image or video
 * media.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertJson {
    public String word;
    public int id;
    public AppJson app;
    @SerializedName(value = "stats_url")
    public String statsUrl;
    public UrlJson url;
    public String image;
    public String video;
    public List<String> images;
}
