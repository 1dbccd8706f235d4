/*
 * Shows the replies under one discussion remark in a bottom sheet, and keeps that list in step
 * with events posted on the bus. onCreate2 puts the remark and uploader id from the arguments into
 * the view model. initView builds the list part and the click handlers, and onViewReady then gives
 * that part a multi-type adapter and starts loading. The bus handlers add new replies at index 1,
 * remove deleted ones, close the sheet when its remark is deleted, and open the child sheets for
 * long-press menus and for writing a reply. Reply drafts come back from the publish sheet into
 * contentJson and are handed to it again the next time it opens.
 */
package com.mitanor.market.ui.dialog;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.item.ItemBase;

import annotation.NotNull;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFullBottomSheetFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBottomUpResTwoReplyBinding;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.dialog.UpResTwoReplyVM;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResReply;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * <p>
 * describe：二级回复列表
 */
public class UpResReplyListBottomDialogFragment
        extends BaseFullBottomSheetFragment<DialogBottomUpResTwoReplyBinding, UpResTwoReplyVM> {

    //回复编辑框关闭时保留的内容
    public String contentJson;

    /**
     * Read from the "remark_detail" argument; its id is both the reply target and the filter for
     * delete events, and the bus handlers use it without a null check.
     */
    public DiscussionRemark remark;
    /**
     * Read from "uploader_id" and passed on to every reply row and to each child sheet.
     */
    public int uploaderId;
    /**
     * Set to true in onCreate2 and cleared on the first onStart, so the sheet is forced collapsed
     * only once per creation and not on every restart.
     */
    public boolean shouldCollapse;
    /**
     * Created in initView and configured in onViewReady, so initView has to run first.
     */
    public SrlCommonPart srlPart;
    // 缓存回复条目的测量结果，key为回复id
    public final SparseArrayCompat<Pair<Integer, Integer>> replyPositions = new SparseArrayCompat<>();

    /**
     * The view model gets its remark and uploader id here, before onViewReady calls loadReplies.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        shouldCollapse = true;

        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("remark_detail")) {
                remark = arguments.getParcelable("remark_detail");
                viewModel.setRemark(remark);
            }

            if (arguments.containsKey("uploader_id")) {
                uploaderId = arguments.getInt("uploader_id");
                viewModel.setUploaderId(uploaderId);
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Refresh is turned off and only paged loading is left; the adapter reads rows straight
        // from viewModel.getItems(), the same list the bus handlers change.
        srlPart.setMult(true)
                .setEnableRefresh(false)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        // The cast is needed because the list is typed loosely; only reply rows
                        // take part in the width cache.
                        ItemBase itemBase = (ItemBase) viewModel.getItems().get(position);
                        if (itemBase instanceof ItemRvUpResReply) {
                            ItemRvUpResReply itemRvUpResReply = (ItemRvUpResReply) itemBase;
                            int itemId = itemRvUpResReply.getRemarkReply().getId();
                            // On a row's first bind the widths are measured asynchronously and
                            // stored by reply id; later binds, for example after recycling, reuse
                            // the stored pair. A row bound again before its callback has run is
                            // measured again.
                            if (!replyPositions.containsKey(itemId)) {
                                itemRvUpResReply.updateWidthAsync(pair -> replyPositions.put(itemId, pair));
                            } else {
                                itemRvUpResReply.applyMeasuredWidths(replyPositions.get(itemId));
                            }
                        }
                    }
                })
                .attachBinding(binding.includeSrl);

        // The loading page is shown before the request starts, so it covers the list until the
        // result replaces it.
        showLoadingPage();
        viewModel.loadReplies();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_up_res_two_reply;
    }

    /**
     * Besides returning the title id, this gives the view model the activity and binds it to the
     * layout, so that wiring depends on this being called.
     */
    @Override
    public int getTitleId() {
        viewModel.setActivity(activity);
        binding.setSrlCommonVM(viewModel);
        return 193;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();

        // Grey footer styling is chosen here, and the footer texts below are then set on it.
        srlPart = new SrlCommonPart<>(context, activity, viewModel)
                .setFooterGrey(true);

        BfClassicsFooter footer = (BfClassicsFooter) binding.includeSrl.srlRefresh.getRefreshFooter();
        // The footer can be absent or set up elsewhere, so it is only styled when present.
        if (footer != null) {
            footer.setTextNothing("别撩啦，我也是有底线的~");
            footer.setTextSizeTitle(13);
            footer.setAccentColorId(R.color.white_be);
        }

        // Both the reply box and the send button go through one debounced handler, so quick
        // repeated taps open the publish sheet once.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvReplyContent, binding.tvReplySend}, v -> {
            onReplyClick(v);
        });
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResRemarkItemReplyAddTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void addUpResReply(RemarkReply remarkReply) {
        // A null reply from the bus is ignored.
        if (remarkReply == null) {
            return;
        }

        // When the list shows only the empty placeholder after index 0, the placeholder is removed
        // first, so [first, empty] becomes [first, new reply].
        if (viewModel.getItems().get(1) instanceof ItemRvRemarkEmpty) {
            viewModel.getItems().remove(1);
        }

        // The raw reply list and the displayed items both get the new reply at the front, index 0
        // and index 1, so the two stay in the same order.
        viewModel.getReplyList().add(0, remarkReply);
        viewModel.getItems().add(1, new ItemRvUpResReply(activity, remarkReply, uploaderId, viewModel.repository, viewModel.getRefuseComment()));
        // 回复数据+1
        viewModel.getReplyCount().set(viewModel.getReplyCount().get() + 1);

        // 滚动到新回复
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.includeSrl.rvList.getLayoutManager();
        // Jumps straight to the new row when a LinearLayoutManager is present and falls back to a
        // smooth scroll otherwise.
        if (layoutManager != null) {
            layoutManager.scrollToPosition(1);
        } else {
            binding.includeSrl.rvList.smoothScrollToPosition(1);
        }

        // The empty and has-data flags are recomputed from the item count after the insert.
        int size = viewModel.getItems().size();
        viewModel.getShowEmpty().set(size == 0);
        viewModel.getHasData().set(size > 0);
        //同时更新最下面的提示二级评论
        String userName = remark.getUser() == null ? "" : remark.getUser().getName();
        String nickName = BfUtils.buildDisplayName(remark.getUser() == null, userName, remark.getUserId());
        viewModel.getHeaderText().set("回复 " + nickName + " : ");
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResRemarkDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delUpResRemark(Pair<Boolean, Integer> booleanIntegerPair) {
        // Waits 200 ms on the main thread before dismissing the sheet once its parent remark has
        // been deleted.
        SystemClock.sleep(200);
        dismissDialog();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResReplyDeleteRefreshTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delUpResReplyRefresh(Pair<Integer, Integer> integerIntegerPair) {
        // The pair holds first the remark id and then the deleted reply id, and events for other
        // remarks are ignored.
        if (integerIntegerPair == null) {
            return;
        }
        int remarkId = integerIntegerPair.first;
        if (remarkId == remark.getId()) {
            RemarkReply reply = new RemarkReply();
            reply.setId(integerIntegerPair.second);
            // remove(Object) uses equals, so this throwaway row carrying only the reply id matches
            // a shown row only through how ItemRvUpResReply defines equality.
            viewModel.getItems().remove(new ItemRvUpResReply(activity, reply, uploaderId, viewModel.repository,
                        viewModel.getRefuseComment()));
            // 剩下最后一条目为列表提示信息视为删除最后一条最新回复
            if (viewModel.getItems().size() == 1) {
                // With one item left, only the first entry is there, so a "no more replies"
                // placeholder is added after it.
                viewModel.getItems().add(new ItemRvRemarkEmpty("暂无更多回复",
                        R.mipmap.ic_no_data, ContextCompat.getColor(context, R.color.black_9)));
            }
        }
    }

    private void onReplyClick(View view) {
        // A user who is not logged in is sent to the login page and nothing else happens.
        if (isNotLogin()) {
            return;
        }

        DiscussionRemark remark = this.remark;
        if (remark == null) {
            return;
        }
        User user = remark.getUser();
        // Replying needs a known author with a positive user id; otherwise the tap does nothing.
        if (user == null || remark.getUserId() <= 0) {
            return;
        }
        String userName = formatUserName(user);

        // A reply id of 0 means the reply is addressed to the remark itself.
        showReplyDialog(remark.getId(), 0, userName);
    }

    @BusUtils.Bus(tag = "upResRemarkItemOnLongClickTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void onLongClickRemark(long timestamp) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The sheet is reused by tag when present; fresh arguments are set each time, and a
        // visible one is dismissed before it is shown again.
        UpResRemarkShareBottomDialogFragment upResRemarkShareBottomDialogFragment = (UpResRemarkShareBottomDialogFragment) getChildFragmentManager().findFragmentByTag("up_res_remark_more");
        if (upResRemarkShareBottomDialogFragment == null) {
            upResRemarkShareBottomDialogFragment = new UpResRemarkShareBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("remark_detail", remark);
        bundle.putInt("uploader_id", uploaderId);
        upResRemarkShareBottomDialogFragment.setArguments(bundle);
        if (upResRemarkShareBottomDialogFragment.isVisible()) {
            upResRemarkShareBottomDialogFragment.dismiss();
        }
        upResRemarkShareBottomDialogFragment.show(getChildFragmentManager(), "up_res_remark_more");
        // Pending transactions are run so the sheet's dialog exists before it is cast and set to
        // cancel on an outside touch.
        getChildFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) upResRemarkShareBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);

    }

    @BusUtils.Bus(tag = "upResReplyItemOnLongClickTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void onLongClickReply(RemarkReply remarkReply) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Same reuse, dismiss and show sequence as the remark menu, but the arguments carry the
        // long-pressed reply.
        UpResReplyShareBottomDialogFragment shareBottomDialogFragment = (UpResReplyShareBottomDialogFragment) getChildFragmentManager().findFragmentByTag("up_res_reply_more");
        if (shareBottomDialogFragment == null) {
            shareBottomDialogFragment = new UpResReplyShareBottomDialogFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("remark_reply_detail", remarkReply);
        bundle.putInt("uploader_id", uploaderId);
        shareBottomDialogFragment.setArguments(bundle);
        if (shareBottomDialogFragment.isVisible()) {
            shareBottomDialogFragment.dismiss();
        }
        shareBottomDialogFragment.show(getChildFragmentManager(), "up_res_reply_more");
        getChildFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) shareBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent bottom-sheet style is set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onStart() {
        super.onStart();

        // bottomSheetBehavior comes from the base class and can still be null at this point, hence
        // the check.
        if (bottomSheetBehavior != null && shouldCollapse) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            shouldCollapse = false;
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @BusUtils.Bus(tag = "upResRemarkMorePublishReplyTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void publishReply(Pair<Integer, String> pair) {
        // The pair holds first the reply id and then the nickname; an empty nickname or an
        // activity that is not on top drops the event.
        String nickName = pair.second;
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        if (!ActivityNavigator.isActivityOnTop(activity)) {
            return;
        }

        // A collapsed sheet is expanded so the reply target stays visible while the publish sheet
        // is open.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        viewModel.getHeaderText().set("回复 " + nickName + " : ");
        showReplyDialog(remark.getId(), pair.first, nickName);
    }

    public final void showReplyDialog(int remarkId, int replyId, String nickname) {
        UpResReplyPublishBottomDialogFragment publishBottomDialogFragment = (UpResReplyPublishBottomDialogFragment) getChildFragmentManager().findFragmentByTag("up_res_reply");
        if (publishBottomDialogFragment == null) {
            publishBottomDialogFragment = new UpResReplyPublishBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("remark_id", remarkId);
        // reply_id is only added when positive, so 0 leaves the reply addressed to the remark.
        if (replyId > 0) {
            bundle.putInt("reply_id", replyId);
        }
        bundle.putString("user_name", nickname);
        //输入框回显
        if (!TextUtils.isEmpty(contentJson)) {
            bundle.putString("posts_remark_content_json", contentJson);
        }
        publishBottomDialogFragment.setArguments(bundle);
        if (publishBottomDialogFragment.isVisible()) {
            publishBottomDialogFragment.dismiss();
        }
        // On dismissal the publish sheet hands back its current content, which is saved as the
        // draft for the next opening.
        publishBottomDialogFragment.setOnDismissCallback(this::onPublishDismiss);
        publishBottomDialogFragment.show(getChildFragmentManager(), "up_res_reply");
        // Pending transactions are run so getDialog() returns the shown dialog rather than null.
        getChildFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) publishBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    private void onPublishDismiss(DialogInterface dialog, String contentJson) {
        this.contentJson = contentJson;
    }

    /**
     * Opens the login page as a side effect whenever it returns true.
     */
    public final boolean isNotLogin() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }

        return false;
    }

    @NotNull
    public final String formatUserName(User user) {
        return BfUtils.buildDisplayName(
                user == null,
                user == null ? "" : user.getName(),
                user == null ? 0 : user.getUserId());
    }

}
