/*
 * Shows an agreement dialog that cannot be cancelled. Its text holds tappable links to the user
 * agreement, the privacy policy and the permission-scene page, and each link opens in
 * WebviewActivity. initView builds the linked main text, calls setupPermissionLink for the note
 * below it, and wires the buttons. onStart then centers the window at 90% of screen width and
 * blocks dismissal by back key or outside touch. Accepting stores key_user_agreement in the system
 * preference file, reports true and closes the dialog. Declining only reports false.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPermissionRemainBinding;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;

import viewmodel.BaseVM;
import app.prefs.PrefFileNames;

public class UserAgreementDialogFragment
        extends BaseDialogFragment<DialogPermissionRemainBinding, BaseVM> {
    /**
     * Result listener, set through setCallback before the user taps; if it is null the taps still
     * work but nobody is told.
     */
    public ResultCallback<Boolean> callback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission_remain;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Stops the back key from closing the dialog; onStart repeats this on the Dialog itself
        // and also blocks outside touches.
        setCancelable(false);

        String content = getResources().getString(R.string.dialog_user_agreement_hint);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(content);

        // The first 《 in the hint string starts the agreement link; the last one, found below,
        // starts the privacy link.
        int indexAgreementStart = content.indexOf("《");
        ClickableSpan clickableAgreementSpan =
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // WebviewActivity takes the page address and its title from these two
                        // extras.
                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("webViewLoadUrl", "https://www.gamebox.example/agreement/agreement.html");
                        intent.putExtra("webViewTitle", "示例游戏盒子用户协议");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Both links are drawn in the app's primary color without an underline.
                        ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                };
        // The span runs six characters from the opening bracket: 《, four characters of title, then
        // 》.
        stringBuilder.setSpan(
                clickableAgreementSpan, indexAgreementStart, indexAgreementStart + 6, 0);

        int indexAgreementEnd = content.lastIndexOf("《");

        ClickableSpan clickableTermsSpan =
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("webViewLoadUrl", "https://www.gamebox.example/agreement/privacy.html");
                        intent.putExtra("webViewTitle", "示例游戏盒子隐私政策");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                };
        stringBuilder.setSpan(clickableTermsSpan, indexAgreementEnd, indexAgreementEnd + 6, 0);

        // LinkMovementMethod makes the ClickableSpans respond to taps. The transparent highlight
        // stops a tapped link from being painted with a background.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.contentText.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        binding.contentText.setHighlightColor(Color.TRANSPARENT);

        setupPermissionLink();
        // Global debouncing ignores a tap that comes right after a tap on any debounced view, so
        // one quick double tap cannot accept twice.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.cancelText, binding.okText}, v -> {
            // Cancel only reports false. The dialog stays on screen because it is not dismissed
            // here and cannot be cancelled.
            if (v.getId() == R.id.idTvCancel) {
                if (callback != null) {
                    callback.onResult(false);
                }
            } else if (v.getId() == R.id.idTvOk) {
                // The flag is saved before the callback runs, so the caller already sees the
                // agreement as recorded.
                SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
                if (callback != null) {
                    callback.onResult(true);
                }

                dismiss();
            }
        });
    }

    public void setCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // 获取对话框当前的参数值
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 设置宽度
                layoutParams.width = (int) (ScreenUtils.getAppScreenWidth() * 0.9);
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * Builds the note text as "点击", then the link, then an explanation, and writes it to noteText,
     * so the binding must already exist.
     */
    public final void setupPermissionLink() {
        SpannableStringBuilder noteStringBuilder = new SpannableStringBuilder("点击");

        // "点击" is 2 characters, so the link starts at index 2.
        int indexNoteContentStart = noteStringBuilder.length();

        noteStringBuilder.append("查看权限应用场景");

        ClickableSpan clickableNoteSpan =
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra(
                                "webViewLoadUrl", "https://www.gamebox.example/agreement/permission-scene.html");
                        intent.putExtra("webViewTitle", "示例游戏盒子权限应用场景");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                };
        // The link phrase is 8 characters long, so the span covers indexes 2 to 10, exactly the
        // appended phrase.
        noteStringBuilder.setSpan(
                clickableNoteSpan,
                indexNoteContentStart,
                indexNoteContentStart + 8,
                0);

        noteStringBuilder.append(
                "，您可以在系统设置或本平台的“我的” -> “权限中心”中关闭授权，但可能会影响部分功能的正常使用。");

        binding.noteText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.noteText.setText(noteStringBuilder, TextView.BufferType.SPANNABLE);
        binding.noteText.setHighlightColor(Color.TRANSPARENT);
    }
}
