/*
 * Shows online games in three tabs, each a lazily created OnlineRecentAppListFragment that gets
 * its type through the "online_app_type" argument. onCreate2 copies the intent's type and title.
 * initView loads the tab titles, builds tabs for types 1, 4 and 2, styles the indicator, binds it
 * to the pager and opens the tab matching the requested type. From then on the view model title
 * follows the selected tab, replacing any title the intent supplied.
 */
package com.mitanor.market.ui.activity.onlinegame;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityOnlineReommendAppListBinding;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.online.OnlineRecentAppListFragment;
import com.mitanor.market.viewmodel.activity.onlinegame.OnlineRecommendAppListVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class OnlineRecommendAppListActivity extends BaseActivity<ActivityOnlineReommendAppListBinding, OnlineRecommendAppListVM> {
    /**
     * Requested type. It stays 0 if the intent carries none, which opens the first tab.
     */
    public int appType;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("online_app_type")) {
                appType = intent.getIntExtra("online_app_type", 1);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeAppToolbar.toolbar, "加速推荐", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadTitlesFromArray(R.array.str_online_recommend_app_list);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createFragment(1));
        fragments.add(createFragment(4));
        fragments.add(createFragment(2));

        binding.sivTitle.setOnTransitionListener(new TransitionTabListener()
                .setColors(
                        ContextCompat.getColor(appContext, R.color.green_31BC63),
                        ContextCompat.getColor(appContext, R.color.black_6))
                .setSizes(16, 14));
        binding.sivTitle.setScrollBar(new TextWidthDrawableBar(appContext, binding.sivTitle,
                R.drawable.shape_bg_green_ps,
                ScrollBar.Gravity.BOTTOM,
                SizeUtils.sp2px(2.0F), 1.2f));

        // One offscreen page per title keeps all three tabs alive once they are created.
        binding.vpContent.setOffscreenPageLimit(viewModel.getTitles().size());
        new IndicatorViewPager(binding.sivTitle, binding.vpContent)
                .setAdapter(new PaddedTabAdapter(
                        getSupportFragmentManager(),
                        fragments,
                        viewModel.getTitles()));

        // Tab order is types 1, 4, 2
        int currentIndex = 0;
        // Types are not in tab order, so each type is translated to its tab index; for example,
        // type 4 gives index 1. A value of 0, 3 or anything else falls back to the first tab.
        switch (appType) {
            case 1:
                currentIndex = 0;
                break;
            case 4:
                currentIndex = 1;
                break;
            case 2:
                currentIndex = 2;
                break;
        }

        binding.vpContent.setCurrentItem(currentIndex);
        // Sets the screen title from the opening tab's label. This indexes the titles list, so the
        // string array needs at least as many entries as there are tabs.
        viewModel.getTitle().set(viewModel.getTitles().get(currentIndex));
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.vpContent.setCurrentItem(position);
                // Keeps the screen title in step with each newly selected tab.
                viewModel.getTitle().set(viewModel.getTitles().get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The argument is the fragment's type, not a page index. Because it is passed unchanged, the
     * order of the calls in initView decides which tab shows which type.
     */
    public final ProxyLazyFragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("online_app_type", position);
        return ProxyLazyFragment.lazy(OnlineRecentAppListFragment.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_reommend_app_list;
    }

    @Override
    public int getTitleId() {
        return 28;
    }
}
