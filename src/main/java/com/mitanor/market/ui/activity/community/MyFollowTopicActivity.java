/*
 * Shows two ModelListFragment tabs, built with type values 3 and 4, in a tab layout and view
 * pager, with tab titles loaded from the str_my_follow_topic array. TablayoutViewpagerPart
 * receives the same view model that holds the titles, along with the fragments. Tab text animates
 * between two colors and two sizes, and a bar sized to the text width is drawn along the bottom.
 */
package com.mitanor.market.ui.activity.community;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyFollowTopicBinding;
import com.mitanor.market.ui.fragment.model.ModelListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class MyFollowTopicActivity extends BaseActivity<ActivityMyFollowTopicBinding, CommunityHomeVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow_topic;
    }

    @Override
    public int getTitleId() {
        return 48;
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar, "我关注的话题", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // Titles are loaded into the view model before TablayoutViewpagerPart is created with that
        // same view model.
        viewModel.loadTitlesFromArray(R.array.str_my_follow_topic);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createTabFragment(3));
        fragments.add(createTabFragment(4));
        // Setting the offscreen limit to the fragment count keeps both pages alive once they are
        // created, so switching tabs does not rebuild them.
        binding.partTablayout.contentPager.setOffscreenPageLimit(fragments.size());

        new TablayoutViewpagerPart(appContext, hostActivity, viewModel).setTransitionListener(
                new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16.0F, 14.0F)
        ).setScrollBar(
                new TextWidthDrawableBar(appContext, binding.partTablayout.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM,
                        SizeUtils.sp2px(2.0F), 0.4f)
        ).setFragments(fragments).attachBinding(binding.partTablayout);
    }

    /**
     * Each tab gets a lazy proxy around ModelListFragment whose argument bundle carries only the
     * given type, under the key "Type".
     */
    public final ProxyLazyFragment createTabFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        return ProxyLazyFragment.lazy(ModelListFragment.class, bundle);
    }
}
