/*
 * Carries one netplay message that Gson fills from JSON. Every field starts as null except isRead.
 * Private setters make the fields read-only outside the class, but status keeps a public setter.
 * The companion constants name the codes that type and status hold.
 */
package com.mitanor.market.repository.entry.simulator

import com.mitanor.base.repository.User
import com.google.gson.annotations.SerializedName

/**
 * 联机消息信息
 */
class NetplayMessageInfo {
    /**
     * 消息ID
     */
    var id: Long? = null
        private set

    @SerializedName("created_at")
    var createdAt: String? = null
        private set

    /**
     * 消息类型
     * 1-申请好友
     */
    var type: Int? = null
        private set

    /**
     * 用户信息
     * 例如：张三申请加你为好友
     * 此处为张三的用户信息
     */
    var user: User? = null
        private set

    /**
     * 消息状态
     * 0-待处理
     * 1-已同意
     * 2-已拒绝
     */
    var status: Int? = null

    /**
     * 消息内容
     */
    var message: String? = null
        private set

    /**
     * 是否已读
     * 1-已读
     */
    @SerializedName("is_read")
    val isRead: Int? = 0

    @SerializedName("friend_id")
    var friendId: Int? = null
        private set

    @SerializedName("updated_at")
    var updatedAt: String? = null
        private set

    /**
     * TYPE_FRIEND_APPLY matches type and the STATUS_ constants match status. Both fields are
     * nullable, so comparisons must allow for null.
     */
    companion object {
        const val TYPE_FRIEND_APPLY: Int = 1

        const val STATUS_PENDING: Int = 0

        const val STATUS_AGREED: Int = 1

        const val STATUS_REJECTED: Int = 2
    }
}
