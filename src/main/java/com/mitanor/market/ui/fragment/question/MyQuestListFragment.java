/*
 * Shows a paged list of question beans held in the view model, either the user's own questions or
 * their favourites depending on a sort type taken from the fragment arguments. The fragment builds
 * the refresh part and the row adapter once the view is ready, loads the first page on lazy load,
 * and handles "quest_del_tag" and "quest_refresh_tag" bus posts on the main thread by editing the
 * same item list the adapter is given. The nested adapter binds each row, routes clicks by view id
 * to detail, app, profile, more-options and favourite actions, and flips a favourite through the
 * view model's deleteQuestion callback. Actions that need a user go through promptLoginIfNeeded
 * first.
 */
package com.mitanor.market.ui.fragment.question;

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
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalNotExistBinding;
import com.mitanor.market.databinding.FragmentRankListBinding;
import com.mitanor.market.databinding.ItemRvAppMyQuestItemBinding;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.question.AllQuestListVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;

import app.account.LoginHelper;

import ui.span.CenterAlignImageSpan;

import app.util.ToastHelper;

import viewmodel.BaseVM;
import com.mitanor.market.widget.CommonDialogs;

public class MyQuestListFragment extends BaseFragment<FragmentRankListBinding, AllQuestListVM> {
    /**
     * Created in initView and configured further in onViewReady, so initView has to run first or
     * onViewReady dereferences null.
     */
    public SrlCommonPart commonPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Sort type 1 is treated as the favourites list by the bus handler and toggleFav;
            // without the key the view model keeps its own default sort type.
            if (arguments.containsKey("app_question_fav")) {
                int q = arguments.getInt("app_question_fav", 0);
                viewModel.getSortType().set(q);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.clRoot.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        // Load-more is enabled here and again in onViewReady, where refresh is also switched off,
        // so new pages arrive only through load-more.
        commonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel)
                .setEnableLoadMore(true);
        // The cast assumes the refresh layout's footer is a BfClassicsFooter; when there is no
        // footer the styling is skipped.
        BfClassicsFooter footer = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("别撩啦，我也是有底线的~");
            footer.setTextSizeTitle(14);
            footer.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives viewModel.getItems() itself, the same list that delQuest,
        // refreshQuest and the view model's loads work on.
        commonPart
                .setEnableRefresh(false)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(new QuestAdapter(this, R.layout.item_rv_app_my_quest_item, viewModel.getItems(), true))
                .attachBinding(binding.includeSrlCommon);
    }

    @Override
    public void onLazyLoad() {
        // Because shouldLazyLoad returns true, the first page is requested here rather than when
        // the view is created, with the loading state shown first.
        super.onLazyLoad();
        showLoading();
        viewModel.loadQuestions();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retrying switches the view model to load-more mode instead of calling loadQuestions
        // again.
        showLoading();
        viewModel.setLoadMoreMode();
    }

    @SuppressLint("NonConstantResourceId")
    public final void showGameLostDialog(Context context) {
        DialogPersonalNotExistBinding bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_not_exist, null, false);
        bind.tvMessage.setText("该游戏已丢失!");
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(bind.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{bind.tvBack}, v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @BusUtils.Bus(tag = "quest_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delQuest(QuestionBean questionBean) {
        // Removes the row by bean equality, then derives both flags from the new size, so deleting
        // the last of one row gives hasData false and showEmpty true.
        if (questionBean == null) return;
        viewModel.getItems().remove(questionBean);
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
    }

    @BusUtils.Bus(tag = "quest_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshQuest(QuestionBean questionBean) {
        // In the favourites list (sort type 1) a favourited bean replaces its matching row or is
        // inserted at the top, and an unfavourited one is removed. In any other list only beans
        // whose user id matches the current user are replaced or inserted; others are ignored.
        // Example: a favourited bean not yet in the list gets indexOf -1, is inserted at 0, and
        // the list scrolls to 0.
        if (questionBean == null) return;
        int index = -1;
        if (viewModel.getSortType() != null && viewModel.getSortType().get() == 1) {// 收藏列表
            index = viewModel.getItems().indexOf(questionBean);
            if (questionBean.isFav()) {
                if (index >= 0) {
                    viewModel.getItems().set(index, questionBean);
                } else {
                    index = 0;
                    viewModel.getItems().add(index, questionBean);
                }
            } else {
                // indexOf returns -1 for an absent bean, and the clamp keeps the scroll target
                // non-negative.
                index = Math.max(index, 0);
                viewModel.getItems().remove(questionBean);
            }
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
            binding.includeSrlCommon.rvList.smoothScrollToPosition(index);
        } else {
            User user = questionBean.getUser();
            // Every link of the user chain is null-checked, because both the view model's user
            // holder and the bean's user may be missing.
            if (viewModel.getUser() != null && viewModel.getUser().get() != null && user != null && user.getUserId() == viewModel.getUser().get().getUserId()) {
                index = viewModel.getItems().indexOf(questionBean);
                if (index >= 0) {
                    viewModel.getItems().set(index, questionBean);
                } else {
                    index = 0;
                    viewModel.getItems().add(index, questionBean);
                }
                viewModel.getHasData().set(viewModel.getItems().size() > 0);
                viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
                binding.includeSrlCommon.rvList.smoothScrollToPosition(index);
            }
        }

    }

    /**
     * Holds the owning fragment so rows can reach its activity, host fragment, view model, child
     * fragment manager and login check.
     */
    public static class QuestAdapter extends BaseRecylerViewBindingAdapter<ItemRvAppMyQuestItemBinding, BaseVM, QuestionBean> {
        private final MyQuestListFragment owner;

        public QuestAdapter(MyQuestListFragment context, int layoutId, ObservableList<QuestionBean> data, boolean hasFooter) {
            super(layoutId, data, hasFooter);
            owner = context;
        }

        @Override
        public void onBindItemView(BaseBindingViewHolder<ItemRvAppMyQuestItemBinding> holder, final QuestionBean item, int position) {
            super.onBindItemView(holder, item, position);

            ItemRvAppMyQuestItemBinding b = holder.getBinding();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString span1 = new SpannableString("提问");
            Drawable drawable = ContextCompat.getDrawable(owner.activity, R.mipmap.ic_quest_type);
            // The drawable needs explicit bounds for the image span to size it; here it is a
            // square of 16dp drawn over the two label characters, followed by a space and the
            // title.
            int mSize = SizeUtils.dp2px(16);
            drawable.setBounds(0, 0, mSize, mSize);
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
            // 这里setspan的范围0,2，是指从下标为0开始（包括0），到2结束（不包括2）
            span1.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(span1);
            builder.append(" ");
            builder.append(item.getTitle());
            b.seventhText.setText(builder, TextView.BufferType.SPANNABLE);

            // A row without a user gets id 0 and an empty name, and buildDisplayName is told the
            // user is missing.
            long id = item.getUser() == null ? 0 : item.getUser().getUserId();
            String name = item.getUser() == null ? "" : item.getUser().getName();
            String userName = BfUtils.buildDisplayName(item.getUser() == null, name, id);
            b.eighthText.setText(BfUtils.buildColoredText(context, userName, R.color.black_3, 15));

            // The follow icon is chosen from isFav at bind time; toggleFav changes the bean and
            // notifies the row so this runs again.
            Drawable iconDrawable = ContextCompat.getDrawable(this.context, item.isFav() ?
                    R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow);
            b.fifthText.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);

            // 处理图片列表
            new RemarkListImgsPart<>(this.context, owner.activity, owner.hostFragment, item.getImages())
                    .setAllShow(false).attachBinding(b.remarkImgsPart);

            // The bean, user id and bind-time position are captured per row, so a click acts on
            // the row as it was when bound.
            ClickUtils.applySingleDebouncing(new View[]{b.rootLayout, b.firstImage, b.avatarImage,
                    b.fourthImage, b.fifthText, b.thirdText}, v -> onItemClick(item, id, position, v));
        }

        @SuppressLint("NonConstantResourceId")
        private void onItemClick(QuestionBean item, long id, int position, View v) {
            // A question whose app is missing blocks every click except the more button and shows
            // the lost-game dialog instead.
            if (item.getApp() == null && v.getId() != R.id.idIvMore) {
                owner.showGameLostDialog(owner.getContext());
                return;
            }

            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.idClRoot:
                case R.id.idTvAnswerNum:
                    // The question id is narrowed to an int for the detail screen's extras.
                    bundle.putInt("app_question_id", (int) item.getId());
                    bundle.putInt("appId", item.getAppId());
                    ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
                    break;

                case R.id.idIvAppBg:
                    if (item.getApp() == null) {
                        ToastHelper.showToast("该游戏已丢失！");
                        return;
                    }
                    AppDetailActivity.start(item.getAppId(), item.getApp().getType());
                    break;
                case R.id.idIvImg:
                    bundle.putInt("personal_space_user", (int) id);
                    ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                    break;
                case R.id.idIvMore: // 更多操作
                    // The more-options sheet is reused by its tag when it already exists and gets
                    // fresh arguments for this item each time. If it is visible it is dismissed,
                    // then it is shown again. executePendingTransactions makes the show complete
                    // right away, so getDialog returns the sheet's dialog before outside-touch
                    // cancelling is set.
                    if (owner.promptLoginIfNeeded()) return;
                    if (owner.activity != null && !owner.activity.isFinishing()) {
                        QuestAnswerMoreBottomDialogFragment fragment = (QuestAnswerMoreBottomDialogFragment) owner.getChildFragmentManager().findFragmentByTag("quest_list_more");
                        if (fragment == null) {
                            fragment = new QuestAnswerMoreBottomDialogFragment();
                        }
                        bundle = new Bundle();
                        bundle.putParcelable("app_question", item);
                        bundle.putInt("app_bottom_version_type", 0);
                        fragment.setArguments(bundle);

                        if (fragment.isVisible()) {
                            fragment.dismiss();
                        }

                        fragment.show(owner.getChildFragmentManager(), "quest_list_more");
                        owner.getChildFragmentManager().executePendingTransactions();
                        ((BottomSheetDialog) fragment.getDialog()).setCanceledOnTouchOutside(true);
                    }
                    break;
                case R.id.idTvFollowNum:
                    // Unfavouriting asks for confirmation first; favouriting runs without a
                    // prompt.
                    if (owner.promptLoginIfNeeded()) return;
                    if (item.isFav()) {
                        CommonDialogs.showWarning(this.context, "是否取消收藏该问答", "暂不取消", "确定取消", () -> toggleFav(item, position));
                    } else {
                        toggleFav(item, position);
                    }
                    break;
            }
        }

        public final void toggleFav(QuestionBean item, int position) {
            // The favourite change is applied inside the view model's callback, so the bean and
            // the list change only when that callback runs.
            owner.viewModel.deleteQuestion(item.getId(), data -> {
                boolean isFavList = owner.viewModel.getSortType() != null && owner.viewModel.getSortType().get() == 1;
                if (isFavList) {// 收藏列表，取消收藏就从列表消
                    // In the favourites list the row is removed by matching the bean. The bean is
                    // then marked unfavourited and posted so other lists can sync.
                    items.remove(item);
                    if (item.isFav()) {// 又是在收藏列表，又是在取消收藏，那没得说，直接发广播out！！！
                        // Decrements the count, clamped at 0, so a favNum of 0 stays 0 instead of
                        // going to -1.
                        int favNum = Math.max(item.getFavNum() - 1, 0);
                        item.setFav(false);
                        item.setFavNum(favNum);
                        BusUtils.post("quest_refresh_my_tag", item);
                    }
                } else {// 在问与答列表
                    boolean isFav = item.isFav();
                    int favNum = item.getFavNum();
                    // Flips the favourite and moves the count one step the opposite way, never
                    // below 0. Example: favourited with 3 gives unfavourited with 2; unfavourited
                    // with 0 gives favourited with 1.
                    favNum = Math.max(isFav ? favNum - 1 : favNum + 1, 0);
                    item.setFav(!isFav);
                    item.setFavNum(favNum);
                    // The row is found again by the bean instead of the bind-time position, so the
                    // notify targets where the bean is now; if it is absent, nothing is redrawn.
                    int index = items.indexOf(item);
                    if (index >= 0) {
                        items.set(index, item);
                        notifyItemRangeChanged(index, 1);
                    }
                }
            });
        }


    }

    /**
     * Returns true, and opens the login page, when either the view model's user holder or its
     * value is null; callers stop their action on true.
     */
    public final boolean promptLoginIfNeeded() {
        boolean shouldPromptLogin;
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            shouldPromptLogin = true;
        } else {
            shouldPromptLogin = false;
        }
        if (shouldPromptLogin) {
            LoginHelper.getInstance().initLoginPage();
        }
        return shouldPromptLogin;
    }

}
