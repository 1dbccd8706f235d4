/*
 * Loads one game's groups of IPS patches from the repository and appends them to the paged list.
 * When groupType is not 0, it keeps only patches whose files all exist locally. The path runs
 * resetPaging, then loadIps, then getIpsGroups, and finally onData, which filters the groups,
 * appends them to items and reports them through ipsGroups. onData then sets showEmpty and hasData
 * and either requests the next page or completes. basePath and romName must be set before a
 * filtered load, because they form the local file path.
 */
package com.mitanor.market.simulator.vm

import app.simulator.ResultCallback
import com.blankj.utilcode.util.FileUtils
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.app.MyApp
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.bean.SimulatorIpsGroupInfo
import com.mitanor.market.simulator.bean.SimulatorIpsInfo
import com.mitanor.market.simulator.util.GameConfigFactory
import com.mitanor.market.viewmodel.part.SrlCommonVM
import app.http.callback.ApiSubscriber

/**
 * describe:模拟器游戏版本列表
 */
class GameDetailIpsListVM : SrlCommonVM<SimulatorRepo>() {
    /**
     * Receives a pair whose first value is true when the load ran in refresh mode, and whose
     * second is the filtered groups of that one response.
     */
    var ipsGroups: ResultCallback<Pair<Boolean, List<SimulatorIpsGroupInfo>>>? = null

    var gameId = 0

    var basePath: String? = null //ips文件存储路径
    var romName: String? = null //当前游戏名称

    /**
     * Any non-zero value routes every group through checkIpsAvailable.
     */
    var groupType = 0 //0 全部显示，其他只显示本地已有ips文件的项

    override fun resetPaging() {
        super.resetPaging()
        loadIps()
    }

    fun loadIps() {
        repository.getIpsGroups(gameId, object : ApiSubscriber<List<SimulatorIpsGroupInfo>>() {
            override fun onData(response: BaseResponse<List<SimulatorIpsGroupInfo>>) {
                super.onData(response)
                if (response.isSuccess) {
                    showMessage(response.msg)
                    // A refresh replaces the old items instead of appending to them, so reloading
                    // does not duplicate groups.
                    if (mode == refreshMode && items.isNotEmpty()) {
                        items.clear()
                    }

                    // A null data field is treated as an empty list, so nothing is added.
                    val groups = response.data as List<SimulatorIpsGroupInfo>? ?: emptyList()
                    val list = ArrayList<SimulatorIpsGroupInfo>()
                    if (groupType == 0) {
                        list.addAll(groups)
                    } else {
                        //只保留本地已有ips文件的项
                        groups.forEach {
                            // For a group with several patches, only the available patches are
                            // kept, and the group is dropped if none are available.
                            if (it.ipsList.size > 1) {
                                var availableCount = 0
                                val ipsInfos = ArrayList<SimulatorIpsInfo>()
                                it.ipsList.forEach { ipsInfo ->
                                    if (checkIpsAvailable(ipsInfo)) {
                                        availableCount++
                                        ipsInfos.add(ipsInfo)
                                    }
                                }
                                if (availableCount > 0) {
                                    // If exactly one patch survives, the group takes that patch's
                                    // title. For example, a group of three with one local patch
                                    // shows as that patch.
                                    if (availableCount == 1 && ipsInfos.size == 1) {
                                        it.title = ipsInfos[0].title
                                    }
                                    it.ipsList = ipsInfos
                                    list.add(it)
                                }
                            } else if (it.ipsList.isNotEmpty() && checkIpsAvailable(it.ipsList[0])) {
                                // A group with one patch is kept only if that patch is available;
                                // a group with no patches is dropped.
                                list.add(it)
                            }
                        }
                    }

                    items.addAll(list)
                    // The flag is true when pageNum equals totalPages. The list holds only this
                    // response's filtered groups, not the whole of items.
                    ipsGroups?.onResult(Pair(mode == refreshMode, list))

                    // The empty state is judged on all accumulated items, not only on this
                    // response.
                    val noData = items.isEmpty()
                    showEmpty.set(noData)
                    hasData.set(!noData)

                    if (!noData) {
                        requestNextPage()
                    } else {
                        onLoadComplete()
                    }
                } else {
                    // A failed response only shows a toast; items and the flags stay as they were.
                    showToast(response.msg)
                }
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onLoadError(e)
            }
        })
    }


    /**
     * Returns true only if every URL maps to an existing file under filesDir + basePath +
     * "/fbneo/ips/<romName>/<second>.<third>", using the parts from splitPath. For example, two
     * URLs with one file present gives 1 != 2, so the result is false. A null or empty URL list
     * also gives false.
     */
    private fun checkIpsAvailable(ipsInfo: SimulatorIpsInfo): Boolean {
        val fileUrls = ipsInfo.ipsFileUrls
        if (fileUrls.isNullOrEmpty()) {
            return false
        }
        val availableCount = fileUrls.count {
            val list = GameConfigFactory.splitPath(it)
            val fileName = if (list != null) "${list.second}.${list.third}" else null
            val dir = basePath + "/fbneo/ips/$romName/$fileName"
            val filePath = MyApp.instance.filesDir.absolutePath + dir
            // Any exception while checking counts that file as missing.
            try {
                FileUtils.isFileExists(filePath)
            } catch (e: Exception) {
                false
            }
        }
        return availableCount == fileUrls.size
    }
}
