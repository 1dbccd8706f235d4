/*
 * Hosts a five-tab publishing screen: four editors and a drafts list, all in one view pager under
 * a scrolling tab strip. onCreate2 copies intent extras into fields and into the view model's post
 * count. initView, onViewReady and createFragment then read those values to choose the starting
 * tab, decide whether the strip or a fixed title bar shows, and fill each fragment's arguments.
 * The publish button sends the tap to the current pager page's fragment by index. A bus event can
 * later slide the strip away, fade the fixed title bar in and lock swiping.
 */
package com.mitanor.market.ui.activity.community;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityCommunityPostsPublishBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.community.PostsDraftListFragment;
import com.mitanor.market.ui.fragment.community.PostsRichPublishFragment;
import com.mitanor.market.ui.fragment.community.PostsTextPublishFragment;
import com.mitanor.market.ui.fragment.community.PostsVideoPublishFragment;
import com.mitanor.market.ui.fragment.community.QuestionPublishFragment;
import com.mitanor.market.viewmodel.activity.community.CommunityPostsPublishVM;
import com.mitanor.market.widget.viewpager.NoScrollViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class CommunityPostsPublishActivity extends BaseActivity<ActivityCommunityPostsPublishBinding, CommunityPostsPublishVM> {
    /**
     * Adapter over the five tab fragments, built in onViewReady; onPublishClick and onBackPressed
     * ask it for the current fragment, and it is null before onViewReady runs.
     */
    public PaddedTabAdapter pagerAdapter;
    /**
     * Local draft row id from the "sqliteId" extra; any value above zero puts the screen in
     * single-type mode and is passed on to every editing fragment.
     */
    public int sqliteId;
    /**
     * Parcelable passed into the arguments of every fragment createFragment builds, except the
     * drafts list.
     */
    public TopicInfo topicInfo;
    /**
     * Passed into fragment arguments like topicInfo; when non-null, initView also hides the tab
     * strip and locks paging.
     */
    public UpResInfo upInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_posts_publish;
    }

    @Override
    public int getTitleId() {
        return 49;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text is used only outside night mode, and keyboardEnable lets the layout
        // adjust while the soft keyboard is open.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // With upInfo set, the screen is fixed to one editor: swiping is off, the strip is gone
        // and the opaque title bar shows the first tab's label.
        if (upInfo != null) {
            binding.vpContent.setNoScroll(true);
            binding.sivTitle.setVisibility(View.GONE);
            binding.clTl.setVisibility(View.VISIBLE);
            viewModel.getTitle().set("动态");
            binding.clTl.setAlpha(1);
        } else {
            // Any positive post type or draft id means the page was opened for one kind of post.
            // For example, sqliteId 0 and Type 3 give true, so only the title bar shows and
            // swiping is locked. Type -1000 is not positive and leaves the strip usable.
            boolean isFromDraft = sqliteId > 0 || viewModel.getPostCount().get() > 0;
            binding.clTl.setVisibility(isFromDraft ? View.VISIBLE : View.GONE);
            binding.sivTitle.setVisibility(isFromDraft ? View.GONE : View.VISIBLE);
            binding.vpContent.setNoScroll(isFromDraft);
        }
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The hasExtra guards keep the defaults (0, the view model's own count, null) when an
            // extra is absent; "Type" falls back to 1 only if it is present but not an int.
            if (intent.hasExtra("sqliteId")) {
                sqliteId = intent.getIntExtra("sqliteId", 0);
            }
            if (intent.hasExtra("Type")) {
                viewModel.getPostCount().set(intent.getIntExtra("Type", 1));
            }
            if (intent.hasExtra("topic_info")) {
                topicInfo = intent.getParcelableExtra("topic_info");
            }
            if (intent.hasExtra("up_info")) {
                upInfo = intent.getParcelableExtra("up_info");
            }
        }
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "DefaultLocale"})
    public void onViewReady() {
        super.onViewReady();
        // The index of each title matches the fragment position in createFragment and the cases in
        // onPublishClick. The last title appends the draft count, so a count of 3 gives "(3)".
        List<String> strings = new ArrayList<>();
        int selectedTitle = 0;
        String tabTitle = "动态";
        strings.add("动态");
        strings.add("图文");
        strings.add("视频");
        strings.add("提问");
        strings.add("草稿箱" + String.format("(%d)", viewModel.getDraftCount().get()));
        List<Fragment> fragments = new ArrayList<>();
        // Fragments are built in title order, so page i is always the type that createFragment
        // maps to i.
        for (int i = 0; i < strings.size(); i++) {
            fragments.add(createFragment(i));
        }
        // Pick the starting tab and its title from the requested post type
        switch (viewModel.getPostCount().get()) {
            default:
                break;
            // Types 3 and 6 both start on the video page (index 2), and -1000 opens the drafts
            // page but keeps the first label as title. Any other value, including 1, stays on page
            // 0.
            case 2:
                selectedTitle = 1;
                tabTitle = "图文";
                break;
            case 4:
                selectedTitle = 3;
                tabTitle = "提问";
                break;
            case 3:
            case 6:
                selectedTitle = 2;
                tabTitle = "视频";
                break;
            case -1000:
                selectedTitle = 4;
                break;
        }
        // Same test as initView: the fixed title bar gets the matching label and full alpha, so it
        // is visible without the bus animation.
        if (sqliteId > 0 || viewModel.getPostCount().get() > 0) {
            viewModel.getTitle().set(tabTitle);
            binding.clTl.setAlpha(1f);
        }
        // The selected tab is drawn green at 16, the others in the second colour at 14.
        binding.sivTitle.setOnTransitionListener(new TransitionTabListener()
                .setColors(
                        ContextCompat.getColor(appContext, R.color.green_31BC63),
                        ContextCompat.getColor(appContext, R.color.black_6))
                .setSizes(16f, 14f)
        );
        // Underline bar drawn at the bottom of the strip, 2sp thick and sized from the tab text
        // width.
        binding.sivTitle.setScrollBar(new TextWidthDrawableBar(
                appContext,
                binding.sivTitle,
                R.drawable.shape_bg_green_ps,
                ScrollBar.Gravity.BOTTOM,
                SizeUtils.sp2px(2f), 1.2f));
        // Keeping all five pages offscreen stops the pager from destroying and recreating an
        // editor when the user switches tabs.
        binding.vpContent.setOffscreenPageLimit(strings.size());
        ScrollIndicatorView indicator = binding.sivTitle;
        NoScrollViewPager viewPager = binding.vpContent;
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        pagerAdapter = new PaddedTabAdapter(hostActivity.getSupportFragmentManager(), fragments, strings);
        indicatorViewPager.setAdapter(pagerAdapter);
        // Opens on the page chosen by the switch above.
        binding.vpContent.setCurrentItem(selectedTitle);
        // Global debouncing drops repeated taps that arrive too quickly, so one press publishes
        // once.
        ClickUtils.applyGlobalDebouncing(binding.tvPublish, this::onPublishClick);
    }

    /**
     * Each call makes a fresh Bundle with whichever of topic, up info and draft id are set.
     * Positions 1 to 3 get typed editors, and 0 or any unlisted value falls through to the text
     * editor. For example, pos 2 returns the video editor. Position 4 returns the drafts list
     * without arguments.
     */
    public final BaseFragment<?, ?> createFragment(int pos) {
        Bundle bundle = new Bundle();
        if (topicInfo != null) {
            bundle.putParcelable("topic_info", topicInfo);
        }
        if (upInfo != null) {
            bundle.putParcelable("up_info", upInfo);
        }
        if (sqliteId > 0) {
            bundle.putInt("sqliteId", sqliteId);
        }
        switch (pos) {
            case 0:
            default:
                break;
            case 1: {
                PostsRichPublishFragment postsRichPublishFragment = new PostsRichPublishFragment();
                postsRichPublishFragment.setArguments(bundle);
                return postsRichPublishFragment;
            }
            case 2: {
                PostsVideoPublishFragment postsVideoPublishFragment = new PostsVideoPublishFragment();
                postsVideoPublishFragment.setArguments(bundle);
                return postsVideoPublishFragment;
            }
            case 3: {
                QuestionPublishFragment questionPublishFragment = new QuestionPublishFragment();
                questionPublishFragment.setArguments(bundle);
                return questionPublishFragment;
            }
            case 4:
                return new PostsDraftListFragment();
        }
        // Reached for position 0 and any position the switch does not return from.
        PostsTextPublishFragment postsTextPublishFragment = new PostsTextPublishFragment();
        postsTextPublishFragment.setArguments(bundle);
        return postsTextPublishFragment;
    }

    private void onPublishClick(View view) {
        // Each case checks the fragment's type before calling that editor's own submit method, so
        // a fragment of another type on that page does nothing.
        BaseFragment baseFragment = (BaseFragment) pagerAdapter.getCurrentFragment();
        switch (binding.vpContent.getCurrentItem()) {
            default: {
                PostsTextPublishFragment postsTextPublishFragment = baseFragment instanceof PostsTextPublishFragment ? (PostsTextPublishFragment) baseFragment : null;
                if (postsTextPublishFragment != null) {
                    postsTextPublishFragment.publish();
                }
            }
            break;
            case 1: {
                PostsRichPublishFragment richPublishFragment = baseFragment instanceof PostsRichPublishFragment ? (PostsRichPublishFragment) baseFragment : null;
                if (richPublishFragment != null) {
                    richPublishFragment.publishPost();
                }
            }
            break;
            case 2: {
                PostsVideoPublishFragment textPublishFragment = baseFragment instanceof PostsVideoPublishFragment ? (PostsVideoPublishFragment) baseFragment : null;
                if (textPublishFragment != null) {
                    textPublishFragment.onSubmitPost();
                }
            }
            break;
            case 3: {
                QuestionPublishFragment textPublishFragment = baseFragment instanceof QuestionPublishFragment ? (QuestionPublishFragment) baseFragment : null;
                if (textPublishFragment != null) {
                    textPublishFragment.submit();
                }
            }
            break;
            case 4:
                PostsDraftListFragment draftCommentFragment = baseFragment instanceof PostsDraftListFragment ? (PostsDraftListFragment) baseFragment : null;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (pagerAdapter != null && pagerAdapter.getCurrentFragment() != null) {
            BaseFragment baseFragment = (BaseFragment) pagerAdapter.getCurrentFragment();
            baseFragment.isToolbarVisible();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide rejects requests for an activity that is already destroyed, so the check keeps
        // this cleanup from throwing.
        Activity activity = hostActivity;
        if (activity != null && !activity.isDestroyed()) {
            Glide.with(hostActivity).onDestroy();
        }
    }

    /**
     * Main-thread bus handler. It returns early once the strip is gone, so later events neither
     * re-run the animation nor change the title. postType uses the same codes as onViewReady, but
     * -1000 gets the drafts label here.
     */
    @BusUtils.Bus(tag = "community_posts_publish_top_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showToolbarAnim(int postType) {
        if (binding.sivTitle.getVisibility() == View.GONE) {
            return;
        }
        // Locks swiping so the user stays on the current page once the strip is hidden.
        binding.vpContent.setNoScroll(true);
        String tabTitle;
        switch (postType) {
            case -1000:
                tabTitle = "草稿箱";
                break;
            case 2:
                tabTitle = "图文";
                break;
            case 3:
            case 6:
                tabTitle = "视频";
                break;
            case 4:
                tabTitle = "提问";
                break;
            default:
                tabTitle = "动态";
                break;
        }
        viewModel.getTitle().set(tabTitle);
        binding.clTl.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the strip up by its own height while the title bar fades from 0 to 1, both over
        // 500 ms. Setting GONE at the end frees the space and makes the check above return early
        // next time.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.sivTitle, "translationY", 0, -binding.sivTitle.getHeight());
        animator1.setDuration(500);
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.sivTitle.setVisibility(View.GONE);
            }
        });
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.clTl, "alpha", 0, 1);
        animator2.setDuration(500);
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }
}
