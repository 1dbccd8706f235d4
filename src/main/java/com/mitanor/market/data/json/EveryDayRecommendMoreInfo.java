package com.mitanor.market.data.json;

import com.mitanor.market.repository.entry.EveryDayRecommendInfo;

import java.util.List;

/**
 * One page of the daily recommendations (written from its callers); to is the next page, 0 after the last.
 */
public class EveryDayRecommendMoreInfo {
    private int to;
    private List<EveryDayRecommendInfo> list;

    public int getTo() {
        return to;
    }

    public List<EveryDayRecommendInfo> getList() {
        return list;
    }
}
