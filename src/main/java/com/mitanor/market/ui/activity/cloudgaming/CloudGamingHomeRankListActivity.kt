/*
 * Shows the cloud gaming rank lists as swipeable tabs, one CloudGamingHomeRankListFragment for
 * each title in a string array. onCreate2 picks the starting tab from an intent extra, or from a
 * view-intent URI that can also set the title. initView loads the titles, builds one lazily
 * created fragment per title, and gives them to a TablayoutViewpagerPart that links the tab strip
 * to the pager, then jumps to the starting page.
 */
package com.mitanor.market.ui.activity.cloudgaming

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.base.activity.BaseActivity
import com.mitanor.market.R
import com.mitanor.market.databinding.ActivityNewGameScanBinding
import com.mitanor.market.ui.fragment.cloudgaming.CloudGamingHomeRankListFragment
import com.mitanor.market.ui.part.TablayoutViewpagerPart
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM
import com.shizhefei.fragment.ProxyLazyFragment
import com.shizhefei.view.indicator.slidebar.ScrollBar
import app.indicator.TextWidthDrawableBar
import app.indicator.TransitionTabListener

class CloudGamingHomeRankListActivity : BaseActivity<ActivityNewGameScanBinding, NewGameScanVM>() {
    /**
     * This is the tab shown first; it stays 0 unless the intent supplies an index.
     */
    var pageIndex: Int = 0

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)

        val intent = intent ?: return
        if (intent.hasExtra("new_game_page_index")) {
            pageIndex = intent.getIntExtra("new_game_page_index", 0)
        }
        // A view intent overrides the extra; for example "index=2" opens the third tab, and a
        // missing or non-numeric index such as "abc" gives 0.
        if (Intent.ACTION_VIEW == intent.action) {
            val uri = intent.data
            if (uri != null) {
                pageIndex = uri.getQueryParameter("index")?.toIntOrNull() ?: 0
                val title = uri.getQueryParameter("title")
                // An empty or missing title query keeps the view model's existing title.
                if (!TextUtils.isEmpty(title)) {
                    viewModel.title.set(title)
                }
            }
        }
    }

    /**
     * The tab position is passed as "home_new_game_child_type", so each fragment gets an offset
     * equal to its tab index, from 0 upward.
     */
    fun createRankFragment(offset: Int): ProxyLazyFragment {
        val newGameScanFMBundle = Bundle()
        newGameScanFMBundle.putInt("home_new_game_child_type", offset)
        // The proxy holds the fragment class and its arguments so the real rank fragment can be
        // built later.
        return ProxyLazyFragment.lazy(
            CloudGamingHomeRankListFragment::class.java,
            newGameScanFMBundle
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_new_game_scan
    override fun getTitleId(): Int = 122

    override fun initImmersionBar() {
        setupDarkToolbar(
            binding.toolbar,
            "云游排行榜",
            R.drawable.ic_title_back
        )
    }

    override fun initView() {
        super.initView()
        constrainBottomTo(binding.rootLayout, R.id.idSivTitle, R.id.idTl)
        // Titles have to be loaded before the loop below, because their count sets how many
        // fragments are created.
        viewModel.loadTitlesFromArray(R.array.str_cloud_gaming_rank)
        val fragments = ArrayList<Fragment>(viewModel.titles.size)

        for (i in viewModel.titles.indices) {
            val fragment = createRankFragment(i)
            fragments.add(fragment)
        }

        val tablayoutViewpagerPart = TablayoutViewpagerPart<NewGameScanVM>(appContext, hostActivity, viewModel)
        // The selected tab text is green at 16 and the other tabs are gray at 14.
        tablayoutViewpagerPart.setTransitionListener(
            TransitionTabListener()
                .setColors(
                    ContextCompat.getColor(appContext, R.color.green_31BC63),
                    ContextCompat.getColor(appContext, R.color.black_6)
                )
                .setSizes(16f, 14f)
        )
        tablayoutViewpagerPart.setScrollBar(
            TextWidthDrawableBar(
                appContext, binding.tabLayout.scrollIndicator, R.drawable.shape_bg_green_ps,
                ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2f), 0.4f
            )
        )
        // Fragments are set before attachBinding so the pager has its pages when it is bound.
        tablayoutViewpagerPart.setFragments(fragments)
        tablayoutViewpagerPart.attachBinding(binding.tabLayout)
        // The starting page is applied last, once the pager is attached to the tabs.
        binding.tabLayout.contentPager.setCurrentItem(pageIndex)
    }
}
