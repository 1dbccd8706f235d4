package com.mitanor.market.service

/**
 * PS2 模拟器解压 Service，逻辑全部继承自 [SimulatorExtractService]。
 */
class Ps2SimulatorExtractService : SimulatorExtractService()
