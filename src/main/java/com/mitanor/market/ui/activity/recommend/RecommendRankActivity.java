/*
 * Shows recommendation rankings as three lazily created tabs, each a RecommendRankFragment with
 * its own rank mode and header description. onCreate2 reads the requested rank type from the
 * launching intent, and initData then builds the tabs and selects the one for that type. The
 * activity reuses the application-management layout and view model, which supply the tab titles
 * and the content container.
 */
package com.mitanor.market.ui.activity.recommend;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityApplicationManagementBinding;
import com.mitanor.market.ui.fragment.recommend.RecommendRankFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalcenter.ApplicationManagementVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐排行列表
 */
public class RecommendRankActivity extends BaseActivity<ActivityApplicationManagementBinding, ApplicationManagementVM> {
    /**
     * 推荐排行类型
     */
    public int rankType;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent the field stays 0, and an intent without the extra gives 300; both
        // open the first tab.
        if (intent != null)
            rankType = intent.getIntExtra("recommend_rank_type", 300);
    }

    @Override
    public void initData() {
        super.initData();
        initTabVp();
    }

    /**
     * 获取排行列表类型的内容
     */
    public final ProxyLazyFragment getRankTypeFragment(int rankTypeMode, String descInfo) {
        // The fragment reads the rank mode and header text from these keys, so the key strings
        // must match what RecommendRankFragment expects.
        Bundle bundle = new Bundle();
        bundle.putInt("recommend_rank_type", rankTypeMode);
        bundle.putString("recommend_rank_top_desc", descInfo);
        return ProxyLazyFragment.lazy(RecommendRankFragment.class, bundle);
    }

    public final void initTabVp() {
        // Titles come from a string array and pair with the fragments by position, so the array
        // order must follow the 300, 301, 302 order below.
        viewModel.loadTitlesFromArray(R.array.str_recommend_rank);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(getRankTypeFragment(300
                , "记录在最近一段时间内，被选优质点评最多的玩家推荐的好游戏。关注点评榜，您可以在这里找更多好玩游戏~"));
        fragments.add(getRankTypeFragment(301
                , "按照玩家等级排序，越努力越幸运，赶快去提升等级吧~"));
        fragments.add(getRankTypeFragment(302
                , "根据玩家银豆数量高底排榜，每日任务赚取百分银豆，更多福利应有尽有~"));
        TablayoutViewpagerPart<ApplicationManagementVM> tabVp = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setFragments(fragments);
        tabVp.createView(binding.contentLayout, true);
        // Clears any page-change listener on the indicator pager, so switching tabs triggers no
        // extra callback here.
        tabVp.getIndicatorViewPager().setOnIndicatorPageChangeListener(null);

        // Maps the rank type to a tab position; for example 302 gives index 2, and any value other
        // than 301 or 302 falls back to tab 0.
        int currIndex = rankType == 301 ? 1 : rankType == 302 ? 2 : 0;
        tabVp.setCurrentItem(currIndex);  // 设置默认显示
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.appToolbarBinding.toolbar, "他们都在安利好游戏", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_management;
    }

    @Override
    public int getTitleId() {
        // Attaches the view model to the binding here, so data binding is set up whenever the base
        // class asks for the title id.
        binding.setBaseVM(viewModel);
        return 19;
    }
}
