/*
 * Shows a full-width dialog pinned to the bottom of the screen for typing a comment or a reply.
 * The hint comes from replyTarget, and setReplyTarget and onCreate both apply it, so the target
 * can be set before or after the dialog is created. The send button checks the text, passes it to
 * sendListener and then clears the field. The dialog closes itself as soon as the input field
 * loses focus.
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

import app.util.ToastHelper;

public class CommentInputDialog extends Dialog {
    /**
     * inputField and sendButton stay null until onCreate has run.
     */
    public EditText inputField;
    public TextView sendButton;
    /**
     * If this is null, a valid send does nothing at all and the typed text stays in the field.
     */
    public SendListener sendListener;
    public String replyTarget;

    public CommentInputDialog(@NonNull Context context) {
        this(context, 0);
    }

    public CommentInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setReplyTarget(String replyTarget) {
        this.replyTarget = replyTarget;
        // Before onCreate the target is only stored, and onCreate later reads it to set the hint.
        if (inputField == null) {
            return;
        }
        // isEmpty covers both null and "", so either one picks the general prompt; "abc" gives the
        // hint 回复@abc：.
        if (TextUtils.isEmpty(replyTarget)) {
            inputField.setHint("有什么想说的话，可以在这里发表哦~~");
        } else {
            inputField.setHint("回复@" + replyTarget + "：");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_editview);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        // The window is anchored to the bottom edge and given full width, with a height that fits
        // its content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        inputField = findViewById(R.id.et_input);
        sendButton = findViewById(R.id.bt_send);
        inputField.setFocusable(true);
        inputField.setFocusableInTouchMode(true);
        // The field takes focus at once, which the focus listener below relies on.
        inputField.requestFocus();
        if (TextUtils.isEmpty(replyTarget)) {
            inputField.setHint("有什么想说的话，可以在这里发表哦~~");
        } else {
            inputField.setHint("回复@" + replyTarget + "：");
        }
        inputField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Any loss of focus dismisses the whole dialog, not only the keyboard.
                if (!hasFocus) {
                    dismiss();
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the emptiness check uses the trimmed text: "   " is rejected with a toast,
                // but " hi " is sent untrimmed.
                if(TextUtils.isEmpty(inputField.getText().toString().trim())){
                    ToastHelper.showToast("请输入需要回复的内容!");
                    return;
                }
                if (sendListener != null) {
                    sendListener.onSend(inputField.getText().toString());
                    // The field is cleared only after the listener has received the text.
                    inputField.setText("");
                }

            }
        });
    }


    /**
     * This can be set at any time, because the click handler reads sendListener only when the
     * button is clicked.
     */
    public void setSendMessageOnClickListener(SendListener listener) {
        this.sendListener = listener;
    }

    public interface SendListener {
        public void onSend(String content);
    }

}
