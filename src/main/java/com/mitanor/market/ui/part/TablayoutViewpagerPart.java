/*
 * Builds a tab strip over a ViewPager of fragments, with the tab titles taken from the parent
 * BaseTabVM. Callers set the fragments, and optionally a scroll bar, transition listener or
 * indicator adapter, before initObserver runs. That method fills in defaults for any missing
 * piece, links the indicator and the pager through an IndicatorViewPager, and installs the
 * adapter. Helper methods then find views inside single tab items to show message counts or hints,
 * and read or change the current page.
 */
package com.mitanor.market.ui.part;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.PartTablayoutViewpagerBinding;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.mitanor.market.viewmodel.part.TabVpagerVM;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

import app.base.BaseBindingView;
import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

/**
 * indicatorViewpager TabLayoutPart
 */
public class TablayoutViewpagerPart<PVM extends BaseTabVM>
        extends BaseBindingView<PartTablayoutViewpagerBinding, TabVpagerVM, PVM, List<String>> {
    /**
     * Bar drawn under the selected tab; if it is still null when initObserver runs, a default
     * green drawable bar is built.
     */
    public ScrollBar scrollBar;
    /**
     * Pages for the pager, which the default PaddedTabAdapter pairs with the parent's titles; they
     * must be set before initObserver.
     */
    public List<Fragment> fragments;
    public IndicatorViewPager indicatorViewPager;
    /**
     * Custom adapter; when set it replaces PaddedTabAdapter, and this class then does not pass the
     * fragments on.
     */
    public IndicatorViewPager.IndicatorPagerAdapter indicatorAdapter;
    public Indicator.OnTransitionListener transitionListener;

    /**
     * Passes a null fragment, so initObserver uses the activity's fragment manager.
     */
    public TablayoutViewpagerPart(Context context, BaseActivity baseActivity, PVM pvm) {
        this(context, baseActivity, null, pvm);
    }

    public TablayoutViewpagerPart(Context context, BaseActivity baseActivity, BaseFragment baseFragment, PVM pvm) {
        super(context, baseActivity, baseFragment, pvm);
    }

    @Override
    public int getLayoutId() {
        return R.layout.part_tablayout_viewpager;
    }

    @Override
    public int getVariableId() {
        return 186;
    }

    /**
     * 设置消息气泡
     */
    public void setTabMsgNum(int tabIndex, String msgNum) {

        // The tab item must already exist. The badge is sized to 15dp square and hidden only when
        // the text is exactly "0"; any other text, such as "12", shows it.
        TextView idTvTabNum = getTabTextView(tabIndex, R.id.idTvTabNum);
        ConstraintLayout.LayoutParams idTvTabNumLayoutParams = (ConstraintLayout.LayoutParams) idTvTabNum.getLayoutParams();
        idTvTabNumLayoutParams.width = SizeUtils.dp2px(15.0F);
        idTvTabNumLayoutParams.height = SizeUtils.dp2px(15.0F);
        idTvTabNum.setText(msgNum);
        idTvTabNum.setVisibility(TextUtils.equals(msgNum, "0") ? View.GONE : View.VISIBLE);
    }

    public TablayoutViewpagerPart setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public IndicatorViewPager getIndicatorViewPager() {
        return indicatorViewPager;
    }

    public View getPopHintView(int tabIdx) {
        return getTabView(tabIdx, R.id.idPopHint);
    }

    /**
     * Returns the measured height, so it reads 0 until the indicator has been laid out.
     */
    public int getIndicatorHeight() {
        return binding.scrollIndicator.getMeasuredHeight();
    }

    public int getCurrentItem() {
        return binding.contentPager.getCurrentItem();
    }

    public void setCurrentItem(int index) {
        binding.contentPager.setCurrentItem(index);
    }

    public void setCurrentItemSmooth(int index, boolean smooth) {
        binding.contentPager.setCurrentItem(index, smooth);
    }


    @Override
    public void initObserver() {
        super.initObserver();
        // The tab count from the parent's titles also becomes the offscreen limit, which keeps
        // every page alive instead of recreating pages during swipes.
        int tabSize = parentViewModel.getTitles().size();
        // The default listener gets two colour resources and two text sizes, 16 and 13.
        if (transitionListener == null)
            transitionListener = new TransitionTabListener()
                    .setColors(ContextCompat.getColor(context, R.color.green_31BC63), ContextCompat.getColor(context, R.color.black_6))
                    .setSizes(16.0F, 13.0F);
        if (scrollBar == null)
            scrollBar = new TextWidthDrawableBar(context, binding.scrollIndicator
                    , R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM
                    , SizeUtils.sp2px(2.0F), 1.2f);

        binding.scrollIndicator.setOnTransitionListener(transitionListener);
        binding.scrollIndicator.setScrollBar(scrollBar);
        binding.contentPager.setOffscreenPageLimit(tabSize);
        indicatorViewPager = new IndicatorViewPager(binding.scrollIndicator
                , binding.contentPager);
        // With only an activity, the activity's fragment manager hosts the pages. With a fragment
        // as well, the fragment's child manager is used, so the pages follow that fragment. With
        // no activity, no adapter is set at all.
        if (activity != null && fragment == null) {
            IndicatorViewPager.IndicatorPagerAdapter indicatorAdapter = this.indicatorAdapter == null ? new PaddedTabAdapter(activity.getSupportFragmentManager(), fragments, parentViewModel.getTitles()) : this.indicatorAdapter;
            indicatorViewPager.setAdapter(indicatorAdapter);
        } else if (activity != null) {
            IndicatorViewPager.IndicatorPagerAdapter indicatorAdapter = this.indicatorAdapter == null ? new PaddedTabAdapter(fragment.getChildFragmentManager(), fragments, parentViewModel.getTitles()) : this.indicatorAdapter;
            indicatorViewPager.setAdapter(indicatorAdapter);
        }
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Returns null when the indicator has no item view at that index.
     */
    public View getTabView(int tabIndex, int viewId) {
        View tabVIew = binding.scrollIndicator.getItemView(tabIndex);
        return tabVIew == null ? null : tabVIew.findViewById(viewId);
    }

    public TablayoutViewpagerPart setTransitionListener(Indicator.OnTransitionListener transitionListener) {
        this.transitionListener = transitionListener;
        return this;
    }

    /**
     * Same lookup as getTabView but cast to TextView, so the id must name a TextView.
     */
    public TextView getTabTextView(int tabIndex, int tvResId) {
        View tabView = binding.scrollIndicator.getItemView(tabIndex);
        return (TextView) (tabView == null ? null : tabView.findViewById(tvResId));
    }

    public TablayoutViewpagerPart setIndicatorAdapter(IndicatorViewPager.IndicatorPagerAdapter indicatorAdapter) {
        this.indicatorAdapter = indicatorAdapter;
        return this;
    }

    public TablayoutViewpagerPart setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        return this;
    }

    /**
     * Only toggles visibility; unlike setTabMsgNum, it sets neither the text nor the size.
     */
    public void setTabNumVisible(int tabIdx, boolean isVisi) {
        getTabTextView(tabIdx, R.id.idTvTabNum).setVisibility(isVisi ? View.VISIBLE : View.GONE);

    }
}
