package com.mitanor.market.simulator.util

/**
 * @description: ByteArray 工具类
 */
fun ByteArray?.isEmpty(): Boolean = this == null || this.size == 0
