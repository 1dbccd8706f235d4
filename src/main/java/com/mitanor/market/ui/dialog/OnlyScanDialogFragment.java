/*
 * Shows a modal notice that the app's full features need agreement to the user agreement and the
 * privacy policy, with both titles in each paragraph turned into tappable links. Each link opens
 * WebviewActivity with a page address and a title as extras. Neither back nor an outside tap
 * closes the dialog, so only its two buttons act on it. Cancel reports 0 to resultCallback without
 * dismissing. OK records key_user_agreement as true in the system prefs, reports 1 and then
 * dismisses.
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
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogOnlyScanWarnBinding;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;

import viewmodel.BaseVM;

import app.prefs.PrefFileNames;

public class OnlyScanDialogFragment extends BaseDialogFragment<DialogOnlyScanWarnBinding, BaseVM> {
    public ResultCallback<Integer> resultCallback;

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        setCancelable(false);

        SpannableStringBuilder firstMessage = new SpannableStringBuilder();
        firstMessage.append("如果您不同意《用户协议》和《隐私政策》我们将无法为您提供示例游戏盒子完整的功能和服务。");
        // Offsets 6 to 12, end exclusive, cover 《用户协议》, and 13 to 19 cover 《隐私政策》; any change to
        // the message text means recounting these offsets.
        firstMessage.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("webViewLoadUrl", "https://www.gamebox.example/agreement/agreement.html");
                intent.putExtra("webViewTitle", "示例游戏盒子用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the linked title in colorPrimary without the default link underline.
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 6, 12, 0);

        firstMessage.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("webViewLoadUrl", "https://www.gamebox.example/agreement/privacy.html");
                intent.putExtra("webViewTitle", "示例游戏盒子隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 13, 19, 0);

        firstMessage.append("\n");

        SpannableStringBuilder secondMessage = new SpannableStringBuilder();
        secondMessage.append("为获得更好的服务体验，您可以阅读《用户协议》和《隐私政策》，点击“同意并继续”体验示例游戏盒子的功能和服务。");

        // In the second paragraph, the titles sit at 16 to 22 and 23 to 29, counted within
        // secondMessage alone.
        secondMessage.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("webViewLoadUrl", "https://www.gamebox.example/agreement/agreement.html");
                intent.putExtra("webViewTitle", "示例游戏盒子用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 16, 22, 0);

        secondMessage.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("webViewLoadUrl", "https://www.gamebox.example/agreement/privacy.html");
                intent.putExtra("webViewTitle", "示例游戏盒子隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 23, 29, 0);

        // Appending a Spanned copies its spans, shifted by the insertion point. The first message
        // plus its newline is 44 characters, so the second pair of links lands at 60 to 66 and 67
        // to 73.
        firstMessage.append(secondMessage);

        // LinkMovementMethod is what delivers taps on a ClickableSpan to its onClick. The
        // transparent highlight hides the selection colour that a tapped link would otherwise
        // show.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMessage.setText(firstMessage, TextView.BufferType.SPANNABLE);
        binding.tvMessage.setHighlightColor(Color.TRANSPARENT);

        // Global debouncing shares one debounce window across both buttons, so a tap on one
        // briefly blocks the other as well.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.tvCancel, binding.tvOk}, this::onButtonClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Repeats the non-cancelable setting on the Dialog object once it exists and also blocks
        // outside taps, in line with setCancelable(false) in initView.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    public void setResultCallback(ResultCallback<Integer> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_only_scan_warn;
    }

    private void onButtonClick(View v) {
        int id = v.getId();
        // This branch does not dismiss, so the callback receives 0 while the dialog is still
        // showing.
        if (id == R.id.idTvCancel) {
            if (resultCallback != null) {
                resultCallback.onResult(0);
            }
        } else if (id == R.id.idTvOk) {
            // The flag is written before the callback runs, so a callback that reads
            // key_user_agreement already sees true.
            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
            if (resultCallback != null) {
                resultCallback.onResult(1);
            }
            this.dismiss();
        }
    }
}
