/*
 * Shows two ranking pages, a resource ranking and an expert ranking, in a view pager driven by a
 * tab strip. initView styles the strip, wraps each page in a lazy proxy and selects the first page
 * shown. A sticky bus handler on the main thread asks for the second page. If the handler runs
 * before initView builds the indicator, it only sets showUploaderTab, and initView then opens the
 * second page from that flag.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpRankHomeBinding;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
import app.indicator.TransitionTabListener;

/**
 * @ClassName : UpResRankHomeFragment
 * @Descrp : 创作者排行主页
 */
public class UpResRankHomeFragment extends BaseFragment<FragmentUpRankHomeBinding, BaseVM<?>> {

    /**
     * Null until initView builds it, so the bus handler must check it before switching pages.
     */
    public IndicatorViewPager indicator;
    public UpResRankListFragment rankListFragment;
    public UpExpertFragment expertFragment;
    /**
     * Set only by the bus handler and read once by initView to pick the starting page.
     */
    public boolean showUploaderTab;

    @BusUtils.Bus(tag = "uploader_recommend_more_tag", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void toUploaderList(int position) {
        // Only position 3 has an effect; any other value leaves both the flag and the current page
        // as they are.
        if (position == 3) {
            showUploaderTab = true;
            if (indicator != null) {
                // Index 1 is the second entry in both the titles and fragments lists, the expert
                // ranking.
                indicator.setCurrentItem(1, false);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // The white drawable is sized to the whole tab and drawn centred behind it, so it acts as
        // the selected tab's background rather than an underline.
        binding.titleIndicator.setScrollBar(new DrawableBar(context, R.drawable.shape_bg_white_17, ScrollBar.Gravity.CENTENT_BACKGROUND) {
            @Override
            public int getWidth(int tabWidth) {
                return tabWidth;
            }

            @Override
            public int getHeight(final int tabHeight) {
                return tabHeight;
            }
        });
        binding.titleIndicator.setOnTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(context, R.color.green_31BC63), ContextCompat.getColor(context, R.color.black_6)));
        // Both pages are kept alive while switching between them, because a limit of 2 covers the
        // only two pages.
        binding.contentPager.setOffscreenPageLimit(2);

        indicator = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
        final List<String> titles = new ArrayList<>();
        titles.add("UP资源榜");
        titles.add("UP达人榜");
        final List<Fragment> fragments = new ArrayList<>();
        // Each page is a lazy proxy created from its class, so the real fragment is built only
        // when the page needs it.
        fragments.add(ProxyLazyFragment.lazy(UpResRankListFragment.class));
        fragments.add(ProxyLazyFragment.lazy(UpExpertFragment.class));
        indicator.setAdapter(new IndicatorViewPager.IndicatorFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                // A tab view is inflated only when none is passed in for reuse. The cast below
                // requires the layout's root to be a TextView.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_tab_up_res_rank, container, false);
                }
                TextView textView = (TextView) convertView;
                textView.setText(titles.get(position));
                int padding = SizeUtils.dp2px(10.0F);
                textView.setPadding(padding, 0, padding, 0);
                return convertView;
            }


            @Override
            public Fragment getFragmentForPage(int position) {
                return fragments.get(position);
            }

        });
        indicator.setOnIndicatorPageChangeListener((preItem, currentItem) -> {
        });
        // Runs after setAdapter so the index refers to an existing page. It uses the flag in case
        // the bus event arrived before this point.
        indicator.setCurrentItem(showUploaderTab ? 1 : 0, false);

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_rank_home;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewReady() {
        super.onViewReady();
    }
}
