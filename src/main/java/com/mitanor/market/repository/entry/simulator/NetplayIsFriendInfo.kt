/*
 * Wraps the JSON is_friend flag, which reads false when the key is absent.
 */
package com.mitanor.market.repository.entry.simulator

import com.google.gson.annotations.SerializedName

class NetplayIsFriendInfo {
    @SerializedName("is_friend")
    var isFriend = false
        private set

}
