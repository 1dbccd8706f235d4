/*
 * Builds the cloud gaming search home list from a hot app list passed in the arguments and from
 * the search history kept in the Room database. On lazy load it sets up the list and starts
 * collecting the history. Each emission is handed to the view model together with the hot apps. A
 * bus event deletes all history on a background thread.
 */
package com.mitanor.market.ui.fragment.cloudgaming

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import adapter.item.ItemBase
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.database.MitanorRoomDatabase
import com.mitanor.market.databinding.FragmentSearchPageBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.viewmodel.fragment.cloudgaming.CloudGamingSearchHomeVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import searchhistory.clearAll
import searchhistory.observeAll

class CloudGamingSearchHomeFragment : BaseFragment<FragmentSearchPageBinding, CloudGamingSearchHomeVM>() {

    /**
     * Created on first use, which needs the fragment attached because requireContext throws
     * otherwise.
     */
    private val searchHistoryDao by lazy(LazyThreadSafetyMode.NONE) {
        MitanorRoomDatabase.getDatabase(requireContext()).dao
    }

    fun observeSearchHomeData(hotAppList: List<AppJson>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is started: it is cancelled on stop and started
            // again on the next start, so a hidden view does no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchHistoryDao.observeAll().collect { historyList ->
                    viewModel.updateData(hotAppList, historyList)
                }
            }
        }
    }

    override fun getTitleId(): Int = 185

    override fun initView() {
        super.initView()

        binding.clRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_search_page

    override fun onLazyLoad() {
        super.onLazyLoad()

        binding.includeSrl.rvList.layoutManager = LinearLayoutManager(context)
        // Both gestures are off because the rows come from the history query and the passed list,
        // not from paged requests.
        binding.includeSrl.srlRefresh.setEnableRefresh(false)
        binding.includeSrl.srlRefresh.setEnableLoadMore(false)

        val adapter = BaseMultItemRvBindingAdapter(viewModel.items as ObservableList<ItemBase<*>>, true)
        binding.includeSrl.rvList.adapter = adapter

        // Without the argument, an empty hot list is passed.
        val sameAppList = arguments?.getParcelableArrayList<AppJson>("same_app_list") ?: emptyList()
        observeSearchHomeData(sameAppList)
    }

    @BusUtils.Bus(tag = "clearCLoudGamingGameSearchHistory", threadMode = BusUtils.ThreadMode.MAIN)
    fun clearSearchHistory() {
        // The bus delivers on the main thread, so the delete is moved to the IO dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            searchHistoryDao.clearAll()
        }
    }
}
