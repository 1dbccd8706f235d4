/*
 * Shows the classification tabs loaded by the view model and keeps exactly one of them marked as
 * selected. For the selected classification it builds a pager of three lazily created app-list
 * fragments, one per sort type. The initial selection comes from the intent extra, and the first
 * tab is used when no tab matches it. The click handler and setClassifyList share
 * selectedPosition, which must point at the flagged tab so that the next click can clear it before
 * the pager is rebuilt for the new tab.
 */
package com.mitanor.market.ui.activity.cloudgaming

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.indicator.TransitionTab2Listener
import com.mitanor.base.activity.BaseActivity
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.market.R
import com.mitanor.market.databinding.ActivityCloudGamingAllClassifyBinding
import com.mitanor.market.databinding.ItemRvSimulatorClassifyChildBinding
import com.mitanor.market.simulator.bean.Tab
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.adapter.PaddedTabAdapter
import com.mitanor.market.ui.fragment.cloudgaming.CloudGamingClassifyAppListFragment
import com.mitanor.market.ui.activity.SearchActivity
import com.mitanor.market.utils.ActivityNavigator
import com.mitanor.market.viewmodel.activity.cloudgaming.CloudGamingAllClassifyVM
import com.shizhefei.fragment.ProxyLazyFragment
import com.shizhefei.view.indicator.IndicatorViewPager
import viewmodel.BaseVM

class CloudGamingAllClassifyActivity :
    BaseActivity<ActivityCloudGamingAllClassifyBinding, CloudGamingAllClassifyVM>() {
    private var upClassifyId = 0
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // A null intent or a missing extra yields 0, which later matches only a tab whose id is 0.
        upClassifyId = intent?.getIntExtra("up_classify_id", 0) ?: 0
    }

    override fun initImmersionBar() {
        setupDarkToolbar(binding.toolbar, "分类", R.drawable.ic_title_back)
    }

    override fun getTitleId(): Int = 43

    override fun isLoadSirEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_cloud_gaming_all_classify

    override fun initView() {
        super.initView()
        // A null or empty result never builds the list. It calls showMessage with null instead.
        viewModel.loadTabs { tabs ->
            if (tabs.isNullOrEmpty()) {
                showMessage(null)
            } else {
                setClassifyList(tabs)
            }
        }

        binding.searchImage.setDebouncedFirstClickListener {
            ActivityNavigator.startActivity(SearchActivity::class.java)
        }
    }

    private fun setClassifyList(tabs: List<Tab>) {
        // With tab ids [5, 9, 12], an upClassifyId of 9 gives index 1. An upClassifyId of 7 gives
        // -1, which falls back to 0.
        val defaultSelected = tabs.indexOfFirst { it.id == upClassifyId }.takeIf { it >= 0 } ?: 0
        // Mutates each tab's isSelected in place, so only the default index is flagged before the
        // adapter binds.
        val observableTabs = ObservableArrayList<Tab>().apply {
            tabs.forEachIndexed { index, tab ->
                tab.isSelected = index == defaultSelected
                add(tab)
            }
        }
        selectedPosition = defaultSelected
        // The index is valid because initView calls this only with a non-empty list.
        setupTabs(observableTabs[defaultSelected].id)

        binding.classifyList.adapter = createClassifyAdapter(observableTabs)
    }

    private fun createClassifyAdapter(
        classifications: ObservableList<Tab>
    ): BaseRecylerViewBindingAdapter<ItemRvSimulatorClassifyChildBinding, BaseVM<*>, Tab> =
        object : BaseRecylerViewBindingAdapter<ItemRvSimulatorClassifyChildBinding, BaseVM<*>, Tab>(
            R.layout.item_rv_simulator_classify_child,
            classifications,
            true
        ) {
            override fun onBindItemView(
                holder: BaseBindingViewHolder<ItemRvSimulatorClassifyChildBinding>,
                tab: Tab,
                position: Int
            ) {
                super.onBindItemView(holder, tab, position)
                val itemBinding = holder.binding
                // isSelected is compared with true, so a null flag is drawn like an unselected tab
                // with stroke 0.
                itemBinding.ctvClassifyName.setCtvMediumStrokeWidth(if (tab.isSelected == true) 1F else 0F)
                itemBinding.ctvClassifyName.setDebouncedFirstClickListener {
                    // Clicking the already selected tab does nothing, so the pager is not rebuilt.
                    if (tab.isSelected == true) return@setDebouncedFirstClickListener

                    // Clears the previous selection by writing the tab back into the list and
                    // rebinding its row, so its stroke returns to 0.
                    if (items[selectedPosition].isSelected == true) {
                        items[selectedPosition].isSelected = false
                        classifications[selectedPosition] = items[selectedPosition]
                        notifyItemChanged(selectedPosition)
                    }

                    tab.isSelected = true
                    classifications[position] = tab
                    notifyItemChanged(position)

                    setupTabs(tab.id)

                    // Updated last so that the next click sees this position as the one to clear.
                    selectedPosition = position
                }
            }
        }

    /**
     * Titles and fragments are parallel lists, so page i shows title i with the matching sort
     * type. Each call creates new fragments and a new adapter and returns to page 0.
     */
    private fun setupTabs(id: Int) {
        val titles: ArrayList<String> = arrayListOf(
            "默认排序",
            "精选推荐",
            "最新上架"
        )
        val fragments: ArrayList<Fragment> = arrayListOf(
            createAppListFragment(id, SORT_TYPE_DEFAULT),
            createAppListFragment(id, SORT_TYPE_FEATURED),
            createAppListFragment(id, SORT_TYPE_NEWEST)
        )
        // Both title sizes are 13f, so only the colour changes between tab states.
        binding.titleIndicator.onTransitionListener = TransitionTab2Listener()
            .setColors(
                ContextCompat.getColor(appContext, R.color.green_31BC63),
                ContextCompat.getColor(appContext, R.color.black_6)
            )
            .setSizes(13f, 13f)
        // With a limit equal to the page count, all three pages are kept once created.
        binding.contentPager.offscreenPageLimit = titles.size
        IndicatorViewPager(binding.titleIndicator, binding.contentPager).apply {
            setAdapter(PaddedTabAdapter(supportFragmentManager, fragments, titles))
            setCurrentItem(0, false)
        }
    }

    /**
     * The classification id and sort type travel only through these bundle keys, which the list
     * fragment reads.
     */
    private fun createAppListFragment(classifyId: Int, withGameType: Int): ProxyLazyFragment {
        val bundle = Bundle().apply {
            putInt("app_list_type_id", classifyId)
            putInt("app_list_with_game_type", withGameType)
        }
        return ProxyLazyFragment.lazy(CloudGamingClassifyAppListFragment::class.java, bundle)
    }

    companion object {
        /**
         * These values are passed as app_list_with_game_type and follow the order of the titles in
         * setupTabs.
         */
        private const val SORT_TYPE_DEFAULT = 1
        private const val SORT_TYPE_FEATURED = 2
        private const val SORT_TYPE_NEWEST = 3
    }
}
