/*
 * Loads cheat groups into the shared paged list from a source chosen by mode2: a local record
 * query or a keyword file search, both run on the IO thread, or paged server calls through the
 * repository. Both paging hooks route into loadByMode, so mode2 and game must be set before paging
 * starts. Every load path except the keyword search sets each group's default from defaultValues
 * by id. The remaining methods wrap repository calls for feedback, deletion and ad checks, where
 * ad expiry is stored under a key built from the user id and cheat id.
 */
package com.mitanor.market.simulator.vm

import android.util.SparseIntArray
import app.http.callback.ApiSubscriber
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.simulaotr.SimulatorAdInfo
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.CheatFileHelper
import com.mitanor.market.simulator.bean.CheatGroup
import com.mitanor.market.simulator.bean.CheatItem
import com.mitanor.market.simulator.util.SimulatorAdDataManager
import com.mitanor.market.utils.AppRecordRepository
import com.mitanor.market.utils.BfUtils
import com.mitanor.market.viewmodel.part.SrlCommonVM
import com.google.gson.reflect.TypeToken
import app.storage2.ToastHelper

class GameCheatListVM : SrlCommonVM<SimulatorRepo>() {

    /**
     * Must be set before loading, because its appId, coreType and simulatorCore.coreName go into
     * every query.
     */
    var game: AppJsonSimulator.SimulatorGameBean =
        AppJsonSimulator.SimulatorGameBean()

    /**
     * Maps a group id to its default value; an id with no entry reads as 0 on every load path.
     */
    val defaultValues: SparseIntArray = SparseIntArray()

    /**
     * Selects the source in loadByMode; any value without its own branch falls through to
     * loadServerCheats.
     */
    var mode2: Int = 0

    /**
     * Read by searchCheatsByKeyword; null gives an empty result without running a search.
     */
    var keyword: String? = ""

    fun getLocalGameCheatListFromDB() {
        // On success the current list is replaced, not appended: items is cleared before
        // the stored groups are added, then loading is marked complete.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<CheatGroup>>() {
            override fun onSuccess(result: List<CheatGroup>) {
                hideLoading(null)
                if (items.isNotEmpty()) {
                    items.clear()
                }
                val isEmpty = result.isEmpty()
                showEmpty.set(isEmpty)
                hasData.set(!isEmpty)
                items.addAll(result)
                onLoadComplete()
            }

            override fun doInBackground(): List<CheatGroup> {
                // Runs off the main thread, and a missing user queries with userId 0. Each
                // record's cheatData JSON is parsed into its item list, and the trailing numeric
                // constructor arguments are passed as 0.
                return AppRecordRepository.getInstance()
                    .queryRecords(user.get()?.userId ?: 0, game.appId, game.coreType)
                    .map {
                        CheatGroup(
                            it.id,
                            0,
                            appId = it.appId,
                            user = user.get(),
                            cheatItem = GsonUtils.fromJson(
                                it.cheatData,
                                object : TypeToken<List<CheatItem>>() {}.type
                            ),
                            coreName = it.coreName,
                            default = defaultValues.get(it.id, 0),
                            title = it.cheatTitle,
                            0,
                            0,
                            0,
                            0,
                            0
                        )
                    }
            }
        })
    }

    /**
     * After every change, showEmpty and hasData stay opposite each other and track whether
     * items is empty.
     */
    fun addSelectedGroup(cheatGroup: CheatGroup) {
        items.add(cheatGroup)
        showEmpty.set(items.size == 0)
        hasData.set(items.size > 0)
    }

    /**
     * remove matches by equality, so a group not in items leaves the list unchanged, but both
     * flags are still recomputed.
     */
    fun removeSelectedGroup(cheatGroup: CheatGroup) {
        items.remove(cheatGroup)
        showEmpty.set(items.size == 0)
        hasData.set(items.size > 0)
    }

    fun addSelectedGroups(selectedCheatGroup: List<CheatGroup>) {
        items.addAll(selectedCheatGroup)
        showEmpty.set(items.size == 0)
        hasData.set(items.size > 0)
    }

    fun searchCheatsByKeyword() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<CheatGroup>>() {
            // Uses the same replace-then-complete handling as the local load, so a new search
            // discards the previous results.
            override fun onSuccess(result: List<CheatGroup>) {
                hideLoading(null)
                if (items.isNotEmpty()) {
                    items.clear()
                }
                val isEmpty = result.isEmpty()
                showEmpty.set(isEmpty)
                hasData.set(!isEmpty)
                items.addAll(result)
                onLoadComplete()
            }

            override fun doInBackground(): List<CheatGroup> {
                // Results come straight from the file helper, so defaultValues is not applied on
                // this path.
                return keyword?.let { CheatFileHelper.loadCheats(it) } ?: ArrayList()
            }
        })
    }

    /**
     * Passes the id to the repository's deleteCheat; only the caller's subscriber sees the
     * outcome.
     */
    fun requestCheat(cheatId: Int, baseHttpFlowable: ApiSubscriber<Any>) {
        repository.deleteCheat(cheatId, baseHttpFlowable)
    }

    /**
     * Both paging hooks make the base call first and then reload, so whatever the base call
     * changes is in place before loadByMode reads page.
     */
    override fun resetPaging() {
        super.resetPaging()
        loadByMode()
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadByMode()
    }

    /**
     * Drops any element that is not a CheatGroup and sets default on the kept ones; for example, a
     * list of two groups and one other object yields two groups.
     */
    override fun <T> toCollection(pageResponseList: List<T>): Collection<T> {
        val list: MutableList<T> = ArrayList()
        for (item in pageResponseList) {
            if (item is CheatGroup) {
                item.default = defaultValues.get(item.id, 0)
                list.add(item)
            }
        }
        return list
    }

    fun loadByMode() {
        // Branches 0, 1 and 2 call different repository list endpoints with the current page and a
        // new callback; -1000 and any unlisted value use loadServerCheats.
        when (mode2) {
            -1001 -> {
                // 本地数据库
                getLocalGameCheatListFromDB()
            }

            -1000 -> {
                loadServerCheats()
            }

            0 -> {
                repository.getSharedCheats(
                    game.appId,
                    game.simulatorCore.coreName,
                    page.get(),
                    createV12Callback()
                )
            }

            1 -> {
                repository.getCheatList(
                    game.appId,
                    game.simulatorCore.coreName,
                    page.get(),
                    createV12Callback()
                )
            }

            2 -> {
                repository.getMyCheats(
                    game.appId,
                    game.simulatorCore.coreName,
                    page.get(),
                    createV12Callback()
                )
            }

            else -> {
                loadServerCheats()
            }
        }
    }

    /**
     * Fetches pages one after another. Each successful non-empty page is appended, page is
     * incremented and requestNextPage is called, while an empty page ends loading. Starting at
     * page p, two pages with results and then an empty one take three requests and reach
     * onLoadComplete once.
     */
    fun loadServerCheats() {
        repository.getAllCheats(game.appId, game.simulatorCore.coreName, page.get(), object :
            ApiSubscriber<List<CheatGroup>>() {
            override fun onData(response: BaseResponse<List<CheatGroup>>) {
                super.onData(response)
                // A failed response returns before loading is hidden or page is advanced, so page
                // keeps its value.
                if (!response.isSuccess) {
                    return
                }
                val cheats: MutableList<CheatGroup> = mutableListOf()
                (response.data as List<CheatGroup>).forEach {
                    it.default = defaultValues.get(it.id, 0)
                    cheats.add(it)
                }
                // Appends rather than replaces, so earlier pages stay in items.
                items.addAll(cheats)
                showEmpty.set(items.size == 0)
                hasData.set(items.size > 0)

                page.set(page.get() + 1)
                hideLoading("")
                if (cheats.isEmpty()) {
                    onLoadComplete()
                } else {
                    requestNextPage() // 加载下页
                }
            }
        })
    }

    /**
     * Shows the error or server message as a toast, then passes success to the optional callback;
     * an error always passes false.
     */
    fun setCheatGroupState(
        cheatId: Int,
        feedbackType: Int,
        function: ((isSuccess: Boolean) -> Unit)?
    ) {
        repository.submitCheatFeedback(cheatId, feedbackType, object : ApiSubscriber<Any>() {
            override fun onError(e: ApiException) {
                ToastHelper.showCenter(e.message)
                function?.invoke(false)
            }

            override fun onData(response: BaseResponse<Any>) {
                super.onData(response)
                ToastHelper.showCenter(response.msg)
                function?.invoke(response.isSuccess)
            }
        })
    }


    /**
     * A successful reply with a non-zero expireAt stores it multiplied by 1000, matching the
     * millisecond value built by unlockCheatAdFor. A zero expiry, a failed reply or an error store
     * a local expiry instead, so an expiry entry is written in every outcome.
     */
    fun fetchAdUnlockInfo(cheatId: Int) {
        repository.recordAdLog(cheatId, object : ApiSubscriber<SimulatorAdInfo>() {
            override fun onError(e: ApiException) {
                unlockCheatAdFor(cheatId)
            }

            override fun onData(response: BaseResponse<SimulatorAdInfo>) {
                super.onData(response)
                if (response.isSuccess) {
                    val expireAt = response.data.expireAt
                    if (expireAt != 0L) {
                        SimulatorAdDataManager.putAd(
                            ("cheat_${user.get()?.userId}_$cheatId"),
                            expireAt.times(1000)
                        )
                    } else {
                        unlockCheatAdFor(cheatId)
                    }
                } else {
                    unlockCheatAdFor(cheatId)
                }
            }
        })
    }


    /**
     * Passes true when the server returns true, when the reply is unsuccessful, or on error; only
     * a successful reply with false data passes false.
     */
    fun checkCheatAvailable(cheatId: Int, function: ((isSuccess: Boolean) -> Unit)?) {
        repository.checkCheatAd(cheatId, object : ApiSubscriber<Boolean>() {
            override fun onError(e: ApiException) {
                function?.invoke(true)
            }

            override fun onData(response: BaseResponse<Boolean>) {
                super.onData(response)
                //  请求有错不管
                function?.invoke(!response.isSuccess || response.data)
            }
        })
    }

    /**
     * The key format must match the one in fetchAdUnlockInfo; a null user puts "null" into the
     * key. The expiry is the current time plus the configured duration, and the fallback applies
     * when either the config or its field is null.
     */
    private fun unlockCheatAdFor(cheatId: Int) {
        // 获取当前时间戳（毫秒）
        val currentTime = System.currentTimeMillis()
        // 添加广告键并设置过期时间
        SimulatorAdDataManager.putAd(
            "cheat_${user.get()?.userId}_$cheatId",
            // 1800000L 30分钟毫秒数
            currentTime.plus((BfUtils.loadBfConfig()?.simulatorAdExpireTime ?: 1800000L))
        )
    }
}
