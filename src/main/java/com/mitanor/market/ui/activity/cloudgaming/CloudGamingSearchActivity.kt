package com.mitanor.market.ui.activity.cloudgaming

import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BusUtils
import com.mitanor.base.activity.BaseActivity
import com.mitanor.market.R
import com.mitanor.market.database.MitanorRoomDatabase
import com.mitanor.market.databinding.ActivitySearchBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.fragment.cloudgaming.CloudGamingSearchHintFragment
import com.mitanor.market.ui.fragment.cloudgaming.CloudGamingSearchHomeFragment
import com.mitanor.market.ui.fragment.cloudgaming.CloudGamingSearchResultListFragment
import com.mitanor.market.viewmodel.activity.cloudgaming.CloudGamingSearchVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import searchhistory.SCENE_CLOUD_GAMING

/**
 * 云游搜索: hot games and the search history while the box is empty, hints while typing, results
 * once a keyword is searched; every searched keyword joins the history.
 */
class CloudGamingSearchActivity : BaseActivity<ActivitySearchBinding, CloudGamingSearchVM>() {

    private val searchHistoryDao by lazy(LazyThreadSafetyMode.NONE) {
        MitanorRoomDatabase.getDatabase(this).dao
    }

    private var hotApps: List<AppJson> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun getTitleId(): Int = 185

    override fun isEventBusEnabled(): Boolean = true

    override fun initView() {
        super.initView()
        val input = binding.includeToolbar.goSearchInput
        binding.includeToolbar.menuLeftButton.setDebouncedFirstClickListener { finish() }
        binding.includeToolbar.searchButton.setDebouncedFirstClickListener { search(input.text.toString().trim()) }
        input.addTextChangedListener { text -> showHints(text?.toString()?.trim().orEmpty()) }
        input.setOnEditorActionListener { _, actionId, _ ->
            // The IME search key searches the typed keyword; other actions are left to the box.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(input.text.toString().trim())
                true
            } else {
                false
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.searchApps { hotAppList ->
            hotApps = hotAppList
            if (binding.includeToolbar.goSearchInput.text.isNullOrBlank()) {
                showSearchHome()
            }
        }
    }

    fun showSearchHome() {
        showFragment(CloudGamingSearchHomeFragment().apply {
            arguments = bundleOf("same_app_list" to ArrayList(hotApps))
        })
    }

    /**
     * An empty box goes back to the search home; text refreshes the hint list shown on top, or
     * opens one.
     */
    fun showHints(keyword: String) {
        if (keyword.isEmpty()) {
            showSearchHome()
            return
        }
        val current = supportFragmentManager.findFragmentById(R.id.container)
        if (current is CloudGamingSearchHintFragment) {
            current.setSearchKeyword(keyword)
        } else {
            showFragment(CloudGamingSearchHintFragment().apply {
                arguments = bundleOf("search_edit_key" to keyword)
            })
        }
    }

    /**
     * Stores the keyword in the history (a repeat gets the new time and one more count) and
     * shows its results. A blank keyword does nothing.
     */
    fun search(keyword: String) {
        if (keyword.isEmpty()) return
        val time = System.currentTimeMillis()
        lifecycleScope.launch(Dispatchers.IO) {
            searchHistoryDao.replaceHistory(SCENE_CLOUD_GAMING, keyword, time)
        }
        showFragment(CloudGamingSearchResultListFragment().apply {
            arguments = bundleOf("search_edit_key" to keyword)
        })
    }

    /**
     * A keyword picked from the history or the hints is put in the box and searched.
     */
    @BusUtils.Bus(tag = "clickCLoudGamingGameSearchHistory", threadMode = BusUtils.ThreadMode.MAIN)
    fun onSearchKeywordSelected(keyword: String) {
        binding.includeToolbar.goSearchInput.setText(keyword)
        binding.includeToolbar.goSearchInput.setSelection(keyword.length)
        search(keyword)
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }
}
