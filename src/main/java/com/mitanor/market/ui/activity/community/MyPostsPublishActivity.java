/*
 * Shows the current user's publications in four tabs, in this order: hot posts, replies, drafts
 * and posts that failed review, reusing the my-follow-topic layout and CommunityHomeVM. The intent
 * extra CURRENT_INDEX picks the tab opened first; it is read in onCreate2 and applied at the end
 * of initView. Three tab fragments receive the user's id under personal_space_user_id, while the
 * draft list instead gets a fixed type of 1.
 */
package com.mitanor.market.ui.activity.community;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyFollowTopicBinding;
import com.mitanor.market.ui.fragment.community.CommunityHomeHotPostsFragment;
import com.mitanor.market.ui.fragment.community.CommunityPostsAuditFailFragment;
import com.mitanor.market.ui.fragment.community.CommunityPostsReplyFragment;
import com.mitanor.market.ui.fragment.community.PostsDraftListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class MyPostsPublishActivity extends BaseActivity<ActivityMyFollowTopicBinding, CommunityHomeVM> {

    /**
     * Position in the fragment list of the tab to open first. It stays 0 when the extra is absent,
     * so CURRENT_INDEX 2 opens drafts and no extra opens hot posts.
     */
    public int currentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow_topic;
    }

    @Override
    public int getTitleId() {
        return 48;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Checking hasExtra leaves the field unchanged when the caller sends no index.
            if (intent.hasExtra("CURRENT_INDEX")) {
                currentIndex = intent.getIntExtra("CURRENT_INDEX", 0);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.toolbar, binding.tvTitle, "我的发布", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // The titles come from str_my_posts_publish and pair by position with the four fragments
        // added below, so changing the order of one means changing the other.
        viewModel.loadTitlesFromArray(R.array.str_my_posts_publish);

        List<Fragment> fragments = new ArrayList<>();
        // 热帖
        fragments.add(createHotPostsFragment());
        // 回复
        fragments.add(createReplyFragment());
        // 草稿
        fragments.add(createDraftFragment());
        // 审核失败
        fragments.add(createAuditFailFragment());
        // All four pages are kept alive once created, so switching tabs does not rebuild them.
        binding.partTablayout.contentPager.setOffscreenPageLimit(fragments.size());

        TablayoutViewpagerPart tablayoutViewpagerPart = new TablayoutViewpagerPart(appContext, hostActivity, viewModel).setTransitionListener(
                new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16.0F, 14.0F)
        ).setScrollBar(
                new TextWidthDrawableBar(appContext, binding.partTablayout.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM,
                        SizeUtils.sp2px(2.0F), 0.4f)
        ).setFragments(fragments);
        tablayoutViewpagerPart.attachBinding(binding.partTablayout);
        // The starting tab is set only after attachBinding has connected the part to the pager,
        // and it uses whatever currentIndex holds at that moment.
        tablayoutViewpagerPart.setCurrentItem(currentIndex);
    }

    @NonNull
    public final ProxyLazyFragment createHotPostsFragment() {
        Bundle bundle = new Bundle();
        // Assumes the view model's user holder contains a User, whose id limits the hot-posts list
        // to that user.
        bundle.putInt("personal_space_user_id", ((User) viewModel.getUser().get()).getUserId());
        return ProxyLazyFragment.lazy(CommunityHomeHotPostsFragment.class, bundle);
    }

    @NonNull
    public final ProxyLazyFragment createReplyFragment() {
        Bundle bundle = new Bundle();
        // Same user id key as the hot-posts tab, so the reply list is limited to the same user.
        bundle.putInt("personal_space_user_id", ((User) viewModel.getUser().get()).getUserId());
        return ProxyLazyFragment.lazy(CommunityPostsReplyFragment.class, bundle);
    }

    @NonNull
    public final ProxyLazyFragment createDraftFragment() {
        Bundle bundle = new Bundle();
        // Unlike the other three tabs, the draft list is given a type value instead of a user id.
        bundle.putInt("Type", 1);
        return ProxyLazyFragment.lazy(PostsDraftListFragment.class, bundle);
    }

    public final ProxyLazyFragment createAuditFailFragment() {
        Bundle bundle = new Bundle();
        // Posts that failed review are also looked up by the current user's id.
        bundle.putInt("personal_space_user_id", ((User) viewModel.getUser().get()).getUserId());
        return ProxyLazyFragment.lazy(CommunityPostsAuditFailFragment.class, bundle);
    }
}
