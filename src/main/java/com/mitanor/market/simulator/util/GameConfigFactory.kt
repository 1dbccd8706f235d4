/*
 * Turns a game's emulator metadata into the file paths and settings needed to launch it, and
 * provides the path helpers that decide where cores, BIOS files, ROMs, saves, states and plugins
 * live. Cores, the system directory and BIOS files sit under the app's filesDir, while ROMs,
 * saves, states and plugins sit under MyApp's cachePath. buildGameConfig and createGameConfig call
 * these helpers in one fixed sequence and pack the results into a GameConfig, which crosses
 * component boundaries as a Bundle. Many directory getters create the directory they return, so
 * calling them writes to disk. The state-file helpers name save slots as name.index.p2s and pick
 * free slot numbers from 11 to 199.
 */
package com.mitanor.market.simulator.util

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.storage2.SpUtils
import com.blankj.utilcode.util.GsonUtils
import com.mitanor.base.repository.User
import com.mitanor.market.app.MyApp
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorBiosBean
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorCoreBean
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorGameBean
import com.mitanor.market.simulator.settings.GameSystem
import com.mitanor.market.utils.FileStorageUtils
import com.mitanor.retrodroid.Variable
import java.io.File
import java.util.Locale
import java.util.TreeSet
import java.util.regex.Pattern

object GameConfigFactory {

    /**
     * Group 1 is the last path segment before the index and group 2 is the digits just before the
     * ending ".p2s". The optional prefix drops the directories, and backtracking lets group 1 keep
     * inner dots: "/s/Game.v2.12.p2s" gives "Game.v2" and "12".
     */
    @JvmField
    val STATE_FILE_PATTERN =
        Pattern.compile("(?:.*/)?([^/]+)\\.(\\d+)\\.p2s$")

    //模拟器资源路径
    enum class DirType(val value: String) {
        // The value is the sub-directory name. getFilesDirectory and getCoresDirectory place it
        // under filesDir, and getBaseDirectory places it under cachePath.
        CORES("cores"),
        STATES("states"),
        SYSTEM("system"),
        PLUGINS("plugins"),
        ROMS("roms"),
        SAVES("saves"),
        BIOS("bios"),
        CACHE("cache"), CHEATS("cheats"),
        LOGS("logs")
    }

    //模拟器资源类型
    enum class GameProperty(val value: String) {
        CORE("core"),
        STATE("state"),
        SYSTEM("system"),
        PLUGIN("plugin"),
        ROM("rom"),
        SAVE("save"),
        BIOS("bios"),
        CHEAT("cheat"),
        TEXTURES("textures"),
        DLC("dlc")
    }

    /**
     * 游戏配置数据类
     */
    data class GameConfig(
        val coreFilePath: String,
        val gameFilePath: String,
        val systemDirectory: String,
        val savesDirectory: String,
        val statesDirectory: String,
        val variables: String,

        // 可选
        val enableRumble: Boolean = true,
        val enableMicrophone: Boolean = false,
        val preferLowLatencyAudio: Boolean = true,
        val skipDuplicateFrames: Boolean = false
    ) {
        /**
         * Reads back the same keys that toBundle writes, so renaming a key on one side breaks the
         * round trip. A missing path becomes "", missing variables become "[]", and the boolean
         * fallbacks match the constructor defaults.
         */
        companion object GameConfigCompanion {
            @JvmStatic
            fun fromBundle(bundle: Bundle): GameConfig {
                return GameConfig(
                    coreFilePath = bundle.getString("coreFilePath") ?: "",
                    gameFilePath = bundle.getString("gameFilePath") ?: "",
                    systemDirectory = bundle.getString("systemDirectory") ?: "",
                    savesDirectory = bundle.getString("savesDirectory") ?: "",
                    statesDirectory = bundle.getString("statesDirectory") ?: "",
                    variables = bundle.getString("variables", "[]"),
                    enableRumble = bundle.getBoolean("enableRumble", true),
                    enableMicrophone = bundle.getBoolean("enableMicrophone", false),
                    preferLowLatencyAudio = bundle.getBoolean("preferLowLatencyAudio", true),
                    skipDuplicateFrames = bundle.getBoolean("skipDuplicateFrames", false)
                )
            }
        }

        /**
         * 转换为Bundle对象
         * @return 包含配置数据的Bundle
         */
        fun toBundle(): Bundle {
            // Writes every constructor field under its own name, so fromBundle rebuilds an equal
            // GameConfig.
            return Bundle().apply {
                putString("coreFilePath", coreFilePath)
                putString("gameFilePath", gameFilePath)
                putString("systemDirectory", systemDirectory)
                putString("savesDirectory", savesDirectory)
                putString("statesDirectory", statesDirectory)
                putBoolean("enableRumble", enableRumble)
                putBoolean("enableMicrophone", enableMicrophone)
                putBoolean("preferLowLatencyAudio", preferLowLatencyAudio)
                putBoolean("skipDuplicateFrames", skipDuplicateFrames)
                putString("variables", variables)
            }
        }

        /**
         * 配置验证（当前不做任何检查）
         */
        fun validate() {
        }
    }

    /**
     * 根据状态文件路径构建临时图片路径
     * @param stateFilePath 状态文件路径
     * @return 临时图片路径
     */
    @JvmStatic
    fun buildTempImagePath(stateFilePath: String): String {
        // Replaces only the last extension: "/s/Game.12.p2s" becomes "/s/Game.12_img_tmp.jpeg".
        // The path must contain a dot, because with none lastIndexOf returns -1 and substring
        // throws.
        return stateFilePath.substring(0, stateFilePath.lastIndexOf(".")) + "_img_tmp.jpeg"
    }

    /**
     * 构建状态文件图片路径
     * @param stateFilePath 文件路径
     * @return 状态图片路径
     */
    @JvmStatic
    fun buildStateImagePath(stateFilePath: String): String {
        // Keeps the extension inside the name, so "/s/Game.12.p2s" becomes "/s/Game.12_p2s.jpeg".
        // This differs from buildTempImagePath's result, so the temporary and final images can
        // exist side by side. The path must contain a dot.
        val lastDotIndex = stateFilePath.lastIndexOf(".")
        val base = stateFilePath.substring(0, lastDotIndex)
        val ext = stateFilePath.substring(lastDotIndex + 1)
        return "${base}_${ext}.jpeg"
    }

    /**
     * 根据所属模拟器和游戏属性获取对应的模拟器配置，游戏路径为游戏文件的完整路径
     * @param appJsonSimulator 模拟器详情数据
     * @param variables 自定义配置, 可选
     * @return 返回构建后的GameConfig对象
     */
    @JvmStatic
    @JvmOverloads
    fun buildGameConfig(
        appJsonSimulator: AppJsonSimulator,
        variables: Array<Variable> = emptyArray()
    ): GameConfig {
        // Unlike createGameConfig, this version points gameFilePath at the ROM file itself.
        // getGameFilePath throws IllegalArgumentException when the game has no files.
        val core = appJsonSimulator.simulatorGameBean.simulatorCore
        val coreDirName = core.coreDirName
        val simulatorBiosList = getSimulatorBiosList(appJsonSimulator)
        val coreFileName = core.fileName
        val corePath = getCorePath(coreFileName)

        val gameFilePath = getGameFilePath(appJsonSimulator, coreDirName)

        // PSP always gets filesDir/system, the same legacySystemDir that writePspLegacyDirsIni
        // records. Other cores derive it from the first BIOS entry left after filtering, or from
        // core.systemDir.
        val systemDir = if (TextUtils.equals(coreDirName, "psp")) {
            "${MyApp.getInstance2().filesDir}/system"
        } else {
            val biosPathz =
                if (simulatorBiosList.isEmpty()) null else simulatorBiosList.first().biosPath
            resolveSystemDirectory(
                biosPathz,
                core.systemDir,
                coreDirName
            )
        }
        // The saves root is created here, but not the per-core subfolder. getStatesDirectory
        // creates its full per-user path.
        val savesDir = getSavesDirectory(coreDirName)
        val statesDir = getStatesDirectory(coreDirName, appJsonSimulator.id)

        // The variables are stored as a JSON string so that GameConfig fits in a Bundle.
        val variablesJson = GsonUtils.toJson(GameSystem.buildVariables(core.coreName, variables));

        return GameConfig(
            coreFilePath = corePath,
            gameFilePath = gameFilePath,
            systemDirectory = systemDir,
            savesDirectory = savesDir,
            statesDirectory = statesDir,
            variables = variablesJson,
        ).apply { validate() }
    }

    /**
     * 根据所属模拟器和游戏属性获取对应的模拟器配置，游戏路径为游戏文件所在目录
     * @param appJsonSimulator 模拟器详情数据
     * @param variables 自定义配置, 可选
     * @return 返回构建后的GameConfig对象
     */
    @JvmStatic
    @JvmOverloads
    fun createGameConfig(
        appJsonSimulator: AppJsonSimulator,
        variables: Array<Variable> = emptyArray()
    ): GameConfig {
        // This version differs only in the game path: it is the directory holding the first game
        // file, taken from the stored filePath without the cachePath prefix. An empty gameFiles
        // list makes first() throw NoSuchElementException.
        val core = appJsonSimulator.simulatorGameBean.simulatorCore
        val coreDirName = core.coreDirName
        val simulatorBiosList = getSimulatorBiosList(appJsonSimulator)
        val coreFileName = core.fileName
        val corePath = getCorePath(coreFileName)
        val gameFilePath = stripFileName(appJsonSimulator.simulatorGameBean.gameFiles.first())
        val systemDir = if (TextUtils.equals(coreDirName, "psp")) {
            "${MyApp.getInstance2().filesDir}/system"
        } else {
            val biosPathz =
                if (simulatorBiosList.isEmpty()) null else simulatorBiosList.first().biosPath
            resolveSystemDirectory(
                biosPathz,
                core.systemDir,
                coreDirName
            )
        }
        val savesDir = getSavesDirectory(coreDirName)
        val statesDir = getStatesDirectory(coreDirName, appJsonSimulator.id)

        val variablesJson = GsonUtils.toJson(GameSystem.buildVariables(core.coreName, variables));

        return GameConfig(
            coreFilePath = corePath,
            gameFilePath = gameFilePath,
            systemDirectory = systemDir,
            savesDirectory = savesDir,
            statesDirectory = statesDir,
            variables = variablesJson,
        ).apply { validate() }
    }

    /**
     * 写入PSP旧版目录配置文件legacy_dirs.ini
     * @return 写入成功返回true
     */
    @JvmStatic
    fun writePspLegacyDirsIni(): Boolean {
        return try {
            // The try covers directory creation and the file write, so any I/O error is logged and
            // reported as false instead of escaping.
            val app = MyApp.getInstance2()
            val legacySystemDir = File(app.filesDir, DirType.SYSTEM.value).absolutePath
            val savesDir = getSavesDirectory("psp")
            // For "<cache>/saves/PSP" this records "<cache>/saves", the parent of the PSP folder.
            // A path with no parent is used unchanged.
            val legacySavesDir = File(savesDir).parent ?: savesDir
            FileStorageUtils.ensureDir(File(savesDir))
            File(app.filesDir, "legacy_dirs.ini").writeText(
                "legacySystemDir=$legacySystemDir\nlegacySavesDir=$legacySavesDir\n",
                Charsets.UTF_8
            )
            true
        } catch (e: Exception) {
            Log.e("GameConfigFactory", "writePspLegacyDirsIni failed", e)
            false
        }
    }

    /**
     * 分离出不带文件名和扩展名的路径
     * 返回Triple(parent, baseName, ext)：
     * - parent: 不包含文件名的父路径（例如某/save/file）
     * - baseName: 不包含目录、扩展名的文件名（例如 a、aa_bb）
     * - ext: 扩展名（例如 sram / png）
     */
    @JvmStatic
    fun splitPath(path: String?): Triple<String, String, String>? {
        if (path == null) {
            return null
        }
        // The first group is greedy, so the split happens at the last slash, and the second group
        // then splits at the last dot. "/a/save/file/aa_bb.sram" gives ("/a/save/file", "aa_bb",
        // "sram"). A path with no slash, or with no dot after the last slash, gives null.
        val regex = "(.+)/(.+)\\.(.+)".toRegex()
        val match = regex.matchEntire(path)
        if (match != null) {
            val (parent, baseName, ext) = match.destructured
            return Triple(parent, baseName, ext)
        }
        return null
    }

    /**
     * 根据整数+1的方式
     * 从11开始编号，查找第一个未被占用的编号。
     * @param dir 需要检测的路径
     * @param expectedFileName 需要检测的文件名
     * @return 返回11到199之间第一个可用的数字，没有则返回-1
     */
    @JvmStatic
    fun nextAvailableIndex(dir: String?, expectedFileName: String): Int {
        // 参数校验
        if (dir.isNullOrBlank()) return 11

        // 安全获取文件列表
        val files = File(dir).listFiles() ?: return 11

        // 收集所有已存在的索引
        val usedIndices = TreeSet<Int>()
        // Only regular files whose base name equals expectedFileName count. Files for other games
        // in the same directory are ignored.
        files.forEach { file ->
            if (!file.isFile) return@forEach
            val matcher = STATE_FILE_PATTERN.matcher(file.absolutePath)
            if (!matcher.find() || matcher.group(1) != expectedFileName) return@forEach

            // parseFileIndex falls back to 11 when the digits overflow Int, so such a file marks
            // slot 11 as used.
            val index = parseFileIndex(file.absolutePath, expectedFileName)
            usedIndices.add(index)
        }

        // 从11开始寻找第一个可用索引
        for (index in 11..199) {
            // With Game.11.p2s, Game.12.p2s and Game.14.p2s present, this returns 13. With every
            // slot taken, the loop ends and -1 is returned.
            if (!usedIndices.contains(index)) {
                return index
            }
        }
        return -1
    }

    /**
     * 获取游戏文件的完整路径
     */
    @JvmStatic
    fun getGameFilePath(appJsonSimulator: AppJsonSimulator, coreDirName: String = appJsonSimulator.simulatorGameBean.simulatorCore.coreDirName): String {
        // 游戏文件路径相关配置
        val gameFiles = appJsonSimulator.simulatorGameBean.gameFiles
        // An empty list is rejected with IllegalArgumentException. Only the first game file is
        // used after that.
        if (gameFiles.isEmpty()) {
            throw IllegalArgumentException("游戏文件列表为空")
        }

        val gameFile = gameFiles.first()
        val gamePathDir = gameFile.filePath
        val fileName = gameFile.fileName
        // filePath is the Java getter: for a ROM it is file_path (a folder) + "/" + file_name. It
        // is appended directly to cachePath with no separator, so file_path must begin with one.
        // Otherwise the path is roms/<coreDirName>/<appId>/<fileName> under cachePath.
        var fullPath = if (!gamePathDir.isNullOrEmpty()) {
            "${MyApp.getInstance2().cachePath}${gameFile.filePath}"
        } else {
            "${getRomDirectory(coreDirName, appJsonSimulator.id.toString())}${File.separator}${fileName}"
        }
        return fullPath
    }

    /**
     * 根据core获取对应的路径
     * @param fileName 核心文件名
     */
    @JvmStatic
    fun getCorePath(fileName: String): String {
        // Gives "<filesDir>/cores/<fileName>". Unlike the getters that go through
        // getFilesDirectory, this does not create the cores directory.
        return getCoresDirectory() + File.separator + fileName
    }

    /**
     * 根据core获取对应的rom文件存放位置
     * @param coreDirName core简称
     * @param appId 游戏id
     */
    @JvmStatic
    fun getRomDirectory(coreDirName: String, appId: String): String {
        // Gives "<cachePath>/roms/<coreDirName>/<appId>". Only "<cachePath>/roms" is created, not
        // the per-game folder.
        return "${getBaseDirectory(DirType.ROMS)}${File.separator}${coreDirName}${File.separator}${appId}"
    }

    /**
     * 获取模拟器系统目录
     * @param dir bios路径
     * @param systemDirName 模拟器系统路径
     * @param coreDirName core简称
     */
    @JvmStatic
    fun resolveSystemDirectory(
        dir: String?,
        systemDirName: String?,
        coreDirName: String
    ): String {
        // The first matching case wins. A non-empty systemDirName is appended to filesDir with no
        // separator, so it must start with one.
        return when {
            // 逻辑:当字段不为空时,直接使用并返回
            !TextUtils.isEmpty(systemDirName) -> {
                "${MyApp.getInstance2().filesDir?.absolutePath}${systemDirName}"
            }
            // 优先级2:当biosPath有效时尝试路径分割
            !dir.isNullOrEmpty() -> {
                // For biosPath "system/psx/scph.bin" the result is "<filesDir>/system/psx". For
                // "scph.bin", which has no slash, it falls back to
                // "<filesDir>/system/<coreDirName>", and that fallback also creates
                // filesDir/system.
                val lastSlashIndex = dir.lastIndexOf("/")
                if (lastSlashIndex >= 0) {
                    // 情况1: 成功分割路径,提取斜杠前的部分
                    "${MyApp.getInstance2().filesDir?.absolutePath}${File.separator}${
                        dir.substring(
                            0,
                            lastSlashIndex
                        )
                    }"
                } else {
                    // 情况2: biosPath存在但未找到斜杠,使用默认路径
                    "${getFilesDirectory(DirType.SYSTEM)}${File.separator}$coreDirName"
                }
            }
            // 情况3: biosPath和systemDirName均为空,使用默认路径
            else -> {
                "${getFilesDirectory(DirType.SYSTEM)}${File.separator}${coreDirName}"
            }
        }
    }

    /**
     * 获取PlugIn文件的相对路径
     * @param fileName 文件名称
     * @param packageName 包名
     * @param appId 追加到文件名中的id
     */
    @JvmStatic
    fun getPluginFilePath(fileName: String, packageName: String, appId: Long): String {
        // Returns a path relative to a root, with no root prepended and no directory created. For
        // "tex.zip", package "com.x" and appId 42 it gives "/plugins/com.x/tex_42.zip".
        return "${File.separator}${DirType.PLUGINS.value}${File.separator}$packageName${File.separator}${
            appendIndexToFileName(fileName, appId)
        }"
    }


    /**
     * 获取PlugIn文件路径，并确保父目录存在
     * @param fileShortPath 文件相对路径
     * @param fileName 文件名称
     * @param packageName 包名
     * @param appId 追加到文件名中的id
     */
    @JvmStatic
    fun ensurePluginFile(
        fileShortPath: String,
        fileName: String,
        packageName: String,
        appId: Long
    ): String {
        // A non-empty fileShortPath is resolved under cachePath. Otherwise the absolute plugin
        // path is built under "<cachePath>/plugins", and that root is created along the way.
        val dir = if (!TextUtils.isEmpty(fileShortPath))
            MyApp.getInstance2().cachePath + File.separator + fileShortPath
        else
            "${getBaseDirectory(DirType.PLUGINS)}${File.separator}$packageName${File.separator}${
                appendIndexToFileName(fileName, appId)
            }"
        FileStorageUtils.createParentIfMissing(dir, MyApp.getInstance2().cachePath)
        return dir
    }

    /**
     * 获取filesDir下对应类型的目录，不存在则创建
     * @param dirType 目录类型
     */
    @JvmStatic
    fun getFilesDirectory(dirType: DirType): String {
        // Runs ensureDir on every call, so the returned directory exists once this returns.
        return buildString {
            append(MyApp.getInstance2().filesDir?.absolutePath)
            append(File.separator)
            append(dirType.value)
        }.also {
             FileStorageUtils.ensureDir(File(it))
        }
    }

    /**
     * Returns an empty list for a null list. Filtering happens only when the game's coreType or
     * the core's coreDirName is "symbian" in any case and romType is non-empty. In that case an
     * entry is kept when its trimmed biosName equals the trimmed romType, ignoring case, so
     * romType "s60v3" keeps biosName " S60V3 ". Otherwise the input list is returned as it is.
     */
    @JvmStatic
    fun filterBiosList(
        gameBean: SimulatorGameBean?,
        core: SimulatorCoreBean?,
        bios: List<SimulatorBiosBean>?
    ): List<SimulatorBiosBean> {
        if (bios == null) return emptyList()
        val romType = gameBean?.romType?.trim()
        val isSymbian = gameBean?.coreType?.equals("symbian", ignoreCase = true) == true ||
                core?.coreDirName?.equals("symbian", ignoreCase = true) == true
        if (!isSymbian || romType.isNullOrEmpty()) return bios
        return bios.filter { item ->
            val name = item.biosName?.trim()
            romType.equals(name, ignoreCase = true)
        }
    }

    @JvmStatic
    fun getCoresDirectory(): String {
        // Builds the same path shape as getFilesDirectory but does not create the directory.
        return buildString {
            append(MyApp.getInstance2().filesDir.absolutePath)
            append(File.separator)
            append(DirType.CORES.value)
        }
    }


    /**
     * 根据core获取bios文件路径，并确保父目录存在
     * @param bios bios路径
     * @param systemDirName 模拟器系统路径
     * @param coreDirName core简称
     * @param fileName bios文件名称
     */
    @JvmStatic
    fun getBiosFilePath(
        bios: String?,
        systemDirName: String?,
        coreDirName: String,
        fileName: String
    ): String {
        // PS2, matched in any case, puts its BIOS one level deeper: "<systemDir>/bios/<fileName>".
        // Every other core uses "<systemDir>/<fileName>".
        val saveDir = "${
            resolveSystemDirectory(
                bios,
                systemDirName,
                coreDirName
            )
        }${File.separator}${if (TextUtils.equals(coreDirName.lowercase(), "ps2")) {
            "bios/${fileName}"
        } else fileName}"
        FileStorageUtils.createParentIfMissing(saveDir, MyApp.getInstance2().filesDir?.absolutePath)
        return saveDir
    }


    /**
     * 从状态文件名(名称.序号.p2s)中解析序号，不匹配时返回11
     */
    @JvmStatic
    fun parseFileIndex(path: String?, expectedFileName: String): Int {
        // 路径有效性检查
        if (path.isNullOrBlank()) return 11

        // Gives 7 for ("/s/Game.7.p2s", "Game"). It gives 11 for a blank path, a path that does
        // not match, a different base name, or digits too large for Int.
        return STATE_FILE_PATTERN.matcher(path).takeIf { it.find() }?.let { matcher ->
            val fileName = matcher.group(1)
            val indexStr = matcher.group(2)

            if (fileName == expectedFileName && indexStr != null) {
                indexStr.toIntOrNull() ?: 11
            } else 11
        } ?: 11
    }

    /**
     * 获取缓存路径下对应类型的目录，不存在则创建
     * @param dirType 文件类型
     */
    @JvmStatic
    fun getBaseDirectory(dirType: DirType): String {
        // Creates "<cachePath>/<value>" when it is missing, but no sub-directories below it.
        return buildString {
            append(MyApp.getInstance2().cachePath)
            append(File.separator)
            append(dirType.value)
        }.also {
            FileStorageUtils.ensureDir(File(it))
        }
    }

    /**
     * 根据core获取bios
     * @param simulatorGameBean AppJsonSimulator.SimulatorGameBean?
     * @param simulatorCoreBean AppJsonSimulator.SimulatorCoreBean?
     */
    @JvmStatic
    fun getBiosList(
        simulatorGameBean: SimulatorGameBean?,
        simulatorCoreBean: SimulatorCoreBean?
    ): List<SimulatorBiosBean> {
        // Returns an empty list when either the core or its BIOS list is null. Otherwise the
        // result is whatever filterBiosList keeps.
        return simulatorCoreBean?.simulatorBiosList
            ?.let { filterBiosList(simulatorGameBean, simulatorCoreBean, it) }
            ?: emptyList()
    }

    /**
     * 在文件名与扩展名之间追加id
     * @param fileName 文件名
     * @param id 追加的id
     */
    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun appendIndexToFileName(fileName: String, id: Long): String {
        // The requirement dotIndex > 0 leaves names with no dot, or with only a leading dot such
        // as ".nomedia", unchanged. "a.b.zip" with id 42 becomes "a.b_42.zip".
        val dotIndex = fileName.lastIndexOf(".")
        return if (dotIndex > 0) {
            val name = fileName.substring(0, dotIndex)
            val ext = fileName.substring(dotIndex + 1)
            // 格式化拼接（用%d支持任意long值）
            String.format(Locale.ROOT, "%s_%d.%s", name, id, ext)
        } else {
            fileName // 无后缀直接返回原文件名
        }
    }


    /**
     * 获取存档目录
     * @param coreDirName core简称
     */
    @JvmStatic
    fun getSavesDirectory(coreDirName: String): String {
        // Only the "psp" core name is changed, to "PSP", and writePspLegacyDirsIni depends on that
        // folder name.
        return "${getBaseDirectory(DirType.SAVES)}${File.separator}${
            if (TextUtils.equals(coreDirName, "psp")) {
                "PSP"
            } else coreDirName
        }"
    }

    /**
     * 获取游戏可用的bios列表
     * @param appJsonSimulator 模拟器游戏数据
     */
    @JvmStatic
    fun getSimulatorBiosList(appJsonSimulator: AppJsonSimulator?): List<AppJsonSimulator.SimulatorBiosBean> {
        // Returns an empty list for a null simulator or a null game bean. Otherwise it applies
        // getBiosList to the game's own core.
        val simulatorGameBean = appJsonSimulator?.simulatorGameBean
        return if (simulatorGameBean == null) emptyList()
        else getBiosList(
            simulatorGameBean,
            simulatorGameBean.simulatorCore
        )
    }

    /**
     * 获取当前用户的状态目录，不存在则创建
     * @param coreDirName core简称
     * @param id 游戏id
     */
    @JvmStatic
    fun getStatesDirectory(coreDirName: String, id: Int): String {
        // Builds "<cachePath>/states/<userId>/<coreDirName>/<id>" and creates the whole chain, so
        // different users keep separate save states. User id 0 is used when no user is stored.
        return "${getBaseDirectory(DirType.STATES)}${File.separator}${getCurrentUserId()}${File.separator}${coreDirName}${File.separator}${id}".apply {
            FileStorageUtils.ensureDir(File(this))
        }
    }

    /**
     * 若文件路径以文件名结尾，去掉文件名，返回所在目录
     * @param biosItem 游戏文件信息
     */
    fun stripFileName(biosItem: AppJsonSimulator.SimulatorGameFileInfo): String {
        // "/roms/psx/5/game.cue" with fileName "game.cue" becomes "/roms/psx/5". A path that does
        // not end with separator plus fileName is returned unchanged.
        val fullPath = biosItem.filePath
        val fileName = biosItem.fileName
        val separator = File.separator
        return if (fullPath.endsWith("$separator$fileName")) {
            fullPath.substring(0, fullPath.lastIndexOf(separator))
        } else {
            fullPath
        }
    }

    /**
     * 生成 "存档目录/游戏名_img_tmp.jpeg"
     * @param savesDir 存档目录
     * @param gameName 游戏名称
     * @return 保存状态图片路径
     */
    @JvmStatic
    fun buildSaveImagePath(savesDir: String, gameName: String): String {
        // For "/saves/PSP" and "Game" it gives "/saves/PSP/Game_img_tmp.jpeg".
        val fileName = "${gameName}_img_tmp.jpeg"
        return savesDir + File.separator + fileName
    }

    /**
     * 读取本地保存的用户信息，没有时返回0
     */
    fun getCurrentUserId(): Int {
        // The stored user is re-read and parsed from JSON on each call. An empty string under
        // "userInfo" yields 0.
        val userInfo = SpUtils.getInstance().getString("userInfo")
        return if (userInfo.isNotEmpty()) {
            val user = GsonUtils.fromJson(userInfo, User::class.java)
            user.userId
        } else {
            0
        }
    }
}
