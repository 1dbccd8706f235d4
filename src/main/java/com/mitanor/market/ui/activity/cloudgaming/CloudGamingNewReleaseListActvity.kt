/*
 * Shows a paged list of cloud games under sticky group headers and opens a game's detail page when
 * its row is tapped. onCreate2 copies any title extra into the view model, and onViewReady shows
 * the loading state and calls reloadNewRelease. initView builds a binding adapter over the view
 * model's observable item list, a sticky decoration that labels rows by groupName, a load-more
 * listener and an SrlCommonPart that wires the refresh layout. An adapter data observer re-binds
 * the row next to inserted or removed rows, so the bottom divider, hidden only on the last row,
 * stays correct as pages arrive. Pull to refresh and retry both trigger autoLoadMore and then
 * reset paging.
 */
package com.mitanor.market.ui.activity.cloudgaming

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.base.activity.BaseActivity
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.market.R
import com.mitanor.market.databinding.ActivityCloudGamingNewReleaseListBinding
import com.mitanor.market.databinding.ItemRvCloudGamingNewReleaseListChildBinding
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.utils.bindCategories
import com.mitanor.market.viewmodel.activity.cloudgaming.CloudGamingNewReleaseVM
import com.mitanor.market.widget.recyclerview.AppointedStickyDecoration
import com.mitanor.market.widget.recyclerview.addLoadMoreListener
import viewmodel.BaseVM
import app.ui.list.ItemLabelProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 最新上架列表
 */
class CloudGamingNewReleaseListActvity :
    BaseActivity<ActivityCloudGamingNewReleaseListBinding, CloudGamingNewReleaseVM>() {

    /**
     * Assigned in initView; the header label provider and the data observer both read it, so
     * neither may run before initView.
     */
    private lateinit var mAdapter: BaseRecylerViewBindingAdapter<ItemRvCloudGamingNewReleaseListChildBinding, BaseVM<*>, AppJsonSimulatorWithGroup>

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // With no intent the title is left at the view model's default.
        val intent = intent ?: return
        if (intent.hasExtra("label_title")) {
            viewModel.title.set(intent.getStringExtra("label_title"))
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        showLoading()
        viewModel.reloadNewRelease()
    }

    override fun onRetry() {
        super.onRetry()
        showLoading()
        // Same two steps as onRefresh: trigger the refresh layout's load-more, then reset the view
        // model's paging.
        binding.includeSrlCommon.srlRefresh.autoLoadMore()
        viewModel.resetPaging()
    }

    override fun initImmersionBar() {
        setupDarkToolbar(binding.includeAppToolbarCommon.toolbar, "最新上架", R.drawable.ic_title_back)
    }

    override fun initView() {
        super.initView()
        constrainRefreshBottom(binding.clRoot, R.id.idITl)
        // The adapter and the divider check in onBindItemView share this one list, so lastIndex
        // always matches the rows the adapter shows.
        val list = viewModel.getItems() as ObservableList<AppJsonSimulatorWithGroup>
        // 创建分组适配器
        mAdapter = object :
            BaseRecylerViewBindingAdapter<ItemRvCloudGamingNewReleaseListChildBinding, BaseVM<*>, AppJsonSimulatorWithGroup>(
                R.layout.item_rv_cloud_gaming_new_release_list_child,
                list,
                true
            ) {
            override fun onBindItemView(
                holder: BaseBindingViewHolder<ItemRvCloudGamingNewReleaseListChildBinding>,
                item: AppJsonSimulatorWithGroup,
                position: Int
            ) {
                super.onBindItemView(holder, item, position)
                val appJsonSimulator = item.appJsonSimulator
                val binding = holder.binding
                // 题材标签
                val categoryList = appJsonSimulator.categories ?: emptyList()
                binding.tvCategories.bindCategories(categoryList)
                binding.tvCategories.visibility =
                    if (categoryList.isNotEmpty()) View.VISIBLE else View.GONE

                // 底部分割线
                binding.vLineBottom.visibility = // 最后一个时隐藏分割线
                    if (position == list.lastIndex) View.INVISIBLE else View.VISIBLE

                // 点击跳转详情
                binding.clRoot.setDebouncedFirstClickListener {
                    // The id is captured from the item bound at this time, so a recycled row opens
                    // the game it currently shows.
                    CloudGameDetailActivity.launch(appJsonSimulator.id)
                }
            }
        }

        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Appending 5 rows at positionStart 10 re-binds row 9, the old last row, so its
                // divider shows again; an insert at 0 gives -1, which postItemChanged skips.
                postItemChanged(positionStart - 1)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                // Only tail removals matter: if rows 8–9 of 10 are removed, positionStart 8 is not
                // below the new count 8, so row 7 is re-bound as the new last row.
                if (positionStart >= mAdapter.itemCount) {
                    postItemChanged(mAdapter.itemCount - 1)
                }
            }

            private fun postItemChanged(position: Int) {
                if (position < 0) return
                // The change is posted to run after the current notification callback;
                // refreshItemAt checks the bounds again because the count can change before it
                // runs.
                binding.includeSrlCommon.rvList.post {
                    refreshItemAt(position)
                }
            }
        })

        // 配置RecyclerView和分组装饰器
        binding.includeSrlCommon.rvList.apply {
            layoutManager = LinearLayoutManager(appContext)
            val backgroundColor = ContextCompat.getColor(appContext, R.color.grey_F8)
            // 添加分组装饰器
            val decoration = AppointedStickyDecoration.Builder
                .create(object : ItemLabelProvider {
                    override fun getLabel(position: Int): String? {
                        // 获取分组名称
                        return if (mAdapter.itemCount > position) mAdapter.items[position].groupName else null
                    }
                }).apply {
                    // 分组样式配置
                    groupHeight(SizeUtils.dp2px(36f))
                    firstTextColor(ContextCompat.getColor(appContext, R.color.green_31BC63))
                    textColor(ContextCompat.getColor(appContext, R.color.black_3))
                    textSize(appContext.resources.getDimensionPixelSize(R.dimen.text_size_15))
                    leftMargin(SizeUtils.dp2px(20f))
                    firstBackgroundColor(backgroundColor)
                    background(backgroundColor)
                }
            addItemDecoration(decoration.build())
            // 添加加载更多监听
            addLoadMoreListener(canLoadMore = viewModel::canLoadMore,
                loadMore = viewModel::setLoadMoreMode)
        }

        val srlCommonPart = SrlCommonPart<CloudGamingNewReleaseVM, Any>(
            appContext,
            hostActivity,
            viewModel
        )
        srlCommonPart.setMult(false)
        srlCommonPart.setEnableLoadMore(true)
        srlCommonPart.setRecyclerAdapter(mAdapter)
        // Attached only after the adapter is set, so the part works with the adapter built above.
        srlCommonPart.attachBinding(binding.includeSrlCommon)
        binding.includeSrlCommon.srlRefresh.setOnRefreshListener {
            onRefresh(it)
        }

    }

    private fun refreshItemAt(pos: Int) {
        if (pos < mAdapter.itemCount)
            mAdapter.notifyItemChanged(pos)
    }

    private fun onRefresh(it: RefreshLayout) {
        // Refresh does not clear the list here; paging is reset after load-more is triggered, as
        // in onRetry.
        binding.includeSrlCommon.srlRefresh.autoLoadMore()
        viewModel.resetPaging()
    }

    override fun getTitleId(): Int {
        // Binds the view model to the layout as a side effect before the title id is returned.
        binding.setBaseVM(viewModel)
        return 185
    }

    override fun getLayoutId(): Int = R.layout.activity_cloud_gaming_new_release_list

    override fun isLoadSirEnabled(): Boolean {
        // Turns on the base activity's load-state layer, which showLoading and onRetry rely on.
        return true
    }

}
