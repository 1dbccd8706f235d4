/*
 * Shows purchase, recycle and redemption records as three tabs of one pager. onCreate2 sets the
 * toolbar title and back icon. onViewReady reads the titles from a string array resource, adds
 * them to the view model and builds one lazily loaded fragment for each of the first three
 * positions. It then attaches a TablayoutViewpagerPart with a colour and size transition and a
 * green text-width underline to the included tab and viewpager binding.
 */
package com.mitanor.market.ui.activity.trading;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityRecycleRecordBinding;
import com.mitanor.market.ui.fragment.trading.RecordBuyFragment;
import com.mitanor.market.ui.fragment.trading.RecordRecycleFragment;
import com.mitanor.market.ui.fragment.trading.RecordRedemptionFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.trading.RecycleRecordVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述： 回收记录
 * 包括 购买、回收、赎回 记录
 */
public class RecycleRecordActivity extends BaseActivity<ActivityRecycleRecordBinding, RecycleRecordVM> {
    /**
     * Holds the tab part created in onViewReady; it is null before that.
     */
    public TablayoutViewpagerPart tabPart;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        setupToolbar(binding.toolbarBinding.toolbar, binding.toolbarBinding.tvTitle, "记录", R.drawable.ic_title_back);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_record;
    }

    @Override
    public int getTitleId() {
        return 151;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Example: a three-entry array maps positions 0, 1 and 2 to the buy, recycle and
        // redemption record fragments.
        List<String> titles1 = Arrays.asList(getResources().getStringArray(R.array.str_record_tab_list));
        viewModel.getTitles().addAll(titles1);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles1.size(); i++) {
            Class<? extends Fragment> clazz;
            switch (i) {
                case 0:
                    clazz = RecordBuyFragment.class;
                    break;
                case 1:
                    clazz = RecordRecycleFragment.class;
                    break;
                case 2:
                    clazz = RecordRedemptionFragment.class;
                    break;
                default:
                    // Extra titles past the third are skipped, so the fragment list can be shorter
                    // than the title list the view model holds.
                    continue;
            }
            // No argument bundle is passed, since each tab already has its own fragment class.
            Fragment fragment = ProxyLazyFragment.lazy(clazz);
            fragments.add(fragment);
        }

        (tabPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16.0F, 14.0F)
                )
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabViewpagerBinding.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F)))
                .setFragments(fragments))
                .attachBinding(binding.tabViewpagerBinding);
    }
}
