/*
 * Shows a four-tab ranking screen for online games. Each tab is a lazily created
 * OnlineRankingFragment that gets its type through the "online_app_type" argument. onCreate2
 * copies the launching intent's type and title into the field and the view model. initView then
 * loads the tab titles from a string array, builds the fragments for types 1 to 4, styles the tab
 * indicator and binds it to the pager. The stored type picks the tab shown first, so it has to be
 * read before initView runs.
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
import com.mitanor.market.databinding.ActivityOnlineRankingBinding;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.online.OnlineRankingFragment;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class OnlineRankingActivity extends BaseActivity<ActivityOnlineRankingBinding, BaseTabVM> {

    /**
     * Type requested by the caller. Tab n shows type n, so the type doubles as a one-based tab
     * index. It stays 0 when the intent carries no type.
     */
    public int appType;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("online_app_type")) {
                appType = intent.getIntExtra("online_app_type", 0);
            }
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
        }
    }

    /**
     * The position is passed unchanged as the fragment's type, so the order of the calls in
     * initView fixes which tab shows which type. The proxy defers creating OnlineRankingFragment
     * until the tab is needed.
     */
    public final ProxyLazyFragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("online_app_type", position);
        return ProxyLazyFragment.lazy(OnlineRankingFragment.class, bundle);
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar.toolbar, "网游排行榜", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadTitlesFromArray(R.array.str_online_ranking);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createFragment(1));
        fragments.add(createFragment(2));
        fragments.add(createFragment(3));
        fragments.add(createFragment(4));

        // Tab labels switch between the two colors and the text sizes 16 and 14 as the selection
        // moves, and the bar under the selected label follows its text width.
        binding.titleIndicator.setOnTransitionListener(new TransitionTabListener()
                .setColors(
                        ContextCompat.getColor(appContext, R.color.green_31BC63),
                        ContextCompat.getColor(appContext, R.color.black_6))
                .setSizes(16, 14));
        binding.titleIndicator.setScrollBar(new TextWidthDrawableBar(appContext, binding.titleIndicator,
                R.drawable.shape_bg_green_ps,
                ScrollBar.Gravity.BOTTOM,
                SizeUtils.sp2px(2.0F), 1.2f));

        binding.contentPager.setOffscreenPageLimit(viewModel.getTitles().size());
        new IndicatorViewPager(binding.titleIndicator, binding.contentPager)
                .setAdapter(new PaddedTabAdapter(
                        getSupportFragmentManager(),
                        fragments,
                        viewModel.getTitles()));

        // Converts the one-based type to a page index; for example, type 3 opens the third tab at
        // index 2. With no type passed the index is -1, which ViewPager clamps to the first page.
        binding.contentPager.setCurrentItem(appType - 1);
        binding.contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.contentPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_ranking;
    }

    @Override
    public int getTitleId() {
        return 28;
    }
}
