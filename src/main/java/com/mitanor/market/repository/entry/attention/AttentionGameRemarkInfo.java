/*
 * A followed-feed entry whose payload is a game Remark, read from the concernable key and layered
 * on the fields inherited from AttentionBaseInfo.
 */
package com.mitanor.market.repository.entry.attention;

import com.mitanor.market.repository.entry.Remark;

/**
 * <p>
 * 我的关注
 */

public class AttentionGameRemarkInfo extends AttentionBaseInfo {
    private Remark concernable;

    public Remark getConcernable() {
        return concernable;
    }

    public void setConcernable(Remark concernable) {
        this.concernable = concernable;
    }
}
