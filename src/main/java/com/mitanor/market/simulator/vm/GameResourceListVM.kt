/*
 * Builds the list of BIOS, texture or DLC resources for one game and keeps each entry's existence
 * and selection flags current. reload picks the list by loadType. When sourceType is 1, only local
 * database records are shown; otherwise a server fetch is merged with them, with local entries
 * first. Every entry passes through resolveFileState, which checks files on disk and saved
 * preferences, before updateResults puts it into items and records selectedIndex. gameBean,
 * sourceType and loadType must be set before a reload, because the queries, paths and keys are all
 * derived from them.
 */
package com.mitanor.market.simulator.vm

import android.text.TextUtils
import app.http.callback.ApiSubscriber
import com.blankj.utilcode.util.FileUtils
import com.mitanor.base.repository.User
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.dao.SimulatorLocalResourceDao
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.bean.SimulatorResourceInfo
import com.mitanor.market.simulator.util.GameConfigFactory
import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity
import com.mitanor.market.utils.ResourceHelper
import com.mitanor.market.utils.SettingsPrefs
import com.mitanor.market.utils.SharedPrefsManager
import com.mitanor.market.viewmodel.part.SrlCommonVM
import xyz.calvevia.android.NativeLibrary
import java.io.File
import java.util.Locale

/**
 * 游戏资源列表 ViewModel
 * sourceType == 1 时只从本地数据库加载，否则从服务器拉取并与本地数据库记录合并
 */
class GameResourceListVM : SrlCommonVM<SimulatorRepo>() {

    /**
     * Game whose resources are listed; its coreType, appId and gameSerial feed every query, path
     * and preference key below.
     */
    var gameBean = AppJsonSimulator.SimulatorGameBean()
    /**
     * 0 lists BIOS, 1 textures and 2 DLC; any other value makes reload do nothing.
     */
    var loadType = 0
    var sourceType = 0
    /**
     * Position in items of the first entry marked selected, recomputed by each updateResults; it
     * is -1 when no entry is selected.
     */
    var selectedIndex = -1

    /**
     * Both paging hooks only switch the mode through super and then refetch; updateResults uses
     * that mode to decide whether items are cleared.
     */
    override fun resetPaging() {
        super.resetPaging()
        reload()
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        reload()
    }

    fun reload() {
        when (loadType) {
            0 -> loadLocal()
            1, 2 -> loadPage(loadType)
        }
    }

    /** 当前登录用户的 ID（未登录按 0），经 ResourceHelper 换算后返回 */
    fun computeUserSeed(): Int {
        // A null user maps to 0 before normalization, so lookups made while logged out still get a
        // seed.
        val user: User? = this.user.get()
        return ResourceHelper.normalizeUserId(user?.getUserId() ?: 0)
    }

    // ── BIOS 列表（loadType == 0）─────────────────────────────────────────────

    fun loadLocal() {
        // With sourceType 1 no request is made and the list comes only from the database.
        if (isOnlineMode()) {
            updateResults(buildResourceList(0), null)
            return
        }
        repository.getBiosList(object : ApiSubscriber<List<AppJsonSimulator.SimulatorBiosBean>>() {
            override fun onError(e: ApiException) {
                super.onError(e)
                onLoadError(e)
            }

            override fun onData(response: BaseResponse<List<AppJsonSimulator.SimulatorBiosBean>>) {
                super.onData(response)
                // A failed response shows its message and leaves items untouched.
                if (!response.isSuccess) {
                    showError(response.msg)
                    return
                }

                // Server BIOS entries are filtered for this game and checked on disk before they
                // are merged with the database records.
                val serverResources = buildBiosResources(response.data ?: emptyList())
                val dbResources = buildResourceList(0)
                updateResults(mergeLists(serverResources, dbResources), response.msg)
            }
        })
    }

    // ── 纹理 / DLC 列表（loadType == 1 纹理 / 2 DLC）───────────────────────────

    fun loadPage(page: Int) {
        if (isOnlineMode()) {
            updateResults(buildResourceList(page), null)
            return
        }
        repository.getResourceList(page, gameBean.appId, object : ApiSubscriber<List<SimulatorResourceInfo>>() {
            override fun onError(e: ApiException) {
                super.onError(e)
                onLoadError(e)
            }

            override fun onData(response: BaseResponse<List<SimulatorResourceInfo>>) {
                super.onData(response)
                if (!response.isSuccess) {
                    showError(response.msg)
                    return
                }

                // Server entries get their flags resolved in place for this page before the merge.
                val serverResources = refreshFileStates(response.data ?: emptyList(), page)
                val dbResources = buildResourceList(page)
                updateResults(mergeLists(serverResources, dbResources), response.msg)
            }
        })
    }

    // ── 公共方法 ─────────────────────────────────────────────────────────────

    fun updateResults(newList: List<SimulatorResourceInfo>, msg: String?) {
        hideLoading(msg)
        // In refresh mode the old items are dropped; in any other mode newList is appended to
        // them.
        if (mode == refreshMode) {
            if (items.isNotEmpty()) {
                items.clear()
            }
        }
        items.addAll(newList)

        // Only SimulatorResourceInfo items can match; items of any other type are skipped.
        selectedIndex = items.indexOfFirst { (it as? SimulatorResourceInfo)?.isSelected == true }

        showEmpty.set(items.isEmpty())
        hasData.set(!items.isEmpty())
        // The whole list is fetched at once, so loading ends whether or not it is empty.
        onLoadComplete()
    }

    fun isOnlineMode(): Boolean = sourceType == 1
    fun computeSourceId(): Int = ResourceHelper.normalizeAppId(sourceType, gameBean.appId)

    fun buildResourceList(page: Int): List<SimulatorResourceInfo> {
        val coreName = gameBean.coreType
        // Without a core type no paths or keys can be built, so an empty list is returned.
        if (TextUtils.isEmpty(coreName)) return ArrayList()

        val records = ResourceHelper.queryResourceRecords(
            computeUserSeed(),
            sourceType,
            computeSourceId(),
            coreName,
            page
        )
        // Each record is converted, then its existence and selection flags are resolved against
        // disk and preferences.
        return records.map { dao -> toResourceInfo(dao, page).also { resolveFileState(it, page) } }
    }

    fun toResourceInfo(dao: SimulatorLocalResourceDao, page: Int): SimulatorResourceInfo {
        // Page 0 maps to bios, 1 to textures and any other page to dlc; the same string becomes
        // both fileInfo.fileType and the entry type that buildMergeKey uses.
        val fileType = when (page) {
            0 -> "bios"
            1 -> "textures"
            else -> "dlc"
        }
        val description = resolveDisplayName(dao, page)
        val fileInfo = AppJsonSimulator.SimulatorGameFileInfo().apply {
            key = dao.resourceKey
            this.fileType = fileType
            fileName = dao.fileName
            filePath = dao.filePath
            // Local records carry no download URL.
            fileUrl = ""
            fileSize = dao.fileSize
            versionCode = dao.versionCode
            versionName = dao.versionName
        }
        // An empty version name is shown as local, while fileInfo keeps the raw value.
        val versionName = if (TextUtils.isEmpty(dao.versionName)) "local" else dao.versionName
        return SimulatorResourceInfo(
            dao.ownerGameId,
            fileInfo,
            dao.id,
            description,
            fileType,
            dao.versionCode,
            versionName,
            false,
            dao.filePath,
            false
        )
    }

    /** 根据本地文件与已保存的选择，更新资源的存在与选中状态 */
    fun resolveFileState(info: SimulatorResourceInfo, page: Int) {
        val coreName = gameBean.coreType
        // Both flags are reset to false when no core is set, and fileLocalPath is left as it was.
        if (TextUtils.isEmpty(coreName)) {
            info.isFileExist = false
            info.isSelected = false
            return
        }

        val fileName = info.fileInfo.fileName
        if (page == 0) {
            // For the ps2 core the BIOS is looked up by file name under the system directory,
            // ignoring the recorded path. It is selected only when it exists and its name matches
            // the one stored under Filenames/BIOS.
            if (TextUtils.equals(coreName, "ps2")) {
                val systemDirectory =
                    GameConfigFactory.getFilesDirectory(GameConfigFactory.DirType.SYSTEM) + File.separator + coreName
                val biosDirectory = "$systemDirectory/bios"
                val biosFullPath = "$biosDirectory/$fileName"
                val selectedBiosFileName = SettingsPrefs.getInstance().getString("Filenames/BIOS", "")
                info.fileLocalPath = biosFullPath
                info.isFileExist = FileUtils.isFileExists(biosFullPath)
                info.isSelected =
                    info.isFileExist == true && TextUtils.equals(fileName, selectedBiosFileName)
                return
            }

            // Other cores use the recorded path, and any existing BIOS file counts as selected, so
            // several entries can be selected at once.
            val biosFilePath = info.fileInfo.filePath
            val exists = FileUtils.isFileExists(biosFilePath)
            info.fileLocalPath = biosFilePath
            info.isFileExist = exists
            info.isSelected = exists
            return
        }

        // Pages 1 and 2 take the game serial from gameBean, falling back to one derived from the
        // core and file name.
        var resourceSerial = ResourceHelper.resolveGameSerial(gameBean.gameSerial, "")
        if (TextUtils.isEmpty(resourceSerial)) {
            resourceSerial = ResourceHelper.getGameSerialOrId(coreName, fileName)
        }

        val resourceDirectory = ResourceHelper.resolveResourceDir(page, coreName)
        val resourceKey = ResourceHelper.buildResourceKey(
            page,
            coreName,
            sourceType,
            computeUserSeed(),
            gameBean.appId
        )
        // Without a serial, directory or preference key, the entry can be neither found nor
        // selected.
        if (TextUtils.isEmpty(resourceSerial) || TextUtils.isEmpty(resourceDirectory) || TextUtils.isEmpty(resourceKey)) {
            info.isFileExist = false
            info.isSelected = false
            return
        }

        val selectedVersion = SharedPrefsManager.getInstance().getStringSafe(resourceKey, "")
        // Example: serial ABC with versionCode 3 gives ABC_3, which is looked for in
        // resourceDirectory/ABC_3. The folder resourceDirectory/ABC, whose name carries no
        // version, counts only when the version saved under resourceKey is also ABC_3.
        val exactVersionName = "${resourceSerial}_${info.versionCode}"
        val exactVersionDirectory = "$resourceDirectory/$exactVersionName"
        val legacyFileBasedDirectory = "$resourceDirectory/$resourceSerial"
        val exactVersionExists = BaseSimulatorGameActivity.hasFilesInDir(exactVersionDirectory)
        val legacyBasedExists =
            BaseSimulatorGameActivity.hasFilesInDir(legacyFileBasedDirectory) &&
                TextUtils.equals(exactVersionName, selectedVersion)

        // The path points at the versioned folder when it has files; otherwise it points at the
        // serial-only folder, even if that folder is empty too.
        info.fileLocalPath = if (exactVersionExists) exactVersionDirectory else legacyFileBasedDirectory
        info.isFileExist = exactVersionExists || legacyBasedExists
        // An entry is selected only if its files exist and its versioned name equals the saved
        // choice, so only entries with that version code can be selected.
        info.isSelected = info.isFileExist == true && TextUtils.equals(exactVersionName, selectedVersion)
    }

    fun buildBiosResources(serverBios: List<AppJsonSimulator.SimulatorBiosBean>): List<SimulatorResourceInfo> {
        // Only the BIOS entries that GameConfigFactory keeps for this game and core are mapped.
        // Each starts with an empty local path, which resolveFileState then fills.
        return GameConfigFactory.filterBiosList(gameBean, gameBean.simulatorCore, serverBios)
            .map { bios ->
                val fileInfo = AppJsonSimulator.SimulatorGameFileInfo().apply {
                    key = bios.biosName
                    fileType = "bios"
                    fileName = bios.fileName
                    filePath = bios.biosPath
                    fileUrl = bios.biosUrl
                    fileSize = bios.biosSize
                    versionCode = bios.versionCode
                    versionName = bios.versionName
                }
                SimulatorResourceInfo(
                    0,
                    fileInfo,
                    0,
                    bios.biosDesc,
                    "bios",
                    bios.versionCode,
                    bios.versionName,
                    false,
                    "",
                    false
                ).also { resolveFileState(it, 0) }
            }
    }

    fun normalizeCrc(source: String?): String {
        if (TextUtils.isEmpty(source)) return ""
        val normalized = ResourceHelper.stripExtension(source!!)
        // Only names that reduce to exactly eight hex digits pass. For example, 1a2b3c4d becomes
        // 1A2B3C4D, while 1a2b3c4 or 1a2b3c4g yields an empty string.
        if (normalized.length != 8 || !normalized.matches(Regex("^[0-9a-fA-F]{8}$"))) {
            return ""
        }
        return normalized.uppercase(Locale.ENGLISH)
    }

    fun queryBiosDescription(crc: String): String {
        if (TextUtils.isEmpty(crc)) return ""
        // A null result or any exception from the native lookup becomes an empty string, which
        // makes resolveDisplayName fall back to the remark.
        return runCatching { NativeLibrary.getBIOSDescription(crc) ?: "" }.getOrDefault("")
    }

    /** PS2 BIOS 优先使用按 CRC 查到的描述，否则使用记录中的备注 */
    fun resolveDisplayName(
        dao: SimulatorLocalResourceDao,
        page: Int
    ): String {
        if (page != 0 || !TextUtils.equals(gameBean.coreType, "ps2")) {
            return dao.remark
        }

        // The PS2 BIOS file name is read as a CRC; names that do not normalize to one fall back to
        // the remark.
        val crc = normalizeCrc(dao.fileName)
        if (TextUtils.isEmpty(crc)) {
            return dao.remark
        }

        val description = queryBiosDescription(crc)
        return if (TextUtils.isEmpty(description)) dao.remark else description
    }

    fun refreshFileStates(list: List<SimulatorResourceInfo>, page: Int): List<SimulatorResourceInfo> {
        // Entries are changed in place, and the same objects are returned.
        return list.map { it.also { info -> resolveFileState(info, page) } }
    }

    fun mergeLists(
        serverList: List<SimulatorResourceInfo>,
        dbList: List<SimulatorResourceInfo>
    ): List<SimulatorResourceInfo> {
        // With no database entries the server list is returned as it is, without removing
        // duplicates.
        if (dbList.isEmpty()) return serverList

        val merged = ArrayList<SimulatorResourceInfo>()
        // Database entries go first, so when keys clash the local entry is kept and the server one
        // is dropped.
        merged.addAll(dbList)
        merged.addAll(serverList)

        val deduplicated = ArrayList<SimulatorResourceInfo>()
        val seenItems = HashSet<String>()
        merged.forEach { info ->
            val itemKey = buildMergeKey(info)
            if (seenItems.add(itemKey)) {
                deduplicated.add(info)
            }
        }
        return deduplicated
    }

    fun buildMergeKey(info: SimulatorResourceInfo): String {
        // Example: a dlc entry named a.zip at version 2 gives dlc_a.zip_2, so entries that differ
        // only in path or URL count as the same.
        return info.type + "_" + info.fileInfo.fileName + "_" + info.versionCode
    }
}
