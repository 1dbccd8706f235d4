/*
 * Shows the user's follows as three tabbed pages: two ModelListFragment lists that differ only in
 * the "Type" argument, and a friend page. Tab titles are loaded from a string array into the view
 * model. TablayoutViewpagerPart then ties the titles, the pages, the tab colour and size
 * transition, and a drawable bar under the tab text to the tab binding. The fragments are added in
 * the same order as the pages they fill.
 */
package com.mitanor.market.ui.activity.personalspace;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyAttentionBinding;
import com.mitanor.market.ui.fragment.model.ModelListFragment;
import com.mitanor.market.ui.fragment.personalcenter.MyAttentionFriendFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalspace.MyAttentionVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */

public class MyAttentionActivity extends BaseActivity<ActivityMyAttentionBinding, MyAttentionVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    public int getTitleId() {
        return 114;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar, "我的关注", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        //加载标题栏
        viewModel.loadTitlesFromArray(R.array.str_my_attention);

        // 添加fragment
        List<Fragment> fragments = new ArrayList<>();
        // The same list fragment class is reused, told apart only by the Type values 3 and 4.
        fragments.add(createListFragment(3));
        fragments.add(createListFragment(4));
        fragments.add(ProxyLazyFragment.lazy(MyAttentionFriendFragment.class));

        // The offscreen limit equals the page count of three, so no page is destroyed and reloaded
        // when the user switches tabs.
        binding.tab.contentPager.setOffscreenPageLimit(fragments.size());

        // The colour and size pairs set the two tab text states; the bar is drawn at the bottom,
        // 2sp tall, and tied to the width of the tab text.
        new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16f, 14f)
                )
                .setScrollBar(new TextWidthDrawableBar(
                        appContext,
                        binding.tab.scrollIndicator,
                        R.drawable.shape_bg_green_ps,
                        ScrollBar.Gravity.BOTTOM,
                        SizeUtils.sp2px(2f),
                        0.4f
                ))
                .setFragments(fragments)
                .attachBinding(binding.tab);
    }

    /**
     * Puts the type under the key "Type" and wraps the list fragment in a ProxyLazyFragment, so
     * the real fragment is built lazily rather than up front.
     */
    public final ProxyLazyFragment createListFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        return ProxyLazyFragment.lazy(ModelListFragment.class, bundle);
    }
}
