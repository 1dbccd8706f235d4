/*
 * Shows up to four cloud-gaming tab entries in a list row as icon/name pairs, and opens a tab's
 * page when either view of its pair is tapped. Tab data is kept in the observable tabs list, which
 * the constructor and addTabs fill. convert only wires click listeners and reads tabs inside them,
 * so a tap always sees the current list contents. A tap passes the login check, maps the view to a
 * slot index, opens that tab's URL with its name as the title, and reports the name as a
 * statistics event.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgaming

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvCloudGamingHomeTabBinding
import com.mitanor.market.repository.entry.choiceness.TabInfo
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.utils.ActivityNavigator
import com.mitanor.market.utils.BfUtils
import com.mitanor.market.utils.FeedbackReporter
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem
import viewmodel.BaseVM

class ItemRvCloudGamingTab @JvmOverloads constructor(list: List<TabInfo>? = null) :
    BaseItemMineMultItem<BaseVM<*>>() {

    val tabs: ObservableList<TabInfo> = ObservableArrayList<TabInfo>()

    init {
        // A null constructor list leaves tabs empty, and entries are appended in order, so slot
        // index n reads the n-th added tab.
        list?.let { tabs.addAll(it) }
    }

    /**
     * 添加
     */
    fun addTabs(tabInfo: List<TabInfo>) {
        // Appends after any existing entries, so a slot's index keeps pointing at the same tab.
        tabs.addAll(tabInfo)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_rv_cloud_gaming_home_tab
    }

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        val b = holder.binding as ItemRvCloudGamingHomeTabBinding
        val iconAndNames =
            arrayOf<View>(b.ivIcon1, b.tvName1, b.ivIcon2, b.tvName2, b.ivIcon3, b.tvName3, b.ivIcon4, b.tvName4)
        setDebouncedClickListenersForArray(iconAndNames, onClick = {
            if (redirectIfNotLogin()) return@setDebouncedClickListenersForArray
            val spoilPosition = when (it) {
                // The icon and name of one slot map to the same index, and the first slot's views
                // fall through to index 0, e.g. tapping tvName3 reads tabs[2].
                b.ivIcon2, b.tvName2 -> 1
                b.ivIcon3, b.tvName3 -> 2
                b.ivIcon4, b.tvName4 -> 3
                else -> 0
            }
            val title = tabs[spoilPosition].name
            val url = tabs[spoilPosition].url
            val activity = ActivityNavigator.getCurrentActivity()
            //网页链接拼接用户参数
            val newUrl = if (url!!.startsWith("http://", ignoreCase = true)
                || url.startsWith("https://", ignoreCase = true)
            ) "$url${BfUtils.encodeUserInfo(user)}" else url
            ActivityNavigator.openUrlWithTitle(
                activity,
                newUrl, title,
            )
            //统计上传
            val map = HashMap<String, Any>()
            map["tab"] = title!!
            FeedbackReporter.reportEvent(
                "event_home_choiceness",
                map,
            )
        })
    }
}
