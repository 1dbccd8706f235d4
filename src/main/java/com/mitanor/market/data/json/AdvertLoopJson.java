/*
 * Gson model of one rotating image and its link target.
 */
package com.mitanor.market.data.json;

public class AdvertLoopJson {
    public UrlJson schema;
    public String image;
}
