/*
 * Gson model of a user's bug report on an app, with reply, reward log, attached images and
 * reporter; the JSON key image fills the images list.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppBugJson{
    public int id;
    public AppJson app;
    public String content;
    public int option;
    public String reply;
    @SerializedName(value="gold_log")
    public GoldLogJson goldLog;
    @SerializedName(value="image")
    public List<String> images;
    @SerializedName(value="created_at")
    public long createdAt;
    public PersonJson user;
}
