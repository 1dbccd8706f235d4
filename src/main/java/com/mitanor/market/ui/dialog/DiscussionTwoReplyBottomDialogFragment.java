/*
 * Shows a bottom-sheet editor for replying to a discussion comment, optionally quoting an earlier
 * reply, with the discussion id, quoted reply id, user name and a saved draft read from the
 * fragment arguments. The send button checks the trimmed text and posts it through CommunityRepo.
 * On success the field is cleared, the created reply is broadcast on BusUtils, the dismiss
 * callback is told and the sheet closes. Any other dismissal hands the current trimmed text to the
 * callback so the caller can keep it as a draft. While resumed, a random per-instance tag sits in
 * the app-wide community list, and touches above the input area hide the keyboard.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentBottomDailogDiscussionTwoReplyBinding;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.widget.KeyboardBottomSheetDialog;
import app.http.callback.ApiSubscriber;

import java.util.HashMap;
import java.util.UUID;

import viewmodel.BaseVM;

/**
 * <p>
 * 一回复评论回复内容弹框
 */
public class DiscussionTwoReplyBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogDiscussionTwoReplyBinding, BaseVM> {
    public int discussionId;
    /**
     * Id of the reply being quoted; it stays 0 when the argument is absent, and then no quote_id
     * is sent.
     */
    public int quoteId;
    public String userName;
    public String remarkReplyContentJson;
    public CommunityRepo communityRepo;
    /**
     * Random tag created in onCreate, added to MyApp's community list in onResume and removed in
     * onPause, so it is present only while this sheet is resumed.
     */
    public String requestTag;
    public ReplyDismissCallback dismissCallback;

    /**
     * Each argument key is optional; a missing key leaves the field at its default (0 or null).
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("discussion_id")) {
                discussionId = bundle.getInt("discussion_id");
            }
            if (bundle.containsKey("user_name")) {
                userName = bundle.getString("user_name");
            }
            if (bundle.containsKey("reply_id")) {
                quoteId = bundle.getInt("reply_id");
            }
            if (bundle.containsKey("posts_remark_reply_content_json")) {
                remarkReplyContentJson = bundle.getString("posts_remark_reply_content_json");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_discussion_two_reply;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void initView() {
        super.initView();
        if (TextUtils.isEmpty(remarkReplyContentJson)) {
            binding.etReplyContent.setHint("@" + userName + "：");
        } else {
            binding.etReplyContent.setText(remarkReplyContentJson);
        }
        // Making the field focusable in touch mode and then requesting focus puts the caret in the
        // input as soon as the sheet opens.
        binding.etReplyContent.setFocusable(true);
        binding.etReplyContent.setFocusableInTouchMode(true);
        binding.etReplyContent.requestFocus();

        // Single debouncing drops repeated taps in quick succession, so a double tap does not post
        // the reply twice.
        ClickUtils.applySingleDebouncing(binding.tvReplySendInput, this::submitReply);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog with getTheme().
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        requestTag = UUID.randomUUID().toString();
        // The repository belongs to this fragment, and its subscriptions are disposed in
        // onDestroy.
        communityRepo = new CommunityRepo();
    }

    @SuppressLint("GestureBackNavigation")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no context it falls back to the base dialog, which gets neither the resize mode nor
        // the touch listener.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        KeyboardBottomSheetDialog dialog = new KeyboardBottomSheetDialog(getContext(), getTheme());
        if (null != dialog.getWindow()) {
            // ADJUST_RESIZE shrinks the window above the keyboard, so the input stays visible
            // while typing.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The listener passes the MotionEvent (named v here) and the current keyboard height.
        dialog.setOnTouchListener((v, keyHeight) -> {
            hideKeyboardIfOutside(v, keyHeight);
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (communityRepo != null) {
            communityRepo.unDisposable();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (dismissCallback != null) {
            // After a successful send this runs a second time, because submitReply has already
            // called the callback with a null dialog. Since the field was cleared first, this call
            // also passes "".
            dismissCallback.onDismissed(dialog, binding.etReplyContent.getText().toString().trim());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApp.getInstance().getCommunityActivityList().remove(requestTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The contains check keeps the tag from being listed twice across repeated resumes.
        if (!MyApp.getInstance().getCommunityActivityList().contains(requestTag)) {
            MyApp.getInstance().getCommunityActivityList().add(requestTag);
        }
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    public void setOnDismissCallback(ReplyDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * 根据触摸位置隐藏键盘的方法
     *
     * @param event     触摸事件
     * @param keyHeight 键盘高度
     */
    private void hideKeyboardIfOutside(MotionEvent event, int keyHeight) {
        // 获取触摸点的Y坐标
        int touchY = (int) event.getY();
        // 计算输入区域顶部的位置
        int keyboardTop = ScreenUtils.getScreenHeight() - keyHeight - binding.clRoot.getHeight();
        // 如果触摸点在输入区域之上，说明触摸点在弹框外部
        if (touchY < keyboardTop) {
            // Example: screen height 2400, keyboard 900 and input area 300 give a top of 1200, so
            // a touch at y 800 hides the keyboard and one at y 1500 does not. The sleep blocks the
            // calling thread for 100 ms before the keyboard is hidden.
            SystemClock.sleep(100);
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(binding.etReplyContent.getWindowToken(), 0);
            }
        }
    }

    // 底部弹窗关闭时回调
    public interface ReplyDismissCallback {
        /**
         * dialogInterface is null when the call comes from a successful send.
         */
        void onDismissed(DialogInterface dialogInterface, String replyContent);
    }

    // 针对回复发送
    private void submitReply(View view) {
        showLoading();

        // 得到要上传的内容
        String tmpReplyContent = binding.etReplyContent.getText().toString().trim();
        // Each helper returns true when the text fails its check, and the send stops there.
        if (ViewUtils.validateInput(tmpReplyContent, binding.etReplyContent, "亲，某行回复内容过于简单，请认真填写回复内容！！")) return;
        if (ViewUtils.validateInputStub(tmpReplyContent, binding.etReplyContent, "回复内容不能全部是换行！！")) return;

        HashMap<String, Object> hashMap = new HashMap<>();
        // The server receives the discussion id under "comment_id".
        hashMap.put("comment_id", discussionId);
        if (quoteId > 0) {
            hashMap.put("quote_id", quoteId);
        }
        hashMap.put("content", tmpReplyContent);

        // The reply is posted to the reply-add path, and the result arrives in onError or onData.
        communityRepo.submitFormForReply("/community_postcommentreply_add", hashMap, new ApiSubscriber<PostsReply>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<PostsReply> response) {
                super.onData(response);
                // The server's message is shown whether or not the request succeeded.
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    // The field is cleared before dismissal, so the later onDismiss reports an
                    // empty draft.
                    binding.etReplyContent.setText("");
                    KeyboardUtils.hideSoftInput(binding.etReplyContent);
                    // 发送回复已添加的tag
                    BusUtils.post("postsDiscussionItemReplyAddTag", response.getData());

                    if (dismissCallback != null) {
                        dismissCallback.onDismissed(null, "");
                    }
                    // Dismissing triggers onDismiss, which runs the callback again.
                    dismissDialog();
                }
            }
        });
    }
}
