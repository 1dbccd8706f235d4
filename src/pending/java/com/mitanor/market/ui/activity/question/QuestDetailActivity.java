/*
 * Shows one question with its answers. It reads the question id and app id from the launch intent
 * into the view model, loads the question and binds its header (icon-badged title, user name,
 * images, follow icon), and shows the answers through a load-more list whose adapter is built on
 * the view model's items. Debounced clicks on the header and on each answer row lead to publishing
 * an answer, toggling follow, liking, opening "more" or share bottom sheets, or opening other
 * screens; most actions first pass the login gate in blockIfNotReady. Bus-tagged methods keep the
 * screen in sync with changes made elsewhere: answers are removed, replaced or inserted in the
 * list, deleting this question closes the screen, and question refreshes reload it.
 * skipNextRefresh lets the follow toggle update the header locally without the reload its own
 * refresh post would otherwise cause.
 */
package com.mitanor.market.ui.activity.question;

import annotation.NotNull;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityQuestDetailBinding;
import com.mitanor.market.databinding.ItemRvQuestDetailAnswerItemBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.question.QuestionDetailVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dialog.DialogHelper;

import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
import span.CenterImageSpan;

import utils.ActivityStarter;
import utils.TextFormatUtils;
import utils.TextCheckUtils;

import login.LoginHelper;

/**
 * 提问详情
 */
public class QuestDetailActivity extends BaseActivity<ActivityQuestDetailBinding, QuestionDetailVM> {

    /**
     * Created in initView and given its adapter and bound to the refresh layout in initData, so
     * initView must have run before initData uses it.
     */
    public SrlCommonPart answerListPart;
    /**
     * Set by onFollowToggled just before it posts quest_refresh_tag, then read and cleared by
     * refreshIfNeeded. Any call to refreshIfNeeded clears it, even one with a null bean, so it
     * suppresses at most one reload.
     */
    public boolean skipNextRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quest_detail;
    }

    @Override
    public int getTitleId() {
        // The layout variables are set here, before the title id is returned. The same view model
        // is also bound as SrlCommonVM, so the shared refresh layout and this screen observe one
        // object.
        binding.setVm(viewModel);
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 110;
    }

    @Override
    public void onCreate2(@Nullable Bundle intentExtras) {
        super.onCreate2(intentExtras);
        Intent intent = getIntent();
        // Neither extra is required. A missing question id skips loadQuestion, a missing app id
        // leaves the view model's app id as it was, and getLongExtra/getIntExtra fall back to 0
        // only if the key holds no usable value.
        if (intent != null) {
            if (intent.hasExtra("app_question_id")) {
                long questId = intent.getLongExtra("app_question_id", 0);
                viewModel.getQuestionId().set(questId);
                loadQuestion();
            }
            if (intent.hasExtra("appId")) {
                int appId = intent.getIntExtra("appId", 0);
                viewModel.getAppId().set(appId);
            }
            // Runs whenever an intent is present, after both ids have been stored, so the list
            // load sees whichever ids were given.
            viewModel.loadData();
        }
    }

    @Override
    public boolean isBus() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        setupDarkToolbar(binding.idTb, "问大家", R.drawable.ic_title_back);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        // Posted so the widths are read after the first layout pass. Before that, getMeasuredWidth
        // returns 0 and the max widths would be wrong.
        binding.idSTitleEnd.post(this::updateTitleMaxWidth);
        binding.idLlUser.post(this::updateUserNameMaxWidth);

        // Load-more is switched on here, and initData later switches refresh off, so the list only
        // grows by paging.
        answerListPart = new SrlCommonPart<>(appContext, hostActivity, (QuestionDetailVM) viewModel).setEnableLoadMore(true);

        BfClassicsFooter footer = (BfClassicsFooter) binding.idIncludeSrl.idSrl.getRefreshFooter();
        // Only the footer's texts and colour are set, and only when the layout has a footer.
        if (footer != null) {
            footer.setTextNothing("别撩啦，我也是有底线的~");
            footer.setTextSizeTitle(14);
            footer.setAccentColorId(R.color.black_9);
        }

        // All six header and bottom-bar views share one debounced handler, so a fast double tap
        // triggers a single action.
        ClickUtils.applySingleDebouncing(new View[]{binding.idIvMore, binding.idSivGameIcon, binding.idSTitleEnd, binding.idTvAppDetail, binding.idVBottomFollow, binding.idVBottomAnswer}, this::onViewClick);
    }

    // 限制用户名最大宽度
    private void updateUserNameMaxWidth() {
        // Each block's width is padded by the same 28dp before the two are compared.
        int followBtnW = SizeUtils.dp2px(28) + binding.idLlFollowNum.getMeasuredWidth();
        int gameW = SizeUtils.dp2px(28) + binding.idLlAnswerNum.getMeasuredWidth();
        // The user name gets the row width minus the wider of the two count blocks plus the
        // SizeUtils.dp2px(28) margin. For example, a 600 row with 80 and 100 wide blocks gives 600 -
        // (SizeUtils.dp2px(28) + 100).
        int maxUserNameW = binding.idLlUser.getMeasuredWidth() - Math.max(followBtnW, gameW);
        binding.idTvUserName.setMaxWidth(maxUserNameW);
    }

    /**
     * 限制游戏名最大宽度
     */
    private void updateTitleMaxWidth() {
        // The game name gets whatever the title container has left after the title label. For
        // example, a 300px container with an 80px label caps the name at 220px. bindQuestion later
        // redoes this once the label text is known.
        int titleW = binding.idSTitleEnd.getMeasuredWidth() - binding.idTvGameTitle.getMeasuredWidth();
        binding.idTvGameName.setMaxWidth(titleW);
    }

    private void onViewClick(View view) {
        // Shared by the branches that add extras; the idIvMore branch replaces it with a fresh
        // bundle.
        Bundle extras = new Bundle();
        switch (view.getId()) {
            case R.id.idVBottomAnswer:
                // Each gated branch returns right after the login screen is started, so nothing
                // else happens in that tap.
                if (blockIfNotReady()) return;
                // 回答问题
                QuestionBean questionBan = viewModel.getQuestion().get();
                // Both checks show a toast and stop, so AnswerPublishActivity is only started with
                // a question and its app present.
                if (questionBan == null) {
                    ToastHelper.showToast("该提问已丢失,请联系客服管理人员！！");
                    return;
                }
                AppJson game = questionBan.getApp();
                if (game == null) {
                    ToastHelper.showToast("该提问的游戏已丢失,请联系客服管理人员！");
                    return;
                }

                // The answer form gets the question id and title plus the app's id, type, logo,
                // name and watermark URL under these keys.
                extras.putLong("app_question_id", questionBan.getId());
                extras.putString("app_question_title", questionBan.getTitle());
                extras.putInt("appId", game.getId());
                extras.putInt("online_app_type", game.getType());
                extras.putString("app_icon", game.getLogo());
                extras.putString("app_name", game.getName());
                extras.putString("appWatermarkUrl", game.getWatermarkUrl());
                ActivityStarter.startActivity(extras, AnswerPublishActivity.class);
                break;
            case R.id.idVBottomFollow:
                if (blockIfNotReady()) return;
                // 关注问题
                QuestionBean question = viewModel.getQuestion().get();
                if (question != null) {
                    // Confirmation is asked only when the question is already favourited; an
                    // unfavourited one is followed at once.
                    if (question.isFav()) {
                        // 已收藏
                        DialogHelper.showConfirmDialog(appContext, "是否取消收藏该问答", "暂不取消", "确定取消", () -> requestFollow());
                    } else {
                        requestFollow();
                    }
                }
                break;
            case R.id.idIvMore:
                if (blockIfNotReady()) return;
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    // An existing sheet is looked up by tag and reused. If it is visible it is
                    // dismissed before being shown again, so repeated taps don't stack copies.
                    QuestAnswerMoreBottomDialogFragment moreDialog = (QuestAnswerMoreBottomDialogFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("quest_detail_more");
                    if (moreDialog == null) {
                        moreDialog = new QuestAnswerMoreBottomDialogFragment();
                    }

                    extras = new Bundle();
                    // The sheet gets the current question, which may be null if it has not loaded
                    // yet.
                    extras.putParcelable("app_question", viewModel.getQuestion().get());
                    extras.putInt("app_bottom_version_type", 3);
                    moreDialog.setArguments(extras);

                    if (moreDialog.isVisible()) {
                        moreDialog.dismiss();
                    }

                    moreDialog.show(hostActivity.getSupportFragmentManager(), "quest_detail_more");
                    // Forces the show transaction to run now, so getDialog returns the created
                    // dialog when it is cast on the next line.
                    hostActivity.getSupportFragmentManager().executePendingTransactions();
                    BottomSheetDialog bsDialog = (BottomSheetDialog) moreDialog.getDialog();
                    bsDialog.setCanceledOnTouchOutside(true);
                }
                break;
            // Three header views open the same app detail, with no login gate. The guards mirror
            // the answer branch.
            case R.id.idTvAppDetail:
            case R.id.idSivGameIcon:
            case R.id.idSTitleEnd:
                QuestionBean questionBean = viewModel.getQuestion().get();
                if (questionBean == null) {
                    ToastHelper.showToast("该提问已丢失,请联系客服管理人员！！");
                    return;
                }
                if (questionBean.getApp() == null) {
                    ToastHelper.showToast("该提问的游戏已丢失,请联系客服管理人员！");
                    return;
                }
                // The app id is taken from the question's own appId field and the type from its
                // app object.
                AppDetailActivity.launch(questionBean.getAppId(), questionBean.getApp().getType());
                break;
            default:
                break;
        }
    }

    public final void requestFollow() {
        // The same call path also handles likes in the answer list, with code 2 and an answer id.
        // Here it gets 1 and the question id, and the callback flips the local follow state.
        viewModel.removeAnswer(1, viewModel.getQuestionId().get(), this::onFollowToggled);
    }

    public final void refreshIfNeeded(QuestionBean bean) {
        // Example: right after a follow toggle the flag is true, so the echoed event does not
        // reload and the flag is reset; the next non-null event reloads normally.
        if (bean != null && !skipNextRefresh) {
            loadQuestion();
        }
        if (skipNextRefresh) {
            skipNextRefresh = false;
        }
    }

    public final boolean blockIfNotReady() {
        // Treats both a missing user field and an empty value as logged out. The login screen is
        // started, and true tells the caller to stop.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            // 未登录
            LoginHelper.getInstance().toLogin();
            return true;
        }
        return false;
    }

    private void onFollowToggled(Object data) {
        // Set before the bus post below, so if this screen receives its own quest_refresh_tag
        // event, refreshIfNeeded skips the reload once.
        skipNextRefresh = true;

        QuestionBean question = viewModel.getQuestion().get();
        if (null == question) {
            ToastHelper.showToast("该提问已丢失,请联系客服管理人员！！");
            return;
        }
        // Example: not favourited with 5 gives favourited with 6; favourited with 0 gives -1,
        // which is clamped to 0, so the count never goes negative.
        boolean pre = question.isFav();
        int followNum = question.getFavNum();
        followNum = !pre ? (++followNum) : (--followNum);
        followNum = Math.max(followNum, 0);
        question.setFav(!pre);
        question.setFavNum(followNum);
        // Written back through the observable so bindings watching the question are notified, even
        // though the object is the same.
        viewModel.getQuestion().set(question);

        // The follow icon, label and count are also set directly on the views, right after the
        // toggle.
        binding.idTvBottomFollow.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, !pre ? R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow),
                null, null, null);
        binding.idTvBottomFollow.setText(!pre ? "已关注" : "未关注");
        binding.idTvFollowNum.setText(String.format(appContext.getResources().getString(R.string.str_question_follow), followNum));

        // 通知刷新问题数据
        BusUtils.post("quest_refresh_tag", question);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initData() {
        super.initData();
        // Refresh is off and the adapter wraps viewModel.getItems(), so list changes made through
        // that list in the bus handlers below reach the rows.
        answerListPart.setEnableRefresh(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvQuestDetailAnswerItemBinding, BaseVM, AnswerBean>(R.layout.item_rv_quest_detail_answer_item, viewModel.getItems(), true) {

                    /**
                     * 处理点赞结果
                     * @param item 当前项
                     * @param position 位置
                     * @param o 点赞结果
                     */
                    private void onDing(AnswerBean item, int position, Object o) {
                        // Likes only ever go from not-liked to liked. A callback for an item
                        // already liked changes nothing, so the count is never raised twice.
                        if (!item.isDing()) {
                            // 对于点赞的状态都是从 赞 -> 已赞 ，而不会产生点赞取消操作
                            item.setDing(true);
                            item.setDingNum(item.getDingNum() + 1);
                            // Writes the item back at its current position so the list observers
                            // rebind it.
                            int index = QuestDetailActivity.this.viewModel.getItems().indexOf(item);
                            if (index >= 0) {
                                QuestDetailActivity.this.viewModel.getItems().set(index, item);
                            }
                        }
                    }

                    /**
                     * 回答list item点击事件
                     * @param item 当前项
                     * @param userId 回答用户id
                     * @param position 位置
                     * @param view view
                     */
                    private void onAnswerAction(AnswerBean item, long userId, int position, View view) {
                        Bundle extras = new Bundle();
                        switch (view.getId()) {
                            // Same reuse, dismiss and show sequence as the header "more" sheet,
                            // but under its own tag, with the answer as argument and this
                            // activity's fragment manager.
                            case R.id.idIvMore:
                                if (blockIfNotReady()) return;
                                if (hostActivity == null || hostActivity.isFinishing()) {
                                    return;
                                }
                                QuestAnswerMoreBottomDialogFragment moreDialog = (QuestAnswerMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("_quest_detail_answer_list_more");
                                if (moreDialog == null) {
                                    moreDialog = new QuestAnswerMoreBottomDialogFragment();
                                }
                                extras = new Bundle();
                                extras.putParcelable("app_question_answer", item);
                                extras.putInt("app_bottom_version_type", 4);
                                moreDialog.setArguments(extras);

                                if (moreDialog.isVisible()) {
                                    moreDialog.dismiss();
                                }
                                moreDialog.show(getSupportFragmentManager(), "_quest_detail_answer_list_more");
                                getSupportFragmentManager().executePendingTransactions();
                                BottomSheetDialog bsDialog = (BottomSheetDialog) moreDialog.getDialog();
                                bsDialog.setCanceledOnTouchOutside(true);
                                break;
                            case R.id.idTvLikeNum:
                                if (blockIfNotReady()) return;
                                // The like goes through the view model with code 2 and the answer
                                // id, and the row is updated only when the callback runs onDing.
                                QuestDetailActivity.this.viewModel.removeAnswer(2, item.getId(), (o) -> onDing(item, position, o));
                                break;
                            case R.id.idTvReplyNum:
                            // Tapping the row or its reply count opens the answer detail with no
                            // login gate.
                            case R.id.idClRoot:
                                extras.putLong("app_question_answer_id", item.getId());
                                ActivityStarter.startActivity(extras, AnswerDetailActivity.class);
                                break;
                            case R.id.idIvImg:
                                if (blockIfNotReady()) return;
                                // The user id is narrowed to int for the extra. It is 0 when the
                                // answer has no user, as computed in onBindItem.
                                extras.putInt("personal_space_user", (int) userId);
                                ActivityStarter.startActivity(extras, PersonalSpaceActivity.class);
                                break;
                            case R.id.idTvAnswerShare:
                                if (blockIfNotReady()) return;
                                if (hostActivity == null || hostActivity.isFinishing()) {
                                    return;
                                }
                                AnswerShareBottomDialogFragment shareDialog = (AnswerShareBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("answer_share");
                                if (shareDialog == null) {
                                    shareDialog = new AnswerShareBottomDialogFragment();
                                }
                                extras = new Bundle();

                                // The share image is left unset when the answer's user is missing.
                                extras.putString("share_image_url", item.getUser() == null ? null : item.getUser().getAvatar());
                                // The share title comes from the answer's embedded question, not
                                // from the question loaded on this screen.
                                extras.putString("share_title", item.getQuestion().getTitle());
                                extras.putString("share_content", item.getContent());
                                extras.putString("share_url", item.getShareUrl());
                                shareDialog.setArguments(extras);

                                if (shareDialog.isVisible()) {
                                    shareDialog.dismiss();
                                }
                                shareDialog.show(getSupportFragmentManager(), "answer_share");
                                getSupportFragmentManager().executePendingTransactions();
                                BottomSheetDialog dialog = (BottomSheetDialog) shareDialog.getDialog();
                                dialog.setCanceledOnTouchOutside(true);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onBindItem(BaseBindingViewHolder<ItemRvQuestDetailAnswerItemBinding> holder, AnswerBean item, int position) {
                        super.onBindItem(holder, item, position);
                        ItemRvQuestDetailAnswerItemBinding itemBinding = holder.getBinding();
                        // Answer content gets the same badge prefix as the question title, but
                        // with the answer icon at 15dp.
                        itemBinding.idTvAnswerContent.setText(buildTitleSpan(item.getContent(), R.mipmap.ic_answer_type, SizeUtils.dp2px(15)), TextView.BufferType.SPANNABLE);
                        // A missing user becomes id 0 and an empty name, and formatUserName is
                        // told the user is missing so it can choose the display text.
                        long userId = item.getUser() == null ? 0 : item.getUser().getUserId();
                        String userName = item.getUser() == null ? "" : item.getUser().getName();
                        userName = TextFormatUtils.formatUserName(item.getUser() == null, userName, userId);
                        itemBinding.idTvUserName.setText(TextFormatUtils.buildColoredText(hostActivity, userName, R.color.black_3, 14));
                        itemBinding.idTvLikeNum.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(appContext, item.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike),
                                null, null, null);

                        // A new images part is made and bound on every bind, so a recycled row
                        // always shows the current item's images.
                        new RemarkListImgsPart<>(appContext, hostActivity, item.getImages())
                                .setQuestionMode(false)
                                .bind(itemBinding.idIncludeImgs);
                        // Listeners are attached again on each bind, so the handler uses this
                        // row's current item, user id and position, not a recycled row's.
                        ClickUtils.applySingleDebouncing(
                                new View[]{itemBinding.idClRoot, itemBinding.idIvImg, itemBinding.idIvMore, itemBinding.idTvLikeNum, itemBinding.idTvReplyNum, itemBinding.idTvAnswerShare},
                                v -> onAnswerAction(item, userId, position, v)
                        );
                    }
                })
                .bind(binding.idIncludeSrl);
    }

    /**
     * 获取问题
     */
    public final void loadQuestion() {
        // The loading state is shown first. When the view model delivers the question,
        // bindQuestion receives it.
        showLoading();
        // 获取问题信息
        viewModel.loadQuestion(this::bindQuestion);
    }

    private void bindQuestion(QuestionBean question) {
        TextCheckUtils.setTitleLabel(binding.idTvGameTitle, question.getApp().getTitle(), question.getApp().getTitleColor());
        // Posted so the title label has been measured with its new text before
        // updateTitleWidthForApp reads it.
        binding.idSTitleEnd.post(() -> updateTitleWidthForApp(question));
        binding.idTvQuestTitle.setText(buildTitleSpan(question.getTitle(), R.mipmap.ic_quest_type, SizeUtils.dp2px(16)), TextView.BufferType.SPANNABLE);

        long userId = question.getUser() == null ? 0 : question.getUser().getUserId();
        String userName = question.getUser() == null ? "" : question.getUser().getName();
        userName = TextFormatUtils.formatUserName(question.getUser() == null, userName, userId);
        binding.idTvUserName.setText(userName);

        // A null image list is replaced by an empty one, so the images part always gets a list.
        List<String> images = question.getImages();
        if (null == images) {
            images = new ArrayList<>();
        }
        new RemarkListImgsPart<>(appContext, hostActivity, images)
                .setQuestionMode(true)
                .bind(binding.idIncludeImgs);

        // Only the follow icon is set from isFav here; onFollowToggled changes it and the follow
        // text later.
        binding.idTvBottomFollow.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, question.isFav() ? R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow),
                null, null, null);
    }

    private void updateTitleWidthForApp(QuestionBean question) {
        int appTitleW = binding.idTvGameTitle.getMeasuredWidth();
        // A label that still has a measured width while the app title is empty counts as 0 wide.
        // Example: a 300px container with a stale 80px label and an empty title gives the name the
        // full 300px.
        if (appTitleW > 0 && TextUtils.isEmpty(question.getApp().getTitle())) {
            appTitleW = 0;
        }
        binding.idTvGameName.setMaxWidth(binding.idSTitleEnd.getMeasuredWidth() - appTitleW);
    }

    @NotNull
    public final SpannableStringBuilder buildTitleSpan(String rawTitle, int iconResId, int iconSize) {
        // The two-character placeholder is fully covered by a centred image span (0 to 2), then a
        // space and the raw text follow. For example, "abc" becomes the icon, a space and "abc".
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString badge = new SpannableString("提问");
        Drawable icon = ContextCompat.getDrawable(hostActivity, iconResId);
        // Bounds are needed or the span draws nothing; the icon is drawn as a square of the given
        // pixel size.
        icon.setBounds(0, 0, iconSize, iconSize);
        badge.setSpan(new CenterImageSpan(icon), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(badge);
        sb.append(" ");
        sb.append(rawTitle);
        return sb;
    }

    @BusUtils.Bus(tag = "answer_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delAnswer(AnswerBean answer) {
        // Removal matches by AnswerBean equality. The two flags are always set as opposites from
        // the new size, so removing the last answer shows the empty state.
        if (null != answer) {
            viewModel.getItems().remove(answer);
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
    }

    @BusUtils.Bus(tag = "answer_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void answerRefresh(AnswerBean answer) {
        if (null != answer) {
            // 已存在则更新，否则插入到列表顶部
            int index = viewModel.getItems().indexOf(answer);
            if (index >= 0) {
                viewModel.getItems().set(index, answer);
            } else {
                viewModel.getItems().add(0, answer);
                index = 0;
            }
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);

            (binding.idIncludeSrl.idRvContent).smoothScrollToPosition(index);
        }
    }

    @BusUtils.Bus(tag = "quest_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delQuest(QuestionBean question) {
        if (null != question) {
            // Only the deletion of the question shown here closes this screen.
            if (Long.valueOf(question.getId()).equals(viewModel.getQuestionId().get())) {
                finish();
            }
        }
    }

    @BusUtils.Bus(tag = "quest_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshQuest(QuestionBean question) {
        // Both refresh tags go through refreshIfNeeded, so a pending skip flag is used up by
        // whichever of them arrives first.
        refreshIfNeeded(question);
    }

    @BusUtils.Bus(tag = "quest_refresh_my_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshQuestFromMy(QuestionBean question) {
        refreshIfNeeded(question);
    }

}
