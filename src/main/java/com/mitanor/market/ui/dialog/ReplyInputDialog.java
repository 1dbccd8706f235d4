/*
 * Shows a bottom-anchored, full-width input dialog for writing a comment or a reply. onCreate
 * inflates the layout, places the window, focuses the edit text and sets its hint from replyTo.
 * setReplyHint works before or after creation because it stores the target and only touches the
 * hint once the view exists. Tapping send hands the text to the registered SendListener and clears
 * the field, and losing focus dismisses the dialog.
 */
package com.mitanor.market.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mitanor.market.R;

import app.storage2.ToastHelper;

/**
 * 评论编辑框
 */
public class ReplyInputDialog extends Dialog {
    public TextView sendButton;
    public EditText inputEdit;
    public SendListener sendListener;
    public String replyTo;

    /**
     * The target is stored first so onCreate can apply it later, since before onCreate inputEdit
     * is null and only the field is set. A null or empty name gives the generic prompt, while
     * "Tom" gives 回复@Tom：.
     */
    public void setReplyHint(String to) {
        replyTo = to;
        if (inputEdit == null) return;
        if (TextUtils.isEmpty(to)) {
            inputEdit.setHint("有什么想说的话，可以在这里发表哦~~");
        } else {
            inputEdit.setHint("回复@" + replyTo + "：");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_editview);
        setCanceledOnTouchOutside(true);// touch outside cancels
        setCancelable(true);// back press cancel
        Window window = getWindow();
        // Anchors the window to the bottom edge and stretches it to the full width, with the
        // height following the content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        inputEdit = findViewById(R.id.et_input);
        sendButton = findViewById(R.id.bt_send);
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        // Focus is requested so the user can type at once; the listener below then closes the
        // dialog as soon as focus leaves the field.
        inputEdit.requestFocus();
        if (TextUtils.isEmpty(replyTo))
            inputEdit.setHint("有什么想说的话，可以在这里发表哦~~");
        else
            inputEdit.setHint("回复@" + replyTo + "：");
        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ReplyInputDialog.this.dismiss();
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is rejected with a toast, but the text passed on is not
                // trimmed. The field is cleared only when a listener is set, so without one a
                // valid entry stays in the box.
                if (TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                    ToastHelper.showIfNotEmpty("请输入需要回复的内容!");
                    return;
                }
                if (sendListener != null) {
                    sendListener.onSend(inputEdit.getText().toString());
                    inputEdit.setText("");
                }
            }
        });
    }

    public void setSendMessageOnClickListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    public interface SendListener {
        /**
         * 发送按钮点击事件
         *
         * @param inputString 输入框内的文字内容
         */
        void onSend(String inputString);
    }


    public ReplyInputDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog fall back to the default dialog theme of the context.
        this(context, 0);
    }

    public ReplyInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
