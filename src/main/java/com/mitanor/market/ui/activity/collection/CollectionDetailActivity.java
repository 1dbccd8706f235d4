/*
 * Shows one collection: its app list with download buttons, its top three comments with reply
 * previews, and a horizontal strip of other collections, all read from CollectionDetailVM.
 * onCreate2 stores the collection id from the intent and starts loading. The loaded detail goes to
 * bindCollectionDetail, which builds the app and comment adapters. Taps on views and spans open
 * profiles, the comment editor, share or more sheets and the reply-list sheet, and most of these
 * paths first require a logged-in user. Bus events from other screens then edit, trim or reload
 * the shared comment list, and app-bar scrolling drives the toolbar fade.
 */
package com.mitanor.market.ui.activity.collection;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import annotation.NotNull;

import app.span.DrawableSpan;
import app.storage2.ToastHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityCollectionDetailBinding;
import com.mitanor.market.databinding.ItemRvCollectionDownloadBinding;
import com.mitanor.market.databinding.ItemRvCollectionReplyBinding;
import com.mitanor.market.databinding.ItemRvRemarkReplyItemBinding;
import com.mitanor.market.databinding.ItemRvWeekGameStyleBinding;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.repository.entry.collection.CollectionReply;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.BaseDownloadActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewAndroidSimulatorDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.CollectionDetailMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.CollectionDetailReplyListBottomDialogFragment;
import com.mitanor.market.ui.dialog.CollectionReplyMoreBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.collection.CollectionDetailVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.HorizontalItemDecoration;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import viewmodel.BaseVM;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CollectionDetailActivity extends BaseDownloadActivity<ActivityCollectionDetailBinding, CollectionDetailVM>
        implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Text shown instead of a refused reply's content in the reply previews. It stays null unless
     * the loaded config has non-empty text; a null here becomes "暂无内容" when a refused reply is
     * previewed.
     */
    public String refuseComment;

    /**
     * View holders keyed by integer id. The map is passed to bindSimulatorDownloadHelper for
     * simulator rows, and the simulator bus handlers look holders up here by the id they receive.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holderCache = new SparseArrayCompat<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_detail;
    }

    @Override
    public int getTitleId() {
        return 44;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // The status bar starts with light font to suit the expanded header. The empty title and
        // black circle back icon are the expanded look, which onOffsetChanged swaps as the header
        // collapses.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_back_black_circle);
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // Nothing loads unless the intent carries "collection_id". The id is stored on the view
        // model before the status, detail and favourite requests are made.
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("collection_id")) {
            int collectionId = intent.getIntExtra("collection_id", 0);
            viewModel.getCollectionId().set(collectionId);
            viewModel.fetchCollectionStatus();
            loadCollectionDetail();
            // Every link of the config chain is null-checked, so a missing config or language
            // block leaves refuseComment as it was.
            BfConfig config = BfUtils.loadBfConfig();
            if (config != null && config.getSystem() != null && config.getSystem().getLang() != null) {
                if (!TextUtils.isEmpty(config.getSystem().getLang().getRefuserComment())) {
                    refuseComment = config.getSystem().getLang().getRefuserComment();
                }
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // Each listed view gets single-click debouncing, so quick repeated taps dispatch only
        // once; every click is routed to onViewClick, which branches on the view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.userImage, binding.userNameText, binding.bottomFollowView,
                        binding.bottomCommentView, binding.bottomShareView, binding.replyMoreText,
                        binding.moreImage, binding.remarkMoreText, binding.previousMoreText,
                        binding.collectionPublishImage},
                (view) -> onViewClick(view));
    }

    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View v) {
        // One Bundle is shared by the branches; those that open dialogs replace it with a fresh
        // one so no extras from another case leak in.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.idSivUserImg:
            case R.id.idTvUserName:
                // Before the detail has loaded, this and the other detail-based cases only show a
                // toast and open nothing.
                CollectionDetail detail = viewModel.getDetail().get();
                if (detail == null) {
                    ToastHelper.showIfNotEmpty("该合集已丢失,请联系客服管理人员！");
                    return;
                }
                bundle.putInt("personal_space_user", detail.getThread().getUser().getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            // The publish icon and the bottom comment button share this path: login is checked
            // first, then the editor gets both the thread id and the whole thread parcel.
            case R.id.idIvCollectionPublish:
            case R.id.idVBottomComment:
                // 评论
                if (isNotLoggedInNow())
                    return;
                detail = viewModel.getDetail().get();
                if (detail == null) {
                    ToastHelper.showIfNotEmpty("该合集已丢失,请联系客服管理人员！");
                    return;
                }
                bundle.putInt("collection_id", detail.getThread().getId());
                bundle.putParcelable("collection_detail", detail.getThread());
                ActivityNavigator.startActivity(bundle, CollectionRemarkPublishActivity.class);
                break;
            case R.id.idTvMore:
                detail = viewModel.getDetail().get();
                if (detail == null) {
                    ToastHelper.showIfNotEmpty("该合集已丢失,请联系客服管理人员！");
                    return;
                }
                // If the user is not logged in, the more button falls back to the share sheet
                // instead of asking for login. Only the collection's author gets the more sheet;
                // everyone else also gets the share sheet.
                if (hostActivity == null || hostActivity.isFinishing())
                    return;
                if (viewModel.getUser() == null
                        || viewModel.getUser().get() == null) {
                    binding.bottomShareView.performClick();
                    return;
                }
                if (detail.getThread().getUser().getUserId() == viewModel.getUser().get().getUserId()) { // 用户为作者
                    if (isNotLoggedInNow())
                        return;
                    // The fragment is looked up by tag to reuse an instance already attached. It
                    // is dismissed if visible and shown again, so a repeat tap reopens it with the
                    // new arguments.
                    CollectionDetailMoreBottomDialogFragment otherMoreBottomDialogFragment = (CollectionDetailMoreBottomDialogFragment) getSupportFragmentManager()
                            .findFragmentByTag("collection_detail_other_more");
                    if (otherMoreBottomDialogFragment == null) {
                        otherMoreBottomDialogFragment = new CollectionDetailMoreBottomDialogFragment();
                    }
                    bundle = new Bundle();
                    bundle.putParcelable("collection_detail", viewModel.getDetail().get().getThread());
                    otherMoreBottomDialogFragment.setArguments(bundle);
                    if (otherMoreBottomDialogFragment.isVisible()) {
                        otherMoreBottomDialogFragment.dismiss();
                    }

                    otherMoreBottomDialogFragment.show(getSupportFragmentManager(),
                            "collection_detail_other_more");
                    // Running pending transactions makes show() complete now, so getDialog()
                    // returns the created BottomSheetDialog before it is cast and set to cancel on
                    // outside touch.
                    getSupportFragmentManager().executePendingTransactions();
                    ((BottomSheetDialog) otherMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                } else {
                    binding.bottomShareView.performClick();
                }
                break;
            case R.id.idTvReplyMore:
            case R.id.idTvRemarkMore:
                detail = viewModel.getDetail().get();
                if (detail == null) {
                    ToastHelper.showIfNotEmpty("该合集已丢失,请联系客服管理人员！");
                    return;
                }
                bundle.putInt("collection_id", detail.getThread().getId());
                bundle.putInt("user_id", detail.getThread().getUser().getUserId());
                ActivityNavigator.startActivity(bundle, CollectionRemarkListActivity.class);
                break;
            // Following needs login. When the collection is already followed, a confirmation
            // dialog runs first and its confirm button makes the same toggleFollow call that the
            // unfollowed case makes directly.
            case R.id.idVBottomFollow:
                if (isNotLoggedInNow()) {
                    return;
                }
                detail = viewModel.getDetail().get();
                if (detail == null) {
                    ToastHelper.showIfNotEmpty("该合集已丢失,请联系客服管理人员！");
                    return;
                }
                if (viewModel.getIsFollowed().get()) {
                    CommonDialogs.showWarning(appContext,
                            "是否取消收藏该合集", "暂不取消", "确定取消",
                            () -> onCancelCollectConfirmed());
                    return;
                }
                viewModel.toggleFollow();
                break;
            case R.id.idVBottomShare:
                if (hostActivity == null || hostActivity.isFinishing())
                    return;
                AnswerShareBottomDialogFragment shareBottomDialogFragment = (AnswerShareBottomDialogFragment) getSupportFragmentManager()
                        .findFragmentByTag("collection_share");
                if (shareBottomDialogFragment == null) {
                    shareBottomDialogFragment = new AnswerShareBottomDialogFragment();
                }
                detail = viewModel.getDetail().get();
                if (detail == null || detail.getThread() == null) {
                    ToastHelper.showIfNotEmpty("该合集已丢失,请联系客服管理人员！");
                    return;
                }
                // The share sheet gets the author's avatar as the image plus the thread's title,
                // description and share URL.
                CollectionInfo thread = detail.getThread();
                bundle = new Bundle();
                bundle.putString("share_image_url", thread.getUser().getAvatar());
                bundle.putString("share_title", thread.getTitle());
                bundle.putString("share_content", thread.getDesc());
                bundle.putString("share_url", thread.getShareUrl());
                bundle.putInt("share_type", 1);
                shareBottomDialogFragment.setArguments(bundle);
                if (shareBottomDialogFragment.isVisible()) {
                    shareBottomDialogFragment.dismiss();
                }
                shareBottomDialogFragment.show(getSupportFragmentManager(),
                        "collection_share");
                getSupportFragmentManager().executePendingTransactions();
                BottomSheetDialog dialog = (BottomSheetDialog) shareBottomDialogFragment.getDialog();
                Objects.requireNonNull(dialog).setCanceledOnTouchOutside(true);
                break;
            case R.id.idTvPreviousMore:
                // The "往期专题" list screen is opened with the view type and title carried in the
                // bundle.
                bundle.putInt("VIEW_TYPE", 9);
                bundle.putString("VIEW_TITLE", "往期专题");
                ActivityNavigator.startActivity(bundle, AppListAvticity.class);
                break;
        }
    }

    /**
     * Guard used before actions that need an account. When the user observable is missing or holds
     * no user, it opens the login page as a side effect and returns true, so callers simply
     * return.
     */
    public final boolean isNotLoggedInNow() {
        if (viewModel.getUser() == null
                || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    /**
     * Runs after the user confirms "确定取消" in the unfollow dialog; toggleFollow flips the followed
     * state back to not followed.
     */
    private void onCancelCollectConfirmed() {
        viewModel.toggleFollow();
    }

    /**
     * Called from onCreate2 and again from onActivityResult. The detail callback rebinds both
     * lists, and checkFavorite is requested alongside it.
     */
    public final void loadCollectionDetail() {
        viewModel.loadDetail((detail) -> bindCollectionDetail(detail));
        viewModel.checkFavorite();
    }

    /**
     * 收藏详情赋值
     */
    private void bindCollectionDetail(CollectionDetail detail) {
        // A null app list is treated as empty, so the adapter is still set and shows no rows.
        List<AppJsonSimulator> appList = detail.getCollectionAppList();
        if (appList == null) {
            appList = new ArrayList<>();
        }

        // 游戏列表
        ObservableArrayList<AppJsonSimulator> appObservable = new ObservableArrayList<>();
        appObservable.addAll(appList);
        // A new adapter is created on every bind over a fresh observable copy of the list, so a
        // reload replaces the rows wholesale.
        binding.appsRecyclerView.setAdapter(new BaseRecyclerViewAndroidSimulatorDownloadBindingAdapter<ItemRvCollectionDownloadBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_collection_download, appObservable, true) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvCollectionDownloadBinding> holder, AppJsonSimulator app, int p1) {
                super.onBindItemView(holder, app, p1);
                ItemRvCollectionDownloadBinding headBinding = holder.getBinding();
                ViewUtils.setLabel(headBinding.gameTitleText, app.getTitle(), app.getTitleColor()); //标题显示

                // 游戏标签
                headBinding.includeGameLabel.getRoot().setVisibility(View.VISIBLE);
                headBinding.gameSummaryText.setVisibility(View.GONE);
                headBinding.includeGameProperties.getRoot().setVisibility(View.GONE);
                ViewUtils.setupGameLabels(app.getCategories(), headBinding.includeGameLabel);

                // 打开游戏详情
                ClickUtils.applyGlobalDebouncing(headBinding.rootLayout, v -> openAppDetail(app, v));

                // App 下载
                if (app.getKind() == 3 || app.getType() == 101) {
                    bindSimulatorDownloadHelper(holderCache, holder, headBinding.gameDownloadButton, app);
                } else {
                    bindDownloadHelper(downloadHolders, holder, headBinding.gameDownloadButton, app);
                }
            }

            private void openAppDetail(AppJsonSimulator app, View v) {
                NewAppDetailActivity.launch(app.getId(), app.getType());
            }

        });

        // 评论/回复
        if (viewModel.getItems().size() > 0) {
            viewModel.getItems().clear();
        }
        List<CollectionReply> reply = detail.getComment();
        if (reply == null) {
            reply = new ArrayList<>();
        }
        int replySize = reply.size();
        if (replySize > 0) {
            viewModel.getItems().addAll(reply.subList(0, Math.min(replySize, 3)));
        }
        int replySize1 = viewModel.getItems().size();
        // showEmpty and hasData are always opposite values derived from the number of comments
        // shown.
        viewModel.getShowEmpty().set(replySize1 == 0);
        viewModel.getHasData().set(replySize1 > 0);
        binding.remarkMoreText.setVisibility(replySize1 < 3 ? View.GONE : View.VISIBLE);
        binding.replyListRecyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCollectionReplyBinding, BaseVM<?>, CollectionReply>(R.layout.item_rv_collection_reply, viewModel.getItems(), true) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvCollectionReplyBinding> holder, @SuppressLint("RecyclerView") CollectionReply collectionReply, int position) {
                super.onBindItemView(holder, collectionReply, position);
                // user
                ItemRvCollectionReplyBinding replyItemBinding = holder.getBinding();
                BfUtils.bindDiscussionUser(replyItemBinding.userBinding, collectionReply.getUser());
                Drawable leftDrawable;
                // The like icon comes from the reply's own liked flag, so it changes on rebind
                // after onLikeClick updates that flag.
                if (collectionReply.isDing()) {
                    leftDrawable = ContextCompat.getDrawable(context, R.drawable.ic_liked);
                } else {
                    leftDrawable = ContextCompat.getDrawable(context, R.drawable.ic_unlike);
                }
                replyItemBinding.likeNumText.setCompoundDrawablesWithIntrinsicBounds(
                        leftDrawable, null, null, null);

                replyItemBinding.replyContentText.setContent(collectionReply.getContent());
                // The content view reports expand taps here. onExpandStatusChanged opens the
                // reply-list sheet on an expand event and ignores the other status types.
                replyItemBinding.replyContentText.setExpandOrContractClickListener(type -> onExpandStatusChanged(collectionReply, type), false);

                // 回复列表
                List<CollectionReply> replyList = collectionReply.getChildReplies();
                // The nested preview adapter is set only when the comment has child replies. The
                // author id passed in lets the previews tag replies from the collection's author.
                if (replyList != null && replyList.size() > 0) {
                    ObservableList<SpannableStringBuilder> dataList = buildReplyPreviewList(detail.getThread().getUser().getUserId(), collectionReply, replyList);
                    final CollectionReply oneReply = collectionReply;
                    replyItemBinding.replyList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvRemarkReplyItemBinding, BaseVM<?>, SpannableStringBuilder>(R.layout.item_rv_remark_reply_item, dataList, true) {
                        @SuppressLint("ClickableViewAccessibility")
                        @Override
                        public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvRemarkReplyItemBinding> holder, SpannableStringBuilder p1, int pos) {
                            super.onBindItemView(holder, p1, pos);
                            ItemRvRemarkReplyItemBinding replyItemBinding = holder.getBinding();
                            replyItemBinding.replyContent.setRichContent(p1);
                            // Tapping a preview row opens the reply-list sheet for the parent
                            // comment; a long press goes to onChildReplyLongClick with the row's
                            // position.
                            ClickUtils.applySingleDebouncing(new View[]{replyItemBinding.container}, v -> onChildReplyClick(collectionReply, v));
                            setLongClickListeners(new View[]{replyItemBinding.container, replyItemBinding.replyContent}, view -> onChildReplyLongClick(replyList, pos, oneReply, view));
                        }

                        private boolean onChildReplyLongClick(List<CollectionReply> replyList, int pos, CollectionReply oneReply, View v) {
                            // Positions at or past the shown previews belong to the "查看更多" row and
                            // do nothing. With five child replies, rows 0 to 2 are previews and a
                            // long press on row 3 only returns true. Returning true in every case
                            // consumes the long press.
                            if (pos >= Math.min(replyList.size(), 3)) {
                                return true;
                            }
                            if (isNotLoggedInNow() || hostActivity == null || hostActivity.isFinishing()) {
                                return true;
                            }
                            CollectionReplyMoreBottomDialogFragment replyMoreBottomDialogFragment = (CollectionReplyMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("collection_remark_list_more");
                            if (replyMoreBottomDialogFragment == null) {
                                replyMoreBottomDialogFragment = new CollectionReplyMoreBottomDialogFragment();
                            }
                            Bundle bundle = new Bundle();
                            // remark_type 1 marks the selected item as a child reply;
                            // comment-level long presses pass 0 through showReplyMoreDialog.
                            bundle.putParcelable("collection_two_reply", replyList.get(pos));
                            bundle.putInt("remark_type", 1);
                            replyMoreBottomDialogFragment.setArguments(bundle);
                            if (replyMoreBottomDialogFragment.isVisible()) {
                                replyMoreBottomDialogFragment.dismiss();
                            }
                            // A dismiss with no data means no action was chosen. With data, the
                            // reply-list sheet for the parent comment is opened and the data is
                            // posted on the bus after a 50 ms delay.
                            replyMoreBottomDialogFragment.setOnDismissCallback((dialogInterface, data) -> {
                                if (data == null) {
                                    return;
                                }
                                showReplyListDialog(oneReply);
                                // 回复列表弹窗显示后再发送回复事件
                                Handler handler = new Handler();
                                CollectionReply finalData = data;
                                handler.postDelayed(() -> {
                                    BusUtils.post("collection_reply_reply_tag", finalData);
                                }, 50L);
                            });
                            replyMoreBottomDialogFragment.show(getSupportFragmentManager(), "collection_remark_list_more");
                            getSupportFragmentManager().executePendingTransactions();
                            ((BottomSheetDialog) replyMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                            return true;
                        }

                        private void onChildReplyClick(CollectionReply collectionReply, View v) {
                            showReplyListDialog(collectionReply);
                        }
                    });
                }

                // The three views share one debounced handler, and onLikeClick branches on which
                // one was tapped. Long presses on the comment's row, user block, device name and
                // like count all open the comment's more sheet.
                ClickUtils.applySingleDebouncing(new View[]{replyItemBinding.rootLayout, replyItemBinding.deviceNameText, replyItemBinding.likeNumText}, view -> onLikeClick(collectionReply, position, view));
                setLongClickListeners(new View[]{replyItemBinding.rootLayout, replyItemBinding.userBinding.clRoot, replyItemBinding.userBinding.sivUserImg, replyItemBinding.userBinding.tvUserName, replyItemBinding.deviceNameText, replyItemBinding.likeNumText}, (v) -> onReplyLongClick(collectionReply, v));
            }

            private boolean onReplyLongClick(CollectionReply collectionReply, View v) {
                showReplyMoreDialog(0, collectionReply);
                return true;
            }

            private void onExpandStatusChanged(CollectionReply collectionReply, StatusType statusType) {
                if (statusType == StatusType.STATUS_EXPAND) {
                    showReplyListDialog(collectionReply);
                }
            }

            @SuppressLint("NonConstantResourceId")
            private void onLikeClick(CollectionReply collectionReply, int position, View v) {
                // The comment row opens the reply-list sheet; the device name opens the topic
                // named after it; the like count toggles the like after a login check.
                switch (v.getId()) {
                    case R.id.idClRoot:
                        showReplyListDialog(collectionReply);
                        break;
                    case R.id.idTvDeviceName:
                        TopicDetailActivity.startByTopicName(collectionReply.getUser().getDeviceName());
                        break;
                    case R.id.idTvLikeNum:
                        if (isNotLoggedInNow()) return;
                        if (collectionReply.isDing()) {
                            // After the unlike request succeeds, the count is lowered but kept at
                            // zero or above, so a count of 0 stays 0. Setting the same object back
                            // at its position makes the observable list notify the adapter to
                            // rebind that row.
                            CollectionDetailActivity.this.viewModel.unlikeRemark((int) collectionReply.getId(), data -> {
                                collectionReply.setDing(false);
                                collectionReply.setDingNum(Math.max(collectionReply.getDingNum() - 1, 0));
                                CollectionDetailActivity.this.viewModel.getItems().set(position, collectionReply);
                            });
                        } else {
                            // The like path mirrors the unlike path: the flag is set to true, the
                            // count goes up by one and the row is rebound.
                            CollectionDetailActivity.this.viewModel.likeRemark((int) collectionReply.getId(), data -> {
                                collectionReply.setDing(true);
                                collectionReply.setDingNum(collectionReply.getDingNum() + 1);
                                CollectionDetailActivity.this.viewModel.getItems().set(position, collectionReply);
                            });
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds at most three rich-text preview lines. Each line has the replier's name, an optional
     * " 回复 " plus the quoted user, " : ", and the content. The first argument is the collection
     * author's id, used to badge that user's names.
     */
    public final ObservableList<SpannableStringBuilder> buildReplyPreviewList(int user_id, CollectionReply collectionReply, List<CollectionReply> replyList) {
        ObservableArrayList<SpannableStringBuilder> dataList = new ObservableArrayList<>();
        int pos = 0;
        for (CollectionReply reply : replyList) {
            if (pos >= 3) {
                break;
            }
            pos++;
            // 构建单条回复
            SpannableStringBuilder replySsb = new SpannableStringBuilder();
            // 回复用户
            User replyUser = reply.getUser();
            // Held in a one-element final array so the anonymous ClickableSpan below can read it.
            // A reply with no user gets id 0, and its display name is built from the missing-user
            // flag.
            final long[] replyUserId = {replyUser == null ? 0 : replyUser.getUserId()};
            String replyUserName = BfUtils.buildDisplayName(replyUser == null, replyUser == null ? "" : replyUser.getName(), replyUserId[0]);
            SpannableStringBuilder replyUserNameSsb = new SpannableStringBuilder(buildUserNameSpan(user_id, (int) replyUserId[0], replyUserName, R.color.black_9, 13));
            // The whole name range opens that user's space. updateDrawState keeps the name in its
            // grey colour without the default link underline.
            replyUserNameSsb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@androidx.annotation.NonNull View widget) {
                    PersonalSpaceActivity.startPersonalSpace((int) replyUserId[0]);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(appContext, R.color.black_9));
                    ds.setUnderlineText(false);
                }
            }, 0, replyUserNameSsb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            replySsb.append(replyUserNameSsb);

            // 被回复用户
            User quoteUser = reply.getQuoteUser();
            // The " 回复 " part and the quoted name appear only when the quoted user exists and has
            // a positive id; otherwise the line goes straight from the replier's name to the
            // colon.
            if (quoteUser != null && quoteUser.getUserId() > 0) {
                // 回复
                SpannableString replySpan = new SpannableString(" 回复 ");
                replySpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.black_3)), 0, replySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                replySsb.append(replySpan);
                // 被回复用户
                int quoteUserId = quoteUser.getUserId();
                String quoteUserName = BfUtils.buildDisplayName(false, quoteUser.getName(), quoteUserId);
                SpannableStringBuilder quoteUserNameSsb = new SpannableStringBuilder(buildUserNameSpan(user_id, quoteUserId, quoteUserName, R.color.black_9, 13));
                quoteUserNameSsb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull View widget) {
                        PersonalSpaceActivity.startPersonalSpace(quoteUserId);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(appContext, R.color.black_9));
                        ds.setUnderlineText(false);
                    }
                }, 0, quoteUserNameSsb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                replySsb.append(quoteUserNameSsb);
            }
            // 冒号
            replySsb.append(BfUtils.buildColoredText(appContext, " : ", R.color.black_9, 13));
            // 回复内容
            String replyContent = reply.isRefuse() ? refuseComment : reply.getContent();
            if (TextUtils.isEmpty(replyContent)) {
                replyContent = "暂无内容";
            }
            SpannableStringBuilder replyContentSSB = BfUtils.buildTaggedText(replyContent, R.color.green_31BC63, 13.0f, false);
            replyContentSSB.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.black_3)), 0, replyContentSSB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tapping the content needs login, then opens the reply-list sheet for the parent
            // comment, not for the child reply that was tapped.
            replyContentSSB.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@androidx.annotation.NonNull View widget) {
                    if (isNotLoggedInNow()) {
                        return;
                    }
                    showReplyListDialog(collectionReply);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(appContext, R.color.black_3));
                    ds.setUnderlineText(false);
                }
            }, 0, replyContentSSB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            replySsb.append(replyContentSSB);
            dataList.add(replySsb);
        }

        int replyCount = collectionReply.getReplyCount();
        // The "查看更多(n)" row is added only when at least three child replies are present and the
        // reported reply count is more than 3. The returned list then holds up to four entries:
        // three previews plus this row.
        if (replyCount >= replyList.size() && replyCount > 3 && replyList.size() >= 3) {
            SpannableStringBuilder replyCountSsb = new SpannableStringBuilder();
            // With a reported count of 7 and three previews, the list holds four lines and the
            // last one reads "查看更多(7)" in green at 13sp.
            String replyCountStr = "查看更多(" + replyCount + ")";
            SpannableString replyCountSpan = new SpannableString(replyCountStr);
            replyCountSpan.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13.0f)), 0, replyCountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyCountSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.green_31BC63)), 0, replyCountStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            replyCountSsb.append(replyCountSpan);
            dataList.add(replyCountSsb);
        }
        return dataList;
    }

    public final void checkLoginForReply(CollectionReply collectionReply, int position) {
        isNotLoggedInNow();
    }

    /**
     * The flag is passed through as remark_type; comment-level long presses call this with 0.
     * Login and an active host are checked before the sheet is shown.
     */
    public final void showReplyMoreDialog(int flag, CollectionReply collectionReply) {
        if (isNotLoggedInNow())
            return;
        if (hostActivity == null || hostActivity.isFinishing())
            return;
        CollectionReplyMoreBottomDialogFragment replyMoreBottomDialogFragment = (CollectionReplyMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("collection_remark_list_more");
        if (replyMoreBottomDialogFragment == null) {
            replyMoreBottomDialogFragment = new CollectionReplyMoreBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("collection_two_reply", collectionReply);
        bundle.putInt("remark_type", flag);
        replyMoreBottomDialogFragment.setArguments(bundle);
        if (replyMoreBottomDialogFragment.isVisible()) {
            replyMoreBottomDialogFragment.dismiss();
        }
        replyMoreBottomDialogFragment.show(getSupportFragmentManager(), "collection_remark_list_more");
        getSupportFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) replyMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    public final void showReplyListDialog(CollectionReply collectionReply) {
        // If the sheet with this tag is already added, the call returns at once. Repeated taps or
        // expand events therefore cannot stack a second reply-list sheet.
        if (isFinishing())
            return;
        CollectionDetailReplyListBottomDialogFragment detailRemarkTwoReplyBottomDialogFragment = (CollectionDetailReplyListBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("collection_two_reply");
        if (detailRemarkTwoReplyBottomDialogFragment == null) {
            detailRemarkTwoReplyBottomDialogFragment = new CollectionDetailReplyListBottomDialogFragment();
        }
        if (detailRemarkTwoReplyBottomDialogFragment.isAdded()
                || detailRemarkTwoReplyBottomDialogFragment.isVisible())
            return;
        if (detailRemarkTwoReplyBottomDialogFragment.isVisible()) {
            return;
        } else {
            Bundle bundle1 = new Bundle();
            bundle1.putParcelable("collection_two_reply", collectionReply);
            // The author id falls back to 0 when the detail or any part of its thread and user
            // chain is missing.
            int user_id = 0;
            if (viewModel.getDetail() != null
                    && viewModel.getDetail().get() != null
                    && viewModel.getDetail().get().getThread() != null
                    && viewModel.getDetail().get().getThread().getUser() != null) {
                user_id = viewModel.getDetail().get().getThread().getUser().getUserId();
            }
            bundle1.putInt("user_id", user_id);
            detailRemarkTwoReplyBottomDialogFragment.setArguments(bundle1);
            detailRemarkTwoReplyBottomDialogFragment.show(getSupportFragmentManager(), "collection_two_reply");
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    public final void setLongClickListeners(final View[] views, View.OnLongClickListener listener) {
        // A null array is ignored and null entries are skipped, so optional views can be passed
        // without checks.
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnLongClickListener(listener);
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Only the decoration at index 0 is removed before one is added, so a second call keeps a
        // single spacing decoration.
        if (binding.previousSpecialRecyclerView.getItemDecorationCount() > 0) {
            binding.previousSpecialRecyclerView.removeItemDecorationAt(0);
        }
        binding.previousSpecialRecyclerView.addItemDecoration(new HorizontalItemDecoration(10, 10));
        binding.previousSpecialRecyclerView.setLayoutManager(layoutManager);
        // This adapter is bound to the view model's observable list before loadWeekGames fills it,
        // so loaded items appear through list change events.
        binding.previousSpecialRecyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvWeekGameStyleBinding, BaseVM, WeekGameInfo>(R.layout.item_rv_week_game_style, viewModel.getWeekGames(), true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWeekGameStyleBinding> holder, WeekGameInfo info, int p1) {
                super.onBindItemView(holder, info, p1);
                ItemRvWeekGameStyleBinding binding = holder.getBinding();
                ClickUtils.applySingleDebouncing(binding.icon, v -> openCollectionDetail(info, v));
            }

            private void openCollectionDetail(WeekGameInfo info, View v) {
                // Tapping an icon opens another instance of this activity for that collection id.
                Bundle bundle = new Bundle();
                bundle.putInt("collection_id", info.getId());
                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
            }
        });
        viewModel.loadWeekGames();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1007 with RESULT_OK reloads the detail; other results are
        // ignored here.
        if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
            loadCollectionDetail();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // scale is 0 when the header is fully expanded and 1 when fully collapsed.
        float scale = (float) Math.abs(offset) / (float) appBarLayout.getTotalScrollRange();
        if (!MyApp.getInstance2().isNightMode()) {
            // In day mode the alpha and all three channels equal scale × 255. Scale 0 gives
            // transparent argb(0, 0, 0, 0), scale 1 gives opaque white, and scale 0.5 gives
            // argb(127, 127, 127, 127). The status bar font turns dark from scale 0.7.
            float toolbarAlpha = scale * 255;
            ImmersionBar.with(this)
                    .titleBar(binding.toolbar)
                    .statusBarDarkFont(scale >= 0.7f, scale)
                    .init();
            binding.toolbar.setBackgroundColor(Color.argb(
                    (int) toolbarAlpha, (int) toolbarAlpha, (int) toolbarAlpha, (int) toolbarAlpha));
        } else {//夜间模式状态栏亮色
            // In night mode the value runs the other way. Background alpha is 255 - toolbarAlpha
            // and each channel is 41 + toolbarAlpha, capped at 255. Scale 1 gives opaque argb(255, 41, 41, 41),
            // and scale 0.5 gives argb(127, 168, 168, 168).
            float toolbarAlpha = (1 - scale) * 255;
            ImmersionBar.with(this)
                    .titleBar(binding.toolbar)
                    .statusBarDarkFont(false, 1 - scale)
                    .init();
            binding.toolbar.setBackgroundColor(Color.argb(
                    (int) (255 - toolbarAlpha), (int) Math.min(255, 41 + toolbarAlpha), (int) Math.min(255, 41 + toolbarAlpha), (int) Math.min(255, 41 + toolbarAlpha)));
        }

        // From scale 0.6 the more and back icons switch to the collapsed-toolbar variants. The
        // header image and title fade in with scale, and the divider shows only when scale is
        // exactly 1.
        binding.moreImage.setImageResource(scale >= 0.6f ? R.drawable.ic_title_more : R.drawable.ic_more_black_circle);
        Objects.requireNonNull(getSupportActionBar())
                .setHomeAsUpIndicator(scale >= 0.6f ? R.drawable.ic_title_back : R.drawable.ic_back_black_circle);
        binding.image.setAlpha(scale);
        binding.titleText.setAlpha(scale);
        binding.lineTlView.setVisibility(scale != 1 ? View.GONE : View.VISIBLE);
    }

    @BusUtils.Bus(tag = "collectionDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void deleteCollection() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The offset listener is added in onResume and removed in onPause, so toolbar updates run
        // only while the screen is in the foreground and never register twice.
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appBar.addOnOffsetChangedListener(this);
    }

    /**
     * The event is sticky, so it still reaches this activity if it was posted before registration.
     * The holder for the id is found, and the download helper on its root view's tag is refreshed.
     */
    @BusUtils.Bus(sticky = true, tag = "simulator_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorDownloadRegisterSticky(Integer id) {
        if (holderCache.indexOfKey(id) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holderCache.get(id);
            if (holder != null) {
                ViewDataBinding holderBinding = holder.getBinding();
                if (holderBinding != null) {
                    View itemView = holderBinding.getRoot();
                    if (itemView.getTag() != null) {
                        if (itemView.getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                            ItemSimulatorCommonDownloadHelper helper = (ItemSimulatorCommonDownloadHelper) itemView.getTag();
                            helper.refreshDownloadRegister(id);
                        }
                    }
                }
            }
        }
    }

    @BusUtils.Bus(tag = "simulator_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorExtractRegister(Integer id) {
        // Same lookup as the sticky handler, but for the non-sticky register tag, and it calls the
        // helper's bus refresh, which takes no id.
        if (holderCache.indexOfKey(id) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holderCache.get(id);
            if (holder != null) {
                ViewDataBinding holderBinding = holder.getBinding();
                if (holderBinding != null) {
                    View itemView = holderBinding.getRoot();
                    if (itemView.getTag() != null) {
                        if (itemView.getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                            ItemSimulatorCommonDownloadHelper helper = (ItemSimulatorCommonDownloadHelper) itemView.getTag();
                            helper.refreshBusRegister();
                        }
                    }
                }
            }
        }
    }

    @BusUtils.Bus(tag = "collection_remark_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshCollectionRemark(CollectionReply data) {
        // Edits from other collections are ignored. For this collection, indexOf finds an equal
        // item to replace; if none is found, the item is added at the top.
        if (data != null) {
            if (data.getCollectionId() == viewModel.getCollectionId().get()) {
                // 更新本合集评论列表
                int index = viewModel.getItems().indexOf(data);
                if (index >= 0) {
                    viewModel.getItems().set(index, data);
                } else {
                    viewModel.getItems().add(0, data);
                }
            }
        }

        // 仅显示前三个
        int remarkSize = viewModel.getItems().size();
        if (remarkSize >= 3) {
            viewModel.getItems().subList(3, remarkSize).clear();
        }
        viewModel.getShowEmpty().set(remarkSize == 0);
        viewModel.getHasData().set(remarkSize > 0);
        binding.remarkMoreText.setVisibility(remarkSize < 3 ? View.GONE : View.VISIBLE);
    }

    @BusUtils.Bus(tag = "collection_remark_reply_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void replyCollectionRemark(CollectionReply data) {
        if (data != null) {
            if (data.getCollectionId() == viewModel.getCollectionId().get()) {
                showReplyListDialog(data);
            }
        }
    }

    @BusUtils.Bus(tag = "collection_remark_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delCollectionRemark(CollectionReply data) {
        if (data != null) {
            if (data.getCollectionId() == viewModel.getCollectionId().get()) {
                // 删除评论列表中的评论
                int remarkSize = viewModel.getDetail().get().getThread().getCommentNum();
                if (remarkSize >= 3) {
                    viewModel.loadReplies((data2) -> updateTopReplies(data2));
                } else {
                    viewModel.getItems().remove(data);
                    viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());
                    viewModel.getHasData().set(!viewModel.getItems().isEmpty());
                    binding.remarkMoreText.setVisibility(View.GONE);
                }
            }
        }
    }

    private void updateTopReplies(List<CollectionReply> replies) {
        // A null or empty response leaves the current items as they are; the list is replaced only
        // when the new list has items, and then only its first three are kept.
        if (replies == null) {
            replies = new ArrayList<>();
        }
        int replySize1 = replies.size();
        if (replySize1 > 0) {
            if (viewModel.getItems().size() > 0) {
                viewModel.getItems().clear();
            }
            viewModel.getItems().addAll(replies.subList(0, Math.min(replySize1, 3)));
        }
        int replySize = viewModel.getItems().size();
        viewModel.getShowEmpty().set(replySize == 0);
        viewModel.getHasData().set(replySize > 0);
        binding.remarkMoreText.setVisibility(replySize < 3 ? View.GONE : View.VISIBLE);
    }

    @NotNull
    public final SpannableStringBuilder buildUserNameSpan(int oneReplyUserId, int replyUserId, String replyUserName, int color, int textSize) {
        // The name gets the colour and text size first. " 楼主" is appended only when the replier is
        // the collection author.
        SpannableStringBuilder replyUserNameSsb = BfUtils.buildColoredText(appContext, replyUserName, color, textSize);
        if (oneReplyUserId == replyUserId) {
            SpannableString su = new SpannableString(" 楼主");
            Drawable owernDraw = ContextCompat.getDrawable(appContext, R.drawable.ic_one_reply_owner);
            // The badge is dp2px(27) wide and 23/39 of that high. At 81 px wide the height is 81 ×
            // 23 / 39 = 47.77, cast to 47. The span covers characters 1 to 3, the two characters
            // after the leading space.
            int drawHeight = SizeUtils.dp2px(27.0f);
            owernDraw.setBounds(0, 0, drawHeight, (int) (drawHeight * 23 / 39.0f));
            su.setSpan(new DrawableSpan(owernDraw), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyUserNameSsb.append(su);
        }
        return replyUserNameSsb;
    }

}
