package com.tencent.rdelivery.reshub.api

/**
 * 云控资源请求结果回调
 */
interface IResCallback {

    /**
     * 进度通知
     */
    fun onProgress(progress: Float) {

    }

    /**
     * 结果回调
     *
     * @param result 云控资源结果
     */
    fun onComplete(
        isSuccess: Boolean,
        result: IRes?,
        error: IResLoadError
    )
}
