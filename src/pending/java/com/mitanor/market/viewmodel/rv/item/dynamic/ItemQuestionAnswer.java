/*
 * Binds one feed row for an answer to a question and routes taps on it. setAnswerInfo must run
 * before convert, which dereferences the stored record without a null check. convert draws the
 * question title behind an icon, the author name, a read-only image strip and the like icon,
 * captures the top activity, and registers one debounced listener on seven views. onActionClick
 * then opens answer detail, app detail or personal space, shows the more or share bottom sheet, or
 * sends a like whose result QuestionLikeObserver writes back into answerInfo and the binding.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import dialog.CommonDialog;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalNotExistBinding;
import com.mitanor.market.databinding.ItemRvDynamicQuestionAnswerBinding;
import com.mitanor.market.repository.entry.dynamic.DynamicAnswerInfo;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.question.AnswerDetailActivity;
import com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import adapter.BaseDynamicItem;

import app.span.DrawableSpan;

import utils.ActivityUtil;
import utils.UserTextUtil;

import api.QuestionApi;

public class ItemQuestionAnswer extends BaseDynamicItem {
    /**
     * Record shown by this row; QuestionLikeObserver reads it and sets it back after a successful
     * like.
     */
    public ObservableField<DynamicAnswerInfo> answerInfo = new ObservableField<>();
    /**
     * One request object per row, reused for every like tap on it.
     */
    public QuestionApi likeRequest = new QuestionApi();

    /**
     * This layout's generated binding is what convert casts to ItemRvDynamicQuestionAnswerBinding,
     * so the two must stay in step or the cast fails.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_dynamic_question_answer;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void convert(BaseBindingViewHolder holder, int position){
        ItemRvDynamicQuestionAnswerBinding binding = (ItemRvDynamicQuestionAnswerBinding) holder.getBinding();
        DynamicAnswerInfo answerInfo = this.answerInfo.get();

        // The two placeholder characters are replaced by the question icon
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString quesIcon = new SpannableString("提问");
        Drawable drawable = ContextCompat.getDrawable(binding.questTitleText.getContext(), R.mipmap.ic_answer_type);
        // dp2px turns 15 dp into pixels, for example 30 px at density 2.0; setting bounds is
        // required because a drawable with empty bounds draws nothing.
        int size = SizeUtils.dp2px(15.0F);
        drawable.setBounds(0, 0, size, size);
        DrawableSpan imageSpan = new DrawableSpan(drawable);
        // Indices 0 to 2 cover both placeholder characters, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the
        // space and title appended after them outside the icon span.
        quesIcon.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(quesIcon);
        builder.append(" ");
        builder.append(answerInfo.getQuestionTitle());
        // BufferType.SPANNABLE makes the view hold the text as a Spannable, keeping the icon span
        // in place.
        binding.questTitleText.setText(builder, TextView.BufferType.SPANNABLE);

        String name = UserTextUtil.formatUserName(false, answerInfo.getUserName(),answerInfo.getUserId());
        binding.userNameText.setText(UserTextUtil.buildUserNameText(binding.userNameText.getContext(), name, R.color.black_3, 15));

        // Captured at bind time and used later by taps; the more and share cases check it for null
        // and for finishing before touching its fragment manager.
        BaseActivity activity = (BaseActivity) ActivityUtil.getTopActivity();
        // A fresh, non-editable image part is built from this row's images and attached to the
        // container on every bind.
        new RemarkListImgsPart<>(holder.itemView.getContext(), activity, null, answerInfo.getImages())
                .setEditable(false).attach(binding.partRemarkListImgs);

        // Both branches set the icon, so a recycled view never keeps the previous row's liked
        // state.
        if (answerInfo.isDing()) {
            binding.likeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                    binding.likeText.getContext(), R.drawable.ic_liked), null, null, null);
        } else {
            binding.likeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                    binding.likeText.getContext(), R.drawable.ic_unlike), null, null, null);
        }

        // One debounced listener serves all seven views; the lambda captures this bind's record,
        // activity and binding.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.rootLayout, binding.appBackground, binding.avatar,
                binding.moreIcon, binding.likeText, binding.replyText, binding.answerShareText
        }, view -> onActionClick(answerInfo, activity, binding, view));
    }

    @SuppressLint("NonConstantResourceId")
    private void onActionClick(DynamicAnswerInfo answerInfo, BaseActivity activity, ItemRvDynamicQuestionAnswerBinding binding, View view) {
        // Without a game only the more menu is still available
        if (answerInfo.getAppId()<=0&&view.getId() != R.id.idIvMore) {
            // An appId of 0 or below, for example 0, ends the tap here with the missing-game
            // dialog.
            showMissingGameDialog(activity);
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Root and reply-count taps both open the answer detail keyed by the answer id.
            case R.id.idClRoot:
            case R.id.idTvReplyNum:
                bundle.putLong("app_question_answer_id", answerInfo.getAnswerId());
                ActivityUtil.startActivity(bundle, AnswerDetailActivity.class);
                break;
            case R.id.idIvAppBg:
                AppDetailActivity.start(answerInfo.getAppId(), answerInfo.getAppType());
                break;
            case R.id.idIvImg:
                bundle.putInt("personal_space_user", answerInfo.getUserId());
                ActivityUtil.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idIvMore:
                // When the captured activity is null or finishing, the tap does nothing instead of
                // running a fragment transaction.
                if (activity != null && !activity.isFinishing()) {
                    QuestAnswerMoreBottomDialogFragment answerMoreBottomDialogFragment = (QuestAnswerMoreBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("answer_list_more");
                    if (answerMoreBottomDialogFragment == null) {
                        answerMoreBottomDialogFragment = new QuestAnswerMoreBottomDialogFragment();
                    }

                    // The sheet's AnswerBean carries the answer's author and the answer id itself,
                    // with the answer's content, images and report type.
                    Bundle bundles = new Bundle();
                    User user = new User();
                    user.setUserId(answerInfo.getUserId());
                    user.setName(answerInfo.getUserName());
                    user.setAvatar(answerInfo.getUserAvatar());
                    user.setLevel(answerInfo.getUserLevel());
                    user.setMedal(answerInfo.getUserMedal());
                    AnswerBean answerBean = new AnswerBean();
                    answerBean.setUser(user);
                    answerBean.setId(answerInfo.getAnswerId());
                    answerBean.setContent(answerInfo.getContent());
                    answerBean.setImages(answerInfo.getImages());
                    answerBean.setReportType(answerInfo.getReportType());
                    bundles.putParcelable("app_question_answer", answerBean);
                    bundles.putInt("app_bottom_version_type", 1);
                    answerMoreBottomDialogFragment.setArguments(bundles);

                    // A sheet already showing is dismissed first, so the show below opens it again
                    // with the new arguments.
                    if (answerMoreBottomDialogFragment.isVisible()) {
                        answerMoreBottomDialogFragment.dismiss();
                    }
                    answerMoreBottomDialogFragment.show(activity.getSupportFragmentManager(), "answer_list_more");
                    // Executing pending transactions makes the dialog exist now, so getDialog
                    // below does not return null.
                    activity.getSupportFragmentManager().executePendingTransactions();
                    BottomSheetDialog dialog = (BottomSheetDialog) answerMoreBottomDialogFragment.getDialog();
                    dialog.setCanceledOnTouchOutside(true);
                }
                break;
            case R.id.idTvAnswerShare:
                if (activity != null && !activity.isFinishing()) {
                    // Same lookup-or-create, dismiss and re-show steps as the more sheet, under
                    // the answer_share tag.
                    AnswerShareBottomDialogFragment answerShareBottomDialogFragment = (AnswerShareBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("answer_share");
                    if (answerShareBottomDialogFragment == null) {
                        answerShareBottomDialogFragment = new AnswerShareBottomDialogFragment();
                    }
                    // The share sheet gets the author avatar as image, the question title, the
                    // answer content and the share URL.
                    Bundle bundles = new Bundle();
                    bundles.putString("share_image_url", answerInfo.getUserAvatar());
                    bundles.putString("share_title", answerInfo.getQuestionTitle());
                    bundles.putString("share_content", answerInfo.getContent());
                    bundles.putString("share_url", answerInfo.getShareUrl());
                    answerShareBottomDialogFragment.setArguments(bundles);
                    if(answerShareBottomDialogFragment.isVisible()) {
                        answerShareBottomDialogFragment.dismiss();
                    }
                    answerShareBottomDialogFragment.show(activity.getSupportFragmentManager(), "answer_share");
                    activity.getSupportFragmentManager().executePendingTransactions();
                    BottomSheetDialog dialog1 = (BottomSheetDialog) answerShareBottomDialogFragment.getDialog();
                    dialog1.setCanceledOnTouchOutside(true);
                }
                break;
            case R.id.idTvLikeNum:
                // The observer receives this item, the bound record and the binding so it can
                // update the like icon and count once the request succeeds.
                likeRequest.like(2, answerInfo.getAnswerId(), new QuestionLikeObserver(this, answerInfo, binding));
                break;
            default:
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void showMissingGameDialog(Context context) {
        DialogPersonalNotExistBinding personalNotExistBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_personal_not_exist, null, false);
        personalNotExistBinding.messageText.setText("该游戏已丢失!");
        CommonDialog commonDialog = new CommonDialog(context,CommonDialog.defaultBehavior())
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

    public ObservableField<DynamicAnswerInfo> getAnswerInfo() {
        return answerInfo;
    }

    /**
     * Replaces the record inside the observable field; convert reads whatever was set last.
     */
    public void setAnswerInfo(DynamicAnswerInfo answerInfo) {
        this.answerInfo.set(answerInfo);
    }

}
