/*
 * Holds the string constants that name resource types and the keys for a resource's extra info
 * entries.
 */
package com.tencent.rdelivery.reshub.api

object ResHubConstant {

    const val RES_TYPE_APK = "apk"

    const val RES_TYPE_ZIP = "zip"

    const val RES_TYPE_7Z = "7z"

    const val RES_TYPE_BIGFILE = "bigfile"

    const val RES_TYPE_HIPPY = "hippy"

    const val RES_TYPE_LOTTIE = "lottie"

    const val RES_TYPE_COMMON = "common"

    const val RES_TYPE_SO = "so"

    const val RES_TYPE_NONE = ""

    const val RES_TYPE_KUIKLY = "kuikly"

    /**
     * These keys name the extra info entries for resource id, resource type and download type.
     */
    const val EXTRA_INFO_KEY_RES_ID = "res_id"

    const val EXTRA_INFO_KEY_RES_TYPE = "res_type"

    const val EXTRA_INFO_KEY_DOWNLOAD_TYPE = "download_type"

}
