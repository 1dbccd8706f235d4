/*
 * Shows the cloud-gaming home list with the same layout, list settings and pull-to-refresh part as
 * HomeCloudGamingFragment, but backed by CloudGameHomeVM and without video autoplay or the
 * activity overlay. The first lazy load calls loadHomeData, while a retry calls resetPaging.
 */
package com.mitanor.market.ui.fragment.cloudgaming

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.item.ItemBase
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentCloudGamingHomeBinding
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.viewmodel.activity.cloudgame.CloudGameHomeVM

class HomeCloudGamingJymyFragment :
    BaseFragment<FragmentCloudGamingHomeBinding, CloudGameHomeVM>() {

    override fun onRetry() {
        super.onRetry()
        viewModel.resetPaging()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        showLoading()
        viewModel.loadHomeData()
    }

    override fun initView() {
        super.initView()

        val recyclerView = binding.srlCommonBinding.rvList
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(8)
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8))

        // The part is not stored in a field; viewModel.items reaches the adapter through an
        // unchecked cast to ObservableList<ItemBase<*>>.
        SrlCommonPart<CloudGameHomeVM, Any>(context, activity, hostFragment, viewModel)
            .setFooterGrey(true)
            .setMult(true).setMultAdapter(
                BaseMultItemRvBindingAdapter(
                    viewModel.items as ObservableList<ItemBase<*>>, true
                )
            )
            .attachBinding(binding.srlCommonBinding)
    }

    override fun isLoadSirEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_cloud_gaming_home

    override fun getTitleId(): Int = 185
}
