/*
 * Shows the comment list of one UP resource, with sort tabs, dialogs for posting, replying and
 * item actions, and bus handlers that keep the list in step with changes made elsewhere. onCreate2
 * reads the resource and an optional comment id from the arguments into view-model fields.
 * onViewReady builds RemarkAdapter over viewModel.getItems() and starts the first load. Every
 * later change edits that same observable list in place and then notifies the adapter. The
 * fragment also holds shared state: unsent remark and reply drafts, the refused-content text, and
 * a one-shot flag that stops a like from being redrawn twice.
 */
package com.mitanor.market.ui.fragment.upShare;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpResRemarkBinding;
import com.mitanor.market.databinding.ItemRvUpResDetailRemarkItemBinding;
import com.mitanor.market.databinding.ItemRvUpResReplyTwoBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.UpResRemarkPublishBottomDialogFragment;
import com.mitanor.market.ui.dialog.UpResRemarkShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.UpResReplyListBottomDialogFragment;
import com.mitanor.market.ui.dialog.UpResReplyPublishBottomDialogFragment;
import com.mitanor.market.ui.dialog.UpResReplyShareBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.fragment.upShare.UpResRemarkVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;
import viewmodel.BaseVM;
import app.span.DrawableSpan;

import annotation.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * 描述：UP资源评论fragment
 */
public class UpResRemarkFragment
        extends BaseFragment<FragmentUpResRemarkBinding, UpResRemarkVM> {
    /**
     * Set only from the fragment arguments in onCreate2; showPublishDialog shows a toast and stops
     * while it is null.
     */
    public UpResInfo upResInfo; //UP资源信息

    /**
     * Draft text and images kept from the last dismissed remark dialog and passed back to it by
     * showPublishDialog, so unsent input comes back when the dialog is reopened.
     */
    public String remarkContent;
    public ArrayList<String> remarkImages;
    /**
     * Draft text of the last dismissed reply dialog, passed back by showReplyPublishDialog.
     */
    public String replyContent;
    /**
     * Replacement text shown by RemarkAdapter for remarks flagged as refused; it stays null unless
     * the loaded config provides a non-empty value.
     */
    public String refuseComment;
    /**
     * Created in onViewReady; the like, reply and top-state handlers below call notifyItemChanged
     * on it, so they rely on the view having been built first.
     */
    public BaseRecylerViewBindingAdapter remarkAdapter;
    public SrlCommonPart srlCommonPart;

    /**
     * Argument keys read in onCreate2; a caller must put the resource under ARG_UP_INFO and may
     * add an int comment id under ARG_FOCUSED_COMMENT_ID.
     */
    private static final String ARG_UP_INFO = "up_info";
    private static final String ARG_FOCUSED_COMMENT_ID = "comment_id";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_res_remark;
    }

    /**
     * Binds the view model to the layout as a side effect before returning the binding variable
     * id.
     */
    @Override
    public int getTitleId() {
        binding.setUpResRemarkVM(viewModel);
        // 视图模型的绑定变量 id
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Copies the launch arguments into view-model fields before any list is loaded, and caches the
     * refused-content text from the config.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The focused id is stored only when the key is present; RemarkAdapter flashes the row
            // whose id matches it, and it checks for a value above 0 first.
            if (bundle.containsKey(ARG_FOCUSED_COMMENT_ID)) {
                int focusedCommentId = bundle.getInt(ARG_FOCUSED_COMMENT_ID);
                viewModel.getFloor().set(focusedCommentId);
            }
            // The author's user id stored in getReplyId is compared elsewhere to mark author rows,
            // to place the owner badge and to filter new remarks under the owner sort.
            upResInfo = bundle.getParcelable(ARG_UP_INFO);
            viewModel.getReplyType().set(upResInfo.getId());
            viewModel.getUpType().set(upResInfo.getCommentNum());
            viewModel.getReplyId().set(upResInfo.getUserId());//作者ID
        }

        BfConfig bfConfig = BfUtils.loadBfConfig();
        // Each link of the config chain is null-checked, so a missing system or lang section
        // leaves refuseComment null, and refused remarks then show their own content.
        if (null != bfConfig && null != bfConfig.getSystem()
                && null != bfConfig.getSystem().getLang()
                && !TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment())) {
            refuseComment = bfConfig.getSystem().getLang().getRefuserComment();
        }
    }

    /**
     * Shows the loading page and restarts paging from the first page, so a retry always reloads
     * the whole list.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    // 排序：1 默认，2 最热，3 最新，4 楼主
    private void onFilterClick(View v) {
        // getPage3 holds the sort type: 3 for the latest tab, 4 for the owner tab, 2 for the hot
        // tab, and 1 for the default tab or any other view id. Tapping the tab that is already
        // active returns early, so no reload starts.
        switch (v.getId()) {
            case R.id.idTvLatest:
                if (viewModel.getPage3().get() == 3) {
                    return;
                }
                // Each branch shows the loading page, stores the new sort type and checks only the
                // chosen tab. The four checked states are set by hand rather than through a radio
                // group.
                showLoadingPage();
                viewModel.getPage3().set(3);
                binding.tvDefault.setChecked(false);
                binding.tvHot.setChecked(false);
                binding.tvLatest.setChecked(true);
                binding.tvOwner.setChecked(false);
                break;
            case R.id.idTvOwner:
                if (viewModel.getPage3().get() == 4) {
                    return;
                }
                showLoadingPage();
                viewModel.getPage3().set(4);
                binding.tvDefault.setChecked(false);
                binding.tvHot.setChecked(false);
                binding.tvLatest.setChecked(false);
                binding.tvOwner.setChecked(true);
                break;
            case R.id.idTvHot:
                if (viewModel.getPage3().get() == 2) {
                    return;
                }
                showLoadingPage();
                viewModel.getPage3().set(2);
                binding.tvDefault.setChecked(false);
                binding.tvHot.setChecked(true);
                binding.tvLatest.setChecked(false);
                binding.tvOwner.setChecked(false);
                break;
            default:
                if (viewModel.getPage3().get() == 1) {
                    return;
                }
                showLoadingPage();
                viewModel.getPage3().set(1);
                binding.tvDefault.setChecked(true);
                binding.tvHot.setChecked(false);
                binding.tvLatest.setChecked(false);
                binding.tvOwner.setChecked(false);
                break;
        }

        // Runs only when the sort type changed, because each branch returns early otherwise; it
        // reloads the list from the first page under the new sort.
        viewModel.resetPaging();
    }

    /**
     * Passes a null flag, the name (or an empty string) and the user id (or 0) to
     * BfUtils.buildDisplayName, so a null user still yields a string and never throws here.
     */
    @NotNull
    public final String formatUserName(User user) {
        return BfUtils.buildDisplayName(
                user == null,
                user == null ? "" : user.getName(),
                user == null ? 0L : user.getUserId());
    }

    /**
     * Gives every view in the array the same listener; a null array does nothing and null entries
     * are skipped, so callers can pass bindings whose optional views are absent.
     */
    public final void setLongClickListeners(final View[] views, View.OnLongClickListener longClickListener) {
        if (views == null) {
            return;
        }

        for (View v : views) {
            if (v != null) {
                v.setOnLongClickListener(longClickListener);
            }
        }
    }

    /**
     * Finds the entry with a probe that carries only the id, so the remove succeeds only if
     * DiscussionRemark equality matches on id alone.
     */
    public void removeRemark(int remarkId) {
        DiscussionRemark sampleRemark = new DiscussionRemark();
        sampleRemark.setId(remarkId);
        viewModel.getItems().remove(sampleRemark);
        // hasData and showEmpty are always set as opposites from the new size; for example,
        // removing the last remark gives size 0, so the empty view shows.
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
    }

    /**
     * 评论对话框保存文字和图片
     */
    private void saveRemarkContent(DialogInterface dialog, String content, ArrayList<String> imgs) {
        // Registered as the dismiss callback in showPublishDialog, so whatever was typed when the
        // dialog closes becomes the next draft. The dialog argument is not used.
        remarkContent = content;
        remarkImages = imgs;
    }

    /**
     * 回复对话框保存文字
     */
    private void saveReplyContent(DialogInterface dialog, String content) {
        // Registered as the dismiss callback in showReplyPublishDialog. There is one draft for all
        // replies, so a draft typed for one remark is offered again when replying to another.
        replyContent = content;
    }

    /**
     * Builds the list: padding and clipping, the refresh part, the empty-state text, the footer
     * styling, then the adapter, and finally the first load behind the loading page.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.srlCommon.rvList.setPadding(0, 0, 0, SizeUtils.dp2px(10.0F));
        binding.srlCommon.rvList.setClipToPadding(false);
        // The part is given the view model, and its chain below attaches the adapter and the
        // refresh layout; the adapter must exist before attachBinding.
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommon.tvNoData.setText("暂无评论");
        // The footer may be null or of another type at runtime; the styling runs only when
        // getRefreshFooter returns a non-null footer.
        BfClassicsFooter bfClassicsFooter =
                (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (null != bfClassicsFooter) {
            bfClassicsFooter.setTextNothing("别撩啦，我也是有底线的~");
            bfClassicsFooter.setTextSizeTitle(13.0F);
            bfClassicsFooter.setPrimaryColorId(R.color.white_be);
        }
        // The adapter wraps viewModel.getItems() directly with auto-refresh set to true, so later
        // edits to that list reach the view without a new adapter.
        remarkAdapter =
                new RemarkAdapter(
                        this, R.layout.item_rv_up_res_detail_remark_item, viewModel.getItems(), true);
        srlCommonPart
                .setMult(false)
                .setRecyclerAdapter(remarkAdapter)
                .attachBinding(binding.srlCommon);
        // The first load runs here, after the adapter is attached, so the results have a list to
        // fill.
        showLoadingPage();
        viewModel.loadReplies();
    }

    /**
     * 点赞结果已在本地刷新时，跳过下一次 item 刷新事件
     */
    public boolean skipItemRefresh;

    /**
     * 刷新对应改变后的item，remarkOp 为 1 时点赞，为 3 时取消点赞
     */
    public final void applyDingChange(DiscussionRemark remark, int position, int remarkOp) {
        // Updates the like locally and then tells other listeners. For example, dingNum 10 with op
        // 1 becomes 11 with ding set true; op 3 turns 11 back into 10 with ding false. Any op
        // other than 1 subtracts one.
        skipItemRefresh = true;
        remark.setDing(!remark.isDing());
        remark.setDingNum(remark.getDingNum() + (remarkOp == 1 ? 1 : -1));
        // The bound position goes stale once a new remark is inserted at the top.
        position = viewModel.getItems().indexOf(remark);
        // A remark no longer in the list (removed, or replaced by a reload) is not redrawn, but
        // the event below is still posted.
        if (position >= 0) {
            viewModel.getItems().set(position, remark);
            remarkAdapter.notifyItemChanged(position);
        }
        //发送处理结果
        BusUtils.post("upResRemarkItemRefreshTag", new Pair<>(remarkOp, remark));
    }

    /**
     * Styles the refresh area, links the root layout to the idTvAllReply view, and debounces the
     * four sort tabs into onFilterClick.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        binding.srlCommon.srlRefresh.setBackgroundColor(
                ContextCompat.getColor(context, R.color.white));
        // Sets 15dp of padding at the top and bottom of the list and turns clipping off, so the
        // padding scrolls with the content.
        final int px15 = SizeUtils.dp2px(15.0F);
        binding.srlCommon.rvList.setPadding(0, px15, 0, px15);
        binding.srlCommon.rvList.setClipToPadding(false);
        connectToRefreshBottom(binding.clRoot, R.id.idTvAllReply);
        // Global debouncing routes all four tabs through a shared gate, which blocks rapid taps on
        // different tabs from starting reloads that overlap.
        ClickUtils.applyGlobalDebouncing(
                new View[]{
                        binding.tvDefault,
                        binding.tvHot,
                        binding.tvLatest,
                        binding.tvOwner
                },
                this::onFilterClick
        );
    }

    /**
     * Opens the remark composer for this resource. It needs a logged-in user, which isUnavailable
     * checks and which opens the login page if missing, and a loaded upResInfo.
     */
    public void showPublishDialog() {
        if (isUnavailable()) {
            return;
        }

        if (upResInfo == null) {
            ToastHelper.showIfNotEmpty("UP资源丢失，请重新进入详情页！");
            return;
        }

        // A resource without a user gives id 0 and an empty name, and BfUtils.buildDisplayName is
        // called with its null flag set.
        int userId = upResInfo.getUser() == null ? 0 : upResInfo.getUser().getUserId();
        String dialogTag = "up_res_remark";
        UpResRemarkPublishBottomDialogFragment dialogFragment =
                (UpResRemarkPublishBottomDialogFragment)
                        getChildFragmentManager().findFragmentByTag(dialogTag);
        // The dialog found under the tag is reused, so a dialog still attached gets new arguments
        // instead of a duplicate being added.
        if (dialogFragment == null) {
            dialogFragment = new UpResRemarkPublishBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("upResId", upResInfo.getId());
        // Drafts are added only when non-empty, so an empty draft leaves the keys out rather than
        // passing blanks.
        if (!TextUtils.isEmpty(remarkContent)) {
            bundle.putString("posts_remark_content_json", remarkContent);
        }
        if (remarkImages != null && remarkImages.size() > 0) {
            bundle.putStringArrayList("posts_remark_image_json", remarkImages);
        }
        String userName =  upResInfo.getUser() == null ? "" : upResInfo.getUser().getName();
        bundle.putString("user_name", BfUtils.buildDisplayName(upResInfo.getUser() == null, userName, userId));
        dialogFragment.setArguments(bundle);
        // A dialog that is already showing is dismissed first so that show can add it again with
        // the new arguments; that dismissal also runs the dismiss callback, if one was already
        // set.
        if (dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
        // The callback is set before show, so closing this dialog in any way stores the current
        // text and images through saveRemarkContent.
        dialogFragment.setOnDismissCallback(this::saveRemarkContent);
        dialogFragment.show(getChildFragmentManager(), dialogTag);
        // Running the pending transaction synchronously creates the dialog now, so getDialog on
        // the next line is not null when it is cast.
        getChildFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    /**
     * 显示 操作 对话框
     */
    public final void showShareDialog(DiscussionRemark remark) {
        // requireLogin returning true stops here; an activity that is gone or finishing also stops
        // before any fragment transaction is attempted.
        if (viewModel.requireLogin()) {
            return;
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }

        String dialogTag = "up_res_remark_more";
        UpResRemarkShareBottomDialogFragment dialogFragment =
                (UpResRemarkShareBottomDialogFragment)
                        getChildFragmentManager().findFragmentByTag(dialogTag);
        if (dialogFragment == null) {
            dialogFragment = new UpResRemarkShareBottomDialogFragment();
        }
        Bundle args = new Bundle();
        args.putParcelable("remark_detail", remark);
        // The author id is kept in the view model as a wider type and narrowed to int for the
        // dialog arguments.
        args.putInt("uploader_id", (int) viewModel.getReplyId().get());
        dialogFragment.setArguments(args);
        if (dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(getChildFragmentManager(), dialogTag);
        getChildFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    /**
     * 显示回复 对话框
     */
    public final void showReplyPublishDialog(int remarkId, int replyUserId, String replyUserName) {
        // Used both for replies to a remark (replyUserId 0) and for replies to a reply; the
        // arguments differ only in reply_id and the name.
        String dialogTag = "up_res_reply";

        UpResReplyPublishBottomDialogFragment dialogFragment =
                (UpResReplyPublishBottomDialogFragment)
                        getChildFragmentManager().findFragmentByTag(dialogTag);
        if (dialogFragment == null) {
            dialogFragment = new UpResReplyPublishBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("remark_id", remarkId);
        // reply_id is added only for positive values, so a reply to the remark itself carries no
        // reply_id key.
        if (replyUserId > 0) {
            bundle.putInt("reply_id", replyUserId);
        }
        bundle.putString("user_name", replyUserName);
        if (!TextUtils.isEmpty(replyContent)) {
            bundle.putString("posts_remark_content_json", replyContent);
        }
        dialogFragment.setArguments(bundle);
        if (dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
        // Closing the dialog in any way stores its text through saveReplyContent, which feeds the
        // draft check above the next time this runs.
        dialogFragment.setOnDismissCallback(this::saveReplyContent);
        dialogFragment.show(getChildFragmentManager(), dialogTag);
        getChildFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    /**
     * 打开回复列表 对话框
     */
    public final void showReplyListDialog(DiscussionRemark remark) {
        // Opens the full reply list for a remark, with the author id used to mark author replies;
        // no login check is made, unlike the action dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String dialogTag = "up_res_remark_more";
        UpResReplyListBottomDialogFragment dialogFragment =
                (UpResReplyListBottomDialogFragment)
                        getChildFragmentManager().findFragmentByTag(dialogTag);
        if (dialogFragment == null) {
            dialogFragment = new UpResReplyListBottomDialogFragment();
        }
        Bundle args = new Bundle();
        args.putInt("uploader_id", (int) viewModel.getReplyId().get());
        args.putParcelable("remark_detail", remark);
        dialogFragment.setArguments(args);
        if (dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(getChildFragmentManager(), dialogTag);
        getChildFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    /**
     * UP资源指定评论添加二级回复
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResRemarkItemReplyAddTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void addUpResReply(RemarkReply remarkReply) {
        // Adds a new second-level reply to its remark's preview. For example, with previews [a, b,
        // c] and replyNum 5, the result is [new, a, b] and 6: at most two old previews are kept
        // and the new one goes first.
        if (remarkReply == null) return;
        int upCommentId = remarkReply.getUpCommentId();
        DiscussionRemark sampleRemark = new DiscussionRemark();
        sampleRemark.setId(upCommentId);
        // The parent is found by an id-only probe in the same way as removeRemark; a reply whose
        // remark is not loaded is ignored.
        int remarkIndex = viewModel.getItems().indexOf(sampleRemark);
        if (remarkIndex >= 0) {
            DiscussionRemark originRemark = (DiscussionRemark) viewModel.getItems().get(remarkIndex);
            if (null != originRemark) {
                List<RemarkReply> replyList = originRemark.getTwoReply();
                if (replyList == null) {
                    replyList = new ArrayList<>();
                }
                // A fresh list is built instead of editing the stored one, so the remark is never
                // left holding a list that is only partly changed.
                List<RemarkReply> remarkReplies = new ArrayList<>();
                for (int i = 0; i < replyList.size() && i <= 1; ++i) {
                    remarkReplies.add(replyList.get(i));
                }
                remarkReplies.add(0, remarkReply);
                originRemark.setTwoReply(remarkReplies);
                // replyNum counts all replies, not just the previews, so it is raised by one even
                // though the preview list stays at three at most.
                originRemark.setReplyNum(originRemark.getReplyNum() + 1);
                viewModel.getItems().set(remarkIndex, originRemark);
                remarkAdapter.notifyItemChanged(remarkIndex);
            }
        }
    }

    /**
     * UP资源指定评论的二级回复删除
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResReplyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delUpResReply(Triple<Boolean, Integer, Integer> booleanIntegerIntegerTriple) {
        // The triple's second value is the top-level comment id used by refreshTwoReplies; the
        // view model performs the delete and hands back the reply list to show.
        if (booleanIntegerIntegerTriple == null) return;
        viewModel.deleteReply(
                booleanIntegerIntegerTriple,
                t -> refreshTwoReplies(booleanIntegerIntegerTriple, t));
    }

    /**
     * Called back by deleteReply with the new replies. It keeps at most the first three as
     * previews and lowers replyNum by one, with 0 as the floor: 5 returned replies and replyNum 6
     * give 3 previews and 5.
     */
    private void refreshTwoReplies(Triple<Boolean, Integer, Integer> originTriple, List<RemarkReply> remarkReplies) {
        DiscussionRemark sampleRemark = new DiscussionRemark();
        sampleRemark.setId(originTriple.getSecond()); // 一级评论的id
        int remarkIndex = viewModel.getItems().indexOf(sampleRemark);
        if (remarkIndex >= 0) {
            DiscussionRemark originRemark = (DiscussionRemark) viewModel.getItems().get(remarkIndex);
            if (remarkReplies == null) {
                remarkReplies = new ArrayList<>();
            }
            // subList returns a view onto the returned list, so the remark keeps a window into
            // that list rather than a separate copy.
            originRemark.setTwoReply(remarkReplies.subList(0, Math.min(remarkReplies.size(), 3)));
            originRemark.setReplyNum(Math.max(originRemark.getReplyNum() - 1, 0));
            viewModel.getItems().set(remarkIndex, originRemark);
            // Notifies through the RecyclerView's current adapter, which is the RemarkAdapter
            // installed in onViewReady.
            binding.srlCommon.rvList.getAdapter().notifyItemChanged(remarkIndex);
        }
    }

    /**
     * 切换指定评论的置顶状态
     */
    public void updateRemarkTop(int remarkId, int isTop) {
        // One pass finds the target remark and the pinned one. If several remarks have isTop 1,
        // the last one wins, since topIndex is overwritten on each match.
        int remarkIndex = -1;
        int topIndex = -1;
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            DiscussionRemark remark = (DiscussionRemark) viewModel.getItems().get(i);
            if (remark.getIsTop() == 1) {
                topIndex = i;
            }
            if (remark.getId() == remarkId) {
                remarkIndex = i;
            }
        }
        if (remarkIndex >= 0) {
            // Tapping the remark that is already pinned unpins it in place. Otherwise any other
            // pinned remark is unpinned and the target is pinned.
            if (remarkIndex == topIndex) {
                // 已置顶则取消置顶
                DiscussionRemark remark = (DiscussionRemark) viewModel.getItems().get(remarkIndex);
                remark.setIsTop(0);
                viewModel.getItems().set(remarkIndex, remark);
                remarkAdapter.notifyItemChanged(remarkIndex);
            } else {
                if (topIndex >= 0) {
                    DiscussionRemark topRemark = (DiscussionRemark) viewModel.getItems().get(topIndex);
                    topRemark.setIsTop(0);
                    viewModel.getItems().set(topIndex, topRemark);
                }
                // Under sort 1 or 2 the newly pinned remark moves to row 0 and the list scrolls
                // up. Under sort 3 (latest) or 4 (owner) it stays where it is and only its badge
                // changes.
                int sortType = viewModel.getPage3().get();
                if (sortType != 3 && sortType != 4) {
                    // 移到列表顶部
                    DiscussionRemark remark = (DiscussionRemark) viewModel.getItems().remove(remarkIndex);
                    remark.setIsTop(1);
                    viewModel.getItems().add(0, remark);
                    // A full redraw is used because the move changes many positions at once and
                    // also covers the old pinned row cleared above.
                    remarkAdapter.notifyDataSetChanged();
                    binding.srlCommon.rvList.smoothScrollToPosition(0);
                } else {
                    DiscussionRemark remark = (DiscussionRemark) viewModel.getItems().get(remarkIndex);
                    remark.setIsTop(1);
                    viewModel.getItems().set(remarkIndex, remark);
                    remarkAdapter.notifyItemChanged(remarkIndex);
                }
            }
        } else if (topIndex >= 0) {
            DiscussionRemark topRemark = (DiscussionRemark) viewModel.getItems().get(topIndex);
            topRemark.setIsTop(0);
            viewModel.getItems().set(topIndex, topRemark);
            remarkAdapter.notifyItemChanged(topIndex);
        }
    }

    /**
     * 在列表顶部插入新发布的评论
     */
    @BusUtils.Bus(tag = "upResRefreshRemarkTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void upResRefreshRemark(DiscussionRemark remark) {
        // Inserts a newly published remark at the top. Under the owner sort (4), a remark from
        // anyone other than the author is dropped, because that list shows only author remarks.
        if (remark == null) {
            return;
        }

        if (viewModel.getPage3().get() == 4) {
            if (remark.getUser().getUserId() != viewModel.getReplyId().get()) {
                return;
            }
        }
        // The adapter watches this observable list, so the insert alone updates the view; the
        // scroll then brings the new row into view.
        viewModel.getItems().add(0, remark);
        binding.srlCommon.rvList.smoothScrollToPosition(0);
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
    }

    /**
     * 更新指定资源指定评论
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResRemarkItemRefreshTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void upResRemarkItemRefresh(Pair<Integer, DiscussionRemark> remarkPair) {
        // The pair's first value is an operation code and the second is the changed remark; a null
        // in either field is ignored.
        if (remarkPair == null || remarkPair.first == null || remarkPair.second == null) {
            return;
        }
        DiscussionRemark remark = remarkPair.second;
        int index = viewModel.getItems().indexOf(remark);
        if (index < 0) {
            return;
        }
        // For code 1 or 3 from applyDingChange the item was already redrawn, so the single skip
        // consumes that one event and resets the flag. Events of the same code from elsewhere
        // redraw normally.
        if (remarkPair.first != 2) {
            if (!skipItemRefresh) {
                viewModel.getItems().set(index, remark);
                remarkAdapter.notifyItemChanged(index);
            } else {
                skipItemRefresh = false;
            }
        } else {
            // For operation 2 the remark is always written back and redrawn, whatever the skip
            // flag says.
            remark.setCommentNum(remark.getCommentNum());
            viewModel.getItems().set(index, remark);
            remarkAdapter.notifyItemChanged(index);
        }
    }

    @BusUtils.Bus(tag = "upResPublishReplyTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void upResReplyPublish(Triple<Integer, Integer, String> integerIntegerStringTriple) {
        // The triple carries a remark id, a reply target id and a string. The dialog opens only
        // when the string is non-empty and this fragment's activity is on top, which keeps
        // background instances from opening their own copy.
        if (integerIntegerStringTriple == null) {
            return;
        }

        String replyContent = integerIntegerStringTriple.getThird();
        if (!TextUtils.isEmpty(replyContent) &&
                ActivityNavigator.isActivityOnTop(activity)) {
            // The three values are forwarded in order as remarkId, replyUserId and replyUserName.
            showReplyPublishDialog(integerIntegerStringTriple.getFirst(), integerIntegerStringTriple.getSecond(), replyContent);
        }
    }

    /**
     * After a login with a real user id (above 0), the list reloads so that per-user state such as
     * likes reflects the new account.
     */
    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        if (user != null && user.getUserId() > 0) {
            showLoadingPage();
            if (viewModel != null) {
                viewModel.resetPaging();
            }
        }
    }

    /**
     * Returns true when there is no current user, and opens the login page as a side effect;
     * callers treat true as the signal to stop.
     */
    public final boolean isUnavailable() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    /**
     * Binds each remark row: the focus flash, content (or refused text), author header, image
     * grid, reply previews, the "view all" link, and click and long-press handlers.
     */
    private class RemarkAdapter
            extends BaseRecylerViewBindingAdapter<
            ItemRvUpResDetailRemarkItemBinding, BaseVM<?>, DiscussionRemark> {
        /**
         * The outer fragment passed in at construction; the adapter reads the view model, drafts
         * and activity through it.
         */
        private final UpResRemarkFragment fragment;

        public RemarkAdapter(
                UpResRemarkFragment fragment,
                int layoutResId, ObservableList<DiscussionRemark> data, boolean isAutoRefresh) {
            super(layoutResId, data, isAutoRefresh);
            this.fragment = fragment;
        }

        /**
         * Runs on every rebind, so the listeners and the nested reply adapter are recreated each
         * time and capture this bind's position and remark.
         */
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onBindItemView(
                BaseBindingViewHolder<ItemRvUpResDetailRemarkItemBinding> holder,
                @SuppressLint("RecyclerView") DiscussionRemark remark, int position) {
            super.onBindItemView(holder, remark, position);

            ItemRvUpResDetailRemarkItemBinding binding = holder.getBinding();

            // Flashes the row of the comment whose id was passed in the arguments. The check
            // repeats on each rebind, since floor is never cleared here.
            if (fragment.viewModel.getFloor().get() > 0) {
                if (fragment.viewModel.getFloor().get() == remark.getId()) {
                    BfUtils.flashBlank(binding.rootLayout);
                }
            }

            String content = remark.getContent();

            // Refused remarks show the configured replacement text when there is one; empty
            // content falls back to a fixed placeholder.
            if (remark.isRefuse() && !TextUtils.isEmpty(fragment.refuseComment)) {
                content = fragment.refuseComment;
            }

            binding.contentText.setRichContent(
                    BfUtils.buildGreenTaggedTextWithSpace(TextUtils.isEmpty(content) ? "暂无内容" : content));
            // The third argument is true when the remark's user id equals the stored author id,
            // marking author rows; the pin state goes through unchanged.
            BfUtils.bindDiscussionUserFull(binding.userBinding,
                    remark.getUser(),
                    fragment.viewModel.getReplyId().get() == remark.getUserId(),
                    remark.getIsTop(),
                    false
            );

            final RecyclerView imagesRecyclerView = binding.imagesRecyclerView;
            List<String> images = remark.getImages();
            if (images == null) {
                images = new ArrayList<>();
            }
            // The grid is shown only when there are images. A tap or long press on an image opens
            // the action dialog, the same as a long press on the row.
            if (!images.isEmpty()) {
                imagesRecyclerView.setNestedScrollingEnabled(false);
                PictureSelectUtils.setupImageGrid(fragment.activity,
                        null,
                        imagesRecyclerView,
                        images,
                        null,
                        view -> onRemarkLongClick(remark, view),
                        view -> onRemarkImageLongClick(remark, view));
                imagesRecyclerView.setVisibility(View.VISIBLE);
            } else {
                imagesRecyclerView.setVisibility(View.GONE);
            }

            int two_replynum = 0;
            List<RemarkReply> replyList = remark.getTwoReply();
            if (replyList == null) {
                replyList = new ArrayList<>();
            }

            // replyList holds only the preview replies carried by the remark, usually three at
            // most given the add and delete handlers above.
            two_replynum = replyList.size();

            if (two_replynum > 0) {

                //两条回复显示在此
                ObservableArrayList<RemarkReply> observableArrayList = new ObservableArrayList<>();
                // The previews are copied into a new observable list, so the nested adapter never
                // shares the remark's own list.
                observableArrayList.addAll(replyList);

                ReplyAdapter replyAdapter = new ReplyAdapter(this,
                        R.layout.item_rv_up_res_reply_two,
                        observableArrayList,
                        false,
                        position,
                        remark
                );

                binding.replyRecyclerView.setAdapter(replyAdapter);

                // Three or more previews means there may be more on the server, so the link shows
                // the full replyNum, for example "查看全部12条回复".
                if (two_replynum >= 3) { //超过2条需要加 查看更多
                    binding.replyMoreText.setText(String.format("查看全部%d条回复", remark.getReplyNum()));
                    binding.replyMoreText.setVisibility(View.VISIBLE);
                } else {
                    binding.replyMoreText.setVisibility(View.GONE);
                }
                binding.replyRecyclerView.setVisibility(View.VISIBLE);
            } else if (two_replynum == 0) {
                binding.replyMoreText.setVisibility(View.GONE);
                binding.replyRecyclerView.setVisibility(View.GONE);
            }

            // All tappable parts of a row go through onRemarkClick, with a 500 ms debounce per
            // view to stop double actions such as liking twice.
            ClickUtils.applySingleDebouncing(
                    new View[]{
                            binding.hiddenView,
                            binding.hiddenReasonText,
                            binding.contentText,
                            binding.userBinding.tvUserName,
                            binding.userBinding.ivMore,
                            binding.deviceNameText,
                            binding.likeNumText,
                            binding.replyMoreText
                    },
                    500L,
                    v -> onRemarkClick(remark, position, binding, v)
            );

            // Nearly every part of the row gets the same long-press handler, so a long press
            // anywhere on the remark opens the action dialog.
            fragment.setLongClickListeners(
                    new View[]{
                            binding.rootLayout,
                            binding.contentLayout,
                            binding.hiddenView,
                            binding.hiddenReasonText,
                            binding.contentText,
                            binding.userBinding.clRoot,
                            binding.userBinding.sivUserImg,
                            binding.userBinding.tvUserName,
                            binding.userBinding.ivMore,
                            binding.deviceNameText,
                            binding.likeNumText,
                            binding.replyMoreText
                    },
                    v -> onRemarkMoreLongClick(remark, v)
            );
        }

        /**
         * Uses the view id to decide the action. Expanding hidden content is handled first; every
         * other action needs a logged-in user and a remark with a user.
         */
        private void onRemarkClick(
                DiscussionRemark remark,
                final int position,
                final ItemRvUpResDetailRemarkItemBinding binding, View v) {
            // Expanding hidden content works without the availability check. Setting the item at
            // its current position makes the list report the change.
            if (v.getId() == R.id.idVHidden || v.getId() == R.id.idTvHiddenReason) {
                remark.setExpanded(!remark.isExpanded());
                int current = fragment.viewModel.getItems().indexOf(remark);
                if (current >= 0)
                    fragment.viewModel.getItems().set(current, remark);
                return;
            }

            if (isUnavailable()) {
                return;
            }

            User user = remark.getUser();
            if (user == null) return;

            // Device name opens the topic for that device, the "more" link opens the reply list,
            // content or user name opens a reply composer, and the like count toggles the like.
            switch (v.getId()) {
                case R.id.idTvDeviceName:
                    TopicDetailActivity.startByTopicName(remark.getUser().getDeviceName());
                    break;
                case R.id.idTvReplyMore:
                    //查看更多二级回复。显示回复列表。
                    fragment.showReplyListDialog(remark);
                    break;
                case R.id.idTvContent:
                case R.id.idTvUserName:
                    // A tap on a link inside the content also reaches this listener; when the
                    // content view reports that a link handled it, the flag is cleared and no
                    // reply dialog opens.
                    if (binding.contentText.isLinkClicked()) {
                        binding.contentText.setLinkClickHandled(false);
                        return;
                    }
                    fragment.showReplyPublishDialog(remark.getId(), 0, formatUserName(user));
                    break;
                case R.id.idTvLikeNum:
                    // The network call is chosen by the current state, and the callbacks apply the
                    // local change only on success, so a failed request leaves the count as it
                    // was.
                    if (remark.isDing()) {
                        fragment.viewModel
                                .cancelLikeReply(remark.getId(), it -> onDislikeDone(remark, position, it));
                    } else {
                        fragment.viewModel
                                .likeReply(remark.getId(), it -> onLikeDone(remark, position, it));
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Code 1 raises the count. The position is the one captured at bind time, and
         * applyDingChange looks it up again.
         */
        private void onLikeDone(DiscussionRemark remark, final int position, Boolean success) {
            if (success) {
                applyDingChange(remark, position, 1);
            }
        }

        /**
         * Code 3 lowers the count and clears the liked state.
         */
        private void onDislikeDone(DiscussionRemark remark, final int position, Boolean success) {
            if (success) {
                applyDingChange(remark, position, 3);
            }
        }

        /**
         * Each of the three long-press handlers opens the action dialog for the remark and returns
         * true, which consumes the long press so no click follows.
         */
        private boolean onRemarkImageLongClick(DiscussionRemark remark, View v) {
            UpResRemarkFragment.this.showShareDialog(remark);
            return true;
        }

        private boolean onRemarkLongClick(DiscussionRemark remark, View v) {
            UpResRemarkFragment.this.showShareDialog(remark);
            return true;
        }

        private boolean onRemarkMoreLongClick(DiscussionRemark remark, View v) {
            UpResRemarkFragment.this.showShareDialog(remark);
            return true;
        }
    }

    /**
     * Shows up to three reply previews inside one remark row and keeps that remark and its
     * position, so taps can start a reply to the parent.
     */
    private class ReplyAdapter
            extends BaseRecylerViewBindingAdapter<
            ItemRvUpResReplyTwoBinding, BaseVM<?>, RemarkReply> {
        /**
         * Gives access to the outer fragment through the parent adapter for the author id, the
         * activity and the dialogs.
         */
        private final RemarkAdapter parentAdapter;
        private final int position;
        private final DiscussionRemark remark;

        public ReplyAdapter(
                RemarkAdapter parentAdapter,
                int layoutResId, ObservableList<RemarkReply> data, boolean isAutoRefresh, final int position, final DiscussionRemark remark) {
            super(layoutResId, data, isAutoRefresh);
            this.parentAdapter = parentAdapter;
            this.position = position;
            this.remark = remark;
        }

        @Override
        public void onBindItemView(
                BaseBindingViewHolder<ItemRvUpResReplyTwoBinding> holder,
                @SuppressLint("RecyclerView") RemarkReply twoReply, int twoPosition) {
            // 传入的是所属一级评论的位置
            super.onBindItemView(holder, twoReply, position);

            // Builds the text "name[badge][ 回复 quoted[badge]] : content". For example, a reply
            // from A to author B reads "A 回复 B楼主 : text".
            ItemRvUpResReplyTwoBinding binding = holder.getBinding();
            User user = twoReply.getUser();
            String userName = formatUserName(user);

            // The clickable name span covers the whole display name, so a tap anywhere on it opens
            // that user's personal space.
            SpannableString linkUserNameSp = new SpannableString(userName);
            linkUserNameSp.setSpan(new ReplyUserSpan(this, user), 0, linkUserNameSp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder finalText = new SpannableStringBuilder();
            finalText.append(linkUserNameSp);

            // A badge follows a name only when that user's id equals the stored author id.
            if (user != null && this.parentAdapter.fragment.viewModel.getReplyId().get() == user.getUserId()) {
                SpannableString louzhu = createOwnerBadge();
                finalText.append(louzhu);
            }

            User quoteUser = twoReply.getQuoteUser();
            //回复对象
            if (quoteUser != null && quoteUser.getUserId() > 0) {
                // The quote part appears only for a quoted user with a positive id, so replies to
                // the remark itself have no "回复" segment.
                String tmp = " 回复 ";
                finalText.append(tmp);
                SpannableString quoteUserSpanString = new SpannableString(quoteUser.getName());
                quoteUserSpanString.setSpan(new QuoteUserSpan(this, quoteUser), 0, quoteUserSpanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                quoteUserSpanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_9)), 0, quoteUserSpanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                finalText.append(quoteUserSpanString);

                if (this.parentAdapter.fragment.viewModel.getReplyId().get() == quoteUser.getUserId()) {
                    SpannableString louzhu = createOwnerBadge();
                    finalText.append(louzhu);
                }
            }

            // The content span makes a tap on the text start a reply to this reply, while taps on
            // the names go to personal spaces.
            finalText.append(" : ");
            SpannableString contentSpanString = new SpannableString(twoReply.getContent());
            contentSpanString.setSpan(new ReplyContentSpan(this, twoReply), 0, contentSpanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            finalText.append(contentSpanString);

            binding.tvRemarkContent.setRichContent(finalText);

            /// 显示二级回复里面的图片
            List<String> images = twoReply.getImages();
            if (images == null) {
                images = new ArrayList<>();
            }

            // The simple grid is set up only when images exist; otherwise the image list is hidden
            // so that a recycled row shows no leftover images.
            if (images.size() > 0) {
                binding.rvImages.setNestedScrollingEnabled(false);
                PictureSelectUtils.setupSimpleGrid(this.parentAdapter.fragment.activity,
                        null,
                        binding.rvImages,
                        images
                );
                binding.rvImages.setVisibility(View.VISIBLE);

            } else {
                binding.rvImages.setVisibility(View.GONE);
            }

            // Both the reply root and its text open the reply action dialog on a long press.
            parentAdapter.fragment.setLongClickListeners(
                    new View[]{
                            binding.clRoot,
                            binding.tvRemarkContent,
                    }, (v) -> onReplyLongClick(twoReply, v));
        }

        /**
         * Always returns true, so the long press is consumed even when login is required or the
         * activity is finishing.
         */
        private boolean onReplyLongClick(RemarkReply twoReply, View v) {
            if (parentAdapter.fragment.viewModel.requireLogin()) {
                return true;
            }

            if (parentAdapter.fragment.activity == null ||
                    parentAdapter.fragment.activity.isFinishing()) {
                return true;
            }

            // Uses the same reuse, dismiss, show and executePendingTransactions sequence as the
            // outer dialogs, so getDialog is ready before the outside-touch setting is applied.
            String dialogTag = "up_res_reply_more";
            UpResReplyShareBottomDialogFragment dialogFragment =
                    (UpResReplyShareBottomDialogFragment)
                            parentAdapter.fragment.getChildFragmentManager().findFragmentByTag(dialogTag);
            if (dialogFragment == null) {
                dialogFragment = new UpResReplyShareBottomDialogFragment();
            }
            Bundle args = new Bundle();
            args.putParcelable("remark_reply_detail", twoReply);
            args.putInt("uploader_id", (int) parentAdapter.fragment.viewModel.getReplyId().get());
            dialogFragment.setArguments(args);
            if (dialogFragment.isVisible()) {
                dialogFragment.dismiss();
            }
            dialogFragment.show(parentAdapter.fragment.getChildFragmentManager(), dialogTag);
            parentAdapter.fragment.getChildFragmentManager().executePendingTransactions();
            ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(true);
            return true;
        }

        /**
         * Returns " 楼主" with the two Chinese characters (indices 1 to 3) drawn as the badge image,
         * so the leading space stays as a gap after the name.
         */
        @NonNull
        public final SpannableString createOwnerBadge() {
            SpannableString louhuStr = new SpannableString(" 楼主");
            // The height keeps a 39:23 aspect ratio: at 3x density, 27dp becomes 81 px wide, and
            // 81 * 23 / 39.0 is about 47.77, which is cut down to 47 px.
            final int width = SizeUtils.dp2px(27.0F);
            final int height = (int) (width * 23 / 39.0F);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_one_reply_owner);
            drawable.setBounds(0, 0, width, height);
            louhuStr.setSpan(new DrawableSpan(drawable), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return louhuStr;
        }

        /**
         * A tap on the reply content needs a logged-in user. It then opens the reply composer for
         * the parent remark, passing this reply's id as the reply target and its author's name.
         */
        private class ReplyContentSpan extends ClickableSpan {
            private final ReplyAdapter replyAdapter;
            private final RemarkReply twoReply;

            public ReplyContentSpan(final ReplyAdapter replyAdapter, final RemarkReply twoReply) {
                this.replyAdapter = replyAdapter;
                this.twoReply = twoReply;
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (replyAdapter.parentAdapter.fragment.isUnavailable()) {
                    return;
                }

                replyAdapter.parentAdapter.fragment.showReplyPublishDialog(replyAdapter.remark.getId(), twoReply.getId(), replyAdapter.parentAdapter.fragment.formatUserName(twoReply.getUser()));
            }

            /**
             * Draws the content in the black_3 color with no underline, so it reads as normal text
             * even though it is clickable.
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ReplyContentSpan.this.replyAdapter.context, R.color.black_3));
                ds.setUnderlineText(false);
            }
        }

        /**
         * A tap on a reply author's name opens that user's personal space, and the name is drawn
         * in black_9 with no underline.
         */
        private class ReplyUserSpan extends ClickableSpan {
            private final ReplyAdapter replyAdapter;
            private final User user;

            public ReplyUserSpan(final ReplyAdapter replyAdapter, final User user) {
                this.replyAdapter = replyAdapter;
                this.user = user;
            }

            @Override
            public void onClick(@NonNull View widget) {
                PersonalSpaceActivity.startPersonalSpace(user.getUserId());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ReplyUserSpan.this.replyAdapter.context, R.color.black_9));
                ds.setUnderlineText(false);
            }
        }

        /**
         * A tap on the quoted user opens their personal space; the span is only created for a
         * quoted user with a positive id.
         */
        private class QuoteUserSpan extends ClickableSpan {
            private final ReplyAdapter replyAdapter;
            private final User quoteUser;

            public QuoteUserSpan(final ReplyAdapter replyAdapter, final User quoteUser) {
                this.replyAdapter = replyAdapter;
                this.quoteUser = quoteUser;
            }

            @Override
            public void onClick(@NonNull View widget) {
                PersonalSpaceActivity.startPersonalSpace(quoteUser.getUserId());
            }

            /**
             * Uses the same black_9 color as ReplyUserSpan, so both names in a reply look the
             * same.
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(QuoteUserSpan.this.replyAdapter.context, R.color.black_9));
                ds.setUnderlineText(false);
            }
        }
    }
}
