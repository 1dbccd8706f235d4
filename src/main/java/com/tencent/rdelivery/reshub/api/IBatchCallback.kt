package com.tencent.rdelivery.reshub.api

/**
 * 云控资源批量请求结果回调
 */
interface IBatchCallback {
    /**
     * 批量操作的进度通知
     *
     * @param completed 已完成的任务数量
     * @param total 总任务数量
     * @param progress 当前总体的进度
     */
    fun onProgress(completed: Int, total: Int, progress: Float) {}

    /**
     * @param isAllSuccess 是否全部成功
     * @param resMap 资源resId和下载的资源的映射
     * @param errorMap 各个资源下载失败的映射
     */
    fun onComplete(isAllSuccess: Boolean, resMap: Map<String, IRes>, errorMap: Map<String, IResLoadError>)
}
