/*
 * A full-height bottom sheet that lists the replies under one discussion. Arguments pass the reply
 * id and user id to the view model, initView builds the list part, and onViewReady attaches its
 * adapter and starts loading. Bus events keep the list and the top reply in step: they remove or
 * insert sub-replies, flip the top flag, close on delete, and open a more-actions sheet on long
 * press. Reply input is a child dialog tagged "reply_input" that is reused across opens. Its draft
 * comes back through a dismiss callback into replyContentJson and is handed to the next open.
 */
package com.mitanor.market.ui.dialog;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFullBottomSheetFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBottomPostsDiscussionTwoReplyBinding;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.dialog.PostsDiscussionTwoReplyVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvPostsDiscussion;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvPostsDiscussionReply;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.mitanor.market.widget.KeyboardBottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import adapter.item.ItemBase;

import androidx.annotation.NonNull;

public class PostsDiscussionReplyListBottomDialogFragment extends BaseFullBottomSheetFragment<DialogBottomPostsDiscussionTwoReplyBinding, PostsDiscussionTwoReplyVM> {
    /**
     * Keyed by reply id. On the first bind the item measures itself and the result is stored here,
     * and later binds of the same id apply the cached pair instead of measuring again.
     */
    public final SparseArrayCompat<Pair<Integer, Integer>> replyPairs = new SparseArrayCompat<>();//按回复id缓存

    /**
     * Created in initView and dereferenced in onViewReady, so initView has to run first.
     */
    public SrlCommonPart srlPart;
    /**
     * Set true in onCreate2 and cleared by the first onStart that has a behavior, so only that
     * first start forces the collapsed state. Later starts, such as returning from another screen,
     * keep whatever state the user left.
     */
    public boolean autoExpand;
    /**
     * Draft returned by the last dismissed input dialog, passed back to the next one so unsent
     * text is restored.
     */
    public String replyContentJson;

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        autoExpand = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The containsKey checks leave the view model's defaults untouched when a key is
            // missing, instead of writing 0.
            if (bundle.containsKey("reply_id")) {
                viewModel.getRemarkId().set(bundle.getInt("reply_id", 0));
            }
            if (bundle.containsKey("user_id")) {
                viewModel.getTopUserId().set(bundle.getInt("user_id", 0));
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        srlPart
                .setMult(true)
                .setEnableRefresh(false)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    private void storeReplyPair(int id, Pair<Integer, Integer> pair) {
                        replyPairs.put(id, pair);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        // Reads the same items list the adapter was built on, so a position maps
                        // to the bound item.
                        ItemBase itemBase = (ItemBase) viewModel.getItems().get(position);
                        if (itemBase instanceof ItemRvPostsDiscussionReply) {
                            ItemRvPostsDiscussionReply itemRvPostsDiscussionReply = (ItemRvPostsDiscussionReply) itemBase;
                            int id = itemRvPostsDiscussionReply.getReply().getId();
                            if (!replyPairs.containsKey(id)) {
                                // Only the callback stores a pair, so a reply whose width never
                                // gets reported is measured again on each bind.
                                itemRvPostsDiscussionReply.requestWidthAdjustment(maxWidth -> {
                                    storeReplyPair(id, maxWidth);
                                });
                            } else {
                                itemRvPostsDiscussionReply.applyMeasuredWidths(replyPairs.get(id));
                            }
                        }
                    }
                })
                .attachBinding(binding.includeSrl);

        // Shows the loading page before the view model loads the replies.
        showLoadingPage();
        viewModel.loadReplies();
    }

    @Override
    public void onStart() {
        super.onStart();
        // bottomSheetBehavior can be null here, so autoExpand stays true until a start where it
        // exists.
        if (null != bottomSheetBehavior && autoExpand) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            autoExpand = false;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        srlPart = new SrlCommonPart<>(context, activity, viewModel)
                .setFooterGrey(true);
        // All three views share one debounced listener, so rapid taps fire once.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivClose, binding.tvReplyContent, binding.tvReplySend}, onReplyClickWrap);
    }

    private View.OnClickListener onReplyClickWrap = view -> {
        int i = view.getId();
        // Closing works without login or data, so it is handled before the other checks.
        if (i == R.id.idIvClose) {
            dismissDialog();
            return;
        }

        // isLoggedIn returns true when no user is held and has already opened the login page, so
        // logged-out taps stop here.
        if (isLoggedIn()) {
            return;
        }

        PostsReply postsReply = viewModel.getTopReplyField().get();
        if (null == postsReply) {
            return;
        }

        User user = postsReply.getUser();
        if (null == user) {
            return;
        }

        if (i == R.id.idTvReplyContent || i == R.id.idTvReplySend) {
            // A replyId of 0 makes showReplyInput leave out "reply_id", so the input addresses the
            // discussion itself rather than a sub-reply.
            showReplyInput(viewModel.getRemarkId().get(), 0, buildUserLabel(user));
        }
    };

    public final boolean isLoggedIn() {
        // Both a missing holder and an empty holder count as no user.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    @NonNull
    public final String buildUserLabel(User user) {
        // A null user is flagged to buildDisplayName, with "" and 0L passed in place of name and
        // id.
        return BfUtils.buildDisplayName(null == user, null == user ? "" : user.getName(), null == user ? 0L : user.getUserId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_posts_discussion_two_reply;
    }

    @Override
    public int getTitleId() {
        // Besides returning the constant, this binds the view model into the layout and gives it
        // the activity, so the base class must call it after binding exists.
        viewModel.setActivity(activity);
        binding.setSrlCommonVM(viewModel);
        return 193;
    }

    /**
     * data.first is a top reply id and data.second is the id of a removed sub-reply; the event is
     * ignored unless it targets this sheet's top reply and the two ids differ.
     */
    @BusUtils.Bus(tag = "posts_discussion_reply_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void refreshDiscussionReply(Pair<Integer, Integer> data) {
        if (data == null) {
            return;
        }
        PostsReply postsReply = viewModel.getTopReplyField().get();
        if (postsReply != null) {
            int topReplyId = postsReply.getId();
            if (topReplyId == data.first && topReplyId != data.second) {
                PostsReply itemPostsReply = new PostsReply();
                itemPostsReply.setId(data.second);
                // indexOf uses equals, so this probe carrying only the id finds the listed item
                // only if item equality compares reply ids.
                ItemRvPostsDiscussionReply itemRvPostsDiscussionReply = new ItemRvPostsDiscussionReply(activity, itemPostsReply, "", viewModel.getTopUserId().get(), viewModel.repository);
                int pos = viewModel.getItems().indexOf(itemRvPostsDiscussionReply);
                // Index 0 holds the discussion header, which addPostsReply casts to
                // ItemRvPostsDiscussion, so 0 and -1 (not found) are both skipped. Replies and
                // items are index-aligned, as addPostsReply inserts both at 1.
                if (pos > 0) {
                    viewModel.getReplies().remove(pos);
                    viewModel.getItems().remove(pos);
                    int replyNum = postsReply.getReplyNum();
                    // Clamped at zero: a count of 5 becomes 4, and 0 stays 0.
                    postsReply.setReplyNum(Math.max(replyNum - 1, 0));
                    postsReply.setTwoReply(viewModel.copyTopReplies());
                    viewModel.getTopReplyField().set(postsReply);
                    viewModel.getTopReplyField().notifyChange();
                    // A size of 1 means only the header is left, so an empty-state placeholder is
                    // appended.
                    if (viewModel.getItems().size() == 1) {
                        viewModel.getItems().add(new ItemRvRemarkEmpty("暂无回复信息", R.mipmap.ic_no_data, ContextCompat.getColor(context, R.color.black_9)));
                    }
                }
            }

        }

    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "top_post_remark_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshTopRemark(Pair<Integer, Integer> data) {
        if (viewModel.getTopReplyField() == null || viewModel.getTopReplyField().get() == null) {
            return;
        }
        PostsReply topReply = viewModel.getTopReplyField().get();
        if (topReply != null) {
            int topReplyId = topReply.getId();
            // data.first is compared without a null check on data, so a null payload is not
            // expected here.
            if (topReplyId == data.first) {
                // Flips the flag from the payload: a second of 1 stores 0, and any other value
                // stores 1.
                topReply.setUserTop(data.second == 1 ? 0 : 1);
                viewModel.getTopReplyField().set(topReply);
            }
        }
    }

    @BusUtils.Bus(tag = "postsDiscussionDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void delPostsDiscussion(Pair<Boolean, Integer> data) {
        // Pauses 200 ms, then closes this sheet whatever the payload holds.
        SystemClock.sleep(200);
        this.dismissDialog();
    }

    @BusUtils.Bus(tag = "postsDiscussionItemReplyAddTag", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void addPostsReply(PostsReply itemPostsReply) {
        if (null == itemPostsReply) {
            return;
        }
        // Expects the header plus at least one more item, since get(1) fails on a shorter list. An
        // empty placeholder in slot 1 is removed so the new reply takes its place.
        ItemBase item = (ItemBase) viewModel.getItems().get(1);
        if (item instanceof ItemRvRemarkEmpty) {
            viewModel.getItems().remove(1);
        }
        viewModel.getReplies().add(1, itemPostsReply);
        viewModel.getItems().add(1, new ItemRvPostsDiscussionReply(activity, itemPostsReply, "", viewModel.getTopUserId().get(), viewModel.repository));
        PostsReply postsReply = viewModel.getTopReplyField().get();
        // The top reply's sub-reply copy and count are refreshed and set back into the field so
        // bound views update.
        postsReply.setTwoReply(viewModel.copyTopReplies());
        postsReply.setReplyNum(postsReply.getReplyNum() + 1);
        viewModel.getTopReplyField().set(postsReply);

        // The header item also shows the count, so it is told about the new total.
        ItemRvPostsDiscussion discussion = (ItemRvPostsDiscussion) viewModel.getItems().get(0);
        if (discussion != null) {
            discussion.updateReplyNum(postsReply);
        }

        //滚动至新回复
        RecyclerView rv = binding.includeSrl.rvList;
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        if (layoutManager != null) {
            // Jumps straight to slot 1, where the new reply was inserted; smooth scrolling is used
            // only when there is no layout manager.
            layoutManager.scrollToPosition(1);
        } else {
            rv.smoothScrollToPosition(1);
        }

        // The total includes the header, so after an insert the empty flag is false and hasData is
        // true.
        int total = viewModel.getItems().size();
        viewModel.getShowEmpty().set(total == 0);
        viewModel.getHasData().set(total > 0);
        viewModel.getHeaderTitle().set("");
    }

    @BusUtils.Bus(tag = "postsReplyItemOnLongClickTag", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void onLongClickReply(PostsReply data) {
        // Skips a finishing activity, because showing a fragment on it could fail.
        if (activity != null && !activity.isFinishing()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            PostsReplyMoreBottomDialogFragment postsReplyMoreBottomDialogFragment =
                    (PostsReplyMoreBottomDialogFragment) fm.findFragmentByTag("reply_more");
            if (postsReplyMoreBottomDialogFragment == null) {
                postsReplyMoreBottomDialogFragment = new PostsReplyMoreBottomDialogFragment();
            }

            // An instance already found under "reply_more" is left alone, so a second long press
            // never stacks another sheet.
            if (postsReplyMoreBottomDialogFragment.isVisible() || postsReplyMoreBottomDialogFragment.isAdded()) {
                return;
            }

            Bundle arg = new Bundle();
            if (viewModel.getTopUserId() != null && viewModel.getTopUserId().get() > 0) {
                arg.putInt("user_id", viewModel.getTopUserId().get());
            }
            if (data != null) {
                arg.putParcelable("remark_reply_detail", data);
            }
            postsReplyMoreBottomDialogFragment.setArguments(arg);
            postsReplyMoreBottomDialogFragment.show(fm, "reply_more");
            // Runs the show transaction at once so getDialog returns the created dialog for the
            // cast on the next line.
            fm.executePendingTransactions();
            BottomSheetDialog childDialog = (BottomSheetDialog) postsReplyMoreBottomDialogFragment.getDialog();
            childDialog.setCanceledOnTouchOutside(true);
        }
    }

    @BusUtils.Bus(tag = "postsRemarkItemOnLongClickTag", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void onLongClickRemark(long data) {
        if (activity != null && !activity.isFinishing()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            PostsReplyMoreBottomDialogFragment postsReplyMoreBottomDialogFragment =
                    (PostsReplyMoreBottomDialogFragment) fm.findFragmentByTag("reply_more");
            if (postsReplyMoreBottomDialogFragment == null) {
                postsReplyMoreBottomDialogFragment = new PostsReplyMoreBottomDialogFragment();
            }

            if (postsReplyMoreBottomDialogFragment.isVisible() || postsReplyMoreBottomDialogFragment.isAdded()) {
                return;
            }

            Bundle arg = new Bundle();
            if (viewModel.getTopUserId() != null && viewModel.getTopUserId().get() > 0) {
                arg.putInt("user_id", viewModel.getTopUserId().get());
            }
            if (viewModel.getTopReplyField() != null && viewModel.getTopReplyField().get() != null) {
                arg.putParcelable("remark_reply_detail", viewModel.getTopReplyField().get());
            }
            postsReplyMoreBottomDialogFragment.setArguments(arg);
            postsReplyMoreBottomDialogFragment.show(fm, "reply_more");
            fm.executePendingTransactions();
            BottomSheetDialog childDialog = (BottomSheetDialog) postsReplyMoreBottomDialogFragment.getDialog();
            childDialog.setCanceledOnTouchOutside(true);
        }
    }

    @BusUtils.Bus(tag = "postsDiscussionReplyUserNameTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void replyUserName(Pair<Integer, String> info) {
        // info.first is the id of the reply being answered and info.second the name shown. Nothing
        // happens for an empty name, or when the activity is not on top.
        String userName = info.second;
        if (!TextUtils.isEmpty(userName) && ActivityNavigator.isActivityOnTop(activity)) {
            // A collapsed sheet is expanded before the input opens, so the reply list stays
            // visible behind it.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            viewModel.getHeaderContent().set("回复 " + userName + " : ");
            int topRemarkId = viewModel.getRemarkId().get();
            showReplyInput(topRemarkId, info.first, userName);
        }
    }

    /**
     * Reuses the child found under "reply_input" or creates one, then gives it fresh arguments
     * each call. "reply_id" is added only when greater than 0, and the saved draft only when
     * non-empty.
     */
    public final void showReplyInput(int remarkId, int replyId, String userName) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("reply_input");
        DiscussionTwoReplyBottomDialogFragment discussionTwoReplyBottomDialogFragment;
        if (fragment == null) {
            discussionTwoReplyBottomDialogFragment = new DiscussionTwoReplyBottomDialogFragment();
        } else {
            discussionTwoReplyBottomDialogFragment = (DiscussionTwoReplyBottomDialogFragment) fragment;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("discussion_id", remarkId);
        if (replyId > 0) {
            bundle.putInt("reply_id", replyId);
        }
        bundle.putString("user_name", userName);
        if (!TextUtils.isEmpty(replyContentJson)) {
            bundle.putString("posts_remark_reply_content_json", replyContentJson);
        }
        discussionTwoReplyBottomDialogFragment.setArguments(bundle);
        // A visible instance is dismissed before show, so the new arguments take effect on a fresh
        // dialog.
        if (discussionTwoReplyBottomDialogFragment.isVisible()) {
            discussionTwoReplyBottomDialogFragment.dismiss();
        }
        // The dismiss callback stores the returned draft, which the next call passes back in.
        discussionTwoReplyBottomDialogFragment.setOnDismissCallback((d, secure) -> {
            replyContentJson = secure;
        });
        discussionTwoReplyBottomDialogFragment.show(getChildFragmentManager(), "reply_input");
        // Running pending transactions makes getDialog non-null before the cast to
        // KeyboardBottomSheetDialog.
        getChildFragmentManager().executePendingTransactions();
        KeyboardBottomSheetDialog keyboardBottomSheetDialog = (KeyboardBottomSheetDialog) discussionTwoReplyBottomDialogFragment.getDialog();
        keyboardBottomSheetDialog.setCanceledOnTouchOutside(true);
    }
}
