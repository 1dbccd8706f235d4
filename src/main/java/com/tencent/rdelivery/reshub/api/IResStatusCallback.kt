/*
 * Maps status codes 0 to 9 to Chinese text for config fetch, diff update, download and unzip
 * stages.
 */
package com.tencent.rdelivery.reshub.api

/**
 * Looking up a code outside 0..9 gives null.
 */
val STATUS_DESCRIPTION = mapOf(
    0 to "开始拉取配置",
    1 to "拉取配置结束",
    2 to "差量更新开始",
    3 to "差量更新正在进行",
    4 to "差量更新结束",
    5 to "开始下载资源",
    6 to "正在下载资源",
    7 to "资源下载结束",
    8 to "资源解压开始",
    9 to "资源解压结束"
)
