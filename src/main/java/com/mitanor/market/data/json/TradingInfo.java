package com.mitanor.market.data.json;

import java.util.List;

/**
 * One page of account sales as the older HttpApi answers it (written from its callers).
 */
public class TradingInfo {
    private int current_page;
    private int last_page;
    private List<TradingGameInfo> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<TradingGameInfo> getData() {
        return data;
    }
}
