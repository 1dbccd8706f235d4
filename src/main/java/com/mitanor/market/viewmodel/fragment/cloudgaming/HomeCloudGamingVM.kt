/*
 * A view model that builds a cloud-gaming home feed from paged section data and splices in two
 * extra parts: a recently-played row and a newcomer coupon guide. loadPage drives each page: a
 * first-page load starts a new sequence number, resets the per-feed state and fires the newcomer
 * status and recently-played requests beside the home-info request. The recent row and the guide
 * are inserted or updated when their data or status arrives, at positions recorded by setData. The
 * shared `requesting` flag and `pendingUserId` keep only one status or exchange request running,
 * and re-check for the new user when the account changed during that request.
 */
package com.mitanor.market.viewmodel.fragment.cloudgaming

import android.text.TextUtils
import app.http.callback.ApiSubscriber
import com.blankj.utilcode.util.SPUtils
import com.mitanor.common.http.RetrofitFactory
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.repository.entry.choiceness.CouponsInfo
import com.mitanor.market.repository.entry.choiceness.TitleInfo
import com.mitanor.market.repository.entry.cloudgaming.CloudGamingHomeInfo
import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.utils.ActivityNavigator
import com.mitanor.market.utils.BfUtils
import com.mitanor.market.viewmodel.part.SrlCommonVM
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingAppListGrid
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingAppListHor
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingBanner
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingBigImgGrid
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingNewComerGuide
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingRank
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingTab
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingTitle
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppEmpty
import app.prefs.PrefFileNames
import app.push.UmengManager
import app.storage2.SpUtils
import app.storage2.ToastHelper

/**
 * <pre>
 *     @desc    : 云游戏
 * </pre>
 */
class HomeCloudGamingVM : SrlCommonVM<HomeCloudGamingRepo>() {
    /**
     * Set only when the current feed contained a style 1009 section; while false,
     * updateNewComerGuideVisibility does nothing.
     */
    private var hasNewComerGuide = false
    private var newComerCoupons: List<CouponsInfo>? = null
    /**
     * Tri-state: null means no cached or fetched status for the current user. True makes
     * getNewComerCoupons drop the coupon with id 1. False leaves the list unfiltered.
     */
    private var newComerFlag: Boolean? = null
    private var recentApps: List<AppJson>? = null
    private var recentTitle: TitleInfo? = null
    /**
     * Absolute index in items where the recent row belongs, or -1 until setData sees a style 1008
     * entry on the first page.
     */
    private var recentTitlePos = -1
    /**
     * True once the first page of home info has been applied, so whichever of the two first-page
     * responses comes second inserts the recent row.
     */
    private var recentLoaded = false
    private var lastUserId: Int? = null
    /**
     * User whose newcomer status must be fetched again when the running request finishes, because
     * the account changed while it ran.
     */
    private var pendingUserId: Int? = null
    /**
     * Shared by the status check and the coupon exchange, so the two never run at the same time.
     */
    private var requesting = false
    /**
     * Index where the newcomer guide goes back in when coupons reappear after it was removed,
     * clamped to the list size on insert.
     */
    private var newComerGuidePos = -1
    /**
     * Bumped only by first-page loads. Callbacks carrying a different number are ignored.
     */
    private var loadSeq = 0

    companion object {
        const val FIRST_PAGE_INDEX = 1
    }

    /**
     * Both paging hooks hand over to loadPage, which reads the page counter that the superclass
     * methods have just set.
     */
    override fun resetPaging() {
        super.resetPaging()
        loadPage()
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadPage()
    }

    /**
     * Pausing stops banner motion both in plain banner rows and inside the newcomer guide's
     * banner.
     */
    override fun onPause() {
        super.onPause()
        setItemsPaused(true)
    }

    override fun onResume() {
        super.onResume()
        setItemsPaused(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        repository = null
    }

    private fun setItemsPaused(paused: Boolean) {
        items.forEach {
            if (it is ItemRvCloudGamingBanner) {
                it.setPaused(paused)
            } else if (it is ItemRvCloudGamingNewComerGuide) {
                it.setBannerPaused(paused)
            }
        }
    }

    /**
     * The key is tied to the user id, so each account on the device keeps its own cached newcomer
     * flag.
     */
    private fun markNewComerGuideShown(userId: Int) {
        SpUtils.getInstance()
            .putBoolean("$userId-gly-new-comer", true)
    }

    /**
     * Returns null instead of false when the key was never written, so the caller can tell "never
     * checked" from a stored false.
     */
    private fun readNewComerFlag(userId: Int): Boolean? {
        val key = "$userId-gly-new-comer"
        return if (SpUtils.getInstance().contains(key)) {
            SpUtils.getInstance().getBooleanOr(key, false)
        } else {
            null
        }
    }

    private fun hasNewComerCoupons(): Boolean {
        return getNewComerCoupons().isNotEmpty()
    }

    /**
     * Resolves the newcomer flag for the signed-in user: first from the per-user cache, then from
     * the server if nothing is cached or force is set. A missing or non-positive user id counts as
     * logged out, which clears the status and hides coupon id filtering.
     */
    fun loadNewComerStatus(force: Boolean = false) {
        val userId = user.get()?.userId ?: 0
        if (userId <= 0) {
            lastUserId = null
            pendingUserId = null
            newComerFlag = false
            updateNewComerGuideVisibility()
            return
        }
        // A changed user, or force, reloads the cached flag right away, so the guide reflects the
        // new account before any network answer.
        if (force || lastUserId != userId) {
            lastUserId = userId
            newComerFlag = readNewComerFlag(userId)
            updateNewComerGuideVisibility()
        }
        // a status request is already running: re-check for this user once it finishes
        if (requesting) {
            pendingUserId = userId
            return
        }
        if (!force && newComerFlag != null) {
            return
        }
        pendingUserId = null
        requesting = true
        repository.isExchangeCodeValid(object : ApiSubscriber<Boolean>() {
            override fun onData(response: BaseResponse<Boolean>) {
                super.onData(response)
                requesting = false
                val currentUserId = user.get()?.userId
                // The answer is applied only if the same user is still signed in. Otherwise a
                // forced re-check runs for the user recorded in pendingUserId.
                if (currentUserId == userId) {
                    pendingUserId = null
                    newComerFlag = response.isSuccess && response.data == true
                    if (newComerFlag == true) {
                        markNewComerGuideShown(userId)
                    }
                    updateNewComerGuideVisibility()
                } else if (pendingUserId == currentUserId) {
                    pendingUserId = null
                    loadNewComerStatus(true)
                }
            }

            // A failed check is treated as false for this session but is not written to
            // preferences, so the next user change or forced call asks again.
            override fun onError(e: ApiException) {
                super.onError(e)
                requesting = false
                newComerFlag = false
                updateNewComerGuideVisibility()
                val currentUserId = user.get()?.userId
                if (pendingUserId == currentUserId) {
                    pendingUserId = null
                    loadNewComerStatus(true)
                }
            }
        })
    }

    /**
     * Removes the guide when the filtered coupon list is empty, otherwise inserts it at
     * newComerGuidePos or refreshes its coupons in place. The list edits run inside post.
     */
    private fun updateNewComerGuideVisibility() {
        if (!hasNewComerGuide) return
        post {
            val coupons = getNewComerCoupons()
            val index = items.indexOfFirst { it is ItemRvCloudGamingNewComerGuide }
            if (coupons.isEmpty()) {
                if (index >= 0) {
                    items.removeAt(index)
                }
                // After the guide is removed, a list holding only the trailing empty footer, or
                // nothing at all, is cleared and shown as the empty state.
                val onlyEmpty = items.all { it is ItemRvHomeNewAppEmpty }
                if (onlyEmpty) {
                    items.clear()
                    showEmpty.set(true)
                    hasData.set(false)
                }
                return@post
            }
            if (index < 0) {
                val insertPos = newComerGuidePos.coerceIn(0, items.size)
                val guide = ItemRvCloudGamingNewComerGuide(
                    coupons,
                ) { exchangeNewComerGuide(it) }
                items.add(insertPos, guide)
            } else {
                val item = items[index] as ItemRvCloudGamingNewComerGuide
                item.setCouponsInfos(coupons)
            }
        }
    }

    /**
     * Fetches recently played apps for the first-page load that started it. A missing user id
     * skips the request. Results are dropped if a newer first-page load started or the user
     * changed meanwhile.
     */
    private fun requestCloudStatus(page: Int, seq: Int) {
        val userId = user.get()?.userId ?: return
        repository.loadRecentlyPlayed(page, object : ApiSubscriber<List<AppJson>>() {
            override fun onData(response: BaseResponse<List<AppJson>>) {
                super.onData(response)
                if (seq != loadSeq) return
                val currentUserId = user.get()?.userId ?: return
                if (currentUserId != userId) return
                val list = when {
                    response.isSuccess -> response.data
                    else -> null
                }
                if (list.isNullOrEmpty()) {
                    recentApps = null
                    return
                }
                recentApps = ArrayList(list)
                // If home info is not applied yet, the list waits in recentApps until loadPage's
                // callback calls addRecentSection.
                if (recentLoaded) {
                    recentApps?.let { addRecentSection(it) }
                }
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                if (seq != loadSeq) return
                recentApps = null
            }
        })
    }

    /**
     * Replaces any existing recent title and row with fresh ones. It reuses the old position when
     * one existed, or else uses findRecentInsertPos. The fallback title carries style 1008 so
     * removeRecentSection can find it later.
     */
    private fun addRecentSection(apps: List<AppJson>?) {
        if (!recentLoaded) return
        if (apps.isNullOrEmpty()) return

        // The removal runs first, so repeated calls never leave two recent rows behind.
        val removeIndex = removeRecentSection()
        val insertPos = if (removeIndex >= 0) removeIndex else findRecentInsertPos()

        val title = recentTitle ?: TitleInfo().apply {
            this.title = "最近在玩"
            this.styleId = 1008
            this.isHasMore = true
        }

        val newItems = mutableListOf<Any>()
        newItems += ItemRvCloudGamingTitle(title)
        newItems += ItemRvCloudGamingAppListHor(
            apps,
            1008
        )
        items.addAll(insertPos, newItems)
    }

    /**
     * Scans from the end, so each removal leaves the indices still to be visited valid. The
     * returned index is the lowest removed position, where the title stood.
     */
    private fun removeRecentSection(): Int {
        var removeIndex = -1
        for (i in items.indices.reversed()) {
            val title = items[i]
            val isRecentTitle = title is ItemRvCloudGamingTitle &&
                    title.titleInfo?.styleId == 1008
            val isRecentApps = title is ItemRvCloudGamingAppListHor &&
                    title.viewStyle == 1008
            if (isRecentTitle || isRecentApps) {
                items.removeAt(i)
                removeIndex = i
            }
        }
        return removeIndex
    }

    /**
     * Only the first call counts. With 4 items already present and 2 pending new ones, the stored
     * position is 6.
     */
    private fun setRecentPosition(index: Int) {
        if (recentTitlePos < 0) {
            recentTitlePos = items.size + index
        }
    }

    /**
     * Priority: the recorded recentTitlePos, clamped; then just before the first title with style
     * 1002; then before a trailing empty footer; else the end.
     */
    private fun findRecentInsertPos(): Int {
        if (recentTitlePos >= 0) {
            return recentTitlePos.coerceAtMost(items.size)
        }
        items.forEachIndexed { index, item ->
            val style = (item as? ItemRvCloudGamingTitle)?.titleInfo?.styleId
            if (style == 1002) {
                return index
            }
        }
        val last = items.size
        if (last > 0 && items[last - 1] is ItemRvHomeNewAppEmpty) {
            return last - 1
        }
        return last
    }

    /**
     * Loads the page in `page`. A first page also resets the recent and newcomer state and starts
     * the side requests that share its sequence number.
     */
    private fun loadPage() {
        // 检查用户是否已同意用户协议
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName)
                .getBoolean(
                    "key_user_agreement",
                    false
                )
        ) {
            // Once the user agreement is accepted, a non-empty device id that the request
            // parameters lack marks the factory for re-init and rebuilds the repositories, so
            // later requests send it.
            val oaid = UmengManager.getInstance().oaid
            if (!RetrofitFactory.getInstance().getParams().containsKey("oaid") &&
                !TextUtils.isEmpty(oaid)
            ) {
                RetrofitFactory.getInstance().needsInit = true
                // 更新请求头
                resetRepos()
            }
        }

        val currentPage = page.get()
        // Only a first-page load starts a new sequence number. Callbacks from an older first-page
        // load compare against loadSeq and are dropped, so a slow earlier refresh cannot overwrite
        // a newer one. Later pages reuse the current number, so their data is dropped once a newer
        // first-page load starts.
        val requestSeq = if (currentPage == FIRST_PAGE_INDEX) {
            loadSeq += 1
            loadSeq
        } else {
            loadSeq
        }
        // State from the previous feed is cleared before the requests go out, so setData on this
        // page records fresh positions.
        if (currentPage == FIRST_PAGE_INDEX) {
            recentLoaded = false
            recentApps = null
            recentTitle = null
            recentTitlePos = -1
            hasNewComerGuide = false
            newComerCoupons = null
            newComerGuidePos = -1
            loadNewComerStatus()
            requestCloudStatus(currentPage, requestSeq)
        }

        repository.loadHomeInfo(currentPage, object : ApiSubscriber<List<CloudGamingHomeInfo>>() {
            override fun onData(response: BaseResponse<List<CloudGamingHomeInfo>>) {
                super.onData(response)
                // A stale first-page response is ignored. A later-page response is also ignored
                // once a newer first page has started.
                if (requestSeq != loadSeq) return
                if (response.isSuccess) {
                    // In refresh mode the old items are cleared only after a successful response,
                    // so a failed refresh keeps the current list.
                    if (mode == refreshMode) {
                        if (items.isNotEmpty()) {
                            items.clear()
                        }
                    }

                    val data = response.data
                    setData(data)
                    // recentLoaded is set only after setData has recorded recentTitlePos, so the
                    // recent row lands at its intended index.
                    if (currentPage == FIRST_PAGE_INDEX) {
                        recentLoaded = true
                        addRecentSection(recentApps)
                    }
                } else {
                    showError(response.msg)
                }
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                // Only first-page errors are checked for staleness. Later-page errors always reach
                // onLoadError.
                if (currentPage == FIRST_PAGE_INDEX && requestSeq != loadSeq) return
                onLoadError(e)
            }
        })
    }

    /**
     * Appends one page of sections to items. It removes the previous trailing footer, maps each
     * known style to a row item and adds a single footer at the end. An empty mapped page ends
     * paging. Otherwise the counter advances before requestNextPage, so the next loadPage reads
     * the following page number.
     */
    fun setData(list: List<CloudGamingHomeInfo>?) {
        val baseList = list ?: emptyList()
        val newItems = mutableListOf<Any>()
        if (items.isNotEmpty() && items.last() is ItemRvHomeNewAppEmpty) {
            items.removeAt(items.lastIndex)
        }
        baseList.forEach {
            when (it.style) {
                1000 -> {
                    val title = it.titleInfo
                    // A title with style 1008 is held back, not added. It is added later by
                    // addRecentSection at the position recorded here.
                    val isCloudRecent =
                        title?.styleId == 1008
                    if (isCloudRecent) {
                        recentTitle = title
                        setRecentPosition(newItems.size)
                    } else {
                        newItems.add(ItemRvCloudGamingTitle(title))
                    }
                }
                1001 ->
                    newItems.add(ItemRvCloudGamingTab(it.tabList))
                1002 ->
                    newItems.add(
                        ItemRvCloudGamingAppListHor(
                            it.appJsonList,
                            1002,
                        )
                    )
                1003 ->
                    newItems.add(ItemRvCloudGamingRank(it.cloudGamingRankInfo))
                1008 ->
                    setRecentPosition(newItems.size)
                // The guide row is added only when the filtered coupons are non-empty, but its
                // position is kept so updateNewComerGuideVisibility can insert it later.
                1009 -> {
                    hasNewComerGuide = true
                    newComerCoupons = it.newComerGuide
                    // The position counts rows already in items plus rows pending in this batch,
                    // matching where the guide would land after addAll.
                    newComerGuidePos = items.size + newItems.size
                    val coupons = getNewComerCoupons()
                    if (hasNewComerCoupons()) {
                        newItems.add(
                            ItemRvCloudGamingNewComerGuide(
                                coupons,
                            ) { exchangeNewComerGuide(it) }
                        )
                    }
                }
                1004 ->
                    newItems.add(
                        ItemRvCloudGamingAppListHor(
                            it.appJsonList,
                            1004,
                        )
                    )
                1005 ->
                    newItems.add(
                        ItemRvCloudGamingAppListGrid(
                            it.appJsonList,
                            1005,
                        )
                    )
                1006 -> {
                    // The first app becomes the large image and the rest fill the grid. A section
                    // with no apps is skipped and the loop moves to the next section.
                    val bigApp = it.appJsonList.firstOrNull() ?: return@forEach
                    val appsWeak = it.appJsonList.drop(1)
                    newItems.add(ItemRvCloudGamingBigImgGrid(appsWeak, bigApp))
                }
                1007 ->
                    newItems.add(ItemRvCloudGamingBanner(it.bannerList))
                1010 ->
                    newItems.add(
                        ItemRvCloudGamingAppListHor(
                            it.appJsonList,
                            1010,
                        )
                    )
                else -> {
                }
            }
        }

        val isEmpty = newItems.isEmpty()
        // No footer is added when both the list and the batch are empty, so an empty feed stays
        // truly empty and showEmpty turns true.
        if (items.isNotEmpty() || !isEmpty) newItems.add(ItemRvHomeNewAppEmpty())
        items.addAll(newItems)

        showEmpty.set(items.isEmpty())
        hasData.set(!items.isEmpty())
        hideLoading("")

        if (isEmpty) {
            onLoadComplete()
        } else {
            page.set(page.get() + 1)
            requestNextPage()
        }
    }

    /**
     * With a flag of true, coupons with id 1 are filtered out. With null or false, all coupons
     * show. No coupons recorded yields an empty list.
     */
    fun getNewComerCoupons(): List<CouponsInfo> {
        val coupons = newComerCoupons ?: return emptyList()
        return when (newComerFlag) {
            true -> coupons.filter { (it.id) != 1 }
            null -> coupons
            false -> coupons
        }
    }

    /**
     * Coupons other than id 1 open their URL, with encoded user info appended only for http or
     * https links. The id 1 coupon triggers the exchange request, unless a status or exchange
     * request is already running.
     */
    private fun exchangeNewComerGuide(item: CouponsInfo) {
        val userInfo = user.get() ?: return
        val userId = userInfo.userId
        if (userId <= 0 || requesting) return
        if (item.id != 1) {
            val url = item.url!!
            val finalUrl = if (url
                    .startsWith("http://", ignoreCase = true) ||
                url.startsWith("https://", ignoreCase = true)
            ) {
                url + BfUtils.encodeUserInfo(userInfo)
            } else {
                url
            }
            ActivityNavigator.openUrlWithTitle(
                ActivityNavigator.getCurrentActivity(), finalUrl,
                item.name
            )
            return
        }
        requesting = true
        val data = BfUtils.cloudTokenOrigin(userInfo)
        repository.exchangeCode(data, object : ApiSubscriber<Any>() {
            override fun onData(response: BaseResponse<Any>) {
                super.onData(response)
                requesting = false
                val currentUserId = user.get()?.userId
                // When the user changed during the exchange, the result is discarded, and a queued
                // re-check runs if one matches the current user.
                if (currentUserId != userId) {
                    if (pendingUserId == currentUserId) {
                        pendingUserId = null
                        loadNewComerStatus(true)
                    }
                    return
                }
                if (response.isSuccess) {
                    ToastHelper.showCenter("游戏时长已到账(有效期24小时)")
                    // A successful exchange sets the flag to true and caches it, so the id 1
                    // coupon disappears from the guide now and after restart.
                    newComerFlag = true
                    markNewComerGuideShown(userId)
                    updateNewComerGuideVisibility()
                } else {
                    ToastHelper.showCenter(response.msg)
                }
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                requesting = false
                val currentUserId = user.get()?.userId
                if (currentUserId == userId) {
                    ToastHelper.showCenter(e.message)
                }
                if (pendingUserId == currentUserId) {
                    pendingUserId = null
                    loadNewComerStatus(true)
                }
            }
        })
    }
}
