/*
 * Renders a section title row in the cloud-gaming list. A tap on its "more" text or arrow, while
 * that view is visible, opens a full list screen chosen by the title's style id. withTopMargin
 * stores a margin that convert writes into the row's RecyclerView layout params, so it must be set
 * before the row is bound. The title's class id and text are passed to the opened screen in a
 * Bundle, with an extra flag for one style.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgaming

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvCloudGamingTitleBinding
import com.mitanor.market.repository.entry.choiceness.TitleInfo
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.cloudgaming.CloudGamingAppListActivity
import com.mitanor.market.ui.activity.cloudgaming.CloudGamingHomeRankListActivity
import com.mitanor.market.ui.activity.cloudgaming.CloudGamingNewReleaseListActvity
import com.mitanor.market.ui.activity.cloudgaming.CloudGamingRecentPlayedListActivity
import com.mitanor.market.utils.ActivityNavigator
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem
import viewmodel.BaseVM

/**
 * Mutable and read inside the click listener, so a replaced titleInfo takes effect on the next tap
 * without rebinding.
 */
class ItemRvCloudGamingTitle(var titleInfo: TitleInfo?)
    : BaseItemMineMultItem<BaseVM<*>>() {

    companion object {
        const val STYLE_1000 = 1000
        const val STYLE_1001 = 1001
        const val STYLE_1002 = 1002
        const val STYLE_1003 = 1003
        const val STYLE_1004 = 1004
        const val STYLE_1005 = 1005
        const val STYLE_1006 = 1006
        const val STYLE_1007 = 1007
        const val STYLE_1008 = 1008
        const val STYLE_1009 = 1009
        const val STYLE_1010 = 1010
    }

    /**
     * Only positive values are written on bind; zero leaves whatever top margin the layout params
     * already hold.
     */
    private var topMargin: Int = 0

    /**
     * Returns this for chaining, e.g. ItemRvCloudGamingTitle(info).withTopMargin(24) sets a
     * 24-pixel top margin when the row is bound.
     */
    fun withTopMargin(topMargin: Int): ItemRvCloudGamingTitle {
        this.topMargin = topMargin
        return this
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_rv_cloud_gaming_title
    }

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        val b = holder.binding as ItemRvCloudGamingTitleBinding
        if (topMargin > 0) {
            (b.rootLayout.layoutParams as RecyclerView.LayoutParams).topMargin = topMargin
        }
        val iconAndNames = arrayOf<View>(b.tvMore, b.ivMore)
        setDebouncedClickListenersForArray(iconAndNames, onClick = {
            if (it.visibility == View.VISIBLE) {
                // Styles 1000–1002 and unlisted values (1007, 1009 or a null titleInfo) open the
                // new-release list. Style 1003 opens the rank list, 1004–1006 open the app list,
                // and 1008 and 1010 open the recently played list.
                val cls = when (titleInfo?.styleId) {
                    STYLE_1000 -> CloudGamingNewReleaseListActvity::class.java
                    STYLE_1001 -> CloudGamingNewReleaseListActvity::class.java
                    STYLE_1002 -> CloudGamingNewReleaseListActvity::class.java
                    STYLE_1003 -> CloudGamingHomeRankListActivity::class.java
                    STYLE_1004 -> CloudGamingAppListActivity::class.java
                    STYLE_1005 -> CloudGamingAppListActivity::class.java
                    STYLE_1006 -> CloudGamingAppListActivity::class.java
                    STYLE_1008 -> CloudGamingRecentPlayedListActivity::class.java
                    STYLE_1010 -> CloudGamingRecentPlayedListActivity::class.java
                    else -> CloudGamingNewReleaseListActvity::class.java
                }
                // With a null titleInfo, nothing is opened even though a target class was chosen.
                titleInfo?.let { title ->
                    cls.let { clazz ->
                        val bundle = Bundle().apply {
                            putInt("home_new_game_child_type", title.classId)
                            putString("label_title", title.title)
                            // Only style 1010 adds the hot-recommend flag, which separates it from
                            // 1008 in the Bundle besides classId and title.
                            if (STYLE_1010 == title.styleId) {
                                putBoolean("cloud_gaming_hot_recommend", true)
                            }
                        }
                        ActivityNavigator.startActivity(bundle, clazz)
                    }
                }
            }
        })
    }
}
