/*
 * Serves resources for one app by routing each call to a local config manager, a preset-asset
 * handler, a shared ResLoader or an RDelivery client. Synchronous getters build a ResLoadRequest
 * with makeRequest, let presetRes prepare the id, then read the local resource. Async and batch
 * calls go through resLoader, or through a new BatchLoader or SceneResLoader built on that same
 * resLoader. The init block sets params first, then presetRes (which reads a flag from params),
 * then resLoader, then RDelivery. While rDelivery is null, remote calls do nothing and getters
 * fall back to -1, an empty string, null or UNKNOWN.
 */
package com.tencent.rdelivery.reshub.core

import com.tencent.rdelivery.RDelivery
import com.tencent.rdelivery.data.RDeliveryData
import com.tencent.rdelivery.listener.AddExperienceListResultListener
import com.tencent.rdelivery.listener.DataChangeListener
import com.tencent.rdelivery.listener.FullReqResultListener
import com.tencent.rdelivery.listener.MultiKeysReqResultListener
import com.tencent.rdelivery.reshub.LogDebug
import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.api.IBatchCallback
import com.tencent.rdelivery.reshub.api.IRemoteLoadInterceptor
import com.tencent.rdelivery.reshub.api.IRes
import com.tencent.rdelivery.reshub.api.IResCallback
import com.tencent.rdelivery.reshub.api.IResHub
import com.tencent.rdelivery.reshub.api.IResRefreshListener
import com.tencent.rdelivery.reshub.api.LocalResStatus
import com.tencent.rdelivery.reshub.api.ResHubInstanceExtraParams
import com.tencent.rdelivery.reshub.api.ResHubParams
import com.tencent.rdelivery.reshub.asset.PresetRes
import com.tencent.rdelivery.reshub.batch.BatchContext
import com.tencent.rdelivery.reshub.batch.BatchLoader
import com.tencent.rdelivery.reshub.deleteResFile
import com.tencent.rdelivery.reshub.download.DownloadingTaskManager
import com.tencent.rdelivery.reshub.fetch.RDeliveryCreator
import com.tencent.rdelivery.reshub.fetch.toResConfig
import com.tencent.rdelivery.reshub.loader.AutoPreloadLoader
import com.tencent.rdelivery.reshub.loader.RemoteLoadInterceptManager
import com.tencent.rdelivery.reshub.loader.SceneResLoader
import com.tencent.rdelivery.reshub.local.LocalResConfigManager
import com.tencent.rdelivery.reshub.local.LocalResStatusChecker
import com.tencent.rdelivery.reshub.local.LocalResValidator
import com.tencent.rdelivery.reshub.util.PendingDeleteManager
import com.tencent.rdelivery.reshub.util.ResRefreshManager

/**
 * One instance owns its own local config, validator, refresh and intercept managers, so state kept
 * in them is not shared with other ResHub instances.
 */
internal class ResHub(
    // App信息
    private val appInfo: AppInfo,
    // 全量资源配置拉取监听器
    listener: FullReqResultListener? = null,
    // 扩展参数
    extraParams: ResHubInstanceExtraParams? = null
) : IResHub {
    // RDelivery实例
    private var rDelivery: RDelivery? = null
    // 本地资源配置管理器
    private val localResConfigManager = LocalResConfigManager(appInfo)
    // ResHub参数
    private var params: ResHubParams
    // 预置资源管理器
    private val presetRes: PresetRes
    // 资源加载器
    private val resLoader: ResLoader
    // 远程资源加载拦截器
    private val remoteLoadInterceptManager = RemoteLoadInterceptManager()
    // 本地文件验证器
    private val localResValidator = LocalResValidator(appInfo)
    // Res 刷新管理器
    private val resRefreshManager = ResRefreshManager()

    /**
     * 远程资源数据配置拉取监听器
     */
    private val dataChangeListener = object : DataChangeListener {
        // Only deletions (newData == null) are handled; additions and updates pass through this
        // listener with no effect.
        override fun onDataChange(key: String, oldData: RDeliveryData?, newData: RDeliveryData?) {
            if (newData == null) {
                LogDebug.i("ResHub", "onDataChange detect delete key = $key")
                // Returns null for a blank key, and the safe cast also gives null when the preset
                // is not a ResConfig.
                val presetResConfig = getPresetResConfig(key) as? ResConfig
                val localResConfig = localResConfigManager.getResConfig(key)
                // The safe call yields null when there is no local config, and null is not 1, so
                // localResConfig is non-null inside this block.
                if (localResConfig?.allowAssetDowngrade == 1) {
                    val currVersion = localResConfig.version
                    // Example: local version 5 with preset version 3 differs, so the local config
                    // is deleted; local 3 with preset 3 matches and falls through to the log below
                    // without deleting anything.
                    if (presetResConfig == null || currVersion != presetResConfig.version) {
                        // 只有发现本地版本跟预置版本不相同时，才进行降级删除操作，否则不进行任何删除的动作
                        localResConfigManager.tryDeleteResConfig(key)
                        // Returning here skips the "do nothing" log, which is written only when
                        // the delete is discarded.
                        return
                    }
                }
                // Reached when downgrade is not allowed, when there is no local config, or when
                // the local version equals the preset version.
                LogDebug.i(
                    "ResHub",
                    "onDataChange detect delete key = $key, do nothing,localVersion:${localResConfig?.version}, " +
                            "presetVersion:${presetResConfig?.version}"
                )

                // Do Nothing. We just discard this delete operation
            }
        }
    }

    /**
     * Params are chosen in priority order: the instance's extra params, then the global
     * ResHubCenter params, then a default.
     */
    init {
        // Reshub params
        params = extraParams?.getResHubParams() ?: if (ResHubCenter.isParamsInitialized()) {
            // 使用全局参数
            ResHubCenter.getParams()
        } else {
            // 全局参数未初始化，使用默认参数
            LogDebug.i("ResHub", "init reshub, use default params")
            // Fallback used when neither extra params nor initialized global params exist.
            ResHubParams("", "")
        }
        // Reshub preset res
        presetRes = PresetRes(
            appInfo,
            localResConfigManager,
            params.skipIntegrityCheckAfterPresetResCopy
        )
        // Res loader for reuse
        resLoader = ResLoader(
            resHub = this,
            localResConfigManager = localResConfigManager,
            presetRes = presetRes
        )
        // Init RDelivery
        initRDelivery(listener, extraParams)
    }

    /**
     * 获取远程资源加载拦截器管理器
     */
    fun getRemoteLoadInterceptManager(): RemoteLoadInterceptManager {
        // Exposes the same manager instance that setRemoteLoadInterceptor and
        // clearRemoteLoadInterceptor change.
        return remoteLoadInterceptManager
    }

    /**
     * 解锁某个资源版本升级
     */
    fun unlockResVersion(resId: String) {
        // Reverses the lock that get() places after a successful read.
        localResConfigManager.unlockResVersion(resId)
    }

    /**
     * 锁定资源版本，避免升级
     */
    fun lockResVersion(resId: String) {
        localResConfigManager.lockResVersion(resId)
    }

    /**
     * 初始化RDelivery
     */
    private fun initRDelivery(
        listener: FullReqResultListener? = null,
        extraParams: ResHubInstanceExtraParams? = null
    ) {
        // The null check keeps a single RDelivery per ResHub even if this method runs again.
        if (rDelivery == null) {
            rDelivery = RDeliveryCreator.instance.create(appInfo, listener, extraParams)
            // Runs only when create returned an instance; auto preload is started and the deletion
            // listener is registered on it.
            rDelivery?.run {
                // 启动自动预加载
                AutoPreloadLoader(this, this@ResHub, appInfo).start()
                // 监听配置变更
                addDataChangeListener(dataChangeListener)
            }
        }
    }

    /**
     * 构建资源加载请求
     */
    internal fun makeRequest(
        resId: String,
        mode: Int = 1,
        batchContext: BatchContext? = null,
        forceRequestRemoteConfig: Boolean = false,
        presetResConfig: ResConfig? = null,
        validateResFile: Boolean = true,
    ): ResLoadRequest {
        // Each request shares this hub's local config and refresh managers, so its results and
        // refresh checks act on the same state as the hub's other calls.
        val req = ResLoadRequest(
            appInfo = appInfo,
            resId = resId,
            localResConfigManager = localResConfigManager,
            resRefreshManager = resRefreshManager,
            batchContext = batchContext,
            presetResConfig = presetResConfig,
            validateResFile = validateResFile
        )
        // Marks the start before mode, rDelivery and the force flag are set on the request.
        req.markStart()
        // Callers in this class pass 1 (the default, from get), 2 (getLatest) and 4 (getSpecific).
        req.mode = mode
        // May be null, in which case the request carries no RDelivery instance.
        req.rDelivery = rDelivery
        req.forceRequestRemoteConfig = forceRequestRemoteConfig // 强制请求远程配置
        return req
    }

    // 加入体验版用户
    override fun addUserToExperienceList(
        qrCodeContent: String, customIDType: String?, customIDValue: String?,
        listener: AddExperienceListResultListener?
    ) {
        // No-op while rDelivery is null; the listener is then never called.
        rDelivery?.addUserToExperienceList(qrCodeContent, customIDType, customIDValue, listener)
    }

    // 批量拉取指定资源的配置
    override fun batchFetchResConfig(ids: Set<String>, batchCallback: IBatchCallback?) {
        // Every batch call makes a fresh BatchLoader; only the shared resLoader persists between
        // calls.
        BatchLoader(ids, batchCallback, resLoader).fetchConfig()
    }

    // 批量拉取指定实验场景所选中的所有资源
    override fun batchFetchResConfigByScene(sceneId: Long, batchCallback: IBatchCallback?) {
        // The scene loader receives rDelivery as it stands, possibly null.
        SceneResLoader(rDelivery, sceneId, batchCallback, resLoader).fetchConfig()
    }

    // 批量加载使用中的版本
    override fun batchLoad(ids: Set<String>, batchCallback: IBatchCallback?) {
        BatchLoader(ids, batchCallback, resLoader).load()
    }

    // 批量加载指定实验场景所选中的所有资源
    override fun batchLoadByScene(sceneId: Long, batchCallback: IBatchCallback?) {
        SceneResLoader(rDelivery, sceneId, batchCallback, resLoader).load()
    }

    // 批量加载最新资源的配置：
    override fun batchLoadLatest(ids: Set<String>, batchCallback: IBatchCallback?) {
        BatchLoader(ids, batchCallback, resLoader).loadLatest()
    }

    // 批量加载最新资源的配置
    override fun batchLoadLatestByScene(sceneId: Long, batchCallback: IBatchCallback?) {
        SceneResLoader(rDelivery, sceneId, batchCallback, resLoader).loadLatest()
    }

    // 批量加载特定资源ID和实验任务ID的资源
    override fun batchLoadSpecific(
        resAndTaskIds: Map<String, Long>,
        batchCallback: IBatchCallback?
    ) {
        // The map's keys become the id set, and the full map goes along so each id keeps its own
        // task id.
        val resIds = resAndTaskIds.keys
        BatchLoader(resIds, batchCallback, resLoader, resAndTaskIds).loadSpecific()
    }

    // 批量预加载最新资源
    override fun batchPreloadLatest(ids: Set<String>, batchCallback: IBatchCallback?) {
        BatchLoader(ids, batchCallback, resLoader).preloadLatest()
    }

    // 对于正在下载中的资源，取消下载任务
    override fun cancelDownloading(resId: String): Boolean {
        // Returns the task manager's result directly.
        return DownloadingTaskManager.instance.cancelTasks(resId)
    }

    // 清楚远程加载拦截器
    override fun clearRemoteLoadInterceptor() {
        remoteLoadInterceptManager.clearInterceptor()
    }

    override fun clearResRefreshListener() {
        // Removes the listener that setResRefreshListener installed.
        resRefreshManager.clearListener()
    }

    // 删除所有本地资源
    override fun deleteAll() {
        // Order: local resources are deleted first, then the RDelivery cache is cleared, then
        // pending deletions are flushed immediately.
        localResConfigManager.deleteAllRes()
        rDelivery?.clearAllCache()
        // 将所有待删除的资源直接删除
        PendingDeleteManager.instance.clearAll()
    }

    // 删除指定资源
    override fun deleteRes(res: IRes) {
        // 1. 尝试使用ResConfig版本删除
        if (!localResConfigManager.tryDeleteRes(res)) {
            // 2. 如果不成功，直接删除localPath
            deleteResFile(res.getLocalPath())
            // 3. 如果是ResConfig版本，再删除业务方原始拉取地址
            if (res is ResConfig) {
                // originLocal is deleted only for ResConfig, since plain IRes has no such field.
                deleteResFile(res.originLocal)
            }
        }
    }

    // 删除指定资源，并指定是否延迟删
    override fun deleteResWithDelayOption(resId: String, pendingDeleteResFile: Boolean) {
        // The flag decides whether file removal is deferred, unlike deleteRes(resId) at the end of
        // this class.
        localResConfigManager.deleteRes(resId, pendingDeleteResFile)
    }

    // 删除某个实验中获取到的特定资源ID的某个实验任务的资源
    override fun deleteSpecificTaskRes(resId: String, taskId: Long) {
        localResConfigManager.deleteSpecificTaskRes(resId, taskId)
    }

    // 拉取资源的配置
    override fun fetchResConfig(resId: String, callback: IResCallback?) {
        resLoader.fetchConfig(resId, callback)
    }

    // 同步获取本地可用的资源
    override fun get(resId: String, validateResFile: Boolean): IRes? {
        // 检查入参
        if (resId.isBlank()) return null
        // Make request
        val req = makeRequest(resId)
        // PresetResConfig
        presetRes.prepare(resId)
        // Get
        val result = req.syncGetLocalRes(validateResFile)
        // 获取成功后锁定版本
        if (result != null) {
            // Only get() locks the version; getLatest and getSpecific leave the lock state
            // unchanged.
            lockResVersion(resId)
        }
        // Runs even when result is null.
        resRefreshManager.checkRefresh(result)
        return result
    }

    // 获取远程配置缓存的资源信息
    override fun getFetchedResConfig(resId: String): IRes? {
        // Reads RDelivery's fetched data rather than local files, so a result does not mean the
        // files exist on disk.
        val fetchedResData = rDelivery?.getRDeliveryDataByKey(resId, null, true)
        return if (fetchedResData != null) {
            // Converted from the fetched RDeliveryData.
            fetchedResData.toResConfig()
        } else {
            // Null both when rDelivery is null and when nothing was fetched for the key.
            null
        }
    }

    /**
     * 获取划分ab桶时匹配到的tag信息
     */
    override fun getHitSubTaskTags(): String {
        // Returns early with the tags when both rDelivery and its tags are non-null.
        rDelivery?.getHitSubTaskTags()?.also {
            return it
        }
        // Return Empty String
        return ""
    }

    /**
     * 获取RDelivery上一次全量请求的服务器时间戳
     */
    override fun getLastFullRequestServerTime(): Long {
        // -1 means there is no RDelivery instance.
        return rDelivery?.getLastFullRequestServerTime() ?: -1L
    }

    /**
     * 获取指定Key上一次增量请求服务器的时间戳
     */
    override fun getLastRequestServerTime(key: String): Long {
        // Same -1 fallback as the full-request timestamp.
        return rDelivery?.getLastRequestServerTime(key) ?: -1L
    }

    // 获取最新资源的配置
    override fun getLatest(resId: String, validateResFile: Boolean): IRes? {
        // 检查入参
        if (resId.isBlank()) return null
        // Make request
        val req = makeRequest(resId, 2)
        // PresetResConfig
        presetRes.prepare(resId)
        // Get
        val result = req.syncGetLocalRes(validateResFile)
        // Unlike get(), no version lock is taken here.
        resRefreshManager.checkRefresh(result)
        return result
    }

    // 获取预置在assets中的资源的信息，是否存在通过该接口返回值非空判断即可
    override fun getPresetResConfig(resId: String): IRes? {
        // 检查入参
        if (resId.isBlank()) return null
        // PresetResConfig
        return presetRes.findConfig(resId)
    }

    // 获取rDelivery实例
    override fun getRDeliveryInstance(): RDelivery? {
        // May be null.
        return rDelivery
    }

    // 获取特定实验id的资源
    override fun getSpecific(resId: String, taskId: Long, validateResFile: Boolean): IRes? {
        // Blank ids return null before any request or preset preparation happens.
        if (resId.isBlank()) return null
        // Make request
        val req = makeRequest(resId, 4).also {
            // The task id is set after makeRequest, so markStart has already run.
            it.taskId = taskId
        }
        // PresetResConfig
        presetRes.prepare(resId)
        // Get
        val result = req.syncGetLocalRes(validateResFile)
        // No version lock and no refresh check, unlike get() and getLatest().
        return result
    }

    // 获取某个资源当前的状态
    override fun getStatus(resId: String): LocalResStatus {
        // The elvis return gives UNKNOWN before any checker is built when rDelivery is null.
        val configManager = LocalResStatusChecker(
            localResConfigManager, rDelivery ?: return LocalResStatus.UNKNOWN,
            localResValidator
        )
        // The checker is created per call with the hub's local config manager and validator.
        return configManager.check(resId)
    }

    // 传入的IRes对象是否有效
    override fun isResFileValid(res: IRes): Boolean {
        // False for any IRes that is not a ResConfig.
        return (res as? ResConfig)?.checkResFileValid(appInfo) ?: false
    }

    // 异步加载资源
    override fun load(resId: String, callback: IResCallback?) {
        // Asynchronous; the result arrives through callback.
        resLoader.load(resId, callback)
    }

    override fun loadLatest(resId: String, callback: IResCallback?) {
        // Goes to the IResHub interface implementation instead of calling resLoader directly.
        super.loadLatest(resId, callback)
    }

    // 获取特定实验id的资源
    override fun loadSpecific(resId: String, taskId: Long, callback: IResCallback?) {
        // The taskId picks which experiment task's resource is loaded.
        resLoader.loadSpecific(resId, taskId, callback)
    }

    // 异步预加载最新资源
    override fun preloadLatest(resId: String, callback: IResCallback?) {
        resLoader.preloadLatest(resId, callback)
    }

    // 全量拉取远程资源的配置
    override fun requestFullRemoteResConfig(listener: FullReqResultListener?) {
        // No-op while rDelivery is null, so the listener is not called.
        rDelivery?.requestFullRemoteData(listener)
    }

    // 拉取多个远程资源的配置
    override fun requestMultiRemoteResConfig(keys: List<String>, listener: MultiKeysReqResultListener) {
        // Same null rule as the full request.
        rDelivery?.requestMultiRemoteData(keys, listener)
    }

    // 设置全量拉取结果监听器
    override fun setFullResConfigUpdateListener(listener: FullReqResultListener?) {
        // Replaces RDelivery's full-request listener, the same kind passed to the constructor.
        rDelivery?.setFullReqResultListener(listener)
    }

    override fun setRemoteLoadInterceptor(interceptor: IRemoteLoadInterceptor) {
        // Stored in the manager that getRemoteLoadInterceptManager exposes.
        remoteLoadInterceptManager.setInterceptor(interceptor)
    }

    override fun setResRefreshListener(listener: IResRefreshListener) {
        // checkRefresh in get() and getLatest() reports through this listener.
        resRefreshManager.setListener(listener)
    }

    // 更新RDelivery内部用户标记配置
    override fun updateCustomProperties(key: String, value: String?) {
        // Forwarded as an RDelivery custom param; ignored while rDelivery is null.
        rDelivery?.setCustomParam(key, value)
    }

    // 启用拉取配置时的文件验证策略
    override fun batchLoad(
        ids: Set<String>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean
    ) {
        // Same as batchLoad(ids, callback) but passes the file validation choice through.
        BatchLoader(ids, batchCallback, resLoader).load(validateResFile)
    }

    override fun batchLoadByScene(sceneId: Long, batchCallback: IBatchCallback?, validateResFile: Boolean) {
        // Scene variant of the validation overload.
        SceneResLoader(rDelivery, sceneId, batchCallback, resLoader).load(validateResFile)
    }

    override fun batchLoadLatest(
        ids: Set<String>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean
    ) {
        // Passes validateResFile to loadLatest on a fresh BatchLoader.
        BatchLoader(ids, batchCallback, resLoader).loadLatest(validateResFile)
    }

    override fun batchLoadLatestByScene(sceneId: Long, batchCallback: IBatchCallback?, validateResFile: Boolean) {
        // Scene variant with validateResFile.
        SceneResLoader(rDelivery, sceneId, batchCallback, resLoader).loadLatest(validateResFile)
    }

    override fun batchLoadSpecific(
        resAndTaskIds: Map<String, Long>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean
    ) {
        val resIds = resAndTaskIds.keys
        // Same split into keys and map as the overload without validation.
        BatchLoader(resIds, batchCallback, resLoader, resAndTaskIds).loadSpecific(validateResFile)
    }

    override fun batchPreloadLatest(
        ids: Set<String>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean
    ) {
        // Preload variant with validateResFile.
        BatchLoader(ids, batchCallback, resLoader).preloadLatest(validateResFile)
    }

    override fun load(resId: String, callback: IResCallback?, validateResFile: Boolean) {
        // Named argument, so the other ResLoader.load parameters keep their defaults.
        resLoader.load(resId, callback, validateResFile = validateResFile)
    }

    override fun loadLatest(resId: String, callback: IResCallback?, forceRequestRemoteConfig: Boolean) {
        // Only the force flag is given; file validation keeps ResLoader's default.
        resLoader.loadLatest(resId, callback, forceRequestRemoteConfig = forceRequestRemoteConfig)
    }

    override fun loadSpecific(
        resId: String,
        taskId: Long,
        callback: IResCallback?,
        validateResFile: Boolean
    ) {
        // Passes taskId and the validation choice.
        resLoader.loadSpecific(resId, taskId, callback, validateResFile = validateResFile)
    }

    override fun preloadLatest(resId: String, callback: IResCallback?, validateResFile: Boolean) {
        // Preload with explicit validation.
        resLoader.preloadLatest(resId, callback, validateResFile = validateResFile)
    }

    // 加载资源和拉取配置时，配置是否强制请求服务端
    override fun loadLatest(
        resId: String,
        callback: IResCallback?,
        forceRequestRemoteConfig: Boolean,
        validateResFile: Boolean
    ) {
        // Both flags are passed by name.
        resLoader.loadLatest(
            resId = resId,
            callback = callback,
            forceRequestRemoteConfig = forceRequestRemoteConfig,
            validateResFile = validateResFile
        )
    }

    // 删除指定资源ID的本地资源
    override fun deleteRes(resId: String) {
        // Deletes by id with the manager's default delete behaviour.
        localResConfigManager.deleteRes(resId)
    }
}
