/*
 * Holds the unread netplay message count from the JSON "count" key; it defaults to 0 when the key
 * is absent.
 */
package com.mitanor.market.repository.entry.simulator

import com.google.gson.annotations.SerializedName

/**
 * 联机未读消息数量
 */
class NetplayUnreadMessageCount {
    /**
     * 未读消息数量
     */
    @SerializedName("count")
    var count: Int = 0
        private set
}
