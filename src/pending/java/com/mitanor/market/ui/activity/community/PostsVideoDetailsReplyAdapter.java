/*
 * Binds each first-level reply on a post's video details screen into its row: the author badge,
 * the rich-text content, an image grid, a nested list of second-level replies, and the click and
 * long-press handlers. Clicks go through dispatchItemClick into handleItemClick, which reads and
 * writes state held by PostsVideoDetailsActivity: the set of expanded reply ids, the set of ids
 * whose text got a trailing newline, and the view model's item list. updateExpandState places the
 * expand/collapse control only after the content has a measured layout, sizing two spacer views
 * around it. Results from view-model callbacks are written back into that list at the item's
 * position.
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
import com.mitanor.market.databinding.ActivityPostsVideoDetailsBinding;
import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.PostsDiscussionReplyListBottomDialogFragment;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.richeditor.RichTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class PostsVideoDetailsReplyAdapter extends BaseRecylerViewBindingAdapter<ItemRvCommunityPostsReplyBinding, BaseVM, PostsReply> {
    /**
     * Host screen; it supplies the view models, the bindings, the id sets and the fragment manager
     * that every handler here uses.
     */
    public final PostsVideoDetailsActivity activity;
    /**
     * The post being viewed; its user id marks replies written by the post's author and is passed
     * to the more-replies dialog.
     */
    public final CommunityPosts posts;

    public PostsVideoDetailsReplyAdapter(PostsVideoDetailsActivity activity, int layoutId, ObservableList<PostsReply> data, boolean isOpenLoadAnimation, CommunityPosts posts) {
        super(layoutId, data, isOpenLoadAnimation);
        this.activity = activity;
        this.posts = posts;
    }

    /**
     * Static entry point that only delegates to updateExpandState on the given adapter, so callers
     * holding just an adapter reference can refresh a row's expand control.
     */
    public static void bindExpandStateFor(PostsVideoDetailsReplyAdapter adapter, RichTextView rtvContent, Group groupViewMore,
                                          Space spaceMoreStart, TextView tvMoreEllipsis, TextView tvMoreDesc,
                                          View viewMoreEnd, int maxLines, int replyId) {
        adapter.updateExpandState(rtvContent, groupViewMore, spaceMoreStart, tvMoreEllipsis, tvMoreDesc, viewMoreEnd, maxLines, replyId);
    }

    /**
     * Routes a debounced click by view id. replyId is the id of the row's item, captured in
     * onItemBound. The hidden-content toggle runs before the login and user checks, so it works
     * for anyone; every later branch needs a logged-in viewer and a reply with a user.
     */
    private void handleItemClick(PostsReply item, int itemPosition, int replyId, CommunityPosts posts,
                                 ItemRvCommunityPostsReplyBinding binding, View v) {
        Bundle bundle = new Bundle();
        int id = v.getId();

        // Collapsing writes the same item back into the view model list at itemPosition so the
        // list's observers redraw the row. Expanding first asks the view model for a string;
        // onHiddenReasonGot stores it as the hidden reason and marks the item expanded.
        if (id == R.id.idVHidden || id == R.id.idTvHiddenReason) {
            // 展开/收起隐藏的评论内容
            if (item.isExpanded()) {
                item.setExpanded(false);
                ((PostsDetailsVM) PostsVideoDetailsActivity.getViewModelForReplyExpand(activity)).getItems().set(itemPosition, item);
            } else {
                activity.close();
                ((PostsDetailsVM) PostsVideoDetailsActivity.getViewModelForReplyDetail(activity))
                        .getPostsShareLink(replyId, link -> onHiddenReasonGot(item, itemPosition, link));
            }
            return;
        }

        // The branches below need a logged-in viewer, so returning here makes those clicks do
        // nothing.
        if (PostsVideoDetailsActivity.isNotLoggedIn(activity)) {
            return;
        }

        User replyUser = item.getUser();
        if (replyUser == null) {
            return;
        }

        // Tapping the content opens the second-level reply dialog for this reply, labelled with
        // the author's display name.
        if (id == R.id.idRtvContent) {
            PostsVideoDetailsActivity.showTwoReplyDialog(activity, item.getId(), 0, PostsVideoDetailsActivity.getUserNameText(activity, replyUser));
        } else if (id == R.id.idTvDeviceName) {
            TopicDetailActivity.startByTopicName(item.getUser().getDeviceName());
        } else if (id == R.id.idSUserName) {
            PersonalSpaceActivity.openPersonalSpace(replyUser.getUserId());
        } else if (id == R.id.idTvLikeNum) {
            // The choice between the two calls depends on the current top flag. Each callback
            // flips that flag on success and moves topNum by one in the matching direction.
            if (item.isTop()) {
                ((PostsDetailsVM) PostsVideoDetailsActivity.getViewModelForTopReply(activity))
                        .unlikePosts(1, item.getId(), isSucc -> onUnpinResult(item, itemPosition, isSucc));
            } else {
                ((PostsDetailsVM) PostsVideoDetailsActivity.getViewModelForTopCancel(activity))
                        .postReplyLike(1, item.getId(), isSucc -> onPinResult(item, itemPosition, isSucc));
            }
        } else if (id == R.id.idTvMoreDesc || id == R.id.idTvMoreEllipsis) {
            // 展开/收起回复
            int replyIdToToggle = item.getId();
            // The id is toggled in the shared expanded set before updateExpandState runs, because
            // that method decides the layout only from membership in the set. Clicking twice
            // returns the id to its first state.
            if (PostsVideoDetailsActivity.getExpandedIds(activity).contains(replyIdToToggle)) {
                PostsVideoDetailsActivity.getExpandedIds(activity).remove(replyIdToToggle);
            } else {
                PostsVideoDetailsActivity.getExpandedIds(activity).add(replyIdToToggle);
            }
            updateExpandState(
                    binding.rtvContent,
                    binding.groupViewMore,
                    binding.spaceMoreStart,
                    binding.tvMoreEllipsis,
                    binding.tvMoreDesc,
                    binding.viewMoreEnd,
                    5,
                    replyIdToToggle
            );
        } else if (id == R.id.idTvReplyMore) {
            // The dialog fragment is looked up by tag and reused if found, so there is at most one
            // instance under that tag. It gets fresh arguments (reply id, post author id, the
            // item's pinned flag) on every click.
            int replyIdForMore = replyId;
            // 判断activity是否存活，没被销毁
            if (PostsVideoDetailsActivity.getActivityForReplyDelete(activity) != null && !PostsVideoDetailsActivity.getActivityForReplyTop(activity).isFinishing()) {
                // 判断当前fragment是否被添加
                PostsDiscussionReplyListBottomDialogFragment dlgFragment = (PostsDiscussionReplyListBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("discussion_remark_list_more");
                if (dlgFragment == null) {
                    dlgFragment = new PostsDiscussionReplyListBottomDialogFragment();
                }

                bundle.putInt("reply_id", replyIdForMore);
                bundle.putInt("user_id", posts.getUserId());
                bundle.putInt("user_pinned", item.getUserTop());
                dlgFragment.setArguments(bundle);
                // A visible instance is dismissed first so show() below can present it again with
                // the new arguments.
                if (dlgFragment.isVisible()) {
                    dlgFragment.dismiss();
                }

                dlgFragment.show(activity.getSupportFragmentManager(), "discussion_remark_list_more");
                // Running the pending transactions at once attaches the fragment and creates its
                // dialog, so getDialog() on the next line is not null when the
                // cancel-on-outside-touch flag is set.
                activity.getSupportFragmentManager().executePendingTransactions();
                ((BottomSheetDialog) dlgFragment.getDialog()).setCanceledOnTouchOutside(true);
            }
        }
    }

    /**
     * Fills one row. Visibility is set explicitly for every optional section because recycled rows
     * keep whatever state a previous item left.
     */
    @Override
    public void onItemBound(BaseBindingViewHolder<ItemRvCommunityPostsReplyBinding> holder, @SuppressLint("RecyclerView") PostsReply item, int itemPosition) {
        super.onItemBound(holder, item, itemPosition);
        ItemRvCommunityPostsReplyBinding binding = holder.getBinding();

        // The third argument is true only when the reply's user id equals the post's user id.
        BfUtils.bindDiscussionUserBadged(
                binding.userDiscussionMore,
                item.getUser(),
                posts.getUserId() == item.getUserId(),
                item.getUserTop()
        );

        // 处理内容显示
        final String jsonText = item.getContentJson();
        binding.rtvContent.setVisibility(View.VISIBLE);
        // Structured JSON content wins. That exact string is a single normal block with empty text
        // and no styles, so it is treated like no JSON at all and falls back to the plain content
        // field. With neither present, the content view is hidden.
        if (!TextUtils.isEmpty(jsonText) && !TextUtils.equals(jsonText, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
            BfUtils.setRichTextPlain(binding.rtvContent, item.getContentJson());
        } else if (!TextUtils.isEmpty(item.getContent())) {
            BfUtils.setRichText(binding.rtvContent, item.getContent());
        } else {
            binding.rtvContent.setVisibility(View.GONE);
        }

        // A new ReplyLayoutListener with this adapter, row binding and item is added to the
        // content view's tree observer on every bind, so it is called after each global layout
        // pass, when line counts and measured widths exist.
        binding.rtvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ReplyLayoutListener(this, binding, item));

        List<String> imgs = item.getImages();
        // A missing image list is treated as empty, so the grid is hidden instead of failing on
        // null.
        List finalImgs = imgs == null ? new ArrayList<>() : imgs;
        if (finalImgs.size() > 0) {
            // 图片处理
            binding.rvImages.setNestedScrollingEnabled(false);
            PictureSelectUtils.setupImageGrid(PostsVideoDetailsActivity.getActivityForImages(activity), null, binding.rvImages, finalImgs, null,
                    view -> onImageLongClick(item, view), view -> onHiddenLongClick(item, view));
            binding.rvImages.setVisibility(View.VISIBLE);
        } else {
            binding.rvImages.setVisibility(View.GONE);
        }

        // Captured once and passed as replyId to the click handler.
        final int discussionId = item.getId();

        // 二级回复列表
        List<PostsReply> twoReplys = item.getTwoReply();
        if (twoReplys == null) {
            twoReplys = new ArrayList<>();
        }
        // A null second-level list is treated as empty. The else-if below therefore covers exactly
        // the empty case.
        final int twoReplyCount = twoReplys.size();
        if (twoReplyCount > 0) {
            ObservableArrayList<PostsReply> items = new ObservableArrayList<>();
            items.addAll(twoReplys);
            // A fresh TwoReplyAdapter gets a copy of the second-level replies plus this row's
            // position and parent item, so nested rows can refer back to their parent.
            TwoReplyAdapter adapter = new TwoReplyAdapter(this, R.layout.item_rv_community_posts_reply_two, items, false, itemPosition, item);
            binding.rvReply.setAdapter(adapter);
            // The "view all" label shows the server total from getReplyNum, not the number loaded.
            // Example: 3 loaded replies with replyNum 12 shows a count of 12; 2 loaded replies
            // hide the label.
            if (twoReplyCount >= 3) {
                binding.tvReplyMore.setText(String.format("查看全部%d条回复", item.getReplyNum()));
                binding.tvReplyMore.setVisibility(View.VISIBLE);
            } else {
                binding.tvReplyMore.setVisibility(View.GONE);
            }
            binding.rvReply.setVisibility(View.VISIBLE);
        } else if (twoReplyCount == 0) {
            binding.tvReplyMore.setVisibility(View.GONE);
            binding.rvReply.setVisibility(View.GONE);
        }

        // Repeated taps within the debounce window are ignored, which keeps a double tap from
        // firing a like call or opening a dialog twice.
        ClickUtils.applySingleDebouncing(new View[]{
                        binding.viewDivider,
                        binding.tvHiddenReason,
                        binding.rtvContent,
                        binding.userDiscussionMore.divider,
                        binding.tvDevice,
                        binding.tvLike,
                        binding.tvReplyMore,
                        binding.tvMoreEllipsis,
                        binding.tvMoreDesc
                },
                view -> dispatchItemClick(this, item, itemPosition, discussionId, posts, binding, view));

        // 长按回调
        PostsVideoDetailsActivity.setLongClickListenersFor(activity, new View[]{
                binding.clRoot,
                binding.clMoreArea,
                binding.viewDivider,
                binding.tvHiddenReason,
                binding.rtvContent,
                binding.userDiscussionMore.rootLayout,
                binding.userDiscussionMore.ivAvatar,
                binding.userDiscussionMore.divider,
                binding.userDiscussionMore.ivAvatarFrame,
                binding.tvDevice,
                binding.tvLike,
                binding.tvReplyMore,
                binding.tvMoreEllipsis,
                binding.tvMoreDesc
        }, view -> onContentLongClick(item, view));
    }

    /**
     * Returning true consumes the long press, so no click fires after it.
     */
    private boolean onImageLongClick(PostsReply item, View v) {
        PostsVideoDetailsActivity.openReplyMore(activity, item);
        return true;
    }

    private boolean onHiddenLongClick(PostsReply item, View v) {
        PostsVideoDetailsActivity.openReplyMore(activity, item);
        return true;
    }

    private boolean onContentLongClick(PostsReply item, View v) {
        PostsVideoDetailsActivity.openReplyMore(activity, item);
        return true;
    }

    /**
     * Runs after the non-top branch's call. On success it flips the top flag and adds one to
     * topNum, stores the item back in the view model list, and notifies the screen's main list
     * adapter that the row changed. On failure nothing changes.
     */
    private void onPinResult(PostsReply item, int itemPosition, Boolean isSucc) {
        if (isSucc) {
            item.setTop(!item.isTop());
            item.setTopNum(item.getTopNum() + 1);
            ((PostsDetailsVM) PostsVideoDetailsActivity.getViewModelForHidden(activity)).getItems().set(itemPosition, item);
            ((ActivityPostsVideoDetailsBinding) PostsVideoDetailsActivity.getBindingForTopReply(activity)).srlCommon.recyclerView.getAdapter().notifyItemChanged(itemPosition);
        }
    }

    /**
     * Mirror of onPinResult for the branch taken when the item is already top: on success it flips
     * the flag and subtracts one from topNum.
     */
    private void onUnpinResult(PostsReply item, int itemPosition, Boolean isSucc) {
        if (isSucc) {
            item.setTop(!item.isTop());
            item.setTopNum(item.getTopNum() - 1);
            ((PostsDetailsVM) PostsVideoDetailsActivity.getViewModelForUnpin(activity)).getItems().set(itemPosition, item);
            ((ActivityPostsVideoDetailsBinding) PostsVideoDetailsActivity.getBindingForTopCancel(activity)).srlCommon.recyclerView.getAdapter().notifyItemChanged(itemPosition);
        }
    }

    /**
     * An empty or null string leaves the item collapsed and unchanged. Otherwise the string
     * becomes the hidden reason and the row is redrawn expanded.
     */
    private void onHiddenReasonGot(PostsReply item, int itemPosition, String hiddenReason) {
        if (!TextUtils.isEmpty(hiddenReason)) {
            item.setHiddenReason(hiddenReason);
            item.setExpanded(true);

            ((PostsDetailsVM) PostsVideoDetailsActivity.getViewModelForHiddenReason(activity)).getItems().set(itemPosition, item);
        }
    }

    /**
     * Width left on a content line after the ellipsis and the expand/collapse label. It uses
     * measured widths, so it only means something after measurement. Example: 1000 - 40 - 60 = 900
     * px.
     */
    public final int calcSpaceWidth(RichTextView richTextView, TextView tvMoreEllipsis, TextView tvMoreDesc) {
        return richTextView.getMeasuredWidth() - tvMoreEllipsis.getMeasuredWidth() - tvMoreDesc.getMeasuredWidth();
    }

    /**
     * The view must sit in a ConstraintLayout, or the cast throws ClassCastException.
     */
    public final void setViewWidth(View view, int width) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Equal left and right padding, with the text moved up by delta: top is horizontal - delta and
     * bottom is horizontal + delta. Example: 6 px and 3 px give top 3 px and bottom 9 px. With
     * delta 0 all sides are equal.
     */
    public final void setTextPadding(TextView view, int horizontal, int delta) {
        view.setPadding(horizontal, horizontal - delta, horizontal, horizontal + delta);
    }

    @SuppressLint("SetTextI18n")
    public final void updateExpandState(RichTextView rtvContent,
                                        Group groupViewMore,
                                        Space spaceMoreStart,
                                        TextView tvMoreEllipsis,
                                        TextView tvMoreDesc,
                                        View viewMoreEnd,
                                        int maxLines,
                                        int replyId) {
        // The layout comes only from membership of replyId in the shared expanded set and the
        // content's current line count. Before layout the line count is 0, so the short-text
        // branch runs.
        boolean isExpanded = PostsVideoDetailsActivity.getExpandedIds(activity).contains(replyId);

        int lineCount = rtvContent.getLineCount();
        // The control appears only when the full text runs longer than maxLines. The ellipsis
        // shows only while collapsed.
        if (lineCount > maxLines) { // 长文
            if (isExpanded) {
                tvMoreEllipsis.setVisibility(View.GONE);
            } else {
                tvMoreEllipsis.setVisibility(View.VISIBLE);
            }
            Layout l = rtvContent.getLayout();
            if (l != null) {
                if (isExpanded) {
                    // Assumed true, then cleared unless the last line both ends at the end of the
                    // text and fills the full measured width. In that case there is no room after
                    // it, so a newline is appended and the collapse label moves to a new line.
                    boolean softReturnInEnd = true;
                    int lastLine = lineCount - 1;
                    int end = l.getLineEnd(lastLine);
                    float endWidth = l.getLineWidth(lastLine);
                    // 最后一行占满整行时，需要手动换行给收起按钮留出位置
                    if (end != rtvContent.getText().length() || !BfUtils.floatsEqual(endWidth, rtvContent.getMeasuredWidth())) {
                        softReturnInEnd = false;
                    }

                    // The id is recorded in the line-break set so the newline is added once. Later
                    // passes re-append it only if the text was reset and lost its trailing
                    // newline.
                    if (softReturnInEnd && !PostsVideoDetailsActivity.getLinebreakIds(activity).contains(replyId)) {
                        rtvContent.setText(TextUtils.concat(rtvContent.getText(), "\n"));
                        PostsVideoDetailsActivity.getLinebreakIds(activity).add(replyId);
                    } else if (PostsVideoDetailsActivity.getLinebreakIds(activity).contains(replyId)
                            && !rtvContent.getText().toString().endsWith("\n")) {
                        rtvContent.setText(TextUtils.concat(rtvContent.getText(), "\n"));
                    }

                    // Removes the line limit so the whole reply shows while expanded.
                    rtvContent.setMaxLines(Integer.MAX_VALUE);
                    int padding = SizeUtils.dp2px(3.0F);
                    setTextPadding(tvMoreEllipsis, padding, 0);
                    setTextPadding(tvMoreDesc, padding, 0);
                    tvMoreDesc.setText("收起");

                    groupViewMore.setVisibility(View.VISIBLE);
                    // Last line not full and no added newline: the start spacer takes the last
                    // line's width, rounded up and capped at the free width, and the end view
                    // takes the rest, so the label follows the text. Otherwise the label starts at
                    // the left of its own line.
                    if (!softReturnInEnd && !PostsVideoDetailsActivity.getLinebreakIds(activity).contains(replyId)) {
                        int spaceWidth = Math.min((int) Math.ceil(l.getLineWidth(lastLine)), calcSpaceWidth(rtvContent, tvMoreEllipsis, tvMoreDesc));
                        setViewWidth(spaceMoreStart, spaceWidth);
                        setViewWidth(viewMoreEnd, calcSpaceWidth(rtvContent, tvMoreEllipsis, tvMoreDesc) - spaceWidth);
                    } else {
                        setViewWidth(spaceMoreStart, 0);
                        setViewWidth(viewMoreEnd, calcSpaceWidth(rtvContent, tvMoreEllipsis, tvMoreDesc));
                    }
                } else {
                    // While collapsed, the measured line at index maxLines - 1 (the last one
                    // shown) positions the ellipsis and the "expand" label after its text.
                    int lastLine = maxLines - 1;
                    int start = l.getLineStart(lastLine);
                    int end = l.getLineEnd(lastLine);
                    // Trimmed text of that line. A line of only whitespace or a newline counts as
                    // empty, so the label starts at the left edge.
                    String lineContent = rtvContent.getText().toString().substring(start, end).trim();

                    rtvContent.setMaxLines(maxLines);
                    int padding = SizeUtils.dp2px(3.0F);
                    int textPadding = SizeUtils.dp2px(1.5F);
                    // A 1.5 dp delta moves the ellipsis and label text up while collapsed. In the
                    // expanded branch the padding is even.
                    setTextPadding(tvMoreEllipsis, padding, textPadding);
                    setTextPadding(tvMoreDesc, padding, textPadding);
                    tvMoreDesc.setText("展开");

                    if (TextUtils.isEmpty(lineContent)) {
                        setViewWidth(spaceMoreStart, 0);
                        setViewWidth(viewMoreEnd, calcSpaceWidth(rtvContent, tvMoreEllipsis, tvMoreDesc));
                    } else {
                        int lineWidth = Math.min((int) Math.ceil(l.getLineWidth(lastLine)), calcSpaceWidth(rtvContent, tvMoreEllipsis, tvMoreDesc));
                        setViewWidth(spaceMoreStart, lineWidth);
                        setViewWidth(viewMoreEnd, calcSpaceWidth(rtvContent, tvMoreEllipsis, tvMoreDesc) - lineWidth);
                    }
                }
                groupViewMore.setVisibility(View.VISIBLE);
            } else { // 取不到布局
                // Without a layout, the line widths are unknown, so the start spacer takes all the
                // free width and the control sits at the right.
                setViewWidth(spaceMoreStart, calcSpaceWidth(rtvContent, tvMoreEllipsis, tvMoreDesc));
                setViewWidth(viewMoreEnd, 0);
                groupViewMore.setVisibility(View.VISIBLE);
            }
        } else { // 短文
            // Text that fits in maxLines has no control at all.
            tvMoreEllipsis.setVisibility(View.GONE);
            groupViewMore.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point for the debounced click listener. It forwards the row's captured values
     * to handleItemClick.
     */
    public static void dispatchItemClick(PostsVideoDetailsReplyAdapter adapter, PostsReply item, int itemPosition, int replyId,
                                         CommunityPosts posts, ItemRvCommunityPostsReplyBinding binding, View view) {
        adapter.handleItemClick(item, itemPosition, replyId, posts, binding, view);
    }
}
