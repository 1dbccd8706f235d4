/*
 * Binds one followed answer to a list row and handles taps on it. convert reads the answer from
 * the held AttentionQuestionInfo, fills the author name, images and like icon, and sends taps on
 * seven views through a single debounced handler. The handler sorts taps by view id: opening
 * answer details, the app page, the author's space, a more sheet, a share sheet, or sending a
 * like. Activity and fragment are held weakly, so code that opens a sheet checks that the activity
 * is still there. setInfo must be called before the row is bound, since convert reads info without
 * a null check.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import dialog.CommonDialog;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalNotExistBinding;
import com.mitanor.market.databinding.ItemRvAttentionAppQuestionBinding;
import com.mitanor.market.repository.entry.attention.AttentionQuestionInfo;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.question.AnswerDetailActivity;
import com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.ToastHelper;

import item.BaseItemViewModel;

import java.lang.ref.WeakReference;

import callback.ResponseCallback;

import util.AppConfig;

import util.IntentUtil;

import api.QuestionApi;

public class ItemAttentionQuestion extends BaseItemViewModel {
    /**
     * Bindable holder of the row data; a like updates the answer held here and sets it again.
     */
    public ObservableField<AttentionQuestionInfo> info;
    public WeakReference<BaseActivity> activityRef;
    public WeakReference<BaseFragment> fragmentRef;
    /**
     * Each row builds its own QuestionApi, which it uses for likes.
     */
    public QuestionApi repository;

    public ItemAttentionQuestion(BaseActivity activity, BaseFragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
        this.info = new ObservableField<>();
        this.repository = new QuestionApi();
    }

    private void onItemClick(AnswerBean answerBean, long userId, ItemRvAttentionAppQuestionBinding binding, View view) {
        // An answer with no app blocks every tap except the more button and shows the lost-game
        // dialog.
        if (answerBean.getApp() == null && view.getId() != R.id.idIvMore) {
            showGameLostDialog(activityRef.get());
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.idClRoot:
            case R.id.idTvReplyNum: {
                // The answer id is passed under "app_question_answer_id" for the detail screen.
                bundle.putLong("app_question_answer_id", answerBean.getId());
                IntentUtil.startActivity(bundle, AnswerDetailActivity.class);
            }
            break;
            case R.id.idIvAppBg: {
                if (answerBean.getApp() == null) {
                    ToastHelper.showToast("该游戏已丢失！");
                    return;
                } else {
                    AppDetailActivity.launch(answerBean.getAppId(), answerBean.getApp().getType());
                }
            }
            break;
            case R.id.idIvImg: {
                // The user id is narrowed to int for the bundle; it is 0 when the answer has no
                // user, as set in convert.
                bundle.putInt("personal_space_user", (int) userId);
                IntentUtil.startActivity(bundle, PersonalSpaceActivity.class);
            }
            break;
            case R.id.idIvMore: {
                if (activityRef.get() == null || activityRef.get().isFinishing()) break;
                // The sheet is looked up by tag first, so a sheet the fragment manager already
                // holds is reused and not stacked.
                QuestAnswerMoreBottomDialogFragment moreBottomDialogFragment = (QuestAnswerMoreBottomDialogFragment) activityRef.get()
                        .getSupportFragmentManager().findFragmentByTag("answer_list_more");
                if (moreBottomDialogFragment == null) {
                    moreBottomDialogFragment = new QuestAnswerMoreBottomDialogFragment();
                }
                Bundle args = new Bundle();
                args.putParcelable("app_question_answer", answerBean);
                args.putInt("app_bottom_version_type",
                        1);
                moreBottomDialogFragment.setArguments(args);
                // A visible sheet is dismissed before show is called again with the new arguments.
                if (moreBottomDialogFragment.isVisible()) {
                    moreBottomDialogFragment.dismiss();
                }
                moreBottomDialogFragment.show(activityRef.get().getSupportFragmentManager(), "answer_list_more");
                // show only queues the transaction; running it now creates the dialog, so
                // getDialog on the next line is not null.
                activityRef.get().getSupportFragmentManager().executePendingTransactions();
                ((BottomSheetDialog) moreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
            }
            break;
            case R.id.idTvAnswerShare: {
                if (activityRef.get() == null || activityRef.get().isFinishing()) break;
                AnswerShareBottomDialogFragment answerShareBottomDialogFragment = (AnswerShareBottomDialogFragment) activityRef.get()
                        .getSupportFragmentManager().findFragmentByTag("answer_share");
                if (answerShareBottomDialogFragment == null) {
                    answerShareBottomDialogFragment = new AnswerShareBottomDialogFragment();
                }
                Bundle args = new Bundle();
                // The question is read without a null check, so it must be set on the answer. A
                // missing user leaves the share image unset.
                args.putString("share_image_url", answerBean.getUser() == null ? null : answerBean.getUser().getAvatar());
                args.putString("share_title", answerBean.getQuestion().getTitle());
                args.putString("share_content", answerBean.getContent());
                args.putString("share_url", answerBean.getShareUrl());
                answerShareBottomDialogFragment.setArguments(args);
                if (answerShareBottomDialogFragment.isVisible()) {
                    answerShareBottomDialogFragment.dismiss();
                }
                answerShareBottomDialogFragment.show(activityRef.get().getSupportFragmentManager(), "answer_share");
                activityRef.get().getSupportFragmentManager().executePendingTransactions();
                ((BottomSheetDialog) answerShareBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
            }
            break;
            case R.id.idTvLikeNum: {
                // The first argument is fixed at 2 for answers.
                repository.ding(2, answerBean.getId(), new ResponseCallback<Object>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // The local count goes up only if the answer was not liked yet.
                            // Example: with 5 likes, a first like sets the count to 6 and the text
                            // shows 6 through str_answer_like.
                            if (!answerBean.isDing()) {
                                AttentionQuestionInfo infoTemp = info.get();
                                infoTemp.getConcernable().setDing(true);
                                infoTemp.getConcernable().setDingNum(answerBean.getDingNum() + 1);
                                // Setting the same object again tells bound views that the data
                                // changed; the text and icon are also set by hand just below.
                                info.set(infoTemp);
                                binding.seventhText.setText(binding.seventhText.getContext().getResources().getString(R.string.str_answer_like,
                                        infoTemp.getConcernable().getDingNum()));
                                binding.seventhText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(binding.seventhText.getContext(),
                                        R.drawable.ic_liked), null, null, null);
                            }
                        }
                        // Any non-empty server message is toasted, whether or not the like
                        // succeeded.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastHelper.showToast(response.getMsg());
                        }
                    }
                });
            }
            break;
        }
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvAttentionAppQuestionBinding binding = (ItemRvAttentionAppQuestionBinding) holder.getBinding();
        // info must already hold data with an answer, since both are read without a null check.
        AnswerBean answerBean = info.get().getConcernable();

        // With no author, the id becomes 0 and the name empty; AppConfig.getUserName gets the
        // missing-author flag to choose what to show.
        long userId = answerBean.getUser() == null ? 0 : answerBean.getUser().getUserId();
        String authorName = answerBean.getUser() == null ? "" : answerBean.getUser().getName();
        String nameTemp = AppConfig.getUserName(answerBean.getUser() == null, authorName, userId);
        binding.tenthText.setText(AppConfig.getStyledText(binding.tenthText.getContext(),
                nameTemp,
                R.color.black_3, 15));


        // A new image part is built on each bind and bound read-only to the row's image area.
        RemarkListImgsPart<String> remarkListImgsPart = new RemarkListImgsPart<>(holder.itemView.getContext(), activityRef.get(), fragmentRef.get(), answerBean.getImages());
        remarkListImgsPart.setEditable(false).bindTo(binding.remarkImgsPart);

        // The icon is set on every bind, so a recycled row never keeps the liked state of an
        // earlier answer.
        binding.seventhText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(binding.seventhText.getContext(),
                answerBean.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);


        // Debouncing drops fast repeated taps, so one tap sends one like or opens one screen.
        ClickUtils.applySingleDebouncing(new View[]{binding.rootLayout, binding.firstImage, binding.avatarImage, binding.fourthImage, binding.seventhText, binding.ninthText, binding.fourthText}
                , v -> onItemClick(answerBean, userId, binding, v));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_attention_app_question;
    }

    public ObservableField<AttentionQuestionInfo> getInfo() {
        return info;
    }

    public void setInfo(AttentionQuestionInfo info) {
        this.info.set(info);
    }

    @SuppressLint({"NonConstantResourceId"})
    public final void showGameLostDialog(Context context) {
        // The dialog view is inflated with no parent, then set as the content of the dialog below.
        DialogPersonalNotExistBinding dialogPersonalNotExistBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.dialog_personal_not_exist, null, false);
        dialogPersonalNotExistBinding.contentText.setText("该游戏已丢失!");

        // The dialog cannot be closed with back or an outside tap, so the confirm button is the
        // only way to dismiss it.
        CommonDialog commonDialogBuilder = new CommonDialog(context, CommonDialog.getDefaultBehavior())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        commonDialogBuilder.setContentView(dialogPersonalNotExistBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{dialogPersonalNotExistBinding.confirmButton}, v -> {
            commonDialogBuilder.dismiss();
        });
        commonDialogBuilder.show();
    }
}
