/*
 * Plain holder pairing an image string with its SchemaJson.
 */
package com.mitanor.market.mallstyle.mall;

public class MallTaskImage {
    public String image;
    public SchemaJson schema;
}
