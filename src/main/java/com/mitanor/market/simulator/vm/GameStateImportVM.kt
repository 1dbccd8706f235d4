/*
 * Loads saved game states from the local database on an IO thread and shows them as the list
 * items. resetPaging starts each load. The query runs in doInBackground, convertRecord maps each
 * row, and onSuccess replaces items.
 */
package com.mitanor.market.simulator.vm

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.market.dao.SaveRecord
import com.mitanor.market.dao.GsonUtils2
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.bean.SimulatorGameState
import com.mitanor.market.viewmodel.part.SrlCommonVM
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * 读档页面 ViewModel，从本地数据库加载存档记录
 */
class GameStateImportVM : SrlCommonVM<SimulatorRepo>() {

    var pageNumber = 0
    /**
     * Used as the user ID filter of the query, with loadType as the app ID and keyword as the core
     * name, so all three must be set before resetPaging.
     */
    var selectedIndex = 0
    var loadType = 0

    var keyword = ""
    var displayName = ""

    override fun resetPaging() {
        super.resetPaging()
        loadFromDb()
    }

    fun loadFromDb() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<SimulatorGameState>>() {
            override fun onFail(t: Throwable) {
                super.onFail(t)
                hideLoading(null)
                showLoadingState()
            }

            override fun onSuccess(result: List<SimulatorGameState>) {
                hideLoading(null)
                // Items are cleared on every success, whatever the paging mode, because the query
                // returns every matching record.
                if (items.isNotEmpty()) {
                    items.clear()
                }
                showEmpty.set(result.isEmpty())
                hasData.set(!result.isEmpty())
                items.addAll(result)
                requestNextPage()
            }

            override fun doInBackground(): List<SimulatorGameState> {
                // Rows must match all three filters and are sorted newest first by creation time.
                return SQLite.select()
                    .from(SaveRecord::class.java)
                    .where(
                        GsonUtils2.appIdProperty.eq(loadType),
                        GsonUtils2.userIdProperty.eq(selectedIndex),
                        GsonUtils2.coreNameProperty.eq(keyword)
                    )
                    .orderBy(GsonUtils2.createdAtProperty, false)
                    .queryList()
                    .map { record -> convertRecord(record) }
            }
        })
    }

    /** 将数据库中的存档记录转换为列表项 */
    fun convertRecord(r: SaveRecord): SimulatorGameState {
        val statePath = r.filePath
        val slot = r.slot
        val coreName = r.coreName
        val saveTime = r.createdAt
        val originalFileName = r.originalFileName
        val gameId = r.id
        val userId = r.userId
        val saveType = r.importSlot
        val fileSize = r.fileSize
        // Both time fields are filled from createdAt, and stateFlag repeats userId.
        val lastSaveTime = r.createdAt
        val stateFlag = r.userId
        // Example: an original name game.iso gives game, and a state path ending in 1.state gives
        // the extension state.
        val fileName = FileUtils.getFileNameNoExtension(r.originalFileName)

        // A missing map file path becomes an empty string.
        val full = r.mapFilePath ?: ""
        val relative = FileUtils.getFileExtension(statePath)
        return SimulatorGameState(
            slot,
            null,
            "",
            coreName,
            saveTime,
            "",
            originalFileName,
            gameId,
            "",
            userId,
            saveType,
            false,
            "",
            "",
            fileSize,
            lastSaveTime,
            0,
            stateFlag,
            null,
            "",
            0,
            null,
            fileName,
            statePath,
            full,
            relative,
            ""
        )
    }
}
