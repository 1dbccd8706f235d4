/*
 * Backs a paged list of simulator cores whose source is chosen by loadMode on each paging reset:
 * the server's default cores, the server's updates for locally cached cores, or a summary of
 * installed cores computed locally. Both server paths keep only default cores, record them in
 * MyApp's simulatorCoreHashMap keyed by coreType, and append them to items. The installed path
 * reads that same map back on a background thread and returns an empty list when the map is empty.
 * It joins the map with the core names cached by SimulatorCoreDataManager and with download
 * records held by a child SimulatorDownloadManagementVM. Every path ends by setting the empty and
 * has-data flags, then either requests the next page or completes the load.
 */
package com.mitanor.market.simulator.vm

import android.util.Log
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.app.MyApp
import com.mitanor.market.dao.SimulatorInstallDao
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorCoreBean
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.bean.SimulatorCoreInstalledInfo
import com.mitanor.market.simulator.util.GameConfigFactory
import com.mitanor.market.simulator.util.SimulatorCoreDataManager
import com.mitanor.market.viewmodel.activity.simulator.SimulatorDownloadManagementVM
import com.mitanor.market.viewmodel.part.SrlCommonVM
import app.http.callback.ApiSubscriber

/**
 * Extends SrlCommonVM over SimulatorRepo; items, mode, refreshMode, repository and the loading and
 * paging callbacks used below come from that base.
 */
class SimulatorCoreManagerVM : SrlCommonVM<SimulatorRepo>() {

    /**
     * 核心数据加载模式，决定从哪里获取核心信息.
     *
     * 可选值：
     * - [CORE_LOAD_MODE_DEFAULT] 默认核心
     * - [CORE_LOAD_MODE_INSTALLED] 已安装核心
     * - [CORE_LOAD_MODE_UPDATED] 最新核心
     */
    var loadMode = CORE_LOAD_MODE_DEFAULT

    /**
     * 根据当前加载模式重新拉取核心数据.
     */
    override fun resetPaging() {
        // The base reset runs before the reload is dispatched; every reload path then compares
        // mode with refreshMode to decide whether to clear the existing items.
        super.resetPaging()
        dispatchLoad()
    }

    /**
     * 依据 [loadMode] 分发到具体的数据加载方法.
     */
    private fun dispatchLoad() {
        // Any value other than the three constants falls back to the default-core request, as does
        // an untouched loadMode, which starts at CORE_LOAD_MODE_DEFAULT.
        when (loadMode) {
            CORE_LOAD_MODE_DEFAULT -> loadDefaultCores()
            CORE_LOAD_MODE_INSTALLED -> loadCoresAsync()
            CORE_LOAD_MODE_UPDATED -> fetchCoreList()
            else -> loadDefaultCores()
        }
    }

    /**
     * 从服务端加载默认核心列表.
     *
     * 过滤出 `isDefault = true` 的核心并全部存入 MyApp 的 simulatorCoreHashMap，
     * 仅将 `isHidden == 0` 的核心加入列表.
     */
    private fun loadDefaultCores() {
        repository.getCoreList(object : ApiSubscriber<List<SimulatorCoreBean>>() {
            override fun onError(error: ApiException) {
                super.onError(error)
                onLoadError(error)
            }

            override fun onData(response: BaseResponse<List<SimulatorCoreBean>>) {
                super.onData(response)
                if (response.isSuccess) {
                    hideLoading(response.msg)
                    // Items are cleared only on a refresh that already holds data, so a load in
                    // any other mode appends to what is already shown.
                    if (mode == refreshMode && items.isNotEmpty()) {
                        items.clear()
                    }
                    val listData =
                        response.data as List<AppJsonSimulator.SimulatorCoreBean>?
                    val defaultCores = (listData ?: emptyList()).filter {
                        it.isDefault
                    }
                    val flies = ArrayList<AppJsonSimulator.SimulatorCoreBean>()
                    defaultCores.forEach { core ->
                        MyApp.getInstance2().simulatorCoreHashMap.put(core.coreType, core)
                        // Only cores whose isHidden is 0 are listed, so if every default core is
                        // hidden the result is the empty state even though the map was filled.
                        if (core.isHidden == 0) {
                            flies.add(core)
                        }
                    }
                    items.addAll(flies)
                    val showEmpty = items.isEmpty()
                    getShowEmpty().set(showEmpty)
                    getHasData().set(!showEmpty)
                    // A non-empty result asks the base for the next page; an empty one finishes
                    // the load instead.
                    if (!showEmpty) requestNextPage() else onLoadComplete()
                } else {
                    // An unsuccessful response shows its message and leaves items untouched.
                    showError(response.msg)
                }
            }
        })
    }

    /**
     * 显示空状态.
     */
    private fun showEmpty() {
        // Reached from the failure and cancel callbacks of the installed-cores task and from an
        // empty result; it hides loading with no message, sets both flags and ends the load.
        hideLoading(null)
        getShowEmpty().set(true)
        getHasData().set(false)
        onLoadComplete()
    }

    /**
     * 在后台线程异步加载已安装核心数据并更新UI.
     */
    private fun loadCoresAsync() {
        // Runs on ThreadUtils' single-thread executor, so repeated resets queue one after another
        // instead of computing in parallel; the result returns through onSuccess.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<List<SimulatorCoreInstalledInfo>>() {
            override fun doInBackground(): List<SimulatorCoreInstalledInfo> {
                // Any exception from the computation, including a null coreType meeting the !! in
                // loadInstalledCoresFromDb, becomes an empty list and reaches the empty state
                // through onSuccess, not onFail.
                return try {
                    loadInstalledCores()
                } catch (e: Exception) {
                    Log.e(TAG, "处理核心安装数据失败", e)
                    emptyList()
                }
            }

            override fun onSuccess(result: List<SimulatorCoreInstalledInfo>) {
                updateCoreList(result)
            }

            override fun onFail(t: Throwable) {
                Log.e(TAG, "获取核心安装列表失败", t)
                showEmpty()
            }

            override fun onCancel() {
                showEmpty()
            }
        })
    }

    /**
     * 将计算出的核心安装列表写入分页数据集，并刷新空态状态.
     */
    private fun updateCoreList(hashMaps: List<SimulatorCoreInstalledInfo>) {
        // An empty list goes straight to the empty state without clearing items.
        if (hashMaps.isEmpty()) {
            showEmpty()
            return
        }
        hideLoading(null)
        if (mode == refreshMode && items.isNotEmpty()) {
            items.clear()
        }
        items.addAll(hashMaps)
        // items was just given a non-empty list, so this is always false here.
        val showEmpty = !items.isNotEmpty()
        getShowEmpty().set(showEmpty)
        getHasData().set(!showEmpty)
        // Unlike the server paths, this always requests the next page, since an empty list never
        // gets this far.
        requestNextPage()
    }

    /**
     * 加载已安装核心和无下载记录的核心，合并排序.
     *
     * 逻辑：
     * 1. 获取缓存中的已安装核心 ID 列表
     * 2. 从 [SimulatorDownloadManagementVM] 的 simulatorInstallDaoList 中, 统计与已安装核心匹配的下载记录:
     *    - [SimulatorCoreInstalledInfo.installedCount] — 下载记录数量
     *    - [SimulatorCoreInstalledInfo.installProgress] — 总大小占 [SDCardUtils.getExternalTotalSize] 的比例
     *    - [SimulatorCoreInstalledInfo.progressPercent] — 进度百分比
     *    - [SimulatorCoreInstalledInfo.totalInstalledSize] — 核心ROM + BIOS + 已安装内容实体的总大小
     *    - [SimulatorCoreInstalledInfo.isCoreFileExist] — 核心文件是否存在
     * 3. 从 MyApp 的 simulatorCoreHashMap 获取全部核心，为已安装但无下载记录的核心构建信息
     * 4. 合并两部分，按 coreType 升序、installedCount 降序、totalInstalledSize 降序排列
     *
     * @return 排序后的核心安装信息列表
     */
    private fun loadInstalledCores(): List<SimulatorCoreInstalledInfo> {
        // This is the coreType-keyed map filled by the server paths; if nothing has been stored
        // yet, the whole computation yields an empty list.
        val allCores = MyApp.getInstance2().simulatorCoreHashMap
        if (allCores.isEmpty()) return emptyList()

        // These are SimulatorCoreDataManager's cache keys; they are matched against each core's
        // coreName, not its coreType.
        val installedCoreIds = getInstalledCoreKeys()

        val installedList = loadInstalledCoresFromDb(allCores, installedCoreIds)

        // Receives the database list so that an installed core with no entry there is still listed
        // with zero values, whether it has no download records or none of its records parsed.
        val uninstalledList = buildUninstalledCores(allCores, installedCoreIds, installedList)

        // Keys compare in order: coreType ascending, then the negated count and size, so larger
        // values come first. For example, two entries of coreType "a" with counts 2 and 5 sort as
        // 5 then 2; size matters only when the counts also tie.
        return (installedList + uninstalledList).sortedWith(
            compareBy(
                { it.coreType },
                { -it.installedCount },
                { -it.totalInstalledSize }
            )
        )
    }

    /**
     * 获取缓存中的所有已安装核心 ID 列表.
     *
     * 从 [SimulatorCoreDataManager.getAllCores] 读取.
     */
    private fun getInstalledCoreKeys(): List<String> {
        return SimulatorCoreDataManager.getAllCores().keys.toList()
    }

    /**
     * 从下载记录中加载已安装的游戏实体，计算核心安装信息列表.
     *
     * 逻辑：
     * - 获取 [SimulatorDownloadManagementVM]，读取 simulatorInstallDaoList
     * - 按 coreType 分组
     * - 过滤出核心 coreName 在 installedCoreKeys 中的分组
     * - 对每个分组调用 [buildInstalledInfo] 构建安装信息
     *
     * @param allCores 全部可安装核心的映射表
     * @param installedCoreKeys 缓存中的已安装核心 ID 列表
     * @return 已安装核心信息列表
     */
    private fun loadInstalledCoresFromDb(
        allCores: Map<String, SimulatorCoreBean>,
        installedCoreKeys: List<String>
    ): List<SimulatorCoreInstalledInfo> {
        // Download records come from a child view model registered under its simple class name. If
        // none is registered, or it has another type, no database entries are built and every
        // installed core falls through to buildUninstalledCores.
        val vm = childViewModels.get(SimulatorDownloadManagementVM::class.java.simpleName)
                as? SimulatorDownloadManagementVM ?: return emptyList()

        // Records are grouped by coreType. A group is kept only when that coreType is in the map
        // and its core's coreName is among the cached keys.
        return vm.userDownloads
            .groupBy { it.coreType }
            .filter { (coreId) ->
                isInstalledCore(coreId!!, allCores, installedCoreKeys)
            }
            .mapNotNull { (coreId, userDownloads) ->
                buildInstalledInfo(coreId!!, userDownloads, allCores)
            }
    }

    /**
     * 判断指定核心是否为已安装核心.
     *
     * 条件：已安装核心 ID 列表包含该核心的 coreName.
     *
     * @param coreId 核心类型（coreType）
     * @param allCores 全部可安装核心的映射
     * @param installedCoreKeys 缓存中的已安装核心 ID 列表
     * @return 是否已安装
     */
    private fun isInstalledCore(
        coreId: String,
        allCores: Map<String, SimulatorCoreBean>,
        installedCoreKeys: List<String>
    ): Boolean {
        // A coreType missing from the map counts as not installed, whatever the cache holds.
        val core = allCores[coreId] ?: return false
        return core.coreName in installedCoreKeys
    }

    /**
     * 为单个已安装核心构建详情信息.
     *
     * - totalInstalledSize = 核心ROM大小 + BIOS大小 + 已安装内容实体总大小
     * - installProgress = totalInstalledSize / [SDCardUtils.getExternalTotalSize]
     * - progressPercent = installProgress 的百分比，有内容但不足 2% 时记为 1
     * - isCoreFileExist = 核心文件是否存在
     *
     * @param coreId 核心类型（coreType）
     * @param userDownloads 该核心下的下载记录列表
     * @param allCores 全部可安装核心的映射
     * @return 核心安装信息，核心不存在或下载记录都无法解析时返回 null
     */
    private fun buildInstalledInfo(
        coreId: String,
        userDownloads: List<SimulatorInstallDao>,
        allCores: Map<String, SimulatorCoreBean>
    ): SimulatorCoreInstalledInfo? {
        val core = allCores[coreId] ?: return null
        // Records whose appJsonStr does not yield an object are dropped here, yet the count below
        // still uses every record in the group.
        val appJsonList = userDownloads.mapNotNull {
            GsonUtils.fromJson(it.appJsonStr, AppJsonSimulator::class.java)
        }
        // When no record parses, this core gets no entry, and buildUninstalledCores then lists it
        // with zero values.
        if (appJsonList.isEmpty()) return null
        val totalSize = calculateTotalSize(appJsonList, core)
        val count = userDownloads.size
        val totalFileSize = SDCardUtils.getExternalTotalSize()
        // totalSize is divided by SDCardUtils.getExternalTotalSize() as a float. For example, 300 over 10000
        // gives 0.03.
        val installProgress = totalSize.toFloat() * 1f / totalFileSize
        val progressInt = (installProgress * 100).toInt()
            .let { if (it in 0..1 && totalSize > 0) 1 else it }
        // The core's coreSize is passed as the size argument, so a negative coreSize marks the
        // file as absent without checking the disk.
        val isCoreFileExist = isCoreFilePresent(core.fileName, core.coreSize)
        return SimulatorCoreInstalledInfo(
            coreType = coreId,
            coreInfo = core,
            installedCount = count,
            installedPercent = installProgress,
            installedPercentInt = progressInt,
            totalInstalledSize = totalSize,
            isInstalled = isCoreFileExist
        )
    }

    /**
     * 计算单个核心的安装总大小.
     *
     * 总大小 = 已安装内容实体总大小 + 核心ROM大小 + BIOS大小
     *
     * @param userDownloads 由下载记录解析出的 AppJsonSimulator 列表
     * @param core 核心配置信息
     * @return 总安装大小（字节）
     */
    private fun calculateTotalSize(
        userDownloads: List<AppJsonSimulator>,
        core: SimulatorCoreBean
    ): Long {
        // Example: game files of 200 and 300 bytes, a coreSize of 100 and BIOS entries totalling
        // 50 give 500 + 100 + 50 = 650.
        val gameContentSize = userDownloads.sumOf { appJson ->
            appJson.simulatorGameBean.gameFiles.sumOf { it.fileSize }
        }
        val coreRomSize = core.coreSize
        // A null BIOS list, or null entries in it, add nothing.
        val biosSize = core.simulatorBiosList?.filterNotNull()?.sumOf { it.biosSize } ?: 0L
        return gameContentSize + coreRomSize + biosSize
    }

    /**
     * 为已安装但没有下载记录的核心构建简略信息列表.
     *
     * @param allCores 全部可安装核心的映射
     * @param installedCoreIds 缓存中的已安装核心 ID 列表
     * @param loadInstalledCoresFromDb 已根据下载记录构建的核心信息列表
     * @return 无下载记录的核心信息列表
     */
    private fun buildUninstalledCores(
        allCores: Map<String, SimulatorCoreBean>,
        installedCoreIds: List<String>,
        loadInstalledCoresFromDb: List<SimulatorCoreInstalledInfo>
    ): List<SimulatorCoreInstalledInfo> {
        // Keyed by coreName because that is what the cache holds; entries with a null coreName are
        // skipped.
        val loadInstalledCoreFromDbKeys =
            loadInstalledCoresFromDb.mapNotNull { it.coreInfo.coreName }.toSet()
        // Keeps cores named in the cache that got no entry from the download records; the map key,
        // a coreType, becomes the entry's coreType.
        val uninstalledCores = allCores.filter { (_, core) ->
            core.coreName in installedCoreIds && core.coreName !in loadInstalledCoreFromDbKeys
        }
        return uninstalledCores.map { (coreId, core) ->
            val isCoreFileExist = isCoreFilePresent(core.fileName, core.coreSize)
            // All count and size fields are zero, so these entries carry only the core and whether
            // its file is on disk.
            SimulatorCoreInstalledInfo(
                coreType = coreId,
                coreInfo = core,
                installedCount = 0,
                installedPercent = 0f,
                installedPercentInt = 0,
                totalInstalledSize = 0L,
                isInstalled = isCoreFileExist
            )
        }
    }

    /**
     * 判断核心 ROM 文件是否存在.
     *
     * - 若核心大小小于 0，直接返回 false
     * - 否则检查核心路径下的文件是否存在且大小 > 0
     *
     * @param fileName ROM 文件名
     * @param coreInstalledCount 核心文件大小
     * @return 核心文件是否存在
     */
    private fun isCoreFilePresent(
        fileName: String,
        coreInstalledCount: Long
    ): Boolean {
        // The size check comes before any path lookup, so a negative size never touches storage.
        if (coreInstalledCount < 0) return false
        return try {
            val romPath = GameConfigFactory.getCorePath(fileName)
            // The file must exist and be non-empty; an empty file counts as missing.
            FileUtils.isFileExists(romPath) && FileUtils.getLength(romPath) > 0L
        } catch (e: Exception) {
            // Any exception from resolving or reading the path is reported as a missing file.
            false
        }
    }

    /**
     * The three mode values are assigned to loadMode and read only by dispatchLoad.
     */
    companion object {
        private const val TAG = "SimulatorCoreManagerVM"

        /**
         * 默认核心加载模式，加载服务端的默认核心.
         */
        const val CORE_LOAD_MODE_DEFAULT = 100

        /**
         * 已安装核心加载模式，仅加载本地已安装的核心.
         */
        const val CORE_LOAD_MODE_INSTALLED = 101

        /**
         * 最新核心加载模式，加载服务端最新核心列表.
         */
        const val CORE_LOAD_MODE_UPDATED = 102
    }

    /**
     * 携带本地缓存的核心数据请求服务端核心列表并更新UI，本地无缓存时直接显示空状态.
     */
    private fun fetchCoreList() {
        // The cached cores are sent to the server as the input of the update request.
        val simulatorCores = SimulatorCoreDataManager.getAllCores()
        if (simulatorCores.isNotEmpty()) {
            repository.getCoreUpdates(
                simulatorCores,
                object : ApiSubscriber<List<SimulatorCoreBean>>() {
                    override fun onError(error: ApiException) {
                        super.onError(error)
                        onLoadError(error)
                    }

                    override fun onData(response: BaseResponse<List<SimulatorCoreBean>>) {
                        super.onData(response)
                        if (response.isSuccess) {

                            hideLoading(response.msg)
                            if (mode == refreshMode && items.isNotEmpty()) {
                                items.clear()
                            }
                            val listData =
                                response.data as List<AppJsonSimulator.SimulatorCoreBean>?
                            val flies = (listData ?: emptyList()).filter {
                                it.isDefault
                            }
                            // Replaces entries in the shared map by coreType with the data
                            // returned by the server.
                            flies.forEach { core ->
                                MyApp.getInstance2().simulatorCoreHashMap.put(
                                    core.coreType, core
                                )
                            }
                            items.addAll(flies)
                            val showEmpty = items.isEmpty()
                            getShowEmpty().set(showEmpty)
                            getHasData().set(!showEmpty)
                            if (!showEmpty) requestNextPage() else onLoadComplete()
                        } else {
                            showError(response.msg)
                        }
                    }
                }
            )
        } else {
            // With nothing cached, the server is not contacted; the empty state is set directly,
            // without hiding loading.
            getShowEmpty().set(true)
            getHasData().set(false)
            onLoadComplete()
        }
    }
}
