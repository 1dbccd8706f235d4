/*
 * Bottom sheet where the user types a reply and posts it, with a reply id, to "/up_report_reply"
 * through UpResRepo. The id and any prefilled text come from the fragment arguments. initView
 * fills or hints the field, focuses it and wires the send button. The dialog is a
 * KeyboardBottomSheetDialog that resizes for the keyboard and hides it when the user touches above
 * the sheet. Whoever shows the sheet can set an OnDismissCallback. It receives the trimmed field
 * text on dismiss, and an empty string after a successful send. While the fragment is resumed, its
 * random tag is kept in the list held by MyApp.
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.http.callback.ApiSubscriber;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentBottomDailogDiscussionTwoReplyBinding;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.widget.KeyboardBottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.UUID;

import viewmodel.BaseVM;
public class UpResFeedbackReplyBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogDiscussionTwoReplyBinding, BaseVM<?>> {
    /**
     * Random UUID set in onCreate, so each instance has its own entry in the MyApp list that
     * onResume and onPause maintain.
     */
    public String dialogTag;

    /**
     * Stays 0 when the arguments lack "reply_id", and that 0 is then posted as the id.
     */
    public int replyId;

    /**
     * Null unless the arguments carry the content key; initView shows it as prefilled text in
     * place of the hint.
     */
    public String replyContent;

    public UpResRepo repository;

    public UpResFeedbackReplyBottomDialogFragment.OnDismissCallback dismissCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_discussion_two_reply;
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("reply_id")) {
                replyId = args.getInt("reply_id");
            }
            if (args.containsKey("posts_remark_reply_content_json")) {
                replyContent = args.getString("posts_remark_reply_content_json");
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // Null or empty content leaves the field blank with only the hint; otherwise the earlier
        // text is restored for editing.
        if (TextUtils.isEmpty(replyContent)) {
            binding.etReplyContent.setHint("请输入你想要回复的内容");
        } else {
            binding.etReplyContent.setText(replyContent);
        }
        binding.etReplyContent.setFocusable(true);
        binding.etReplyContent.setFocusableInTouchMode(true);
        binding.etReplyContent.requestFocus();
        // Single debouncing drops repeated taps on the send view, so one tap issues one request.
        ClickUtils.applySingleDebouncing(binding.tvReplySendInput, this::submitReply);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built in onCreateDialog, where getTheme() then
        // returns this style.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        dialogTag = UUID.randomUUID().toString();
        repository = new UpResRepo();
    }

    @NonNull
    @Override
    @SuppressLint("GestureBackNavigation")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the keyboard dialog cannot be made, so the base dialog is returned and
        // no keyboard handling is installed.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        KeyboardBottomSheetDialog dialog = new KeyboardBottomSheetDialog(getContext(), getTheme());
        Window window = dialog.getWindow();
        if (window != null) {
            // Adjust-resize shrinks the window when the keyboard opens, keeping the input above
            // it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The dialog hands each touch, together with the current keyboard height, to
        // hideKeyboardIfTouchedOutside.
        dialog.setOnTouchListener(this::hideKeyboardIfTouchedOutside);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (repository != null) {
            repository.unDisposable();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The callback runs before super.onDismiss and gets the trimmed text; for example "  hi  "
        // arrives as "hi".
        if (dismissCallback != null) {
            dismissCallback.onReplyDismissed(dialog, binding.etReplyContent.getText().toString().trim());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApp.getInstance2().getCommunityActivityList().remove(dialogTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The contains check keeps a single entry per tag even if onResume runs more than once;
        // onPause removes it again.
        if (!MyApp.getInstance2().getCommunityActivityList().contains(dialogTag)) {
            MyApp.getInstance2().getCommunityActivityList().add(dialogTag);
        }
    }

    /**
     * 点击其他地方收起键盘
     */
    private void hideKeyboardIfTouchedOutside(MotionEvent motionEvent, int keyboardHeight) {
        int touchY = (int) motionEvent.getY();
        // Only touches above the sheet and keyboard hide the keyboard. For example, with
        // ScreenUtils.getScreenHeight() at 2000, a keyboard of 800 and a sheet of 400, only touches with y below
        // 800 do.
        if (touchY < ScreenUtils.getScreenHeight() - keyboardHeight - binding.clRoot.getHeight()) {
            // Blocks the calling thread for 100 ms before asking the input method manager to hide
            // the keyboard.
            SystemClock.sleep(100);
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when the input method manager reports itself active.
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(binding.etReplyContent.getWindowToken(), 0);
            }
        }
    }

    private void submitReply(View v) {
        showLoadingPage();
        // No emptiness check is made, so a blank field posts an empty "reply".
        String replyStr = binding.etReplyContent.getText().toString().trim();

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", replyId);
        params.put("reply", replyStr);


        repository.postUrlWithMap("/up_report_reply", params, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> baseResponse) {
                super.onData(baseResponse);
                // The server message is shown whether or not the response reports success; only a
                // successful response clears the field, hides the keyboard, notifies and
                // dismisses.
                showSuccess(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    // Clearing first means any later read of the field, such as in onDismiss,
                    // yields an empty string.
                    binding.etReplyContent.setText("");
                    KeyboardUtils.hideSoftInput(binding.etReplyContent);
                    if (dismissCallback != null) {
                        // A null dialog marks this call as coming from a successful send, so
                        // implementations have to accept null.
                        dismissCallback.onReplyDismissed(null, "");
                    }
                    dismissDialog();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Errors call showSuccess with null and leave the sheet open with its text
                // unchanged.
                showSuccess(null);
            }
        });
    }

    /**
     * 供回复dialog关闭时调用
     */
    public interface OnDismissCallback {
        /**
         * After a successful send, dialog is null and currentContent is empty; otherwise they are
         * the dismissed dialog and the trimmed field text.
         */
        void onReplyDismissed(DialogInterface dialog, String currentContent);
    }

    public void setOnDismissCallback(OnDismissCallback onDismissCallback) {
        this.dismissCallback = onDismissCallback;
    }
}
