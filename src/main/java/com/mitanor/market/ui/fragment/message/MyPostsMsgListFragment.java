/*
 * Shows the messages about the current user's posts in a pull-to-refresh list and opens the
 * matching detail page when a row is tapped. initView creates srlCommonPart, and onLazyLoad then
 * gives it a single-type adapter over viewModel.getItems() and attaches it to the refresh layout,
 * so initView must run first. Each row shows the sender, the message text and the quoted post,
 * question or answer with its images. A tap on a content area marks the entry read through
 * viewModel.markRead and then picks a target in openDetailByType, which maps a post type to an
 * activity and its id key. Loading starts with showLoadingPage and viewModel.loadUnread, both on
 * first show and on retry.
 */
package com.mitanor.market.ui.fragment.message;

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

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyPostsMsgListBinding;
import com.mitanor.market.databinding.ItemRvCommunityPostsMsgBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.DraftBean;
import com.mitanor.market.repository.entry.PostsMsgInfo;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsRichDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsVideoDetailsActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.CommunityPostsListMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.PostsReplyMoreBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.community.MyPostsMsgListVM;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

import app.span.DrawableSpan;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class MyPostsMsgListFragment extends BaseFragment<FragmentMyPostsMsgListBinding, MyPostsMsgListVM> {
    /**
     * Built in initView with this fragment's view model; onLazyLoad later sets its adapter and
     * binds it to the refresh layout.
     */
    public SrlCommonPart<MyPostsMsgListVM, List<DraftBean>> srlCommonPart;

    @Override
    public void onRetry() {
        // A retry repeats the same loading-page-then-loadUnread sequence as the first lazy load.
        super.onRetry();
        showLoadingPage();
        viewModel.loadUnread();
    }

    @Override
    public void onLazyLoad() {
        super.onViewReady();
        // The layout manager is set before the adapter is attached through srlCommonPart below.
        binding.srlBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Single-type mode: every PostsMsgInfo in viewModel.getItems() is bound to
        // item_rv_community_posts_msg.
        srlCommonPart
                .setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvCommunityPostsMsgBinding, BaseVM, PostsMsgInfo>(R.layout.item_rv_community_posts_msg, viewModel.getItems(), true) {

                    // Callback for viewModel.markRead. It does nothing when the call failed or the
                    // item is already read. Otherwise it flips isRead from 0 to 1 and writes the
                    // item back into the view model's list at the bound position.
                    private void markAsRead(PostsMsgInfo postsMsgInfo, int position, Boolean isSuccess) {
                        if (!isSuccess) return;
                        if (postsMsgInfo.getIsRead() == 0) {// 0 未读 1 已读
                            postsMsgInfo.setIsRead(1);
                            MyPostsMsgListFragment.this.viewModel.getItems().set(position, postsMsgInfo);
                        }
                    }

                    /**
                     * 查看动态被引用的内容的详情
                     */
                    private void onQuoteExpand(PostsMsgInfo item, StatusType status) {
                        // Only the expand state acts. It opens the quote's id, but with the
                        // message's own type rather than the quote's type.
                        if (status == StatusType.STATUS_EXPAND) {
                            openDetailByType(item.getQuote().getId(), item.getType());
                        }
                    }

                    /**
                     * 查看动态（评论/回复）内容的详情
                     */
                    private void onContentExpand(PostsMsgInfo item, StatusType status) {
                        if (status == StatusType.STATUS_EXPAND) {
                            int quotedPostId;
                            // For action table type 5 the target is the message's own content id.
                            // For other types a missing quote shows the deleted notice instead.
                            if (item.getActionTableType() == 5) {
                                quotedPostId = item.getContentId();
                            } else {
                                if (item.getQuote() == null) {
                                    ToastHelper.showIfNotEmpty("该动态已删除！！");
                                    return;
                                }
                                quotedPostId = item.getQuote().getId();
                            }
                            // Both branches open the detail with the message's type; only the id
                            // differs.
                            openDetailByType(quotedPostId, item.getType());
                        }
                    }

                    /**
                     * 条目内控件点击：标记已读并跳转详情、个人空间或游戏详情
                     */
                    @SuppressLint("NonConstantResourceId")
                    private void onItemClick(PostsMsgInfo item, int position, View view) {
                        // Only the avatar, name and date branch puts anything into this bundle.
                        Bundle bundle = new Bundle();
                        switch (view.getId()) {
                            case R.id.idClRoot:
                            case R.id.idClQuoteContent:
                            case R.id.idRtvForwardContent:
                            case R.id.idTvContent:
                                // The read request is sent before the quote is checked, so a row
                                // whose quote was deleted is still marked read; the list update
                                // happens later in markAsRead.
                                MyPostsMsgListFragment.this.viewModel.markRead(item.getId(), isSuccess -> markAsRead(item, position, isSuccess));
                                // A quote id of 0 is treated the same as a missing quote.
                                if (item.getQuote() == null || item.getQuote().getId() == 0) {
                                    ToastHelper.showIfNotEmpty("该动态已删除！！");
                                } else {
                                    // For action table type 5, the root and the main text open the
                                    // message's own content id with the message type, while the
                                    // quote areas open the quote id with the quote's own type.
                                    if (item.getActionTableType() == 5) {
                                        if (view.getId() == R.id.idClRoot || view.getId() == R.id.idTvContent)
                                            openDetailByType(item.getContentId(), item.getType());
                                        else
                                            openDetailByType(item.getQuote().getId(), item.getQuote().getType());
                                    } else {
                                        // For other action types, every content area opens the
                                        // quote id with the message type.
                                        openDetailByType(item.getQuote().getId(), item.getType());
                                    }
                                }
                                break;
                            case R.id.idIvImg:
                            // The avatar, name and date open the personal space of atUserId, not
                            // of the embedded atUser object.
                            case R.id.idTvRemarkUser:
                            case R.id.idTvRemarkCreateDate:
                                bundle.putInt("personal_space_user", item.getAtUserId());
                                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                                break;
                            case R.id.idLlPostsGame:
                                // All four checks must pass. A missing quote, a quoteId of 0, a
                                // missing app or an app id of 0 each end in a centred toast and no
                                // navigation.
                                if (item.getQuote() == null || item.getQuoteId() == 0 || item.getQuote().getApp() == null || item.getQuote().getApp().getId() == 0) {
                                    ToastHelper.showCenter("该游戏已丢失！！");
                                    return;
                                }
                                // The app's type is passed along with its id.
                                NewAppDetailActivity.launch(item.getQuote().getApp().getId(), item.getQuote().getApp().getType());
                                break;
                            default:
                                break;
                        }
                    }

                    // The adapter rebinds every part of the row on each call, and each quote view
                    // gets its visibility set in both branches, so a recycled holder keeps no
                    // stale quote views.
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityPostsMsgBinding> holder, PostsMsgInfo postsMsgInfo, int position) {
                        super.onBindItemView(holder, postsMsgInfo, position);
                        ItemRvCommunityPostsMsgBinding binding = holder.getBinding();
                        // With no atUser, id 0 and an empty name go to buildDisplayName together
                        // with a true flag, so that helper decides the fallback text.
                        long userId = postsMsgInfo.getAtUser() == null ? 0 : postsMsgInfo.getAtUser().getUserId();
                        String userName = postsMsgInfo.getAtUser() == null ? "" : postsMsgInfo.getAtUser().getName();
                        final String info = BfUtils.buildDisplayName(postsMsgInfo.getAtUser() == null, userName, userId);
                        // The display name is drawn in black_6 at size 14.
                        binding.tvRemarkUser.setText(BfUtils.buildColoredText(activity, info, R.color.black_6, 14));

                        // The structured contentJson wins over the raw content string whenever it
                        // is non-empty.
                        if (!TextUtils.isEmpty(postsMsgInfo.getContentJson())) {
                            BfUtils.setRichTextPlain(binding.rtvContent, postsMsgInfo.getContentJson());
                        } else {
                            BfUtils.setRichText(binding.rtvContent, postsMsgInfo.getContent());
                        }

                        // Expanding the main text leads to onContentExpand, which handles action
                        // type 5 and a missing quote on its own.
                        binding.rtvContent.setExpandListener(status -> {
                            onContentExpand(postsMsgInfo, status);
                        }, false);

                        if (postsMsgInfo.getQuote() != null) {
                            binding.tvForwardDel.setVisibility(View.GONE);
                            // The prefix is "@", then the name of the view model's user, then a
                            // full-width colon. It is the same for every row and does not depend
                            // on the message's sender.
                            String userNme = "@" + MyPostsMsgListFragment.this.viewModel.getUser().get().getName() + "：";
                            binding.tvForwardPostsUser.setText(userNme);
                            binding.tvForwardPostsUser.setVisibility(View.VISIBLE);
                            // 4：提问 5：回答
                            if (postsMsgInfo.getQuote().getType() == 4 || postsMsgInfo.getQuote().getType() == 5) {
                                // For a question (4) or an answer (5), the title is led by a type
                                // icon in place of a text label.
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                // 类型文字由图标替换显示
                                SpannableString paddingSpan = new SpannableString(postsMsgInfo.getQuote().getType() == 4 ? "提问" : "回答");
                                Drawable drawable = postsMsgInfo.getQuote().getType() == 4 ? ContextCompat.getDrawable(binding.tvForwardPostsTitle.getContext(), R.mipmap.ic_quest_type) : ContextCompat.getDrawable(binding.tvForwardPostsTitle.getContext(), R.mipmap.ic_answer_type);
                                // 图标大小
                                int span = SizeUtils.dp2px(15);
                                drawable.setBounds(0, 0, span, span);

                                // The span covers indices 0 to 2, which is exactly the
                                // two-character label, so "提问" followed by a space and "Title"
                                // renders as a 15dp question icon, a space and "Title".
                                paddingSpan.setSpan(new DrawableSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.append(paddingSpan);
                                spannableStringBuilder.append(" ");
                                // 显示文字
                                spannableStringBuilder.append(postsMsgInfo.getQuote().getTitle());
                                // BufferType.SPANNABLE lets the TextView keep the DrawableSpan.
                                binding.tvForwardPostsTitle.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                                binding.tvForwardPostsTitle.setVisibility(View.VISIBLE);
                                String quoteContent = postsMsgInfo.getQuote().getContent();
                                // Question and answer quotes hide the content view when their
                                // content is empty.
                                if (!TextUtils.isEmpty(quoteContent)) {
                                    BfUtils.setRichText(binding.rtvForwardContent, quoteContent);
                                    binding.rtvForwardContent.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rtvForwardContent.setVisibility(View.GONE);
                                }
                            } else {
                                if (TextUtils.isEmpty(postsMsgInfo.getQuote().getTitle())) {
                                    // INVISIBLE rather than GONE keeps the title's space in the
                                    // layout when a post has no title.
                                    binding.tvForwardPostsTitle.setVisibility(View.INVISIBLE);
                                } else {
                                    binding.tvForwardPostsTitle.setText(postsMsgInfo.getQuote().getTitle());
                                    binding.tvForwardPostsTitle.setVisibility(View.VISIBLE);
                                }
                                // As with the main text, contentJson is preferred, here through
                                // the small-text variant.
                                if (!TextUtils.isEmpty(postsMsgInfo.getQuote().getContentJson())) {
                                    BfUtils.setRichTextSmall(binding.rtvForwardContent, postsMsgInfo.getQuote().getContentJson(), true);
                                } else {
                                    BfUtils.setRichText(binding.rtvForwardContent, postsMsgInfo.getQuote().getContent());
                                }
                                // For other quote types the content view is always shown, even
                                // when both content fields are empty.
                                binding.rtvForwardContent.setVisibility(View.VISIBLE);
                            }
                            binding.rtvForwardContent.setExpandListener(status -> {
                                // 查看引用内容的详情
                                onQuoteExpand(postsMsgInfo, status);
                            }, false);
                            // 图片
                            List<String> images = postsMsgInfo.getQuote().getImages();
                            // A null image list is treated as empty, which hides the image grid.
                            List<String> urls = images == null ? new ArrayList<>() : images;
                            if (urls.size() > 0) {
                                // Nested scrolling is turned off so that the inner image grid does
                                // not scroll on its own inside the outer list.
                                binding.forwardImgs.rvRemarkImgs.setNestedScrollingEnabled(false);
                                PictureSelectUtils.setupImageGrid(activity, null, binding.forwardImgs.rvRemarkImgs, urls, null, null, null);
                                // Both the grid and its container get a transparent background, so
                                // the quote block's own background shows through.
                                binding.forwardImgs.rvRemarkImgs.setBackground(ContextCompat.getDrawable(context,R.color.transparent));
                                binding.forwardImgs.clRoot.setBackground(ContextCompat.getDrawable(context,R.color.transparent));
                                binding.forwardImgs.clRoot.setVisibility(View.VISIBLE);
                            } else {
                                binding.forwardImgs.clRoot.setVisibility(View.GONE);
                            }
                        } else {
                            // With no quote, all quote views are hidden and only the deleted
                            // notice is shown.
                            binding.tvForwardPostsUser.setVisibility(View.GONE);
                            binding.tvForwardPostsTitle.setVisibility(View.GONE);
                            binding.rtvForwardContent.setVisibility(View.GONE);
                            binding.forwardImgs.clRoot.setVisibility(View.GONE);
                            binding.tvForwardDel.setVisibility(View.VISIBLE);
                        }


                        // One debounced listener covers all eight views, and onItemClick picks the
                        // action by view id. The position is the one captured at bind time.
                        ClickUtils.applySingleDebouncing(new View[]{
                                        binding.clRoot,
                                        binding.rtvContent,
                                        binding.clQuoteContent,
                                        binding.rtvForwardContent,
                                        binding.ivImg,
                                        binding.tvRemarkUser,
                                        binding.tvRemarkCreateDate,
                                        binding.llPostsGame},
                                view -> onItemClick(postsMsgInfo, position, view));

                    }
                })
                .attachBinding(binding.srlBinding);

        // This is the first load; onRetry repeats it.
        showLoadingPage();
        viewModel.loadUnread();
    }

    /**
     * 按类型打开对应的详情页
     */
    public final void openDetailByType(int postsId, int postType) {
        // Every detail page gets POSTS_DETAIL_EXPANDED set to true. Types 1, 2, and 3 or 6 pass
        // the id as remark_id to the post, rich post and video activities. Type 4 passes
        // app_question_id and type 5 passes app_question_answer_id. Any other type opens nothing.
        Bundle bundle = new Bundle();
        // 4：提问 5：回答
        bundle.putBoolean("POSTS_DETAIL_EXPANDED", true);
        if (postType == 1) {
            bundle.putInt("remark_id", postsId);
            ActivityNavigator.startActivity(bundle, PostsDetailsActivity.class);
        } else if (postType == 2) {
            bundle.putInt("remark_id", postsId);
            ActivityNavigator.startActivity(bundle, PostsRichDetailsActivity.class);
        } else if (postType == 3 || postType == 6) {
            bundle.putInt("remark_id", postsId);
            ActivityNavigator.startActivity(bundle, PostsVideoDetailsActivity.class);
        } else if (postType == 4) {
            bundle.putInt("app_question_id", postsId);
            ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
        } else if (postType == 5) {
            bundle.putInt("app_question_answer_id", postsId);
            ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
        }
    }

    /**
     * Despite its name, this only asks the view model to mark all entries read.
     */
    public void refreshList() {
        viewModel.markAllRead();
    }

    @Override
    public void initView() {
        super.initView();
        // The part is created with a grey footer before onLazyLoad attaches its adapter.
        srlCommonPart = new SrlCommonPart<MyPostsMsgListVM, List<DraftBean>>(context, activity, viewModel).setFooterGrey(true);
        // 没有更多数据时的脚部提示文字
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlBinding.srlRefresh.getRefreshFooter();
        // Only a null footer is guarded; the cast above assumes the refresh layout uses a
        // BfClassicsFooter.
        if (footer != null) {
            // 脚部提示文字
            footer.setTextNothing("仅显示最近一年的信息记录");
            // 脚部提示文字大小
            footer.setTextSizeTitle(14);
            // The footer text uses the black_9 accent colour at size 14.
            footer.setAccentColorId(R.color.black_9);
        }
    }

    /**
     * 显示回复 更多 dialog
     */
    public final void showReplyMoreDialog(PostsMsgInfo item) {
        // A quoteTable of 1 uses the posts-list dialog in the activity's fragment manager. Any
        // other value uses the reply dialog in this fragment's child manager. Both share the tag
        // "reply_more".
        if (item.getQuoteTable() == 1) {
            // An existing dialog is looked up by tag and reused. It is only shown when it is
            // neither visible nor added, so repeated taps do not add it twice.
            CommunityPostsListMoreBottomDialogFragment mRemarkMoreBottomDialogFragment = (CommunityPostsListMoreBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("reply_more");
            if (mRemarkMoreBottomDialogFragment == null)
                mRemarkMoreBottomDialogFragment = new CommunityPostsListMoreBottomDialogFragment();

            if (!mRemarkMoreBottomDialogFragment.isVisible() && !mRemarkMoreBottomDialogFragment.isAdded()) {
                Bundle bundle = new Bundle();
                // The dialog gets a CommunityPosts built from the message fields, with the content
                // id as its own id and the quote id as quoteId.
                CommunityPosts defaultRemark = new CommunityPosts();
                defaultRemark.setId(item.getContentId());
                defaultRemark.setContent(item.getContent());
                defaultRemark.setUser(item.getAtUser());
                defaultRemark.setUserId(item.getAtUserId());
                defaultRemark.setReportType(item.getReportType());
                defaultRemark.setQuoteId(item.getQuote().getId());
                defaultRemark.setShareUrl(item.getShareUrl());
                bundle.putParcelable("posts_detail", defaultRemark);
                mRemarkMoreBottomDialogFragment.setArguments(bundle);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                mRemarkMoreBottomDialogFragment.show(fragmentManager, "reply_more");
                // Pending transactions are run at once so that getDialog returns the created
                // dialog before it is made cancelable on an outside touch.
                fragmentManager.executePendingTransactions();
                ((BottomSheetDialog) mRemarkMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
            }
        } else {
            // The reply variant lives in the child fragment manager, so its tag lookup only finds
            // dialogs that this fragment shows.
            PostsReplyMoreBottomDialogFragment mRemarkMoreBottomDialogFragment = (PostsReplyMoreBottomDialogFragment) getChildFragmentManager().findFragmentByTag("reply_more");
            if (mRemarkMoreBottomDialogFragment == null) {
                mRemarkMoreBottomDialogFragment = new PostsReplyMoreBottomDialogFragment();
            }
            if (!mRemarkMoreBottomDialogFragment.isVisible() && !mRemarkMoreBottomDialogFragment.isAdded()) {
                Bundle bundle = new Bundle();
                PostsReply defaultRemark = new PostsReply();
                defaultRemark.setId(item.getContentId());
                defaultRemark.setUser(item.getAtUser());
                defaultRemark.setUserId(item.getAtUserId());
                defaultRemark.setContent(item.getContent());
                defaultRemark.setReportType(item.getReportType());
                defaultRemark.setQuoteId(item.getQuote().getId());
                // The message type is carried in the reply's topNum field.
                defaultRemark.setTopNum(item.getType());
                // The reply dialog also gets app_bottom_version_type set to 1.
                bundle.putInt("app_bottom_version_type", 1);
                bundle.putParcelable("remark_reply_detail", defaultRemark);
                mRemarkMoreBottomDialogFragment.setArguments(bundle);
                mRemarkMoreBottomDialogFragment.show(getChildFragmentManager(), "reply_more");
                getChildFragmentManager().executePendingTransactions();
                ((BottomSheetDialog) mRemarkMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // This enables the event bus for this fragment.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_posts_msg_list;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model to the layout's srlVM
        // variable.
        binding.setSrlVM(viewModel);
        return 118;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Applies one long-click listener to every view given. A null array does nothing and null
     * entries are skipped.
     */
    public final void setLongClickListeners(final View[] views,
                                       View.OnLongClickListener listener) {
        if (views == null) return;

        for (View view : views) {
            if (view == null) continue;
            view.setOnLongClickListener(listener);
        }
    }

}
