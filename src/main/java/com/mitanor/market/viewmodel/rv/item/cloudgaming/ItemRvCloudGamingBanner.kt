/*
 * Shows a banner carousel with a circle indicator, fed by a list of AppJsonGly entries. convert
 * builds it and keeps the binding, so that setPaused can later stop or restart its autoplay. Calls
 * to setPaused before the first convert do nothing.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgaming

import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvCloudGamingBannerBinding
import com.mitanor.market.repository.entry.AppJsonGly
import com.mitanor.market.ui.adapter.CloudGamingBannerAdapter
import com.youth.banner.indicator.CircleIndicator
import adapter.item.ItemBase
import viewmodel.BaseVM

class ItemRvCloudGamingBanner(private val appJsonList: List<AppJsonGly>) :
    ItemBase<BaseVM<*>>() {

    /**
     * The binding from the latest convert; it stays null until the item is first bound.
     */
    private var binding: ItemRvCloudGamingBannerBinding? = null

    /**
     * paused = true calls stop and false calls start on the banner bound last.
     */
    fun setPaused(paused: Boolean) {
        binding?.run {
            if (paused) {
                imageBanner.stop()
            } else {
                imageBanner.start()
            }
        }
    }

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        val binding = holder.binding as ItemRvCloudGamingBannerBinding
        binding.run {
            imageBanner.setIndicator(CircleIndicator(holder.itemView.context))
            imageBanner.setAdapter(CloudGamingBannerAdapter(appJsonList))
        }
        // The binding is stored only after the indicator and adapter are set, so setPaused always
        // acts on a configured banner.
        this.binding = binding
    }

    override fun getItemLayoutId() = R.layout.item_rv_cloud_gaming_banner
}
