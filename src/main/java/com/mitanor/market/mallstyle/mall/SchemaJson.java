/*
 * Three string fields, title, id and type, nested inside several of the mall models.
 */
package com.mitanor.market.mallstyle.mall;

public class SchemaJson {
    public String title;
    public String id;
    public String type;
}
