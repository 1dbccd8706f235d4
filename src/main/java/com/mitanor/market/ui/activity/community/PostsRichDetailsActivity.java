/*
 * Shows a rich text and image post, with its author header, extras, reply list and sort tabs, on
 * top of a shared base details activity. onCreate2 hands the app bar and reply list views to the
 * base, which then calls back into bindPostsHeader, bindPostsViews and onPostsBound with the
 * loaded post. The post body is a JSON array of blocks that is turned into preview rows. Scrolling
 * the app bar swaps the toolbar title for the author avatar and name.
 */
package com.mitanor.market.ui.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.common.loadsir.callback.WhiteLoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityPostsRichDetailsBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImagePreview;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalTextPreview;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：图文动态的详情页面
 * <p>
 */
public class PostsRichDetailsActivity extends BasePostsDetailsActivity<ActivityPostsRichDetailsBinding, PostsDetailsVM> {

    /**
     * Collapses the app bar without animation only on the first call, because the flag stops later
     * calls from collapsing it again, then switches the page from loading to content.
     */
    private void expandAppBarAndLoad() {
        if (!isPostsDetailExpanded) {
            appBarLayout.setExpanded(false, false);
            isPostsDetailExpanded = true;
        }

        showSuccess("");
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // 填充基类固定成员变量
        appBarLayout = binding.appBar;
        recyclerView = binding.remarkListBinding.includeSrl.rvList;
        super.onCreate2(savedInstanceState);
    }

    @Override
    public void handleIntent(Intent intent) {
        if (loadService != null) {
            // The white loading screen is shown before the base handles the intent, so it covers
            // the page while the post loads.
            loadService.showCallback(WhiteLoadingCallback.class);
        }
        super.handleIntent(intent);
    }

    @Override
    public void onPostsBound(CommunityPosts posts) {
        bindPostsExtras(
                binding.collectionViewStub,
                binding.archiveViewStub,
                binding.upResViewStub,
                binding.plateAppLayout,
                binding.plateLayout,
                binding.appViewStub,
                posts);
    }

    @Override
    public void initView() {
        super.initView();

        // The four sort tabs appear in this click list and are also passed to setupSortTabs on
        // their own, so they can be told apart from the other clickable views.
        View[] views = new View[]{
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
                binding.remarkTopBinding.tvOwner};
        setupSortTabs(
                views,
                binding.remarkTopBinding.tvDefault,
                binding.remarkTopBinding.tvHot,
                binding.remarkTopBinding.tvLatest,
                binding.remarkTopBinding.tvOwner);
    }

    @Override
    public void bindPostsViews(CommunityPosts posts) {
        // posts.getContentJson() is parsed as an ordered list of blocks, and each block has a type
        // such as "normal" or "image".
        List<RichBlockBean> urlList = GsonUtils.fromJson(posts.getContentJson(), new TypeToken<List<RichBlockBean>>() {
        }.getType());

        ObservableArrayList items = new ObservableArrayList<>();
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        ArrayList<String> imagePathList = new ArrayList<>();

        int size = urlList.size();
        // 先收集所有图片，供图片预览使用
        for (int i = 0; i < size; i++) {
            RichBlockBean richBlockBean = urlList.get(i);
            if (TextUtils.equals(richBlockBean.getType(), "image")) {
                List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlockBean.getInlineStyleEntityList();
                if (inlineStyleEntityList != null && !inlineStyleEntityList.isEmpty()) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = inlineStyleEntityList.get(0);
                    if (inlineStyleEntity != null) {
                        String filePath = inlineStyleEntity.getValue();
                        imagePathList.add(filePath);
                        LocalMedia localMedia = LocalMedia.generateHttpAsLocalMedia(filePath);
                        mediaList.add(localMedia);
                    }
                }
            }
        }

        // The second pass builds the rows in block order, and types other than "normal" and
        // "image" get no row. For blocks [normal, image A, image B], this gives three rows, and
        // both image rows receive the lists [A, B].
        for (int i = 0; i < size; i++) {
            RichBlockBean richBlockBean = urlList.get(i);
            String richBlockType = richBlockBean.getType();
            switch (richBlockType) {
                case "normal":
                    items.add(new ItemRichNormalTextPreview(richBlockBean, posts, 1));
                    break;
                case "image":
                    // An image block with no inline style entity still gets a row, but its URL is
                    // missing from the preview lists.
                    items.add(new ItemRichImagePreview(richBlockBean, posts, mediaList, imagePathList, hostActivity));
                    break;
                default:
                    break;
            }
        }

        binding.contentList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.contentList.setAdapter(new BaseMultItemRvBindingAdapter<>(items, true));
    }

    @Override
    public int getTitleId() {
        // The view model binding happens here as a side effect of the base asking for the title
        // id.
        binding.setBaseVM(viewModel);
        binding.setSrlCommonVM(viewModel);
        return 135;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_rich_details;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The scroll distance is measured against the user header height plus 21dp, so the divisor
        // is never zero.
        int toolbarHeight = SizeUtils.dp2px(21.0f) + binding.userMoreBinding.clRoot.getHeight();
        // For example, with a 200px divisor, an offset of -30 gives 0.15 and an offset of -10
        // gives 0.05.
        float fraction = Math.abs(verticalOffset) * 1.0f / toolbarHeight;
        // Above 0.1, the author avatar and name fade in with the fraction, so at 0.15 their alpha
        // is 0.15 and the title is hidden.
        if (fraction > 0.1) {
            binding.toolbarBinding.tvTitle.setVisibility(View.GONE);
            binding.toolbarBinding.userLogoTop.setAlpha(fraction);
            binding.toolbarBinding.tvUserNameTop.setAlpha(fraction);

            binding.toolbarBinding.userLogoTop.setVisibility(View.VISIBLE);
            binding.toolbarBinding.tvUserNameTop.setVisibility(View.VISIBLE);
        } else {
            // At or below 0.1, the title fades out as 1 - fraction, so at 0.05 its alpha is 0.95,
            // and the author views are hidden.
            binding.toolbarBinding.tvTitle.setAlpha(1 - fraction);

            binding.toolbarBinding.tvTitle.setVisibility(View.VISIBLE);
            binding.toolbarBinding.userLogoTop.setVisibility(View.GONE);
            binding.toolbarBinding.tvUserNameTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindPostsHeader(CommunityPosts posts) {
        // The collapse is delayed 800ms, apparently so the header has time to lay out before the
        // app bar collapses.
        appBarLayout.postDelayed(this::expandAppBarAndLoad, 800L);

        setupReplyList(
                posts,
                binding.userMoreBinding,
                binding.remarkListBinding.includeSrl,
                binding.failedViewStub);
    }


    @Override
    public void setupObservers() {
        // INVISIBLE hides the description but keeps its space in the layout.
        binding.userMoreBinding.tvDesc.setVisibility(View.INVISIBLE);
        initToolbar("图文详情页", binding.toolbarBinding, binding.contentLayout);
    }

    @Override
    public void onAppBarFocusChanged(boolean hasFocus) {

    }
}
