/*
 * Preloads are checked per resource id; onInterceptPreload receives both the preload and cancel
 * actions as runnables.
 */
package com.tencent.rdelivery.reshub.api

interface IRemoteLoadInterceptor {
    /**
     * 远端服务是否忙碌
     */
    val isRemoteServerBusy: Boolean

    fun shouldInterceptPreload(resId: String): Boolean

    fun onInterceptPreload(resId: String, preloadAction: Runnable, cancelAction: Runnable)
}
