/*
 * Supplies the string parts from which download, patch and unzip file paths are built.
 */
package com.tencent.rdelivery.reshub.api

interface IPathParams {
    val configStoreSuffix: String?
    val pathAppId: String
    val pathTarget: String
    val pathResType: String
    val pathVersion: String
    val pathResId: String
    val pathEnv: String
    val pathDownloadUrl: String
}
