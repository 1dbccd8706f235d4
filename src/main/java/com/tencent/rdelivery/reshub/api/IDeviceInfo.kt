package com.tencent.rdelivery.reshub.api

/**
 * 设备信息供调用方提供
 */
interface IDeviceInfo {
    /**
     * 机器型号：request 参数
     */
    val modelName: String?

    /**
     * 机器制造商：request 参数
     */
    val manufacturer: String?

    /**
     * 系统版本号：request 参数
     */
    val systemVersion: Int?
}
