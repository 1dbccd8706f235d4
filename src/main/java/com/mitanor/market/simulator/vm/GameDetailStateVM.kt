/*
 * Pages through one game's save states by keyword and sort type. Both resetPaging and
 * setLoadMoreMode reload with the current page value. toCollection keeps only SimulatorGameState
 * items and gives each one a local path under saveDir/online. Like and delete requests go straight
 * to the repository.
 */
package com.mitanor.market.simulator.vm

import java.io.File
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.bean.SimulatorGameState
import com.mitanor.market.viewmodel.part.SrlCommonVM
import app.http.callback.ApiSubscriber

/**
 * describe:模拟器游戏存档列表
 */
class GameDetailStateVM : SrlCommonVM<SimulatorRepo>() {
    var gameId = 0

    var stateTitle = "" //存档标题

    var searchKeyword = "" //存档搜索关键词
    var sortType = "hot" //存档排序类型

    var saveDir = "" //存档路径

    override fun resetPaging() {
        super.resetPaging()
        loadStates()
    }

    fun loadStates() {
        // page.get() is read at call time, so super.resetPaging or super.setLoadMoreMode must
        // update page before this runs.
        repository.getAppSaves(
            gameId,
            searchKeyword,
            sortType,
            page.get(),
            createV12Callback()
        )
    }

    fun requestGameStates(type: Int, baseHttpFlowable: ApiSubscriber<HashMap<String, String>>) {
        repository.likeGameSave(type, baseHttpFlowable)
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadStates()
    }

    /**
     * Items of any other type are removed. A state whose name resolves outside the online folder
     * gets a null filePath.
     */
    override fun <T : Any?> toCollection(pageResponseList: List<T?>): Collection<T?> {
        return pageResponseList.mapNotNull {
            if (it is SimulatorGameState) {
                it.filePath = onlineSavePath(it.fileName) //设置本地缓存文件路径
                it
            } else {
                null
            }
        }
    }

    /**
     * The result of the request is not observed by this class.
     */
    fun deleteSaveState(state: Int) {
        repository.applyGameSave(state, ApiSubscriber())
    }

    /**
     * Both paths are canonicalized, and the raw path is returned only if the target lies strictly
     * inside the base folder. For example, "../x" resolves to saveDir/x and yields null.
     */
    private fun onlineSavePath(fileName: String?): String? {
        val path = "$saveDir/online/$fileName"
        val base = File("$saveDir/online").canonicalFile
        val target = File(path).canonicalFile
        return if (target.path.startsWith(base.path + File.separator)) path else null
    }
}
