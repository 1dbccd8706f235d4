/*
 * Builds a tabbed pager of discount ranking lists once the view model delivers the category list,
 * with one lazily created child list per category. Each child gets its category id under the
 * argument key the child reads. Titles are appended to the view model's title list in the same
 * order as the fragments, so the tab adapter pairs them by index. Each page change is reported as
 * an analytics event carrying the new tab's title.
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

public class OneDiscountRankHomeFragment extends BaseFragment<FragmentOneDiscountRecommendBinding, OneDiscountHomeRecommendVM> {
    public List<Fragment> fragments;


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
    }


    /**
     * The proxy receives the child class and its arguments, so the real list fragment is created
     * by the proxy instead of here.
     */
    public final ProxyLazyFragment createChildFragment(int cateId) {
        Bundle extras = new Bundle();
        extras.putInt("one_discount_classify_id", cateId);
        return ProxyLazyFragment.lazy(OneDiscountRankChildFragment.class, extras);
    }

    /**
     * Only the new index is used: the event's tab value is the title at thisIndex, which relies on
     * titles and pages sharing positions.
     */
    private void reportTabChange(int select, int thisIndex) {
        Map maps = new HashMap<>();
        maps.put("tab", viewModel.getTitles().get(thisIndex));
        FeedbackReporter.reportEvent("event_ranking", maps);
    }

    private void setupTabs(List<OneDiscountClassify> classifyList)
    {
        // A null list leaves the pager without an adapter and no tabs.
        if (classifyList == null) {
            return;
        }
        fragments = new ArrayList<>();

        for (int i = 0; i < classifyList.size(); i++)
        {
            OneDiscountClassify cate = classifyList.get(i);
            viewModel.getTitles().add(cate.getName());
            fragments.add(createChildFragment(cate.getCateId()));
        }

        binding.titleIndicator.setOnTransitionListener(new TransitionTab2Listener()
                .setColors(ContextCompat.getColor(context, R.color.green_31BC63),
                        ContextCompat.getColor(context, R.color.black_6))
                .setSizes(14f, 14f));
        binding.titleIndicator.setSplitAuto(true);
        final int spacing = SizeUtils.dp2px(10f);
        // Example: if 10 dp converts to 30 px, a 200 x 120 tab gets a centred background bar of
        // 185 x 90 px, since spacing / 2 is integer division.
        binding.titleIndicator.setScrollBar(new DrawableBar(context, R.drawable.archive_switch_btn_green_bg, ScrollBar.Gravity.CENTENT_BACKGROUND) {

            @Override
            public int getWidth(int tabWidth) {
                return tabWidth - spacing / 2;
            }

            @Override
            public int getHeight(int tabHeight) {
                return tabHeight - spacing;
            }
        });
        // The limit equals the tab count, so every page stays alive once created instead of being
        // torn down when off screen.
        binding.contentPager.setOffscreenPageLimit(viewModel.getTitles().size()); //缓存页面
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
        // Fragments are added through hostFragment's child fragment manager, and every tab is
        // padded by spacing on the left and right.
        indicatorViewPager.setAdapter(new PaddedTabAdapter(hostFragment.getChildFragmentManager(),
                fragments, viewModel.getTitles()).setPaddingEnabled(true).setPadding(spacing, 0, spacing, 0));
        indicatorViewPager.setOnIndicatorPageChangeListener(this::reportTabChange);

    }





    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Tabs, pages and the indicator exist only after loadClassifyTabs calls back with the
        // list.
        viewModel.loadClassifyTabs(this::setupTabs);
    }




    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_discount_recommend;
    }

    @Override
    public int getTitleId() {
        return 28;
    }
}
