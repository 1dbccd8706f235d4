/*
 * Shows a bottom sheet for one top-level collection reply and its nested replies, where the user
 * can like the top reply, reply to it or to a nested reply, and see the list and counts kept in
 * step after sends and deletions. The top reply comes in as a parcelable argument and is kept in
 * the view model's reply holder, which initView, the click handlers and the bus handlers all read;
 * initView reads it without a null check, so it relies on onCreate2 having stored it first. The
 * nested replies live in the view model's items list, which the inner adapter renders and which
 * sends and deletions edit in place. The quoteId field picks the target of a send: -1 sends to the
 * top reply, and a positive id adds quote_id for a nested reply. After each change the edited top
 * reply is posted under the collection_remark_refresh_tag bus tag.
 */
package com.mitanor.market.ui.dialog;

import app.account.LoginHelper;

import app.animation.AnimationHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFullBottomSheetFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBottomCollectionTwoReplyBinding;
import com.mitanor.market.databinding.ItemRvCollectionTwoReplyBinding;
import com.mitanor.market.repository.entry.BaseReplyBean;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.collection.CollectionReply;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.dialog.CollectionTwoReplyVM;
import com.mitanor.market.widget.LongPressLinkMovementMethod;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

import app.span.DrawableSpan;

import viewmodel.BaseVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import annotation.NotNull;

public class CollectionDetailReplyListBottomDialogFragment
        extends BaseFullBottomSheetFragment<DialogBottomCollectionTwoReplyBinding, CollectionTwoReplyVM> {

    /**
     * Author id from the "user_id" argument; buildUserNameSpan compares quoted users against it to
     * add the owner badge.
     */
    public int userId;
    public int replyPosition;
    /**
     * Created in initView and attached to the list layout in onViewReady, so initView must run
     * first.
     */
    public SrlCommonPart srlPart;
    /**
     * Id of the nested reply being answered, or -1 for none; sends add quote_id only when it is
     * above zero.
     */
    public long quoteId;
    /**
     * Text shown in place of a refused reply's content; it stays null when the config has none,
     * and the adapter then falls back to its placeholder text.
     */
    public String refuseComment;
    /**
     * Makes onStart collapse the sheet once only, so later restarts keep whatever state the user
     * left it in.
     */
    public boolean collapseOnStart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Defaults are set before the arguments are read, so a missing argument leaves the sheet
        // collapsing on first start and with no quote target.
        collapseOnStart = true;
        quoteId = -1;

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("reply_position")) {
                replyPosition = bundle.getInt("reply_position");
            }

            if (bundle.containsKey("user_id")) {
                userId = bundle.getInt("user_id");
            }

            // Without this key no reply is stored and no loading page or detail request starts.
            if (bundle.containsKey("collection_two_reply")) {
                CollectionReply detailTwoReply = bundle.getParcelable("collection_two_reply");
                // The parcelable under "collection_two_reply" must be non-null, because
                // setReplyToText reads its user straight away. It is stored in the view model
                // before showLoadingPage and loadReplyDetail, which read it.
                setReplyToText(detailTwoReply);
                viewModel.getReply().set(detailTwoReply);
                showLoadingPage();
                viewModel.loadReplyDetail();
            }
        }

        // Each link in the config chain is checked, because any of them can be absent and
        // refuseComment then keeps its null default.
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig != null
                && bfConfig.getSystem() != null
                && bfConfig.getSystem().getLang() != null
                && !TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment())) {
            refuseComment = bfConfig.getSystem().getLang().getRefuserComment();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Refresh is turned off and only load-more stays on, since the adapter is built with its
        // load-more flag set to true.
        srlPart.setMult(false)
                .setEnableRefresh(false)
                .setRecyclerAdapter(new ReplyListAdapter(R.layout.item_rv_collection_two_reply,
                        viewModel.getItems(),
                        true))
                .attachBinding(binding.srlCommon);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Opens the login page and returns true when the view model has no user holder or the holder
     * is empty; callers stop their action on true.
     */
    public final boolean needLogin() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    /**
     * Bus handler on the main thread: a reply to the top remark clears any nested quote target and
     * readies the input through prepareReply.
     */
    @BusUtils.Bus(
            tag = "collection_remark_reply_tag",
            threadMode = BusUtils.ThreadMode.MAIN)
    public void replyCollectionRemark(CollectionReply detailReply) {
        if (detailReply == null) {
            return;
        }

        prepareReply();
    }

    /**
     * Bus handler for replying to a nested reply: it expands the sheet, sets the quote target and
     * the prompt, then raises the keyboard.
     */
    @BusUtils.Bus(
            tag = "collection_reply_reply_tag",
            threadMode = BusUtils.ThreadMode.MAIN)
    public void replyCollectionReply(CollectionReply detailTwoReply) {
        if (detailTwoReply == null) {
            return;
        }

        // The sheet is fully expanded first so the input and keyboard are not hidden behind a
        // collapsed sheet.
        if (bottomSheetBehavior != null
                && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // From here on, sends carry quote_id with this nested reply's id until prepareReply or a
        // completed send resets it.
        quoteId = detailTwoReply.getId();
        viewModel.getPlaceholder().set("回复 " + detailTwoReply.getUser().getName() + " : ");

        // The keyboard is asked for at once and again after 100 ms; the delayed call does nothing
        // if the first one already showed it.
        KeyboardUtils.showSoftInput(binding.etReplyContent);
        new Handler().postDelayed(this::showKeyboardForNestedReply, 100);
    }

    @BusUtils.Bus(
            tag = "collection_remark_del_tag",
            threadMode = BusUtils.ThreadMode.MAIN)
    public void delCollectionRemark(CollectionReply detailReply) {
        if (detailReply == null) {
            return;
        }

        // Only a deletion of the very reply this sheet shows closes it; deletions of other remarks
        // are ignored.
        if (detailReply.getId() == viewModel.getReply().get().getId()) {
            dismissDialog();
        }
    }

    /**
     * Bus handler for a deleted nested reply; if the id matches the top reply the whole sheet
     * closes instead.
     */
    @BusUtils.Bus(
            tag = "collection_reply_del_tag",
            threadMode = BusUtils.ThreadMode.MAIN)
    public void delCollectionReply(CollectionReply detailTwoReply) {
        if (detailTwoReply == null) {
            return;
        }

        // A missing top reply leaves replyId at 0, so only a deleted reply with id 0 would close
        // the sheet.
        CollectionReply detailReply = viewModel.getReply().get();
        long replyId = 0;
        if (detailReply != null) {
            replyId = detailReply.getId();
        }

        if (detailTwoReply.getId() == replyId) {
            dismissDialog();
            return;
        }

        // The deleted reply is removed from the shared items list, and the empty and has-data
        // flags follow the new size, e.g. deleting the last of one item gives size 0, showEmpty
        // true and hasData false.
        viewModel.getItems().remove(detailTwoReply);
        int size = viewModel.getItems().size();
        viewModel.getShowEmpty().set(size == 0);
        viewModel.getHasData().set(size > 0);

        if (detailReply != null) {
            // The top reply's child list is swapped for a fresh copy of the remaining items, and
            // its count drops by one but never below zero, e.g. 0 stays 0.
            detailReply.setChildReplies(new ArrayList<>(viewModel.getItems()));
            detailReply.setReplyCount(Math.max(detailReply.getReplyCount() - 1, 0));
            BusUtils.post("collection_remark_refresh_tag", detailReply);
        }
    }

    /**
     * Sets the input prompt to reply to the given reply's author, using 0 and an empty name when
     * it has no user so buildDisplayName can still build a label.
     */
    public final void setReplyToText(CollectionReply detailReply) {
        long userId = detailReply.getUser() == null ? 0 : detailReply.getUser().getUserId();
        String name = detailReply.getUser() == null ? "" : detailReply.getUser().getName();
        String nickname = BfUtils.buildDisplayName(detailReply.getUser() == null, name, userId);
        viewModel.getPlaceholder().set("回复 " + nickname + " : ");
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_collection_two_reply;
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect before returning the title id.
        binding.setSrlVm(viewModel);
        return 193;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the transparent
        // bottom-sheet theme to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The behavior can be null before the dialog sets it up, in which case the one-time
        // collapse waits for a later start.
        if (bottomSheetBehavior != null && collapseOnStart) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            collapseOnStart = false;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        // Header user row and like icon come from the stored reply; the icon shows the liked state
        // when isDing is true.
        BfUtils.bindDiscussionUser(binding.userDiscussion, viewModel.getReply().get().getUser());
        binding.tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, viewModel.getReply().get().isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike),
                null,
                null,
                null);

        // srlPart must exist before onViewReady attaches it.
        srlPart = new SrlCommonPart<>(context, activity, viewModel).setFooterGrey(true);
        // The footer is null-checked, since the refresh layout may have no footer of this type.
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("别撩啦，我也是有底线的~");
            footer.setTextSizeTitle(14.0F);
            footer.setAccentColorId(R.color.black_9);
        }

        // Header taps go through one global debounce, so rapid taps on any of these views run
        // handleClick once.
        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.clOneReply,
                binding.tvDeviceName,
                binding.tvLikeNum,
                binding.ivClose,
                binding.tvReplySend
        }, (View view) -> handleClick(view));

        // Every long press on the header area opens the more-actions dialog for the top reply.
        setLongClickListeners(new View[]{
                binding.clOneReply,
                binding.userDiscussion.clRoot,
                binding.userDiscussion.sivUserImg,
                binding.userDiscussion.tvUserName,
                binding.tvDeviceName,
                binding.tvLikeNum
        }, (View v) -> onViewLongClick(v));
    }

    /**
     * Opens the more-actions dialog with type 0 for the top reply, or shows an error toast and
     * leaves the press unhandled when no reply is stored.
     */
    private boolean onViewLongClick(View view) {
        CollectionReply detailTwoReply = viewModel.getReply().get();
        if (detailTwoReply == null) {
            ToastHelper.showIfNotEmpty("回复详情数据有误！");
            return false;
        }

        showMoreDialog(0, detailTwoReply);
        return true;
    }

    /**
     * Sets the same long-click listener on each view, skipping a null array or null entries.
     */
    public final void setLongClickListeners(final View[] views, View.OnLongClickListener listener) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setOnLongClickListener(listener);
        }
    }

    /**
     * Dispatches header taps by view id; the login-gated cases clear any typed content before
     * returning.
     */
    private void handleClick(View view) {
        switch (view.getId()) {
            // Tapping the device name opens the topic page named after the author's device, if the
            // reply has a user.
            case R.id.idTvDeviceName:
                CollectionReply detailTwoReply = viewModel.getReply().get();
                if (detailTwoReply.getUser() != null)
                    TopicDetailActivity.startByTopicName(detailTwoReply.getUser().getDeviceName());
                break;
            // Like toggle: when the reply is already liked it calls praiseRemark and then
            // onUnlikeSuccess, otherwise deleteReply and then onLikeSuccess, passing the id cast
            // to int.
            case R.id.idTvLikeNum:
                if (needLogin()) {
                    viewModel.getContent().set("");
                    return;
                }

                CollectionReply detailTwoReply1 = viewModel.getReply().get();
                if (detailTwoReply1 == null) {
                    ToastHelper.showIfNotEmpty("回复详情数据有误！");
                    return;
                }

                if (detailTwoReply1.isDing()) {
                    viewModel.praiseRemark((int) detailTwoReply1.getId(), o -> {
                        onUnlikeSuccess(detailTwoReply1, o);
                    });
                } else {
                    viewModel.deleteReply((int) detailTwoReply1.getId(), o -> {
                        onLikeSuccess(detailTwoReply1, o);
                    });
                }
                break;
            case R.id.idIvClose:
                dismissDialog();
                break;
            // Send runs the checks in order: login, stored reply, empty text with a shake, then
            // the two content validators, each of which returns true to stop the send.
            case R.id.idTvReplySend:
                if (needLogin()) {
                    viewModel.getContent().set("");
                    return;
                }

                CollectionReply detailTwoReply2 = viewModel.getReply().get();
                if (detailTwoReply2 == null) {
                    ToastHelper.showIfNotEmpty("回复详情数据有误！");
                    return;
                }

                String content = viewModel.getContent().get();
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.showIfNotEmpty("回复内容不能为空");
                    AnimationHelper.shake(binding.etReplyContent);
                    return;
                }

                if (ViewUtils.validateInputStub(content, binding.etReplyContent, "回复内容不能全部是换行！！"))
                    return;

                if (ViewUtils.validateInput(content, binding.etReplyContent, "亲，回复内容过于简单，请重新输入！！"))
                    return;

                // comment_id is always the top reply; quote_id is added only for a nested target,
                // e.g. quoteId 57 adds "57", while -1 adds nothing.
                HashMap<String, String> params = new HashMap<>();
                params.put("content", content);
                params.put("comment_id", String.valueOf(detailTwoReply2.getId()));
                if (quoteId > 0) {
                    params.put("quote_id", String.valueOf(quoteId));
                }
                viewModel.submitReply(params, detailReply -> {
                    onReplySent(detailTwoReply2, detailReply);
                });
                break;
            // Tapping the header row targets a reply to the top reply itself.
            case R.id.idClOneReply:
                if (needLogin()) {
                    viewModel.getContent().set("");
                    return;
                }

                prepareReply();
                break;
        }
    }

    /**
     * Marks the reply liked, raises its count by one, redraws icon and count text, and posts the
     * reply so listeners see the new state.
     */
    private void onLikeSuccess(CollectionReply detailTwoReply1, Object result) {
        detailTwoReply1.setDing(true);
        detailTwoReply1.setDingNum(detailTwoReply1.getDingNum() + 1);
        viewModel.getReply().set(detailTwoReply1);
        binding.tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_liked),
                null,
                null,
                null);
        binding.tvLikeNum.setText(
                String.format(getString(R.string.str_answer_like), detailTwoReply1.getDingNum()));
        BusUtils.post("collection_remark_refresh_tag", detailTwoReply1);
    }

    /**
     * Mirrors onLikeSuccess for unliking; the count is floored at zero, so a count of 0 stays 0.
     */
    private void onUnlikeSuccess(CollectionReply detailTwoReply1, Object result) {
        detailTwoReply1.setDing(false);
        detailTwoReply1.setDingNum(Math.max(detailTwoReply1.getDingNum() - 1, 0));
        viewModel.getReply().set(detailTwoReply1);
        binding.tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_unlike),
                null,
                null,
                null);
        binding.tvLikeNum.setText(
                String.format(getString(R.string.str_answer_like), detailTwoReply1.getDingNum()));
        BusUtils.post("collection_remark_refresh_tag", detailTwoReply1);
    }

    /**
     * Clears the input, appends the new reply to the list and scrolls to it, then updates the top
     * reply's preview children and count.
     */
    private void onReplySent(CollectionReply detailTwoReply2, CollectionReply detailReply) {
        viewModel.getContent().set("");
        viewModel.getItems().add(detailReply);
        int size = viewModel.getItems().size();
        // The position is the new last index, e.g. 4 items give position 3, which is also the
        // scroll target.
        viewModel.getPosition().set(size - 1);
        viewModel.getShowEmpty().set(size == 0);
        viewModel.getHasData().set(size > 0);
        binding.srlCommon.rvList.getLayoutManager().scrollToPosition(size - 1);
        // A null child list is replaced by an empty one so the new reply can be added.
        List<CollectionReply> replies = detailTwoReply2.getChildReplies();
        if (replies == null) {
            replies = new ArrayList<>();
        }
        replies.add(detailReply);
        int replySize = replies.size();
        // Only the last three children are kept as the preview: with 3 existing plus the new one,
        // size 4 gives subList(1, 4).
        detailTwoReply2.setChildReplies(replySize > 3 ? replies.subList(replySize - 3, replySize) : replies);
        detailTwoReply2.setReplyCount(detailTwoReply2.getReplyCount() + 1);
        BusUtils.post("collection_remark_refresh_tag", detailTwoReply2);
        // The placeholder goes back to the top reply, and quoteId is reset so the next send goes
        // to the top reply too, unless an item tap changes it.
        quoteId = -1;
        setReplyToText(detailTwoReply2);
        KeyboardUtils.hideSoftInput(binding.etReplyContent);
        // The keyboard is hidden now and checked again after 50 ms, and the second call acts only
        // if it is still showing.
        new Handler().postDelayed(this::hideKeyboard, 50);
    }

    /**
     * Shows the keyboard only when it is not already visible, making the input focusable and
     * focused first so showSoftInput has a target.
     */
    private void showKeyboard() {
        if (!KeyboardUtils.isSoftInputVisible(activity)) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                binding.etReplyContent.setFocusable(true);
                binding.etReplyContent.setFocusableInTouchMode(true);
                binding.etReplyContent.requestFocus();
                inputMethodManager.showSoftInput(binding.etReplyContent, 0);
            }
            binding.etReplyContent.performClick();
        }
    }

    /**
     * Used after a nested-reply bus event, with the same focus-then-show steps as showKeyboard.
     */
    private void showKeyboardForNestedReply() {
        if (!KeyboardUtils.isSoftInputVisible(activity)) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                binding.etReplyContent.setFocusable(true);
                binding.etReplyContent.setFocusableInTouchMode(true);
                binding.etReplyContent.requestFocus();
                inputMethodManager.showSoftInput(binding.etReplyContent, 0);
            }
            binding.etReplyContent.performClick();
        }
    }

    /**
     * Hides the keyboard only if it is still visible, used after a send.
     */
    private void hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(binding.etReplyContent);
        }
    }

    /**
     * Readies the input to reply to the top reply, with the quote target cleared even if no reply
     * is stored.
     */
    public final void prepareReply() {
        quoteId = -1;
        BaseReplyBean baseReplyBean = viewModel.getReply().get();
        if (baseReplyBean == null) {
            ToastHelper.showIfNotEmpty("回复详情数据有误！");
            return;
        }
        // Peek height is set to the full screen height so the sheet stays tall while the keyboard
        // is open.
        if (getDialog() != null) {
            ((BottomSheetDialog) getDialog()).getBehavior().setPeekHeight(ScreenUtils.getScreenHeight());
        }
        viewModel.getPlaceholder().set("回复 " + (baseReplyBean.getUser() == null ? "" : baseReplyBean.getUser().getName()) + " : ");
        KeyboardUtils.showSoftInput(binding.etReplyContent);
        new Handler().postDelayed(this::showKeyboard, 100);
    }

    /**
     * Opens the more-actions sheet for a reply, with remarkType 0 for the top reply and 1 for a
     * nested reply, after login and activity checks.
     */
    public final void showMoreDialog(int remarkType, CollectionReply commentBean) {
        if (needLogin()) {
            return;
        }

        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // An existing instance under the same tag is reused; if it is already added, nothing more
        // happens, so repeated long presses open one dialog.
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        CollectionReplyMoreBottomDialogFragment commDialogFragment = (CollectionReplyMoreBottomDialogFragment) fragmentManager.findFragmentByTag("collection_remark_list_more");
        if (commDialogFragment == null) {
            commDialogFragment = new CollectionReplyMoreBottomDialogFragment();
        }
        if (commDialogFragment.isVisible() || commDialogFragment.isAdded()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("collection_two_reply", commentBean);
        bundle.putInt("remark_type", remarkType);
        bundle.putInt("app_bottom_version_type", 1);
        commDialogFragment.setArguments(bundle);
        if (commDialogFragment.isVisible()) {
            commDialogFragment.dismiss();
        }
        // Pending transactions run right away so the shown fragment's dialog exists when the next
        // line sets it to cancel on outside touch.
        commDialogFragment.show(fragmentManager, "collection_remark_list_more");
        fragmentManager.executePendingTransactions();
        ((BottomSheetDialog) commDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    /**
     * 回复
     */
    class ReplyListAdapter extends BaseRecylerViewBindingAdapter<ItemRvCollectionTwoReplyBinding, BaseVM, CollectionReply> {
        /**
         * Renders the view model's items list, which this fragment edits directly on sends and
         * deletions.
         */
        ReplyListAdapter(int layoutResId, ObservableList<CollectionReply> items, boolean isLoadMore) {
            super(layoutResId, items, isLoadMore);
        }

        /**
         * Builds each row's text as an optional reply-to prefix followed by the content, and wires
         * per-row click and long-click handlers.
         */
        @Override
        public void onBindItemView(BaseBindingViewHolder<ItemRvCollectionTwoReplyBinding> holder, CollectionReply detailTwoReply, int position) {
            super.onBindItemView(holder, detailTwoReply, position);
            ItemRvCollectionTwoReplyBinding bdg = holder.getBinding();
            // The row layout's nested list and like count are hidden, since this sheet shows one
            // flat level.
            bdg.rvReplyList.setVisibility(View.GONE);
            bdg.tvLikeNum.setVisibility(View.GONE);
            BfUtils.bindDiscussionUser(bdg.includeUser, detailTwoReply.getUser());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            User quoteUser = detailTwoReply.getQuoteUser();
            // The prefix appears only for a quoted user with a positive id; otherwise the row
            // shows content alone.
            if (quoteUser != null && quoteUser.getUserId() > 0) {
                SpannableString span = new SpannableString(" 回复 ");
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(14f));
                span.setSpan(sizeSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan =
                        new ForegroundColorSpan(ContextCompat.getColor(CollectionDetailReplyListBottomDialogFragment.this.context, R.color.black_3));
                // The color span is inclusive at both ends, unlike the size span, so text inserted
                // at its edges would take the color.
                span.setSpan(colorSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                builder.append(span);
                int quoteUserId = quoteUser.getUserId();
                String quoteUserName = BfUtils.buildDisplayName(false, quoteUser.getName(), quoteUserId);
                SpannableStringBuilder nameSpanBuilder = new SpannableStringBuilder(buildUserNameSpan(
                        quoteUserId,
                        quoteUserName,
                        R.color.black_9,
                        14));
                // The click span covers the whole name, badge included, and opens the quoted
                // user's personal space.
                QuoteUserClickSpan clickSpan = new QuoteUserClickSpan(quoteUserId, R.color.black_9);
                nameSpanBuilder.setSpan(clickSpan, 0, nameSpanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(nameSpanBuilder);

                SpannableStringBuilder endSpanBuilder = BfUtils.buildColoredText(CollectionDetailReplyListBottomDialogFragment.this.context,
                        " : ",
                        R.color.black_3,
                        14);
                builder.append(endSpanBuilder);
            }

            // Refused replies show refuseComment; if that or the content is empty the placeholder
            // text is used instead.
            String content = detailTwoReply.isRefuse() ? refuseComment : detailTwoReply.getContent();
            SpannableStringBuilder contentBuilder = BfUtils.buildTaggedText(TextUtils.isEmpty(content) ? "暂无内容" : content,
                    R.color.green_31BC63,
                    14f,
                    false);
            // Size and color are laid over the whole content after buildTaggedText, so plain text
            // is 14 sp and black_3.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(14f));
            contentBuilder.setSpan(sizeSpan, 0, contentBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan =
                    new ForegroundColorSpan(ContextCompat.getColor(CollectionDetailReplyListBottomDialogFragment.this.context, R.color.black_3));
            contentBuilder.setSpan(colorSpan,
                    0,
                    contentBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            builder.append(contentBuilder);
            bdg.tvReplyContent.setText(builder);
            // A movement method on the TextView is what lets the ClickableSpan receive taps.
            bdg.tvReplyContent.setMovementMethod(LongPressLinkMovementMethod.obtainInstance());
            // A transparent highlight keeps a tapped span from staying colored.
            bdg.tvReplyContent.setHighlightColor(Color.TRANSPARENT);

            // Long press on any part of a row opens the more-actions dialog for that nested reply.
            setLongClickListeners(new View[]{
                    bdg.clRoot, bdg.includeUser.sivUserImg, bdg.includeUser.tvUserName, bdg.tvDeviceName, bdg.tvReplyContent, bdg.tvLikeNum
            }, (View v) -> onReplyItemLongClick(detailTwoReply, v));
            ClickUtils.applySingleDebouncing(new View[]{
                    bdg.clRoot,
                    bdg.tvReplyContent,
                    bdg.includeUser.clRoot,
                    bdg.includeUser.tvUserName
            }, (View view) -> onReplyItemClick(detailTwoReply, view));
        }

        /**
         * Opens the more-actions dialog with type 1 and consumes the long press.
         */
        private boolean onReplyItemLongClick(CollectionReply detailTwoReply, View view) {
            showMoreDialog(1, detailTwoReply);
            return true;
        }

        /**
         * Targets the tapped nested reply: it sets quoteId to its id and the prompt to its author,
         * and focuses the input.
         */
        private void onReplyItemClick(CollectionReply bean, View view) {
            if (needLogin())
                return;

            // Peek height is raised to the screen height only when lower, so a larger value set
            // earlier is kept.
            if (getDialog() != null) {
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                int keyboardHeight = ScreenUtils.getScreenHeight();
                BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
                if (behavior.getPeekHeight() < keyboardHeight) {
                    behavior.setPeekHeight(keyboardHeight);
                }
            }

            quoteId = bean.getId();

            CollectionDetailReplyListBottomDialogFragment.this.viewModel.getPlaceholder().set("回复 " + (bean.getUser() == null ? "" : bean.getUser().getName()) + " : ");
            binding.etReplyContent.setFocusable(true);
            binding.etReplyContent.setFocusableInTouchMode(true);
            binding.etReplyContent.requestFocus();
            KeyboardUtils.showSoftInput(binding.etReplyContent);
        }

        /**
         * 引用点击片段
         */
        class QuoteUserClickSpan extends ClickableSpan {
            /**
             * Kept per span so each row's quoted name opens its own user and uses its own color
             * resource.
             */
            private final int quoteUserId;
            private final int nameTextColorId;

            public QuoteUserClickSpan(int quoteUserId, int nameTextColorId) {
                this.quoteUserId = quoteUserId;
                this.nameTextColorId = nameTextColorId;
            }

            @Override
            public void onClick(@NonNull View widget) {
                PersonalSpaceActivity.startPersonalSpace(quoteUserId);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(CollectionDetailReplyListBottomDialogFragment.this.context, nameTextColorId));
                // The color resource is applied and the default link underline removed, so the
                // name looks like plain text.
                ds.setUnderlineText(false);
            }
        }
    }

    /**
     * Builds the colored name span and, when the given id equals the author userId, appends an
     * owner badge image.
     */
    @NotNull
    public final SpannableStringBuilder buildUserNameSpan(int userId,
                                                          String name,
                                                          int nameTextColorId,
                                                          int nameTextSizeSp) {
        SpannableStringBuilder nickNameSpanBuilder = BfUtils.buildColoredText(context,
                name,
                nameTextColorId,
                nameTextSizeSp);
        // The badge text is " 楼主": the span covers indexes 1 to 3, so the leading space stays as
        // plain text and the two characters are drawn as the image.
        if (CollectionDetailReplyListBottomDialogFragment.this.userId == userId) { // 楼主
            SpannableString watcherSpan = new SpannableString(" 楼主");
            int width = SizeUtils.dp2px(27f);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_one_reply_owner);
            // Height keeps a 39:23 ratio to width, e.g. 27 dp at 81 px gives 81 × 23 / 39 = 47.77,
            // truncated to 47 px.
            drawable.setBounds(0, 0, width, (int) (width * 23 / 39f));
            watcherSpan.setSpan(new DrawableSpan(drawable),
                    1,
                    3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nickNameSpanBuilder.append(watcherSpan);
        }
        return nickNameSpanBuilder;
    }
}
