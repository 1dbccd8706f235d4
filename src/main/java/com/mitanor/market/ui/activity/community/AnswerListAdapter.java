/*
 * Binds each answer row in the question detail list. It flashes the row whose id matches the view
 * model's page2, draws the author header, shows the content behind an answer icon as a tappable
 * span, and fills or hides the image grid. Taps pass through debounced listeners into one switch
 * on view id, which opens the answer detail, votes or shares. Long presses open the reply-more
 * dialog. The adapter reaches the view model, host activity and login check only through
 * QuestDetailActivity's static helpers, and each vote result goes back to
 * QuestDetailActivity.updateAnswerItem, which rewrites the row.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvQuestDetailAnswerItemBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.ui.dialog.DiscussionPostsShareBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.community.QuestionDetailVM;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.span.DrawableSpan;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
/**
 * <p>问大家回答列表</p>
 */
public class AnswerListAdapter extends BaseRecylerViewBindingAdapter<ItemRvQuestDetailAnswerItemBinding, BaseVM, CommunityPosts> {
    /**
     * Owning activity; every view model, host, login and dialog call made by this adapter goes
     * through it.
     */
    public final QuestDetailActivity detailActivity;

    public AnswerListAdapter(QuestDetailActivity fragment, int layoutId, ObservableList items, boolean canPull) {
        super(layoutId, items, canPull);
        this.detailActivity = fragment;
    }

    /**
     * Lets AnswerClickableSpan reach the base adapter's context for its color lookup.
     */
    public static Context getItemContext(AnswerListAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvQuestDetailAnswerItemBinding> holder, @SuppressLint("RecyclerView") CommunityPosts item, int position) {
        super.onBindItemView(holder, item, position);
        ItemRvQuestDetailAnswerItemBinding binding = holder.getBinding();
        // page2 holds the comment_id the activity read from its intent, and the row whose id
        // equals it flashes. For example, comment_id 57 flashes only the answer with id 57. While
        // page2 is 0 or less, no row flashes.
        if (((QuestionDetailVM) QuestDetailActivity.getVmForCheck(detailActivity)).getPage2().get() > 0 &&
            ((QuestionDetailVM) QuestDetailActivity.getVmForShare(detailActivity)).getPage2().get() == item.getId()) {
            BfUtils.flashBlank(binding.idClRoot);
        }
        BfUtils.bindUserMoreWithTime(binding.idIUser, item.getUser(), item.getCreatedAt(), item.getIpRegion());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Same icon pattern as the question title: the DrawableSpan covers "提问" so the answer icon
        // shows in its place. The SizeUtils.dp2px value for 15f is used as width and height.
        SpannableString tip = new SpannableString("提问");
        Drawable tipDrawable = ContextCompat.getDrawable(QuestDetailActivity.getHostActivity7(detailActivity),
            R.mipmap.ic_answer_type);
        int textSize = SizeUtils.dp2px(15f);
        tipDrawable.setBounds(0, 0, textSize, textSize);

        DrawableSpan imageSpan3 = new DrawableSpan(tipDrawable);
        tip.setSpan(imageSpan3, 0, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(tip);
        spannableStringBuilder.append(" ");
        // The clickable span covers the whole answer text, so a tap anywhere in it opens the
        // detail through AnswerClickableSpan, which checks login first.
        SpannableString spannableString = new SpannableString(item.getContent());
        spannableString.setSpan(new AnswerClickableSpan(this, item),
            0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        binding.idTvContent.setRichContent(spannableStringBuilder);

        // Tapping the expand control opens AnswerDetailActivity with the detail expanded instead
        // of growing the row; other status types do nothing.
        binding.idTvContent.setExpandOrContractClickListener(type -> {
            if (type == StatusType.STATUS_EXPAND) {
                Bundle bundle = new Bundle();
                bundle.putInt("app_question_answer_id", item.getId());
                bundle.putBoolean("POSTS_DETAIL_EXPANDED", true);
                ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
            }
        }, false);

        // A null image list is handled as an empty one, which hides the grid.
        List<String> images = item.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        if (!images.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("posts_detail", item);
            // Nested scrolling is turned off so the inner grid does not take scroll gestures from
            // the outer answer list.
            binding.idIImgs.rvRemarkImgs.setNestedScrollingEnabled(false);
            PictureSelectUtils.setupImageGrid(QuestDetailActivity.getHostActivity6(detailActivity), bundle, binding.idIImgs.rvRemarkImgs, images, null,
                view -> onImageLongClick(item, view),
                view -> onImageAreaLongClick(item, view));
            binding.idIImgs.rvRemarkImgs.setVisibility(View.VISIBLE);
            binding.idIImgs.clRoot.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so the grid must be hidden explicitly when this answer has no
            // images; otherwise a previous row's grid would stay visible.
            binding.idIImgs.clRoot.setVisibility(View.GONE);
        }

        // Debouncing drops repeated taps in quick succession. All five views land in
        // onItemViewClick, together with the position captured at bind time.
        ClickUtils.applySingleDebouncing(new View[]{binding.idVShare, binding.idVReplyNum, binding.idVLikeNum, binding.idVDislikeNum, binding.idClRoot},
            onItem -> AnswerListAdapter.this.onItemViewClick(item, position, onItem));

        // A long press on any of these seven views opens the reply-more dialog for this answer.
        QuestDetailActivity.setLongClickListeners(detailActivity, new View[]{
            binding.idIUser.clRoot, binding.idVShare, binding.idVReplyNum,
            binding.idVLikeNum, binding.idVDislikeNum, binding.idClRoot,
            binding.idTvContent}, onItem -> onItemLongClick(item, onItem));
    }

    /**
     * Switches on resource ids; a view whose id is not listed falls through to the empty default.
     */
    private void onItemViewClick(CommunityPosts item, int position, View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.idClRoot:
            case R.id.idVReplyNum:
                bundle.putInt("app_question_answer_id", item.getId());
                // A root tap opens the detail expanded; the reply-count tap passes false.
                bundle.putBoolean("POSTS_DETAIL_EXPANDED", view.getId() != R.id.idVReplyNum);
                ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
                break;
            case R.id.idVLikeNum:
                if (QuestDetailActivity.isLoginRequiredFor(detailActivity)) {
                    return;
                }
                // isTop decides the direction. An answer already marked top gets unvotePosts with
                // type 1, any other gets votePosts with type 1, and either result is merged back
                // into this row.
                if (item.isTop()) {
                    ((QuestionDetailVM) QuestDetailActivity.getVmForAdapter(detailActivity)).unvotePosts(1,
                        item.getId(), it -> applyLikeCancelResult(item, position, it));
                } else {
                    ((QuestionDetailVM) QuestDetailActivity.getVmForLike(detailActivity)).votePosts(1,
                        item.getId(), it -> applyNonTopLikeResult(item, position, it));
                }
                break;
            case R.id.idVDislikeNum:
                if (QuestDetailActivity.isLoginRequiredFor(detailActivity)) {
                    return;
                }
                // Same pattern for the dislike control, using type 3 and keyed on isDown.
                if (item.isDown()) {
                    ((QuestionDetailVM) QuestDetailActivity.getVmForDislike(detailActivity)).unvotePosts(3,
                        item.getId(), it -> applyDislikeCancelResult(item, position, it));
                } else {
                    ((QuestionDetailVM) QuestDetailActivity.getVmForRoot(detailActivity)).votePosts(3,
                        item.getId(), it -> applyDislikeResult(item, position, it));

                }
                break;
            case R.id.idVShare:
                // Any share dialog already registered under posts_share is reused. It is given
                // this answer's arguments, any visible instance is dismissed, and then it is shown
                // again.
                if (QuestDetailActivity.getHostActivity4(detailActivity) != null
                    && !QuestDetailActivity.getHostActivity8(detailActivity).isFinishing()) {
                    KeyboardUtils.hideSoftInput(QuestDetailActivity.getHostActivity3(detailActivity));
                    DiscussionPostsShareBottomDialogFragment postsShareBottomDialog = (DiscussionPostsShareBottomDialogFragment) QuestDetailActivity.getHostActivityForShare(detailActivity)
                        .getSupportFragmentManager()
                        .findFragmentByTag("posts_share");
                    if (postsShareBottomDialog == null) {
                        postsShareBottomDialog = new DiscussionPostsShareBottomDialogFragment();
                    }
                    bundle.putParcelable("posts_detail", item);
                    postsShareBottomDialog.setArguments(bundle);
                    if (postsShareBottomDialog.isVisible()) {
                        postsShareBottomDialog.dismiss();
                    }
                    postsShareBottomDialog.show(QuestDetailActivity.getHostActivity2(detailActivity).getSupportFragmentManager(), "posts_share");
                    // Running pending transactions makes the show take effect at once, so
                    // getDialog returns a dialog for the outside-touch setting that follows.
                    QuestDetailActivity.getHostActivity5(detailActivity).getSupportFragmentManager().executePendingTransactions();
                    ((BottomSheetDialog) postsShareBottomDialog.getDialog()).setCanceledOnTouchOutside(true);
                }
                break;
            default:
        }
    }

    /**
     * The three long-press handlers behave the same: each opens the reply-more dialog and returns
     * true to consume the press.
     */
    private boolean onItemLongClick(CommunityPosts item, View view) {
        QuestDetailActivity.showReplyMoreFromAdapter(detailActivity, item);
        return true;
    }

    private boolean onImageLongClick(CommunityPosts item, View view) {
        QuestDetailActivity.showReplyMoreFromAdapter(detailActivity, item);
        return true;
    }

    private boolean onImageAreaLongClick(CommunityPosts item, View view) {
        QuestDetailActivity.showReplyMoreFromAdapter(detailActivity, item);
        return true;
    }

    /**
     * The four vote callbacks all forward to updateAnswerItem with the position captured at bind
     * time.
     */
    private void applyDislikeCancelResult(CommunityPosts current, int position, CommunityPosts response) {
        QuestDetailActivity.applyReplyResult(detailActivity, response, current, position);
    }

    private void applyDislikeResult(CommunityPosts current, int position, CommunityPosts response) {
        QuestDetailActivity.applyReplyResult(detailActivity, response, current, position);
    }

    private void applyLikeCancelResult(CommunityPosts current, int position, CommunityPosts response) {
        QuestDetailActivity.applyReplyResult(detailActivity, response, current, position);
    }

    private void applyNonTopLikeResult(CommunityPosts current, int position, CommunityPosts response) {
        QuestDetailActivity.applyReplyResult(detailActivity, response, current, position);
    }
}
