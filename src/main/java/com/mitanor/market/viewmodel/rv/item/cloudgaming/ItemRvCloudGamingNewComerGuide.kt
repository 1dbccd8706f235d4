/*
 * Shows coupon entries in a banner that auto-loops and starts only when there is more than one
 * entry. A click on an entry goes through a login check before `onExchangeCode` gets the entry.
 * `convert` binds the current list and keeps the binding. This lets `setCouponsInfos` rebind the
 * visible banner and `setBannerPaused` start or stop it. Both of those act only after a first
 * `convert`.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgaming

import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvCloudGamingNewComerGuideBannerBinding
import com.mitanor.market.repository.entry.choiceness.CouponsInfo
import com.mitanor.market.ui.adapter.CloudGamingNewComerGuideAdapter
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem
import viewmodel.BaseVM

class ItemRvCloudGamingNewComerGuide(
    couponsInfos: List<CouponsInfo>,
    private val onExchangeCode: (CouponsInfo) -> Unit
) : BaseItemMineMultItem<BaseVM<*>>() {

    /**
     * Holds the latest list so the next `convert` binds it, including updates made through
     * `setCouponsInfos`.
     */
    private var couponsInfos: List<CouponsInfo> = couponsInfos
    
    // 存储当前内嵌的 Binding 引用，用于更新数据
    private var binding: ItemRvCloudGamingNewComerGuideBannerBinding? = null

    private fun handleGuideClick(info: CouponsInfo) {
        // When `redirectIfNotLogin` returns true, the callback is not invoked.
        if (redirectIfNotLogin()) return
        onExchangeCode.invoke(info)
    }

    fun bindBanner(binding: ItemRvCloudGamingNewComerGuideBannerBinding, list: List<CouponsInfo>) {
        val banner = binding.banner
        // With zero or one entry, looping is off and `start` is never called.
        banner.isAutoLoop(list.size > 1)
        // A new adapter is built on every call, replacing the banner's previous one.
        banner.setAdapter(CloudGamingNewComerGuideAdapter(list, ::handleGuideClick))
        if (list.size > 1) {
            banner.start()
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_rv_cloud_gaming_new_comer_guide_banner

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        val binding = holder.binding as ItemRvCloudGamingNewComerGuideBannerBinding
        // 每次 convert 时更新数据
        bindBanner(binding, couponsInfos)
        // 保存引用用于后续更新
        this.binding = binding
    }
    
    /**
     * 更新数据并刷新 Banner
     */
    fun setCouponsInfos(couponsInfos: List<CouponsInfo>) {
        this.couponsInfos = couponsInfos
        // 如果已绑定，直接更新 Banner
        binding?.let {
            bindBanner(it, couponsInfos)
        }
    }
    
    /**
     * 控制 Banner 轮播的开始/停止
     * @param pause true=停止轮播，false=开始轮播
     */
    fun setBannerPaused(pause: Boolean) {
        // The binding is still null before the first `convert`, so this call does nothing then.
        val binding = binding ?: return
        if (pause) {
            binding.banner.stop()
        } else {
            binding.banner.start()
        }
    }
}
