/*
 * Carries one chat message with its sender's id, name and avatar.
 */
package com.mitanor.market.simulator.bean

data class NetplayRoomChatPayload(
    val userId: Int,
    val name: String,
    val avatar: String,
    val content: String
)
