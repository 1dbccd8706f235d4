/*
 * Lists community replies of several kinds (answers to questions, comments on posts, replies to
 * comments and to replies, and comments or replies on uploaded resources) in a refreshable
 * RecyclerView bound to the view model's item list. onLazyLoad and onRetry start loading through
 * CommunityPostsReplyVM, initView prepares the list and its footer, and onViewReady hands
 * SrlCommonPart an adapter. That adapter's bind method uses each item's type string to pick one of
 * four side panels. Taps on post items fetch the target post by id and then open a detail screen
 * that startDetailActivity chooses by post type, while resource items open UpResDetailActivity
 * directly from ids they already hold. Long presses open one shared bottom-sheet dialog, and its
 * action reports or deletes the item and then removes it from the list.
 */
package com.mitanor.market.ui.fragment.community;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCommunityHomeHotPostsBinding;
import com.mitanor.market.databinding.ItemRvMyCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.CommonPostsReply;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsRichDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsVideoDetailsActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.dialog.MyRemarkReplyMoreBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.fragment.community.CommunityPostsReplyVM;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.span.DrawableSpan;

import java.util.ArrayList;
import java.util.List;

import util.ConfigStore;

import binding.CommonBindingAdapter;

import viewmodel.BaseVM;

/**
 * 评论(回复)页
 */
public class CommunityPostsReplyFragment
        extends BaseFragment<FragmentCommunityHomeHotPostsBinding, CommunityPostsReplyVM> {

    /**
     * Created in initView and configured in onViewReady, which gives it the list adapter and the
     * refresh binding.
     */
    public SrlCommonPart srlCommonPart;
    /**
     * Builds a header that starts with a square icon badge attached to a two-character
     * placeholder, then a space, then either the post's title or BfUtils' quote text.
     */
    public final SpannableStringBuilder buildTitleSpan(int type, CommunityPosts post, int typeRes, int iconSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString badge = new SpannableString("回答");
        Drawable badgeDrawable = ContextCompat.getDrawable(activity, typeRes);
        // The badge is sized as an iconSize-by-iconSize square in pixels; for example, dp2px(15)
        // on a screen with density 3.0 gives 45, so the icon is 45 by 45.
        badgeDrawable.setBounds(0, 0, iconSize, iconSize);
        // The span covers the whole placeholder, so the icon is tied to every character of it
        // rather than to one.
        badge.setSpan(new DrawableSpan(badgeDrawable), 0, badge.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(badge);
        builder.append(" ");
        // Type 0 appends the plain title and any other value appends
        // BfUtils.buildPostsImageQuoteText; the answer rows below pass 1.
        if (type == 0) {
            builder.append(post.getTitle());
        } else {
            builder.append(BfUtils.buildPostsImageQuoteText(post));
        }
        return builder;
    }

    public BaseRecylerViewBindingAdapter adapter;

    /**
     * Retry from the load-state page shows loading again and asks the view model to reset paging,
     * whereas the first load calls loadReplies.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_home_hot_posts;
    }

    /**
     * Returning true opts this fragment into the base class's load-state pages, which
     * showLoadingPage and showSuccess switch between.
     */
    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Adds 10dp of padding above the list and leaves zero on the sides and bottom.
        binding.rootLayout.setPadding(0, SizeUtils.dp2px(10.0F), 0, 0);
        // srlCommonPart is created here and used in onViewReady, so this must run first.
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.srlCommonBinding.rvList.setLayoutManager(layoutManager);
        // 上拉加载更多样式
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommonBinding.srlRefresh.getRefreshFooter();
        if (null != footer) {
            // Sets the text shown when no more pages remain, with a 14 title text size and the
            // black_9 accent colour.
            footer.setTextNothing("别撩啦，我也是有底线的~");
            footer.setTextSizeTitle(14.0F);
            footer.setAccentColorId(R.color.black_9);
        }
    }

    /**
     * Runs on the first visible load: it shows the loading page and requests replies; the adapter
     * built in onViewReady binds viewModel.getItems().
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.loadReplies();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The adapter binds viewModel.getItems() directly, so removeReply's removals from that
        // list act on the same rows the list shows.
        srlCommonPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvMyCommunityPostsReplyBinding, BaseVM<?>, CommonPostsReply>(R.layout.item_rv_my_community_posts_reply, viewModel.getItems(), true) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvMyCommunityPostsReplyBinding> holder, @SuppressLint("RecyclerView") CommonPostsReply postsReplyInfo, int position) {
                        super.onBindItemView(holder, postsReplyInfo, position);
                        // Each known-type branch below sets the user header, the reply text and
                        // the image grid, then shows exactly one of clQuest, clPosts, clUpRes and
                        // clRemarkReply and hides the other three, so a holder reused from another
                        // known type keeps no old panel.
                        ItemRvMyCommunityPostsReplyBinding item = holder.getBinding();
                        String type = postsReplyInfo.getType();
                        // Holds the raw text of this item's own reply for the more dialog; it
                        // stays empty when the type matches no branch.
                        String content = "";
                        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
                        // Handles an answer to a question: the main text is a badge header built
                        // from the answer, and the side panel shows the question returned by
                        // getPost().
                        if (TextUtils.equals(type, "post_qa")) {
                            CommunityPosts post = postsReplyInfo.getPostsAnswer();
                            User postUserInfo = post.getUser();
                            item.includeUser.setUser(postUserInfo);
                            BfUtils.bindUserMoreWithTime(item.includeUser, postUserInfo, post.getCreatedAt(), post.getIpRegion());
                            content = post.getContent();
                            // Passing type 1 makes buildTitleSpan append the quote text instead of
                            // the title.
                            item.rtvContent.setText(buildTitleSpan(1, post, R.mipmap.ic_answer_type, SizeUtils.dp2px(15.0F)), bufferType);

                            // 回答图片列表
                            bindImageList(item.rvRemarkImgs, post.getImages(), content, postsReplyInfo);

                            // --- 所回答问题信息(问题) ---
                            CommunityPosts quest = postsReplyInfo.getPost();
                            List<String> questImgs = quest.getImages();
                            if (null != questImgs && !questImgs.isEmpty()) {
                                // A non-empty list shows the image at the index
                                // ConfigStore.pickIndex returns for the list size, with
                                // icon_default as the placeholder; a null or empty list hides the
                                // logo.
                                CommonBindingAdapter.loadImage(item.sivQuestLogo, questImgs.get(ConfigStore.pickIndex(questImgs.size())), ContextCompat.getDrawable(context, R.drawable.icon_default));
                                item.sivQuestLogo.setVisibility(View.VISIBLE);
                            } else {
                                item.sivQuestLogo.setVisibility(View.GONE);
                            }
                            // When there is no user, an empty name goes to buildDisplayName
                            // together with the missing-user flag and the post's userId.
                            String questNickname = quest.getUser() != null ? quest.getUser().getName() : "";
                            questNickname = BfUtils.buildDisplayName(quest.getUser() == null, questNickname, quest.getUserId());
                            // For example, the name Ann becomes the prefix "@Ann: ".
                            item.tvQuizzer.setText("@" + questNickname + ": ");
                            item.tvQuestTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_quest_type), null, null, null);
                            item.tvQuestTitle.setText(quest.getTitle());
                            String questContent = quest.getContent();
                            if (!TextUtils.isEmpty(questContent)) {
                                BfUtils.setRichTextWithImages(item.rtvQuestContent, questContent, quest);
                                item.rtvQuestContent.setVisibility(View.VISIBLE);
                            } else {
                                item.rtvQuestContent.setVisibility(View.GONE);
                            }
                            item.clQuest.setVisibility(View.VISIBLE);
                            item.clPosts.setVisibility(View.GONE);
                            item.clUpRes.setVisibility(View.GONE);
                            item.clRemarkReply.setVisibility(View.GONE);

                            // --- 展开回答/右侧问题信息---
                            item.rtvContent.setExpandOrContractClickListener(o ->
                                    openQuestFromStatus(quest, post, o), false);

                            // 设置点击事件
                            View[] views = {item.llRoot, item.rtvContent, item.flContent, item.rtvQuestContent};
                            // Taps on the row, the text, the image frame or the question content
                            // are debounced as one group, and each tap fetches the question before
                            // opening it. The expand listener above does the same only when the
                            // status becomes STATUS_EXPAND.
                            ClickUtils.applySingleDebouncing(views, view ->
                                    openQuestFromPost(quest, post, view));
                        } else if (TextUtils.equals(type, "post_comment")) {
                            // 帖子 -- 评论
                            PostsReply post = postsReplyInfo.getPostComment();
                            // Handles a comment on a post: the header and text come from
                            // getPostComment(), and the side panel comes from getPost().
                            User postUserInfo = post.getUser();
                            item.includeUser.setUser(postUserInfo);
                            BfUtils.bindUserMoreWithTime(item.includeUser, postUserInfo, post.getCreatedAt(), post.getIpRegion());
                            content = post.getContent();
                            String contentJson = post.getContentJson();
                            // The stored JSON is used only when it is non-empty and differs from
                            // the single empty normal paragraph. Otherwise the plain content is
                            // used, and when that is empty as well, this branch does not set the
                            // text view.
                            if (!TextUtils.isEmpty(contentJson) && !TextUtils.equals(contentJson, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                                BfUtils.setRichTextPlain(item.rtvContent, contentJson);
                            } else if (!TextUtils.isEmpty(post.getContent())) {
                                BfUtils.setRichText(item.rtvContent, post.getContent());
                            }
                            bindImageList(item.rvRemarkImgs, post.getImages(), content, postsReplyInfo);

                            // --- 所评论的帖子信息 ---
                            CommunityPosts postForComment = postsReplyInfo.getPost();
                            List<String> postCommentImgs = postForComment.getImages();
                            if (postForComment.getType() == 5) { // 评论的是回答
                                // A comment on an answer reuses the question panel, but with the
                                // answer icon in place of the question icon.
                                if (null != postCommentImgs && !postCommentImgs.isEmpty()) {
                                    CommonBindingAdapter.loadImage(item.sivQuestLogo, postCommentImgs.get(ConfigStore.pickIndex(postCommentImgs.size())), ContextCompat.getDrawable(context, R.drawable.icon_default));
                                    item.sivQuestLogo.setVisibility(View.VISIBLE);
                                } else {
                                    item.sivQuestLogo.setVisibility(View.GONE);
                                }
                                String postCommentNickname = postForComment.getUser() != null ? postForComment.getUser().getName() : "";
                                postCommentNickname = BfUtils.buildDisplayName(postForComment.getUser() == null, postCommentNickname, postForComment.getUserId());
                                item.tvQuizzer.setText("@" + postCommentNickname + ": ");
                                item.tvQuestTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_answer_type), null, null, null);
                                item.tvQuestTitle.setText(postForComment.getTitle());
                                String postCommentContent = postForComment.getContent();
                                if (!TextUtils.isEmpty(postCommentContent)) {
                                    BfUtils.setRichTextWithImages(item.rtvQuestContent, postCommentContent, postForComment);
                                    item.rtvQuestContent.setVisibility(View.VISIBLE);
                                } else {
                                    item.rtvQuestContent.setVisibility(View.GONE);
                                }
                                item.clQuest.setVisibility(View.VISIBLE);
                                item.clPosts.setVisibility(View.GONE);
                                item.clUpRes.setVisibility(View.GONE);
                                item.clRemarkReply.setVisibility(View.GONE);

                                // Expanding the text fetches the answer and then opens it at this
                                // comment's id, collapsed.
                                item.rtvContent.setExpandOrContractClickListener(o ->
                                        openPostExpandedFromStatus(postForComment, post, o), false);

                                // 设置点击事件
                                View[] views = {item.llRoot, item.rtvContent, item.flContent, item.rtvQuestContent};
                                // Each tap fetches the answer. A tap on the image frame or the
                                // answer content opens it expanded with comment id 0, and a tap on
                                // any other view passes this comment's id.
                                ClickUtils.applySingleDebouncing(views, view ->
                                        openQuestFromContent(postForComment, post, view));
                            } else {
                                // Every other post type uses the post panel, which shows the
                                // post's own image, poster name, title and body.
                                if (null != postCommentImgs && !postCommentImgs.isEmpty()) {
                                    CommonBindingAdapter.loadImage(item.sivPostsLogo, postCommentImgs.get(ConfigStore.pickIndex(postCommentImgs.size())), ContextCompat.getDrawable(context, R.drawable.icon_default));
                                    item.sivPostsLogo.setVisibility(View.VISIBLE);
                                } else {
                                    item.sivPostsLogo.setVisibility(View.GONE);
                                }
                                String postCommentNickname = postForComment.getUser() != null ? postForComment.getUser().getName() : "";
                                postCommentNickname = BfUtils.buildDisplayName(postForComment.getUser() == null, postCommentNickname, postForComment.getUserId());
                                item.tvPoster.setText("@" + postCommentNickname + ": ");
                                item.tvPostsTitle.setText(postForComment.getTitle());
                                String postCommentContentJson = postForComment.getContentJson();
                                // The post body prefers its content JSON, using the same
                                // empty-paragraph check, and falls back to the plain content with
                                // images.
                                if (!TextUtils.isEmpty(postCommentContentJson) && !TextUtils.equals(postCommentContentJson, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                                    BfUtils.setRichTextFromJson(item.rtvPostsContent, postCommentContentJson, true, postForComment);
                                } else if (!TextUtils.isEmpty(postForComment.getContent())) {
                                    BfUtils.setRichTextWithImages(item.rtvPostsContent, postForComment.getContent(), postForComment);
                                }
                                item.clPosts.setVisibility(View.VISIBLE);
                                item.clQuest.setVisibility(View.GONE);
                                item.clUpRes.setVisibility(View.GONE);
                                item.clRemarkReply.setVisibility(View.GONE);

                                // --- 展开评论/右侧帖子信息---
                                item.rtvContent.setExpandOrContractClickListener(o ->
                                        openPostCommentFromStatus(postForComment, post, o), false);

                                // 设置点击事件
                                View[] views = {item.llRoot, item.rtvContent, item.flContent, item.rtvPostsContent};
                                // Each tap fetches the post. The image frame or the post content
                                // opens it expanded with comment id 0, and other views pass this
                                // comment's id; expanding the text always takes the second route.
                                ClickUtils.applySingleDebouncing(views, view ->
                                        openPostCommentFromView(postForComment, post, view));
                            }
                        } else if (TextUtils.equals(type, "post_comment_reply")
                                || TextUtils.equals(type, "post_comment_reply_reply")) {
                            // True for a reply to a comment and false for a reply to a reply; it
                            // picks both the reply shown and the item shown in the side panel.
                            boolean isCommentReply = TextUtils.equals(type, "post_comment_reply");
                            // 回复
                            PostsReply postCommenReply = isCommentReply ? postsReplyInfo.getPostCommentReply() : postsReplyInfo.getPostReplyReply();
                            User postUserInfo = postCommenReply.getUser();
                            item.includeUser.setUser(postUserInfo);
                            BfUtils.bindUserMoreWithTime(item.includeUser, postUserInfo, postCommenReply.getCreatedAt(), postCommenReply.getIpRegion());
                            content = postCommenReply.getContent();
                            String contentJson = postCommenReply.getContentJson();
                            if (!TextUtils.isEmpty(contentJson) && !TextUtils.equals(contentJson, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                                BfUtils.setRichTextPlain(item.rtvContent, contentJson);
                            } else if (!TextUtils.isEmpty(postCommenReply.getContent())) {
                                BfUtils.setRichText(item.rtvContent, postCommenReply.getContent());
                            }
                            // Replies carry no image grid here, so the list is hidden rather than
                            // bound, which also clears a grid left over from a reused holder.
                            item.rvRemarkImgs.setVisibility(View.GONE);

                            // --- 所回复的评论者 ---
                            PostsReply reply = isCommentReply ? postsReplyInfo.getPostComment() : postsReplyInfo.getPostCommentReply();
                            // The side panel shows what was replied to: the post comment when this
                            // is a comment reply, or the comment reply when this is a reply to a
                            // reply.
                            List<String> reportImgs = reply.getImages();
                            if (null != reportImgs && !reportImgs.isEmpty()) {
                                CommonBindingAdapter.loadImage(item.sivRemarkImg, reportImgs.get(ConfigStore.pickIndex(reportImgs.size())), ContextCompat.getDrawable(context, R.drawable.icon_default));
                                item.sivRemarkImg.setVisibility(View.VISIBLE);
                            } else {
                                item.sivRemarkImg.setVisibility(View.GONE);
                            }
                            String replyNickname = reply.getUser() != null ? reply.getUser().getName() : "";
                            // Unlike the post panels, the id here is read from the user object and
                            // is 0 when the user is missing.
                            replyNickname = BfUtils.buildDisplayName(reply.getUser() == null, replyNickname, reply.getUser() == null ? 0L : reply.getUser().getUserId());
                            item.tvPublisher.setText("@" + replyNickname + ": ");
                            String replyContentJson = reply.getContentJson();
                            if (!TextUtils.isEmpty(replyContentJson) && !TextUtils.equals(replyContentJson, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                                // The replied item's JSON is rendered with null where the post
                                // panels pass their post.
                                BfUtils.setRichTextFromJson(item.rtvRemarkReplyContent, replyContentJson, true, null);
                            } else if (!TextUtils.isEmpty(reply.getContent())) {
                                BfUtils.setRichText(item.rtvRemarkReplyContent, reply.getContent());
                            }
                            item.clRemarkReply.setVisibility(View.VISIBLE);
                            item.clQuest.setVisibility(View.GONE);
                            item.clUpRes.setVisibility(View.GONE);
                            item.clPosts.setVisibility(View.GONE);

                            // --- 展开回复/右侧回复列表信息---
                            item.rtvContent.setExpandOrContractClickListener(o ->
                                    openRemarkReplyFromStatus(postCommenReply, isCommentReply, reply, o), false);

                            // 设置点击事件
                            View[] views = {item.llRoot, item.rtvContent, item.flContent, item.rtvRemarkReplyContent};
                            // Taps and expansion both fetch the post by the reply's getPostId()
                            // and open it at a comment id. That id is the shown comment's id for a
                            // comment reply, or the shown reply's getCommentId() for a reply to a
                            // reply.
                            ClickUtils.applySingleDebouncing(views, view ->
                                    openRemarkFromView(postCommenReply, isCommentReply, reply, view));
                        } else if (TextUtils.equals(type, "upload_comment")) {
                            // 资源--评论
                            DiscussionRemark post = postsReplyInfo.getUpResRemark();
                            // Handles a comment on an uploaded resource; its panel only needs to
                            // be made visible, and opening it needs no fetch.
                            User postUserInfo = post.getUser();
                            item.includeUser.setUser(postUserInfo);
                            BfUtils.bindUserMoreWithTime(item.includeUser, postUserInfo, post.getCreatedAt(), post.getIpRegion());
                            content = post.getContent();
                            BfUtils.setRichText(item.rtvContent, post.getContent());
                            bindImageList(item.rvRemarkImgs, post.getImages(), content, postsReplyInfo);

                            // --- 所评论的资源信息 ---
                            item.clUpRes.setVisibility(View.VISIBLE);
                            item.clPosts.setVisibility(View.GONE);
                            item.clQuest.setVisibility(View.GONE);
                            item.clRemarkReply.setVisibility(View.GONE);

                            // --- 展开评论/右侧资源列表信息---
                            item.rtvContent.setExpandOrContractClickListener(o ->
                                    openUpResFromStatus(postsReplyInfo, post, o), false);

                            View[] views = {item.llRoot, item.rtvContent, item.flContent};
                            // A tap on the image frame opens the resource with comment id 0, and a
                            // tap on the row or the text opens it with this comment's id.
                            ClickUtils.applySingleDebouncing(views, view ->
                                    openUpResFromView(postsReplyInfo, post, view));
                        } else if (TextUtils.equals(type, "upload_comment_reply")
                                || TextUtils.equals(type, "upload_comment_reply_reply")) {
                            // True for a reply to a resource comment and false for a reply to such
                            // a reply; it selects both the shown reply and the side-panel source.
                            boolean isCommentReply = TextUtils.equals(type, "upload_comment_reply");
                            // 资源 -- 回复
                            RemarkReply postUpResRemarkReply = isCommentReply ? postsReplyInfo.getUpResRemarkReply() : postsReplyInfo.getUpResReplyReply();
                            User postUserInfo = postUpResRemarkReply.getUser();
                            item.includeUser.setUser(postUserInfo);
                            BfUtils.bindUserMoreWithTime(item.includeUser, postUserInfo, postUpResRemarkReply.getCreatedAt(), postUpResRemarkReply.getIpRegion());
                            content = postUpResRemarkReply.getContent();
                            BfUtils.setRichText(item.rtvContent, postUpResRemarkReply.getContent());
                            item.rvRemarkImgs.setVisibility(View.GONE);

                            // --- 右侧回复列表信息---
                            int remarkId;
                            // remarkId is the comment the resource screen opens at. For a comment
                            // reply it is the replied comment's own id, and otherwise it is the
                            // upCommentId of the reply being answered.
                            if (isCommentReply) {
                                DiscussionRemark postsEssayRemark = postsReplyInfo.getUpResRemark();
                                remarkId = postsEssayRemark.getId();
                                List<String> reportImgs = postsEssayRemark.getImages();
                                if (null != reportImgs && !reportImgs.isEmpty()) {
                                    CommonBindingAdapter.loadImage(item.sivRemarkImg, reportImgs.get(ConfigStore.pickIndex(reportImgs.size())), ContextCompat.getDrawable(context, R.drawable.icon_default));
                                    item.sivRemarkImg.setVisibility(View.VISIBLE);
                                } else {
                                    item.sivRemarkImg.setVisibility(View.GONE);
                                }
                                User reply = postsEssayRemark.getUser();
                                String replyNickname = reply != null ? reply.getName() : "";
                                replyNickname = BfUtils.buildDisplayName(reply == null, replyNickname, reply == null ? 0L : reply.getUserId());
                                item.tvPublisher.setText("@" + replyNickname + ": ");
                                BfUtils.setRichText(item.rtvRemarkReplyContent, postsEssayRemark.getContent());
                            } else {
                                // For a reply to a reply, the side panel shows
                                // getUpResRemarkReply(), which is the reply being answered.
                                RemarkReply postsEssayRemarkReply = postsReplyInfo.getUpResRemarkReply();
                                remarkId = postsEssayRemarkReply.getUpCommentId();
                                List<String> reportImgs = postsEssayRemarkReply.getImages();
                                if (null != reportImgs && !reportImgs.isEmpty()) {
                                    CommonBindingAdapter.loadImage(item.sivRemarkImg, reportImgs.get(ConfigStore.pickIndex(reportImgs.size())), ContextCompat.getDrawable(context, R.drawable.icon_default));
                                    item.sivRemarkImg.setVisibility(View.VISIBLE);
                                } else {
                                    item.sivRemarkImg.setVisibility(View.GONE);
                                }
                                User reply = postsEssayRemarkReply.getUser();
                                String replyNickname = reply != null ? reply.getName() : "";
                                replyNickname = BfUtils.buildDisplayName(reply == null, replyNickname, reply == null ? 0L : reply.getUserId());
                                item.tvPublisher.setText("@" + replyNickname + ": ");
                                BfUtils.setRichText(item.rtvRemarkReplyContent, postsEssayRemarkReply.getContent());
                            }
                            item.clRemarkReply.setVisibility(View.VISIBLE);
                            item.clQuest.setVisibility(View.GONE);
                            item.clUpRes.setVisibility(View.GONE);
                            item.clPosts.setVisibility(View.GONE);

                            // --- 展开回复/右侧回复列表信息---
                            int finalRemarkId = remarkId;
                            // Expansion and taps both open the resource detail directly at
                            // finalRemarkId, with no loading page, because nothing is fetched.
                            item.rtvContent.setExpandOrContractClickListener(o ->
                                    openUpResReplyFromStatus(postUpResRemarkReply, finalRemarkId, o), false);

                            // 设置点击事件
                            View[] views = {item.llRoot, item.rtvContent, item.flContent, item.rtvRemarkReplyContent};
                            ClickUtils.applySingleDebouncing(views, view ->
                                    openUpResFromRemark(postUpResRemarkReply, finalRemarkId, view));
                        }
                        // Long presses on the row, the text and the user header all open the more
                        // dialog. This runs for every item, including one whose type matched no
                        // branch, in which case the content passed is empty.
                        View[] views = {item.llRoot, item.rtvContent,
                                item.includeUser.clRoot, item.includeUser.sivUserImg, item.includeUser.tvUserName, item.includeUser.tvDesc};
                        // Copied into a local because content is reassigned in the branches, and a
                        // lambda may only capture a variable that is effectively final.
                        String remarkContent = content;
                        setLongClickListeners(views, v ->
                                onMoreLongClickAnon(remarkContent, postsReplyInfo, v));
                    }
                })
                .attachBinding(binding.srlCommonBinding);
    }

    /**
     * Returning true consumes the long press, so the view's click handler does not also fire.
     */
    private boolean onMoreLongClickAnon(String remarkContent, CommonPostsReply remark, View view) {
        showRemarkMore(remarkContent, remark);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes Glide requests for this context while the fragment is visible; onStop pauses
        // them again.
        Glide.with(context).onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        Glide.with(context).onStop();
    }

    /**
     * Row tap on an answer: fetches the question, then openPostFromQuestView decides whether to
     * open it expanded or at the answer.
     */
    private void openQuestFromPost(CommunityPosts remarkPost, CommunityPosts post, View view) {
        showLoadingPage();
        viewModel.fetchPost(remarkPost.getId(), source -> openPostFromQuestView(view, post, source));
    }

    /**
     * Only expanding acts; collapsing the text does nothing.
     */
    private void openQuestFromStatus(CommunityPosts remarkPost, CommunityPosts post, StatusType o) {
        if (o == StatusType.STATUS_EXPAND) {
            showLoadingPage();
            viewModel.fetchPost(remarkPost.getId(), source -> openPostsFromReplyPosts(post, source));
        }
    }

    private void openQuestFromContent(CommunityPosts remarkPost, PostsReply reply, View view) {
        showLoadingPage();
        viewModel.fetchPost(remarkPost.getId(), source -> openPostFromQuestContent(view, reply, source));
    }

    /**
     * Runs after the fetch: showSuccess clears the loading page. A view with id idFlContent or
     * idRtvQuestContent opens the detail expanded with comment id 0, and any other view passes the
     * comment's id; for example, a tap on llRoot with reply id 42 opens the detail collapsed at
     * 42.
     */
    private void openPostFromQuestContent(View view, PostsReply reply, CommunityPosts source) {
        showSuccess(null);
        int id = view.getId();
        boolean openEssayDetail = id == R.id.idFlContent || view.getId() == R.id.idRtvQuestContent;
        startDetailActivity(source, source.getType(), openEssayDetail ? 0 : reply.getId(), openEssayDetail);
    }

    /**
     * Clears the loading page and opens the fetched post collapsed at this reply's id.
     */
    private void openPostFromReply(PostsReply reply, CommunityPosts source) {
        showSuccess(null);
        startDetailActivity(source, source.getType(), reply.getId(), false);
    }

    /**
     * Makes the same choice as openPostFromQuestContent, but passes the answer post's own id as
     * the comment id.
     */
    private void openPostFromQuestView(View view, CommunityPosts post, CommunityPosts source) {
        showSuccess(null);
        int id = view.getId();
        boolean openEssayDetail = id == R.id.idFlContent || view.getId() == R.id.idRtvQuestContent;
        startDetailActivity(source, source.getType(), openEssayDetail ? 0 : post.getId(), openEssayDetail);
    }

    /**
     * For plain posts, the content view that triggers the expanded route is idRtvPostsContent
     * rather than idRtvQuestContent.
     */
    private void openPostFromView(View view, PostsReply reply, CommunityPosts source) {
        showSuccess(null);
        int id = view.getId();
        boolean openEssayDetail = id == R.id.idFlContent || view.getId() == R.id.idRtvPostsContent;
        startDetailActivity(source, source.getType(), openEssayDetail ? 0 : reply.getId(), openEssayDetail);
    }

    /**
     * Opens the fetched question collapsed, using the answer's post id as the comment id.
     */
    private void openPostsFromReplyPosts(CommunityPosts post, CommunityPosts source) {
        showSuccess(null);
        startDetailActivity(source, source.getType(), post.getId(), false);
    }

    /**
     * Opens the fetched post collapsed at the given reply's id.
     */
    private void openPostReplyFromStatus(PostsReply reply, CommunityPosts post) {
        showSuccess(null);
        startDetailActivity(post, post.getType(), reply.getId(), false);
    }

    private void openPostExpandedFromStatus(CommunityPosts post, PostsReply reply, StatusType o) {
        if (o == StatusType.STATUS_EXPAND) {
            showLoadingPage();
            viewModel.fetchPost(post.getId(), source -> openPostReplyFromStatus(reply, source));
        }
    }

    /**
     * Resource screens open straight from ids the item already holds, so these helpers are static
     * and skip the loading page; the trailing 1 is passed unchanged to startWithComment.
     */
    private static void openUpResFromRemark(RemarkReply postsEssayRemarkReply, int finalRemarkId, View view) {
        UpResDetailActivity.startWithComment(postsEssayRemarkReply.getUpId(), finalRemarkId, 1);
    }

    private static void openUpResReplyFromStatus(RemarkReply postsEssayRemarkReply, int finalRemarkId, StatusType o) {
        if (o == StatusType.STATUS_EXPAND) {
            UpResDetailActivity.startWithComment(postsEssayRemarkReply.getUpId(), finalRemarkId, 1);
        }
    }

    /**
     * Takes the resource id from getUpResInfo() on the list item and the comment id from the
     * comment itself.
     */
    private static void openUpResFromStatus(CommonPostsReply postsReplyInfo, DiscussionRemark remark, StatusType o) {
        if (o == StatusType.STATUS_EXPAND) {
            UpResDetailActivity.startWithComment(postsReplyInfo.getUpResInfo().getId(), remark.getId(), 1);
        }
    }

    /**
     * For example, a tap on the image frame passes comment id 0, and a tap on llRoot passes the
     * comment's id.
     */
    private static void openUpResFromView(CommonPostsReply postsReplyInfo, DiscussionRemark remark, View view) {
        UpResDetailActivity.startWithComment(postsReplyInfo.getUpResInfo().getId(), view.getId() == R.id.idFlContent ? 0 : remark.getId(), 1);
    }

    /**
     * Fetches by the reply's post id, and the callback opens the post at the comment chosen by
     * openRemarkPostsFromView.
     */
    private void openRemarkReplyFromStatus(PostsReply reply, boolean isCommentReply, PostsReply remark, StatusType o) {
        if (o == StatusType.STATUS_EXPAND) {
            showLoadingPage();
            viewModel.fetchPost(reply.getPostId(), source -> openRemarkPostsFromView(isCommentReply, remark, source));
        }
    }

    /**
     * This method and openRemarkPostsFromView pick the target comment the same way: the shown
     * item's id for a comment reply, and its getCommentId() otherwise.
     */
    private void openRemarkFromPosts(boolean isCommentReply, PostsReply remark, CommunityPosts source) {
        openPostsWithRemark(source, isCommentReply ? remark.getId() : remark.getCommentId());
    }

    /**
     * On expansion, fetches the post and opens it collapsed at this comment's id.
     */
    private void openPostCommentFromStatus(CommunityPosts post, PostsReply reply, StatusType o) {
        if (o == StatusType.STATUS_EXPAND) {
            showLoadingPage();
            viewModel.fetchPost(post.getId(), source -> openPostFromReply(reply, source));
        }
    }

    /**
     * On tap, fetches the post, and openPostFromView then chooses between the expanded route and
     * the comment route by the tapped view's id.
     */
    private void openPostCommentFromView(CommunityPosts postsReplyInfo, PostsReply reply, View view) {
        showLoadingPage();
        viewModel.fetchPost(postsReplyInfo.getId(), source -> openPostFromView(view, reply, source));
    }

    /**
     * On tap, fetches the post the reply belongs to, then opens it at the comment picked by
     * openRemarkFromPosts.
     */
    private void openRemarkFromView(PostsReply reply, boolean isCommentReply, PostsReply remark, View view) {
        showLoadingPage();
        viewModel.fetchPost(reply.getPostId(), source -> openRemarkFromPosts(isCommentReply, remark, source));
    }

    private void openRemarkPostsFromView(boolean isCommentReply, PostsReply remark, CommunityPosts source) {
        openPostsWithRemark(source, isCommentReply ? remark.getId() : remark.getCommentId());
    }

    /**
     * A null list is treated as empty and hides the grid. Otherwise the grid is set up with nested
     * scrolling off so the outer list handles scrolling, and both long-press callbacks open the
     * more dialog with the reply's own text.
     */
    public final void bindImageList(RecyclerView recyclerView, List<String> imgList, String content, CommonPostsReply data) {
        if (null == imgList) {
            imgList = new ArrayList<>();
        }
        if (!imgList.isEmpty()) {
            recyclerView.setNestedScrollingEnabled(false);
            PictureSelectUtils.setupImageGrid(activity, null,
                    recyclerView, imgList, null, v -> onContentLongClick(content, data, v), v -> onMoreLongClick(content, data, v));
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * commend is passed through as the comment id, and the detail always opens collapsed.
     */
    public final void openPostsWithRemark(CommunityPosts post, int commend) {
        showSuccess(null);
        int remarkId = commend;
        startDetailActivity(post, post.getType(), remarkId, false);
    }

    /**
     * Returns true to consume the long press after opening the more dialog.
     */
    private boolean onContentLongClick(String remarkContent, CommonPostsReply remark, View view) {
        showRemarkMore(remarkContent, remark);
        return true;
    }

    /**
     * 长按显示更多
     */
    private boolean onMoreLongClick(String remarkContent, CommonPostsReply remark, View view) {
        showRemarkMore(remarkContent, remark);
        return true;
    }

    /**
     * 显示评论回复的更多操作弹窗
     */
    public final void showRemarkMore(String remarkContent, CommonPostsReply remark) {
        // Nothing is shown when there is no activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // A dialog already registered under the tag is reused, and the callback is replaced on
        // every call so the chosen action applies to the most recent remark.
        MyRemarkReplyMoreBottomDialogFragment fragment = (MyRemarkReplyMoreBottomDialogFragment) fm.findFragmentByTag("remark_reply_more");
        if (fragment == null) {
            fragment = new MyRemarkReplyMoreBottomDialogFragment();
        }
        fragment.setRemarkCallback(actionId -> onMoreActionSelected(remark, actionId));
        // Arguments are set and the dialog is shown only when it is not already added, so a press
        // while it is open only swaps the callback.
        if (!fragment.isVisible() && !fragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putInt("remark_id", remark.getId());
            bundle.putString("remark_type", remark.getType());
            bundle.putString("posts_remark_content_json", remarkContent);
            fragment.setArguments(bundle);
            fm = activity.getSupportFragmentManager();
            fragment.show(fm, "remark_reply_more");
            // Runs the show transaction at once so getDialog() exists before it is cast to
            // BottomSheetDialog; the cast needs the dialog fragment to build that dialog class.
            fm.executePendingTransactions();
            ((BottomSheetDialog) fragment.getDialog()).setCanceledOnTouchOutside(true);
        }
    }

    /**
     * actionId is not read. Answers (post_qa) go to reportReply, and every other type goes to
     * deleteComment together with its type string; in both cases the item is removed only when the
     * result reports success.
     */
    private void onMoreActionSelected(CommonPostsReply remark, Integer actionId) {
        String remarkType = remark.getType();
        int remarkId = remark.getId();
        if (TextUtils.equals(remarkType, "post_qa")) {
            viewModel.reportReply(remarkId, result -> onTypeResult(remark, result));
        } else {
            viewModel.deleteComment(remarkId, remarkType, success -> onDeleteResult(remark, success));
        }
    }

    private void onTypeResult(CommonPostsReply remark, String result) {
        // Only the result strings "1" and "4" count as done; any other value, including null,
        // leaves the item in the list.
        boolean stateOk = TextUtils.equals("1", result) || TextUtils.equals("4", result);
        if (stateOk) {
            removeReply(remark);
        }
    }

    private void onDeleteResult(CommonPostsReply remark, Boolean success) {
        if (success) {
            removeReply(remark);
        }
    }

    /**
     * Removes the item by object from the list the adapter binds, then updates hasData and
     * showEmpty from the new size; for example, removing the only item leaves size 0, so hasData
     * becomes false and showEmpty becomes true.
     */
    public final void removeReply(CommonPostsReply remark) {
        viewModel.getItems().remove(remark);
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
    }

    /**
     * Every detail screen receives the expanded flag, the comment id (0 for none on the routes
     * above) and the post itself as extras.
     */
    public final void startDetailActivity(CommunityPosts post, int type, int commend, boolean expand) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("POSTS_DETAIL_EXPANDED", expand);
        bundle.putInt("comment_id", commend);
        bundle.putParcelable("posts_detail", post);
        // Question (4) and answer (5) screens also receive the post's source topic info; video (3
        // or 6), rich (2) and all other types get only the three common extras.
        if (type == 4) {
            bundle.putParcelable("topic_info", post.getSourceTopicInfo());
            ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
        } else if (type == 5) {
            bundle.putParcelable("topic_info", post.getSourceTopicInfo());
            ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
        } else if (type == 3 || type == 6) {
            ActivityNavigator.startActivity(bundle, PostsVideoDetailsActivity.class);
        } else {
            // For example, type 1, or any value not listed above, opens PostsDetailsActivity.
            ActivityNavigator.startActivity(bundle, type == 2 ? PostsRichDetailsActivity.class : PostsDetailsActivity.class);
        }
    }

    /**
     * A null array is ignored and null entries are skipped, so callers can include views that may
     * be absent from a layout.
     */
    public final void setLongClickListeners(final View[] views, View.OnLongClickListener listener) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view == null) continue;
            view.setOnLongClickListener(listener);
        }
    }
}
