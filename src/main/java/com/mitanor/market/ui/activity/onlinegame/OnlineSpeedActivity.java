/*
 * Shows three tabs backed by lazily created OnlineSpeedFragment instances. This screen uses types
 * 3, 4 and 5 while the fragments expect 1, 2 and 3, so createFragment translates each type when
 * building its argument bundle. onCreate2 copies the intent's type and title. initView loads the
 * tab titles, builds the tabs in the order 5, 3, 4, binds the styled indicator to the pager and
 * opens the tab for the requested type.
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
import com.mitanor.market.databinding.ActivityOnlineSpeedBinding;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.online.OnlineSpeedFragment;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class OnlineSpeedActivity extends BaseActivity<ActivityOnlineSpeedBinding, BaseTabVM> {
    /**
     * Requested type, expected to be 3, 4 or 5. It stays 0 if the intent has none.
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
                appType = intent.getIntExtra("online_app_type", 0);
            }
        }
    }

    // Maps this screen's type to the type the fragment expects
    public final ProxyLazyFragment createFragment(int position) {
        Bundle bundle = new Bundle();
        // For example, type 5 becomes fragment type 3. Any other value leaves the bundle without a
        // type.
        if (position == 3) {
            bundle.putInt("online_app_type", 1);
        } else if (position == 4) {
            bundle.putInt("online_app_type", 2);
        } else if (position == 5) {
            bundle.putInt("online_app_type", 3);
        }
        return ProxyLazyFragment.lazy(OnlineSpeedFragment.class, bundle);
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeAppToolbar.toolbar, "加速推荐", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadTitlesFromArray(R.array.str_online_new_game_speed);

        List<Fragment> fragments = new ArrayList<>();
        // Tab order 5, 3, 4 gives fragment types 3, 1, 2 at pages 0, 1, 2, and the choice of
        // opening tab below relies on this order.
        fragments.add(createFragment(5));
        fragments.add(createFragment(3));
        fragments.add(createFragment(4));

        binding.sivTitle.setOnTransitionListener(new TransitionTabListener()
                .setColors(
                        ContextCompat.getColor(appContext, R.color.green_31BC63),
                        ContextCompat.getColor(appContext, R.color.black_6))
                .setSizes(16, 14));
        binding.sivTitle.setScrollBar(new TextWidthDrawableBar(appContext, binding.sivTitle,
                R.drawable.shape_bg_green_ps,
                ScrollBar.Gravity.BOTTOM,
                SizeUtils.sp2px(2.0F), 1.2f));

        // One offscreen page per title keeps every created tab alive while the user switches tabs.
        binding.vpContent.setOffscreenPageLimit(viewModel.getTitles().size());
        // IndicatorViewPager links the tab strip and the pager so that tapping a tab or swiping
        // keeps both on the same index. The tab labels come from the view model's titles.
        new IndicatorViewPager(binding.sivTitle, binding.vpContent)
                .setAdapter(new PaddedTabAdapter(
                        getSupportFragmentManager(),
                        fragments,
                        viewModel.getTitles()));
        // Picks the opening page from the screen type; for example, type 3 sits at page 1. For any
        // other value, including 0, no page is set and the pager stays on its default first page.
        if (appType == 3) {
            binding.vpContent.setCurrentItem(1);
        } else if (appType == 4) {
            binding.vpContent.setCurrentItem(2);
        } else if (appType == 5) {
            binding.vpContent.setCurrentItem(0);
        }
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.vpContent.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_speed;
    }

    @Override
    public int getTitleId() {
        return 28;
    }
}
