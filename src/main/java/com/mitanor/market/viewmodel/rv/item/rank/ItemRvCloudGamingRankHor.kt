/*
 * Binds one horizontal cloud-gaming rank row. It hides the launch button, then gives both the row
 * root and that button one debounced click that opens the cloud game detail screen for the bound
 * entry's id.
 */
package com.mitanor.market.viewmodel.rv.item.rank

import adapter.item.ItemBase
import android.view.View
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvCloudGamingRankHorBinding
import com.mitanor.market.repository.entry.AppJsonGly
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity
import viewmodel.BaseVM

class ItemRvCloudGamingRankHor(val appJsonGly: AppJsonGly) : ItemBase<BaseVM<*>>() {
    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        (holder.binding as ItemRvCloudGamingRankHorBinding).apply {
            // The launch view is hidden on every bind but still gets the click listener below, so
            // if it is ever shown it opens the same detail screen.
            tvLaunch.visibility = View.GONE
            val views =arrayOf<View>(clRoot,tvLaunch)
            setDebouncedClickListenersForArray(views) {
                CloudGameDetailActivity.launch(appJsonGly.id)
            }
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_rv_cloud_gaming_rank_hor
}
