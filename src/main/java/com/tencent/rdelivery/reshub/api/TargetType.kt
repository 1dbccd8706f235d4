package com.tencent.rdelivery.reshub.api

/**
 * 应用target，request 参数; the only target the callers name is AndroidApp.
 */
enum class TargetType {
    AndroidApp
}
