/*
 * Bottom sheet for writing a reply to a comment on an uploaded resource. onCreate sets the style
 * and creates the UpResRepo, and onCreate2 reads the comment id, quoted reply id, user name and
 * draft text from the arguments. onCreateDialog builds a keyboard-aware dialog whose touch
 * listener hides the input method, and initView shows either a hint or the draft and focuses the
 * editor. The send button runs publishReply, which validates the trimmed text and sends it through
 * the repo. On success it posts the new reply on the event bus and closes the sheet, and every
 * dismissal reports the editor's remaining text to the optional callback.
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
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentBottomDailogDiscussionTwoReplyBinding;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.widget.KeyboardBottomSheetDialog;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

import viewmodel.BaseVM;

/**
 * describe: 线上发布的资源 回复评价（发布回复）
 */
public class UpResReplyPublishBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogDiscussionTwoReplyBinding, BaseVM<?>> {
    /**
     * remarkId is the comment being replied to and is always sent; replyId is sent as the quoted
     * reply only when it is above zero; both stay 0 when their arguments are missing.
     */
    public int remarkId, replyId;
    /**
     * userName only builds the hint, and replyContentJson is plain text put straight into the
     * editor.
     */
    public String userName, replyContentJson;
    public OnDismissCallback dismissCallback;
    /**
     * Created in onCreate and released with unDisposable in onDestroy, so requests are tied to
     * this fragment's life.
     */
    public UpResRepo upResRepo;

    /**
     * Hides the keyboard only for touches above a bound: the value from ScreenUtils.getScreenHeight() minus the
     * status bar height minus the panel height. For example, 2000 - 60 - 500 gives 1440, so a
     * touch at y 1500 over the panel keeps the keyboard up.
     */
    private void hideKeyboardOnTouch(MotionEvent event, int statusBarHeight) {
        int yy = (int) event.getY();
        if (yy < (ScreenUtils.getScreenHeight() - statusBarHeight - binding.clRoot.getHeight())) {
            SystemClock.sleep(100);
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(binding.etReplyContent.getWindowToken(), 0);
            }
        }
    }

    @SuppressLint("GestureBackNavigation")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the base dialog is returned, so it gets neither the resize mode nor
        // the keyboard-hiding touch listener.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        KeyboardBottomSheetDialog dialog = new KeyboardBottomSheetDialog(getContext(), getTheme());
        if (dialog.getWindow() != null) {
            // SOFT_INPUT_ADJUST_RESIZE resizes the window when the keyboard opens, so the panel is
            // pushed up above it instead of being covered.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // 点击输入区域以外时收起输入法
        dialog.setOnTouchListener((event, statusBarHeight) -> hideKeyboardOnTouch(event, statusBarHeight));
        return dialog;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each key is read only when present, so absent arguments leave the field at 0 or
            // null.
            if (bundle.containsKey("remark_id")) {
                remarkId = bundle.getInt("remark_id");
            }
            if (bundle.containsKey("user_name")) {
                userName = bundle.getString("user_name");
            }
            if (bundle.containsKey("reply_id")) {
                replyId = bundle.getInt("reply_id");
            }
            if (bundle.containsKey("posts_remark_reply_content_json")) {
                replyContentJson = bundle.getString("posts_remark_reply_content_json");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        // An empty or null draft shows "@name：" as a hint; a draft is set as real text, so it
        // replaces the hint and is sent unless edited.
        if (TextUtils.isEmpty(replyContentJson)) {
            binding.etReplyContent.setHint("@" + userName + "：");
        } else {
            binding.etReplyContent.setText(replyContentJson);
        }

        binding.etReplyContent.setFocusable(true);
        binding.etReplyContent.setFocusableInTouchMode(true);
        // Focus is requested here so the editor is ready to type into as soon as the sheet opens.
        binding.etReplyContent.requestFocus();

        // UI事件
        ClickUtils.applySingleDebouncing(binding.tvReplySendInput, this::publishReply);
    }

    private void publishReply(View v) {
        //发布
        showLoadingPage();

        // The trimmed text is both validated and sent, so leading and trailing whitespace never
        // reaches the server.
        String s = binding.etReplyContent.getText().toString().trim();

        // Both validators stop publishing when they return true, and each is given the editor and
        // the message to show for rejected input.
        if (ViewUtils.validateInput(s, binding.etReplyContent, "亲，某行回复内容过于简单，请认真填写回复内容！！")) {
            return;
        }
        if (ViewUtils.validateInputStub(s, binding.etReplyContent, "回复内容不能全部是换行！！")) {
            return;
        }

        // The body always has comment_id and content; quote_id is added only for replyId > 0, so a
        // direct reply to the comment (replyId 0) carries no quote.
        HashMap<String, Object> map = new HashMap<>();
        map.put("comment_id", remarkId);
        map.put("content", s);
        if (replyId > 0) {
            map.put("quote_id", replyId);
        }

        upResRepo.replyUp(map, new ApiSubscriber<RemarkReply>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // On failure the loading state is cleared with no message and the text is kept for
                // another try.
                showSuccess(null);
            }

            @Override
            public void onData(BaseResponse<RemarkReply> response) {
                super.onData(response);
                // The server message is shown whatever the outcome, but only a successful response
                // clears, notifies and closes.
                showSuccess(response.getMsg());
                if (response.isSuccess()) {
                    KeyboardUtils.hideSoftInput(binding.etReplyContent);
                    // The editor is cleared before closing, so the text reported from onDismiss
                    // afterwards is empty and a caller keeping a draft drops it.
                    binding.etReplyContent.setText("");
                    BusUtils.post("upResRemarkItemReplyAddTag", response.getData());
                    if (dismissCallback != null) {
                        // A null dialog and an empty string tell the caller that the reply was
                        // sent.
                        dismissCallback.onDismissed(null, "");
                    }
                    dismissDialog();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_discussion_two_reply;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        upResRepo = new UpResRepo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (upResRepo != null) {
            upResRepo.unDisposable();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (dismissCallback != null) {
            // The trimmed editor text is handed over so the caller can keep it as a draft and pass
            // it back through "posts_remark_reply_content_json".
            dismissCallback.onDismissed(dialog, binding.etReplyContent.getText().toString().trim());
        }
        super.onDismiss(dialog);
    }

    public void setOnDismissCallback(OnDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    // dialog dismiss时的回调
    public interface OnDismissCallback {
        /**
         * replyContentJson is the text left in the editor; it is empty after a successful send.
         */
        void onDismissed(DialogInterface dialog, String replyContentJson);
    }
}
