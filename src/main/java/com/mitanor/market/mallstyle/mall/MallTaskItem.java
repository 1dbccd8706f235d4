/*
 * Plain data for one task row: texts, an image, a boolean status and a SchemaJson.
 */
package com.mitanor.market.mallstyle.mall;

public class MallTaskItem {
    public String title;
    public String subTitle;
    public String image;
    public boolean status;
    public String statusText;
    public SchemaJson schema;
}
