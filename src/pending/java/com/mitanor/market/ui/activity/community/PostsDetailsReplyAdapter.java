/*
 * Binds each top-level reply of a community post into a list row: the author badge, the rich-text
 * body, an image grid, a nested list of child replies, and the click and long-click handlers. Long
 * bodies are clipped to a fixed number of lines. The expand/collapse state is kept per reply id in
 * the owning activity's expanded and collapsed id sets, so a row that is bound again restores its
 * state. Like, unlike and hidden-reason results are written back into the view model's item list
 * at the row's position, and the activity's list adapter is told to refresh that row.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityPostsDetailsBinding;
import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.PostsDiscussionReplyListBottomDialogFragment;
import com.mitanor.market.utils.ImageUtils;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.richeditor.RichTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class PostsDetailsReplyAdapter extends BaseRecylerViewBindingAdapter<ItemRvCommunityPostsReplyBinding, BaseVM, PostsReply> {

    /**
     * Host screen used for the static helper calls, the view models, the fragment manager and the
     * shared expanded/collapsed id sets.
     */
    public final PostsDetailsActivity activity;
    /**
     * Post that owns these replies; its user id marks replies written by the post author and is
     * passed to the child-reply dialog.
     */
    public final CommunityPosts posts;

    public PostsDetailsReplyAdapter(PostsDetailsActivity activity, int layoutId, ObservableList<PostsReply> items, boolean isLoadMore,
                                    CommunityPosts posts) {
        super(layoutId, items, isLoadMore);
        this.activity = activity;
        this.posts = posts;
    }

    @Override
    public void onItemBound(BaseBindingViewHolder<ItemRvCommunityPostsReplyBinding> holder, @SuppressLint("RecyclerView") PostsReply postsReply, int position) {
        super.onItemBound(holder, postsReply, position);
        final ItemRvCommunityPostsReplyBinding binding = holder.getBinding();
        // 设置评论用户
        final User user = postsReply.getUser();
        // The third argument is true only when the reply's author is the post's author.
        BfUtils.bindDiscussionUserBadged(binding.userDiscussionMore, user,
                posts.getUserId() == postsReply.getUserId(),
                postsReply.getUserTop());
        // 设置帖子回复内容
        String contentJson = postsReply.getContentJson();
        // Visibility is reset on every bind because a recycled row may have been hidden for an
        // earlier reply.
        binding.rtvContent.setVisibility(View.VISIBLE);
        // Structured JSON wins unless it is empty or matches exactly the single empty "normal"
        // paragraph. In either of those cases the plain content string is used, and with neither
        // source the body view is hidden.
        if (!TextUtils.isEmpty(contentJson) && !TextUtils.equals(contentJson, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
            BfUtils.setRichTextPlain(binding.rtvContent, postsReply.getContentJson());
        } else if (!TextUtils.isEmpty(postsReply.getContent())) {
            BfUtils.setRichText(binding.rtvContent, postsReply.getContent());
        } else {
            binding.rtvContent.setVisibility(View.GONE);
        }
        // 布局完成后根据行数设置展开/收起
        binding.rtvContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ReplyLayoutListener(PostsDetailsReplyAdapter.this, binding, postsReply)
        );

        // 设置帖子回复图片
        List<String> images = postsReply.getImages();
        List<ImageUrl> briefImages = postsReply.getImagesV1();
        // A null image list is treated as empty, so a reply without images falls to the branch
        // that hides the grid.
        List<String> oldImgs = images == null ? new ArrayList<>() : images;
        if (oldImgs.size() > 0) {
            binding.rvImages.setNestedScrollingEnabled(false);
            // Both long-click callbacks open the same reply menu dialog as a long press on the row
            // itself.
            ImageUtils.setupImageGrid(PostsDetailsActivity.getImageContext(activity), null, binding.rvImages, oldImgs, briefImages, (v) -> {
                return onImageLongClick(postsReply, v);
            }, (v) -> {
                return onImageLongClickSecond(postsReply, v);
            });
            binding.rvImages.setVisibility(View.VISIBLE);
        } else {
            binding.rvImages.setVisibility(View.GONE);
        }
        // 设置二级列表
        int id = postsReply.getId();
        List<PostsReply> twoReply = postsReply.getTwoReply();
        if (twoReply == null) {
            twoReply = new ArrayList<>();
        }
        int twoSize = twoReply.size();
        if (twoSize > 0) {
            // The child replies are copied into a fresh observable list, so the nested adapter
            // does not share the reply's own list.
            ObservableArrayList<PostsReply> postsReplies = new ObservableArrayList<>();
            postsReplies.addAll(twoReply);
            binding.rvReply.setAdapter(new ReplyAdapter(PostsDetailsReplyAdapter.this, R.layout.item_rv_community_posts_reply_two, postsReplies,
                    false, position, postsReply));
            // The nested list shows at most the replies the server included. Once three or more
            // are present, the link shows the reply's total replyNum rather than twoSize, e.g. 3
            // shown out of 12 gives a label with 12.
            if (twoSize >= 3) {
                int replyNum = postsReply.getReplyNum();
                binding.tvReplyMore.setText(String.format("查看%d条回复", replyNum));
                binding.tvReplyMore.setVisibility(View.VISIBLE);
            } else {
                binding.tvReplyMore.setVisibility(View.GONE);
            }
            binding.rvReply.setVisibility(View.VISIBLE);
        } else if (twoSize == 0) {
            binding.tvReplyMore.setVisibility(View.GONE);
            binding.rvReply.setVisibility(View.GONE);
        }

        // 设置帖子回复一些点击事件
        ClickUtils.applySingleDebouncing(new View[]{binding.viewDivider, binding.tvHiddenReason, binding.rtvContent,
                binding.userDiscussionMore.divider, binding.userDiscussionMore.ivAvatarFrame, binding.tvDevice, binding.tvLike,
                binding.tvReplyMore, binding.tvMoreEllipsis, binding.tvMoreDesc},
                (v) -> onReplyClick(postsReply, position, id, posts, binding, v));
        // 长按事件
        PostsDetailsActivity.setLongClickListeners(activity, new View[]{binding.clRoot, binding.clMoreArea,
                binding.viewDivider, binding.tvHiddenReason, binding.rtvContent,
                binding.userDiscussionMore.rootLayout,
                binding.userDiscussionMore.ivAvatar,
                binding.userDiscussionMore.divider,
                binding.tvDevice, binding.tvLike, binding.tvReplyMore, binding.tvMoreEllipsis, binding.tvMoreDesc},
                (v) -> onReplyLongClick(postsReply, v));
    }

    /**
     * Returns true so the long press is consumed and no click follows it.
     */
    private boolean onReplyLongClick(PostsReply postsReply, View v) {
        PostsDetailsActivity.showReplyMoreDialogStatic(activity, postsReply);
        return true;
    }

    /**
     * Lays out the "more" controls after the text has been measured. Text at or under maxRealLines
     * hides them. A collapsed reply is clipped to maxRealLines and the controls are placed after
     * its last visible line. An expanded reply shows every line with the controls after the final
     * line. spaceMoreStart pushes the controls right by the width of that line, and viewEnd takes
     * the remaining width.
     */
    @SuppressLint("SetTextI18n")
    public final void updateExpandCollapse(RichTextView rtv, Group moreGroup,
                                           Space spaceMoreStart, TextView tvMoreEllipsis,
                                           TextView tvMoreDesc, View viewEnd, int maxRealLines, int id) {
        boolean expand = PostsDetailsActivity.getExpandedIds(activity).contains(id);
        int realLineCount = rtv.getLineCount();
        if (realLineCount <= maxRealLines) {//超过多少行展示展开
            tvMoreEllipsis.setVisibility(View.GONE);
            moreGroup.setVisibility(View.GONE);
            return;
        }

        if (expand) {
            tvMoreEllipsis.setVisibility(View.GONE);
        } else {
            tvMoreEllipsis.setVisibility(View.VISIBLE);
        }

        Layout layout = rtv.getLayout();
        if (layout != null) {
            // Expanded branch: total is true when the last line ends the text and spans the full
            // measured width, which leaves no room beside it for the controls.
            if (expand) {
                int lineIndex = realLineCount - 1;
                layout.getLineStart(lineIndex);
                int lineEnd = layout.getLineEnd(lineIndex);
                float lineWidth = layout.getLineWidth(lineIndex);
                rtv.getMeasuredWidth();
                boolean total = lineEnd == rtv.getText().length() &&
                        BfUtils.floatsEqual(lineWidth, rtv.getMeasuredWidth());

                // In that case a newline is appended once so the controls sit on their own empty
                // last line. The id is recorded in the collapsed set, so the newline is never
                // appended twice.
                if (total && !PostsDetailsActivity.getCollapsedIds(activity).contains(id)) {
                    rtv.setText(TextUtils.concat(rtv.getText(), "\n"));
                    PostsDetailsActivity.getCollapsedIds(activity).add(id);
                } else if (PostsDetailsActivity.getCollapsedIds(activity).contains(id)) {
                    boolean isEnd = rtv.getText().toString().endsWith("\n");
                    if (!isEnd) {
                        rtv.setText(TextUtils.concat(rtv.getText(), "\n"));
                    }
                }
                rtv.setMaxLines(Integer.MAX_VALUE);
                int paddingDp = SizeUtils.dp2px(3.0F);
                // With a 3dp base and zero offset, both controls get equal 3dp padding on all
                // sides.
                setVerticalPadding(tvMoreEllipsis, paddingDp, 0);
                setVerticalPadding(tvMoreDesc, paddingDp, 0);
                tvMoreDesc.setText("收起");
                moreGroup.setVisibility(View.VISIBLE);

                // Example: rtv is 600px wide, the ellipsis is 40px and the label 60px, so 500px is
                // available. A 320px last line gives the spacer 320 and viewEnd 180. A 550px line
                // is capped at 500, giving viewEnd 0.
                if (!total && !PostsDetailsActivity.getCollapsedIds(activity).contains(id)) {
                    // 计算最后一行宽度并增加 spaceMoreStart 的宽度
                    int requiredWidth = (int) Math.ceil(layout.getLineWidth(lineIndex));
                    int availableWidth = calcAvailableWidth(rtv, tvMoreEllipsis, tvMoreDesc);
                    int spaceWidth = Math.min(requiredWidth, availableWidth);

                    setViewWidth(spaceMoreStart, spaceWidth);
                    setViewWidth(viewEnd, calcAvailableWidth(rtv, tvMoreEllipsis, tvMoreDesc) - spaceWidth);
                } else {
                    setViewWidth(spaceMoreStart, 0);
                    setViewWidth(viewEnd, calcAvailableWidth(rtv, tvMoreEllipsis, tvMoreDesc));
                }
            } else {
                // Collapsed branch: the index is the last visible line, e.g. 4 when maxRealLines
                // is 5.
                int lineIndex = maxRealLines - 1;
                int lineStart = layout.getLineStart(lineIndex);
                int lineEnd = layout.getLineEnd(lineIndex);
                // The visible last line is trimmed. If it is blank, the controls start at the left
                // edge instead of after the line's measured width.
                String string = rtv.getText().toString().substring(lineStart, lineEnd).trim();
                rtv.setMaxLines(maxRealLines);
                int paddingDp = SizeUtils.dp2px(3.0F);
                int paddingDp2 = SizeUtils.dp2px(1.5F);
                // Here top padding is 3dp minus 1.5dp and bottom is 3dp plus 1.5dp, shifting the
                // text of both controls downward.
                setVerticalPadding(tvMoreEllipsis, paddingDp, paddingDp2);
                setVerticalPadding(tvMoreDesc, paddingDp, paddingDp2);
                tvMoreDesc.setText("展开");
                if (TextUtils.isEmpty(string)) {//最后空行
                    setViewWidth(spaceMoreStart, 0);
                    setViewWidth(viewEnd, calcAvailableWidth(rtv, tvMoreEllipsis, tvMoreDesc));
                } else {
                    int requiredWidth = (int) Math.ceil(layout.getLineWidth(lineIndex));
                    int availableWidth = calcAvailableWidth(rtv, tvMoreEllipsis, tvMoreDesc);
                    int spaceWidth = Math.min(requiredWidth, availableWidth);

                    setViewWidth(spaceMoreStart, spaceWidth);
                    setViewWidth(viewEnd, calcAvailableWidth(rtv, tvMoreEllipsis, tvMoreDesc) - spaceWidth);
                }
            }
            moreGroup.setVisibility(View.VISIBLE);
        } else {
            // Without a layout no line width is known, so the spacer takes all the available width
            // and the controls sit at the far end.
            setViewWidth(spaceMoreStart, calcAvailableWidth(rtv, tvMoreEllipsis, tvMoreDesc));
            setViewWidth(viewEnd, 0);
            moreGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Width left on a line after reserving room for the ellipsis and the label. It uses measured
     * sizes, so it is only meaningful after measurement.
     */
    public final int calcAvailableWidth(RichTextView rtv, TextView tvMoreEllipsis, TextView tvMoreDesc) {
        return rtv.getMeasuredWidth() - tvMoreEllipsis.getMeasuredWidth() - tvMoreDesc.getMeasuredWidth();
    }

    public final void setViewWidth(View view, int width) {
        // The cast requires the view to be a direct child of a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public final void setVerticalPadding(TextView view, int left, int verticalPadding) {
        // Left and right both get left. Top and bottom are left minus and plus verticalPadding, so
        // the total vertical padding stays 2 × left.
        view.setPadding(left, left - verticalPadding, left, left + verticalPadding);
    }

    private void onReplyClick(PostsReply postsReply, int position, int index,
                              CommunityPosts posts, ItemRvCommunityPostsReplyBinding binding, View v) {
        // The hidden-reason views are handled before the login check, so they work for users who
        // are not logged in.
        if (v.getId() == R.id.idTvHiddenReason || v.getId() == R.id.idVHidden) {
            if (!postsReply.isExpanded()) {
                // 未展开：获取隐藏原因后展开
                activity.close();
                ((PostsDetailsVM) PostsDetailsActivity.getViewModelForReply(activity)).getPostsShareLink(index, shareLink -> {
                    applyHiddenReason(postsReply, position, shareLink);
                });
            } else {
                // 已展开：直接折叠
                postsReply.setExpanded(false);
                // Replacing the item at its position in the view model's list lets the observable
                // list report the change so the row is rebound.
                PostsDetailsVM vmForCollapse = (PostsDetailsVM) PostsDetailsActivity.getViewModelForCollapse(activity);
                vmForCollapse.getItems().set(position, postsReply);
            }
            return;
        }

        // Every other action requires a logged-in user and a reply with an author.
        if (PostsDetailsActivity.checkNotLoggedInStatic(activity)) {
            return;
        }
        final User user = postsReply.getUser();
        if (user == null) return;

        switch (v.getId()) {
            case R.id.idRtvContent:
                PostsDetailsActivity.showTwoReplyDialogStatic(activity, postsReply.getId(), 0,
                        PostsDetailsActivity.formatUserNameStatic(activity, user));
                break;
            case R.id.idTvLikeNum:
                // isTop is treated as the like state: a liked reply sends unlike, otherwise like.
                // The count is changed only in the result callbacks.
                if (postsReply.isTop()) {
                    PostsDetailsVM vmForFavorite = (PostsDetailsVM) PostsDetailsActivity.getViewModelForFavorite(activity);
                    vmForFavorite.unlikePosts(1, postsReply.getId(), data -> onUnlikeResult(postsReply, position, data));
                } else {
                    PostsDetailsVM vmForPinned = (PostsDetailsVM) PostsDetailsActivity.getViewModelForPinned(activity);
                    vmForPinned.likePosts(1, postsReply.getId(), data -> onLikeResult(postsReply, position, data));
                }
                break;
            case R.id.idSUserName:
                PersonalSpaceActivity.openPersonalSpace(user.getUserId());
                break;
            case R.id.idTvDeviceName:
                TopicDetailActivity.startByTopicName(postsReply.getUser().getDeviceName());
                break;
            case R.id.idTvMoreDesc:
            case R.id.idTvMoreEllipsis:
                int id = postsReply.getId();
                // Toggles this reply's membership in the shared expanded set. The layout is then
                // redone at once, using the same five-line limit each time.
                if (PostsDetailsActivity.getExpandedIds(activity).contains(id)) {
                    PostsDetailsActivity.getExpandedIds(activity).remove(id);
                } else {
                    PostsDetailsActivity.getExpandedIds(activity).add(id);
                }
                updateExpandCollapse(binding.rtvContent, binding.groupViewMore,
                        binding.spaceMoreStart, binding.tvMoreEllipsis, binding.tvMoreDesc,
                        binding.viewMoreEnd, 5, id);
                break;
            case R.id.idTvReplyMore:
                if (PostsDetailsActivity.getBaseActivityForDelete(activity) == null || PostsDetailsActivity.getBaseActivityForMore(activity).isFinishing()) {
                    break;
                }

                // 检查是否已经存在对话框实例
                PostsDiscussionReplyListBottomDialogFragment existingFragment =
                        (PostsDiscussionReplyListBottomDialogFragment) activity.getSupportFragmentManager()
                                .findFragmentByTag("discussion_remark_list_more");

                if (existingFragment == null) {
                    existingFragment = new PostsDiscussionReplyListBottomDialogFragment();
                }

                // The arguments are replaced on each tap, so a reused dialog shows the tapped
                // reply.
                Bundle b = new Bundle();
                b.putInt("reply_id", index); // 回复id
                b.putInt("user_id", posts.getUserId());
                b.putInt("user_pinned", postsReply.getUserTop());
                existingFragment.setArguments(b);

                if (existingFragment.isVisible()) {
                    existingFragment.dismiss();
                }
                existingFragment.show(activity.getSupportFragmentManager(), "discussion_remark_list_more");
                // show() only queues a transaction. Running it now creates the dialog, so
                // getDialog() below returns it.
                activity.getSupportFragmentManager().executePendingTransactions();
                ((BottomSheetDialog) existingFragment.getDialog()).setCanceledOnTouchOutside(true);
                break;
            default:
                break;
        }
    }

    /**
     * An empty result leaves the reply collapsed and unchanged.
     */
    private void applyHiddenReason(PostsReply postsReply, int position, String shareLink) {
        // 在回调中更新 UI
        if (!TextUtils.isEmpty(shareLink)) {
            postsReply.setHiddenReason(shareLink);
            postsReply.setExpanded(true);
            PostsDetailsVM vmForLike = (PostsDetailsVM) PostsDetailsActivity.getViewModelForLike(activity);
            vmForLike.getItems().set(position, postsReply);
        }
    }

    private void onLikeResult(PostsReply postsReply, int position, Boolean success) {
        // 在回调中更新 UI
        if (success) {
            // A successful like flips the flag and adds one to the count, e.g. 7 becomes 8.
            // Writing back the item and notifying the row redraws the like state.
            postsReply.setTop(!postsReply.isTop());
            postsReply.setTopNum(postsReply.getTopNum() + 1);
            PostsDetailsVM vmForShare = (PostsDetailsVM) PostsDetailsActivity.getViewModelForShare(activity);
            vmForShare.getItems().set(position, postsReply);
            ActivityPostsDetailsBinding binding = (ActivityPostsDetailsBinding) PostsDetailsActivity.getBindingForToolbar(activity);
            binding.srlCommon.rvList.getAdapter().notifyItemChanged(position);
        }
    }

    private void onUnlikeResult(PostsReply postsReply, int position, Boolean success) {
        // 在回调中更新 UI
        if (success) {
            // A successful unlike flips the flag back and subtracts one, e.g. 8 becomes 7.
            postsReply.setTop(!postsReply.isTop());
            postsReply.setTopNum(postsReply.getTopNum() - 1);
            PostsDetailsVM vmForDetail = (PostsDetailsVM) PostsDetailsActivity.getViewModelForDetail(activity);
            vmForDetail.getItems().set(position, postsReply);
            ActivityPostsDetailsBinding binding = (ActivityPostsDetailsBinding) PostsDetailsActivity.getBindingForList(activity);
            binding.srlCommon.rvList.getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * Long press on an image in the grid: consumes the event and opens the reply menu.
     */
    private boolean onImageLongClick(PostsReply postsReply, View anchor) {
        PostsDetailsActivity.showReplyMoreDialogStatic(activity, postsReply);
        return true;
    }

    /**
     * Second long-press callback of the image grid: same reply menu, also consumed.
     */
    private boolean onImageLongClickSecond(PostsReply postsReply, View anchor) {
        PostsDetailsActivity.showReplyMoreDialogStatic(activity, postsReply);
        return true;
    }
}
