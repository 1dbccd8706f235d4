/*
 * Binds one feed row that shows a reply made to the user's answer or reply, and routes taps on
 * that row. setReplyInfo must run before convert, because convert dereferences the stored record
 * without a null check. convert fills the name, quoted text, reply-type label and like icon, then
 * registers one debounced listener on seven views. onActionClick switches on the tapped view's id
 * to open the answer detail, app detail or personal space screen, to show the more or share bottom
 * sheet, or to send a like whose result ReplyLikeObserver writes back into this item and its
 * binding.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import dialog.CommonDialog;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalNotExistBinding;
import com.mitanor.market.databinding.ItemRvDynamicAnswerReplyBinding;
import com.mitanor.market.repository.entry.dynamic.DynamincAnswerReplyInfo;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.question.AnswerDetailActivity;
import com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import utils.ActivityUtil;
import utils.UserTextUtil;

import api.QuestionApi;

public class ItemAnswerReply extends BaseItemMineMultItem {
    /**
     * Holds the record this row displays; convert reads it on each bind, and ReplyLikeObserver
     * reads it and sets it back after a successful like.
     */
    public ObservableField<DynamincAnswerReplyInfo> replyInfo = new ObservableField<>();
    /**
     * Set once by the constructor; convert compares it with 13 to pick between the two reply-type
     * labels.
     */
    public int itemType;
    /**
     * One request object per row, reused for every like tap on it.
     */
    public QuestionApi likeRequest = new QuestionApi();

    public ItemAnswerReply(int itemType) {
        this.itemType = itemType;
    }

    /**
     * This layout's generated binding is what convert casts to ItemRvDynamicAnswerReplyBinding, so
     * the two must stay in step or the cast fails.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_dynamic_answer_reply;
    }

    /**
     * Runs on every bind and resets each view from the current record, so a recycled view shows
     * nothing left over from another row.
     */
    @Override
    public void convert(BaseBindingViewHolder holder,int position) {
        ItemRvDynamicAnswerReplyBinding binding = (ItemRvDynamicAnswerReplyBinding) holder.getBinding();
        DynamincAnswerReplyInfo replyInfo = this.replyInfo.get();

        // The display name comes from formatUserName (first argument false, plus the user id) and
        // is styled by buildUserNameText in black_3 at size 15.
        String name = UserTextUtil.formatUserName(false, replyInfo.getUserName(),replyInfo.getUserId());
        binding.userNameText.setText(UserTextUtil.buildUserNameText(binding.userNameText.getContext(), name, R.color.black_3, 15));

        // A missing quote name or missing quote content both count as a deleted quote, so the
        // fixed notice replaces the whole quote line; this also keeps the span offsets below from
        // running on a null or empty name.
        if (TextUtils.isEmpty(replyInfo.getQuoteName()) || TextUtils.isEmpty(replyInfo.getQuoteContent())) {
            binding.quoteContentText.setText("该内容已被删除");
        } else {
            SpannableStringBuilder contentSpan = new SpannableStringBuilder();
            SpannableStringBuilder userSpan = UserTextUtil.buildContentText(replyInfo.getQuoteContent());
            // For a quote name "Lee" the prefix is "@Lee：", five characters, which is Lee's length
            // 3 plus 2, so both spans cover exactly the whole prefix.
            String str="@" + replyInfo.getQuoteName()+"：";
            SpannableString replyUserName = new SpannableString(str);
            // "@" + name + "：" spans name length + 2 characters
            replyUserName.setSpan(new ForegroundColorSpan(binding.quoteContentText.getContext().getResources().getColor(R.color.black_3)),
                    0, replyInfo.getQuoteName().length() + 2, 0);
            // AbsoluteSizeSpan(int) takes pixels, so the prefix is drawn at 40 px whatever the
            // screen density; the content appended after it is not covered by this span.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(40);
            replyUserName.setSpan(sizeSpan,0,replyInfo.getQuoteName().length()+2,0);
            contentSpan.append(replyUserName);
            contentSpan.append(userSpan);
            binding.quoteContentText.setText(contentSpan);
        }
        // Type 13 gets the replied-to-my-answer label; every other value gets the
        // replied-to-my-reply label.
        if (itemType == 13) {
            binding.replyTypeText.setText("回复了我的回答");
        } else {
            binding.replyTypeText.setText("回复了我的回复");
        }

        // Both branches set the icon, so a recycled view never keeps the previous row's liked
        // state; the count text is not written here.
        if (replyInfo.isDing()) {
            binding.likeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(binding.likeText.getContext(), R.drawable.ic_liked), null, null, null);
        } else {
            binding.likeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(binding.likeText.getContext(), R.drawable.ic_unlike), null, null, null);
        }

        // One debounced listener serves all seven views, so a fast double tap fires one action;
        // the lambda captures this bind's record and binding, which onActionClick and the like
        // observer then use.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.rootLayout, binding.appBackground, binding.avatar, binding.moreIcon,
                binding.likeText,
                binding.replyText,
                binding.answerShareText
        }, view -> onActionClick(replyInfo, binding, view));
    }

    /**
     * The top activity is the host for the missing-game dialog and for the fragment manager the
     * sheets need; taps on rows without a valid game are rejected before the switch on the view
     * id.
     */
    @SuppressLint("NonConstantResourceId")
    private void onActionClick(DynamincAnswerReplyInfo replyInfo, ItemRvDynamicAnswerReplyBinding binding, View view) {
        // The cast assumes the foreground activity is a BaseActivity.
        BaseActivity activity = (BaseActivity) ActivityUtil.getTopActivity();
        // Without a game only the more menu is still available
        if (replyInfo.getAppId()<=0&& view.getId() != R.id.idIvMore) {
            // An appId of 0 or below, for example 0, stops here, so no navigation, sheet or like
            // request runs with an invalid game id.
            showMissingGameDialog(activity);
            return;
        }
        // Used by the navigation cases; the more and share cases build their own argument bundles.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Root and reply-count taps both open the answer detail keyed by the answer id, not
            // the reply id.
            case R.id.idClRoot:
            case R.id.idTvReplyNum:
                bundle.putLong("app_question_answer_id", replyInfo.getAnswerId());
                ActivityUtil.startActivity(bundle, AnswerDetailActivity.class);
                break;
            case R.id.idIvAppBg:
                AppDetailActivity.start(replyInfo.getAppId(), replyInfo.getAppType());
                break;
            case R.id.idIvImg:
                // A true result from isNotLoggedIn drops the tap; the avatar, more and like cases
                // are guarded this way, the root, app and share cases are not.
                if (isNotLoggedIn()) return;
                bundle.putInt("personal_space_user", replyInfo.getUserId());
                ActivityUtil.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idIvMore:
                if (isNotLoggedIn()) return;
                // The sheet is looked up by tag first and created only when none is found, so
                // repeated taps reuse the same fragment.
                QuestAnswerMoreBottomDialogFragment answerMoreBottomDialogFragment = (QuestAnswerMoreBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("answer_list_more");
                if (answerMoreBottomDialogFragment == null) {
                    answerMoreBottomDialogFragment = new QuestAnswerMoreBottomDialogFragment();
                }

                // The sheet receives an AnswerBean rebuilt from the reply: the reply's author as
                // its user and the reply id as its id, plus content, images and report type.
                Bundle bundles = new Bundle();
                User user = new User();
                user.setUserId(replyInfo.getUserId());
                user.setName(replyInfo.getUserName());
                user.setAvatar(replyInfo.getUserAvatar());
                user.setLevel(replyInfo.getUserLevel());
                user.setMedal(replyInfo.getUserMedal());
                AnswerBean answerBean = new AnswerBean();
                answerBean.setUser(user);
                answerBean.setId(replyInfo.getReplyId());
                answerBean.setContent(replyInfo.getContent());
                answerBean.setImages(replyInfo.getImages());
                answerBean.setReportType(replyInfo.getReportType());
                bundles.putParcelable("app_question_answer", answerBean);
                bundles.putInt("app_bottom_version_type", 1);
                answerMoreBottomDialogFragment.setArguments(bundles);

                // A sheet that is already showing is dismissed first, so the show below opens it
                // again with the new arguments.
                if (answerMoreBottomDialogFragment.isVisible()) {
                    answerMoreBottomDialogFragment.dismiss();
                }
                answerMoreBottomDialogFragment.show(activity.getSupportFragmentManager(), "answer_list_more");
                // show only commits a transaction; executing pending transactions makes the
                // DialogFragment create its dialog now, so getDialog below returns it instead of
                // null.
                activity.getSupportFragmentManager().executePendingTransactions();
                BottomSheetDialog dialog = (BottomSheetDialog) answerMoreBottomDialogFragment.getDialog();
                dialog.setCanceledOnTouchOutside(true);
                break;
            case R.id.idTvAnswerShare: {
                // Same lookup-or-create, dismiss and re-show steps as the more sheet, under the
                // answer_share tag.
                AnswerShareBottomDialogFragment answerShareBottomDialogFragment = (AnswerShareBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("answer_share");
                if (answerShareBottomDialogFragment == null) {
                    answerShareBottomDialogFragment = new AnswerShareBottomDialogFragment();
                }
                // The share sheet gets the author avatar as image, the question title, the reply
                // content and the share URL.
                Bundle shareBundles = new Bundle();
                shareBundles.putString("share_image_url", replyInfo.getUserAvatar());
                shareBundles.putString("share_title", replyInfo.getQuestionTitle());
                shareBundles.putString("share_content", replyInfo.getContent());
                shareBundles.putString("share_url", replyInfo.getShareUrl());
                answerShareBottomDialogFragment.setArguments(shareBundles);
                if (answerShareBottomDialogFragment.isVisible()) {
                    answerShareBottomDialogFragment.dismiss();
                }
                answerShareBottomDialogFragment.show(activity.getSupportFragmentManager(), "answer_share");
                activity.getSupportFragmentManager().executePendingTransactions();
                BottomSheetDialog dialog1 = (BottomSheetDialog) answerShareBottomDialogFragment.getDialog();
                dialog1.setCanceledOnTouchOutside(true);
                break;
            }
            case R.id.idTvLikeNum:
                if (isNotLoggedIn()) return;
                // The observer receives this item, the bound record and the binding so it can
                // update the like icon and count in place once the request succeeds.
                likeRequest.like(3, replyInfo.getReplyId(), new ReplyLikeObserver(this, replyInfo, binding));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a dialog that is set not to cancel and not to close on outside taps, so the debounced
     * confirm button is the close path it sets up.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showMissingGameDialog(Context context) {
        // Inflated without a parent because the root view is handed to the dialog as its content.
        DialogPersonalNotExistBinding personalNotExistBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_personal_not_exist, null, false);
        personalNotExistBinding.messageText.setText("该游戏已丢失!");
        CommonDialog commonDialog = new CommonDialog(context, CommonDialog.defaultBehavior())
                .cancelable(false).cancelOnTouchOutside(false);
        commonDialog.setContentView(personalNotExistBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{
                personalNotExistBinding.confirmButton
        }, view -> dismissDialog(commonDialog, view));
        commonDialog.show();
    }

    /**
     * The view parameter is there only to fit the click lambda's shape.
     */
    private static void dismissDialog(CommonDialog dialog, View view) {
        dialog.dismiss();
    }


    public ObservableField<DynamincAnswerReplyInfo> getReplyInfo() {
        return replyInfo;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Replaces the record inside the observable field; convert reads whatever was set last.
     */
    public void setReplyInfo(DynamincAnswerReplyInfo replyInfo) {
        this.replyInfo.set(replyInfo);
    }
}
