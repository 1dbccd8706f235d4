/*
 * Keyword and count pair from JSON, the same shape as InfoJson.Config.Keyword.
 */
package com.mitanor.market.domain.json;

/**
 * 热门关键字
 */
public class SearchKeywordJson {

    public String keyword;
    public int count;
}
