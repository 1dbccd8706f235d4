/*
 * Page of AppJson entries from JSON, with a total count and a date value.
 */
package com.mitanor.market.domain.json;

import java.util.List;

/**
 * 应用列表
 */
public class DateAppListJson {
    public List<AppJson> list;

    public int total;

    public int date;
}
