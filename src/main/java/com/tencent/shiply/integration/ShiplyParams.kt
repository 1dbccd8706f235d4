/*
 * Collects app, device, user and server settings into an immutable snapshot that can only be
 * created through its nested Builder. The Builder's chaining setters fill mutable fields, and
 * build() passes the builder to the private constructor, which copies each field once. Changes
 * made to the builder afterwards therefore do not reach an instance that was already built.
 */
package com.tencent.shiply.integration

import com.tencent.raft.standard.log.IRLog

class ShiplyParams private constructor(builder: Builder) {
    val is64BitCpu: Boolean? = builder.is64BitCpu
    val appId = builder.appId
    val appKey = builder.appKey
    val deviceId = builder.deviceId
    val userId = builder.userId
    /**
     * toMap() takes a copy, so properties added to the builder after build() stay out of this
     * instance.
     */
    val customProperties = builder.customProperties.toMap()
    val devModel = builder.devModel
    val devManufacturer = builder.devManufacturer
    val hostAppVersion = builder.hostAppVersion
    val androidSystemVersion = builder.androidSystemVersion
    val isDebugPackage = builder.isDebugPackage
    val customServerUrl = builder.customServerUrl
    val appChannel = builder.appChannel
    val internalInitMMKV = builder.internalInitMMKV
    val logImpl = builder.logImpl
    val envId = builder.envId

    /**
     * Fields are public vars, so callers can set them directly or through the setters, and each
     * setter returns this builder so calls can be chained. Plain string fields start empty and
     * nullable ones start null until they are set.
     */
    class Builder {
        var envId: String? = null
        var is64BitCpu: Boolean? = null

        var appId: String = ""
        var appKey: String = ""
        var deviceId: String = ""
        var userId: String = ""
        var customProperties = mutableMapOf<String, String>()
        var devModel: String = ""
        var devManufacturer: String = ""
        var hostAppVersion: String = ""
        var androidSystemVersion: String = ""
        /**
         * Nullable with a null default, so null means it was never set, while its setter only
         * accepts a non-null value.
         */
        var isDebugPackage: Boolean? = null
        var customServerUrl: String? = null
        var appChannel: String? = null
        /**
         * Defaults to true, so ShiplyIntegrationHelper.initialize runs MMKV setup unless a caller
         * turns this off.
         */
        var internalInitMMKV = true
        var logImpl: IRLog? = null

        /** The id set for this env. **/
        fun envId(envId: String?) = apply { this.envId = envId }

        /**
         * Whether the device CPU is 64-bit.
         */
        fun is64BitCpu(is64BitCpu: Boolean?) = apply { this.is64BitCpu = is64BitCpu }

        fun appId(appId: String) = apply { this.appId = appId }
        fun appKey(appKey: String) = apply { this.appKey = appKey }

        fun deviceId(deviceId: String) = apply { this.deviceId = deviceId }
        fun userId(userId: String) = apply { this.userId = userId }
        /**
         * Merges into the existing map instead of replacing it: repeated calls add up their
         * entries, and a key given again keeps the newest value.
         */
        fun customProperties(properties: Map<String, String>) =
            apply { customProperties.putAll(properties) }

        fun devModel(devModel: String) = apply { this.devModel = devModel }

        fun devManufacturer(devManufacturer: String) =
            apply { this.devManufacturer = devManufacturer }

        fun hostAppVersion(hostAppVersion: String) = apply { this.hostAppVersion = hostAppVersion }
        fun androidSystemVersion(androidSystemVersion: String) =
            apply { this.androidSystemVersion = androidSystemVersion }

        fun isDebugPackage(isDebugPackage: Boolean) = apply { this.isDebugPackage = isDebugPackage }
        fun customServerUrl(customServerUrl: String?) =
            apply { this.customServerUrl = customServerUrl }

        fun appChannel(appChannel: String?) = apply { this.appChannel = appChannel }

        fun internalInitMMKV(initialize: Boolean) = apply { this.internalInitMMKV = initialize }

        fun logImpl(logImpl: IRLog) = apply { this.logImpl = logImpl }

        /**
         * Can be called more than once, and each call yields a separate instance with its own copy
         * of the properties map.
         */
        fun build(): ShiplyParams = ShiplyParams(this)
    }
}
