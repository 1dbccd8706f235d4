/*
 * Backs a list of installed emulator games in which each game row can expand into one child row of
 * texture and DLC packs, or stay flat when hideChildren is set. Group rows support a selection
 * mode that tracks ids in selectedIds and reports counts through selectionListener. Child rows
 * open details, add desktop shortcuts and start single-game uninstalls. Uninstalling and resource
 * bookkeeping share the same paths and SharedPreferences keys, which are derived from the core
 * type, a game serial and the app id. Those keys and paths are written by saveVersionRecord, read
 * by refreshResourceState and hasResourceFiles, and removed by deleteResourceFiles and
 * clearGameData.
 */
package com.mitanor.market.simulator.adapter

import app.util.core.PermissionUtils2
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import app.installer.JarInstaller
import app.simulator.ResultCallback
import app.storage2.SpUtils
import app.storage2.ToastHelper
import binding.CommonBindingAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.base.activity.BaseActivity
import com.mitanor.base.repository.User
import com.mitanor.market.R
import com.mitanor.market.adapter.BaseNodeAdapter
import com.mitanor.market.app.MyApp
import com.mitanor.market.dao.SimulatorInstallAdapter
import com.mitanor.market.dao.SimulatorInstallDao
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.FooterInfo
import com.mitanor.market.simulator.bean.SimulatorResourceInfo
import com.mitanor.market.simulator.util.DebounceConfig
import com.mitanor.market.simulator.util.GameConfigFactory
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity
import com.mitanor.market.utils.AppHelper
import com.mitanor.market.utils.ResourceHelper
import com.mitanor.market.utils.ResourceVersionManager
import com.mitanor.market.utils.SharedPrefsManager
import com.mitanor.market.utils.ShortcutHelper
import com.mitanor.market.utils.ViewUtils
import com.mitanor.market.widget.CommonDialogs
import com.raizlabs.android.dbflow.sql.language.SQLite
import ru.playsoftware.j2meloader.applist.AppListModel
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.abs

/**
 * When hideChildren is true, every game is a single non-expandable row, and tapping it opens the
 * detail screen instead of toggling. holderGroupSparseArray is owned by the caller. This adapter
 * writes the last bound group holder for each game id into it and removes the entry in
 * removeGameById.
 */
class SimulatorGameInstalledAdapter @JvmOverloads constructor(
    activity: BaseActivity<*, *>,
    private val holderGroupSparseArray: SparseArrayCompat<SimulatorGameInstalledGroupHolder>,
    private val hideChildren: Boolean = false,
) : BaseNodeAdapter() {
    /**
     * Held weakly so the adapter does not keep the activity alive; it is only read when the
     * shortcut dialog's settings action runs.
     */
    private val activityRef = WeakReference(activity)

    /**
     * Set by uninstallGames to block a second batch uninstall while one is running; nothing in
     * this class sets it back to false.
     */
    internal var uninstalling = false

    internal var gameListener: ResultCallback<AppJsonSimulator>? = null
    private var selectionListener: ResultCallback<Int>? = null
    private var selectMode = false
    /**
     * Insertion-ordered ids of the games checked in selection mode; getSelectedGames still returns
     * them in list order, not in this order.
     */
    internal val selectedIds = linkedSetOf<Int>()
    private var user: User? = null

    /**
     * Reads the stored "userInfo" JSON once at construction. When it is missing or empty, user
     * stays null and uninstallGame matches install records against user id -100.
     */
    init {
        val spUtils = SpUtils.getInstance()
        val userInfo = spUtils.getString("userInfo")
        if (!TextUtils.isEmpty(userInfo)) {
            user = GsonUtils.fromJson(userInfo, User::class.java)
        }
    }

    companion object {
        private const val TYPE_GAME = 1
        private const val TYPE_RESOURCE = 2
        private const val TYPE_FOOTER = 3
    }

    /**
     * An expanded game gets exactly one child, its own simulatorGameBean, which the child holder
     * renders as the texture and DLC lists. Whether a row can expand at all is decided separately
     * by isExpandable.
     */
    override fun getChildren(position: Int, item: Any): List<Any>? {
        if (hideChildren) return null

        return when (item) {
            is AppJsonSimulator -> mutableListOf<Any>(item.simulatorGameBean)
            is AppJsonSimulator.SimulatorGameBean -> null
            is FooterInfo -> null
            else -> null
        }
    }

    /**
     * A game can expand only if its bean has at least one texture pack or DLC pack, so games with
     * neither never show an empty child row.
     */
    override fun isExpandable(position: Int, item: Any): Boolean {
        if (hideChildren) return false

        return (item is AppJsonSimulator) &&
                ((item.simulatorGameBean.gameTexturesList.size > 0) ||
                        (item.simulatorGameBean.gameDlcList.size > 0))
    }

    /**
     * Unknown node types map to 0, and onCreateViewHolder falls back to a group holder for them.
     */
    override fun getItemViewType(position: Int, nodes: List<Any>): Int {
        return when (val item = nodes[position]) {
            is AppJsonSimulator -> TYPE_GAME
            is AppJsonSimulator.SimulatorGameBean -> TYPE_RESOURCE
            is FooterInfo -> TYPE_FOOTER
            else -> 0
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_GAME -> createGroupViewHolder(parent)
            TYPE_RESOURCE -> SimulatorGameInstalledChildHolder(parent).apply {
                // 在 ViewHolder 内联将单击监听事件
                setDebouncedClickListenersForArray(
                    arrayOf<View>(
                        binding.detailText,            // 查看详情
                        binding.addDesktopText,        // 创建桌面快捷方式
                        binding.uninstallText,         // 卸载游戏
                    ),
                    options = DebounceConfig(300)   // 300ms 防抖
                ) {
                    // bindingAdapterPosition is the child row; getParentInfo resolves the owning
                    // game row, and nothing happens if none is found.
                    getParentInfo(bindingAdapterPosition)?.let { parentInfo ->
                        val info = parentInfo.first as AppJsonSimulator
                        when (it.id) {
                            R.id.idTvDetail -> {
                                SimulatorGameDetailActivity.start(info.id)
                            }

                            R.id.idTvAddDesktop -> {
                                // The logo is taken from the game row's currently drawn image, so
                                // creating a shortcut fails with a toast when that row is not on
                                // screen.
                                createDesktopShortcut(
                                    binding.addDesktopText,
                                    info,
                                    getLogoBitmap(bindingAdapterPosition)
                                )
                            }

                            R.id.idTvUninstall -> {
                                // After confirmation, a progress dialog is shown and the work runs
                                // on a single-thread executor. If submitting the task throws, the
                                // dialog is dismissed here with a failure toast; otherwise
                                // dismissing it is left to GameUninstallTask.
                                CommonDialogs.showSimpleWarning(binding.uninstallText.context, "是否确定卸载该游戏?") {
                                    val dialog = ProgressDialog.show(binding.uninstallText.context, "", "正在卸载游戏...")
                                    try {
                                        // 游戏卸载
                                        ThreadUtils.executeBySingle(GameUninstallTask(info, this@SimulatorGameInstalledAdapter, dialog))
                                    } catch (e: Exception) {
                                        ToastHelper.showIfNotEmpty("游戏卸载失败!!!")
                                        dialog.dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            TYPE_FOOTER -> FooterHolder(parent)
            else -> createGroupViewHolder(parent)
        }

    /**
     * Both the whole row and the checkbox share one debounced handler, so tapping either toggles
     * selection in selection mode.
     */
    private fun createGroupViewHolder(parent: ViewGroup): SimulatorGameInstalledGroupHolder =
        SimulatorGameInstalledGroupHolder(parent).apply {
            // 在 ViewHolder 内联将单击监听事件
            setDebouncedClickListenersForArray(
                arrayOf<View>(binding.clRoot, binding.cbSelected),
                options = DebounceConfig(300)
            ) {
                val node = getItem(bindingAdapterPosition) as? AppJsonSimulator ?: return@setDebouncedClickListenersForArray

                // add returns false when the id is already present, which turns the pair into a
                // toggle. For example, with ids {3, 7}, tapping 7 removes it, the listener
                // receives 1, and the checkbox is unchecked.
                if (selectMode) {
                    if (!selectedIds.add(node.id)) {
                        selectedIds.remove(node.id)
                    }

                    binding.cbSelected.isChecked = node.id in selectedIds
                    selectionListener?.onResult(selectedIds.size)
                } else {
                    if (hideChildren) {
                        SimulatorGameDetailActivity.start(node.id)
                    } else {
                        toggle(bindingAdapterPosition)
                    }
                }
            }
        }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        when (holder) {
            is SimulatorGameInstalledGroupHolder -> {
                // Selection mode hides the download button and shows the checkbox. The bottom
                // divider is hidden while the game is expanded, so the line appears below the
                // child row instead.
                val node = item as AppJsonSimulator
                holder.binding.apply {
                    cbSelected.visibility = if (selectMode) View.VISIBLE else View.GONE
                    cbSelected.isChecked = node.id in selectedIds
                    dpbGame.visibility = if (selectMode) View.GONE else View.VISIBLE
                    vLineBottom.visibility = if (isExpanded(item)) View.GONE else View.VISIBLE

                    tvAppName.text = node.name
                    tvAppName.isSelected = true
                    tvAppSize.text = "${AppHelper.formatFileSize(node.bytes)} · ${node.languageDesc}"

                    // 维护备注/标签显示逻辑，确保 GONE/VISIBLE 状态正确更新
                    var hasInfo = 0

                    if (TextUtils.isEmpty(node.title)) {
                        hasInfo++
                        tvAppTitle.visibility = View.GONE
                    } else {
                        ViewUtils.setLabel(tvAppTitle, node.title, node.titleColor)
                        tvAppTitle.visibility = View.VISIBLE
                    }

                    if (node.categories.isEmpty()) {
                        hasInfo++
                        includeGameLabel.recyclerView.visibility = View.GONE
                    } else {
                        ViewUtils.setupGameLabels(node.categories, includeGameLabel)
                        includeGameLabel.recyclerView.visibility = View.VISIBLE
                    }

                    if (hasInfo == 2) {
                        tvAppTitle.text = ""
                        tvAppTitle.visibility = View.VISIBLE
                    }

                    // 加载游戏 Logo
                    CommonBindingAdapter.loadRoundedImageDefault(
                        sivAppLogo,
                        node.logo,
                        ContextCompat.getDrawable(sivAppLogo.context, R.drawable.icon_default),
                        SizeUtils.dp2px(16f).toFloat()
                    )

                    if (TextUtils.isEmpty(node.watermarkUrl)) {
                        ivGameMod.visibility = View.GONE
                    } else {
                        CommonBindingAdapter.loadImage(
                            ivGameMod,
                            node.watermarkUrl,
                            ContextCompat.getDrawable(ivGameMod.context, R.drawable.icon_default)
                        )
                        ivGameMod.visibility = View.VISIBLE
                    }

                    // Holders are reused, so the download helper from the previous bind is unbound
                    // before a new one is attached to this node. onViewRecycled does the same when
                    // the view leaves the screen.
                    val oldHelper = holder.binding.root.getTag()
                    if (oldHelper is ItemSimulatorCommonDownloadHelper) {
                        oldHelper.unBind()
                    }

                    val helper = ItemSimulatorCommonDownloadHelper()
                    helper.bind(holder.binding.dpbGame, node)
                    holder.binding.root.setTag(helper)

                    // Overwrites any earlier holder for this game id, so the map always points at
                    // the holder that last displayed it.
                    holderGroupSparseArray.put(node.id, holder)
                }
            }

            is SimulatorGameInstalledChildHolder -> {
                val item = item as AppJsonSimulator.SimulatorGameBean
                // Child rows are rendered from a deep copy of the parent game with isDownloadCore
                // set to true, so the flag never reaches the node held in the list.
                val root = getParentInfo(position)?.first as? AppJsonSimulator ?: return
                val data = CloneUtils.deepClone(root, AppJsonSimulator::class.java)
                // 游戏依赖核心
                data.isDownloadCore = true
                holder.binding.apply {
                    // Resource type 1 is used for texture packs and 2 for DLC packs, and the same
                    // numbers are passed to the path and key helpers below.
                    bindResourceList(
                        data, item, item.gameTexturesList, 1, "纹理包",
                        texturesRecycler, texturesTitleLayout
                    )

                    bindResourceList(
                        data, item, item.gameDlcList, 2, "DLC包",
                        dlcRecycler, dlcTitleLayout
                    )
                }
            }

            is FooterHolder -> {
                val info = item as FooterInfo
                holder.binding.tvContent.text = info.text
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is SimulatorGameInstalledGroupHolder) {
            val tag = holder.binding.root.getTag()
            if (tag is ItemSimulatorCommonDownloadHelper) {
                tag.unBind()
            }
        }
    }

    /**
     * Returns null unless the parent game row is currently attached to the RecyclerView. The
     * parent is located by identity in the flat list and its holder looked up at that position;
     * findViewHolderForAdapterPosition is wrapped in runCatching so a lookup failure yields null
     * instead of throwing.
     */
    private fun getLogoBitmap(groupPosition: Int): Bitmap? {
        if (groupPosition == RecyclerView.NO_POSITION) return null

        val parentInfo = getParentInfo(groupPosition) ?: return null
        val parent = parentInfo.first ?: return null

        // 在 nodes 中找到该 parent 的“当前位置”（扁平列表里的绝对位置）
        val parentPos = data.indexOfFirst { it === parent }
        if (parentPos == RecyclerView.NO_POSITION) return null

        // 对于 Parent 行，用 RecyclerView 直接按当前列表位置取 VH 就行
        val holder = runCatching {
            recyclerView.findViewHolderForAdapterPosition(parentPos)
        }.getOrNull()

        val groupHolder = holder as? SimulatorGameInstalledGroupHolder ?: return null

        return drawableToBitmap(groupHolder.binding.sivAppLogo)
    }


    /**
     * 游戏卸载
     * @param context Context
     * @param games List<AppJsonSimulator>
     * @param listener ResultCallback<Int>?
     */
    fun uninstallGames(context: Context, games: List<AppJsonSimulator>, listener: ResultCallback<Int>? = null) {
        // Ignored while a batch is already running or when the list is empty. In that case no
        // dialog is shown and the listener is not called.
        if (uninstalling || games.isEmpty()) return

        uninstalling = true
        // The dialog cannot be cancelled by the user, so it stays up until UninstallGamesTask
        // handles it.
        val dialog = ProgressDialog.show(context, "", "正在卸载游戏...").apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        ThreadUtils.executeBySingle(UninstallGamesTask(games, this, dialog, listener))
    }

    /**
     * 卸载单个游戏
     */
    fun uninstallGame(info: AppJsonSimulator): Boolean {
        // Steps run in this order: for Java-core games, loadRomFile; then deletion of each ROM
        // file; then the save-states directory; then clearGameData; and last, the install record.
        // The first failing step returns false and later steps do not run, so the database row is
        // kept whenever file cleanup fails. Any exception also yields false.
        try {
            val gameFiles = info.simulatorGameBean.gameFiles

            if (gameFiles != null) {
                if (isJavaCore(info)) {
                    if (!loadRomFile(gameFiles)) {
                        return false
                    }
                }

                // Only entries whose lowercased fileType equals the ROM property value are
                // deleted. An unzipped entry with a main file name deletes that main file, and any
                // other entry deletes fileName inside fileDir under the cache path.
                for (file in gameFiles) {
                    if (!TextUtils.equals(
                            file.fileType.lowercase(Locale.getDefault()),
                            GameConfigFactory.GameProperty.ROM.value
                        )
                    ) continue

                    val rootPath = MyApp.getInstance2().cachePath + file.fileDir
                    val filePath = if (file.isUnzip && !TextUtils.isEmpty(file.mainGameFileName)) {
                        // 解压缩并且有主文件名则删除对应主文件（ROM 文件）
                        MyApp.getInstance2().cachePath + file.fileDir + File.separator + file.mainGameFileName
                    } else {
                        // 否则删除对应的 ROM 文件
                        rootPath + File.separator + file.fileName
                    }

                    // deleteFileSafely also removes fileDir once it becomes empty.
                    if (!deleteFileSafely(rootPath, filePath)) {
                        return false
                    }
                }

                val directoryPath = GameConfigFactory.getStatesDirectory(
                    info.simulatorGameBean.simulatorCore.coreDirName,
                    info.id
                )

                if (!FileUtils.delete(directoryPath)) {
                    return false
                }
            }

            // Runs even when gameFiles is null, so texture and DLC data are cleared for games that
            // have no file list.
            if (!clearGameData(info)) return false

            // 卸载删除安装表记录
            SQLite.delete()
                .from(SimulatorInstallDao::class.java)
                .where(SimulatorInstallAdapter.APP_ID.eq(info.id))
                .and(SimulatorInstallAdapter.USER_ID.eq(user?.userId?.toLong() ?: -100L))
                .and(SimulatorInstallAdapter.CORE_TYPE.eq(info.simulatorGameBean.coreType))
                .execute()

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Both lists are always processed, even when the first fails. The result is true only if both
     * report clean, and a missing bean counts as clean.
     */
    internal fun clearGameData(data: AppJsonSimulator): Boolean {
        val gameBean = data.simulatorGameBean ?: return true

        var cleanSuccess = true

        // 清理纹理包和 DLC 包的文件、版本号记录
        if (!isResourceListClean(data, gameBean.gameTexturesList, 1)) {
            cleanSuccess = false
        }
        if (!isResourceListClean(data, gameBean.gameDlcList, 2)) {
            cleanSuccess = false
        }

        return cleanSuccess
    }

    /**
     * Collects every serial whose directories must go: the bean's own serial, plus one serial
     * resolved for each list item, where the file name is used only when resolveGameSerial returns
     * empty. The linked set removes duplicates, so the same folder is not deleted twice. Without a
     * core type or root directory nothing can be located, and the list counts as clean only if it
     * is empty.
     */
    private fun isResourceListClean(data: AppJsonSimulator, list: List<SimulatorResourceInfo>?, resourceType: Int): Boolean {
        val gameBean = data.simulatorGameBean ?: return true
        val coreType = gameBean.coreType
        if (TextUtils.isEmpty(coreType)) {
            return list.isNullOrEmpty()
        }

        val rootDir = getResourceRootDir(resourceType, coreType)
        if (TextUtils.isEmpty(rootDir)) {
            return list.isNullOrEmpty()
        }

        var cleanSuccess = true
        val serials = linkedSetOf<String>()

        if (!TextUtils.isEmpty(gameBean.gameSerial)) {
            serials.add(gameBean.gameSerial)
        }
        list?.forEach { item ->
            var serial = ResourceHelper.resolveGameSerial(gameBean.gameSerial, "")
            if (TextUtils.isEmpty(serial)) {
                serial = ResourceHelper.getGameSerialOrId(coreType, item.fileInfo.fileName)
            }
            if (!TextUtils.isEmpty(serial)) {
                serials.add(serial)
            }
        }

        serials.forEach { serial ->
            if (!deleteResourceDirs(rootDir, serial)) {
                cleanSuccess = false
            }
        }

        // 无论清理本地文件是否全部成功，都应尝试清理其关联的所有 SharedPreferences 记录
        deleteResourceCaches(resourceType, coreType, gameBean.appId)

        return cleanSuccess
    }

    /**
     * Sets isFileExist, isSelected and fileLocalPath on info in place. For example, with serial
     * ABC and versionCode 3: targetVersion is ABC_3, the archive folder is root/ABC_3 and the
     * extracted folder is root/ABC. The pack exists if root/ABC_3 has files, or if root/ABC has
     * files and the stored value equals ABC_3. It is selected only when it exists and the stored
     * value equals ABC_3.
     */
    internal fun refreshResourceState(data: AppJsonSimulator, info: SimulatorResourceInfo, resourceType: Int) {
        val simulatorGameBean = data.simulatorGameBean ?: return

        val targInfo = info.fileInfo ?: return

        val coreType = simulatorGameBean.coreType
        val fileName = targInfo.fileName
        val gameSerial = ResourceHelper.resolveGameSerial(simulatorGameBean.gameSerial, fileName)
        val rootDir = getResourceRootDir(resourceType, coreType)
        val targetKey = getResourceSpKey(resourceType, coreType, simulatorGameBean.appId)

        // If a serial, root directory or key cannot be derived, the pack is reported as neither
        // present nor selected.
        if (TextUtils.isEmpty(gameSerial) || TextUtils.isEmpty(rootDir) || TextUtils.isEmpty(targetKey)) {
            info.isFileExist = false
            info.isSelected = false
            return
        }

        val storedVersion = SharedPrefsManager.getInstance().getStringSafe(targetKey, "")
        val targetVersion = "${gameSerial}_${info.versionCode}"
        val archivedPath = joinPath(rootDir, targetVersion)
        val extractedPath = buildSubPath(rootDir, gameSerial)

        val archivedExists = hasFiles(archivedPath)
        val extractedExists = hasFiles(extractedPath) && TextUtils.equals(targetVersion, storedVersion)

        info.fileLocalPath = extractedPath
        info.isFileExist = archivedExists || extractedExists
        info.isSelected = info.isFileExist == true && TextUtils.equals(targetVersion, storedVersion)
    }

    /**
     * Records "<serial>_<versionCode>" under the same key that refreshResourceState and
     * deleteResourceFiles read. The serial is resolved the same way as in hasResourceFiles, so
     * those methods agree on the value. Nothing is written without a core type, a serial or a key.
     */
    internal fun saveVersionRecord(
        data: AppJsonSimulator,
        info: SimulatorResourceInfo,
        resourceType: Int,
    ) {
        val simulatorGameBean = data.simulatorGameBean ?: return
        val fileInfo = info.fileInfo ?: return

        val coreType = simulatorGameBean.coreType
        val gameSerial = ResourceHelper.resolveGameSerial(simulatorGameBean.gameSerial, "")
        val finalGameSerial = if (TextUtils.isEmpty(gameSerial)) {
            ResourceHelper.getGameSerialOrId(coreType, fileInfo.fileName)
        } else {
            gameSerial
        }

        if (TextUtils.isEmpty(coreType) || TextUtils.isEmpty(finalGameSerial)) return

        val targetKey = getResourceSpKey(resourceType, coreType, simulatorGameBean.appId)
        if (TextUtils.isEmpty(targetKey)) return

        val versionCode = "${finalGameSerial}_${info.versionCode}"

        SharedPrefsManager.getInstance().putString2(targetKey, versionCode)
    }

    /**
     * Removes up to three keys built from the same inputs. For a non-negative app id, the last two
     * keys are equal and the linked set keeps one, so two removals happen. For an app id of -5,
     * keys for both -5 and 5 are removed.
     */
    private fun deleteResourceCaches(resourceType: Int, coreType: String, appId: Int) {
        val keys = linkedSetOf(
            ResourceHelper.buildResourceKey(resourceType, coreType, 0, 0, appId),
            ResourceHelper.buildResourceKey(resourceType, coreType, 1, 0, appId),
            ResourceHelper.buildResourceKey(resourceType, coreType, 1, 0, abs(appId))
        )

        for (key in keys) {
            if (!TextUtils.isEmpty(key)) {
                SharedPrefsManager.getInstance().removeAsync(key)
            }
        }
    }

    /**
     * Deletes root/serial and every directory directly under root whose name starts with serial
     * plus an underscore. For serial ABC, ABC, ABC_3 and ABC_10 go, while ABCD stays. Empty inputs
     * return false, and an unlistable root returns the result of the first deletion alone.
     */
    private fun deleteResourceDirs(rootPath: String, serial: String): Boolean {
        if (TextUtils.isEmpty(rootPath) || TextUtils.isEmpty(serial)) return false

        var cleanSuccess = deletePathIfExists(buildSubPath(rootPath, serial))
        val children = File(rootPath).listFiles() ?: return cleanSuccess
        val prefix = "${serial}_"

        children.forEach { file ->
            if (file.isDirectory && file.name.startsWith(prefix)) {
                if (!FileUtils.delete(file.absolutePath)) {
                    cleanSuccess = false
                }
            }
        }
        return cleanSuccess
    }

    private fun bindResourceList(
        parent: AppJsonSimulator,
        parentInfo: AppJsonSimulator.SimulatorGameBean,
        data: MutableList<SimulatorResourceInfo>?,
        resourceType: Int,
        title: String,
        recyclerView: RecyclerView,
        titleLayout: View
    ) {
        // The adapter is cleared as well as hidden, so a reused child holder does not keep showing
        // the previous game's packs.
        if (data.isNullOrEmpty()) {
            titleLayout.visibility = View.GONE
            recyclerView.visibility = View.GONE
            recyclerView.adapter = null
            return
        }

        // The nested adapter gets an observable copy for display, plus the original list, the
        // owning game and this adapter for callbacks.
        val adapter = BindResourceListAdapter(
            ObservableArrayList<SimulatorResourceInfo>().apply { addAll(data) },
            this,
            parent,
            resourceType,
            parentInfo,
            title,
            data
        )
        recyclerView.adapter = adapter
        titleLayout.visibility = View.VISIBLE
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Single-choice selection: only the item at position ends up selected. A position outside the
     * range leaves every item unselected. Reassigning each item through set makes the observable
     * list emit a change for every index.
     */
    fun selectResourceAt(
        items: ObservableArrayList<SimulatorResourceInfo>,
        position: Int,
    ) {
        for (index in items.indices) {
            val item = items[index]
            val selected = index == position
            item.isSelected = selected
            items.set(index, item)
        }
    }

    /**
     * Selecting all takes ids only from game nodes currently in the list, then rebinds every row
     * so the checkboxes match.
     */
    fun selectAll(on: Boolean) {
        selectedIds.clear()
        if (on) {
            selectedIds.addAll(data.filterIsInstance<AppJsonSimulator>().map { it.id })
        }
        notifyDataSetChanged()
        selectionListener?.onResult(selectedIds.size)
    }

    /**
     * Entering or leaving selection mode always discards the previous selection and reports 0.
     */
    fun setSelectMode(on: Boolean) {
        selectMode = on
        selectedIds.clear()
        notifyDataSetChanged()
        selectionListener?.onResult(0)
    }

    /**
     * Drops ids of games no longer in the list and reports the new count; rows are not rebound
     * here.
     */
    fun retainSelectedGames() {
        selectedIds.retainAll(data.filterIsInstance<AppJsonSimulator>().map { it.id }.toSet())
        selectionListener?.onResult(selectedIds.size)
    }

    fun getSelectedGames(): List<AppJsonSimulator> =
        data.filterIsInstance<AppJsonSimulator>().filter { it.id in selectedIds }

    fun getGameCount(): Int = data.count { it is AppJsonSimulator }

    /**
     * Collapses the game first if expanded, then looks its row up again by identity so the change
     * notification uses its current index. The cached holder entry is removed in every case,
     * including when the game is not found.
     */
    fun removeGameById(appId: Int) {
        val parentIndex = data.indexOfFirst { it is AppJsonSimulator && it.id == appId }
        if (parentIndex < 0) {
            holderGroupSparseArray.remove(appId)
            return
        }

        val parentNode = data[parentIndex]
        val oldExpanded = isExpanded(parentNode)

        if (oldExpanded) {
            collapse(parentIndex)
        }

        val parentIndex2 = data.indexOfFirst { it === parentNode }
        if (parentIndex2 >= 0) {
            notifyItemChanged(parentIndex2)
        }

        holderGroupSparseArray.remove(appId)
    }

    private fun getResourceRootDir(resourceType: Int, coreType: String): String {
        return ResourceHelper.resolveResourceDir(resourceType, coreType)
    }

    /**
     * buildSubPath and joinPath concatenate the same way; extracted folders (root/serial) are
     * built with the first, and versioned archive folders (root/serial_version) with the second.
     */
    fun buildSubPath(rootPath: String, subPath: String): String =
        rootPath + File.separator + subPath

    fun joinPath(first: String, second: String): String =
        first + File.separator + second


    /**
     * Always the variant with 0, 0 in the middle arguments; deleteResourceCaches removes this key
     * along with two more.
     */
    private fun getResourceSpKey(resourceType: Int, coreType: String, appId: Int): String =
        ResourceHelper.buildResourceKey(resourceType, coreType, 0, 0, appId)

    /**
     * An empty path fails. When FileUtils.isFileExists(path) is false, this returns true without
     * deleting.
     */
    private fun deletePathIfExists(path: String): Boolean {
        if (TextUtils.isEmpty(path)) return false
        if (!FileUtils.isFileExists(path)) return true
        return FileUtils.delete(path)
    }

    /**
     * Both paths are canonicalised first, so ".." segments and symlinks are resolved before the
     * checks. The parent must lie strictly inside the cache directory, not equal it, and the
     * target must lie strictly inside the parent. For example, with cache /c, parent /c/roms/x and
     * target /c/roms/x/a.zip, the delete goes ahead, while a target that resolves to /c/other is
     * refused.
     */
    private fun deleteFileSafely(parentPath: String, filePath: String): Boolean {
        val parentFile = File(parentPath).canonicalFile
        val targetFile = File(filePath).canonicalFile
        val appDir = File(MyApp.getInstance2().cachePath).canonicalFile

        // 仅允许删除缓存目录下对应文件夹内的文件
        if (!parentFile.path.startsWith(appDir.path + File.separator) ||
            !targetFile.path.startsWith(parentFile.path + File.separator)
        ) {
            return false
        }

        if (!FileUtils.delete(targetFile)) {
            return false
        }

        // 文件夹已空时一并删除
        val files = parentFile.listFiles()
        // The parent directory is removed only when it is now empty. If it cannot be listed, or
        // still has entries, the result is true.
        return files == null || files.isNotEmpty() || parentFile.delete()
    }

    /**
     * True only for an existing directory that contains at least one entry; a plain file or an
     * empty folder counts as absent.
     */
    private fun hasFiles(path: String): Boolean {
        if (TextUtils.isEmpty(path)) return false
        if (!FileUtils.isDir(path)) return false
        val files = FileUtils.listFilesInDir(path)
        return !files.isNullOrEmpty()
    }

    /**
     * The comparison is case-sensitive for any other casing: only "java" and "JAVA" match.
     */
    internal fun isJavaCore(game: AppJsonSimulator): Boolean {
        val coreType = game.simulatorGameBean?.coreType ?: return false
        return TextUtils.equals("java", coreType) ||
                TextUtils.equals("JAVA", coreType)
    }

    /**
     * Returns true without doing anything when no main ROM path is found or the path is not a
     * regular file. Otherwise it returns the result of JarInstaller.installAndRegister, or false
     * if that throws. The repository database is closed in every case once the model has been
     * created.
     */
    internal fun loadRomFile(files: List<AppJsonSimulator.SimulatorGameFileInfo>): Boolean {
        val filePath = findMainGamePath(files) ?: return true

        val jarFile = File(filePath)
        if (!jarFile.isFile) return true

        // 删除游戏
        var result = false
        var appModel: AppListModel? = null
        try {
            appModel = AppListModel(MyApp.getInstance2())
            result = JarInstaller.installAndRegister(Uri.fromFile(jarFile), MyApp.getInstance2(), appModel.appRepository)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            appModel?.appRepository?.closeDatabase()
        }

        return result
    }

    /**
     * Uses the first ROM-typed entry that has both a directory and a usable file name, preferring
     * mainGameFileName for unzipped entries, and builds the path under the cache root. Entries
     * missing either piece are skipped.
     */
    private fun findMainGamePath(files: List<AppJsonSimulator.SimulatorGameFileInfo>): String? {
        for (file in files) {
            if (TextUtils.equals(file.fileType?.lowercase(Locale.getDefault()), GameConfigFactory.GameProperty.ROM.value)) {
                val fileDir = file.fileDir
                if (TextUtils.isEmpty(fileDir)) continue

                val targetFile = if (file.isUnzip && !TextUtils.isEmpty(file.mainGameFileName))
                    file.mainGameFileName
                else
                    file.fileName

                if (TextUtils.isEmpty(targetFile)) continue

                return MyApp.getInstance2().cachePath + fileDir + File.separator + targetFile
            }
        }
        return null
    }

    fun createDesktopShortcut(view: View, data: AppJsonSimulator?, logoBitmap: Bitmap?) {
        if (data == null) {
            ToastHelper.showCenter("应用信息为空，无法创建")
            return
        }

        if (logoBitmap == null) {
            ToastHelper.showCenter("图标为空，无法创建")
            return
        }

        // The logo is scaled to 192×192 pixels before being handed to the shortcut helper. The
        // intent carries the app id, name and logo URL so SimulatorTransitGameActivity can start
        // the game by id.
        val scaledBitmap = Bitmap.createScaledBitmap(logoBitmap, 192, 192, true)

        val shortcutIntent = Intent(view.context, SimulatorTransitGameActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtra("appId", data.id)
            putExtra("app_name", data.name)
            putExtra("app_icon", data.logo)
        }

        ShortcutHelper.createDesktopShortcut(
            view.context,
            shortcutIntent,
            data.id,
            data.name,
            scaledBitmap
        )

        // The settings action dereferences the weakly held activity at the moment it runs.
        CommonDialogs.showAddDesktopDialog(view.context) {
            PermissionUtils2.openSettings(activityRef.get()!! as Activity)
        }
    }

    fun setGameListener(listener: ResultCallback<AppJsonSimulator>?) {
        this.gameListener = listener
    }

    fun setSelectionListener(listener: ResultCallback<Int>?) {
        this.selectionListener = listener
    }

    /**
     * A BitmapDrawable's own bitmap is returned directly. Any other drawable is drawn onto a new
     * ARGB_8888 bitmap sized to its intrinsic width and height.
     */
    private fun drawableToBitmap(imageView: ImageView): Bitmap? {
        if (imageView.drawable == null) return null

        val drawable = imageView.drawable
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Resolves the serial, root directory and key the same way as saveVersionRecord, then returns
     * whatever ResourceVersionManager.prepareVersion reports for "<serial>_<versionCode>". Any
     * missing input gives false.
     */
    internal fun hasResourceFiles(simulatorGame: AppJsonSimulator, item: SimulatorResourceInfo, resourceType: Int): Boolean {
        if (simulatorGame.simulatorGameBean == null || item.fileInfo == null) return false

        val coreType = simulatorGame.simulatorGameBean!!.coreType
        var gameSerial = ResourceHelper.resolveGameSerial(simulatorGame.simulatorGameBean!!.gameSerial, "")
        if (TextUtils.isEmpty(gameSerial)) {
            gameSerial = ResourceHelper.getGameSerialOrId(coreType, item.fileInfo.fileName)
        }
        if (TextUtils.isEmpty(coreType) || TextUtils.isEmpty(gameSerial)) return false

        // 获取资源根目录
        val rootPath = getResourceRootDir(resourceType, coreType)
        if (TextUtils.isEmpty(rootPath)) return false

        // 获取资源标识，用于存储记录
        val targetKey = getResourceSpKey(resourceType, coreType, simulatorGame.simulatorGameBean!!.appId)
        if (TextUtils.isEmpty(targetKey)) return false

        val versionCode = "${gameSerial}_${item.versionCode}"
        return ResourceVersionManager.prepareVersion(rootPath, gameSerial, versionCode, targetKey)
    }

    /**
     * Deletes the versioned archive folder root/serial_version. When the stored version equals
     * this item's version, it also deletes the extracted folder root/serial, and clears the key
     * only if both deletions succeed. For example, with a stored ABC_3 and an item at version 3,
     * both folders go and the key is removed; for an item at version 2, only root/ABC_2 is
     * deleted.
     */
    internal fun deleteResourceFiles(simulatorGame: AppJsonSimulator, item: SimulatorResourceInfo, resourceType: Int): Boolean {
        if (simulatorGame.simulatorGameBean == null || item.fileInfo == null) return false

        val coreType = simulatorGame.simulatorGameBean!!.coreType
        var gameSerial = ResourceHelper.resolveGameSerial(simulatorGame.simulatorGameBean!!.gameSerial, "")
        if (TextUtils.isEmpty(gameSerial)) {
            gameSerial = ResourceHelper.getGameSerialOrId(coreType, item.fileInfo.fileName)
        }
        if (TextUtils.isEmpty(coreType) || TextUtils.isEmpty(gameSerial)) return false

        val rootPath = getResourceRootDir(resourceType, coreType)
        if (TextUtils.isEmpty(rootPath)) return false

        val targetKey = getResourceSpKey(resourceType, coreType, simulatorGame.simulatorGameBean!!.appId)
        if (TextUtils.isEmpty(targetKey)) return false

        val versionCode = "${gameSerial}_${item.versionCode}"
        val storedVersion = SharedPrefsManager.getInstance().getStringSafe(targetKey, "")
        val extractedPath = buildSubPath(rootPath, gameSerial)
        val archivedPath = joinPath(rootPath, versionCode)

        // 当前记录的正是该版本时，同时删除解压目录并清除版本记录
        if (TextUtils.equals(storedVersion, versionCode)) {
            val extractedDeleted = deletePathIfExists(extractedPath)
            val archivedDeleted = deletePathIfExists(archivedPath)
            if (extractedDeleted && archivedDeleted) {
                SharedPrefsManager.getInstance().removeAsync(targetKey)
                return true
            }
            return false
        }
        return deletePathIfExists(archivedPath)
    }

    /**
     * A pack with no fileInfo does not count as lacking a URL.
     */
    internal fun hasNoDownloadUrl(item: SimulatorResourceInfo): Boolean {
        return item.fileInfo != null && TextUtils.isEmpty(item.fileInfo.fileUrl)
    }

    /**
     * Read-only view of the uninstalling flag for callers outside the module.
     */
    val isUninstalling: Boolean
        get() = uninstalling

    // Load dialog
    internal fun createLoadingDialog(context: Context, title: String?): MaterialDialog {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_rich_loading, null, false)
        val dialog = MaterialDialog(context, MaterialDialog.DEFAULT_BEHAVIOR)
            .cancelable(false)
            .cancelOnTouchOutside(false)
        dialog.setContentView(dialogView)
        if (!TextUtils.isEmpty(title)) {
            val titleText = dialogView.findViewById<TextView>(R.id.idTvLoading)
            titleText.text = title
        }
        return dialog
    }
}
