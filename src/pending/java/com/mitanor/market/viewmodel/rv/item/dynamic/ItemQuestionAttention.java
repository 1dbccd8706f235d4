/*
 * Binds one feed entry for a followed question: it builds the title with an inline icon, the
 * asker's coloured name and a read-only image strip from the DynamincQuestionAttentionInfo held in
 * info. It then routes debounced taps on six views through handleClick. When the entry's app id is
 * zero or negative, every tap except the more button opens a blocking "game lost" dialog.
 * Otherwise taps open the app detail, the asker's personal space or the question detail, or show a
 * shared bottom-sheet menu that is fed an AnswerBean built from the question.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import b0.CommonDialog;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalNotExistBinding;
import com.mitanor.market.databinding.ItemRvDynamicQuestionAttentionBinding;
import com.mitanor.market.repository.entry.dynamic.DynamincQuestionAttentionInfo;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.question.QuestDetailActivity;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import g3.BaseItem;

import h9.CenterImageSpan;

import x7.AppRouter;
import x7.UserNameUtils;

public class ItemQuestionAttention extends BaseItem {
    /**
     * Observable holder for the entry's data. setInfo must fill it before convert runs, because
     * convert reads it once and dereferences the value without a null check.
     */
    public ObservableField<DynamincQuestionAttentionInfo> info = new ObservableField<>();

    public ItemQuestionAttention() {
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int pos) {
        ItemRvDynamicQuestionAttentionBinding binding = (ItemRvDynamicQuestionAttentionBinding) holder.getBinding();
        DynamincQuestionAttentionInfo questionInfo = info.get();

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString ss = new SpannableString("提问");
        // The two-character label is replaced on screen by this icon. Its bounds must be set
        // explicitly because an image span draws the drawable at its bounds; 16dp comes to about
        // 48px at density 3.0.
        Drawable drawable = ContextCompat.getDrawable(binding.q.getContext(), R.mipmap.ic_quest_type);
        int size = SizeUtils.dp2px(16.0F);
        drawable.setBounds(0, 0, size, size);
        // The span covers indices 0 to 2, which is both characters of the label, so none of the
        // label text shows beside the icon.
        ss.setSpan(new CenterImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The result is icon, a space, then the question title.
        ssb.append(ss).append(" ").append(questionInfo.getQuestionTitle());
        binding.q.setText(ssb, TextView.BufferType.SPANNABLE);

        // The flag passed here is always false, whereas the personal-space item passes whether its
        // user is missing.
        String name = UserNameUtils.buildName(false, questionInfo.getUserName(), questionInfo.getUserId());
        binding.r.setText(UserNameUtils.buildColoredName(binding.r.getContext(), name, R.color.black_3, 15));

        // The activity is read once at bind time and captured by the click lambda, so later taps
        // use the activity that was current when the row was bound.
        BaseActivity activity = (BaseActivity) AppRouter.getCurrentActivity();
        new RemarkListImgsPart<>(holder.itemView.getContext(), activity, null, questionInfo.getImages())
                .setEditable(false)
                .bindTo(binding.b);

        // Rebinding a recycled row installs new listeners over the old ones, so taps always see
        // the current questionInfo. Debouncing drops rapid repeat taps.
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.a,
                        binding.c,
                        binding.e,
                        binding.h,
                        binding.n,
                        binding.m
                },
                v -> handleClick(questionInfo, activity, v));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_dynamic_question_attention;
    }

    public ObservableField<DynamincQuestionAttentionInfo> getInfo() {
        return info;
    }

    public void setInfo(DynamincQuestionAttentionInfo info) {
        this.info.set(info);
    }

    private void handleClick(DynamincQuestionAttentionInfo info, BaseActivity activity, View v) {
        // With no valid app (for example appId 0), a tap on the root shows the dialog and stops
        // here. A tap on idIvMore falls through to the switch so the menu still opens.
        if (info.getAppId() <= 0) {
            /**
             * 游戏不存在
             * */
            if (v.getId() != R.id.idIvMore) {
                showNotExistDialog(activity);
                return;
            }
        }
        Bundle bundle = new Bundle();
        // Ids with no matching case do nothing, and the bundle is then simply discarded.
        switch (v.getId()) {
            case R.id.idIvAppBg:
                AppDetailActivity.open(info.getAppId(), info.getAppType());
                break;
            case R.id.idIvImg:
                bundle.putInt("personal_space_user", info.getUserId());
                AppRouter.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idClRoot:
            case R.id.idTvAnswerNum:
            case R.id.idTvAttentionNum:
                bundle.putLong("app_question_id", info.getQuestionId());
                AppRouter.startActivity(bundle, QuestDetailActivity.class);
                break;
            case R.id.idIvMore:
                // A sheet already registered under the tag is reused. A new one is created only
                // when the fragment manager has none.
                QuestAnswerMoreBottomDialogFragment answerFgMore = (QuestAnswerMoreBottomDialogFragment) activity
                        .getSupportFragmentManager()
                        .findFragmentByTag("answer_list_more");
                if (answerFgMore == null) {
                    answerFgMore = new QuestAnswerMoreBottomDialogFragment();
                }
                Bundle argsMore = new Bundle();

                // The menu takes an AnswerBean, so the question is repackaged as one: its id goes
                // in as the answer id, its title as the content, and the asker becomes the
                // answer's user.
                User user = new User();
                user.setUserId(info.getUserId());
                user.setName(info.getUserName());
                user.setAvatar(info.getUserAvatar());
                user.setLevel(info.getUserLevel());
                user.setMedal(info.getUserMedal());

                AnswerBean answerBean = new AnswerBean();
                answerBean.setUser(user);
                answerBean.setId(info.getQuestionId());
                answerBean.setContent(info.getQuestionTitle());
                answerBean.setImages(info.getImages());
                answerBean.setReportType(info.getReportType());

                argsMore.putParcelable("app_question_answer", answerBean);
                // The bottom-version value 1 matches the one the personal-space answer item sends.
                argsMore.putInt("app_bottom_version_type", 1);
                answerFgMore.setArguments(argsMore);
                // A reused sheet that is still showing is dismissed first, then shown again with
                // the new arguments.
                if (answerFgMore.isVisible()) {
                    answerFgMore.dismiss();
                }
                answerFgMore.show(activity.getSupportFragmentManager(), "answer_list_more");
                // show() only schedules a fragment transaction. Running the pending transactions
                // here creates the dialog, so getDialog() returns it in time to enable
                // cancel-on-outside-touch.
                activity.getSupportFragmentManager().executePendingTransactions();
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) answerFgMore.getDialog();
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                break;
        }
    }

    /**
     * 描述:游戏不存在
     */
    @SuppressLint("NonConstantResourceId")
    public final void showNotExistDialog(Context context) {
        DialogPersonalNotExistBinding dialogPersonalNotExistBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_not_exist, null, false);
        dialogPersonalNotExistBinding.b.setText("该游戏已丢失!");
        // The dialog cannot be cancelled by back or an outside touch, so the debounced button
        // below is the only way to close it.
        CommonDialog dialog = new CommonDialog(context, CommonDialog.defaultStyle())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(dialogPersonalNotExistBinding.getRoot());
        ClickUtils.applySingleDebouncing(
                new View[]{
                        dialogPersonalNotExistBinding.a,
                },
                v -> dismissDialog(dialog, v));
        dialog.show();
    }

    /**
     * The clicked view is ignored; it is present only to match the click lambda's shape.
     */
    public static void dismissDialog(CommonDialog dialog, View v) {
        dialog.dismiss();
    }
}
