/*
 * Binds one question row in a personal-space list. convert builds the title with an icon span, the
 * author line, the app title, the follow icon and the image strip, and routes debounced clicks to
 * onItemClick. onItemClick picks an action by view id: the question detail, the app detail, the
 * author's space, a more-options bottom sheet, or a follow toggle. A successful follow toggle
 * changes the shared QuestionBean in place and posts a bus event with the row position. equals and
 * hashCode compare items by question id only.
 */
package com.mitanor.market.viewmodel.rv.item.personalspace;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import dialog.CommonDialog;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalNotExistBinding;
import com.mitanor.market.databinding.ItemRvPersonalSpaceQuestBinding;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.question.QuestDetailActivity;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.Objects;

import viewmodel.BaseVM;
import span.DrawableImageSpan;

import util.ActivityHelper;
import util.TextCheckUtils;
import util.TextStyleUtils;

import api.QuestionApi;

import callback.ResponseCallback;

public class ItemRvPersonalSpaceQuest extends BaseItemMineMultItem<BaseVM<?>> {
    private Context context;
    /**
     * The fragment is held weakly, so fragmentRef.get() can return null once the fragment is gone.
     * It is read again on every bind when the image part is built.
     */
    private WeakReference<BaseFragment> fragmentRef;
    private String tag;
    /**
     * Used only by the follow branch of onItemClick.
     */
    private QuestionApi favoriteRepository;
    private QuestionBean question;

    public ItemRvPersonalSpaceQuest(BaseFragment fragment, QuestionBean question, String tag, QuestionApi favoriteRepository) {
        this.question = question;
        this.tag = tag;
        this.fragmentRef = new WeakReference<>(fragment);
        // The context is taken once, here. The fragment passed in must be non-null and attached
        // when the item is constructed.
        this.context = fragmentRef.get().getContext();
        this.favoriteRepository = favoriteRepository;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_personal_space_quest;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // The cast holds because the holder was inflated from getItemLayoutId's layout.
        ItemRvPersonalSpaceQuestBinding binding = (ItemRvPersonalSpaceQuestBinding) holder.getBinding();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The span below covers characters 0 to 2 of this two-character label, so the icon is
        // drawn in place of the text.
        SpannableString spannableString1 = new SpannableString("提问");
        Drawable drawable = ContextCompat.getDrawable(binding.actionText.getContext(), R.mipmap.ic_quest_type);
        int size = SizeUtils.dp2px(16.0f);
        // An image span draws using the drawable's bounds. Without this 16dp square the icon would
        // have no size.
        drawable.setBounds(0, 0, size, size);
        DrawableImageSpan mDrawableSpan = new DrawableImageSpan(drawable);
        spannableString1.setSpan(mDrawableSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Produces label, one space, then the title.
        spannableString.append(spannableString1).append(" ").append(question.getTitle());
        binding.actionText.setText(spannableString, TextView.BufferType.SPANNABLE);
        // A missing user gives userId 0 and an empty name, and both are passed on to
        // formatUserName.
        long userId = question.getUser() == null ? 0 : question.getUser().getUserId();
        String userName = question.getUser() == null ? "" : question.getUser().getName();
        boolean isMine = question.getUser() == null;
        String replyTxt = TextStyleUtils.formatUserName(isMine, userName, userId);
        binding.replyText.setText(TextStyleUtils.buildStyledText(context, replyTxt, R.color.black_3, 15));
        // The title is set when the question still has an app, and hidden otherwise.
        if (question.getApp() != null)
            TextCheckUtils.setColoredTitle(binding.likeText, question.getApp().getTitle(), question.getApp().getTitleColor(), 10.0f, 10.0f);
        else
            binding.likeText.setVisibility(View.INVISIBLE);
        // 关注
        Drawable drawableLike = ContextCompat.getDrawable(context, question.isFav() ? R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow);
        binding.ipText.setCompoundDrawablesWithIntrinsicBounds(drawableLike, null, null, null);
        //图片显示
        RemarkListImgsPart remarkListImgsPart = new RemarkListImgsPart<>(context, fragmentRef.get(), question.getImages());
        remarkListImgsPart.setEditable(false).attach(binding.partRemarkImgs);
        // The lambda captures this item, the user id and the bind-time position. A click therefore
        // reports the position the row had when it was last bound.
        ItemRvPersonalSpaceQuest rvPersonalSpaceQuestItem = this;
        long finalUserId = userId;
        // One debouncer covers all six views, and each forwards its own view so onItemClick can
        // switch on its id.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.contentLayout,
                binding.infoLayout,
                binding.medalImageView,
                binding.levelIcon,
                binding.ipText,
                binding.subtitleText
        }, view -> rvPersonalSpaceQuestItem.onItemClick(finalUserId, position, view));
    }

    /**
     * With no app on the question, every id except idIvMore shows the not-exist dialog and stops.
     * The more-options sheet stays reachable for questions whose app is gone.
     */
    private void onItemClick(long userId, int position, View view) {
        if (question.getApp() == null && view.getId() != R.id.idIvMore) {
            showNotExistDialog(context);
            return;
        }
        Bundle bundle = new Bundle();
        // Ids that match no case fall through and do nothing.
        switch (view.getId()) {
            case R.id.idClRoot:
            case R.id.idTvAnswerNum:
                bundle.putLong("app_question_id", question.getId());
                bundle.putInt("appId", question.getAppId());
                ActivityHelper.startActivity(bundle, QuestDetailActivity.class);
                break;
            case R.id.idIvAppBg:
                if (question.getApp() == null) {
                    ToastHelper.showToast("该游戏已丢失！");
                    return;
                }
                AppDetailActivity.launch(question.getAppId(), question.getApp().getType());
                break;
            case R.id.idIvImg:
                // The extra is an int, so the long id is narrowed. Ids above Integer.MAX_VALUE
                // wrap.
                bundle.putInt("personal_space_user", (int) userId);
                ActivityHelper.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idIvMore:
                if (isClickBlocked()) return;
                AppCompatActivity activity = (AppCompatActivity) ActivityHelper.getTopActivity();
                // An existing sheet under the same tag is reused rather than adding a second one.
                // Its arguments are replaced with the current question on each open.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("quest_personal_more");
                if (fragment == null) {
                    fragment = new QuestAnswerMoreBottomDialogFragment();
                }
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("app_question", question);
                bundle1.putInt("app_bottom_version_type", 0);
                fragment.setArguments(bundle1);
                QuestAnswerMoreBottomDialogFragment fragmentBottom = (QuestAnswerMoreBottomDialogFragment) fragment;
                // A sheet already showing is dismissed first, so the show below reopens it with
                // the new arguments.
                if (fragmentBottom.isVisible()) {
                    fragmentBottom.dismiss();
                }
                fragmentBottom.show(activity.getSupportFragmentManager(), "quest_personal_more");
                // Forces the show transaction to run now, so getDialog() on the next line returns
                // the created dialog instead of null.
                activity.getSupportFragmentManager().executePendingTransactions();
                ((BottomSheetDialog) fragmentBottom.getDialog()).setCanceledOnTouchOutside(true);
                break;
            case R.id.idTvFollowNum:
                if (isClickBlocked()) {
                    return;
                }
                favoriteRepository.favorite(1, question.getId(), new ResponseCallback<Object>() {
                    @Override
                    public void onResult(BaseResponse<Object> data) {
                        super.onResult(data);
                        ToastHelper.showToast(data.getMsg());
                        if (data.isSuccess()) {
                            // Flips the local state to match the request. For example, isFav true
                            // with favNum 3 becomes false with 2, and isFav false with 0 becomes
                            // true with 1. The max clamps a true-with-0 case from -1 back to 0.
                            boolean isFav = question.isFav();
                            int favNum = question.getFavNum();
                            favNum = isFav ? favNum - 1 : favNum + 1;
                            favNum = Math.max(favNum, 0);
                            question.setFav(!isFav);
                            question.setFavNum(favNum);
                            // Listeners receive the row position and the updated bean, so they can
                            // refresh that row.
                            BusUtils.post("quest_refresh_personal_tag", new Pair<>(position, question));
                        }

                    }
                });
                break;
        }
    }

    /**
     * Shows a dialog that neither back nor an outside tap can close. Only the debounced confirm
     * button dismisses it.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showNotExistDialog(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, because the dialog hosts the root view.
        DialogPersonalNotExistBinding dialogPersonalNotExistBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_personal_not_exist, null, false);
        dialogPersonalNotExistBinding.tvContent.setText("该游戏已丢失!");
        CommonDialog commonDialog = new CommonDialog(context, CommonDialog.defaultBehavior()).cancelable(false).cancelOnTouchOutside(false);
        commonDialog.setContentView(dialogPersonalNotExistBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{dialogPersonalNotExistBinding.btnConfirm}, view -> commonDialog.dismiss());
        commonDialog.show();
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal when they are the same class and carry the same question id. A null
        // question counts as id 0, so two items without questions are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemRvPersonalSpaceQuest that = (ItemRvPersonalSpaceQuest) o;
        Long id1 = question == null ? 0 : question.getId();
        Long id2 = that.question == null ? 0 : that.question.getId();
        return Objects.equals(id1, id2);
    }

    @Override
    public int hashCode() {
        // Hashes the same value equals compares, so the two methods stay consistent.
        return Objects.hash(question == null ? 0 : question.getId());
    }

    public String getTag() {
        return tag;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Replacing the question does not refresh the views. They change on the next convert.
     */
    public void setQuestion(com.mitanor.market.repository.entry.question.QuestionBean question) {
        this.question = question;
    }
}
