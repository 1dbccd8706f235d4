/*
 * Backs a community-posts list with a tab bar. Posts for the current page and selectedTabId are
 * requested through SimulatorRepo. They are then turned into list rows that need the attached
 * activity and fragment. Tabs are loaded into topicList, with the entry matching selectedTabId
 * marked. A post deletion is forwarded to CommunityRepo. attachHost must be called before any page
 * is converted, because toCollection dereferences both references with !!.
 */
package com.mitanor.market.simulator.vm

import adapter.item.ItemBase
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import app.http.callback.ApiSubscriber
import app.simulator.ResultCallback
import com.mitanor.base.activity.BaseActivity
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.CommunityPosts
import com.mitanor.market.repository.entry.TopicInfo
import com.mitanor.market.repository.entry.choiceness.TabInfo
import com.mitanor.market.repository.source.CommunityRepo
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.viewmodel.part.SrlCommonVM
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts
import java.lang.ref.WeakReference

class SimulatorHomePostsVM : SrlCommonVM<SimulatorRepo>() {
    /**
     * These are weak references, so the host screens are not kept alive; get() may return null
     * once a screen has been collected.
     */
    var fragmentRef: WeakReference<BaseFragment<*, *>>? = null
    var activityRef: WeakReference<BaseActivity<*, *>>? = null

    /**
     * This starts at 0. loadTabs compares it with each TabInfo.id to decide which tab is marked
     * and reported.
     */
    val selectedTabId = ObservableInt(0)

    val topicList: ObservableList<TopicInfo> = ObservableArrayList()
    
    // 延迟初始化CommunityRepo
    val mCommunityRepo by lazy { CommunityRepo() }

    override fun resetPaging() {
        super.resetPaging()
        loadPosts()
    }

    /**
     * Only CommunityPosts with a positive type become rows. For example, entries of type 0 and 2
     * yield one item, and objects of other classes are skipped.
     */
    override fun <T: Any?> toCollection(pageResponseList: List<T>) = arrayListOf<ItemBase<*>>().apply {
        pageResponseList.forEach {
            if (it is CommunityPosts && it.type > 0) {
                add(ItemRvCommunityPosts(activityRef!!.get(), fragmentRef!!.get(), it, mCommunityRepo))
            }
        }
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadPosts()
    }

    /**
     * The request always sends the current page and tab values, so refresh and load-more differ
     * only in the page state set by their super calls.
     */
    fun loadPosts() = run {
        repository.getTopicPosts(
            page.get(),
            selectedTabId.get(),
            createV12Callback()
        )
    }

    fun toggleFollow(
        userId: Int,
        callback: ResultCallback<String>?
    ) = run {
        // This sends userId to deletePost and reports the server's code string to the callback. A
        // transport error reports "0" instead.
        showLoading()
        mCommunityRepo.deletePost(userId, object : ApiSubscriber<Any>() {
            override fun onError(exception: ApiException) {
                super.onError(exception)
                hideLoading(null)
                callback?.onResult("0")
            }

            override fun onData(response: BaseResponse<Any>) {
                super.onData(response)
                val code = response.code
                // For code "4", loading is hidden without showing the server message. For any
                // other code, response.msg is passed to hideLoading.
                val message = if (TextUtils.equals("4", code)) {
                    null
                } else {
                    response.msg
                }
                hideLoading(message)
                callback?.onResult(code)
            }
        })
    }

    fun loadTabs(callback: ((Int) -> Unit)?) {
        repository.getTopTabs(object : ApiSubscriber<List<TabInfo>>() {
            override fun onData(response: BaseResponse<List<TabInfo>>) {
                super.onData(response)
                if (response.isSuccess) {
                    val tabs = mutableListOf<TopicInfo>()
                    (response.data as List<TabInfo>?)?.let {
                        it.forEachIndexed { index, tabInfo ->
                            tabs.add(TopicInfo().apply {
                                this.id = tabInfo.id
                                title = tabInfo.title
                                logo = tabInfo.logo
                                // The callback receives the index of every tab whose id equals
                                // selectedTabId, and that same tab is flagged isFav.
                                val selected = selectedTabId.get() == tabInfo.id
                                if (selected) callback?.invoke(index)
                                isFav = selected
                            })
                        }
                    }
                    // The tabs are appended without clearing topicList, so each successful call
                    // adds its tabs after any already present.
                    topicList.addAll(tabs)
                }
            }

            // Errors are ignored: topicList stays as it was and the callback is not invoked.
            override fun onError(exception: ApiException) {
            }
        })
    }

    fun attachHost(activity: BaseActivity<*, *>, fragment: BaseFragment<*, *>) {
        this.activityRef = WeakReference(activity)
        this.fragmentRef = WeakReference(fragment)
    }
}
