/*
 * Shows a pull-to-refresh, paged list of cloud games that can be sorted two ways, and opens a
 * game's detail page when a row is tapped. onCreate2 copies an optional title and offset from the
 * launching intent into the view model, and initData wires an SrlCommonPart to an adapter that
 * observes the view model's items list before starting the first load. The two sort buttons write
 * the chosen mode into viewModel.pageNumber, and each real change restarts paging, as onRetry
 * does.
 */
package com.mitanor.market.ui.activity.cloudgaming

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ObservableList
import com.mitanor.base.activity.BaseActivity
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.market.R
import com.mitanor.market.databinding.ActivityCloudGamingAppListBinding
import com.mitanor.market.databinding.ItemRvCloudGamingAppListChildBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.utils.bindCategories
import com.mitanor.market.viewmodel.activity.cloudgaming.CloudGamingAppListVM
import viewmodel.BaseVM

class CloudGamingAppListActivity : BaseActivity<ActivityCloudGamingAppListBinding, CloudGamingAppListVM>() {

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // With no intent, both extras are skipped and the view model keeps its own defaults.
        val intent = intent ?: return
        if (intent.hasExtra("label_title")) {
            viewModel.title.set(intent.getStringExtra("label_title"))
        }
        if (intent.hasExtra("home_new_game_child_type")) {
            // The offset is only overwritten when the extra is present, so the fallback of 0
            // applies just to an extra that exists without an int value.
            viewModel.offset.set(intent.getIntExtra("home_new_game_child_type", 0))
        }
    }

    override fun initData() {
        super.initData()

        // Because of erasure this cast is unchecked at runtime, and the adapter ends up observing
        // the same list that the view model fills.
        @Suppress("UNCHECKED_CAST")
        val items = viewModel.items as ObservableList<AppJson>
        val srlCommonPart = SrlCommonPart<CloudGamingAppListVM, Any>(appContext, hostActivity, viewModel)
        srlCommonPart.setFooterGrey(true)
        srlCommonPart.setMult(false)
        srlCommonPart.setRecyclerAdapter(object : BaseRecylerViewBindingAdapter<ItemRvCloudGamingAppListChildBinding, BaseVM<*>, AppJson>(
                R.layout.item_rv_cloud_gaming_app_list_child,
                items,
                true
            ) {

                override fun onBindItemView(
                    holder: BaseBindingViewHolder<ItemRvCloudGamingAppListChildBinding>,
                    appJson: AppJson,
                    pos: Int
                ) {
                    super.onBindItemView(holder, appJson, pos)
                    val itemBinding = holder.binding
                    // A null category list is treated as empty, which also hides the category row.
                    val categories = appJson.categories ?: emptyList()
                    itemBinding.tvCategories.bindCategories(categories)
                    itemBinding.tvCategories.isVisible = categories.isNotEmpty()

                    // A debounced click stops rapid taps from launching the detail screen more
                    // than once.
                    itemBinding.clRoot.setDebouncedFirstClickListener {
                        CloudGameDetailActivity.launch(appJson.id)
                    }
                }
            })
        // The part is bound only after footer, mode and adapter are set, so the bound views pick
        // up that configuration.
        srlCommonPart.attachBinding(binding.includeSrlCommon)
        // The loading state is shown before the request so it covers the first fetch.
        showLoading()
        viewModel.loadApps()
    }

    override fun getLayoutId(): Int = R.layout.activity_cloud_gaming_app_list

    override fun getTitleId(): Int {
        // Binding the view model here is a side effect of the base class asking for the title id.
        binding.setBaseVM(viewModel)
        return 185
    }

    override fun onRetry() {
        super.onRetry()
        showLoading()
        // Retrying restarts paging from the beginning instead of repeating the last page request.
        viewModel.resetPaging()
    }

    override fun initImmersionBar() {
        setupDarkToolbar(
            binding.includeAppToolbarCommon.toolbar,
            "游戏列表",
            R.drawable.ic_title_back
        )
    }

    override fun initView() {
        super.initView()
        constrainRefreshBottom(binding.clRoot, R.id.idTvDesc)
        val views = arrayOf<View>(binding.tvDefault, binding.tvHot)
        // Default maps to mode 0 and Hot to 1; any other id gives -1 and is ignored.
        setDebouncedClickListenersForArray(views) { v ->
            val mode = when (v.id) {
                R.id.idTvDefault -> 0
                R.id.idTvHot -> 1
                else -> -1
            }
            // Tapping the mode already in use does nothing, for example tapping Default while
            // pageNumber is 0.
            if (mode != -1 && viewModel.pageNumber.get() != mode) {
                viewModel.pageNumber.set(mode)
                // Only one of the two buttons is checked after a switch, and the list runs a
                // refresh for the new mode.
                binding.apply {
                    tvDefault.isChecked = mode == 0
                    tvHot.isChecked = mode == 1
                    includeSrlCommon.srlRefresh.autoRefresh()
                }
                showLoading()
                viewModel.resetPaging()
            }
        }
    }
}
