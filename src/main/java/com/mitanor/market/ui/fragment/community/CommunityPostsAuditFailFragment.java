/*
 * Shows a paged list of community posts from the view model's items, rendering each row as a text
 * preview built from the post's rich-text blocks, with a label for its kind. Tapping a row or its
 * text opens a detail screen chosen by post type, and long-pressing opens the shared "posts_more"
 * bottom sheet for that post. Bus events remove rows: a delete event goes through
 * viewModel.reportPost and removes the row only on result "1" or "4", and the two refresh tags
 * remove the given post when the pair's first value is 0. commonPart is created in initView and
 * wired to the adapter in onViewReady, which then shows the loading page and calls loadPosts.
 */
package com.mitanor.market.ui.fragment.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSearchPageBinding;
import com.mitanor.market.databinding.ItemRvPostsAuditFailBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsRichDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsVideoDetailsActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.dialog.CommunityPostsListMoreBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.community.CommunityPostsFailVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalTextPreview;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import adapter.item.ItemBase;
import viewmodel.BaseVM;
/**
 * des:审核失败
 */
public class CommunityPostsAuditFailFragment extends BaseFragment<FragmentSearchPageBinding, CommunityPostsFailVM> {
    /**
     * Null until initView runs; onViewReady calls methods on it, so initView has to come first or
     * onViewReady fails on a null reference.
     */
    public SrlCommonPart commonPart;

    /**
     * 不同类型帖子的跳转
     */
    public final void openPostsDetail(int remarkId, int type) {
        // Type 4 opens the question screen under "app_question_id" and type 5 the answer screen
        // under "app_question_answer_id". Every other type passes the id as "remark_id": 3 and 6
        // open the video screen, 2 the rich screen, and anything else, including 1 or an unknown
        // value, the plain screen. For example, type 6 with id 42 opens PostsVideoDetailsActivity
        // with remark_id 42.
        Bundle bundle = new Bundle();
        if (type == 4) {
            // 问答类型详情跳转
            bundle.putInt("app_question_id", remarkId);
            ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);

        } else if (type == 5) {
            bundle.putInt("app_question_answer_id", remarkId);
            ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
        } else {
            bundle.putInt("remark_id", remarkId);
            if (type == 3
                    || type == 6) {
                ActivityNavigator.startActivity(bundle, PostsVideoDetailsActivity.class);
            } else {
                ActivityNavigator.startActivity(bundle,
                        type == 2 ? PostsRichDetailsActivity.class : PostsDetailsActivity.class);
            }
        }
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        final Bundle bundle = getArguments();
        // The user id is only pushed when the key is present; otherwise the view model keeps its
        // own value. The -1 default applies only when the key exists but holds no int.
        if (bundle != null) {
            if (bundle.containsKey("personal_space_user_id")) {
                viewModel.setUserId(bundle.getInt("personal_space_user_id", -1));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_page;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Switches to the loading page before resetting paging, so the retry is shown as loading
        // rather than leaving the error page up.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        commonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrl.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrl.tvNoData.setText("暂无" + "动态");
        // The null check skips footer styling when the refresh layout has no footer set.
        BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) binding.includeSrl.srlRefresh.getRefreshFooter();
        if (bfClassicsFooter != null) {
            bfClassicsFooter.setTextNothing("别撩啦，我也是有底线的~");
            bfClassicsFooter.setTextSizeTitle(14f);
            bfClassicsFooter.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The adapter reads viewModel.getItems(), which is the same list that removePostsById and
        // the bus handlers below remove entries from.
        BaseRecylerViewBindingAdapter<ItemRvPostsAuditFailBinding, BaseVM, CommunityPosts> adapter = new BaseRecylerViewBindingAdapter<ItemRvPostsAuditFailBinding, BaseVM, CommunityPosts>(
                R.layout.item_rv_posts_audit_fail,
                viewModel.getItems(),
                true) {

            @Override
            @SuppressLint("NonConstantResourceId")
            public void onBindItemView(BaseBindingViewHolder<ItemRvPostsAuditFailBinding> holder, CommunityPosts data, int position) {
                super.onBindItemView(holder, data, position);
                ItemRvPostsAuditFailBinding headerBinding = holder.getBinding();
                int type = data.getType();
                // The blocks are rebuilt on every bind, either parsed fresh or created new, so the
                // text and offset edits below never pile up when a row is rebound.
                List<RichBlockBean> richBlocks = new ArrayList<>();
                // Types other than 4 and 5 always parse contentJson. Questions and answers parse
                // it only if it is non-empty and differs from the single-empty-normal-block JSON.
                // Otherwise they get one normal block holding getContent(). For example, a type 4
                // post whose contentJson is exactly that empty-block string is shown from its
                // plain content.
                if ((type != 4 && type != 5) || (!TextUtils.isEmpty(data.getContentJson()) && !TextUtils.equals(data.getContentJson(), "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]"))) {
                    richBlocks.addAll(GsonUtils.fromJson(data.getContentJson(), new TypeToken<List<RichBlockBean>>() {
                    }.getType()));
                } else {
                    RichBlockBean defaultRichBlock = new RichBlockBean();
                    defaultRichBlock.setText(data.getContent());
                    defaultRichBlock.setType("normal");
                    defaultRichBlock.setInlineStyleEntityList(new ArrayList<>());
                    richBlocks.add(defaultRichBlock);
                }

                ObservableArrayList<ItemBase<?>> obContents = new ObservableArrayList<>();
                int typeSize = richBlocks.size();
                String showType = "";

                // Type 5 and any unrecognised type both fall to the default label "回答".
                switch (type) {
                    case 1:
                        showType = "动态";
                        break;
                    case 2:
                        showType = "图文";
                        break;
                    case 3:
                    case 6:
                        showType = "视频";
                        break;
                    case 4:
                        showType = "提问";
                        break;
                    default:
                        showType = "回答";
                        break;
                }

                String showContent = "";
                // Works out the prefix for the first text block. The loop stops at the first image
                // block with "[图片]" or the first video block with "[视频]". Each text block before
                // that overwrites the prefix with "[图片]" if the post has images, or "" if not. For
                // example, blocks [text, image] give "[图片]", while a single text block with no
                // images gives "".
                for (int i = 0; i < typeSize; i++) {
                    RichBlockBean block = richBlocks.get(i);
                    if (TextUtils.equals(block.getType(), "image")) {
                        // 富文本 type为图片
                        showContent = "[图片]";
                        break;
                    }
                    if (TextUtils.equals(block.getType(), "video") || TextUtils.equals(block.getType(), "video_out_site")) {
                        // 富文本 type为视频类型
                        showContent = "[视频]";
                        break;
                    }

                    if (!(data.getImages() == null || data.getImages().size() == 0)) {
                        // 普通动态 存在图片
                        showContent = "[图片]";
                    } else {
                        showContent = "";
                    }
                }

                // Builds one preview item per block, skipping image and video blocks, so an
                // image-only post produces no preview rows at all.
                for (int i = 0; i < typeSize; i++) {
                    RichBlockBean block = richBlocks.get(i);
                    if (TextUtils.equals(block.getType(), "image")) {
                        // 富文本 type为图片
                        continue;
                    }
                    if (TextUtils.equals(block.getType(), "video") || TextUtils.equals(block.getType(), "video_out_site")) {
                        // 富文本 type为视频类型
                        continue;
                    }

                    // A lone empty text block becomes a placeholder such as "[暂无内容][视频]". The
                    // prefix is added only when i is 0, meaning the first block overall. If that
                    // first block is an image or video, it is skipped and no later text block gets
                    // the prefix.
                    if (TextUtils.isEmpty(block.getText()) && typeSize == 1) {
                        // 仅1项 1空白的text类型
                        block.setText("[暂无内容][" + showType + "]");
                    } else if (!TextUtils.isEmpty(showContent) && i == 0) {
                        // 第一项 显示 显示内容
                        block.setText(showContent + block.getText());
                        // 高亮更改
                        List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = block.getInlineStyleEntityList();
                        // Each style offset is shifted by the prefix length so highlights still
                        // cover the same characters, and only the first entity's text gets the
                        // prefix. For example, with "[图片]" (4 chars), a style at offset 2 moves to
                        // 6.
                        for (int j = 0; j < inlineStyleEntityList.size(); j++) {
                            RichBlockBean.InlineStyleEntity inlineStyleEntity = inlineStyleEntityList.get(j);
                            inlineStyleEntity.setOffset(inlineStyleEntity.getOffset() + showContent.length());
                            if (j == 0) {
                                inlineStyleEntity.setText(showContent + inlineStyleEntity.getText());
                            }
                            inlineStyleEntityList.set(j, inlineStyleEntity);
                        }
                        block.setInlineStyleEntityList(inlineStyleEntityList);
                    }
                    ItemRichNormalTextPreview p = new ItemRichNormalTextPreview(block, data);
                    // 正文textview点击
                    p.setCallback(richBlock -> onRichBlockClick(data, richBlock));
                    obContents.add(p);
                }

                // A new layout manager and nested adapter are set on every bind, so a recycled row
                // never keeps the previous post's blocks.
                headerBinding.rvContent.setLayoutManager(new LinearLayoutManager(context));
                headerBinding.rvContent.setAdapter(new BaseMultItemRvBindingAdapter<>(obContents, true));

                AppJson app = data.getApp();
                // The logo is shown only when the post has an app with an id above 0.
                headerBinding.ivLogo.setVisibility(app != null && app.getId() > 0 ? View.VISIBLE : View.GONE);
                headerBinding.tvDesc.setText(showType + " · ");

                // Taps are debounced through ClickUtils, while long presses go straight to the
                // bottom-sheet handler.
                ClickUtils.applySingleDebouncing(new View[]{headerBinding.clRoot}, v -> onPostsClick(data, v));
                headerBinding.clRoot.setOnLongClickListener(view -> onPostsLongClick(data, view));
            }

            private boolean onPostsLongClick(CommunityPosts data, View view) {
                // Returns true even when no dialog can be shown, so the long press is still
                // consumed once the activity is gone or finishing.
                if (null == CommunityPostsAuditFailFragment.this.activity || CommunityPostsAuditFailFragment.this.activity.isFinishing()) {
                    return true;
                }
                // An existing fragment tagged "posts_more" is reused, and its arguments are
                // replaced so that it shows this row's post.
                CommunityPostsListMoreBottomDialogFragment moreBottomDialogFragment = (CommunityPostsListMoreBottomDialogFragment) CommunityPostsAuditFailFragment.this.activity.getSupportFragmentManager().findFragmentByTag("posts_more");
                if (moreBottomDialogFragment == null) {
                    moreBottomDialogFragment = new CommunityPostsListMoreBottomDialogFragment();
                }

                Bundle bundle = new Bundle();
                bundle.putParcelable("posts_detail", data);
                moreBottomDialogFragment.setArguments(bundle);

                // A sheet that is already on screen is dismissed before being shown again for the
                // new post.
                if (moreBottomDialogFragment.isVisible()) {
                    moreBottomDialogFragment.dismiss();
                }
                moreBottomDialogFragment.show(CommunityPostsAuditFailFragment.this.activity.getSupportFragmentManager(), "posts_more");
                // 立即执行事务，使对话框在此处已创建
                CommunityPostsAuditFailFragment.this.activity.getSupportFragmentManager().executePendingTransactions();
                ((BottomSheetDialog) moreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);

                return true;
            }

            /**
             * 正文textview点击
             *
             * @param data      帖子
             * @param richBlock 被点击的富文本块
             */
            private void onRichBlockClick(CommunityPosts data, RichBlockBean richBlock) {
                // The clicked block itself is ignored; any text block opens the whole post.
                openPostsDetail(data.getId(), data.getType());
            }

            /**
             * 贴子点击
             *
             * @param data     帖子
             * @param view     视图
             */
            private void onPostsClick(CommunityPosts data, View view) {
                int viewId = view.getId();
                // Only clRoot is registered for this click, and the detail screen opens only if
                // its id equals R.id.idClRoot.
                if (viewId == R.id.idClRoot) {
                    openPostsDetail(data.getId(), data.getType());
                }
            }
        };

        commonPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.includeSrl);
        // The loading page is shown before the first loadPosts request, after the list has been
        // attached.
        showLoadingPage();
        viewModel.loadPosts();
    }

    private void removePostsById(int posts_id, String result) {
        // Only results "1" and "4" remove the row. The probe carries just the id, so a row is
        // removed only if CommunityPosts equality matches on id. The hasData and showEmpty flags
        // are then set from the new list size, so the empty view appears once the last post is
        // gone.
        if (TextUtils.equals("1", result) || TextUtils.equals("4", result)) {
            CommunityPosts posts = new CommunityPosts();
            posts.setId(posts_id);
            viewModel.getItems().remove(posts);
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityPostsDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsDeleteItem(int id) {
        // The removal runs in the reportPost callback, so nothing disappears until the view model
        // reports back with a result string.
        viewModel.reportPost(id, result -> removePostsById(id, result));
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityPostsItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsItemReply(Pair<Integer, CommunityPosts> pair) {
        // Any code other than 0, or a pair with a null part, leaves the list untouched.
        if (null != pair && null != pair.first && null != pair.second) {
            if (pair.first == 0) {
                viewModel.getItems().remove(pair.second);
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityAnswerItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshQuestAnswer(Pair<Integer, CommunityPosts> pair) {
        // Same rule as the post refresh handler, but fired by the answer refresh tag.
        if (null != pair && null != pair.first && null != pair.second) {
            if (pair.first == 0) {
                viewModel.getItems().remove(pair.second);
            }
        }
    }
}
