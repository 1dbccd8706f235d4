/*
 * A followed-feed entry that adds a list of AppJson apps, read from the list key, to the fields
 * inherited from AttentionBaseInfo.
 */
package com.mitanor.market.repository.entry.attention;

import com.mitanor.market.repository.entry.AppJson;

import java.util.List;

/**
 * <p>
 * 我的关注
 */

public class AttentionGameUpdateInfo extends AttentionBaseInfo {
    private List<AppJson> list;

    public List<AppJson> getList() {
        return list;
    }

    public void setList(List<AppJson> list) {
        this.list = list;
    }
}
