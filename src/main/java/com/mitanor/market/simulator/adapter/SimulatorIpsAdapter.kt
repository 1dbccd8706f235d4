/*
 * Drives a RecyclerView tree of IPS patch entries for one simulator game, with three row kinds:
 * group headers, entry rows and a footer. While binding, buildIpsFileList checks whether each
 * entry's IPS files are already on disk, and a stored ad-expiry timestamp decides whether the
 * button reads 启动, 获取 or 敬请期待. A download tap runs through checkLoggedIn, then checkAdAndDownload,
 * and maybe the ad warn dialog plus a rewarded video, before reaching handleIpsDownload. That
 * method either applies the patch and launches the game through startIpsDownload, or first opens a
 * group download dialog whose completion callback calls startIpsDownload. pendingIds and retryIds
 * settle which comes first, the ad finishing loading or the user confirming the warn dialog, and
 * the cached user supplies the userId part of every ad key.
 */
package com.mitanor.market.simulator.adapter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import app.account.LoginHelper
import app.download.DownloadUtils
import app.http.callback.ApiSubscriber
import app.storage2.SpUtils
import app.storage2.ToastHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.base.repository.User
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.R
import com.mitanor.market.adapter.BaseNodeAdapter
import com.mitanor.market.app.MyApp
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorGameFileInfo
import com.mitanor.market.repository.entry.simulaotr.SimulatorAdInfo
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.SimulatorIpsExporter
import com.mitanor.market.simulator.bean.FooterInfo
import com.mitanor.market.simulator.bean.SimulatorIpsGroupInfo
import com.mitanor.market.simulator.bean.SimulatorIpsInfo
import com.mitanor.market.simulator.util.DebounceConfig
import com.mitanor.market.simulator.util.GameConfigFactory
import com.mitanor.market.simulator.util.RewardAdManager
import com.mitanor.market.simulator.util.SimulatorAdDataManager
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity
import com.mitanor.market.ui.dialog.AppDetailTextBottomDialogFragment
import com.mitanor.market.ui.dialog.SimulatorAdWarnDialogFragment
import com.mitanor.market.ui.dialog.SimulatorGroupFileDownloadDialogFragment
import com.mitanor.market.utils.ActivityNavigator
import com.mitanor.market.utils.BfUtils
import com.mitanor.retrodroid.Variable
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.Ref

// 模拟器IPS列表（支持分组/二级列表）
class SimulatorIpsAdapter(private val appJsonSimulator: AppJsonSimulator, private val activity: SimulatorGameDetailActivity) : BaseNodeAdapter() {
    // 广告已加载完成、等待展示的IPS
    private val pendingIds = ArraySet<Int>()

    // 用户已确认、等待广告加载完成后立即展示的IPS
    private val retryIds = ArraySet<Int>()

    // 用户对象（缓存）
    private var user: User? = null

    // 广告管理器
    private val rewardAdManager = RewardAdManager.getInstance()
    // 缓存appId
    private val appId: Int by lazy { appJsonSimulator.id }
    // Repo实例（懒加载）
    private val simulatorRepo: SimulatorRepo by lazy { SimulatorRepo() }

    /**
     * DEFAULT_AD_EXPIRE_TIME is 30 × 60 × 1000 = 1,800,000 ms. saveAdExpiry uses it only when
     * BfUtils.loadBfConfig() returns null.
     */
    companion object {
        // 广告过期时间：默认30分钟
        private const val DEFAULT_AD_EXPIRE_TIME = 30 * 60 * 1000L
    }

    // 使用弱引用持有 Activity
    private val activityRef = WeakReference(activity)

    /**
     * Runs once per adapter. If the stored userInfo string is empty, user stays null, and ad-gated
     * rows bind as 获取 until checkLoggedIn later parses and caches a user. initConfigs is called
     * here, before any loadAd.
     */
    init {
        // 初始化时解析用户对象并缓存
        val userJson = SpUtils.getInstance().getString("userInfo")
        if (!TextUtils.isEmpty(userJson)) {
            // The parsed user is not validated here, whereas checkLoggedIn rejects a null result
            // or a userId of 0 or less.
            user = GsonUtils.fromJson(userJson, User::class.java)
        }
        // 初始化广告配置
        rewardAdManager.initConfigs()
    }


    /**
     * 显示描述弹窗
     */
    private fun showDescriptionDialog(info2: SimulatorIpsInfo) {
        // The activity is read through the weak reference, so the method quietly does nothing once
        // the activity has been collected or is finishing.
        val activity = activityRef.get() ?: return
        // 防止Activity正在销毁时创建Dialog
        if (activity.isFinishing) {
            return
        }
        val fragmentManager = activity.supportFragmentManager
        // The instance is looked up by the same tag that show uses below, so at most one
        // description dialog is tracked, and a visible one is left as it is.
        var dialog = fragmentManager.findFragmentByTag("app_detail_desc_tag") as AppDetailTextBottomDialogFragment?
        if (dialog == null) {
            dialog = AppDetailTextBottomDialogFragment()
        }

        // 如果弹窗已经显示，无需重复操作
        if (dialog.isVisible) return

        // 如果弹窗已添加但未显示，先移除
        if (dialog.isAdded) {
            // An instance that is added but not visible is removed before it is shown again.
            // commitAllowingStateLoss keeps this from throwing after the activity state has been
            // saved.
            fragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss()
        }
        // 创建参数
        val args = Bundle()
        // The title and description are put into the arguments before show, so the fragment has
        // them when it is attached.
        args.putString("label_title", info2.title)
        args.putString("app_desc", info2.desc)
        dialog.arguments = args

        // 显示弹窗
        dialog.show(fragmentManager, "app_detail_desc_tag")
        // 立即执行事务
        fragmentManager.executePendingTransactions()
    }

    /**
     * 应用IPS配置并启动游戏
     */
    private fun startIpsDownload(tvDownload: TextView, info2: SimulatorIpsInfo) {
        // Returns silently when there is no simulator record for the current user or the ROM files
        // are incomplete. handleIpsDownload runs the same checks with toasts first, but the
        // download-dialog callback reaches this method directly, so the checks repeat here.
        val gameApp = BfUtils.getSimulatorForCurrentUser(appId) ?: return
        if (!isGameFilesReady(gameApp)) return

        // Two core variables are added: one enables patched romsets, and the second enables IPS
        // slot 0 for this game's name. Its label is the entry's desc, or IPS的描述 when desc is
        // empty.
        val gameConfig = GameConfigFactory.buildGameConfig(
            gameApp, arrayOf(
                Variable("fbneo-allow-patched-romsets", "enabled", "Allow patched romsets/Enable IPS patch support"),
                Variable("fbneo-ips-${gameApp.simulatorGameBean.gameName}-0", "enabled", if (TextUtils.isEmpty(info2.desc)) "IPS的描述" else info2.desc),
            )
        )

        // The file work runs on an IO thread; ThreadUtils delivers onSuccess on the main thread,
        // which is why the TextView and navigation calls can be made there.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean?>() {
            override fun doInBackground(): Boolean {
                // For example, a systemDirectory of "/d/system" and a gameName of "abc" give
                // "/d/system/fbneo/ips/abc/", which ends with the separator so datFileName can be
                // appended directly.
                val ipsPath = gameConfig.systemDirectory + "/fbneo/ips/" + gameApp.simulatorGameBean.gameName + File.separator
                // Every .dat file in the game's ips folder is deleted, with the extension matched
                // case-insensitively after lowercasing, so only the selected entry's dat is left.
                // Files with other extensions are kept.
                FileUtils.deleteFilesInDirWithFilter(ipsPath) { file ->
                    file.isFile && file.name.lowercase(Locale.getDefault()).endsWith(".dat")
                }
                val datFilePath = ipsPath + info2.datFileName
                // If the file cannot be recreated, saveIps is skipped and false is returned, so
                // nothing is launched. The cheat file below is deleted in either case.
                val result = FileUtils.createFileByDeleteOldFile(datFilePath)
                if (result) {
                    SimulatorIpsExporter.saveIps(datFilePath, info2)
                }
                //清除缓存的cheat.ini文件
                var cheatFileDir = gameApp.simulatorGameBean.simulatorCore.cheatPath
                // cheatPath is relative to filesDir. When it is empty, a default path is built
                // from the game name.
                if (TextUtils.isEmpty(cheatFileDir)) { //默认该路径
                    cheatFileDir = "/system/fbneo/fbneo/cheats/${gameApp.simulatorGameBean.gameName}.ini"
                }
                // The relative path is appended straight onto filesDir's absolute path, so it must
                // begin with "/" to form a valid path.
                FileUtils.delete(MyApp.getInstance2().filesDir.absolutePath + cheatFileDir)
                return result
            }

            override fun onSuccess(result: Boolean?) {
                // A null or false result leaves the button unchanged and shows no message.
                if (result == true) {
                    // The button is switched to the start style before navigating, so the row
                    // already reads 启动 when the user comes back.
                    applyStartStyle(tvDownload)
                    tvDownload.text = "启动"
                    // 启动游戏
                    val bundle = gameConfig.toBundle()
                    // Besides the game config bundle, the transit activity receives the chosen IPS
                    // entry, Type 1 and the per-user game record.
                    bundle.putParcelable("simulator_ips_info", info2)
                    bundle.putInt("Type", 1)
                    bundle.putParcelable("app_detail", gameApp)
                    ActivityNavigator.startActivity(bundle, SimulatorTransitGameActivity::class.java)
                }
            }
        })
    }

    /**
     * 检查游戏文件是否已就绪
     */
    private fun isGameFilesReady(gameApp: AppJsonSimulator): Boolean {
        // Counts ROM entries, and separately those whose file exists on disk with a non-zero
        // length. Entries of other file types are ignored.
        var romFileCount = 0
        var fileCacheDir = ""
        var cachedFileCount = 0 // 只统计实际存在的文件
        if (!gameApp.simulatorGameBean.gameFiles.isEmpty()) {
            gameApp.simulatorGameBean.gameFiles.forEach { gameFileInfo ->
                if (TextUtils.equals(gameFileInfo.fileType, GameConfigFactory.GameProperty.ROM.value)) {
                    if (TextUtils.isEmpty(fileCacheDir)) {
                        // The cache folder comes from the first ROM entry's fileDir and is reused
                        // for every later ROM entry that has no filePath.
                        fileCacheDir = MyApp.getInstance2().cachePath + gameFileInfo.fileDir
                    }
                    romFileCount++
                    val downloadFilePath = if (!TextUtils.isEmpty(gameFileInfo.filePath)) {
                        MyApp.getInstance2().cachePath + gameFileInfo.filePath
                    } else {
                        fileCacheDir + File.separator + gameFileInfo.fileName
                    }
                    // For unzipped entries that name a main game file, the extracted file is
                    // checked as an alternative to the archive.
                    val downloadUnzipFilePath = if (gameFileInfo.isUnzip() && !TextUtils.isEmpty(gameFileInfo.mainGameFileName)) {
                        MyApp.getInstance2().cachePath + gameFileInfo.fileDir + File.separator + gameFileInfo.mainGameFileName
                    } else {
                        ""
                    }
                    // 只统计实际存在的文件
                    if (FileUtils.isFileExists(downloadFilePath) && FileUtils.getLength(downloadFilePath) > 0 || !TextUtils.isEmpty(downloadUnzipFilePath) && FileUtils.isFileExists(downloadUnzipFilePath) && FileUtils.getLength(downloadUnzipFilePath) > 0) {
                        cachedFileCount++
                    }
                }
            }
        }
        // For example, 2 ROM entries with only 1 present gives false. A game with no ROM entries
        // also gives false, so it is never treated as ready.
        return romFileCount > 0 && romFileCount == cachedFileCount
    }

    override fun isExpandable(position: Int, data: Any): Boolean {
        return false
    }

    /**
     * Unknown node types get 0, which falls through to the default branch of onCreateViewHolder
     * and gets a child holder.
     */
    override fun getItemViewType(position: Int, list: List<Any>): Int {
        val node = list[position]
        return when (node) {
            is SimulatorIpsGroupInfo -> 1
            is SimulatorIpsInfo -> 2
            is FooterInfo -> 3
            else -> 0
        }
    }

    /**
     * 显示启动按钮样式（白色文字）
     */
    private fun applyStartStyle(tvDownload: TextView) {
        // Uses the adapter's own context, not the row view's context.
        tvDownload.background = ContextCompat.getDrawable(context, R.drawable.assets_upload_btn_bg)
        tvDownload.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        when (holder) {
            is SimulatorIpsGroupHolder -> {
                // The cast assumes that only SimulatorIpsGroupInfo is bound to this holder, and
                // ipsList[0] assumes every group has at least one entry.
                val groupInfo = data as SimulatorIpsGroupInfo
                // 获取第一个IPS信息（用于判断是否已下载）
                val firstIpsInfo = groupInfo.ipsList[0] as SimulatorIpsInfo

                val binding = holder.binding
                binding.idTvName.text = groupInfo.title

                // A group with more than one entry acts as a collapsible header. The download
                // button is hidden, and the background and arrow follow isExpanded: rotated 180°
                // when open, 0° when closed.
                if (groupInfo.ipsList.size > 1) {
                    binding.idTvDownload.visibility = View.GONE
                    if (isExpanded(data)) {
                        binding.idClRoot.background = ContextCompat.getDrawable(binding.idClRoot.context, R.drawable.shape_bg_white_top_7)
                        binding.idIvExpand.rotation = 180f
                    } else {
                        binding.idClRoot.background = ContextCompat.getDrawable(binding.idClRoot.context, R.drawable.detail_bottom_share_bg)
                        binding.idIvExpand.rotation = 0f
                    }
                    binding.idIvExpand.visibility = View.VISIBLE
                    binding.idVExpand.visibility = View.VISIBLE
                } else {
                    // A single-entry group is shown as a leaf row, and its button state is taken
                    // from that one entry.
                    binding.idIvExpand.visibility = View.GONE
                    binding.idVExpand.visibility = View.GONE
                    // 单个IPS项也要设置下载按钮状态
                    val result = buildIpsFileList(firstIpsInfo)

                    // 敬请期待 remains only when buildIpsFileList returns null, meaning the entry has
                    // no IPS URLs.
                    var btnText = "敬请期待"
                    val tvDownload = binding.idTvDownload
                    if (result == null) {
                        applyGreenStyle(tvDownload)
                    } else {
                        // first is true only when every IPS file of the entry is already on disk.
                        // Otherwise the row offers 获取.
                        if (result.first) {
                            // 根据广告状态设置不同的样式和文字
                            if (firstIpsInfo.isAd == 0) {
                                applyStartStyle(tvDownload)
                                btnText = "启动"
                            } else if (firstIpsInfo.isAd == 1 && user != null) {
                                // The key format must match the one written by saveAdExpiry and
                                // the reward callback. For example, userId 5, appId 12 and id 3
                                // give "ips_5_12_3". The stored value is in milliseconds, so 启动
                                // shows only while it is later than now. With isAd 1 and no cached
                                // user, or any isAd other than 0 or 1, the row shows 获取.
                                val adKey = "ips_${user!!.userId}_${appId}_${firstIpsInfo.id}"
                                val expireTime = SimulatorAdDataManager.getAdTimestamp(adKey)
                                if (expireTime > System.currentTimeMillis()) {
                                    applyStartStyle(tvDownload)
                                    btnText = "启动"
                                } else {
                                    applyGreenStyle(tvDownload)
                                    btnText = "获取"
                                }
                            } else {
                                applyGreenStyle(tvDownload)
                                btnText = "获取"
                            }
                        } else {
                            applyGreenStyle(tvDownload)
                            btnText = "获取"
                        }
                    }
                    tvDownload.text = btnText
                    binding.idTvDownload.visibility = View.VISIBLE
                }
            }

            is SimulatorIpsChildHolder -> {
                // Entry rows use the same button-state rules as a single-entry group above, so the
                // two branches must be changed together.
                val info2 = data as SimulatorIpsInfo

                var btnText = "敬请期待"
                val binding = holder.binding
                // When second equals third − 1 (for example second 2 with third 3), the row is
                // treated as the last child and gets the bottom-rounded background. Every other
                // row gets a plain white background.
                val parentInfo = getParentInfo(position)
                if (parentInfo != null) {
                    // 在分组内
                    if (parentInfo.second == parentInfo.third - 1) {
                        // 最后一个子项，设置底部圆角背景
                        binding.idClRoot.background = ContextCompat.getDrawable(binding.idClRoot.context, R.drawable.shape_bg_white_bottom_7)
                    } else {
                        // 非最后一个子项，设置白色背景
                        binding.idClRoot.background = ContextCompat.getDrawable(binding.idClRoot.context, R.color.white)
                    }
                } else {
                    // 单个项（不在分组内）
                    binding.idClRoot.background = ContextCompat.getDrawable(binding.idClRoot.context, R.color.white)
                }
                binding.idTvName.text = info2.title

                val result = buildIpsFileList(info2)
                val tvDownload = binding.idTvDownload
                if (result == null) {
                    applyGreenStyle(tvDownload)
                } else {
                    if (result.first) {
                        // 根据广告状态设置不同的样式和文字
                        if (info2.isAd == 0) {
                            applyStartStyle(tvDownload)
                            btnText = "启动"
                        } else if (info2.isAd == 1 && user != null) {
                            val adKey = "ips_${user!!.userId}_${appId}_${info2.id}"
                            val expireTime = SimulatorAdDataManager.getAdTimestamp(adKey)
                            if (expireTime > System.currentTimeMillis()) {
                                applyStartStyle(tvDownload)
                                btnText = "启动"
                            } else {
                                applyGreenStyle(tvDownload)
                                btnText = "获取"
                            }
                        } else {
                            applyGreenStyle(tvDownload)
                            btnText = "获取"
                        }
                    } else {
                        applyGreenStyle(tvDownload)
                        btnText = "获取"
                    }

                }
                tvDownload.text = btnText
            }

            is FooterHolder -> {
                // Footer rows only show their text and have no click handling.
                val footerInfo = data as FooterInfo
                val binding = holder.binding
                binding.tvContent.text = footerInfo.text
            }
        }
    }

    // 子节点获取（仅分组节点返回子列表）
    override fun getChildren(position: Int, data: Any): List<Any>? {
        // Only groups with more than one entry return children. This matches the binding, which
        // hides the expand controls for single-entry groups.
        return when (data) {
            is SimulatorIpsGroupInfo -> {
                if (data.ipsList.size > 1) {
                    // 多个IPS项时才返回子列表
                    data.ipsList
                } else {
                    null
                }
            }

            is SimulatorIpsInfo -> {
                // 单个IPS项不返回子节点
                null
            }

            is FooterInfo -> {
                // 底部标识不返回子节点
                null
            }

            else -> null
        }
    }

    /**
     * 处理IPS下载或启动
     */
    private fun handleIpsDownload(tvDownload: TextView, info2: SimulatorIpsInfo) {
        // The checks run in order: the entry has IPS URLs, the game's ROM files are ready, and
        // then the entry either launches or downloads. Each failure shows a toast and stops there.
        val result = buildIpsFileList(info2)
        if (result == null) {
            ToastHelper.showIfNotEmpty("IPS文件不存在！")
            return
        }

        val gameApp = BfUtils.getSimulatorForCurrentUser(appId)

        if (gameApp == null || !isGameFilesReady(gameApp)) {
            ToastHelper.showIfNotEmpty("请先下载游戏文件！！")
            return
        }

        // When every IPS file is present the patch is applied and the game launched. Otherwise the
        // scanned file list goes to the group download dialog.
        if (result.first) {
            startIpsDownload(tvDownload, info2)
        } else {
            // 文件不存在，显示下载弹窗
            showGroupDownloadDialog(tvDownload, info2, result.second)
        }
    }

    /**
     * Listeners are attached once per holder, and each reads bindingAdapterPosition when clicked,
     * so a recycled holder acts on whatever item it currently shows. Clicks on each view are
     * debounced by 300 ms.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                // 分组视图
                val holder = SimulatorIpsGroupHolder(parent)
                // 设置按钮点击监听器
                setDebouncedClickListenersForArray(arrayOf<View>(holder.binding.idClRoot, holder.binding.idVExpand, holder.binding.idTvDownload), DebounceConfig(300L)) { btn ->
                    if (btn.id == R.id.idClRoot) {
                        // A visible download button marks a single-entry group, as set during
                        // binding. Tapping its root opens the description, while a multi-entry
                        // group toggles open or closed.
                        if (holder.binding.idTvDownload.visibility == View.VISIBLE) {
                            val data = getItem(holder.bindingAdapterPosition)
                            val groupInfo = data as SimulatorIpsGroupInfo
                            val info2 = groupInfo.ipsList[0] as SimulatorIpsInfo
                            showDescriptionDialog(info2)
                        } else {
                            toggle(holder.bindingAdapterPosition)
                        }
                    } else if (btn.id == R.id.idIvInfo) {
                        val data = getItem(holder.bindingAdapterPosition)
                        val groupInfo = data as SimulatorIpsGroupInfo
                        val info2 = groupInfo.ipsList[0] as SimulatorIpsInfo
                        showDescriptionDialog(info2)
                    } else if (btn.id == R.id.idTvDownload) {
                        // checkLoggedIn returns true when it has opened the login page, so the ad
                        // and download flow runs only when it returns false.
                        if (!checkLoggedIn()) {
                            val data = getItem(holder.bindingAdapterPosition)
                            val groupInfo = data as SimulatorIpsGroupInfo
                            val firstIpsInfo = groupInfo.ipsList[0] as SimulatorIpsInfo
                            checkAdAndDownload(holder.binding.idTvDownload, firstIpsInfo)
                        }
                    } else {
                        // The remaining clickable view here is idVExpand, which toggles the group.
                        toggle(holder.bindingAdapterPosition)
                    }
                }
                return holder
            }
            // 分组子项视图
            2 -> {
                // Type 2 and every unrecognised type both produce an entry-row holder.
                return createChildViewHolder(parent)
            }

            3 -> {
                // 底部标识视图
                val holder = FooterHolder(parent)
                return holder
            }
        }
        return createChildViewHolder(parent)
    }

    // 封装子节点ViewHolder创建
    private fun createChildViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // A tap on the download button goes through the login check and then the ad check. A tap
        // anywhere else on the row opens the description dialog.
        val holder = SimulatorIpsChildHolder(parent)
        val binding = holder.binding
        setDebouncedClickListenersForArray(arrayOf<View>(binding.idClRoot, binding.idTvDownload), DebounceConfig(300L)) { btn ->
            val data = getItem(holder.bindingAdapterPosition)
            val ipsInfo = data as SimulatorIpsInfo

            if (btn.id == R.id.idTvDownload) {
                // 检查登录
                if (checkLoggedIn()) return@setDebouncedClickListenersForArray
                checkAdAndDownload(binding.idTvDownload, ipsInfo)
            } else {
                // 显示描述弹窗
                showDescriptionDialog(ipsInfo)
            }
        }
        return holder
    }

    // 扫描并生成 IPS 文件列表
    private fun buildIpsFileList(info2: SimulatorIpsInfo): Pair<Boolean, ArrayList<SimulatorGameFileInfo>>? {
        // Returns null when there are no URLs. Otherwise it returns a Pair of whether all the
        // files exist and one SimulatorGameFileInfo per URL, in URL order.
        val urls = info2.ipsFileUrls
        if (urls.isNullOrEmpty()) {
            return null
        }

        // Falls back to the adapter's own record when no per-user record exists, so paths can
        // still be built before the game is installed.
        val currentApp = BfUtils.getSimulatorForCurrentUser(appId) ?: appJsonSimulator

        val ipsList = ArrayList<SimulatorGameFileInfo>()
        var existingCount = 0
        val size = urls.size
        // When the core gives no systemDir, "/system/fbneo" is used.
        val systemDir = currentApp.simulatorGameBean.simulatorCore.systemDir ?: "/system/fbneo"
        val gameName = currentApp.simulatorGameBean.gameName

        for (i in 0 until size) {
            val ipsFileInfo = SimulatorGameFileInfo()
            val fullUrl = urls[i]
            // The file name is built from splitPath's second and third parts joined by a dot, for
            // example "p1" and "ips" giving "p1.ips".
            val resourceInfo = GameConfigFactory.splitPath(fullUrl)
            val fileName = if (resourceInfo != null) {
                "${resourceInfo.second}.${resourceInfo.third}"
            } else {
                null
            }

            ipsFileInfo.fileName = fileName
            ipsFileInfo.fileUrl = fullUrl
            ipsFileInfo.fileType = "ips"

            // For example, systemDir "/system/fbneo", game "abc" and "p1.ips" give
            // "/system/fbneo/fbneo/ips/abc/p1.ips". The path stays relative, and the existence
            // check is made under filesDir.
            val ipsFilePath = "$systemDir/fbneo/ips/$gameName/${ipsFileInfo.fileName}"
            val ipsLocalPath = MyApp.getInstance2().filesDir.absolutePath + ipsFilePath

            // Any exception from the existence check is swallowed, and that file counts as
            // missing.
            try {
                if (FileUtils.isFileExists(ipsLocalPath)) {
                    existingCount++
                }
            } catch (_: Exception) {
            }

            // Stores the relative path on each file entry; the download dialog receives these
            // entries through same_app_list.
            ipsFileInfo.filePath = ipsFilePath
            ipsList.add(ipsFileInfo)
        }

        // For example, 3 URLs with 2 files present gives false, and the entry is sent to the
        // download dialog.
        val allExists = existingCount == size
        return Pair(allExists, ipsList)
    }

    /**
     * 显示分组文件下载弹窗
     */
    private fun showGroupDownloadDialog(tvDownload: TextView, info2: SimulatorIpsInfo, ipsList: ArrayList<SimulatorGameFileInfo>) {
        // Uses findGameDetailActivity rather than the weak reference, and returns if none is found
        // or the one found is finishing.
        val activity = findGameDetailActivity()
        if (activity == null || activity.isFinishing) {
            return
        }

        // The no-argument Handler uses the current thread's looper, and the dialog is built 50 ms
        // later.
        Handler().postDelayed({
            val fragmentManager = activity.supportFragmentManager
            val dialog = fragmentManager.findFragmentByTag("file_group_download") as SimulatorGroupFileDownloadDialogFragment?
                ?: SimulatorGroupFileDownloadDialogFragment()

            // 防止重复添加
            if (dialog.isVisible) return@postDelayed

            // 移除旧实例
            if (dialog.isAdded) {
                fragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss()
            }
            val bundle = Bundle()
            // A deep clone is changed, so setting isDownloadCore and a 2 × 1024 × 1024 = 2,097,152
            // bytes value does not touch the adapter's appJsonSimulator.
            val groupApp = CloneUtils.deepClone(appJsonSimulator, AppJsonSimulator::class.java)
            groupApp.isDownloadCore = true
            groupApp.bytes = 2 * 1024 * 1024L
            bundle.putInt("archive_type", 1)
            bundle.putParcelable("app_detail", groupApp)
            bundle.putParcelableArrayList("same_app_list", ipsList)
            dialog.arguments = bundle
            // State 1 is treated as finished. The group record is cleaned up after a further 50
            // ms: removed when the entity has a group hash, otherwise cancelled through Aria.
            // startIpsDownload runs straight away, before that cleanup.
            dialog.setDownloadCallback { downloadGroupTask ->
                if (downloadGroupTask != null && downloadGroupTask.state == 1) {
                    ToastHelper.showIfNotEmpty("游戏需要的IPS下载完成, 准备启动游戏, 请稍等片刻...")
                    Handler().postDelayed({
                        try {
                            // Cleanup errors are swallowed so they cannot stop the launch.
                            if (!TextUtils.isEmpty(downloadGroupTask.getEntity().getGroupHash())) {
                                DownloadUtils.removeGroupRecord(dialog, downloadGroupTask.getEntity().getId())
                            } else {
                                Aria.download(dialog).loadGroup(downloadGroupTask.getEntity().getId()).ignoreCheckPermissions().cancel()
                            }
                        } catch (_: Exception) {
                        }
                    }, 50)
                    // IPS下载完成后启动游戏
                    startIpsDownload(tvDownload, info2)
                }
            }
            dialog.show(fragmentManager, "file_group_download")
            // 立即执行事务
            fragmentManager.executePendingTransactions()
            // After executePendingTransactions the dialog exists, so it can be made non-cancelable
            // by both back press and outside touch. If getDialog is null, this step is skipped.
            val materialDialog = dialog.getDialog() as MaterialDialog?
            if (materialDialog != null) {
                materialDialog.cancelable(false)
                materialDialog.cancelOnTouchOutside(false)
            }
        }, 50)
    }

    /**
     * 查找游戏详情页；遍历过程中会关闭并移除其他Activity
     */
    private fun findGameDetailActivity(): SimulatorGameDetailActivity? {
        // The top activity is returned when it is the detail page. Otherwise the list is walked,
        // and every activity before the first detail page is finished if it is not already
        // finishing and removed through the iterator. Returns null when no detail page is found.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is SimulatorGameDetailActivity) {
            return topActivity
        }
        val iterator = ActivityUtils.getActivityList().iterator()
        while (iterator.hasNext()) {
            val candidate = iterator.next()
            if (candidate is SimulatorGameDetailActivity) {
                return candidate
            }
            if (!candidate.isFinishing) {
                candidate.finish()
            }
            iterator.remove()
        }
        return null
    }

    /**
     * 检查登录：未登录时打开登录页并返回true
     */
    private fun checkLoggedIn(): Boolean {
        // Returns true when no usable userInfo is stored. A stored but unparsable record, or one
        // with a userId of 0 or less, also opens the login page and returns true without caching user.
        val u = SpUtils.getInstance().getString("userInfo")
        // Once a valid user is cached, later calls skip parsing and return false as long as the
        // stored string is non-empty.
        if (TextUtils.isEmpty(u)) {
            LoginHelper.getInstance().initLoginPage()
            return true
        }

        // 如果缓存为空，尝试重新解析
        if (user == null) {
            val parsedUser = GsonUtils.fromJson(u, User::class.java)
            // 验证用户数据是否有效
            if (parsedUser == null || parsedUser.userId <= 0) {
                LoginHelper.getInstance().initLoginPage()
                return true
            }
            user = parsedUser
        }
        return false
    }

    /**
     * 验证广告并处理下载
     */
    private fun checkAdAndDownload(tvDownload: TextView, info2: SimulatorIpsInfo) {
        // Only isAd 1 asks the server. An error, an unsuccessful response, or data equal to true
        // leads to the ad flow; only a successful false goes straight to download. Any other isAd
        // value downloads directly.
        if (info2.isAd == 1) {
            // 检查广告状态
            simulatorRepo.checkIpsAd(appId, info2.id, object : ApiSubscriber<Boolean>() {
                override fun onError(e: ApiException) {
                    super.onError(e)
                    // 失败：显示广告提示弹窗
                    showAdWarnAndReward(tvDownload, info2)
                }

                override fun onData(data: BaseResponse<Boolean>) {
                    super.onData(data)

                    if (!data.isSuccess || data.data) {
                        // 接口失败或需要观看广告：显示广告提示
                        showAdWarnAndReward(tvDownload, info2)
                    } else {
                        // 无需广告：直接下载
                        handleIpsDownload(tvDownload, info2)
                    }
                }
            })
        } else {
            // 无需广告：直接下载
            handleIpsDownload(tvDownload, info2)
        }
    }

    /**
     * 显示广告提示弹窗并触发广告
     */
    private fun showAdWarnAndReward(tvDownload: TextView, info2: SimulatorIpsInfo) {
        // 广告弹窗
        val act = activityRef.get()!!
        // 保存弹窗引用用于关闭
        val adWarnDialog = Ref.ObjectRef<SimulatorAdWarnDialogFragment>()
        // Loading starts before the warn dialog is shown, so the two can finish in either order.
        // If the ad loads first, the id goes into pendingIds and a later confirm plays it. If the
        // user confirms first, the id is in retryIds, so the load plays the video, closes the
        // dialog and clears the retry. When the activity is finishing, the video is shown at once.
        rewardAdManager.loadAd(act, RewardAdManager.AdType.IPS_DOWNLOAD, object : RewardAdManager.AdStateListener {
            override fun onAdLoaded(adType: RewardAdManager.AdType) {
                if (!act.isFinishing) {
                    val ipsId = info2.id

                    if (retryIds.contains(ipsId)) {
                        rewardAdManager.showRewardVideo(act)
                        adWarnDialog.element?.dismissDialog()
                        retryIds.remove(ipsId)
                    } else {
                        pendingIds.add(ipsId)
                    }
                } else {
                    rewardAdManager.showRewardVideo(act)
                }
            }

            override fun onAdShown(adType: RewardAdManager.AdType) {
            }

            override fun onAdVideoBarClicked(adType: RewardAdManager.AdType) {
            }

            override fun onAdClosed(adType: RewardAdManager.AdType) {
            }

            override fun onAdLoadError(adType: RewardAdManager.AdType, code: Int, errorMsg: String) {
            }

            override fun onRewardVerified(adType: RewardAdManager.AdType, verified: Boolean) {
            }

            override fun onVideoComplete2(adType: RewardAdManager.AdType) {
            }

            override fun onVideoError2(adType: RewardAdManager.AdType) {
            }

            override fun onRewardArrived2(adType: RewardAdManager.AdType, cached: Boolean) {
            }
        }, object : RewardAdManager.SimpleAdCallback {
            // When the reward succeeds, the download starts and the dialog is closed, then the
            // view is logged on the server. A returned expireAt in seconds is multiplied by 1000
            // to match System.currentTimeMillis in the bind check; a zero value, an unsuccessful
            // response or an error falls back to saveAdExpiry.
            override fun onSuccess(adType: RewardAdManager.AdType) {
                // 下载Ips
                handleIpsDownload(tvDownload, info2)
                adWarnDialog.element?.dismissDialog()
                val ipsId = info2.id
                simulatorRepo.recordIpsAdLog(appId, ipsId, object : ApiSubscriber<SimulatorAdInfo>() {
                    override fun onData(data: BaseResponse<SimulatorAdInfo>) {
                        super.onData(data)
                        if (data.isSuccess) {
                            val expireAt = data.getData().getExpireAt()
                            if (expireAt == 0L) {
                                saveAdExpiry(ipsId)
                            } else {
                                SimulatorAdDataManager.putAd("ips_" + user!!.userId + "_" + appId + "_" + ipsId, expireAt * 1000)
                            }
                        } else {
                            saveAdExpiry(ipsId)
                        }
                    }

                    override fun onError(e: ApiException) {
                        saveAdExpiry(ipsId)
                    }
                })
            }

            override fun onFailure(adType: RewardAdManager.AdType, reason: String) {
            }
        })

        if (act.isFinishing) {
            return
        }
        val adTipDlgManager = act.supportFragmentManager
        // Reused by the "ad_warn" tag. If it is already visible the method returns here, so the
        // listener and both id sets stay as they are.
        val dialog = adTipDlgManager.findFragmentByTag("ad_warn") as SimulatorAdWarnDialogFragment?
            ?: SimulatorAdWarnDialogFragment()
        adWarnDialog.element = dialog
        if (dialog.isVisible) {
            return
        }
        // 移除旧的弹窗
        if (dialog.isAdded) {
            adTipDlgManager.beginTransaction().remove(dialog).commitAllowingStateLoss()
        }
        pendingIds.clear()
        retryIds.clear()
        // On confirm, if the ad is not loaded yet, a toast appears, the id is queued in retryIds
        // and the dialog stays open. Otherwise the video plays. Any other result drops the pending
        // id and closes the dialog, though an ad loading later can still add the id to pendingIds.
        dialog.setResultListener { result ->
            val ipsId = info2.id
            if (result) {
                if (!pendingIds.contains(ipsId)) {
                    ToastHelper.showIfNotEmpty("正在加载配置中，请稍候...")
                    retryIds.add(ipsId)
                    return@setResultListener
                }
                rewardAdManager.showRewardVideo(act)
            }
            pendingIds.remove(ipsId)
            dialog.dismissDialog()
        }
        dialog.show(adTipDlgManager, "ad_warn")
        // 立即执行事务
        adTipDlgManager.executePendingTransactions()
        // Made non-cancelable so the dialog can only be closed by its own result or by the ad
        // callbacks.
        val materialDialog = dialog.getDialog() as MaterialDialog?
        if (materialDialog != null) {
            materialDialog.cancelable(false)
            materialDialog.cancelOnTouchOutside(false)
        }
    }

    /**
     * 显示绿色按钮样式（获取/敬请期待）
     */
    private fun applyGreenStyle(tvDownload: TextView) {
        tvDownload.background = ContextCompat.getDrawable(context, R.drawable.archive_switch_btn_green_bg)
        tvDownload.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63))
    }

    /**
     * 保存广告观看记录的过期时间（默认30分钟）
     */
    private fun saveAdExpiry(ipsId: Int) {
        // Uses the same key format that binding reads. user must already be set, which
        // checkLoggedIn ensures before this flow can start.
        val key = "ips_" + user!!.userId + "_" + appId + "_" + ipsId

        val now = System.currentTimeMillis()
        val bfConfig = BfUtils.loadBfConfig()
        // simulatorAdExpireTime is added directly to the current time in milliseconds; without a
        // config, 1,800,000 ms is added instead.
        val expireTime = if (bfConfig != null) {
            now + bfConfig.simulatorAdExpireTime
        } else {
            now + DEFAULT_AD_EXPIRE_TIME
        }
        SimulatorAdDataManager.putAd(key, expireTime)
    }

    /**
     * 释放资源
     */
    fun release() {
        // Destroys the instance obtained from RewardAdManager.getInstance() that this adapter
        // used.
        rewardAdManager.destroy()
    }
}
