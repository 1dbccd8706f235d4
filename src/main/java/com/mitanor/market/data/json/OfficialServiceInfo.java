package com.mitanor.market.data.json;

import java.util.List;

/**
 * One page of official-server games as the older HttpApi answers it (written from its callers).
 */
public class OfficialServiceInfo {
    private int current_page;
    private int last_page;
    private List<AppJson> list;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<AppJson> getList() {
        return list;
    }
}
