package com.tencent.rdelivery.reshub.api

/**
 * What ResHub sends with its requests about the host app and device, and its local options.
 */
data class ResHubParams(
    val appVersion: String,
    val qimei36: String,
    val isDebugPackage: Boolean = false,
    val customProperties: Map<String, String> = emptyMap(),
    val enableRDeliveryDebugSetting: Boolean = false,
    val is64BitCpu: Boolean? = null,
    val devModel: String = "",
    val manufacturer: String = "",
    val appChannel: String = "",
    val systemVersion: String = "",
    val customServerUrl: String? = null,
    /** Asset folder of the preset resources. */
    val localPresetPath: String = "res_hub",
    /** Skip the md5 check of preset resources after they are copied out of the assets. */
    val skipIntegrityCheckAfterPresetResCopy: Boolean = false
)
