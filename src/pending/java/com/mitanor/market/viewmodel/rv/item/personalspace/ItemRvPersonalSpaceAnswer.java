/*
 * Binds one answer row in a personal-space list. It shows the question title behind an answer
 * icon, the author's coloured name (with fallbacks for a missing user), an app tag, a like icon
 * that reflects the liked state, and a read-only image strip. Debounced taps go to handleClick,
 * which opens the app detail, the user's space or the answer detail, shows the more or share
 * bottom sheet, or sends a like request. That request's DingCallback updates this item's answer
 * and posts a refresh with the row position. Items compare equal by answer id.
 */
package com.mitanor.market.viewmodel.rv.item.personalspace;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import b0.CommonDialog;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalNotExistBinding;
import com.mitanor.market.databinding.ItemRvPersonalSpaceAnswerBinding;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.question.AnswerDetailActivity;
import com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.ToastHelper;

import h9.CenterImageSpan;

import java.lang.ref.WeakReference;
import java.util.Objects;

import viewmodel.BaseVM;
import x7.AppRouter;
import x7.TextCheckUtils;
import x7.UserNameUtils;

import y5.QuestionApi;

public class ItemRvPersonalSpaceAnswer extends BaseItemMineMultItem<BaseVM<?>> {
    public AnswerBean answer;
    public String label;
    /**
     * The fragment is held weakly so the item does not keep it reachable. Only context is taken
     * from it eagerly.
     */
    public WeakReference<BaseFragment> fragmentRef;
    public Context context;
    public QuestionApi likeHelper;

    public ItemRvPersonalSpaceAnswer(BaseFragment fragment, AnswerBean answer, String label, QuestionApi likeHelper) {
        this.answer = answer;
        this.label = label;
        this.fragmentRef = new WeakReference<>(fragment);
        // This requires a live fragment at construction, since get() is dereferenced immediately.
        // The context then stays fixed for the item's lifetime.
        context = fragmentRef.get().getContext();
        this.likeHelper = likeHelper;
    }

    /**
     * Static accessor that DingCallback uses to reach and mutate this item's answer.
     */
    public static AnswerBean answerOf(ItemRvPersonalSpaceAnswer item) {
        return item.answer;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int pos) {
        ItemRvPersonalSpaceAnswerBinding binding = (ItemRvPersonalSpaceAnswerBinding) holder.getBinding();

        //问题标题 富文本
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString ss = new SpannableString("回答");
        Drawable drawable = ContextCompat.getDrawable(binding.s.getContext(), R.mipmap.ic_answer_type);
        // At 15dp this icon is slightly smaller than the 16dp one in the question feed item; about
        // 45px at density 3.0.
        int size = SizeUtils.dp2px(15.0F);
        drawable.setBounds(0, 0, size, size);
        ss.setSpan(new CenterImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss).append(" ").append(answer.getQuestion().getTitle());
        binding.s.setText(ssb, TextView.BufferType.SPANNABLE);
        String name;
        // Without a user, the id falls back to 0 and the name to an empty string, and buildName
        // receives true as its flag.
        long userId = answer.getUser() == null ? 0 : answer.getUser().getUserId();
        name = answer.getUser() == null ? "" : answer.getUser().getName();

        name = UserNameUtils.buildName(answer.getUser() == null, name, userId);
        binding.u.setText(UserNameUtils.buildColoredName(context, name, R.color.black_3, 15));

        if (answer.getApp() != null) {
            TextCheckUtils.setTagText(binding.q,
                    answer.getApp().getTitle(),
                    answer.getApp().getTitleColor(),
                    10.0F,
                    10.0F);
        } else {
            // INVISIBLE rather than GONE, so the tag's space in the layout is kept when there is
            // no app.
            binding.q.setVisibility(View.INVISIBLE);
        }
        //点赞- 点赞和未点赞的图标不一致
        binding.r.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, answer.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);


        // This passes whatever the weak reference holds at bind time, together with the context
        // captured in the constructor.
        new RemarkListImgsPart<>(context, fragmentRef.get(), answer.getImages())
                .setEditable(false)
                .bindTo(binding.b);

        // The copy is captured by the click lambda below.
        long finalUserId = userId;
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.a,
                        binding.c,
                        binding.e,
                        binding.h,
                        binding.r,
                        binding.t,
                        binding.n
                },
                v -> handleClick(finalUserId, pos, v));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_personal_space_answer;
    }

    @SuppressLint("NonConstantResourceId")
    private void handleClick(long userId, int pos, View v) {
        // With no app attached, every tap except idIvMore shows the blocking "game lost" dialog
        // and returns, so none of the other cases below run for such answers.
        if (answer.getApp() == null) {
            /**
             * 游戏不存在
             * */
            if (v.getId() != R.id.idIvMore) {
                showNotExistDialog(context);
                return;
            }
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.idIvAppBg:
                if (answer.getApp() != null) {
                    AppDetailActivity.open(answer.getAppId(), answer.getApp().getType());
                } else {
                    ToastHelper.showToast("该游戏已丢失！");
                }
                break;
            case R.id.idIvImg:
                // The personal-space screen reads this key as an int, so the long id is narrowed
                // with a cast.
                bundle.putInt("personal_space_user", (int) userId);
                AppRouter.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idClRoot:
            case R.id.idTvReplyNum:
                bundle.putLong("app_question_answer_id", answer.getId());
                AppRouter.startActivity(bundle, AnswerDetailActivity.class);
                break;
            case R.id.idIvMore:
                // When the inherited shouldBlockAction() returns true, the tap is dropped before
                // any sheet is touched. The like case uses the same check.
                if (shouldBlockAction()) {
                    return;
                }
                FragmentActivity activity = (AppCompatActivity) AppRouter.getCurrentActivity();
                // The current activity is looked up at tap time, unlike the fragment reference
                // that was captured in the constructor.
                QuestAnswerMoreBottomDialogFragment answerFgMore = (QuestAnswerMoreBottomDialogFragment) activity
                        .getSupportFragmentManager()
                        .findFragmentByTag("answer_personal_more");
                if (answerFgMore == null) {
                    answerFgMore = new QuestAnswerMoreBottomDialogFragment();
                }
                Bundle argsMore = new Bundle();
                // Unlike the question feed item, the real answer is passed directly, and the sheet
                // is registered under its own tag.
                argsMore.putParcelable("app_question_answer", answer);
                argsMore.putInt("app_bottom_version_type", 1);
                answerFgMore.setArguments(argsMore);
                if (answerFgMore.isVisible()) {
                    answerFgMore.dismiss();
                }

                answerFgMore.show(activity.getSupportFragmentManager(), "answer_personal_more");
                // Running the pending transactions forces the sheet's dialog to exist, so the
                // following getDialog() call returns it rather than nothing.
                activity.getSupportFragmentManager().executePendingTransactions();
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) answerFgMore.getDialog();
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                break;
            case R.id.idTvAnswerShare:
                FragmentActivity activity1 = (AppCompatActivity) AppRouter.getCurrentActivity();
                AnswerShareBottomDialogFragment answerFgShare = (AnswerShareBottomDialogFragment) activity1.getSupportFragmentManager()
                        .findFragmentByTag("answer_share");
                if (answerFgShare == null) {
                    answerFgShare = new AnswerShareBottomDialogFragment();
                }
                Bundle argsShare = new Bundle();
                // A missing user sends a null image URL; the title, content and share URL come
                // from the answer.
                argsShare.putString("share_image_url", answer.getUser() == null ? null : answer.getUser().getAvatar());
                argsShare.putString("share_title", answer.getQuestion().getTitle());
                argsShare.putString("share_content", answer.getContent());
                argsShare.putString("share_url", answer.getShareUrl());
                answerFgShare.setArguments(argsShare);
                if (answerFgShare.isVisible()) {
                    answerFgShare.dismiss();
                }
                answerFgShare.show(activity1.getSupportFragmentManager(), "answer_share");
                activity1.getSupportFragmentManager().executePendingTransactions();
                BottomSheetDialog bottomSheetDialog1 = (BottomSheetDialog) answerFgShare.getDialog();
                bottomSheetDialog1.setCanceledOnTouchOutside(true);
                break;
            case R.id.idTvLikeNum:
                if (shouldBlockAction()) {
                    return;
                }
                // The callback receives this item and the row position, so a successful like
                // updates this answer's liked flag and count and names the row to refresh.
                likeHelper.like(2,
                        answer.getId(),
                        new DingCallback(this, pos));
                break;
        }
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 描述:游戏不存在
     */
    @SuppressLint("NonConstantResourceId")
    public final void showNotExistDialog(Context context) {
        DialogPersonalNotExistBinding dialogPersonalNotExistBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_not_exist, null, false);
        dialogPersonalNotExistBinding.b.setText("该游戏已丢失!");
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

    public static void dismissDialog(CommonDialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the answer id alone. Label, fragment and helper are ignored, and an item
        // with a null answer counts as id 0, so two such items are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemRvPersonalSpaceAnswer that = (ItemRvPersonalSpaceAnswer) o;
        // Example: items wrapping answers with id 42 are equal even if their labels differ.
        Long id = this.answer == null ? 0 : answer.getId();
        boolean idEqual = Objects.equals(id, that.answer == null ? 0 : that.answer.getId());
        return idEqual;
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, with 0 for a null answer, so equal items always
        // share a hash.
        long id = this.answer == null ? 0 : answer.getId();
        return Objects.hash(id);
    }
}
