/*
 * Image paired with a UrlJson schema target; ItemLinkJson adds a text label to the same shape.
 */
package com.mitanor.market.data.json;

public class LinkJson {
    public String image;
    public UrlJson schema;
}
