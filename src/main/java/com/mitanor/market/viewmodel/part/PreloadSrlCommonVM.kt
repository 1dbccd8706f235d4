/*
 * Adds a single-request guard and a has-more-pages flag on top of the pull-to-refresh base VM.
 * requestData, setLoadMoreMode, retryRequest and resetPaging all reach fetchData only while
 * loading is false. Response, empty and error handlers update hasMore, defer to the base, then
 * call finishLoading, which also replays a queued refresh.
 */
package com.mitanor.market.viewmodel.part

import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.BasePageResponse
import com.mitanor.market.repository.entry.BasePageResponseV12
import app.repository.CommonParamsRepository

/**
 * 下拉刷新+预加载 VM，支持新旧分页格式
 */
abstract class PreloadSrlCommonVM<R : CommonParamsRepository<*>> : SrlCommonVM<R>() {

    @Volatile
    private var loading = false

    @Volatile
    private var hasMore = true

    /**  下拉时排队：当前正在加载时，置 true，加载完再重置 */
    @Volatile
    private var reloadPending = false

    val isLoading: Boolean
        get() = loading

    /**
     * 请求数据单次同步入口，防止重复加载
     */
    fun requestData() {
        if (loading) return
        // Set before fetchData, so a synchronous re-entry from the subclass already sees loading.
        loading = true
        fetchData()
    }

    /**
     * 子类实现具体的数据抓取
     */
    abstract fun fetchData()

    /**
     * 是否可以继续加载更多
     */
    fun canLoadMore(): Boolean = !loading && hasMore

    /**
     * 开始上拉加载更多
     */
    override fun setLoadMoreMode() {
        // After the last page, or while a load runs, neither the base load-more mode nor a request
        // starts.
        if (!canLoadMore()) return
        super.setLoadMoreMode()
        requestData()
    }

    /**
     * 重试请求
     */
    fun retryRequest() {
        requestData()
    }

    override fun <T> handleV12Response(response: BaseResponse<BasePageResponseV12<MutableList<T>>>) {
        // A null or empty nextPageUrl ends paging.
        hasMore = response.data.nextPageUrl?.isNotEmpty() == true
        super.handleV12Response(response)
        finishLoading()
    }

    override fun <T> handlePageResponse(response: BaseResponse<BasePageResponse<MutableList<T>>>, page: Int) {
        // Example: currentPage 2 of lastPage 3 keeps hasMore true, while 3 of 3 or null data sets
        // it false.
        hasMore = response.data?.let { pageData ->
            pageData.currentPage < pageData.lastPage
        } == true
        super.handlePageResponse(response, page)
        finishLoading()
    }

    override fun handleEmptyResponse() {
        hasMore = false
        super.handleEmptyResponse()
        finishLoading()
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        finishLoading()
    }

    override fun onLoadError(e: ApiException) {
        super.onLoadError(e)
        finishLoading()
    }

    /**  不在加载时直接 reset，加载中则排队 */
    override fun resetPaging() {
        // requestData would drop a refresh that arrives mid-load, so it is remembered here
        // instead.
        if (loading) {
            reloadPending = true
        } else {
            super.resetPaging()
            hasMore = true
            requestData()
        }
    }

    /**  统一收口：清除 loading 状态，并处理排队的 reloadPending */
    fun finishLoading() {
        loading = false
        // Cleared before resetPaging so the replay, now with loading false, resets and requests
        // instead of queueing itself again.
        if (reloadPending) {
            reloadPending = false
            resetPaging()
        }
    }
}
