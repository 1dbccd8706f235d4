/*
 * Gson model holding a single advert URL string.
 */
package com.mitanor.market.data.json;

public class AdvertUrl {
    public String url;
}
