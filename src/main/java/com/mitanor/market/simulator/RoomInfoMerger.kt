package com.mitanor.market.simulator

import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo

/**
 * 房间信息合并器 - 统一管理房间信息的合并逻辑
 */
object RoomInfoMerger {
    
    /**
     * 合并房间信息，确保 MITM 地址、端口、会话等字段不会被覆盖为 null。
     *
     * 合并规则：
     * 1. 以旧房间信息为基础，房主、密码、座位、观战、游戏状态和人数取新数据
     * 2. MITM 地址、端口、会话及用户列表优先取新数据，新数据为 null 时保留旧数据
     * 3. 其余字段保留旧数据
     *
     * @param oldInfo 作为基础的房间信息
     * @param newInfo 新返回的房间信息
     * @return 合并后的房间信息
     */
    fun mergeRoomInfo(oldInfo: SimulatorCreateRoomInfo, newInfo: SimulatorCreateRoomInfo): SimulatorCreateRoomInfo {
        // This only delegates, so both entry points follow the same rules.
        return mergeRoomInfoWithDefaults(oldInfo, newInfo)
    }

    /**
     * 合并实现：新数据中可为 null 的字段为 null 时，使用旧数据
     */
    fun mergeRoomInfoWithDefaults(oldInfo: SimulatorCreateRoomInfo, newInfo: SimulatorCreateRoomInfo): SimulatorCreateRoomInfo {
        // Any field not listed keeps its old value. Non-null fields are taken from the new info
        // even when it holds defaults. Example: if the new mitmPort is null and the old one is
        // 7000, the result keeps 7000.
        return oldInfo.copy(
            // 基本信息（使用新数据）
            ownerUserId = newInfo.ownerUserId,

            // MITM 配置（新数据为 null 时使用旧数据）
            mitmAddress = newInfo.mitmAddress ?: oldInfo.mitmAddress,
            mitmPort = newInfo.mitmPort ?: oldInfo.mitmPort,
            mitmSession = newInfo.mitmSession ?: oldInfo.mitmSession,
            isHasPassword = newInfo.isHasPassword,

            // 游戏配置（使用新数据）
            seatCount = newInfo.seatCount,
            allowSpectator = newInfo.allowSpectator,
            gameStatus = newInfo.gameStatus,

            // 计数信息（使用新数据）
            playerCount = newInfo.playerCount,
            spectatorCount = newInfo.spectatorCount,

            // 用户列表（新数据为 null 时使用旧数据）
            users = newInfo.users ?: oldInfo.users
        )
    }
}
