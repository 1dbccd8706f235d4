/*
 * Link item combining an image, a text label and a UrlJson schema target.
 */
package com.mitanor.market.data.json;

public class ItemLinkJson {
    public String image;
    public String txt;
    public UrlJson schema;
}
