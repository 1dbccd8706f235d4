/*
 * Shows coupon entries as banner pages through data binding. Each holder wraps its inflated
 * binding, and binding a page assigns the CouponsInfo to the layout variable and applies it at
 * once. Taps on the guide image go to the onGuideClick callback supplied by the caller, so click
 * handling stays outside the adapter.
 */
package com.mitanor.market.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvCloudGamingNewComerGuideBinding
import com.mitanor.market.repository.entry.choiceness.CouponsInfo
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.youth.banner.adapter.BannerAdapter

class CloudGamingNewComerGuideAdapter(
    datas: List<CouponsInfo>,
    private val onGuideClick: (CouponsInfo) -> Unit
) : BannerAdapter<CouponsInfo, CloudGamingNewComerGuideAdapter.GuideViewHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemRvCloudGamingNewComerGuideBinding>(
                LayoutInflater.from(
                    parent.context
                ),
                R.layout.item_rv_cloud_gaming_new_comer_guide,
                parent,
                false
            )
        return GuideViewHolder(binding!!)
    }

    override fun onBindView(holder: GuideViewHolder, couponsInfo: CouponsInfo, position: Int, size: Int) {
        holder.binding.couponsInfo = couponsInfo
        // Applies the new variable now rather than on a later frame, so a reused page does not
        // briefly show the previous coupon.
        holder.binding.executePendingBindings()
        // Replaced on each bind so the callback receives the coupon currently shown.
        holder.binding.guideImage.setDebouncedFirstClickListener {
            onGuideClick.invoke(couponsInfo)
        }
    }

    class GuideViewHolder(val binding: ItemRvCloudGamingNewComerGuideBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
