/*
 * Turns ranking API responses into list items for a paged, refreshable ranking screen, adding ads
 * to each page. fetchData picks a repository call by type and passes it a subscriber built by
 * createRankListFlowable. On a successful, non-empty response the subscriber loads ad info, then
 * appendItemsOf converts entries to items, inserts ads and hands the result to setListData. Across
 * pages, shownKeys keeps an entry that was already shown from being added again, and adInfos
 * caches the ad configuration between pages. setType and setPage must be called before loading,
 * since type selects both the request and the item layout, and page3 is the page number given to
 * ad requests and ad items.
 */
package com.mitanor.market.viewmodel.fragment.ranklist

import android.text.TextUtils
import app.constants.AppConstants
import app.http.callback.ApiSubscriber
import app.prefs.PrefFileNames
import app.push.UmengManager
import adapter.item.ItemBase
import ads.recommend.AdManager
import com.blankj.utilcode.util.SPUtils
import com.mitanor.common.http.RetrofitFactory
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AdGameInfo
import com.mitanor.market.repository.entry.AdInfo
import com.mitanor.market.repository.entry.AdInfos
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.repository.entry.AppJsonGly
import com.mitanor.market.repository.entry.AppJsonMultiVer
import com.mitanor.market.repository.entry.BasePageResponse
import com.mitanor.market.repository.entry.BasePageResponseV12
import com.mitanor.market.repository.entry.BfConfig
import com.mitanor.market.repository.entry.BrandRankDetail
import com.mitanor.market.repository.source.AdRePo
import com.mitanor.market.repository.source.ranklist.RankListRepo
import com.mitanor.market.utils.BfUtils
import com.mitanor.market.viewmodel.part.PreloadSrlCommonVM
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload
import com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvBrandRankHor
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvCloudGamingRankHor
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankHor
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankYuYue
import kotlin.random.Random
import util.ConfigStore

/**
 * 排行榜 ViewModel
 */
class RankListVM : PreloadSrlCommonVM<RankListRepo>() {
    /**
     * Page number passed to ad requests and ad item constructors. It is set only through setPage
     * and is separate from the inherited page counter that drives the ranking requests.
     */
    private var page3 = 0
    /**
     * Cached ad configuration. It is reused for later pages and replaced only when a load runs in
     * refresh mode or nothing is cached yet.
     */
    private var adInfos: AdInfos? = null
    private val adRepo = AdRePo()
    private var type: String? = null
    /**
     * Dedup keys for entries already turned into items: a brand's name, or an app's id as a
     * string. Both kinds share this one list, so a brand name equal to some app id string would
     * also be skipped.
     */
    private val shownKeys = mutableListOf<String>()

    val pageSize: Int = 20
    val loadCount = 10

    // Converts raw entries into list items, skipping entries that were already shown
    fun <T> toRankItems(list: List<T>): MutableList<ItemBase<*>> {
        val items: MutableList<ItemBase<*>> = mutableListOf()

        // Input order is kept. Entries of any other type produce no item, and duplicates within
        // the same list are dropped after their first occurrence.
        list.forEach { any ->
            when (any) {
                is BrandRankDetail -> {
                    if (!shownKeys.contains(any.name)) {
                        items.add(ItemRvBrandRankHor(any))
                        shownKeys.add(any.name!!)
                    }
                }

                is AppJsonGly -> {
                    val id = any.id.toString()
                    if (!shownKeys.contains(id)) {
                        items.add(ItemRvCloudGamingRankHor(any))
                        shownKeys.add(id)
                    }
                }

                is AppJson -> {
                    val id = any.id.toString()
                    if (!shownKeys.contains(id)) {
                        items.add(createRankItem(any))
                        shownKeys.add(id)
                    }
                }

                else -> {}
            }
        }

        return items
    }

    private fun createRankItem(app: AppJson): ItemBase<*> {
        // Only the type "yuyue" gets the ItemRvRankYuYue layout; every other type, including null,
        // gets ItemRvRankHor.
        return if (TextUtils.equals(type, "yuyue")) {
            ItemRvRankYuYue(app)
        } else {
            ItemRvRankHor(app)
        }
    }

    fun setListData(list: List<ItemBase<*>>) {
        // A refresh replaces the whole list, while a load-more appends the new page after the
        // existing items.
        if (mode == refreshMode) {
            if (items.isNotEmpty()) items.clear()
        }
        items.addAll(list)
        // Both flags are derived from the merged list, not from the new page, so an empty
        // load-more page does not show the empty state.
        showEmpty.set(items.isEmpty())
        hasData.set(items.isNotEmpty())
        hideLoading(null)
    }

    fun retry() {
        retryRequest()
    }

    override fun resetPaging() {
        // Keys must be cleared before reloading, or a refreshed first page would be filtered out as
        // already shown. They are kept while a load is still in flight, so its results are still
        // checked against the earlier pages.
        if (!isLoading) shownKeys.clear()
        super.resetPaging()
    }

    override fun fetchData() {
        // Runs before the request, so that the rank request below carries a newly available oaid.
        initOaid()

        // The last entry of CHANNEL_NAMES selects the followed-company rank. The type "gly" uses
        // the V12 response shape; every other type uses the generic rank list.
        if (TextUtils.equals(type, AppConstants.CHANNEL_NAMES[AppConstants.CHANNEL_NAMES.size - 1])) {
            repository.getFollowedCompanyRank(page.get(), createPageResponseFlowable())
        } else if (TextUtils.equals(type, "gly")) {
            repository.getGlyRank(page.get(), createPageResponseV12Flowable())
        } else {
            repository.getRankList(type, page.get(), createPageResponseFlowable())
        }
    }

    // ==================== Observers ====================
    private fun <T> createPageResponseFlowable() = createRankListFlowable<BasePageResponse<MutableList<T>>, T>(
        extractList = { it.list },
        resultHandler = { response, itemCount ->
            handlePageResponse(response, itemCount)
        }
    )

    /**
     * The V12 handler receives only the response; the added-item count computed in appendItemsOf
     * is discarded for this shape.
     */
    private fun <T> createPageResponseV12Flowable() =
        createRankListFlowable<BasePageResponseV12<MutableList<T>>, T>(
            extractList = { it.data },
            resultHandler = { response, _ ->
                handleV12Response(response)
            }
        )

    /**
     * P is the response payload type and T the entry type; extractList pulls the entry list out of
     * the payload. This lets both response shapes share one success, empty and ad-loading path.
     */
    private fun <P, T> createRankListFlowable(
        extractList: (P) -> List<T>?,
        resultHandler: (BaseResponse<P>, Int) -> Unit
    ): ApiSubscriber<P> {
        return object : ApiSubscriber<P>() {
            override fun onError(e: ApiException) {
                super.onError(e)
                onLoadError(e)
            }

            override fun onData(response: BaseResponse<P>) {
                super.onData(response)

                // A failed response shows its message and adds no items, and loading is not hidden
                // here.
                if (!response.isSuccess) {
                    showError(response.msg)
                    return
                }

                val resultData = response.data?.let { extractList(it) }
                // A null payload, a null list and an empty list are all treated as the end of
                // data.
                if (resultData.isNullOrEmpty()) {
                    hideLoading(null)
                    handleEmptyResponse()
                    return
                }

                // Items are appended only after ad info has been resolved, so insertAd sees the
                // freshest cached configuration.
                loadAds(page3) {
                    val addedCount = appendItemsOf(page3, resultData)
                    resultHandler(response, addedCount)
                }
            }
        }
    }

    // ==================== Ad Loading ====================
    private fun loadAds(targetPage: Int, onDone: () -> Unit) {
        // With ads cached and not refreshing, no request is made and the page is built at once.
        if (adInfos != null && mode != refreshMode) {
            onDone()
            return
        }

        adRepo.getAdInfo(targetPage, object : ApiSubscriber<AdInfos>() {
            override fun onError(e: ApiException) {
                // A failed ad request still continues, so the page appears with whatever ad info
                // was cached before.
                onDone()
            }

            override fun onData(response: BaseResponse<AdInfos>) {
                super.onData(response)
                // An unsuccessful response leaves the previous cache in place rather than clearing
                // it.
                if (response.isSuccess) {
                    adInfos = response.data
                }
                onDone()
            }
        })
    }

    private fun <T> appendItemsOf(targetPage: Int, dataList: List<T>): Int {
        val itemList = toRankItems(dataList)
        // The random ad position is based on the raw entry count, before duplicates were filtered
        // out.
        insertAd(targetPage, dataList.size, itemList)
        // The count includes an ad added by insertAd but is taken before the mini-game ad is
        // inserted.
        val count = itemList.size
        insertMiniGameAd(itemList)
        setListData(itemList)
        return count
    }

    fun setPage(value: Int) {
        page3 = value
    }

    // ==================== Data Processing ====================
    fun setType(value: String?) {
        type = value
    }

    // Every pageStep pages, inserts one ad at a random position in the middle of the new items
    private fun insertAd(currentPage: Int, itemCount: Int, itemList: MutableList<ItemBase<*>>) {
        val adInfoList = adInfos?.list ?: return
        if (adInfoList.isEmpty()) return

        val tempPageStep = adInfos?.pageStep ?: 0
        // A missing, zero or negative pageStep falls back to 2, so ads appear on every second
        // page.
        val pageStep = if (tempPageStep > 0) tempPageStep else 2

        if (page.get() % pageStep != 0) return

        // Example with pageStep 2 and three ads: page 4 gives 2 % 3 - 1 = 1. Page 6 gives 0 - 1 =
        // -1, which becomes 3 and is then capped to the last index, 2.
        var adIndex = page.get() / pageStep % adInfoList.size - 1
        if (adIndex == -1) adIndex = 3

        if (adIndex > adInfoList.size - 1) adIndex = adInfoList.size - 1

        val ad = adInfoList[adIndex] ?: return
        // With 20 entries the bounds passed to randomInt are 4 and 17. The result is then capped
        // at the last item index, so a shorter deduplicated list still gets a valid insert
        // position.
        val randomIndex = itemCount.let {
            ConfigStore.randomInt((it * 0.2).toInt(), (it * 0.8).toInt() + 1)
        }.coerceAtMost(
            if (itemList.isNotEmpty()) itemList.size - 1 else 0
        )

        // Ad types other than 1 and 2 insert nothing.
        when (ad.type) {
            1 -> addBigPictureAd(currentPage, ad, randomIndex, itemList)
            2 -> ItemAdGameDownload(ad.id, currentPage).apply {
                adInfo.set(ad)
                itemList.add(randomIndex, this)
            }
        }
    }

    private fun addBigPictureAd(
        currentPage: Int,
        ad: AdInfo,
        randomIndex: Int,
        itemList: MutableList<ItemBase<*>>
    ) {
        val appJsonList = ad.getAppList()
        val appJson = appJsonList?.firstOrNull()
        // A big-picture ad is added only when it carries at least one app; the first app is shown.
        if (null != appJson) {
            val item = ItemAdBigPicture(ad.id, currentPage)
            item.setAppJson(appJson)
            itemList.add(randomIndex, item)
        }
    }

    private fun insertMiniGameAd(itemList: MutableList<ItemBase<*>>) {
        val bfConfig: BfConfig? = BfUtils.loadBfConfig()
        val adInfos: List<AdGameInfo>? = AdManager.getInstance().getHomeAdGameList()
        if (bfConfig != null && bfConfig.isShowListAdGame) {
            // The mini-game ad needs the config flag, a non-empty home ad game list and at least
            // four items. It then goes in at index 4, the fifth position, and a random game is
            // chosen each time.
            if (adInfos != null && adInfos.isNotEmpty() && itemList.size >= 4) {
                val randomAdGameInfo = adInfos[Random.nextInt(adInfos.size)]
                val targetApp: AppJsonMultiVer = AdManager.getInstance().convertToAppVersion(randomAdGameInfo)
                    ?: return
                itemList.add(4, ItemAdMiniGameDownload().apply {
                    appVersion.set(targetApp)
                })
            }
        }
    }

    // ==================== Utilities ====================
    private fun initOaid() {
        // Nothing happens until the user agreement flag has been stored as accepted.
        if (!SPUtils.getInstance(PrefFileNames.systemPrefsName)
                .getBoolean("key_user_agreement", false)
        ) return

        val oaid: CharSequence? = UmengManager.getInstance().getOaid()
        // Only when the request params lack an oaid and UmengManager now returns one, the factory
        // is marked for re-initialisation and the repositories are rebuilt.
        if (!RetrofitFactory.getInstance()
                .getParams().containsKey("oaid") && !oaid.isNullOrEmpty()
        ) {
            RetrofitFactory.getInstance().setNeedsInit(true)
            resetRepos()
        }
    }

    @Deprecated("Paging state is managed by PreloadSrlCommonVM")
    fun setPagingEnabled(enabled: Boolean) {
    }

}
