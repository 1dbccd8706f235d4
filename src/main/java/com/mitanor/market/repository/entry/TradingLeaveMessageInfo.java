package com.mitanor.market.repository.entry;

import java.util.List;

/**
 * The messages left on a trading item.
 */
public class TradingLeaveMessageInfo {
    private List<TradingMessageInfo> message;

    public List<TradingMessageInfo> getMessage() {
        return message;
    }

    public void setMessage(List<TradingMessageInfo> message) {
        this.message = message;
    }
}
