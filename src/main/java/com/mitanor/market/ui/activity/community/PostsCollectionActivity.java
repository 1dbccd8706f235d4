/*
 * Hosts two tabs of the user's collected posts ("我的收藏"), each a PostsCollectionFragment given a
 * different page type. initView loads the tab titles from a string array, creates the fragments
 * for types 0 and 1, and styles the tab indicator. It then joins the indicator and the ViewPager
 * through IndicatorViewPager with a PaddedTabAdapter that receives both the fragments and the
 * titles. The first tab is selected at start.
 */
package com.mitanor.market.ui.activity.community;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityPostsCollectionBinding;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.community.PostsCollectionFragment;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 帖子收藏 Activity
 */
public class PostsCollectionActivity extends BaseActivity<ActivityPostsCollectionBinding, BaseTabVM> {
    /**
     * Static accessor used by the page-change listener to reach the binding from inside the
     * anonymous class.
     */
    public static ViewDataBinding getBinding(PostsCollectionActivity postsCollectionActivity) {
        return postsCollectionActivity.binding;
    }

    /**
     * The page type is stored in the fragment's arguments under "Type", so the fragment can still
     * read it after being recreated; this screen passes 0 and 1.
     */
    public final PostsCollectionFragment createFragment(int pageType) {
        PostsCollectionFragment fragment = new PostsCollectionFragment();
        Bundle arg = new Bundle();
        arg.putInt("Type", pageType);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_collection;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(this.binding.toolbarBinding.toolbar, "我的收藏", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        this.viewModel.loadTitlesFromArray(R.array.str_posts_collection);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(createFragment(0));
        fragmentList.add(createFragment(1));
        // As the pager moves, tab text shifts between the green and black colors and between sizes
        // 16 and 14.
        this.binding.indicatorView.setOnTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(this.appContext, R.color.green_31BC63), ContextCompat.getColor(this.appContext, R.color.black_6)).setSizes(16.0f, 14.0f));
        this.binding.indicatorView.setScrollBar(new TextWidthDrawableBar(this.appContext, this.binding.indicatorView, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f), 1.2f));
        // The offscreen limit equals the title count, so with two titles both fragments stay alive
        // instead of being destroyed when scrolled away.
        this.binding.contentPager.setOffscreenPageLimit(this.viewModel.getTitles().size());
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(this.binding.indicatorView, this.binding.contentPager);
        indicatorViewPager.setAdapter(new PaddedTabAdapter(getSupportFragmentManager(), fragmentList, this.viewModel.getTitles()));
        this.binding.contentPager.setCurrentItem(0);
        this.binding.contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                ((ActivityPostsCollectionBinding) getBinding(PostsCollectionActivity.this)).contentPager.setCurrentItem(position);
            }
        });
    }
}
