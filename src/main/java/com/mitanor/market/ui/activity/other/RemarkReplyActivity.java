/*
 * Shows one remark with its game details, images and like state above a paged list of replies, and
 * lets the user write, edit and send replies with emoji and official-account inserts. handleIntent
 * reads the extras and asks the view model to load the remark, and bindRemark then fills the
 * views, attaches the reply list and requests its first page. Event-bus handlers change the reply
 * target, switch to edit mode, or close the screen when the remark is deleted. The fields replyId
 * and editIndex together decide what sendReply posts, and onReplySuccess resets both. A global
 * layout listener measures the soft keyboard so the emoji panel can take its height.
 */
package com.mitanor.market.ui.activity.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.AppointmentDao;
import com.mitanor.market.databinding.ActivityRemarkReplyBinding;
import com.mitanor.market.databinding.ItemRvEmojiBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.dialog.RemarkMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.RemarkReplyPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.RecentlyEmojiCache;
import com.mitanor.market.viewmodel.activity.other.RemarkReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.ToastHelper;

import app.account.LoginHelper;

import emoji.Emoji;
import emoji.EmojiRegistry;

import app.span.ClickFallbackMovement;


import viewmodel.BaseVM;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Triple;

// 点评回复
public class RemarkReplyActivity extends BaseActivity<ActivityRemarkReplyBinding, RemarkReplyVM> {
    /**
     * Sent as quote_id for a new reply, where 0 means the remark itself (set in bindRemark), and
     * sent as id when editing an existing reply.
     */
    public int replyId;//回复评论的id
    /**
     * A value of zero or more makes sendReply use the edit endpoint. Each entry point that starts
     * a new reply, and each successful send, resets it to -1.
     */
    public int editIndex;//编辑的下标 如果为负值，则是添加
    /**
     * Read from the launching intent and passed to the more-actions dialog.
     */
    public boolean recommendRemarkSource; // 点评热评来源

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remark_reply;
    }

    /**
     * Besides returning the title value, this binds the view model to both layout variables. The
     * cast requires the view model to also be a SrlCommonVM, or it throws ClassCastException.
     */
    @Override
    public int getTitleId() {
        binding.setRemarkReplyVm(viewModel);
        binding.setSrlCommonVm((SrlCommonVM) viewModel);
        return 160;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "回复", R.drawable.ic_title_back);
        // Posted so it runs after layout, when topLayout's bottom edge is known.
        binding.contentLayout.post(this::adjustToolbarMargin);
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        handleIntent(getIntent());
    }

    /**
     * Runs on first create and again from onNewIntent, so it always resets edit mode and the
     * source flag first. The remark extra is only a fallback for the load. Without remark_id
     * nothing loads and bindRemark never runs.
     */
    public final void handleIntent(Intent intent) {
        editIndex = -1;
        recommendRemarkSource = false;
        if (intent != null) {
            Remark remarkFromIntent = intent.getParcelableExtra("remark_detail");
            recommendRemarkSource = intent.getBooleanExtra("recommend_remark_source", false);
            if (intent.hasExtra("remark_type")) {
                viewModel.setRemarkType(intent.getIntExtra("remark_type", 100));
            }
            if (intent.hasExtra("remark_position")) {
                viewModel.setRemarkPosition(intent.getIntExtra("remark_position", 0));
            }
            if (intent.hasExtra("remark_id")) {
                int remarkId = intent.getIntExtra("remark_id", 0);
                showLoading();
                // bindRemark runs only in this callback, once the view model has either loaded the
                // remark or fallen back to the one from the intent.
                viewModel.loadRemarkWithFallback(remarkId, remarkFromIntent, remark -> {
                    bindRemark(remark);
                });
            }
        }
    }

    /**
     * Makes the remark author the default reply target. With replyId 0, the next new reply is sent
     * with quote_id 0.
     */
    private void bindRemark(Remark remark) {
        fillRemarkViews(remark);
        String userName = BfUtils.bindAppUserName(binding.remarkItem.userPart, remark.getUser());
        viewModel.getRemarkReplyUser().set(userName); //设置回复目标为评论楼主
        replyId = 0;
        new RemarkReplyPart<>(
                appContext,
                hostActivity,
                viewModel
        )
                .attachBinding(binding.srlCommon);
        // 请求回复分页列表数据 (a new reply part is attached on every bind, before this first page)
        viewModel.resetPaging();
    }

    /**
     * Safe to call again with a newer copy of the remark, as the publish-result handlers do. A
     * copy without app data keeps the previously shown app. A null remark changes nothing.
     */
    public final void fillRemarkViews(Remark remark) {
        if (remark == null) {
            return;
        }
        Remark existingRemark = viewModel.getRemark().get();
        if (remark.getApp() == null && existingRemark != null) {
            remark.setApp(existingRemark.getApp());
        }
        // The top flag is cleared before the remark is stored, so this screen never shows the
        // remark as pinned.
        if (remark.getIsTop() == 1) {
            remark.setIsTop(0);
        }
        viewModel.getRemark().set(remark);
        var remarkContent = remark.getContent();
        // For a refused remark, the replacement text is used only when every level of the config
        // chain exists and the text is non-empty. Otherwise the original content stays.
        if (remark.isIsRefuse()) {
            var config = BfUtils.loadBfConfig();
            if (config != null && config.getSystem() != null && config.getSystem().getLang() != null && !TextUtils.isEmpty(config.getSystem().getLang().getRefuserComment())) {
                remarkContent = config.getSystem().getLang().getRefuserComment();
            }
        }
        // Empty content, whether original or replaced, falls back to the placeholder text.
        viewModel.getRemarkText().set(TextUtils.isEmpty(remarkContent) ? "暂无内容" : remarkContent);

        // 游戏信息使用AppJson进行处理
        AppJson app = remark.getApp();
        if (app != null) {
            ViewUtils.setLabel(binding.gameTitleText, app.getTitle(), app.getTitleColor());

            // 显示分类标签
            List<ClassifyInfo> categories = app.getCategories();
            // When the app has no categories, the label list keeps whatever adapter it had before.
            if (categories != null && categories.size() > 0) {
                ObservableArrayList<String> labels = new ObservableArrayList<>();
                // 只显示前3个标签
                List<ClassifyInfo> displayCategories = categories.subList(0, Math.min(categories.size(), 3));
                for (ClassifyInfo c : displayCategories) {
                    labels.add(c.getName());
                }
                binding.gameLabelRecycler.setAdapter(
                        new BaseRecylerViewBindingAdapter<>(R.layout.item_rv_game_label_gray, labels, true));
            }
        }

        // A null image list is treated as empty, so the images grid is hidden.
        List imgs = remark.getImages();
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        if (imgs.size() > 0) {
            new RemarkListImgsPart<>(
                    appContext,
                    hostActivity,
                    imgs)
                    .setAllShow(true)
                    .attachBinding(binding.remarkItem.imagesPart);
            binding.remarkItem.imagesPart.rvRemarkImgs.setVisibility(View.VISIBLE);
        } else {
            binding.remarkItem.imagesPart.rvRemarkImgs.setVisibility(View.GONE);
        }
        // The like icon follows the remark's own flag. onDingSuccess and onUnDingSuccess later
        // change it locally.
        binding.remarkItem.likeIcon.setImageResource(remark.isIsDing() ? R.drawable.ic_liked : R.drawable.ic_unlike);
    }

    /**
     * Starts at 320dp until the keyboard listener measures the real keyboard. The emoji panel is
     * sized to this value so it fills the keyboard's place.
     */
    public int keyboardHeight = SizeUtils.dp2px(320f);
    public boolean keyboardVisible = false;

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewReady() {
        super.onViewReady();
        // The more button gets the library's default debounce. All other clickable views share the
        // 200 ms debounce below.
        ClickUtils.applySingleDebouncing(new View[]{binding.remarkItem.userPart.ivMore}, view -> {
            showMoreDialog(view);
        });
        binding.emojiScroll.setNestedScrollingEnabled(false);
        binding.emojiScroll.setClickable(true);
        binding.emojiScroll.setFocusable(true);
        // Touches that reach the panel itself are consumed, and the parent is asked not to
        // intercept the gesture, so drags on the panel stay with the panel.
        binding.emojiScroll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
        binding.emojiDeleteImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A key down and key up pair for DEL makes the edit box delete one character
                // before the cursor, as a hardware backspace would, with no index arithmetic here.
                binding.remarkReplyItem.idEtReplyContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                binding.remarkReplyItem.idEtReplyContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        });

        // Every view here is routed to onClickView, which branches on the view id.
        View[] views = {
                binding.remarkItem.likeView,
                binding.remarkItem.momentView,
                binding.remarkItem.userPart.sUserName,
                binding.remarkItem.userPart.tvDesc,
                binding.remarkItem.phoneModelText,
                binding.appBgImage,
                binding.gameIconImage,
                binding.gameNameText,
                binding.remarkReplyItem.idIvEmoji,
                binding.remarkReplyItem.idIvSelectedOfficial,
                binding.remarkReplyItem.idTvReplySend,
                binding.remarkReplyItem.idEtReplyContent,
                binding.remarkItem.momentView
        };
        ClickUtils.applySingleDebouncing(views, 200, this::onClickView);
    }

    private void adjustToolbarMargin() {
        // 将 topLayout 的底部位置设置为 contentLayout 的顶部 Margin
        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // Pushes the content below the header by the header's measured bottom position.
        lp.topMargin = binding.topLayout.getBottom();
    }

    /**
     * Requires a logged-in user. An existing fragment with the same tag is reused, and its
     * arguments are refreshed with the current remark before it is shown.
     */
    private void showMoreDialog(View view) {
        // 检查是否登录
        if (isLoginRequired()) {
            return;
        }

        if (!hostActivity.isFinishing()) {
            RemarkMoreBottomDialogFragment dialog = (RemarkMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("remark_more");
            if (dialog == null) {
                dialog = new RemarkMoreBottomDialogFragment();
            }

            Remark currentRemark = viewModel.getRemark().get();
            Bundle b = new Bundle();
            b.putParcelable("remark_detail", currentRemark);
            // Type 1 is passed unchanged to the dialog.
            b.putInt("remark_type", 1);
            b.putBoolean("recommend_remark_source", recommendRemarkSource);

            dialog.setArguments(b);
            if (dialog.isVisible()) {
                dialog.dismiss();
            }

            // 设置对话框消失回调监听
            dialog.setOnDismissCallback((diag, changedRemark) -> onMoreDialogDismiss(diag, changedRemark));

            dialog.show(getSupportFragmentManager(), "remark_more");
            // Running the pending transaction right away makes the fragment create its dialog, so
            // getDialog is non-null on the next line.
            getSupportFragmentManager().executePendingTransactions();
            ((BottomSheetDialog) dialog.getDialog()).setCanceledOnTouchOutside(true);
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "replyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delReply(int replyId) {
        viewModel.deleteReply(replyId);
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "remarkDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delSpecialRemark(int remarkId) {
        // Pauses the main thread for 200 ms and then closes the screen, for any remark id posted.
        SystemClock.sleep(200);
        finish();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appRemarkDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delAppRemark(int remarkId) {
        SystemClock.sleep(200);
        finish();
    }

    /**
     * Acts only when the dialog reports a changed remark. If the current remark still has an app
     * with a positive id, the reply target goes back to the remark author. Otherwise the screen
     * shows a message and closes.
     */
    private void onMoreDialogDismiss(DialogInterface dialog, Remark remark) {
        if (remark != null) {
            Remark remarkInVM = viewModel.getRemark().get();
            if (remarkInVM != null) {
                AppJson gameInfo = remarkInVM.getApp();
                if (gameInfo != null && gameInfo.getId() > 0) {
                    // 回复目标设为点评作者
                    setReplyTargetToRemarkUser();
                } else {
                    showMessage("该游戏已丢失 !");
                    finish();
                }
            }
        }
    }

    /**
     * Does nothing while the keyboard is already visible. This lets showKeyboardAndFocus call it
     * as a retry without side effects.
     */
    private void showInputMethod() {
        // 检查软键盘是否已经显示
        if (!KeyboardUtils.isSoftInputVisible(hostActivity)) {
            // 获取输入法管理器
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                // 确保EditText可以获得焦点
                binding.remarkReplyItem.idEtReplyContent.setFocusable(true);
                binding.remarkReplyItem.idEtReplyContent.setFocusableInTouchMode(true);
                binding.remarkReplyItem.idEtReplyContent.requestFocus();

                // 显示软键盘
                imm.showSoftInput(binding.remarkReplyItem.idEtReplyContent, 0);
            }

            // The edit box is one of the debounced views, so this click runs the onClickView
            // branch that hides the emoji panel. It runs even when no input manager is available.
            binding.remarkReplyItem.idEtReplyContent.performClick();
        }
    }

    /**
     * The pair holds the reply's list index and the reply itself. The index switches sendReply to
     * edit mode, and the reply's id becomes the id that is edited.
     */
    @BusUtils.Bus(tag = "remarkReplyEditTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void editReply(Pair<Integer, RemarkReply> replyPair) {
        editIndex = replyPair.first;
        RemarkReply replyReply = replyPair.second;
        RemarkReply replyQuote = replyReply.getQuote();
        String remarkUserName = "";
        // When the reply quotes another reply, the target shown is the name of the reply's own
        // user. Otherwise it is the remark author. A missing user leaves the name empty.
        if (replyQuote != null) {
            User replyConUser = replyReply.getUser();
            if (replyConUser != null) {
                remarkUserName = replyConUser.getName();
            }
        } else {
            Remark remark = viewModel.getRemark().get();
            if (remark != null) {
                User remarkUser = remark.getUser();
                if (remarkUser != null) {
                    remarkUserName = remarkUser.getName();
                }
            }
        }
        viewModel.getRemarkReplyUser().set(remarkUserName);//设置回复目标
        String replyContent = replyReply.getContent();
        viewModel.getReplyContent().set(replyContent);
        // The content must be non-null, because its length sets the cursor at the end of the
        // restored text.
        binding.remarkReplyItem.idEtReplyContent.setText(BfUtils.buildGreenTaggedText(replyContent, false));
        binding.remarkReplyItem.idEtReplyContent.setSelection(replyContent.length());
        replyId = replyReply.getId();
        showKeyboardAndFocus();
    }

    public final void showKeyboardAndFocus() {
        // Shows the keyboard at once, then retries 100 ms later through showInputMethod, which
        // forces focus if the first attempt did not open it.
        KeyboardUtils.showSoftInput(binding.remarkReplyItem.idEtReplyContent);
        // 延迟显示软键盘
        new Handler().postDelayed(() -> {
            showInputMethod();
        }, 100);
    }

    /**
     * The pair holds the target id, used as quote_id, and the target name. An empty name leaves
     * the target and input untouched, although edit mode is still cleared.
     */
    @BusUtils.Bus(tag = "remarkReplyUserNameTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void replyUserName(Pair<Integer, String> userInfo) {
        editIndex = -1;

        // Type 100 is the app-remark case. Here a missing app, or one with an id of zero or less,
        // closes the screen. If the remark is not loaded yet, nothing happens.
        if (viewModel.getRemarkType() == 100) {
            // 对于APP点评，在回复时检查游戏是否已丢失
            Remark remark = viewModel.getRemark().get();
            if (remark != null) {
                AppJson app = remark.getApp();
                if (app == null || app.getId() <= 0) {
                    showMessage("该游戏已丢失!");
                    finish();
                    return;
                }

                hideLoading();

                if (!TextUtils.isEmpty(userInfo.second)) {
                    viewModel.getRemarkReplyUser().set(userInfo.second);
                    // Switching to a new target clears any draft so text meant for one user is not
                    // sent to another.
                    replyId = userInfo.first; // 跟着谁回复谁
                    viewModel.getReplyContent().set("");
                    binding.remarkReplyItem.idEtReplyContent.setText(""); // 清空输入框
                    showKeyboardAndFocus();
                }
            }
        } else {
            if (!TextUtils.isEmpty(userInfo.second)) {
                viewModel.getRemarkReplyUser().set(userInfo.second);
                replyId = userInfo.first; // 跟着谁回复谁
                hideLoading();
                viewModel.getReplyContent().set("");
                binding.remarkReplyItem.idEtReplyContent.setText(""); // 清空输入框
                showKeyboardAndFocus();
            }
        }
    }

    /**
     * 设置回复目标为当前点评的用户
     */
    public final void setReplyTargetToRemarkUser() {
        // Without a loaded remark or user, the id stays 0 and the name empty. The first argument
        // of buildDisplayName tells it the user is missing.
        long remarkUserId = 0;
        String remarkUserName = "";
        if (viewModel.getRemark().get() != null) {
            if (viewModel.getRemark().get().getUser() != null) {
                remarkUserId = viewModel.getRemark().get().getUser().getUserId();
                remarkUserName = viewModel.getRemark().get().getUser().getName();
            }
        }
        remarkUserName = BfUtils.buildDisplayName(viewModel.getRemark().get() == null || viewModel.getRemark().get().getUser() == null, remarkUserName, remarkUserId);

        viewModel.getRemarkReplyUser().set(remarkUserName);
        // Only the displayed target changes. replyId keeps its current value, so a new reply is
        // still sent with the last quote id that was set.
        showKeyboardAndFocus();
    }

    public final boolean isLoginRequired() {
        // Treats a missing user holder and an empty holder alike. Callers return right after it
        // yields true.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    private void onClickView(View view) {
        // Only the game, official and record branches put values into this shared bundle.
        Bundle b = new Bundle();
        int id = view.getId();
        if (id == R.id.idSUserName || id == R.id.idTvRemarkUser || id == R.id.idVMoment) {// 点击用户名
            if (isLoginRequired()) {
                return;
            }

            Remark currentRemark = viewModel.getRemark().get();
            if (currentRemark != null) {
                // 检查游戏是否已丢失
                AppJson gameInfo = currentRemark.getApp();
                if (gameInfo != null && gameInfo.getId() > 0) {
                    hideLoading();
                    // 游戏存在，允许回复作者
                    setReplyTargetToRemarkUser();
                } else {
                    showMessage("该游戏已丢失 !");
                    finish();
                }
            }
        } else if (id == R.id.idIvEmoji) {// 点击表情按钮
            // A second tap on the emoji button closes the panel and brings the keyboard back.
            if (binding.emojiScroll.getVisibility() == View.VISIBLE) {
                binding.emojiScroll.setVisibility(View.GONE);
                binding.emojiDeleteImage.setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(hostActivity);
                return;
            }

            // 获取最近使用的表情
            List<AppointmentDao> recentEmojis = RecentlyEmojiCache.getInstance().getRecentEmojis();

            // 只有当有最近使用的表情时才显示相关UI
            if (recentEmojis == null || recentEmojis.size() == 0) {
                // The recent section is hidden when nothing has been used yet. Otherwise its
                // contents are copied into the observable list so the adapter built in initView
                // updates.
                binding.recentEmojiRecycler.setVisibility(View.GONE);
                binding.recentEmojiTitleText.setVisibility(View.GONE);
            } else {
                binding.recentEmojiRecycler.setVisibility(View.VISIBLE);
                binding.recentEmojiTitleText.setVisibility(View.VISIBLE);
                this.recentEmojis.clear();
                this.recentEmojis.addAll(recentEmojis);
            }

            // 显示表情选择面板
            new Handler().postDelayed(() -> {
                // Runs 50 ms after the keyboard is asked to hide, and uses the last measured
                // keyboard height, so the panel takes the keyboard's place.
                binding.emojiScroll.getLayoutParams().height = keyboardHeight;
                binding.emojiScroll.setVisibility(View.VISIBLE);
                binding.emojiDeleteImage.setVisibility(View.VISIBLE);
            }, 50);

            // 隐藏键盘
            KeyboardUtils.hideSoftInput(hostActivity);
        } else if (id == R.id.idTvReplySend) {// 点击回复
            if (isLoginRequired()) {
                return;
            }
            // Assumes the remark is loaded, because getApp is called on it directly.
            if (viewModel.getRemarkType() == 100) {
                // 对于APP点评，在发送回复时检查游戏是否已丢失
                AppJson app = viewModel.getRemark().get().getApp();
                if (app == null || app.getId() <= 0) {
                    ToastHelper.showIfNotEmpty("该游戏已丢失!");
                    finish();
                    return;
                }
            }
            sendReply();
        } else if (id == R.id.idEtReplyContent) {// 输入回复
            KeyboardUtils.showSoftInput(hostActivity);
            binding.emojiScroll.setVisibility(View.GONE);
            binding.emojiDeleteImage.setVisibility(View.GONE);
        } else if (id == R.id.idVLike) { // 点赞
            if (isLoginRequired()) {
                return;
            }
            Remark currentRemark = viewModel.getRemark().get();
            // The icon, count and refresh payload change only in the callback.
            if (currentRemark.isIsDing()) {
                // The current like flag picks cancel or praise. The remark object is captured so
                // the callback updates the same instance.
                viewModel.cancelPraise(currentRemark.getId(), (Boolean) -> {
                    onUnDingSuccess(currentRemark, Boolean);
                });
            } else {
                viewModel.praise(currentRemark.getId(), (Object) -> {
                    onDingSuccess(currentRemark, Object);
                });
            }
        } else if (id == R.id.idMtvGameName ||
                id == R.id.idIvAppBg ||
                id == R.id.idSivGameIcon) {//点击游戏布局
            if (viewModel != null) {
                if (viewModel.getRemark() != null && viewModel.getRemark().get() != null) {
                    // Returns without navigating when the remark has no app data. Apps with kind 3
                    // or type 101 open the simulator detail screen, and all others open the app
                    // detail screen with their type.
                    int appId = viewModel.getRemark().get().getAppId();
                    b.putInt("appId", appId);
                    if (viewModel.getRemark().get().getApp() == null) {
                        return;
                    }
                    if (viewModel.getRemark().get().getApp().getKind() == 3 ||
                            viewModel.getRemark().get().getApp().getType() == 101) {
                        SimulatorGameDetailActivity.start(appId);
                    } else {
                        NewAppDetailActivity.launch(appId, viewModel.getRemark().get().getApp().getType());
                    }
                }
            }
        } else if (id == R.id.idIvSelectedOfficial) {// 选择官方
            if (viewModel != null) {
                if (viewModel.getRemark() != null && viewModel.getRemark().get() != null) {
                    b.putInt("appId", viewModel.getRemark().get().getAppId());
                }
            }
            // Request code 1011 is matched in onActivityResult, which appends the returned text to
            // the draft. The app id is included only when a remark is loaded.
            ActivityUtils.startActivityForResult(b, hostActivity, SelectOfficialActivity.class, 1011);
        } else if (id == R.id.idTvPhoneModel) {//手机型号
            if (isLoginRequired()) {
                return;
            }
            if (viewModel.getRemark().get() == null) {
                return;
            }
            if (viewModel.getRemark().get().getUser() != null)
                TopicDetailActivity.startByTopicName(viewModel.getRemark().get().getUser().getDeviceName());
        } else if (id == R.id.idTvDesc) {//点评记录
            Remark remark = viewModel.getRemark().get();
            if (remark != null) {
                // An edit time of 0 means there is no edit history, so nothing opens.
                if (remark.getEditAt() == 0) {
                    return;
                }
                User user = remark.getUser();
                long userId = 0;
                if (user != null) {
                    userId = user.getUserId();
                }
                String nickName = BfUtils.buildDisplayName(user == null, user == null ? "" : user.getName(), userId);
                String img = "";
                if (user != null) {
                    img = user.getAvatar();
                }
                // The user id, display name and avatar are joined with commas, URL-encoded with
                // the platform default charset, then Base64-encoded. For example, id 42, name A
                // and no avatar gives 42,A, which encodes as 42%2CA%2C before Base64.
                String content = userId + "," + nickName + "," + img;

                b.putString("webViewLoadUrl", "https://web.example/apps/diff/remark/app?remark_id=" +
                        remark.getId() + "&u=" + EncodeUtils.base64Encode2String(URLEncoder.encode(content).getBytes()));
                b.putString("webViewTitle", "点评记录");
                ActivityNavigator.startActivity(b, WebviewActivity.class);
            }
        }
    }

    /**
     * The count is adjusted locally without reloading. Position -1 posts to the list refresh tag
     * with the remark id; any other position posts to the fragment tag with the full remark.
     * Relies on the remark being liked beforehand: the count has no lower bound.
     */
    private void onUnDingSuccess(Remark remark, Boolean b) {
        binding.remarkItem.likeIcon.setImageResource(R.drawable.ic_unlike);
        // This reply object carries only the remark id. It is the payload for the list refresh
        // tag.
        RemarkReply remarkReply = new RemarkReply();
        remarkReply.setCommentId(remark.getId());

        remark.setIsDing(false);
        // For example, 5 likes become 4. The text view is updated from the stored count, not
        // reloaded from the server.
        remark.setDingNum(remark.getDingNum() - 1);
        viewModel.getRemark().set(remark);
        binding.remarkItem.likeNumsText.setText(String.valueOf(remark.getDingNum()));

        if (viewModel.getRemarkPosition() == -1) {
            BusUtils.post("remarkItemRefreshTag", new Pair<>(1, remarkReply));
        } else {
            // 点评点赞刷新Fgt
            BusUtils.post("remarkItemRefreshFgtTag", new Triple<>(3, viewModel.getRemarkPosition(), remark));
        }

    }

    /**
     * Mirrors onUnDingSuccess: the icon switches to liked, the count rises by one (5 becomes 6),
     * and the same refresh tag is chosen by the remark's list position.
     */
    private void onDingSuccess(Remark remark, Object o) {
        binding.remarkItem.likeIcon.setImageResource(R.drawable.ic_liked);
        RemarkReply remarkReply = new RemarkReply();
        remarkReply.setCommentId(remark.getId());

        remark.setIsDing(true);
        remark.setDingNum(remark.getDingNum() + 1);
        viewModel.getRemark().set(remark);
        binding.remarkItem.likeNumsText.setText(String.valueOf(remark.getDingNum()));

        if (viewModel.getRemarkPosition() == -1) {
            BusUtils.post("remarkItemRefreshTag", new Pair<>(1, remarkReply));
        } else {
            // 点评点赞刷新Fgt
            BusUtils.post("remarkItemRefreshFgtTag", new Triple<>(3, viewModel.getRemarkPosition(), remark));
        }
    }

    // 发送点评回复
    public final void sendReply() {
        // Each validator returns true after showing its message when the content is rejected, and
        // the send stops there.
        String replyContent = viewModel.getReplyContent().get();
        if (ViewUtils.validateInput(replyContent, binding.remarkReplyItem.idEtReplyContent,
                "亲，某行回复内容过于简单，请认真填写回复内容！！")) {
            return;
        }
        if (ViewUtils.validateInputStub(replyContent, binding.remarkReplyItem.idEtReplyContent,
                "回复内容不能全部是换行！！")) {
            return;
        }
        showLoading();

        int remarkType = viewModel.getRemarkType();
        // Type 100 uses the app endpoints and any other type uses the forum endpoints. editIndex
        // then picks edit or create within that pair.
        String urlReply = remarkType == 100 ? "/app_reply" : "/bbs_reply";
        HashMap<String, String> params = new HashMap<>();
        // An edit sends only the reply id. A new reply sends the quoted target and the remark id
        // instead.
        if (editIndex >= 0) {
            urlReply = remarkType == 100 ? "/app_comment_reply_edit" : "/bbs_reply_edit"; // 回复点评 回复id 回复对象id 评论id
            params.put("id", String.valueOf(replyId));
        } else {
            params.put("quote_id", String.valueOf(replyId));//跟谁回复的id
            params.put("comment_id", String.valueOf(viewModel.getRemark().get().getId()));//为哪条评论回复id
        }
        // The content is read again from the view model, so it matches what the validators
        // checked.
        params.put("content", viewModel.getReplyContent().get());

        //回复成功
        viewModel.sendReply(editIndex, urlReply, params, (o) -> onReplySuccess(o));
    }

    private void onReplySuccess(Object o) {
        // Returns to new-reply mode quoting the remark itself. The displayed target name is left
        // unchanged.
        editIndex = -1;
        replyId = 0;
        binding.srlCommon.rvList.smoothScrollToPosition(0);
        // The reply count shown is parsed from its own text and increased by one, for example 12
        // becomes 13. The text must hold a plain integer, or parseInt throws.
        binding.remarkItem.momentNumsText.setText(String.valueOf(Integer.parseInt(binding.remarkItem.momentNumsText.getText().toString().trim()) + 1));
        KeyboardUtils.hideSoftInput(binding.remarkReplyItem.idEtReplyContent);
        binding.emojiScroll.setVisibility(View.GONE);
        binding.emojiDeleteImage.setVisibility(View.GONE);
    }


    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Only a user with a positive id triggers the refresh, which runs 150 ms later.
        if (user != null && user.getUserId() > 0) {
            if (viewModel != null) {
                new Handler().postDelayed(() -> {
                    refreshDingIcon();
                }, 150);
            }
        }
    }

    /**
     * Does nothing before a remark is loaded.
     */
    private void refreshDingIcon() {
        Remark remark = viewModel.getRemark().get();
        if (remark == null) {
            return;
        }
        binding.remarkItem.likeIcon.setImageResource(remark.isIsDing() ? R.drawable.ic_liked : R.drawable.ic_unlike);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1011:
                if (data != null) {
                    String content = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(content)) {
                        String old = viewModel.getReplyContent().get();
                        old = TextUtils.isEmpty(old) ? "" : old;
                        // The returned text is appended to the current draft, with a null draft
                        // treated as empty. For example, "Hi " plus "@x" gives "Hi @x" with the
                        // cursor at 5.
                        String replyContent = old + content;
                        viewModel.getReplyContent().set(replyContent);
                        binding.remarkReplyItem.idEtReplyContent.setText(BfUtils.buildGreenTaggedText(replyContent, false));
                        binding.remarkReplyItem.idEtReplyContent.setSelection(replyContent.length());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the full start-up path, so edit mode is cleared and a new reply part is attached
        // once the remark binds.
        handleIntent(intent);
    }

    /// 应用点评刷新
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appRemarkPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshPublishedRemark(Pair<Boolean, Remark> result) {
        // Only a successful result with a remark updates the header. The reply list is not
        // reloaded.
        if (result != null && result.second != null && Boolean.TRUE.equals(result.first)) {
            fillRemarkViews(result.second);
        }
    }

    /// 模拟器点评刷新
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "simulatorRemarkPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshPublishedSimulatorRemark(Pair<Boolean, Remark> result) {
        if (result != null && result.second != null && Boolean.TRUE.equals(result.first)) {
            fillRemarkViews(result.second);
        }
    }


    /**
     * Resets to a fresh new reply addressed to the remark author, with the draft cleared.
     */
    @BusUtils.Bus(tag = "remarkReplyTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkReply() {
        editIndex = -1;
        viewModel.getReplyContent().set("");
        binding.remarkReplyItem.idEtReplyContent.setText("");
        setReplyTargetToRemarkUser();
    }

    public final void registerKeyboardListener() {
        hostActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The keyboard height is the screen height minus the bottom of the visible window
                // frame. For example, 2400 minus 1500 gives 900 px.
                Rect rect = new Rect();
                hostActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int kbh = hostActivity.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                // Differences of 200 px or less count as closed, so small insets such as a
                // navigation bar are not taken for a keyboard.
                boolean visible = kbh > 200;
                // Acts only on open and close transitions, not on every layout pass.
                if (visible != keyboardVisible) {
                    keyboardVisible = visible;
                    if (keyboardVisible) {
                        // Records the measured height for the emoji panel and hides the panel
                        // whenever the keyboard opens.
                        keyboardHeight = kbh;
                        KeyboardUtils.showSoftInput(hostActivity);
                        binding.emojiScroll.setVisibility(View.GONE);
                        binding.emojiDeleteImage.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        // Registered once here, and stays active for the life of the activity.
        registerKeyboardListener();
        ObservableArrayList<Emoji> list = new ObservableArrayList<>();
        list.addAll(EmojiRegistry.getInstance().getEmojis());

        // Must exist before the emoji button is tapped, because onClickView fills this list.
        recentEmojis = new ObservableArrayList<>();
        binding.recentEmojiRecycler.addItemDecoration(new GridVerticalItemDecoration(2 * 4, SizeUtils.dp2px(8f / 2), false));
        binding.recentEmojiRecycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, AppointmentDao>(R.layout.item_rv_emoji, recentEmojis, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, AppointmentDao s, int position) {
                super.onBindItemView(holder, s, position);
                ItemRvEmojiBinding b = holder.getBinding();
                b.ivEmoji.setImageResource(s.getResId());

                // Each bind sets a new debounced click for the bound item, so the handler always
                // refers to the current item.
                ClickUtils.applySingleDebouncing(b.ivEmoji, 300L, (view) -> onItemClick(s, view));
            }

            // A recent entry is turned back into an Emoji, with label from its description and
            // token from its tag, before its use is recorded and it is inserted.
            private void onItemClick(AppointmentDao s, View view) {
                Emoji emoji = new Emoji();
                emoji.setLabel(s.getDescription());
                emoji.setResId(s.getResId());
                emoji.setToken(s.getTag());
                RecentlyEmojiCache.getInstance().recordUsage(emoji);

                insertEmojiAtCursor(emoji);
            }
        });
        binding.emojiRecycler.addItemDecoration(new GridVerticalItemDecoration(2 * 4, SizeUtils.dp2px(8f / 2), false));
        binding.emojiRecycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, Emoji>(R.layout.item_rv_emoji, list, false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, Emoji s, int position) {
                super.onBindItemView(holder, s, position);
                ItemRvEmojiBinding b = holder.getBinding();
                b.ivEmoji.setImageResource(s.getResId());

                ClickUtils.applySingleDebouncing(b.ivEmoji, 300L, (view) -> onItemClick(s, view));
            }

            // Records the use first, so the next opening of the panel lists this emoji among the
            // recent ones.
            private void onItemClick(Emoji s, View view) {
                RecentlyEmojiCache.getInstance().recordUsage(s);
                insertEmojiAtCursor(s);
            }
        });
        binding.remarkItem.userPart.tvGoodAward.setVisibility(View.GONE);

        var lp = (CollapsingToolbarLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // Adds the status-bar height to the existing top margin so the content sits below the
        // immersive title bar.
        lp.topMargin += BarUtils.getStatusBarHeight();

        // Lets clickable spans in the remark text handle taps, with other taps falling back to
        // normal handling.
        binding.remarkItem.remarkContentText.setMovementMethod(ClickFallbackMovement.getInstance());

    }

    /**
     * Backs the recent-emoji grid. Its contents are replaced on each opening of the panel.
     */
    public ObservableList<AppointmentDao> recentEmojis;

    public final void insertEmojiAtCursor(Emoji emoji) {
        // Inserts at the selection start and leaves any selected text in place. The edit box must
        // have a cursor, because a negative start would make substring throw.
        int selectionStart = binding.remarkReplyItem.idEtReplyContent.getSelectionStart();
        String content = binding.remarkReplyItem.idEtReplyContent.getText().toString();
        // For example, content "ab" with the cursor at 1 and token "[x]" gives "a[x]b".
        String newContent = content.substring(0, selectionStart) +
                emoji.getToken() +
                content.substring(selectionStart);

        viewModel.getReplyContent().set(newContent);
        binding.remarkReplyItem.idEtReplyContent.setText(BfUtils.buildGreenTaggedText(newContent, false));
        // The cursor moves past the inserted token, to 4 in the example above. Rebuilding the
        // styled text reapplies its green tags to the whole content.
        binding.remarkReplyItem.idEtReplyContent.setSelection(selectionStart + emoji.getToken().length());
    }
}
