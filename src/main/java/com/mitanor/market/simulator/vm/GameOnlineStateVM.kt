/*
 * Pages a game's save states from either the shared list or the user's own list, chosen by
 * onlineType. toCollection sets each state's local filePath according to saveSource: a path under
 * saveDir/online when saveSource is 0, and otherwise one emulator save file built from
 * NativeLibrary game info. Both resetPaging and setLoadMoreMode reload using the current page.
 * Deletion goes straight to the repository.
 */
package com.mitanor.market.simulator.vm

import java.io.File
import androidx.databinding.ObservableInt
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.bean.SimulatorGameState
import com.mitanor.market.viewmodel.part.SrlCommonVM
import app.http.callback.ApiSubscriber
import xyz.calvevia.android.FileHelper
import xyz.calvevia.android.NativeLibrary

/**
 * describe:模拟器游戏在线存档列表
 */
class GameOnlineStateVM : SrlCommonVM<SimulatorRepo>() {
    /**
     * Starts at TYPE_ONLINE; any other value, TYPE_LOCAL included, loads getMySaves.
     */
    val onlineType by lazy { ObservableInt(TYPE_ONLINE) }

    var sortType = 0 //存档排序类型
    var gameId = 0
    var searchKeyword = "" // 存档搜索关键词

    var saveDir = "" // 存档路径
    var gameName = ""
    var saveSource = 0 //存档来源

    override fun resetPaging() {
        super.resetPaging()
        loadStates()
    }

    fun loadStates() {
        if (onlineType.get() == TYPE_ONLINE) {
            repository.getSharedSaves(gameId, searchKeyword, page.get(), sortType, createV12Callback())
        } else {
            repository.getMySaves(gameId, searchKeyword, page.get(), sortType, createV12Callback())
        }
    }

    /**
     * Forwards id to deleteGameSave, with the caller's subscriber handling the result.
     */
    fun requestGameInfo(id: Int, baseHttpFlowable: ApiSubscriber<Any>) {
        repository.deleteGameSave(id, baseHttpFlowable)
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadStates()
    }

    override fun <T : Any?> toCollection(pageResponseList: List<T?>): Collection<T?> {
        // Game info is fetched once per page, and only when saveSource is non-zero.
        val gameInfo = if (saveSource != 0) NativeLibrary.getGameInfo() else null
        return pageResponseList.mapNotNull {
            if (it is SimulatorGameState) {
                // When saveSource is non-zero, every state in the page gets the same path
                // "<saveDir>/sstates/<serial> (<crc as 8 uppercase hex digits>).11.p2s". For
                // example, crc 0x1A2B gives "(00001A2B)". If no game info is available, filePath
                // is null.
                it.filePath = if (saveSource == 0) {
                    onlineSavePath(it.fileName)
                } else {
                    gameInfo?.let { info ->
                        FileHelper.format(
                            "%s/sstates/%s (%08X).%02d.p2s",
                            saveDir, info.serial, info.crc, 11
                        )
                    }
                } //设置本地缓存文件路径
                it
            } else {
                null
            }
        }
    }

    fun deleteSaveState(state: Int) {
        repository.applyGameSave(state, ApiSubscriber())
    }

    /**
     * The raw path is returned only if its canonical form lies strictly inside saveDir/online;
     * otherwise the result is null.
     */
    private fun onlineSavePath(fileName: String?): String? {
        val path = "$saveDir/online/$fileName"
        val base = File("$saveDir/online").canonicalFile
        val target = File(path).canonicalFile
        return if (target.path.startsWith(base.path + File.separator)) path else null
    }

    /**
     * These values select which repository call loadStates makes.
     */
    companion object {
        const val TYPE_ONLINE = 1 //在线存档
        const val TYPE_LOCAL = 2 //本地存档
    }
}
