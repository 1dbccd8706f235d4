package com.tencent.rdelivery.reshub.api

/**
 * App信息
 */
interface IAppInfo {
    /**
     * 应用id，request 参数
     */
    val appId: String

    /**
     * 应用target，request 参数
     */
    val target: TargetType

    /**
     * 应用环境，request 参数
     */
    val env: String
}
