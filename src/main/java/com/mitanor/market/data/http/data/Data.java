/*
 * Gson model for one page of list items plus the URL of the next page.
 */
package com.mitanor.market.data.http.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{
    public List<Item> list;
    @SerializedName(value="next_url")
    public String nextUrl;
}
