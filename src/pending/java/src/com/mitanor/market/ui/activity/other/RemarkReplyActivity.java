package com.mitanor.market.ui.activity.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityRemarkReplyBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.RemarkMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.RemarkReplyPart;
import com.mitanor.market.utils.LinkRouter;
import com.mitanor.market.utils.RichTextUtils;
import com.mitanor.market.utils.TextStyleUtils;
import com.mitanor.market.viewmodel.activity.other.RemarkReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import app.util.ToastHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import app.login.LoginUtils;

import rl.e_2;

import span.SpanHelper;

// 点评回复
public class RemarkReplyActivity extends BaseActivity<ActivityRemarkReplyBinding, RemarkReplyVM> {
    /**
     * In new-reply mode this is sent as quote_id, with 0 for a reply to the remark itself. In edit
     * mode it holds the id of the reply being edited and is sent as id.
     */
    public int replyTargetId; // 回复对象id
    /**
     * -1 means a new reply. A value of 0 or more selects the edit endpoints in sendReply and is
     * passed to addReply. Every path that starts a fresh reply resets it to -1.
     */
    public int editIndex;

    private void onRemarkMoreDismiss(DialogInterface dialog, Remark item) {
        // Acts only when the sheet reports an item. A lost app closes the screen, and otherwise
        // input is prepared for replying to the author.
        if (item != null) {
            Remark remark = viewModel.getRemark().get();
            if (remark != null) {
                AppJson app = remark.getApp();
                if (null == app || app.getId() <= 0) {
                    showError("该游戏已丢失 !");
                    finish();
                } else {
                    updateReplyUserHint();
                }
            }
        }
    }

    private void showRemarkMoreDialog(View view) {
        if (redirectIfNotLogin()) {
            return;
        }
        if (activity.isFinishing()) return;
        // Reuses the fragment registered under "remark_more" so that repeated taps do not stack a
        // second sheet. A visible one is dismissed below before it is shown again.
        RemarkMoreBottomDialogFragment remarkMoreBottomDialogFragment = (RemarkMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("remark_more");
        if (remarkMoreBottomDialogFragment == null) {
            remarkMoreBottomDialogFragment = new RemarkMoreBottomDialogFragment();
        }
        Remark remark = viewModel.getRemark().get();
        Bundle bundle = new Bundle();
        bundle.putParcelable("remark_detail", remark);
        bundle.putInt("remark_type", 1);
        remarkMoreBottomDialogFragment.setArguments(bundle);
        if (remarkMoreBottomDialogFragment.isVisible()) {
            remarkMoreBottomDialogFragment.dismiss();
        }
        remarkMoreBottomDialogFragment.setOnDismissCallback(this::onRemarkMoreDismiss);
        remarkMoreBottomDialogFragment.show(getSupportFragmentManager(),
                "remark_more");
        // Runs the show transaction at once so that getDialog() is non-null for the cast and
        // setCanceledOnTouchOutside on the next line.
        getSupportFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) remarkMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    private void unlikeRemark(Remark item, Boolean isSuc) {
        // 取消赞 之前肯定是赞状态
        binding.remarkDetail.likeIcon.setImageResource(R.drawable.ic_unlike);
        RemarkReply remarkReply = new RemarkReply();
        remarkReply.setCommentId(item.getId());
        item.setIsDing(false);
        // Relies on the remark being liked beforehand. For example, 5 becomes 4, with no lower
        // bound applied.
        item.setDingNum(item.getDingNum() - 1);
        viewModel.getRemark().set(item);
        binding.remarkDetail.likeCount.setText(String.valueOf(item.getDingNum()));
        // Position -1 sends only the comment id under remarkItemRefreshTag. Otherwise the list
        // position and the updated item go under remarkItemRefreshFgtTag.
        if (viewModel.getPosition() == -1) {
            BusUtils.post("remarkItemRefreshTag", new Pair<>(1, remarkReply));
        } else {
            BusUtils.post("remarkItemRefreshFgtTag", new Triple<>(3, viewModel.getPosition(), item));
        }
    }

    private void likeRemark(Remark item, Object rsp) {
        // 点赞
        binding.remarkDetail.likeIcon.setImageResource(R.drawable.ic_liked);
        RemarkReply remarkReply = new RemarkReply();
        remarkReply.setCommentId(item.getId());
        item.setIsDing(true);
        // For example, 5 becomes 6. The refresh payload follows the same position rule as
        // unlikeRemark.
        item.setDingNum(item.getDingNum() + 1);
        viewModel.getRemark().set(item);
        binding.remarkDetail.likeCount.setText(String.valueOf(item.getDingNum()));
        if (viewModel.getPosition() == -1) {
            BusUtils.post("remarkItemRefreshTag", new Pair<>(1, remarkReply));
        } else {
            BusUtils.post("remarkItemRefreshFgtTag", new Triple<>(3, viewModel.getPosition(), item));
        }
    }


    /**
     * 页面点击事件
     */
    private void onRemarkViewClick(View view) {
        int id = view.getId();
        Bundle bundle = new Bundle();
        switch (id) {
            case R.id.idIvAppBg:
            case R.id.idMtvGameName:
            case R.id.idSivGameIcon:
                if (viewModel != null && viewModel.getRemark() != null && viewModel.getRemark().get() != null) {
                    bundle.putInt("appId", viewModel.getRemark().get().getAppId());
                    AppDetailActivity.start(viewModel.getRemark().get().getAppId(), viewModel.getRemark().get().getApp().getType());
                }
                break;
            case R.id.idIvAtOfficial:
                // 选择官方@对象
                if (viewModel != null && viewModel.getRemark() != null && viewModel.getRemark().get() != null) {
                    bundle.putInt("appId", viewModel.getRemark().get().getAppId());
                }
                // Request code 1011 is matched in onActivityResult, which appends the picked name
                // to the reply text.
                ActivityUtils.startActivityForResult(bundle, activity, SelectOfficialActivity.class, 1011);
                break;
            case R.id.idSUserName:
            case R.id.idTvRemarkUser:
            case R.id.idVMoment:
                if (redirectIfNotLogin()) return;

                Remark curRemark = viewModel.getRemark().get();
                if (curRemark != null) {
                    AppJson app = curRemark.getApp();
                    if (null == app || app.getId() <= 0) {
                        showError("该游戏已丢失 !");
                        finish();
                        return;
                    } else {
                        showError(null);
                        updateReplyUserHint();
                    }
                }
                break;
            case R.id.idTvDesc:
                // 点评记录
                Remark curR = viewModel.getRemark().get();
                if (curR != null) {
                    long editAt = curR.getEditAt();
                    // A zero edit time opens nothing for this view.
                    if (editAt == 0) {
                        return;
                    }
                    User curUser = curR.getUser();
                    long userId = 0;
                    if (curUser != null) {
                        userId = curUser.getUserId();
                    }
                    // The first argument is true when there is no user. Then the name is "" and
                    // the id is 0.
                    String userName = RichTextUtils.buildDisplayName(curUser == null, curUser == null ? "" : curUser.getName(), userId);
                    String avatar = curUser != null ? curUser.getAvatar() : "";
                    // Joined as "id,name,avatar" and URL-encoded before it goes into the u
                    // parameter. For example, user 12 named "A" with no avatar gives "12,A,".
                    String userInfo = userId + "," + userName + "," + avatar;
                    bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/diff/remark/app?remark_id=" + curR.getId() + "&u=" + EncodeUtils.base64Encode2String(URLEncoder.encode(userInfo).getBytes()));
                    bundle.putString("webViewTitle", "点评记录");
                    LinkRouter.startActivity(bundle, WebviewActivity.class);
                }
                break;
            case R.id.idTvPhoneModel:
                // 按机型名称进入话题详情
                if (redirectIfNotLogin()) return;
                if (null == viewModel.getRemark().get()) return;
                TopicDetailActivity.kt_startByTopicName(viewModel.getRemark().get().getUser().getDeviceName());
                break;
            case R.id.idTvReplySend:
                if (redirectIfNotLogin()) return;
                // Only type 100 needs a live app before sending. A remark whose app is missing or
                // has id 0 or less ends the screen.
                if (viewModel.getRemarkType() == 100) {
                    AppJson app = viewModel.getRemark().get().getApp();
                    if (null == app || app.getId() <= 0) {
                        ToastHelper.showToast("该游戏已丢失!");
                        finish();
                        return;
                    }
                }
                sendReply();
                break;
            case R.id.idVLike:
                // 点赞/取消点赞
                if (redirectIfNotLogin()) return;
                Remark remark = viewModel.getRemark().get();
                // Chooses the call from the current like state. The icon, count and refresh
                // payload change only in the callback.
                if (remark.isIsDing()) {
                    viewModel.unlikeReply(remark.getId(),
                            (rsp) -> unlikeRemark(remark, rsp));
                } else {
                    viewModel.likeReply(remark.getId(),
                            (rsp) -> likeRemark(remark, rsp));
                }
                break;
        }
    }

    private void adjustToolbarMargin() {
        CollapsingToolbarLayout.LayoutParams toolbarLl = (CollapsingToolbarLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        // Posted from initImmersionBar so that topLayout has been laid out and getBottom() holds
        // its measured edge.
        toolbarLl.topMargin = binding.topLayout.getBottom();
    }

    private void bindRemark(Remark remark) {
        // A pinned flag is cleared before the remark is stored.
        if (remark.getIsTop() == 1) {
            remark.setIsTop(0);
        }
        viewModel.getRemark().set(remark);
        String tip = remark.getContent();
        // A refused remark shows the configured refusal text instead of its content, but only when
        // every level of the config is present and the text is non-empty.
        if (remark.isIsRefuse()) {
            BfConfig bfConfig = RichTextUtils.loadBfConfig();
            if (bfConfig != null) {
                if (null != bfConfig.getSystem() && null != bfConfig.getSystem().getLang() && !TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment())) {
                    tip = bfConfig.getSystem().getLang().getRefuserComment();
                }
            }
        }
        // Falls back to "暂无内容" when both the content and the refusal text are empty.
        viewModel.getTip().set(TextUtils.isEmpty(tip) ? "暂无内容" : tip);
        String userName = RichTextUtils.bindAppUserName(binding.remarkDetail.userInfo, remark.getUser());
        viewModel.getHint().set(userName);
        // A freshly bound remark starts in reply-to-remark mode.
        replyTargetId = 0;

        AppJson appItem = remark.getApp();
        if (null != appItem) {
            TextStyleUtils.setGameTitle(binding.gameTitle,
                    appItem.getTitle(), appItem.getTitleColor());

            List<ClassifyInfo> classifies = appItem.getCategories();   //游戏标签分类只显示三个
            if (classifies != null && classifies.size() > 0) {
                ObservableArrayList<String> categories = new ObservableArrayList<>();
                // Shows at most three categories. min keeps subList in range, so 5 categories give
                // indices 0 to 3 and 2 give 0 to 2.
                for (ClassifyInfo classifyInfo : classifies.subList(0, Math.min(classifies.size(), 3))) {
                    categories.add(classifyInfo.getName());
                }
                binding.labelList.setAdapter(new BaseRecylerViewBindingAdapter<>(R.layout.item_rv_game_label_gray, categories, true));
            }
        }

        List data = remark.getImages();
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data.size() > 0) {
            RemarkListImgsPart remarkImgsPart = new RemarkListImgsPart<>(activityContext, activity, data);
            remarkImgsPart.setGrid(true).attach(binding.remarkDetail.remarkImages);
            binding.remarkDetail.remarkImages.imagesLayout.setVisibility(View.VISIBLE);
        } else {
            binding.remarkDetail.remarkImages.imagesLayout.setVisibility(View.GONE);
        }
        binding.remarkDetail.likeIcon.setImageResource(remark.isIsDing() ? R.drawable.ic_liked : R.drawable.ic_unlike);

        // A new reply part is attached on every bind, before the first page of replies is
        // requested.
        new RemarkReplyPart<>(activityContext, activity, viewModel).attach(binding.replyList);

        // 请求回复分页列表数据
        viewModel.loadReplies();
    }


    private void onReplySuccess(Object res) {
        editIndex = -1;
        replyTargetId = 0;
        binding.replyList.recyclerView.smoothScrollToPosition(0);
        // Requires the reply count text to be a plain integer, or parseInt throws
        // NumberFormatException. For example, "7" becomes "8". The count is bumped locally, not
        // re-read from the server.
        binding.remarkDetail.replyCount.setText(String.valueOf(Integer.parseInt(binding.remarkDetail.replyCount.getText().toString().trim()) + 1));
        KeyboardUtils.hideSoftInput(binding.replyInput.replyEdit);
    }

    /**
     * 显示输入框软键盘
     */
    private void showSoftKeyboard() {
        if (!KeyboardUtils.isSoftInputVisible(activity)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                // Focus in touch mode must be granted before requestFocus can succeed and
                // showSoftInput can attach to the field.
                binding.replyInput.replyEdit.setFocusable(true);
                binding.replyInput.replyEdit.setFocusableInTouchMode(true);
                binding.replyInput.replyEdit.requestFocus();
                imm.showSoftInput(binding.replyInput.replyEdit, 0);
            }
            binding.replyInput.replyEdit.performClick();
        }
    }

    private void refreshLikeIcon() {
        binding.remarkDetail.likeIcon.setImageResource(viewModel.getRemark().get().isIsDing() ? R.drawable.ic_liked : R.drawable.ic_unlike);
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        handleIntentExtras(getIntent());
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        if (null != user && user.getUserId() > 0 && viewModel != null) {
            // Waits 150 ms before redrawing the like icon from the stored remark. This runs only
            // for a logged-in user with a positive id.
            new Handler().postDelayed(this::refreshLikeIcon, 150);
        }
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public boolean hasLoadingRoot() {
        return true;
    }

    @Override
    public int getCount() {
        return R.layout.activity_remark_reply;
    }

    @Override
    public int getPosition() {
        // Binds presenter and list variables as a side effect before returning the variable id.
        binding.setPresenter(viewModel);
        binding.setSrlCommonVm((SrlCommonVM) viewModel);
        // 绑定变量id
        return 152;
    }

    // 检查登录问题
    public final boolean redirectIfNotLogin() {
        // A missing user or an empty user holder both start login. Callers return when this is
        // true.
        if (null == viewModel.getUser() || null == viewModel.getUser().get()) {
            LoginUtils.getInstance().startLogin();
            return true;
        }
        return false;
    }


    /**
     * 设置点击事件
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void release() {
        super.release();
        ClickUtils.applySingleDebouncing(new View[]{binding.remarkDetail.moreButton}, v ->
                showRemarkMoreDialog(v));
        ClickUtils.applySingleDebouncing(new View[]{
                        binding.remarkDetail.momentView,
                        binding.remarkDetail.likeView,
                        binding.remarkDetail.userInfo.userName,
                        binding.remarkDetail.descView,
                        binding.remarkDetail.userInfo.phoneModel,
                        binding.appBg,
                        binding.gameName,
                        binding.gameIcon,
                        binding.replyInput.replySend,
                        binding.replyInput.atOfficial,
                        binding.remarkDetail.likeView},
                v -> onRemarkViewClick(v));
    }


    public final void handleIntentExtras(Intent data) {
        // Every intent starts in new-reply mode. Type and position change only when their extras
        // are present, so on a new intent absent extras keep their earlier values.
        editIndex = -1;
        if (data != null) {
            if (data.hasExtra("remark_type")) {
                viewModel.setRemarkType(data.getIntExtra("remark_type", 100));
            }
            if (data.hasExtra("remark_position")) {
                viewModel.setPosition(data.getIntExtra("remark_position", 0));
            }
            if (data.hasExtra("remark_id")) {
                int dataId = data.getIntExtra("remark_id", 0);
                // Loading happens only when a remark_id extra exists. bindRemark runs as the load
                // callback.
                close();
                viewModel.loadRemark(dataId, this::bindRemark);
            }
        }
    }

    public final void sendReply() {
        String content = viewModel.getContent().get();
        // Both checks take the edit view and a message. The reply is sent only when the content
        // passes both, too-simple first and all-newlines second.
        if (!TextStyleUtils.isTooSimple(content, binding.replyInput.replyEdit, "亲，某行回复内容过于简单，请认真填写回复内容！！")) {
            if (!TextStyleUtils.isAllNewLines(content, binding.replyInput.replyEdit, "回复内容不能全部是换行！！")) {
                close();
                String url = "/bbs_reply";
                // Endpoint choice: type 100 posts to /app_reply, or /app_comment_reply_edit when
                // editing. Other types post to /bbs_reply or /bbs_reply_edit. Edits send id, while
                // new replies send quote_id and comment_id.
                if (viewModel.getRemarkType() == 100) {
                    url = "/app_reply";
                }
                Map<String, String> params = new HashMap<>();
                if (editIndex >= 0) {
                    url = viewModel.getRemarkType() == 100 ? "/app_comment_reply_edit" : "/bbs_reply_edit";
                    params.put("id", String.valueOf(replyTargetId));
                } else {
                    params.put("quote_id", String.valueOf(replyTargetId));
                    params.put("comment_id", String.valueOf(viewModel.getRemark().get().getId()));
                }
                params.put("content", viewModel.getContent().get());

                viewModel.addReply(editIndex, url, params, this::onReplySuccess);
            }
        }
    }

    // 延迟弹出软键盘
    public final void showInputDelayed() {
        KeyboardUtils.showSoftInput(binding.replyInput.replyEdit);//显示键盘
        // Asks for the keyboard at once, then retries after 100 ms. showSoftKeyboard acts only if
        // the keyboard is still hidden.
        new Handler().postDelayed(this::showSoftKeyboard, 100);
    }

    /**
     * 回复对象名字
     */
    public final void updateReplyUserHint() {
        long tUserId = viewModel.getRemark().get() == null || viewModel.getRemark().get().getUser() == null ? 0 : viewModel.getRemark().get().getUser().getUserId();
        String tUserName = viewModel.getRemark().get() == null || viewModel.getRemark().get().getUser() == null ? "" : viewModel.getRemark().get().getUser().getName();

        // True when the remark or its user is missing, which matches the first argument used for
        // the record-history link.
        boolean isValid = viewModel.getRemark().get() == null || null == viewModel.getRemark().get().getUser();
        String userName = RichTextUtils.buildDisplayName(isValid, tUserName, tUserId);
        viewModel.getHint().set(userName);
        showInputDelayed();
    }

    @BusUtils.Bus(tag = "appRemarkDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void delAppRemark(int id) {
        // Blocks the main thread for 200 ms before closing.
        SystemClock.sleep(200);
        finish();
    }

    @BusUtils.Bus(tag = "replyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void delReply(int id) {
        viewModel.deleteReply(id);
    }

    @BusUtils.Bus(tag = "remarkDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void delSpecialRemark(int id) {
        // Same 200 ms pause as for an app remark deletion.
        SystemClock.sleep(200);
        finish();
    }

    @BusUtils.Bus(tag = "remarkReplyEditTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void editReply(Pair<Integer, RemarkReply> dataEvent) {
        // The event's first value becomes the edit index. Together with replyTargetId set below,
        // this makes sendReply use the edit endpoint.
        editIndex = dataEvent.first;
        RemarkReply remarkReply = dataEvent.second;
        String userName = "";

        RemarkReply quote = remarkReply.getQuote();
        // A reply that quotes someone shows the reply's own author as the hint. Otherwise the
        // remark's author is shown.
        if (null != quote) {
            User user = remarkReply.getUser();
            if (null != user) {
                userName = user.getName();
            }
        } else {
            Remark remarkItem = viewModel.getRemark().get();
            if (null != remarkItem) {
                User user = remarkItem.getUser();
                if (null != user) {
                    userName = user.getName();
                }
            }
        }

        viewModel.getHint().set(userName);

        String tag = remarkReply.getContent();
        viewModel.getContent().set(tag);

        binding.replyInput.replyEdit.setText(RichTextUtils.buildGreenTaggedText(tag, false));
        // Puts the cursor after the loaded text.
        binding.replyInput.replyEdit.setSelection(tag.length());

        //回复ID
        replyTargetId = remarkReply.getId();

        showInputDelayed();

    }

    @BusUtils.Bus(tag = "remarkReplyTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkReply() {
        // Clears edit mode and both copies of the input text before replying to the remark's
        // author.
        editIndex = -1;
        viewModel.getContent().set("");


        binding.replyInput.replyEdit.setText("");

        updateReplyUserHint();
    }

    @BusUtils.Bus(tag = "remarkReplyUserNameTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void replyUserName(Pair<Integer, String> pair) {
        // Always leaves edit mode, even when the name is empty and nothing else changes.
        editIndex = -1;
        // Type 100 checks the app only once the remark is loaded. A missing app closes the screen.
        if (viewModel.getRemarkType() == 100) {
            if (viewModel.getRemark().get() != null) {
                AppJson app = viewModel.getRemark().get().getApp();
                if (null == app || app.getId() <= 0) {
                    showError("该游戏已丢失!");
                    finish();
                } else {
                    showError(null);
                    if (!TextUtils.isEmpty(pair.second)) {
                        viewModel.getHint().set(pair.second);
                        replyTargetId = pair.first;//回复ID
                        viewModel.getContent().set("");
                        binding.replyInput.replyEdit.setText("");
                        showInputDelayed();
                    }

                }
            }
        } else {
            if (!TextUtils.isEmpty(pair.second)) {
                viewModel.getHint().set(pair.second);
                replyTargetId = pair.first;//回复ID
                showError(null);
                viewModel.getContent().set("");
                binding.replyInput.replyEdit.setText("");
                showInputDelayed();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void refresh() {
        super.refresh();
        binding.remarkDetail.userInfo.tagView.setVisibility(View.GONE);

        CollapsingToolbarLayout.LayoutParams toolbarLl = (CollapsingToolbarLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        toolbarLl.topMargin = com.blankj.utilcode.util.BarUtils.getStatusBarHeight() + toolbarLl.topMargin;
        binding.remarkDetail.contentText.setMovementMethod(SpanHelper.getInstance());
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbar(binding.toolbar, "回复", R.drawable.ic_title_back);

        binding.headerLayout.post(this::adjustToolbarMargin);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentExtras(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @e_2 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a successful result for request 1011 with a non-empty name. Null content
        // counts as "", so "hi" plus "X" gives "hiX" with the cursor at the end.
        if (resultCode == RESULT_OK && requestCode == 1011) {
            if (null != data) {
                String appName = data.getStringExtra("data");
                if (!TextUtils.isEmpty(appName)) {

                    String tag = viewModel.getContent().get();
                    tag = TextUtils.isEmpty(tag) ? "" : tag;
                    tag += appName;
                    viewModel.getContent().set(tag);

                    binding.replyInput.replyEdit.setText(RichTextUtils.buildGreenTaggedText(tag, false));
                    binding.replyInput.replyEdit.setSelection(tag.length());

                }
            }
        }
    }
}
