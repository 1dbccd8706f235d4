package com.tencent.rdelivery.reshub.api

/**
 * ResHub 的文件下载地址构建的代理
 */
interface IDownloadStorageDelegate {

    /**
     * 构建资源文件下载路径
     */
    fun buildDownloadPath(pathParam: IPathParams): String

    /**
     * 自定义Patch类型的下载存储路径
     */
    fun buildPatchDownloadPath(pathParam: IPathParams): String

    /**
     * 构建资源文件解压路径
     */
    fun buildUnzipPath(pathParam: IPathParams): String
}
