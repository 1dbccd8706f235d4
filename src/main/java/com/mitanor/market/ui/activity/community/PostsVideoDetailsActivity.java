/*
 * Shows a video post's detail page on top of BasePostsDetailsActivity, feeding the base class this
 * layout's views and bindings. onCreate2 hands over the app bar and reply list before the base
 * setup runs. The bind callbacks pass the post plus binding pieces to base helpers.
 * onOffsetChanged switches the toolbar between the page title and the author as the video header
 * scrolls away. Jzvd playback follows the activity lifecycle and is released on destroy.
 */
package com.mitanor.market.ui.activity.community;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityPostsVideoDetailsBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsOutSiteVideoBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsVideoBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.AppBarLayout;

public class PostsVideoDetailsActivity extends BasePostsDetailsActivity<ActivityPostsVideoDetailsBinding, PostsDetailsVM> {

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate2 so both fields are already assigned when the base method
        // runs.
        appBarLayout = binding.appBarLayout;
        recyclerView = binding.remarkListBinding.includeSrl.rvList;
        super.onCreate2(savedInstanceState);
    }

    @Override
    public void onPostsBound(CommunityPosts posts) {
        bindPostsExtras(binding.collectionStub, binding.archiveStub,
                binding.upResStub, binding.platformAppLayout,
                binding.platformLayout, binding.appStub, posts);
        // The success state is shown only after the post's extra sections have been bound.
        showSuccess(null);
    }

    @Override
    public void initView() {
        super.initView();

        // The four sort tabs appear both in the view array and again as the separate trailing
        // arguments.
        setupSortTabs(new View[]{binding.userMoreBinding.tvUserFollow,
                        binding.remarkTopBinding.tvAllReply,
                        binding.remarkBottomBinding.replyContent,
                        binding.platformLayout,
                        binding.remarkBottomBinding.likeView,
                        binding.remarkBottomBinding.replyView,
                        binding.remarkBottomBinding.shareView,
                        binding.remarkTopBinding.tvDefault,
                        binding.remarkTopBinding.tvHot,
                        binding.remarkTopBinding.tvLatest,
                        binding.remarkTopBinding.tvOwner},
                binding.remarkTopBinding.tvDefault,
                binding.remarkTopBinding.tvHot,
                binding.remarkTopBinding.tvLatest,
                binding.remarkTopBinding.tvOwner
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_video_details;
    }

    @Override
    public int getTitleId() {
        // Besides returning the id, this binds the view model both as the video model and as the
        // SrlCommonVM.
        binding.setUpVideo(viewModel);
        binding.setSrlCommonVm((SrlCommonVM) viewModel);
        return 135;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy so no player keeps playing once the page is gone.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // contentHeight is the height of whichever player is visible, the in-site one checked
        // first. It stays 0 when neither is shown, so any scroll counts as past the header.
        int contentHeight = 0;
        if (binding.videoStub.getRoot() != null && binding.videoStub.getRoot().getVisibility() == View.VISIBLE) {
            if (binding.videoStub.getBinding() != null) {
                contentHeight = ((LayoutItemRvCommunityPostsVideoBinding) binding.videoStub.getBinding()).jsvVideo.getHeight();
            }
        } else {
            if (binding.outSiteVideoStub.getRoot() != null && binding.outSiteVideoStub.getRoot().getVisibility() == View.VISIBLE) {
                if (binding.outSiteVideoStub.getBinding() != null) {
                    contentHeight = ((LayoutItemRvCommunityPostsOutSiteVideoBinding) binding.outSiteVideoStub.getBinding()).jsvVideoOutSite.getHeight();
                }
            }
        }

        // The app bar reports zero or negative offsets while collapsing, so the absolute value is
        // the scrolled distance.
        offset = Math.abs(offset);
        int overlapHeight = contentHeight;
        if (offset < overlapHeight) {//视频头部展开状态
            binding.toolbarBinding.tvTitle.setAlpha(1);
            binding.toolbarBinding.tvTitle.setVisibility(View.VISIBLE);

            binding.toolbarBinding.userLogoTop.setVisibility(View.GONE);
            binding.toolbarBinding.tvUserNameTop.setVisibility(View.GONE);
        } else {
            // The fade measures how far the scroll is past the video, relative to 21 dp plus the
            // user block height. Example: video 600, offset 700, divisor 63 + 437 = 500 gives 0.2,
            // so the author shows at alpha 0.2. An offset of 650 gives 0.1, so the title stays
            // visible at alpha 0.9.
            float factor = 1.0f * (offset - overlapHeight) /
                    (SizeUtils.dp2px(21.0f) + binding.userMoreBinding.clRoot.getHeight());
            if (factor > 0.1) {
                binding.toolbarBinding.tvTitle.setVisibility(View.GONE);

                binding.toolbarBinding.userLogoTop.setAlpha(factor);
                binding.toolbarBinding.tvUserNameTop.setAlpha(factor);

                binding.toolbarBinding.userLogoTop.setVisibility(View.VISIBLE);
                binding.toolbarBinding.tvUserNameTop.setVisibility(View.VISIBLE);
            } else {
                binding.toolbarBinding.tvTitle.setAlpha(1 - factor);
                binding.toolbarBinding.tvTitle.setVisibility(View.VISIBLE);

                binding.toolbarBinding.userLogoTop.setVisibility(View.GONE);
                binding.toolbarBinding.tvUserNameTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current Jzvd video while the activity is in the background, and onResume
        // resumes it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void bindPostsViews(CommunityPosts posts) {
        bindVideoPostsDetail(posts, binding);
    }

    @Override
    public void bindPostsHeader(CommunityPosts posts) {
        // The reply list setup gets the user block, the refresh include and the failed stub from
        // this layout.
        setupReplyList(posts, binding.userMoreBinding, binding.remarkListBinding.includeSrl, binding.failedStub);
    }

    @Override
    public void setupObservers() {
        // The toolbar is set up with the fixed title "video details page".
        initToolbar("视频详情页", binding.toolbarBinding, binding.contentLayout);
    }
}
