/*
 * Exposes one hub's resource operations keyed by resource id: synchronous reads of local state,
 * asynchronous loads reporting through IResCallback or IBatchCallback, deletion, and remote
 * configuration requests. Loads come in current, latest and task-specific forms, each also as a
 * batch over a set of ids, a scene id or an id-to-task map. Many overloads differ only by a
 * trailing validateResFile flag defaulting to true, or a forceRequestRemoteConfig flag defaulting
 * to false. A remote load interceptor and refresh listeners can be attached and cleared, and
 * getRDeliveryInstance may return null.
 */
package com.tencent.rdelivery.reshub.api

import com.tencent.rdelivery.RDelivery
import com.tencent.rdelivery.listener.AddExperienceListResultListener
import com.tencent.rdelivery.listener.FullReqResultListener
import com.tencent.rdelivery.listener.MultiKeysReqResultListener

/**
 * 资源网络配置分发平台
 */
interface IResHub {

    /**
     * 获取当前本地某个ID的状态
     */
    fun getStatus(resId: String): LocalResStatus

    /**
     * 同步获取当前资源对象
     */
    fun get(resId: String, validateResFile: Boolean = true): IRes?

    /**
     * 同步获取最新的资源对象
     */
    fun getLatest(resId: String, validateResFile: Boolean = true): IRes?

    /**
     * 根据指定任务获取资源对象
     */
    fun getSpecific(resId: String, taskId: Long, validateResFile: Boolean = true): IRes?

    /**
     * 异步加载资源
     */
    fun load(resId: String, callback: IResCallback?)

    /**
     * 异步加载资源，可指定是否校验资源文件
     */
    fun load(resId: String, callback: IResCallback?, validateResFile: Boolean = true)

    /**
     * 查询并异步加载最新资源，不强制请求远端配置
     */
    fun loadLatest(resId: String, callback: IResCallback?) {
        // With three explicit arguments Kotlin picks the overload that needs no default value, so
        // this reaches the three-parameter loadLatest rather than the four-parameter one; forcing
        // a remote config request stays off, and resource file validation is left to that
        // overload's implementation.
        loadLatest(resId, callback, false)
    }

    /**
     * 查询并异步加载最新资源，可指定是否强制请求远端配置
     */
    fun loadLatest(resId: String, callback: IResCallback?, forceRequestRemoteConfig: Boolean = false)

    /**
     * 查询并异步加载最新资源
     */
    fun loadLatest(
        resId: String,
        callback: IResCallback?,
        forceRequestRemoteConfig: Boolean = false,
        validateResFile: Boolean = true
    )

    /**
     * 根据taskId异步加载指定版本
     */
    fun loadSpecific(resId: String, taskId: Long, callback: IResCallback?)

    /**
     * 根据taskId异步加载指定版本，可指定是否校验资源文件
     */
    fun loadSpecific(resId: String, taskId: Long, callback: IResCallback?, validateResFile: Boolean = true)

    /**
     * 预加载最新资源
     */
    fun preloadLatest(resId: String, callback: IResCallback?)

    /**
     * 预加载最新资源，可指定是否校验资源文件
     */
    fun preloadLatest(resId: String, callback: IResCallback?, validateResFile: Boolean = true)

    /**
     * 取消资源下载
     * @return 成功取消与否
     */
    fun cancelDownloading(resId: String): Boolean

    /**
     * 删除资源
     */
    fun deleteRes(resId: String)

    /**
     * 删除资源
     *
     * @param pendingDeleteResFile 是否延迟删除资源文件
     */
    fun deleteResWithDelayOption(resId: String, pendingDeleteResFile: Boolean = false)

    /**
     * 删除某个资源文件
     */
    fun deleteRes(res: IRes)

    /**
     * 删除某个任务下载的资源
     */
    fun deleteSpecificTaskRes(resId: String, taskId: Long)

    /**
     * 更新自定义字段
     */
    fun updateCustomProperties(key: String, value: String?)

    /**
     * 将用户加入体验名单
     */
    fun addUserToExperienceList(
        qrCodeContent: String,
        customIDType: String? = null,
        customIDValue: String? = null,
        listener: AddExperienceListResultListener? = null
    )

    /**
     * 手动全量刷新配置
     */
    fun requestFullRemoteResConfig(listener: FullReqResultListener? = null)

    /**
     * 主动请求多个资源配置
     */
    fun requestMultiRemoteResConfig(keys: List<String>, listener: MultiKeysReqResultListener)

    /**
     * 设置全量Key下发监听
     */
    fun setFullResConfigUpdateListener(listener: FullReqResultListener?)

    /**
     * 设置资源配置刷新监听回调
     */
    fun setResRefreshListener(listener: IResRefreshListener)

    /**
     * 清除资源配置刷新监听回调
     */
    fun clearResRefreshListener()

    /**
     * 获取Rdelivery实例对象
     */
    fun getRDeliveryInstance(): RDelivery?

    /**
     * 删除所有资源
     */
    fun deleteAll()

    /**
     * 判断res对象对应的文件是否有效
     */
    fun isResFileValid(res: IRes): Boolean

    /**
     * 获取指定key的最后一次请求的服务端时间
     */
    fun getLastRequestServerTime(key: String): Long

    /**
     * 获取最后一次全量请求的服务端时间
     */
    fun getLastFullRequestServerTime(): Long

    /**
     * 查询命中的实验子平台标签
     */
    fun getHitSubTaskTags(): String

    /**
     * 设置远端资源加载拦截器
     */
    fun setRemoteLoadInterceptor(interceptor: IRemoteLoadInterceptor)

    /**
     * 移除远端资源加载拦截器
     */
    fun clearRemoteLoadInterceptor()

    /**
     * 获取预置的资源配置信息
     *
     * @return 预置资源配置项，没有则返回null
     */
    fun getPresetResConfig(resId: String): IRes?

    /**
     * 获取由云控获取到的配置信息
     *
     * @return 云控下发的配置，没有则返回null
     */
    fun getFetchedResConfig(resId: String): IRes?

    /**
     * 远端拉取对应resId的配置信息
     */
    fun fetchResConfig(
        resId: String, callback: IResCallback?
    )

    /**
     * 远端批量拉取对应ids的配置信息
     */
    fun batchFetchResConfig(ids: Set<String>, batchCallback: IBatchCallback?)

    /**
     * 远端拉取对应场景下的资源配置信息
     */
    fun batchFetchResConfigByScene(sceneId: Long, batchCallback: IBatchCallback?)

    /**
     * 远端加载指定ids的资源
     */
    fun batchLoad(ids: Set<String>, batchCallback: IBatchCallback?)

    /**
     * 远端加载指定ids的资源，可指定是否校验资源文件
     */
    fun batchLoad(
        ids: Set<String>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean = true
    )

    /**
     * 远端加载指定场景下的资源
     */
    fun batchLoadByScene(sceneId: Long, batchCallback: IBatchCallback?)

    /**
     * 远端加载指定场景下的资源，可指定是否校验资源文件
     */
    fun batchLoadByScene(
        sceneId: Long,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean = true
    )

    /**
     * 远端加载指定ID与任务ID资源
     */
    fun batchLoadSpecific(resAndTaskIds: Map<String, Long>, batchCallback: IBatchCallback?)

    /**
     * 远端加载指定ID与任务ID资源，可指定是否校验资源文件
     */
    fun batchLoadSpecific(
        resAndTaskIds: Map<String, Long>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean = true
    )

    /**
     * 远端加载指定resIds的最新分桶资源
     */
    fun batchLoadLatest(ids: Set<String>, batchCallback: IBatchCallback?)

    /**
     * 远端加载指定resIds的最新分桶资源，可指定是否校验资源文件
     */
    fun batchLoadLatest(
        ids: Set<String>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean = true
    )

    /**
     * 远端加载指定场景下最新分桶的资源
     */
    fun batchLoadLatestByScene(sceneId: Long, batchCallback: IBatchCallback?)

    /**
     * 远端加载指定场景下最新分桶的资源，可指定是否校验资源文件
     */
    fun batchLoadLatestByScene(
        sceneId: Long,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean = true
    )

    /**
     * 远端预加载指定resIds的最新分桶资源
     */
    fun batchPreloadLatest(ids: Set<String>, batchCallback: IBatchCallback?)

    /**
     * 远端预加载指定resIds的最新分桶资源，可指定是否校验资源文件
     */
    fun batchPreloadLatest(
        ids: Set<String>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean = true
    )
}
