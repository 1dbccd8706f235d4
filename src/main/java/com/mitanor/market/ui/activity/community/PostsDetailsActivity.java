package com.mitanor.market.ui.activity.community;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityPostsDetailsBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Shows one post's details and its reply list by filling the hooks of BasePostsDetailsActivity
 * with this layout's views. onCreate2 gives the base the app bar and the reply RecyclerView before
 * the base's own setup runs. initView sends the follow, reply, like, share and sort views to
 * setupSortTabs. The bind hooks pass the post along with the layout's stubs and sub-bindings to
 * the base's shared binding helpers. onOffsetChanged swaps the toolbar title for the author's
 * avatar and name as the header collapses.
 */
public class PostsDetailsActivity extends BasePostsDetailsActivity<ActivityPostsDetailsBinding, PostsDetailsVM> {
    @Override
    public int getTitleId() {
        // Getting the title id also binds the same view model under three layout variables, once
        // cast to SrlCommonVM.
        binding.setBaseVm(viewModel);
        binding.setSrlCommonVm((SrlCommonVM) viewModel);
        binding.setPostsDetailsVm(viewModel);
        return 135;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_details;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // These fields must be assigned before super.onCreate2, so they are already set when the
        // base class's setup runs.
        this.appBarLayout = binding.appBar;
        this.recyclerView = binding.remarkListBinding.includeSrl.rvList;
        super.onCreate2(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // All eleven views go to setupSortTabs; the last four are the reply sort tabs, which are
        // also passed separately as the tab group.
        final View[] views = {
                binding.userMoreBinding.tvUserFollow,
                binding.remarkTopBinding.tvAllReply,
                binding.remarkBottomBinding.replyContent,
                binding.plateLayout,
                binding.remarkBottomBinding.likeView,
                binding.remarkBottomBinding.replyView,
                binding.remarkBottomBinding.shareView,
                binding.remarkTopBinding.tvDefault,
                binding.remarkTopBinding.tvHot,
                binding.remarkTopBinding.tvLatest,
                binding.remarkTopBinding.tvOwner
        };
        setupSortTabs(views, binding.remarkTopBinding.tvDefault, binding.remarkTopBinding.tvHot,
                binding.remarkTopBinding.tvLatest, binding.remarkTopBinding.tvOwner);
    }

    @Override
    public void bindPostsViews(CommunityPosts post) {
        bindPostsDetail(post, binding);
    }

    @Override
    public void onPostsBound(CommunityPosts post) {
        bindPostsExtras(binding.collectionStub, binding.archiveStub, binding.upResStub,
                binding.appLayout, binding.plateLayout, binding.appStub, post);
        showSuccess(null);
    }

    @Override
    public void bindPostsHeader(CommunityPosts post) {
        setupReplyList(post, binding.userMoreBinding, binding.remarkListBinding.includeSrl, binding.failedStub);
    }

    @Override
    public void setupObservers() {
        // INVISIBLE hides the description but keeps its space in the header layout, so the header
        // height used in onOffsetChanged still includes it.
        binding.userMoreBinding.tvDesc.setVisibility(View.INVISIBLE);
        initToolbar("动态详情页", binding.toolbarBinding, binding.contentLayout);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapse fraction = |verticalOffset| / (header height + SizeUtils.dp2px(21)). For example, a height
        // of 300 and an offset of -60 give 0.2.
        int height = binding.userMoreBinding.clRoot.getHeight() + SizeUtils.dp2px(21);
        float fraction = Math.abs(verticalOffset) * 1.0F / height;

        // Above 0.1 the plain title hides and the avatar and name fade in with alpha equal to the
        // fraction, for example 0.2 gives 20% opacity. At 0.1 or below the title shows at alpha 1
        // - fraction and the user views are hidden.
        if (fraction > 0.1) {
            binding.toolbarBinding.tvTitle.setVisibility(View.GONE);
            binding.toolbarBinding.userLogoTop.setAlpha(fraction);
            binding.toolbarBinding.tvUserNameTop.setAlpha(fraction);
            binding.toolbarBinding.userLogoTop.setVisibility(View.VISIBLE);
            binding.toolbarBinding.tvUserNameTop.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarBinding.tvTitle.setAlpha(1.0F - fraction);
            binding.toolbarBinding.tvTitle.setVisibility(View.VISIBLE);
            binding.toolbarBinding.userLogoTop.setVisibility(View.GONE);
            binding.toolbarBinding.tvUserNameTop.setVisibility(View.GONE);
        }
    }

}
