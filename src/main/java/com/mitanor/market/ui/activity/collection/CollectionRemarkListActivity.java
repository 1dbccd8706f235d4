/*
 * Shows every remark of one collection in a refreshable, paged list, and keeps that list in step
 * with like, delete and reply events. onCreate2 reads the intent extras: "user_id" selects whose
 * replies get the owner badge, and "collection_id" goes into the view model. initView creates
 * refreshPart, and onViewReady needs it to exist, because it attaches the row adapter to it and
 * then starts the first load. Each row shows at most three child replies, built as clickable
 * spannable text, plus an optional "查看更多" row. Taps open the child-reply bottom sheet and long
 * presses open the more-actions sheet. The BusUtils handlers at the end edit viewModel.getItems()
 * in place for the current collection only.
 */
package com.mitanor.market.ui.activity.collection;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityCollectionBinding;
import com.mitanor.market.databinding.ItemRvCollectionReplyBinding;
import com.mitanor.market.databinding.ItemRvRemarkReplyItemBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.collection.CollectionReply;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.CollectionDetailReplyListBottomDialogFragment;
import com.mitanor.market.ui.dialog.CollectionReplyMoreBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.collection.CollectionRemarkListVM;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import app.span.DrawableSpan;

import java.util.List;

import annotation.NotNull;

import viewmodel.BaseVM;
/**
 * 合集全部点评列表
 */
public class CollectionRemarkListActivity extends
        BaseActivity<ActivityCollectionBinding, CollectionRemarkListVM> {
    /**
     * Created in initView and configured in onViewReady, which dereferences it, so initView has to
     * run first.
     */
    public SrlCommonPart refreshPart;
    /**
     * Taken from the "user_id" extra and stays 0 without it. buildUserNameSpan badges any name
     * whose uid equals it, and showChildReplyDialog forwards it to the child-reply sheet.
     */
    public int userId;

    /**
     * Shown in place of a refused child reply's content. It stays null unless the config supplies
     * non-empty text, and buildChildReplyItems then falls back to "暂无内容" because TextUtils.isEmpty
     * treats null as empty.
     */
    public String refuseCommentText;

    /**
     * The config text is loaded only when a collection id is present. Without "collection_id" the
     * view model's id is left as it was and refuseCommentText stays null.
     */
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("user_id")) {
                userId = intent.getIntExtra("user_id", -1);
            }
            if (intent.hasExtra("collection_id")) {
                int collectionId = intent.getIntExtra("collection_id", 0);
                viewModel.getCollectionId().set(collectionId);
                BfConfig bfConfig = BfUtils.loadBfConfig();
                // Each level of the config chain is null-checked before the next getter, so a
                // partial config leaves refuseCommentText null instead of throwing.
                if (bfConfig != null && null != bfConfig.getSystem() && (bfConfig.getSystem().getLang() != null) && !TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment())) {
                    refuseCommentText = bfConfig.getSystem().getLang().getRefuserComment();
                }
            }
        }
    }

    /**
     * Puts the same listener on each view. A null array is ignored and null entries are skipped,
     * so callers can pass optional views.
     */
    public final void setLongClickListeners(final View[] views, View.OnLongClickListener longClickListener) {
        if (views == null) {
            return;
        }
        for (final View view : views) {
            if (view != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }
    }

    /**
     * Returns the nickname colored through BfUtils.buildColoredText. When childReplyUid equals
     * userId it appends " 楼主", whose two characters (indices 1 to 3) are drawn as the owner badge;
     * the leading space stays as a gap. The badge is 27dp wide with a 39:23 aspect ratio,
     * truncated to int. For example, 81px wide gives 81*23/39.0 = 47.77, so it is 47px high.
     */
    @NotNull
    public final SpannableStringBuilder buildUserNameSpan(int childReplyUid, String nickname, int nameColorId, int fontSize) {
        // 名称
        SpannableStringBuilder userNameSpan = BfUtils.buildColoredText(appContext, nickname, nameColorId, fontSize);
        if (userId == childReplyUid) {
            SpannableString ss = new SpannableString(" 楼主");
            int size = SizeUtils.dp2px(27.0F);
            Drawable drawable = ContextCompat.getDrawable(appContext, R.drawable.ic_one_reply_owner);
            // 设置 drawable 的边界
            drawable.setBounds(0, 0, size, (int) (size * 23 / 39.0F));
            ss.setSpan(new DrawableSpan(drawable),
                    1,
                    3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            userNameSpan.append(ss);
        }
        return userNameSpan;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // 20dp of horizontal padding on the refresh layout, with none at the top or bottom.
        int padding = SizeUtils.dp2px(20.0F);
        binding.includeSrl.srlRefresh.setPadding(padding, 0, padding, 0);

        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(this));
        refreshPart.setMult(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvCollectionReplyBinding, BaseVM<?>, CollectionReply>(R.layout.item_rv_collection_reply, viewModel.getItems(), true) {
                    @Override
                    @SuppressLint("NonConstantResourceId")
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCollectionReplyBinding> holder, @SuppressLint("RecyclerView") CollectionReply item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvCollectionReplyBinding binding = holder.getBinding();
                        BfUtils.bindDiscussionUser(binding.userBinding, item.getUser());
                        binding.likeNumText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, item.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);
                        binding.replyContentText.setContent(item.getContent());
                        binding.replyContentText.setExpandOrContractClickListener(status -> {
                            onStatusChanged(item, status);
                        }, false);

                        List<CollectionReply> replies = item.getChildReplies();
                        if (replies != null && replies.size() > 0) {
                            // At most three reply rows plus an optional "more" row, so positions
                            // in this nested adapter line up with indexes into replies only below
                            // 3.
                            ObservableList<SpannableStringBuilder> childReplyList = buildChildReplyItems(item, replies);
                            // 显示二级评论
                            binding.replyList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvRemarkReplyItemBinding, BaseVM<?>, SpannableStringBuilder>(R.layout.item_rv_remark_reply_item, childReplyList, true) {
                                @Override
                                public void onBindItemView(BaseBindingViewHolder<ItemRvRemarkReplyItemBinding> holder, SpannableStringBuilder content, int position) {
                                    super.onBindItemView(holder, content, position);
                                    ItemRvRemarkReplyItemBinding binding = holder.getBinding();
                                    binding.replyContent.setRichContent(content);
                                    // A debounced tap on any child row, the "more" row included,
                                    // opens the sheet for the parent remark, not for the tapped
                                    // child.
                                    ClickUtils.applySingleDebouncing(new View[]{binding.container},
                                            view11 -> onReplyClick(item, view11));

                                    // The long-press listener captures this row's position so
                                    // onReplyMoreClick can pick the matching child reply.
                                    setLongClickListeners(new View[]{binding.container, binding.replyContent}, v -> onReplyMoreClick(replies, position, item, v));
                                }

                                // Positions at or beyond min(replies.size(), 3) are the "more"
                                // row, so they are consumed without a dialog. With 5 replies, rows
                                // 0 to 2 open the sheet and row 3 ("查看更多") does nothing. With 2
                                // replies only rows 0 and 1 exist. Always returns true so no click
                                // follows the long press.
                                private boolean onReplyMoreClick(List<CollectionReply> replies, int position, CollectionReply item, View v) {
                                    if (position >= Math.min(replies.size(), 3)) return true;
                                    // isNotLoggedIn is evaluated first and opens the login page
                                    // when no user is set, even if the host is finishing.
                                    if (!isNotLoggedIn() && hostActivity != null && !hostActivity.isFinishing()) {
                                        CollectionReplyMoreBottomDialogFragment replyListBottomDialogFragment =
                                                (CollectionReplyMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("collection_remark_list_more");
                                        if (replyListBottomDialogFragment == null) {
                                            replyListBottomDialogFragment = new CollectionReplyMoreBottomDialogFragment();
                                        }
                                        Bundle arguments = new Bundle();
                                        arguments.putParcelable("collection_two_reply", replies.get(position));
                                        // remark_type 1 marks a child reply. showReplyMoreDialog
                                        // passes 0 for top-level remarks.
                                        arguments.putInt("remark_type", 1);
                                        replyListBottomDialogFragment.setArguments(arguments);
                                        if (replyListBottomDialogFragment.isVisible()) {
                                            replyListBottomDialogFragment.dismiss();
                                        }
                                        // When the sheet is dismissed with a reply, the parent's
                                        // child-reply sheet is opened. The reply is then posted on
                                        // "collection_reply_reply_tag" 50 ms later from a new
                                        // Handler, so it is delivered after that sheet has been
                                        // shown.
                                        replyListBottomDialogFragment.setOnDismissCallback((dialog, reply) -> {
                                            if (reply != null) {
                                                showChildReplyDialog(item);
                                                new Handler().postDelayed(() -> {
                                                    BusUtils.post("collection_reply_reply_tag", reply);
                                                }, 50);
                                            }
                                        });
                                        replyListBottomDialogFragment.show(getSupportFragmentManager(), "collection_remark_list_more");
                                        // Runs the show transaction now, so the fragment's dialog
                                        // exists before the next line casts it and sets
                                        // outside-touch cancel.
                                        getSupportFragmentManager().executePendingTransactions();
                                        ((BottomSheetDialog) replyListBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                                    }
                                    return true;
                                }

                                private void onReplyClick(CollectionReply item, View view11) {
                                    showChildReplyDialog(item);
                                }
                            });
                        }

                        // One debounced listener covers both views, and onItemClick tells them
                        // apart by view id.
                        ClickUtils.applySingleDebouncing(new View[]{binding.rootLayout, binding.likeNumText},
                                view1 -> onItemClick(item, position, view1));

                        // A long press on any of these six views opens the more-actions sheet for
                        // the top-level remark with type 0.
                        setLongClickListeners(
                                new View[]{binding.rootLayout, binding.userBinding.sivUserImg, binding.userBinding.tvUserName, binding.createDateText, binding.replyContentText, binding.likeNumText},
                                view1 -> onLongClick(item, view1));
                    }

                    // Only the expand state acts: it opens the full child-reply sheet, and
                    // collapsing does nothing.
                    private void onStatusChanged(CollectionReply item, StatusType status) {
                        if (status == StatusType.STATUS_EXPAND) {
                            // 显示所有二级回复
                            showChildReplyDialog(item);
                        }
                    }

                    private boolean onLongClick(CollectionReply item, View v) {
                        showReplyMoreDialog(0, item);
                        return true;
                    }

                    // A root tap opens the child-reply sheet with no login check. A like tap
                    // requires login and then toggles the like based on the item's current isDing.
                    private void onItemClick(CollectionReply item, int position, View v) {
                        int id = v.getId();
                        if (id == R.id.idClRoot) { // 回复
                            showChildReplyDialog(item);
                        } else if (id == R.id.idTvLikeNum) { // 点赞/取消点赞
                            if (isNotLoggedIn()) return;
                            if (item.isDing()) { // 取消点赞
                                // The id is narrowed from long to int for the view model call, and
                                // the callback updates the item only after the request completes.
                                CollectionRemarkListActivity.this.viewModel.unlikeRemark((int) item.getId(),o ->applyUnlike(item, position, o));
                            } else { // 待点赞
                                CollectionRemarkListActivity.this.viewModel.likeRemark((int) item.getId(),o ->applyLike(item, position, o));
                            }
                        }
                    }

                    // Mutates the item in place (for example dingNum 4 becomes 5), then sets it
                    // back at its own index so the observable list fires a change and the row
                    // rebinds. The bus post reaches refreshCollectionRemark here as well as other
                    // subscribers.
                    private void applyLike(CollectionReply item, int position, Object o) {
                        item.setDing(true);
                        item.setDingNum(item.getDingNum() + 1);
                        int index = CollectionRemarkListActivity.this.viewModel.getItems().indexOf(item);
                        if (index >= 0) CollectionRemarkListActivity.this.viewModel.getItems().set(index, item);
                        BusUtils.post("collection_remark_refresh_tag", item);
                    }

                    private void applyUnlike(CollectionReply item, int position, Object o) {
                        item.setDing(false);
                        // Clamped at zero: a count of 0 stays 0 rather than going to -1.
                        item.setDingNum(Math.max(item.getDingNum() - 1, 0));
                        int index = CollectionRemarkListActivity.this.viewModel.getItems().indexOf(item);
                        if (index >= 0) CollectionRemarkListActivity.this.viewModel.getItems().set(index, item);
                        BusUtils.post("collection_remark_refresh_tag", item);
                    }
                })
                .attachBinding(binding.includeSrl);
        // The loading state is shown before the request, and refreshPart handles the following
        // refresh and load-more paging.
        showLoading();
        viewModel.loadRemarks();
    }

    /**
     * Returns true when the view model has no user holder or no current user, after opening the
     * login page. Callers return early on true.
     */
    public final boolean isNotLoggedIn() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    /**
     * Builds one rich-text row per child reply, at most three, in the form "name [回复 quoted-name]
     * : content". A green "查看更多(N)" row is added when the condition above that block holds. The
     * result is a new observable list owned by the nested adapter.
     */
    public final ObservableList<SpannableStringBuilder> buildChildReplyItems(CollectionReply reply, List<CollectionReply> replies) {
        ObservableList<SpannableStringBuilder> items = new ObservableArrayList<>();
        int count = 0;
        for (CollectionReply childReply : replies) {
            if (count >= 3) {
                // 最多显示三条
                break;
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            final User user = childReply.getUser();
            // 名称
            long uid = user == null ? 0L : user.getUserId();
            String nickname = BfUtils.buildDisplayName(user == null, user == null ? "" : user.getName(), uid);
            // The styled name is copied into a new builder so the clickable span covers its full
            // length, badge included. The long uid is narrowed to int here and in the click
            // handler.
            SpannableStringBuilder userNameSpan = new SpannableStringBuilder(buildUserNameSpan((int) uid, nickname, R.color.black_9, 14));
            // Tapping the name opens that user's personal space. updateDrawState keeps the color
            // black_9 and removes the default link underline.
            userNameSpan.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            PersonalSpaceActivity.startPersonalSpace((int) uid);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ContextCompat.getColor(appContext, R.color.black_9));
                            ds.setUnderlineText(false);
                        }
                    },
                    0,
                    userNameSpan.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(userNameSpan);

            final User quoteUser = childReply.getQuoteUser();
            // The "回复 quoted-name" part is added only for a quoted user with a positive id, so id
            // 0 or below shows only the replier's name.
            if (quoteUser != null && quoteUser.getUserId() > 0) {
                // 回复
                SpannableString ss1 = new SpannableString(" 回复 ");
                ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.black_3)),
                        0,
                        ss1.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                stringBuilder.append(ss1);
                final int quoteUserId = quoteUser.getUserId();
                // Passes false for the null flag because quoteUser has been checked non-null. The
                // quoted user can also get the owner badge.
                String quoteNickname = BfUtils.buildDisplayName(false, quoteUser.getName(), quoteUserId);
                // 名称
                SpannableStringBuilder quoteUserNameSpan = new SpannableStringBuilder(buildUserNameSpan(quoteUserId, quoteNickname, R.color.black_9, 14));
                quoteUserNameSpan.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                PersonalSpaceActivity.startPersonalSpace(quoteUserId);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ContextCompat.getColor(appContext, R.color.black_9));
                                ds.setUnderlineText(false);
                            }
                        },
                        0,
                        quoteUserNameSpan.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(quoteUserNameSpan);
            }

            // : 分割符
            SpannableStringBuilder dotSpan = BfUtils.buildColoredText(appContext, " : ", R.color.black_9, 14);
            stringBuilder.append(dotSpan);

            String content;
            // A refused reply shows refuseCommentText instead of its content. Either value may be
            // empty, and the check below covers both.
            if (childReply.isRefuse()){
                content = refuseCommentText;
            }else{
                content = childReply.getContent();
            }
            if (TextUtils.isEmpty(content)) {
                content = "暂无内容";
            }
            // 内容
            SpannableStringBuilder contentSpan = BfUtils.buildTaggedText(content, R.color.green_31BC63, 15, false);
            contentSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.black_3)),
                    0,
                    contentSpan.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            contentSpan.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (isNotLoggedIn()) return;
                            showChildReplyDialog(reply);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ContextCompat.getColor(appContext, R.color.black_3));
                            ds.setUnderlineText(false);
                        }
                    },
                    0,
                    contentSpan.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(contentSpan);

            items.add(stringBuilder);
            ++count;
        }

        // The server's total reply count, compared with the number of child replies received, to
        // decide on the "more" row.
        int replyCount = reply.getReplyCount();
        // The "more" row appears only when at least three child replies arrived and the server
        // total is more than three and not below the list size. With 5 replies and a reply count of
        // 8, three rows plus "查看更多(8)" are shown. With 2 replies and a count of 10, no "more" row
        // is added.
        if ((replyCount >= replies.size() && replyCount > 3) && replies.size() >= 3) {
            SpannableStringBuilder moreSpan = new SpannableStringBuilder();
            // The label has no clickable span; taps on it go through the row container's listener,
            // which opens the parent's child-reply sheet.
            String moreStr = "查看更多(" + replyCount + ")";
            SpannableString moreSpanStr = new SpannableString(moreStr);
            moreSpanStr.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13.0F)),
                    0,
                    moreStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            moreSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.green_31BC63)),
                    0,
                    moreStr.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            moreSpan.append(moreSpanStr);
            items.add(moreSpan);
        }
        return items;
    }


    /**
     * Does nothing while the activity is finishing or when the tagged sheet is already added or
     * visible, so repeated taps don't stack sheets. Passes the reply and userId as arguments.
     */
    public final void showChildReplyDialog(CollectionReply reply) {
        if (isFinishing()) return;
        CollectionDetailReplyListBottomDialogFragment replyListBottomDialogFragment =
                (CollectionDetailReplyListBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("collection_two_reply");
        if (replyListBottomDialogFragment == null) {
            replyListBottomDialogFragment = new CollectionDetailReplyListBottomDialogFragment();
        }
        if (replyListBottomDialogFragment.isAdded() || replyListBottomDialogFragment.isVisible()) return;
        if (replyListBottomDialogFragment.isVisible()) return;
        Bundle arguments = new Bundle();
        arguments.putParcelable("collection_two_reply", reply);
        arguments.putInt("user_id", userId);
        replyListBottomDialogFragment.setArguments(arguments);
        replyListBottomDialogFragment.show(getSupportFragmentManager(), "collection_two_reply");
        // Running the transaction at once lets the next call's findFragmentByTag and isAdded check
        // see this sheet right away.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Runs on the main thread and handles only replies of this collection. remove depends on
     * CollectionReply equality, and the empty-state flags are updated afterward, so removing the
     * last item sets showEmpty to true.
     */
    @BusUtils.Bus(tag = "collection_remark_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delCollectionRemark(CollectionReply reply) {
        if (reply != null && reply.getCollectionId() == viewModel.getCollectionId().get()) {
            viewModel.getItems().remove(reply);
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
    }

    /**
     * Replaces a matching item, or inserts an unknown one at the top as a new remark. The data and
     * empty flags are recomputed even when the reply belongs to another collection.
     */
    @BusUtils.Bus(tag = "collection_remark_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshCollectionRemark(CollectionReply reply) {
        if (reply != null && reply.getCollectionId() == viewModel.getCollectionId().get()) {
            int indexOf = viewModel.getItems().indexOf(reply);
            if (indexOf >= 0) {
                viewModel.getItems().set(indexOf, reply);
            } else {
                viewModel.getItems().add(0, reply);
            }
        }
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
    }

    /**
     * Opens the child-reply sheet for a reply of this collection, going through the same
     * duplicate-sheet guard.
     */
    @BusUtils.Bus(tag = "collection_remark_reply_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void replyCollectionRemark(CollectionReply reply) {
        if (reply != null && reply.getCollectionId() == viewModel.getCollectionId().get()) {
            showChildReplyDialog(reply);
        }
    }

    @Override
    public void initImmersionBar() {
        // The status bar font is dark only when MyApp reports the IP as outside CN, with 0.2 as
        // the alpha argument passed alongside it.
        ImmersionBar.with(this)
                .titleBar(binding.includeToolbar.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isIpIsCn(),
                        0.2f)
                .init();
        setupToolbarWithTitle(binding.includeToolbar.toolbar, "全部点评", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Creates refreshPart, which onViewReady needs, and styles the refresh footer when one is
     * present.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        constrainRefreshBottom(binding.clRoot, R.id.idITl);
        refreshPart = new SrlCommonPart<>(appContext, hostActivity, viewModel);
        // The cast assumes any footer set on the layout is a BfClassicsFooter, and a null footer
        // skips the styling.
        BfClassicsFooter footer = (BfClassicsFooter) (binding.includeSrl.srlRefresh.getRefreshFooter());
        if (footer != null) {
            footer.setTextNothing("别撩啦，我也是有底线的~");
            footer.setTextSizeTitle(14f);
            footer.setAccentColorId(R.color.black_9);
        }
    }

    /**
     * Opens the more-actions sheet for a remark with the given type. It needs login and a live
     * host activity, and any visible instance is dismissed before showing again. Unlike
     * onReplyMoreClick, it sets no dismiss callback.
     */
    public final void showReplyMoreDialog(int replyType, CollectionReply reply) {
        if (isNotLoggedIn()) return;
        if (hostActivity != null && !hostActivity.isFinishing()) {
            CollectionReplyMoreBottomDialogFragment replyListBottomDialogFragment =
                    (CollectionReplyMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("collection_remark_list_more");
            if (replyListBottomDialogFragment == null) {
                replyListBottomDialogFragment = new CollectionReplyMoreBottomDialogFragment();
            }
            Bundle arguments = new Bundle();
            arguments.putParcelable("collection_two_reply", reply);
            arguments.putInt("remark_type", replyType);
            replyListBottomDialogFragment.setArguments(arguments);
            if (replyListBottomDialogFragment.isVisible()) {
                replyListBottomDialogFragment.dismiss();
            }
            replyListBottomDialogFragment.show(getSupportFragmentManager(), "collection_remark_list_more");
            getSupportFragmentManager().executePendingTransactions();
            ((BottomSheetDialog) replyListBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Besides returning the title id, binds the view model to the layout binding as a side effect.
     */
    @Override
    public int getTitleId() {
        binding.setBaseVM(viewModel);
        return 185;
    }

    /**
     * Returns true, turning on the event bus for this activity; the three BusUtils.Bus handlers
     * above are its subscribers.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
