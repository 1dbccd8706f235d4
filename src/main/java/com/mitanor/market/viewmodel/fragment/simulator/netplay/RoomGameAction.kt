/*
 * Lists the actions a player can take in a netplay room.
 */
package com.mitanor.market.viewmodel.fragment.simulator.netplay

enum class RoomGameAction(val title: String) {
    START("开始游戏"),
    READY("准备"),
    CANCEL_READY("取消准备"),
    SPECTATE("观战")
}
