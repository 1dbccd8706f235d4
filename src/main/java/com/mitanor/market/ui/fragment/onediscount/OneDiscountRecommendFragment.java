/*
 * Builds a tab strip with one page per discount category once the view model delivers the category
 * list. initView starts the load. The callback adds each name to the view model's titles and
 * creates the matching page, then styles the indicator and binds it to the pager through a padded
 * tab adapter. Titles and pages are added in the same order, so tab i names page i. Switching tabs
 * reports the selected title.
 */
package com.mitanor.market.ui.fragment.onediscount;

import app.indicator.TransitionTab2Listener;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOneDiscountRecommendBinding;
import com.mitanor.market.repository.entry.onediscount.OneDiscountClassify;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.viewmodel.fragment.onediscount.OneDiscountHomeRecommendVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneDiscountRecommendFragment extends BaseFragment<FragmentOneDiscountRecommendBinding, OneDiscountHomeRecommendVM> {
    public List<Fragment> fragments;

    private void reportTabSwitch(int position, int index) {
        // position is unused; index picks the title sent as the tab parameter of the event.
        Map params = new HashMap<>();
        params.put("tab", viewModel.getTitles().get(index));
        FeedbackReporter.reportEvent("event_ranking", params);
    }

    private void onClassifyLoaded(List list) {
        // A null list leaves the tabs and pager unbuilt.
        if (list == null) {
            return;
        }
        fragments = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            OneDiscountClassify classify = (OneDiscountClassify) list.get(index);
            viewModel.getTitles().add(classify.getName());
            int cateId = classify.getCateId();
            // Category id 1 gets the home page; every other id gets a lazily created list page
            // keyed by that id.
            if (cateId == 1) {
                fragments.add(new OneDiscountRecommendHomeFragment());
            } else {
                fragments.add(createChildFragment(cateId));
            }
        }
        binding.titleIndicator.setOnTransitionListener(new TransitionTab2Listener()
                .setColors(ContextCompat.getColor(context, R.color.green_31BC63), ContextCompat.getColor(context, R.color.black_6))
                .setSizes(14.0f, 14.0f));
        binding.titleIndicator.setSplitAuto(true);
        int gap = SizeUtils.dp2px(10.0F);
        // The bar is the green drawable shrunk by the gap. With a 30px gap, a tab 120px tall and
        // 200px wide gets a 90 by 185 bar.
        binding.titleIndicator.setScrollBar(new DrawableBar(context, R.drawable.archive_switch_btn_green_bg, ScrollBar.Gravity.CENTENT_BACKGROUND) {
            @Override
            public int getHeight(int height) {
                return height - gap;
            }

            @Override
            public int getWidth(int width) {
                return width - gap / 2;
            }
        });
        // The limit equals the tab count, so every page stays alive once created.
        binding.contentPager.setOffscreenPageLimit(viewModel.getTitles().size());
        IndicatorViewPager indicatorExchanger = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
        indicatorExchanger.setAdapter(new PaddedTabAdapter(hostFragment.getChildFragmentManager(), fragments, viewModel.getTitles())
                .setPaddingEnabled(true)
                .setPadding(gap, 0, gap, 0));
        indicatorExchanger.setOnIndicatorPageChangeListener(this::reportTabSwitch);
        binding.contentPager.setCurrentItem(0);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
    }

    public final ProxyLazyFragment createChildFragment(int classifyId) {
        Bundle bundle = new Bundle();
        // This key must match the one OneDiscountRecommendChildFragment reads in onCreate2, or the
        // child never sets its tab id.
        bundle.putInt("one_discount_classify_id", classifyId);
        return ProxyLazyFragment.lazy(OneDiscountRecommendChildFragment.class, bundle);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_discount_recommend;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        viewModel.loadClassifies(this::onClassifyLoaded);
    }
}
