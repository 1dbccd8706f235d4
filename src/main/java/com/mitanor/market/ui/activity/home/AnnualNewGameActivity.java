/*
 * Loads a list of years, each carrying its months, and shows one tab per month of the chosen year,
 * each tab backed by its own fragment. A successful load fills yearInfoList and the parallel
 * yearList, shows the first year's tabs and lets the year label open a wheel picker. Confirming a
 * year in the picker rebuilds the tab strip, the pager adapter and the page listener for that
 * year. showYearTabs and showYearPicker both read the lists filled by the load callback, so they
 * depend on that callback having run.
 */
package com.mitanor.market.ui.activity.home;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAnnualNewGameBinding;
import com.mitanor.market.repository.entry.AnnualYearInfo;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.home.AnnualNewGameFragment;
import com.mitanor.market.viewmodel.activity.home.AnnualNewGameTabVM;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;


/**
 * 年度新游
 */
public class AnnualNewGameActivity extends BaseActivity<ActivityAnnualNewGameBinding, AnnualNewGameTabVM> {

    /**
     * Month labels such as "6月" for the year on screen, rebuilt on every showYearTabs call and
     * stored in the view model.
     */
    public List<String> titles;
    /**
     * Year entries in response order; picker indexes and showYearTabs indexes both point into this
     * list.
     */
    public List<AnnualYearInfo> yearInfoList;
    /**
     * Years taken from yearInfoList in the same order, so index i in both lists refers to the same
     * year.
     */
    public List<Integer> yearList;
    /**
     * The listener currently on contentPager, kept so the next rebuild can remove it before adding
     * its replacement.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.toolbar, binding.titleText, "年度新游",
                R.drawable.ic_title_back);
    }

    /**
     * 创建 fragment
     *
     * @param date 2020-06
     */
    public final ProxyLazyFragment createMonthFragment(String date) {
        Bundle bundle = new Bundle();
        // The "yyyy-MM" month string travels to AnnualNewGameFragment through the bundle under
        // "new_game_annual".
        bundle.putString("new_game_annual", date);
        return ProxyLazyFragment.lazy(AnnualNewGameFragment.class, bundle);
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadAnnualGames(new ApiSubscriber<List<AnnualYearInfo>>() {
            @Override
            public void onData(BaseResponse<List<AnnualYearInfo>> response) {
                super.onData(response);
                // A response that is not a success leaves both lists null and the year label
                // without a click handler.
                if (response.isSuccess()) {
                    yearInfoList = response.getData();
                    yearList = new ArrayList<>();
                    for (AnnualYearInfo info : yearInfoList) {
                        yearList.add(info.getYear());
                    }
                    // The first year is shown by default when at least one year is present.
                    if (!yearInfoList.isEmpty()) {
                        // With an empty year list no tabs are built, but the picker is still wired
                        // below.
                        showYearTabs(0);
                    }
                    // Debounced so quick repeated taps on the year label do not open several
                    // pickers.
                    ClickUtils.applyGlobalDebouncing(binding.sortingType, view -> {
                        showYearPicker();
                    });

                }
            }

            @Override
            public void onError(ApiException e) {
                // Failures go only to the base subscriber; this screen shows no tabs and the
                // picker is never wired.
                super.onError(e);
            }
        });
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void showYearTabs(int index) {
        List<Fragment> fragments = new ArrayList<>();
        final List<Integer> months = yearInfoList.get(index).getMonth();
        // This label text is also the picker's default value, which links the shown year to the
        // wheel's start position.
        binding.sortingType.setText(yearInfoList.get(index).getYear() + "年");
        titles = new ArrayList<>();
        for (int i = 0; i < months.size(); i++) {
            // 每个月份新建一个 fragment
            fragments.add(createMonthFragment(String.format("%d-%02d", yearList.get(index), months.get(i))));
            titles.add(String.format("%d月", months.get(i)));
        }
        viewModel.setTitles(titles);
        binding.scrollIndicator.setOnTransitionListener(new TransitionTabListener()
                .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                .setSizes(16f, 14));
        binding.scrollIndicator.setScrollBar(
                new TextWidthDrawableBar(appContext, binding.scrollIndicator, R.drawable.shape_bg_green_ps,
                        ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2f), 1.2f));
        // 预加载全部月份页面
        binding.contentPager.setOffscreenPageLimit(viewModel.getTitles().size());
        // A new IndicatorViewPager and adapter are built on every call, replacing the previous
        // year's pages and titles.
        new IndicatorViewPager(binding.scrollIndicator, binding.contentPager).
                setAdapter(new PaddedTabAdapter(getSupportFragmentManager(), fragments, viewModel.getTitles())
                        .setTextScale(1.4f));
        // Without this removal each year switch would leave one more listener on the same pager.
        if (pageChangeListener != null) {
            binding.contentPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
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
        };
        binding.contentPager.addOnPageChangeListener(pageChangeListener);
    }

    public final void showYearPicker() {
        OptionPicker picker = new OptionPicker(this);
        // The wheel lists the AnnualYearInfo entries themselves, in the same order as
        // yearInfoList.
        picker.setData(yearInfoList);
        // Uses the label text, e.g. "2020年", as the default so the wheel can start on the year
        // already shown.
        picker.setDefaultValue(binding.sortingType.getText().toString().trim());
        picker.setCanceledOnTouchOutside(false);
        picker.setBackground(ContextCompat.getDrawable(this, R.drawable.dialog_picker_bg));
        picker.getCancelView().setTextColor(ContextCompat.getColor(this, R.color.white_fixed));
        picker.getOkView().setTextColor(ContextCompat.getColor(this, R.color.white_fixed));
        picker.getTitleView().setTextColor(ContextCompat.getColor(this, R.color.white_fixed));
        picker.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
        picker.getHeaderView().setBackground(ContextCompat.getDrawable(this, R.drawable.dialog_picker_head_bg));
        picker.getTitleView().setText("请选择年度");
        // The confirmed index maps straight into yearInfoList and yearList, so it is passed on
        // unchanged.
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                showYearTabs(i);
            }
        });
        // Scrolling the wheel does nothing; the tabs only change when a choice is confirmed.
        picker.getWheelLayout().setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onItemSelected(int index, Object o) {

            }
        });
        picker.getWheelView().setStyle(R.style.WheelStyle);
        picker.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_annual_new_game;
    }

    @Override
    public int getTitleId() {
        return 28;
    }
}
