/*
 * Describes one resource: its id, type, version, size, checksum, local directory and download
 * details, plus lookups for named sub-resources and patch size against a base version.
 */
package com.tencent.rdelivery.reshub.api

/**
 * 资源的通用抽象
 */
interface IRes {
    /**
     * 获取资源id
     */
    val resId: String

    /**
     * 获取资源类型
     */
    val resType: String

    /**
     * 获取资源版本号
     */
    val version: Long

    /**
     * 资源大小
     */
    val size: Long

    /**
     * 本地路径目录
     */
    val localPath: String

    /**
     * 校验Md5
     */
    val md5: String?

    /**
     * 资源描述
     */
    val description: String?

    /**
     * 自定义参数
     */
    val fileExtra: String?

    /**
     * 下载Url
     */
    val downloadUrl: String?

    /**
     * 下载taskId
     */
    val taskId: String?

    /**
     * 按名称获取子资源
     */
    fun getSubRes(name: String): ISubRes?

    /**
     * 获取差分包大小
     */
    fun getDiffPkgSize(baseResVersion: Long): Long

    /**
     * Reports whether this resource was loaded from preset assets rather than fetched remotely.
     */
    fun isLoadFromPresetAssets(): Boolean
}
