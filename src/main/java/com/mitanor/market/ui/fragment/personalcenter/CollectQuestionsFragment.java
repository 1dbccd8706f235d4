/*
 * Shows the signed-in user's collected questions as a list, filled by the view model and displayed
 * through a shared refresh/list part with pull-to-refresh turned off. Each row is bound in the
 * adapter created in onLazyLoad. A row shows an icon-prefixed title, author info, an app label and
 * an image grid. Taps open details or the app, cast a vote or open the share sheet, and long
 * presses open a "more" bottom sheet. Vote results come back through callbacks into
 * updateVoteCounts, which copies the server state into the bound item and redraws the counters. A
 * bus event removes a row by id, and the share draft is kept in fragment fields between openings
 * of the share sheet.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalNotExistBinding;
import com.mitanor.market.databinding.FragmentCollectQuestionsBinding;
import com.mitanor.market.databinding.ItemRvCollectQuestItemBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.dialog.CommunityPostsListMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionPostsShareBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.fragment.community.CollectQuestionsVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

import app.span.DrawableSpan;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
/**
 * Binds its own layout and a CollectQuestionsVM, and relies on the base class for context,
 * activity, hostFragment, viewModel and binding.
 */
public class CollectQuestionsFragment extends BaseFragment<FragmentCollectQuestionsBinding, CollectQuestionsVM> {
    /**
     * Created in initView and used again in onLazyLoad, so initView must run first or onLazyLoad
     * dereferences null.
     */
    public SrlCommonPart srlCommonPart;
    /**
     * Share-sheet draft text, written by onShareDismiss and passed back when the sheet opens
     * again; it is held per fragment, not per post.
     */
    public String remarkContentJson;
    /**
     * Share-sheet draft image, kept in the same way as the draft text.
     */
    public String remarkImageJson;
    /**
     * Forward flag from the last share-sheet dismissal, passed back on the next opening.
     */
    public boolean isRemarkForward;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_questions;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void initView() {
        super.initView();
        // Adds 10dp of top padding, converted to pixels for the current screen density.
        binding.clRoot.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        // The part is built once here, and the adapter is attached to it later in onLazyLoad.
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel)
                .setFooterGrey(true);
    }

    /**
     * Runs on the main thread when something posts this tag with a post id; the tag string must
     * match the poster exactly.
     */
    @BusUtils.Bus(tag = "quest_un_collect_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void unCollect(int id) {
        // Removes the first item whose id matches and then stops, so no later index is skipped
        // after the shift; an id that is not in the list changes nothing.
        List<CommunityPosts> dataList = viewModel.getItems();
        for (int i = 0; i < dataList.size(); i++) {
            CommunityPosts collectQuestionBean = dataList.get(i);
            if (id == collectQuestionBean.getId()) {
                viewModel.getItems().remove(i);
                break;
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // List setup happens on lazy load, so the RecyclerView gets its manager and empty-state
        // text only when the page is first shown.
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommon.tvNoData.setText("暂无收藏的问答");
        // The adapter is handed viewModel.getItems() itself, so the rows, the bus removal and
        // onRetry all work on one list.
        BaseRecylerViewBindingAdapter<ItemRvCollectQuestItemBinding, BaseVM, CommunityPosts> adapter =
                new BaseRecylerViewBindingAdapter<ItemRvCollectQuestItemBinding, BaseVM, CommunityPosts>(R.layout.item_rv_collect_quest_item, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCollectQuestItemBinding> holder, @SuppressLint("RecyclerView") CommunityPosts questionBean, int position) {
                        super.onBindItemView(holder, questionBean, position);
                        final ItemRvCollectQuestItemBinding binding = holder.getBinding();
                        // The title is built as a two-character placeholder covered by an icon,
                        // then a space, then the question title.
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        SpannableString bracketSpanStr = new SpannableString("提问");
                        int bracketDrawableRes = R.mipmap.ic_quest_type;
                        Drawable bracketDrawable = ContextCompat.getDrawable(binding.titleText.getContext(), bracketDrawableRes);
                        int bSize = SizeUtils.dp2px(16);
                        // A 16dp square is set as bounds because a drawable span draws using the
                        // drawable's bounds.
                        bracketDrawable.setBounds(0, 0, bSize, bSize);
                        // The span covers indexes 0 to 2, which is exactly the two-character
                        // placeholder; if the placeholder text changes, this end index must change
                        // with it.
                        bracketSpanStr.setSpan(new DrawableSpan(bracketDrawable), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(bracketSpanStr);
                        builder.append(" ");
                        builder.append(questionBean.getTitle());
                        binding.titleText.setText(builder, TextView.BufferType.SPANNABLE);
                        // A post without a user falls back to id 0 and an empty name instead of
                        // throwing.
                        long currentUserId = questionBean.getUser() == null ? 0 : questionBean.getUser().getUserId();
                        String currentUserName = questionBean.getUser() == null ? "" : questionBean.getUser().getName();
                        BfUtils.buildDisplayName(questionBean.getUser() == null, currentUserName, currentUserId);
                        BfUtils.bindUserMoreWithTime(binding.includeCommonUserMore, questionBean.getUser(), questionBean.getCreatedAt(), questionBean.getIpRegion());
                        // The app label is set only when the post carries an app.
                        if (questionBean.getApp() != null) {
                            ViewUtils.setLabelWithSizes(binding.gameTitleText, questionBean.getApp().getTitle(), questionBean.getApp().getTitleColor(), 10, 10);
                        }
                        // Nested scrolling is turned off so the inner image grid does not take
                        // scroll gestures from the outer list.
                        binding.partRemarkListImgs.rvRemarkImgs.setNestedScrollingEnabled(false);
                        // A null image list is replaced by an empty one, and both grid callbacks
                        // open the same "more" sheet as a long press on the row.
                        PictureSelectUtils.setupImageGrid(activity,
                                null,
                                binding.partRemarkListImgs.rvRemarkImgs,
                                questionBean.getImages() == null ? new ArrayList<>() : questionBean.getImages(),
                                questionBean.getImagesV1(),
                                v -> {
                                    openReplyMoreDialog(questionBean);
                                    return true;
                                },
                                v -> {
                                    openReplyMoreDialog(questionBean);
                                    return true;
                                });
                        // The grid is made visible on every bind.
                        binding.partRemarkListImgs.rvRemarkImgs.setVisibility(View.VISIBLE);
                        //点击事件
                        final View.OnClickListener oCL = v -> {
                            Bundle bundle = new Bundle();
                            switch (v.getId()) {
                                case R.id.idClRoot:
                                case R.id.idTvContent:
                                case R.id.idTvTitle:
                                case R.id.idVReplyNum:
                                    // Content-type taps open the question detail screen, keyed by
                                    // the post id.
                                    bundle.putInt("app_question_id", questionBean.getId());
                                    ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
                                    break;
                                case R.id.idIvAppBg:
                                    // With no app attached there is nothing to launch, so a "game
                                    // missing" dialog is shown instead.
                                    if (null == questionBean.getApp()) {
                                        showNotExistDialog(context);
                                        return;
                                    }
                                    NewAppDetailActivity.launch(questionBean.getAppId(), questionBean.getApp().getType());
                                    break;
                                case R.id.idVDislikeNum:
                                    // checkLoginAndNotify returns true after opening the login
                                    // page, so the vote is dropped when no one is signed in.
                                    if (checkLoginAndNotify()) {
                                        return;
                                    }
                                    // Voting on your own post is refused with a toast, by
                                    // comparing the post's author id with the signed-in user's id.
                                    if (questionBean.getUserId() == CollectQuestionsFragment.this.viewModel.getUser().get().getUserId()) {
                                        ToastHelper.showIfNotEmpty("亲，自己不能踩自己的留言！！");
                                        return;
                                    }
                                    // The request is chosen by the current isDown flag, and the
                                    // server response is passed on to updateVoteCounts through the
                                    // callback.
                                    if (questionBean.isDown()) {
                                        CollectQuestionsFragment.this.viewModel.collectPosts(3, questionBean.getId(), p -> refreshDislikeCollect(binding, questionBean, p));
                                    } else {
                                        CollectQuestionsFragment.this.viewModel.cancelCollectPosts(3, questionBean.getId(), p -> refreshDislikeCancel(binding, questionBean, p));
                                    }
                                    break;
                                case R.id.idVLikeNum:
                                    if (checkLoginAndNotify()) {
                                        return;
                                    }
                                    // The like button makes the same own-post check, then chooses
                                    // its request by isTop and passes type 1 where the dislike
                                    // button passes 3.
                                    if (questionBean.getUserId() == CollectQuestionsFragment.this.viewModel.getUser().get().getUserId()) {
                                        ToastHelper.showIfNotEmpty("亲，自己不能顶自己的留言！！");
                                        return;
                                    }
                                    if (questionBean.isTop()) {
                                        CollectQuestionsFragment.this.viewModel.collectPosts(1, questionBean.getId(), p -> refreshLikeCollect(binding, questionBean, p));
                                    } else {
                                        CollectQuestionsFragment.this.viewModel.cancelCollectPosts(1, questionBean.getId(), p -> refreshLikeCancel(binding, questionBean, p));
                                    }
                                    break;
                                case R.id.idVShare:
                                    // The share sheet is shown only while the host fragment is
                                    // visible, so it is never added under a hidden host.
                                    if (null != hostFragment && hostFragment.isVisible()) {
                                        // An existing sheet is looked up in the child fragment
                                        // manager by tag and reused before a new one is created.
                                        DiscussionPostsShareBottomDialogFragment postsShareBottomDialogFragment = (DiscussionPostsShareBottomDialogFragment) getChildFragmentManager().findFragmentByTag("posts_share");
                                        if (postsShareBottomDialogFragment == null) {
                                            postsShareBottomDialogFragment = new DiscussionPostsShareBottomDialogFragment();
                                        }
                                        // Any saved draft from the last dismissal is passed in so
                                        // the user can continue it; empty drafts are left out of
                                        // the bundle.
                                        if (!TextUtils.isEmpty(remarkContentJson)) {
                                            bundle.putString("posts_remark_content_json", remarkContentJson);
                                        }
                                        if (!TextUtils.isEmpty(remarkImageJson)) {
                                            bundle.putString("posts_remark_image_json", remarkImageJson);
                                        }
                                        bundle.putBoolean("posts_remark_is_forward", isRemarkForward);
                                        bundle.putParcelable("posts_detail", questionBean);
                                        postsShareBottomDialogFragment.setArguments(bundle);
                                        // A sheet that is already showing is dismissed before
                                        // being shown again with the new arguments.
                                        if (postsShareBottomDialogFragment.isVisible()) {
                                            postsShareBottomDialogFragment.dismiss();
                                        }
                                        // Dismissing the sheet stores its draft back into the
                                        // fragment fields through onShareDismiss.
                                        postsShareBottomDialogFragment.setOnDismissCallback((dialog, content, base64Image, isForward) -> onShareDismiss(dialog, content, base64Image, isForward));
                                        postsShareBottomDialogFragment.show(CollectQuestionsFragment.this.getChildFragmentManager(), "posts_share");
                                        // Running pending transactions commits show at once, so
                                        // getDialog returns the created dialog on the next line.
                                        getChildFragmentManager().executePendingTransactions();
                                        ((BottomSheetDialog) postsShareBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                                    }
                                    break;
                            }
                        };
                        // Single-click debouncing across these views makes a quick double tap act
                        // only once, for example one navigation or one vote request.
                        ClickUtils.applySingleDebouncing(new View[]{binding.rootLayout,
                                binding.titleText,
                                binding.contentText,
                                binding.appBgLayout,
                                binding.shareView,
                                binding.replyNumView,
                                binding.likeNumView,
                                binding.dislikeNumView}, oCL);
                        //长按事件
                        final View.OnLongClickListener oLCL = new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                openReplyMoreDialog(questionBean);
                                return true;
                            }
                        };
                        // Long-press registration goes through setViewsLongClickListener, which
                        // skips null entries; listing a view twice just sets the same listener
                        // again.
                        setViewsLongClickListener(new View[]{binding.rootLayout,
                                binding.shareView,
                                binding.replyNumView,
                                binding.likeNumView,
                                binding.dislikeNumView,
                                binding.includeCommonUserMore.clRoot,
                                binding.includeCommonUserMore.sivUserImg,
                                binding.includeCommonUserMore.tvUserName,
                                binding.includeCommonUserMore.tvDesc,
                                binding.titleText,
                                binding.contentText,
                                binding.appBgLayout,
                                binding.shareView,
                                binding.replyNumView,
                                binding.likeNumView,
                        }, oLCL);
                    }

                    // Each of the four vote callbacks hands the response to updateVoteCounts
                    // unchanged.
                    private void refreshLikeCollect(ItemRvCollectQuestItemBinding binding, CommunityPosts questBean, CommunityPosts responseCommunityPosts) {
                        updateVoteCounts(binding, questBean, responseCommunityPosts);
                    }

                    private void refreshLikeCancel(ItemRvCollectQuestItemBinding binding, CommunityPosts questBean, CommunityPosts responseCommunityPosts) {
                        updateVoteCounts(binding, questBean, responseCommunityPosts);
                    }

                    private void refreshDislikeCollect(ItemRvCollectQuestItemBinding binding, CommunityPosts questBean, CommunityPosts responseCommunityPosts) {
                        updateVoteCounts(binding, questBean, responseCommunityPosts);
                    }

                    private void refreshDislikeCancel(ItemRvCollectQuestItemBinding binding, CommunityPosts questBean, CommunityPosts responseCommunityPosts) {
                        updateVoteCounts(binding, questBean, responseCommunityPosts);
                    }

                    // Runs when the share sheet closes, keeping its content, image and forward
                    // flag for the next opening.
                    private void onShareDismiss(DialogInterface dialog,
                                                String content,
                                                String base64Image,
                                                boolean isForward) {
                        remarkContentJson = content;
                        remarkImageJson = base64Image;
                        isRemarkForward = isForward;
                    }
                };
        // Refresh is disabled and the adapter is attached before loadPosts starts, so the first
        // page arrives in a wired list.
        srlCommonPart.setEnableRefresh(false).setFooterGrey(true).setRecyclerAdapter(adapter).attachBinding(binding.srlCommon);
        viewModel.loadPosts();
    }

    @SuppressLint("NonConstantResourceId")
    public final void showNotExistDialog(Context context) {
        // The layout is inflated without a parent because the dialog becomes its owner through
        // setContentView.
        DialogPersonalNotExistBinding personalNotExistBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_personal_not_exist, null, false);
        personalNotExistBinding.tvMessage.setText("该游戏已丢失!");
        // Back press and outside taps cannot dismiss this dialog, so only the debounced back view
        // closes it.
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        materialDialog.setContentView(personalNotExistBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{personalNotExistBinding.tvBack}, v -> dismissDialog(materialDialog, v));
        materialDialog.show();
    }

    /**
     * The clicked view is not used; the dialog is simply dismissed.
     */
    private static void dismissDialog(MaterialDialog materialDialog, View v) {
        materialDialog.dismiss();
    }


    /**
     * Applies a vote response to the bound item and redraws both counters; a response for a
     * different post id is ignored, which keeps a stale callback from overwriting another row.
     */
    public final void updateVoteCounts(ItemRvCollectQuestItemBinding binding, CommunityPosts questBean, CommunityPosts responseCommunityPosts) {
        if (responseCommunityPosts.getId() != questBean.getId()) return;
        questBean.setTop(responseCommunityPosts.isTop());
        questBean.setDown(responseCommunityPosts.isDown());
        questBean.setTopNum(responseCommunityPosts.getTopNum());
        questBean.setDownNum(responseCommunityPosts.getDownNum());
        // A count of zero shows the placeholder label instead of a number; a count of 12 shows
        // "12", and the icon follows the isTop flag.
        binding.likeNumText.setText(questBean.getTopNum() == 0 ? "赞" : String.valueOf(questBean.getTopNum()));
        binding.likeNumText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, questBean.isTop() ? R.drawable.ic_liked : R.drawable.ic_up_remark_like), null, null, null);
        // The dislike counter uses the same zero-placeholder rule, with its checked or unchecked
        // icon chosen by isDown.
        binding.dislikeNumText.setText(questBean.getDownNum() == 0 ? "踩" : String.valueOf(questBean.getDownNum()));
        binding.dislikeNumText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, questBean.isDown() ? R.drawable.ic_up_remark_dislike_checked : R.drawable.ic_up_remark_dislike_unchecked), null, null, null);
    }

    /**
     * A null array is a no-op and null entries are skipped, so optional views can be passed
     * safely.
     */
    public final void setViewsLongClickListener(final View[] views, View.OnLongClickListener longClickListener) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }
    }

    /**
     * Returns true, after opening the login page, when there is no user holder or it holds no
     * user; callers stop on true.
     */
    public final boolean checkLoginAndNotify() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    /**
     * Opens the "more" sheet in the activity's fragment manager; nothing happens once the activity
     * is gone or finishing.
     */
    public final void openReplyMoreDialog(CommunityPosts questBean) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CommunityPostsListMoreBottomDialogFragment postsMoreBottomDialogFragment = (CommunityPostsListMoreBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("reply_more");
        if (postsMoreBottomDialogFragment == null) {
            postsMoreBottomDialogFragment = new CommunityPostsListMoreBottomDialogFragment();
        }
        // If the tagged sheet is already visible or added, the method returns so the same fragment
        // is not shown twice.
        if (postsMoreBottomDialogFragment.isVisible() || postsMoreBottomDialogFragment.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("posts_detail", questBean);
        postsMoreBottomDialogFragment.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        postsMoreBottomDialogFragment.show(fragmentManager, "reply_more");
        // The show is committed at once so getDialog is available for the outside-touch setting.
        fragmentManager.executePendingTransactions();
        ((BottomSheetDialog) postsMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            if (viewModel.getItems().size() > 0) {
                viewModel.getItems().clear();
            }
            viewModel.getHasData().set(false);
            viewModel.getShowEmpty().set(true);
        } else {
            showLoadingPage();
            viewModel.resetPaging();
        }
    }
}
