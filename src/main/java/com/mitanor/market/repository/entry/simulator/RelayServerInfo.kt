package com.mitanor.market.repository.entry.simulator

/**
 * 中继服务器信息
 */
data class RelayServerInfo(
    /**
     * 服务器地址
     */
    val address: String,
    /**
     * 服务器端口
     */
    val port: Int
)
