/*
 * Exposes where a sub-resource lives on local storage.
 */
package com.tencent.rdelivery.reshub.api

interface ISubRes {


    /**
     * 获取本地资源路径
     */
    fun getLocalPath(): String
}
