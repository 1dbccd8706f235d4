package com.mitanor.market.ui.activity.minigame;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityHotMiniGameListBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.ui.fragment.minigame.AdGameListFragment;
import com.mitanor.market.ui.fragment.minigame.HotMiniGameListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.minigame.HotMiniGameListVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotMiniGameListActivity extends BaseActivity<ActivityHotMiniGameListBinding,
        HotMiniGameListVM> {
    public TablayoutViewpagerPart tabPager;

    public String title;
    public int tabIndex;

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        Uri uri = getIntent().getData();

        // Extras take priority over the URI. With neither, title stays null and tabIndex stays 0.
        if (bundle != null) {
            title = bundle.getString("TITLE");
            tabIndex = bundle.getInt("tab_index", 0);
        } else if (uri != null) {
            title = uri.getQueryParameter("title");
            // A missing or non-numeric index falls back to the first tab; for example "?index=abc"
            // gives 0.
            try {
                String indexStr = uri.getQueryParameter("index");
                if (!TextUtils.isEmpty(indexStr)) {
                    tabIndex = Integer.parseInt(indexStr);
                } else {
                    tabIndex = 0;
                }
            } catch (Exception e) {
                tabIndex = 0;
            }
        }
        // 不显示广告时改为打开精选推荐页
        if (null != BfUtils.loadBfConfig() && !BfUtils.loadBfConfig().isShowAd()) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("TITLE", title);
            ActivityNavigator.startActivity(bundle1, MiniChoicenessGameActivity.class);
            hostActivity.finish();
        }
        // The toolbar shows a fixed title; the title read above is only forwarded on redirect.
        setupToolbarWithTitle(binding.toolbar, "爆火推荐", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_mini_game_list;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        BfConfig bfConfig = BfUtils.loadBfConfig();
        List<String> tabTitleList = new ArrayList<>();
        String[] nameArray = MyApp.getInstance2().getResources().getStringArray(R.array.str_mini_game);
        tabTitleList.addAll(Arrays.asList(nameArray));
        // The software title and its page below depend on the same flag, which keeps titles and
        // pages aligned by position.
        if (null != bfConfig && bfConfig.isAdShowSoftware())
            tabTitleList.add("热门软件");
        viewModel.setTitles(tabTitleList);
        // Page order is the hot list, then the ad list for zxScene, then the software ad list when
        // enabled. It must pair with the title order above.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(ProxyLazyFragment.lazy(HotMiniGameListFragment.class));
        if (null != bfConfig) {
            mFragments.add(createAdFragment(bfConfig.getZxScene()));
        }
        if (null != bfConfig && bfConfig.isAdShowSoftware()) {
            mFragments.add(createAdFragment(bfConfig.getZxSoftwareScene()));
        }
        tabPager = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setFragments(mFragments);
        tabPager.attachBinding(binding.includeTablayoutViewpager);
        tabPager.getIndicatorViewPager().setOnIndicatorPageChangeListener((preItem, currentItem) -> {
        });
        // Selected after attach, so the pager already holds its pages.
        tabPager.setCurrentItem(tabIndex);
    }

    /**
     * Wraps AdGameListFragment in a lazy proxy, with the scene passed as the "scene" argument.
     */
    public final ProxyLazyFragment createAdFragment(int zxScene) {
        Bundle bundle2 = new Bundle();
        bundle2.putInt("scene", zxScene);
        return ProxyLazyFragment.lazy(AdGameListFragment.class, bundle2);
    }


}
