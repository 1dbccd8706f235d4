/*
 * Shows one answer reply in a bottom sheet, with its second-level replies in a list below, and
 * lets a logged-in user reply to it, reply to a row, like, or open a "more" menu. onCreate2 reads
 * the arguments, stores the reply bean in the view model, aims the reply input at it and starts
 * loading the replies. initView renders the header and wires its clicks, and onViewReady attaches
 * the row adapter to the list through srlCommonPart. The fields userId, replyId and refuseComment
 * are shared by the header, the rows and the send handler. Changes are passed on to other screens
 * by posting the updated bean under "answer_reply_refresh_tag".
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBottomAnswerDetailTwoReplyBinding;
import com.mitanor.market.databinding.ItemRvAppAnswerReplyBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.question.AnswerReplyBean;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.dialog.AnswerDetailTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewmodel.BaseVM;
import utils.ReplyUtils;
import utils.RouterUtils;
import utils.TextCheckUtils;

import account.LoginHelper;

import input.InputUtils;

import span.CenteredImageSpan;

// 回复二级列表
public class AnswerDetailReplyListBottomDialogFragment extends BaseBottomDialogFragment<DialogBottomAnswerDetailTwoReplyBinding, AnswerDetailTwoReplyVM> {

    /**
     * Owner's user id, read from the "user_id" argument and compared in buildReplyPrefix to decide
     * on the owner badge. It stays 0 when the argument is absent. The local userId in initView and
     * in onBindItem shadows this field.
     */
    private int userId;

    /**
     * Text shown in place of a refused reply's content, taken from the config in onCreate2. When
     * the config lacks it, it stays null and the row falls back to "暂无内容".
     */
    private String refuseComment;
    /**
     * Id of the reply that the next sent text answers. focusReplyInput, a row tap and
     * setReplyTarget all write it, and the send handler uses it only while it is greater than 0.
     */
    private long replyId;

    /**
     * Created in initView and configured in onViewReady, so initView has to run first.
     */
    private SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_answer_detail_two_reply;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the sheet half open. On a 2400 px tall screen the peek is 1200 px, and
        // focusReplyInput later raises it to the full 2400.
        if (getDialog() != null) {
            ((BottomSheetDialog) getDialog()).getBehavior().setPeekHeight(ScreenUtils.getScreenHeight() / 2);
        }
    }

    @Override
    public int getTitleId() {
        // Besides returning the id, this getter binds the view model as SrlCommonVM each time it
        // is called.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        // BR 变量 id
        return 151;
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    /**
     * 根据两侧控件宽度限制用户名的最大宽度
     */
    private void adjustContentMaxWidth() {
        // Each side is 28 dp plus the measured width of its view. At 3x density with idIvImg at
        // 120 px and idTvDate at 200 px, the sides are 204 and 284 px. With idTvContent at 1000
        // px, the name gets a max width of 716 px. Measured widths are 0 before layout, which is
        // why initView posts this call.
        int timeWidth = SizeUtils.dp2px(28) + binding.idIvImg.getMeasuredWidth();
        int likeWidth = SizeUtils.dp2px(28) + binding.idTvDate.getMeasuredWidth();

        int totalWidth = binding.idTvContent.getMeasuredWidth();

        // 剩余可用空间 = 总宽度 - 两侧中较宽的一侧
        int availableWidth = totalWidth - Math.max(timeWidth, likeWidth);

        binding.idTvUserName.setMaxWidth(availableWidth);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();

        // 布局完成后再计算宽度
        binding.idTvContent.post(this::adjustContentMaxWidth);

        // A reply without a user gives id 0 and an empty name, and formatUserName is told that the
        // user is missing. The header name goes through buildReplyPrefix so the owner badge
        // follows the same rule as in the rows.
        int userId = viewModel.getReplyBean().get().getUser() == null ? 0 : viewModel.getReplyBean().get().getUser().getUserId();
        String userName = viewModel.getReplyBean().get().getUser() == null ? "" : viewModel.getReplyBean().get().getUser().getName();
        userName = ReplyUtils.formatUserName(viewModel.getReplyBean().get().getUser() == null, userName, userId);
        binding.idTvUserName.setText(buildReplyPrefix(userId, userName, R.color.black_9, 14));

        // The like icon only reflects isDing here. Liking from the header changes the bean and
        // posts it, but it does not redraw this icon.
        binding.idTvLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, viewModel.getReplyBean().get().isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);

        // Load-more stays on, while pull-to-refresh and the empty view are turned off later in
        // onViewReady.
        srlCommonPart = new SrlCommonPart<>(context, activity, (AnswerDetailTwoReplyVM) viewModel)
                .setEnableLoadMore(true);
        // The footer is cast only when the list has one, and its text is shown once no more pages
        // remain.
        BfClassicsFooter footer = (BfClassicsFooter) binding.idInclude.idSrlList.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("别撩啦，我也是有底线的~");
            footer.setTextSizeTitle(14);
            footer.setAccentColorId(R.color.black_9);
        }

        // With 3 or fewer replies, the list is fixed at half the screen height, e.g. 1200 px on a
        // 2400 px screen. Otherwise the height from the layout stays.
        if (viewModel.getReplyBean().get().getReplyCount() <= 3){
            ((ConstraintLayout.LayoutParams) binding.idInclude.idSrlList.getLayoutParams()).height = ScreenUtils.getScreenHeight() / 2;
        }

        // Global debouncing shares one window across all five views, so a tap on one briefly
        // blocks taps on the others.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.idClOneReply, binding.idIvMore, binding.idTvLikeNum, binding.idIvClose, binding.idTvReplySend}, view -> {
            switch (view.getId()) {
                // Tapping the header reply aims the input at the header reply itself.
                case R.id.idClOneReply -> {
                    // 回复
                    if (isNotLoggedIn()) return;
                    focusReplyInput();
                }
                case R.id.idIvClose -> dismissDialog();
                case R.id.idIvMore -> {
                    if (isNotLoggedIn()) return;
                    // The more menu receives the header bean and type 2. The fragment is reused by
                    // its tag, and it is dismissed first if it is already showing so that it
                    // reopens with the new arguments.
                    AnswerReplyBean bean = viewModel.getReplyBean().get();
                    if (bean == null) {
                        ToastHelper.showToast("回复详情数据有误！");
                        return;
                    }
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    QuestAnswerMoreBottomDialogFragment f = (QuestAnswerMoreBottomDialogFragment) getChildFragmentManager().findFragmentByTag("answer_two_reply_detail_more");
                    if (f == null) {
                        f = new QuestAnswerMoreBottomDialogFragment();
                    }
                    Bundle bundle = new Bundle();
                    AnswerReplyBean finalBean = bean;
                    bundle.putParcelable("app_question_answer_reply", finalBean);
                    bundle.putInt("app_bottom_version_type", 2);
                    f.setArguments(bundle);
                    if (f.isVisible()) {
                        f.dismiss();
                    }
                    f.show(getChildFragmentManager(), "answer_two_reply_detail_more");
                    // show() commits its transaction later. Running the pending transactions now
                    // creates the dialog, so getDialog() on the next line returns it.
                    getChildFragmentManager().executePendingTransactions();
                    ((BottomSheetDialog) f.getDialog()).setCanceledOnTouchOutside(true);
                }
                case R.id.idTvReplySend -> {
                    // 发表回复
                    if (isNotLoggedIn()) return;
                    AnswerReplyBean bean = viewModel.getReplyBean().get();
                    if (bean == null) {
                        ToastHelper.showToast("回复详情数据有误！");
                        return;
                    }
                    // Empty text shows a toast and hides the keyboard. Text that TextCheckUtils
                    // finds too simple stops the send as well.
                    String content = viewModel.getReplyContent().get();
                    if (TextUtils.isEmpty(content)) {
                        ToastHelper.showToast("回复内容不能为空");
                        InputUtils.hideSoftInput(binding.idEtReply);
                        return;
                    }
                    if (TextCheckUtils.isTooSimple(viewModel.getReplyContent().get(), binding.idEtReply, "亲，回复内容过于简单，请重新输入！！")) {
                        return;
                    }
                    HashMap<String, String> param = new HashMap<>();
                    param.put("content", content);
                    param.put("comment_id", String.valueOf(bean.getCommentId()));
                    // replyId is 0 only if no target has been set yet, and then the header bean's
                    // id is used instead.
                    param.put("reply_id", String.valueOf(replyId > 0 ? replyId : bean.getId()));
                    AnswerReplyBean finalBean1 = bean;
                    // After the server accepts the reply, the input is cleared, the new reply is
                    // appended to the list, and its index (size − 1) is stored as the position.
                    viewModel.submitReply(param, answerReplyBean -> {
                        viewModel.getReplyContent().set("");
                        viewModel.getItems().add(answerReplyBean);
                        int pos = viewModel.getItems().size();
                        viewModel.getPosition().set(pos - 1);
                        viewModel.getShowEmpty().set(pos == 0);
                        viewModel.getHasData().set(pos > 0);
                        // 只保留最后三条子回复
                        List<AnswerReplyBean> bs = finalBean1.getChildReplies();
                        if (bs == null) {
                            bs = new ArrayList<>();
                        }
                        bs.add(answerReplyBean);
                        int size = bs.size();
                        if (size > 3) {
                            bs = bs.subList(size - 3, size);
                        }
                        finalBean1.setChildReplies(bs);
                        finalBean1.setReplyCount(finalBean1.getReplyCount() + 1);
                        // Other screens holding this bean update from this post. The input is then
                        // aimed back at the header reply and the keyboard is closed.
                        BusUtils.post("answer_reply_refresh_tag", finalBean1);
                        setReplyTarget(finalBean1);
                        KeyboardUtils.hideSoftInput(binding.idEtReply);
                    });
                }
                case R.id.idTvLikeNum -> {
                    if (isNotLoggedIn()) return;
                    AnswerReplyBean bean = viewModel.getReplyBean().get();
                    if (bean == null) {
                        ToastHelper.showToast("回复详情数据有误！");
                        return;
                    }
                    // deleteReply is called with 3 and the bean id. On success, the like is
                    // counted only if the bean was not already liked, so a repeated tap does not
                    // raise dingNum again.
                    viewModel.deleteReply(3, bean.getId(), o -> {
                        if (!bean.isDing()) {
                            bean.setDing(true);
                            bean.setDingNum(bean.getDingNum() + 1);
                            BusUtils.post("answer_reply_refresh_tag", bean);
                        }
                    });
                }
            }
        });
    }

    /**
     * 删除二级回复后更新列表
     */
    @BusUtils.Bus(tag = "answer_reply_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delAnswerReply(AnswerReplyBean replyBean) {
        // Reacts to a deleted reply. If the deleted id equals the header bean's id, the dialog's
        // subject is gone and it closes. Otherwise the row is removed, using the list's own
        // matching of the object, and the empty flags are recomputed. The header bean then gets
        // the whole remaining list as its child replies and its count lowered by one before it is
        // posted for other screens. A null event is ignored.
        if (replyBean != null) {
            AnswerReplyBean bean = viewModel.getReplyBean().get();
            long commentId = bean == null ? 0 : bean.getId();
            if (replyBean.getId() == commentId) {
                dismissDialog();
            } else {
                viewModel.getItems().remove(replyBean);
                int size = viewModel.getItems().size();
                viewModel.getShowEmpty().set(size == 0);
                viewModel.getHasData().set(size > 0);

                if (bean != null) {
                    bean.setChildReplies(new ArrayList<>(viewModel.getItems()));
                    bean.setReplyCount(bean.getReplyCount() - 1);
                    BusUtils.post("answer_reply_refresh_tag", bean);
                }
            }
        }
    }

    /**
     * Only pair.second is checked, and pair.first is unused. Any non-null bean aims the input at
     * the header reply, not at that bean.
     */
    @BusUtils.Bus(tag = "answer_reply_publish_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void answerReplyPublish(Pair<Integer, AnswerReplyBean> pair) {
        if (pair != null) {
            AnswerReplyBean bean = pair.second;
            if (bean == null) {
                return;
            }
            focusReplyInput();
        }
    }

    /**
     * Opens the login screen when there is no user holder or no user in it. It returns true so
     * that callers can stop at once.
     */
    private boolean isNotLoggedIn() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().showLogin();
            return true;
        }
        return false;
    }

    /**
     * Raises the peek to the full screen height so the input stays visible above the keyboard. It
     * then aims the reply at the header bean and sets the hint to "回复 name : ". Focus is requested
     * before showSoftInput because the keyboard attaches to the focused view.
     */
    private void focusReplyInput() {
        AnswerReplyBean bean = viewModel.getReplyBean().get();
        if (bean == null) {
            ToastHelper.showToast("回复详情数据有误！");
            return;
        }
        if (getDialog() != null) {
            ((BottomSheetDialog) getDialog()).getBehavior().setPeekHeight(ScreenUtils.getScreenHeight());
        }
        replyId = bean.getId();
        viewModel.getReplyHint().set("回复 " + (bean.getUser() == null ? "" : bean.getUser().getName()) + " : ");
        binding.idEtReply.setFocusable(true);
        binding.idEtReply.setFocusableInTouchMode(true);
        binding.idEtReply.requestFocus();
        KeyboardUtils.showSoftInput(binding.idEtReply);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        if (viewModel.getReplyBean().get().getUser() != null) {
            viewModel.getReplyBean().get().getUser().getUserId();
        }
        // Refresh and the empty view are off, and the adapter renders viewModel.getItems()
        // directly. bind attaches everything to the included list layout.
        srlCommonPart.setEnableRefresh(false)
                .setEmptyViewEnabled(false)
                .setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppAnswerReplyBinding, BaseVM, AnswerReplyBean>(R.layout.item_rv_app_answer_reply, viewModel.getItems(), true) {
                    @Override
                    public void onBindItem(@NonNull BaseBindingViewHolder<ItemRvAppAnswerReplyBinding> holder, AnswerReplyBean item, int position) {
                        super.onBindItem(holder, item, position);
                        ItemRvAppAnswerReplyBinding itemBinding = holder.getBinding();
                        // Rows in this second-level list never show their own nested replies.
                        itemBinding.idRvChildReply.setVisibility(View.GONE);

                        // The name and owner badge follow the same rules as the header, with id 0
                        // and an empty name when the row has no user.
                        int userId = item.getUser() == null ? 0 :
                                item.getUser().getUserId();
                        String userName = item.getUser() == null ? "" : item.getUser().getName();
                        userName = ReplyUtils.formatUserName(item.getUser() == null, userName, userId);
                        // 设置名字区域样式：楼主标识
                        itemBinding.idTvUserName.setText(buildReplyPrefix(userId, userName, R.color.black_9, 14));

                        itemBinding.idTvLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AnswerDetailReplyListBottomDialogFragment.this.context, item.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);

                        SpannableStringBuilder content = new SpannableStringBuilder();
                        // 回复用户
                        User quoteUser = item.getQuoteUser();
                        // A quoted user with id greater than 0 adds a prefix before the text. For
                        // example, a reply to user B reads " 回复 B : text", with B styled and
                        // badged by buildReplyPrefix.
                        if (quoteUser != null && quoteUser.getUserId() > 0) {
                            SpannableString reply = new SpannableString(" 回复 ");
                            reply.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14)), 0, reply.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            reply.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AnswerDetailReplyListBottomDialogFragment.this.context, R.color.black_3)), 0, reply.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            content.append(reply);
                            int replyUserId = quoteUser.getUserId();
                            String replyUserName = ReplyUtils.formatUserName(false, quoteUser.getName(), replyUserId);
                            content.append(buildReplyPrefix(replyUserId, replyUserName, R.color.black_9, 14));
                            // 添加冒号分隔
                            SpannableStringBuilder colon = ReplyUtils.buildColoredSpan(AnswerDetailReplyListBottomDialogFragment.this.context, " : ", R.color.black_3, 14);
                            content.append(colon);
                        }

                        // 回复内容部分
                        String contentStr = item.isRefuse() ? refuseComment : item.getContent();
                        if (TextUtils.isEmpty(contentStr)) {
                            contentStr = "暂无内容";
                        }
                        SpannableStringBuilder extra = ReplyUtils.buildStyledText(contentStr, R.color.green_31BC63, 12f, false);
                        extra.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14)), 0, extra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        extra.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AnswerDetailReplyListBottomDialogFragment.this.context, R.color.black_3)), 0, extra.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        content.append(extra);

                        // The content is a single line that scrolls as a marquee, and a repeat
                        // limit of -1 repeats it without end.
                        itemBinding.idTvReplyContent.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        itemBinding.idTvReplyContent.setSingleLine(true);
                        itemBinding.idTvReplyContent.setMarqueeRepeatLimit(-1);
                        itemBinding.idTvReplyContent.setText(content);

                        int finalUserId = userId;
                        // Single debouncing limits each of these four views on its own.
                        ClickUtils.applySingleDebouncing(new View[]{itemBinding.idClRoot, itemBinding.idIvImg, itemBinding.idIvMore, itemBinding.idTvLikeNum}, view -> {
                            Bundle bundle = new Bundle();
                            switch (view.getId()) {
                                // A row tap aims the reply at that row. It raises the peek to the
                                // full screen only when it is lower, then sets replyId and the
                                // hint and opens the keyboard on the input.
                                case R.id.idClRoot -> {
                                    if (isNotLoggedIn()) return;
                                    if (getDialog() != null) {
                                        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                                        int viewHeight = ScreenUtils.getScreenHeight();
                                        BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
                                        if (behavior.getPeekHeight() < viewHeight) {
                                            behavior.setPeekHeight(viewHeight);
                                        }
                                    }
                                    replyId = item.getId();
                                    AnswerDetailReplyListBottomDialogFragment.this.viewModel.getReplyHint().set("回复 " + (item.getUser() == null ? "" : item.getUser().getName()) + " : ");
                                    binding.idEtReply.setFocusable(true);
                                    binding.idEtReply.setFocusableInTouchMode(true);
                                    binding.idEtReply.requestFocus();
                                    KeyboardUtils.showSoftInput(binding.idEtReply);
                                }
                                // 跳转到个人空间
                                case R.id.idIvImg -> {
                                    // Opens the row author's personal space without a login check.
                                    // The id is 0 when the row has no user.
                                    bundle.putInt("personal_space_user", finalUserId);
                                    RouterUtils.startActivity(bundle, PersonalSpaceActivity.class);
                                }
                                case R.id.idIvMore -> {
                                    // 更多
                                    if (isNotLoggedIn()) return;
                                    if (activity == null || activity.isFinishing()) {
                                        return;
                                    }
                                    // Uses its own tag, separate from the header menu, and passes
                                    // type 6 with the row position so the menu knows which row it
                                    // came from.
                                    QuestAnswerMoreBottomDialogFragment f = (QuestAnswerMoreBottomDialogFragment) getChildFragmentManager().findFragmentByTag("answer_two_reply_list_more");
                                    if (f == null) {
                                        f = new QuestAnswerMoreBottomDialogFragment();
                                    }
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putParcelable("app_question_answer_reply", item);
                                    bundle2.putInt("app_bottom_version_type", 6);
                                    bundle2.putInt("reply_position", position);
                                    f.setArguments(bundle2);
                                    if (f.isVisible()) {
                                        f.dismiss();
                                    }
                                    f.show(getChildFragmentManager(), "answer_two_reply_list_more");
                                    // Runs the show transaction now so f.getDialog() is created
                                    // before it is cast and configured.
                                    getChildFragmentManager().executePendingTransactions();
                                    ((BottomSheetDialog) f.getDialog()).setCanceledOnTouchOutside(true);
                                }
                                case R.id.idTvLikeNum -> {
                                    if (isNotLoggedIn()) return;
                                    // On success, an unliked row is marked as liked and its count
                                    // rises by one. The item is then written back at the position
                                    // captured when the row was bound, so the list reports a
                                    // change there.
                                    AnswerDetailReplyListBottomDialogFragment.this.viewModel.deleteReply(3, item.getId(), o -> {
                                        if (!item.isDing()) {
                                            item.setDing(true);
                                            item.setDingNum(item.getDingNum() + 1);
                                            ((AnswerDetailTwoReplyVM) AnswerDetailReplyListBottomDialogFragment.this.viewModel).getItems().set(position, item);
                                        }
                                    });
                                }
                            }
                        });
                    }
                })
                .bind(binding.idInclude);
    }

    /**
     * Styles the name in the given color and size. When userId equals the owner id, it appends "
     * 楼主" and covers its two characters (indexes 1 to 3) with the badge image, keeping the leading
     * space as a gap. The badge is 27 dp wide with a 39:23 ratio, so at 3x density it is 81 × 47
     * px, since 81·23/39 ≈ 47.8 is truncated. If the owner id was never passed, a user id of 0
     * also matches.
     */
    @NonNull
    private SpannableStringBuilder buildReplyPrefix(int userId, String userName, int color, int fontSize) {
        SpannableStringBuilder formattedName = ReplyUtils.buildColoredSpan(context, userName, color, fontSize);
        // 楼主
        if (this.userId == userId) {
            SpannableString ownerSpan = new SpannableString(" 楼主");
            int drawableWidth = SizeUtils.dp2px(27);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_one_reply_owner);
            drawable.setBounds(0, 0, drawableWidth, (int) (drawableWidth * 23 / 39f));
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
            ownerSpan.setSpan(imageSpan, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formattedName.append(ownerSpan);
        }
        return formattedName;
    }

    /**
     * Aims the next reply at replyBean by setting replyId and a "回复 name : " hint. A bean with no
     * user gets an empty name and id 0, marked as missing for formatUserName.
     */
    private void setReplyTarget(AnswerReplyBean replyBean) {
        replyId = replyBean.getId();
        User user = replyBean.getUser();
        long toReplyUserId = user != null ? user.getUserId() : 0;
        String toReplyUserName = (user != null) ? user.getName() : "";
        String displayName = ReplyUtils.formatUserName(user == null, toReplyUserName, toReplyUserId);
        replyId = replyBean.getId();
        viewModel.getReplyHint().set("回复 " + displayName + " : ");
    }

    /**
     * Reads the owner id and the reply bean from the arguments. The reply target is set before the
     * bean is stored, and loading is shown before loadReplies starts fetching the list.
     * refuseComment is taken from the config only when every level down to the text exists and the
     * text is not empty.
     */
    @Override
    public void onCreate2(Bundle arguments) {
        super.onCreate2(arguments);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("user_id")) {
                // 楼主的用户id，用于显示楼主标识
                userId = bundle.getInt("user_id");
            }
            if (bundle.containsKey("app_question_answer_two_reply")) {
                AnswerReplyBean replyBean = bundle.getParcelable("app_question_answer_two_reply");
                setReplyTarget(replyBean);
                viewModel.getReplyBean().set(replyBean);
                showLoading();
                viewModel.loadReplies();
            }
        }
        BfConfig config = ReplyUtils.getConfig();
        if (config != null && config.getSystem() != null && config.getSystem().getLang() != null && !TextUtils.isEmpty(config.getSystem().getLang().getRefuserComment())) {
            refuseComment = config.getSystem().getLang().getRefuserComment();
        }
    }

}
