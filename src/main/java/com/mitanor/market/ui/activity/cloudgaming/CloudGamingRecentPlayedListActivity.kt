/*
 * Shows a pull-to-refresh list of apps and opens a cloud game detail screen when a row is tapped.
 * Intent extras choose the toolbar title and whether the view model prefers local data. initData
 * hands the view model's item list directly to the row adapter through SrlCommonPart, so changes
 * to that list drive the rows. It then shows loading, sets preferLocal and calls reloadRecent, in
 * that order. Retry shows loading again and resets paging.
 */
package com.mitanor.market.ui.activity.cloudgaming

import androidx.core.view.isGone
import androidx.databinding.ObservableList
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.base.activity.BaseActivity
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.market.R
import com.mitanor.market.databinding.ActivityCloudGamingRecentPlayedListBinding
import com.mitanor.market.databinding.ItemRvCloudGamingAppListChildBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.utils.bindCategories
import com.mitanor.market.viewmodel.activity.cloudgaming.CloudGamingRecentPlayedVM
import viewmodel.BaseVM

class CloudGamingRecentPlayedListActivity :
    BaseActivity<ActivityCloudGamingRecentPlayedListBinding, CloudGamingRecentPlayedVM>() {

    /**
     * A missing extra reads as false. The flag picks the fallback title in getLabelTitle and sets
     * the view model's preferLocal in initData.
     */
    fun isHotRecommend(): Boolean =
        intent.getBooleanExtra("cloud_gaming_hot_recommend", false)

    // Falls back to a default title when no label title was passed
    fun getLabelTitle(): String =
        intent.getStringExtra("label_title")
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?: if (isHotRecommend()) "热门推荐" else "最近在玩"

    override fun initView() {
        super.initView()
        constrainRefreshBottom(binding.clRoot, R.id.idITl)
        binding.includeSrlCommon.rvList.setPadding(0, SizeUtils.dp2px(10.0f), 0, 0)
    }

    override fun initData() {
        super.initData()
        // The cast throws ClassCastException if items is not an ObservableList of AppJson. It runs
        // before any list wiring happens.
        val items = viewModel.items as ObservableList<AppJson>
        SrlCommonPart<CloudGamingRecentPlayedVM, Any>(appContext, hostActivity, viewModel).apply {
            setFooterGrey(true)
            setMult(false)
            setRecyclerAdapter(
                object : BaseRecylerViewBindingAdapter<ItemRvCloudGamingAppListChildBinding, BaseVM<*>, AppJson>(
                    R.layout.item_rv_cloud_gaming_app_list_child,
                    items,
                    true
                ) {
                    override fun onBindItemView(
                        holder: BaseBindingViewHolder<ItemRvCloudGamingAppListChildBinding>,
                        item: AppJson,
                        position: Int
                    ) {
                        super.onBindItemView(holder, item, position)
                        holder.binding.apply {
                            // Null categories become an empty list, so the tag view is hidden
                            // instead of being bound with nothing.
                            val categories = item.categories.orEmpty()
                            tvCategories.bindCategories(categories)
                            tvCategories.isGone = categories.isEmpty()
                            // Each bind sets a new listener that captures this row's item, so a
                            // recycled holder opens the detail page for the item it currently
                            // shows.
                            clRoot.setDebouncedFirstClickListener {
                                CloudGameDetailActivity.launch(item.id)
                            }
                        }
                    }
                }
            )
            attachBinding(this@CloudGamingRecentPlayedListActivity.binding.includeSrlCommon)
        }
        showLoading()
        // preferLocal is assigned before reloadRecent so that this first load already uses it.
        viewModel.preferLocal = isHotRecommend()
        viewModel.reloadRecent()
    }

    override fun initImmersionBar() {
        binding.includeAppToolbarCommon.apply {
            setupDarkToolbar(toolbar, getLabelTitle(), R.drawable.ic_title_back)
        }
    }

    override fun onRetry() {
        super.onRetry()
        showLoading()
        // Only paging is reset here; the hot-recommend flag set in initData stays as it was.
        viewModel.resetPaging()
    }

    // Binds the view model to the layout and returns its data-binding variable id
    override fun getTitleId(): Int {
        binding.setBaseVM(viewModel)
        return 185
    }

    override fun getLayoutId(): Int = R.layout.activity_cloud_gaming_recent_played_list
}
