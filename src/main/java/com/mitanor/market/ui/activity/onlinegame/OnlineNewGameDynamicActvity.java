/*
 * Hosts four swipeable tabs titled from a string array. Three tabs are
 * OnlineNewGameDynamicFragment instances given app types 0, 1 and 2, and the fourth holds the gift
 * fragment. onCreate2 reads the starting tab from the online_app_type extra, and initView uses
 * that value to open the pager there. From then on the view model's title follows whichever page
 * is selected.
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
import com.mitanor.market.databinding.ActivityOnlineNewGameDynamicBinding;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.online.OnlineGiftFragment;
import com.mitanor.market.ui.fragment.online.OnlineNewGameDynamicFragment;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class OnlineNewGameDynamicActvity extends BaseActivity<ActivityOnlineNewGameDynamicBinding, BaseTabVM> {
    /**
     * Starting tab, 0 when the extra is absent; it also indexes the titles list, so it must be a
     * valid position in that list.
     */
    public int appType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_online_new_game_dynamic;
    }

    @Override
    public int getTitleId() {
        // data binding variable id
        return 28;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        //参数
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("online_app_type")) {
                // The same key is reused as the fragments' argument key, so it names a tab
                // position here.
                appType = intent.getIntExtra("online_app_type", 0);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar.toolbar, "新游动态", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadTitlesFromArray(R.array.str_online_new_game_dynamic);
        List<Fragment> fragmentList = new ArrayList<>();
        // Each fragment's app type equals its tab index.
        fragmentList.add(createAppTypeFragment(0));
        fragmentList.add(createAppTypeFragment(1));
        fragmentList.add(createAppTypeFragment(2));
        fragmentList.add(ProxyLazyFragment.lazy(OnlineGiftFragment.class));
        binding.titleIndicator.setOnTransitionListener(new TransitionTabListener()
                .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63),
                        ContextCompat.getColor(appContext, R.color.black_6))
                .setSizes(16f, 14f))
        ;
        binding.titleIndicator.setScrollBar(new TextWidthDrawableBar(appContext,
                binding.titleIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F), 1.2f));

        // The limit equals the number of titles, so the pager keeps every page alive instead of
        // recreating it on swipe.
        binding.contentPager.setOffscreenPageLimit(viewModel.getTitles().size());
        new IndicatorViewPager(binding.titleIndicator, binding.contentPager)
                .setAdapter(new PaddedTabAdapter(getSupportFragmentManager(), fragmentList, viewModel.getTitles()));
        // The title is set by hand because the page listener is added only after this, so this
        // first selection never reaches it.
        binding.contentPager.setCurrentItem(appType);
        viewModel.getTitle().set(viewModel.getTitles().get(appType));
        binding.contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.contentPager.setCurrentItem(position);
                // Keeps the view model title in step with the selected tab.
                viewModel.getTitle().set(viewModel.getTitles().get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Packs the position into a Bundle under online_app_type and wraps
     * OnlineNewGameDynamicFragment in a lazy proxy that carries those arguments.
     */
    public final ProxyLazyFragment createAppTypeFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("online_app_type", position);
        return ProxyLazyFragment.lazy(OnlineNewGameDynamicFragment.class, bundle);
    }
}
