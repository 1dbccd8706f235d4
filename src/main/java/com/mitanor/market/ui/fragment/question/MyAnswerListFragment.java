/*
 * Shows a paged list of answers held in the view model's item list and keeps that list in step
 * with two bus events: one that adds or replaces an answer and one that removes it. initView
 * builds the refresh part and styles its footer, and onViewReady attaches an adapter over the same
 * item list, so initView must run first. Each row binds a title with an icon, an author name and
 * images, and routes clicks by view id. The clicks open an answer, an app, a profile, a more menu
 * or a share sheet, or send a like. Actions that need an account first go through loginIfNeeded.
 */
package com.mitanor.market.ui.fragment.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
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
import com.mitanor.market.databinding.ItemRvAppMyAnswerItemBinding;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.question.AllAnswerListVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.ToastHelper;

import viewmodel.BaseVM;
import com.mitanor.market.utils.BfUtils;

import app.account.LoginHelper;

import ui.span.CenterAlignImageSpan;

import com.mitanor.market.utils.ActivityNavigator;

/**
 * The view model's item list backs the adapter and is edited in place by the bus handlers, so list
 * changes made here reach the screen without rebinding.
 */
public class MyAnswerListFragment extends BaseFragment<FragmentRankListBinding, AllAnswerListVM> {

    /**
     * Assigned in initView and configured again in onViewReady; onViewReady fails on a null part
     * if initView has not run.
     */
    public SrlCommonPart srlCommonPart;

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
    public void initView() {
        super.initView();
        // Adds 10dp of top padding above the list.
        binding.clRoot.setPadding(0, SizeUtils.dp2px(10.0F), 0, 0);
        // Load-more is enabled here and set again, with refresh turned off, when the adapter is
        // attached in onViewReady.
        srlCommonPart = new SrlCommonPart(context, activity, hostFragment, viewModel).setEnableLoadMore(true);
        // The footer may be absent, so its empty-state text, title size and accent colour are set
        // only when one is present.
        BfClassicsFooter refreshFooter = ((BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter());
        if (refreshFooter != null) {
            refreshFooter.setTextNothing("别撩啦，我也是有底线的~");
            refreshFooter.setTextSizeTitle(14.0F);
            refreshFooter.setAccentColorId(R.color.black_9);
        }
    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The loading state is shown before the first page is requested.
        showLoading();
        viewModel.loadAnswers();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        // Retry shows loading and switches the view model to load-more mode instead of calling
        // loadAnswers again.
        viewModel.setLoadMoreMode();
    }

    /**
     * 判断是否需要登录上
     *
     * @return 是否需要登录
     */
    public final boolean loginIfNeeded() {
        // Counts as logged out both when the user holder is null and when it holds no user.
        User currentUser = viewModel.getUser() == null ? null : viewModel.getUser().get();
        if (currentUser == null) {
            // Opens the login page; callers treat a true result as a signal to stop the current
            // action.
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    @SuppressLint("NonConstantResourceId")
    public final void showGameLostDialog(Context context) {
        // Inflated without a parent because the view becomes the dialog's content.
        DialogPersonalNotExistBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_not_exist, null, false);
        binding1.tvMessage.setText("该游戏已丢失!");
        // The dialog cannot be cancelled or closed by an outside touch, so the back view in the
        // layout is the only way to close it.
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(binding1.getRoot());
        // Debounced so that a rapid double tap runs dismiss once.
        ClickUtils.applySingleDebouncing(new View[]{binding1.tvBack}, view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Runs on the main thread, so the item list and the RecyclerView are changed on the UI thread.
     */
    @BusUtils.Bus(tag = "answer_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void answerRefresh(AnswerBean answerBean) {
        if (answerBean == null) {
            return;
        }
        if (viewModel.getUser() == null) {
            return;
        }
        User user = viewModel.getUser().get();
        if (user == null) {
            return;
        }
        // Only answers by the current user are merged; the bean's int id is widened to long for
        // the comparison.
        int userId = answerBean.getUserId();
        long callingUserId = user.getUserId();
        if (userId != callingUserId) {
            return;
        }
        // indexOf relies on AnswerBean.equals. A match is replaced in place; anything else is
        // inserted at index 0, and the list scrolls to that index.
        int index = viewModel.getItems().indexOf(answerBean);
        if (index >= 0) {
            viewModel.getItems().set(index, answerBean);
        } else {
            index = 0;
            viewModel.getItems().add(index, answerBean);
        }
        // Both flags are recomputed from the list size; after any insert the size is at least one,
        // so hasData becomes true and showEmpty false.
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        binding.includeSrlCommon.rvList.smoothScrollToPosition(index);
    }

    /**
     * 删除回答
     *
     * @param answerBean 回答信息
     */
    @BusUtils.Bus(tag = "answer_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delAnswer(AnswerBean answerBean) {
        if (answerBean != null) {
            // Removal also relies on equals. For example, removing the only item leaves size 0, so
            // hasData turns false and showEmpty true.
            viewModel.getItems().remove(answerBean);
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
    }


    @Override
    public void onViewReady() {
        super.onViewReady();
        // Rows are laid out in a vertical linear list.
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh is off and only paging is on; the adapter takes the shared item list
        // directly, so bus edits show up without a new adapter.
        srlCommonPart.setEnableRefresh(false)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppMyAnswerItemBinding, BaseVM, AnswerBean>(R.layout.item_rv_app_my_answer_item, viewModel.getItems(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppMyAnswerItemBinding> holder, AnswerBean item, int pos) {
                        super.onBindItemView(holder, item, pos);
                        ItemRvAppMyAnswerItemBinding itemBind = holder.getBinding();
                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        // The image span covers characters 0 to 2, which is the whole
                        // two-character label, so the icon is drawn in place of that text.
                        SpannableString spannableString = new SpannableString("回答");
                        Drawable drawable = ContextCompat.getDrawable(MyAnswerListFragment.this.activity, R.mipmap.ic_answer_type);
                        // A 15dp square is set as the bounds because an image span draws its
                        // drawable at those bounds.
                        int size = SizeUtils.dp2px(15.0F);
                        drawable.setBounds(0, 0, size, size);
                        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                        spannableString.setSpan(imageSpan, 0, 2, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.append(spannableString);
                        ssb.append(" ");
                        ssb.append(item.getQuestion().getTitle());
                        itemBind.eighthText.setText(ssb, TextView.BufferType.SPANNABLE);
                        // Without a user, the row falls back to id 0 and an empty name. The null
                        // flag is passed on so that buildDisplayName can choose the text.
                        long userId = item.getUser() == null ? 0 : item.getUser().getUserId();
                        String nameStr = item.getUser() == null ? "" : item.getUser().getName();
                        String userNameStr = BfUtils.buildDisplayName(item.getUser() == null, nameStr, userId);
                        itemBind.tenthText.setText(BfUtils.buildColoredText(MyAnswerListFragment.this.activity, userNameStr, R.color.black_3, 15));
                        // A new image part is created on every bind and shown collapsed, since
                        // setAllShow is false.
                        new RemarkListImgsPart(context, MyAnswerListFragment.this.activity, MyAnswerListFragment.this.hostFragment, item.getImages())
                                .setAllShow(false)
                                .attachBinding(itemBind.remarkImgsPart);
                        // One debounced handler serves all these views and branches on the clicked
                        // view's id.
                        ClickUtils.applySingleDebouncing(new View[]{itemBind.rootLayout, itemBind.firstImage, itemBind.avatarImage, itemBind.fourthImage, itemBind.seventhText, itemBind.ninthText, itemBind.fourthText}, view -> {
                            // When the answer has no app, any click except on idIvMore shows the
                            // lost-game dialog and stops. As a result, the branches below run with
                            // an app present, except for the more menu.
                            if (item.getApp() == null) {
                                if (view.getId() != R.id.idIvMore) {
                                    showGameLostDialog(getContext());
                                    return;
                                }
                            }
                            Bundle b = new Bundle();
                            switch (view.getId()) {
                                case R.id.idTvReplyNum:
                                case R.id.idClRoot:
                                    // The long answer id is narrowed to int for the extra.
                                    b.putInt("app_question_answer_id", (int) item.getId());
                                    ActivityNavigator.startActivity(b, AnswerDetailActivity.class);
                                    break;
                                case R.id.idIvAppBg:
                                    if (item.getApp() == null) {
                                        ToastHelper.showToast("该游戏已丢失！");
                                        return;
                                    }
                                    AppDetailActivity.start(item.getAppId(), item.getApp().getType());
                                    break;
                                case R.id.idIvImg:
                                    // Uses the id captured at bind time, which is 0 when the
                                    // answer has no user.
                                    b.putInt("personal_space_user", (int) userId);
                                    ActivityNavigator.startActivity(b, PersonalSpaceActivity.class);
                                    break;
                                case R.id.idIvMore:
                                    if (loginIfNeeded()) {
                                        return;
                                    }
                                    if (!(MyAnswerListFragment.this.activity == null || MyAnswerListFragment.this.activity.isFinishing())) {
                                        // A fragment already registered under the tag is reused.
                                        // If that instance is visible, it is dismissed and then
                                        // shown again with the new arguments, so menus do not
                                        // stack.
                                        QuestAnswerMoreBottomDialogFragment fragment = (QuestAnswerMoreBottomDialogFragment) getChildFragmentManager().findFragmentByTag("answer_list_more");
                                        if (null == fragment) {
                                            fragment = new QuestAnswerMoreBottomDialogFragment();
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("app_question_answer", item);
                                        bundle.putInt("app_bottom_version_type", 1);
                                        fragment.setArguments(bundle);
                                        if (fragment.isVisible()) {
                                            fragment.dismiss();
                                        }
                                        fragment.show(getChildFragmentManager(), "answer_list_more");
                                        // Runs the pending show transaction at once, so getDialog
                                        // returns the created dialog before
                                        // setCanceledOnTouchOutside is called on it.
                                        getChildFragmentManager().executePendingTransactions();
                                        ((BottomSheetDialog) fragment.getDialog()).setCanceledOnTouchOutside(true);
                                    }
                                    break;
                                case R.id.idTvAnswerShare:
                                    if (!(MyAnswerListFragment.this.activity == null || MyAnswerListFragment.this.activity.isFinishing())) {
                                        // Uses the same reuse-by-tag and show sequence as the more
                                        // menu, under its own tag.
                                        AnswerShareBottomDialogFragment fragment = (AnswerShareBottomDialogFragment) getChildFragmentManager().findFragmentByTag("answer_share");
                                        if (null == fragment) {
                                            fragment = new AnswerShareBottomDialogFragment();
                                        }
                                        Bundle bundle = new Bundle();
                                        // The share image is null when the answer has no user.
                                        bundle.putString("share_image_url", item.getUser() == null ? null : item.getUser().getAvatar());
                                        bundle.putString("share_title", item.getQuestion().getTitle());
                                        bundle.putString("share_content", item.getContent());
                                        bundle.putString("share_url", item.getShareUrl());
                                        fragment.setArguments(bundle);
                                        if (fragment.isVisible()) {
                                            fragment.dismiss();
                                        }
                                        fragment.show(getChildFragmentManager(), "answer_share");
                                        getChildFragmentManager().executePendingTransactions();
                                        ((BottomSheetDialog) fragment.getDialog()).setCanceledOnTouchOutside(true);
                                    }
                                    break;
                                case R.id.idTvLikeNum:
                                    // A logged-out tap opens login and sends no request.
                                    if (loginIfNeeded()) {
                                        return;
                                    }
                                    // The callback raises the count only if the item is not yet
                                    // marked, so a second success cannot count twice. Setting the
                                    // item back at its current position pushes the change to the
                                    // bound list.
                                    MyAnswerListFragment.this.viewModel.deleteAnswer(2, item.getId(), o -> {
                                        if (!item.isDing()) {
                                            item.setDing(true);
                                            item.setDingNum(item.getDingNum() + 1);
                                            int current = MyAnswerListFragment.this.viewModel.getItems().indexOf(item);
                                            if (current >= 0) {
                                                MyAnswerListFragment.this.viewModel.getItems().set(current, item);
                                            }
                                        }
                                    });
                                    break;
                            }
                        });
                    }
                }).attachBinding(binding.includeSrlCommon);
    }
}
