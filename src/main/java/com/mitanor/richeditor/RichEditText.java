/*
 * A rich-text EditText that routes editing through a RichHelper and an InputConnection wrapper.
 * init finds the hosting Activity by unwrapping the context, then creates the wrapper and the
 * helper; if no Activity is found both stay null, so the helper-backed methods and
 * setBackspaceListener need an Activity-backed context. Paste inserts clipboard text through the
 * helper, while cut, copy and paste first notify the Activity when it implements
 * ClipboardListener. Selection changes go to an optional SelectionListener.
 */
package com.mitanor.richeditor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;

import clipboard.ClipboardHelper;

import com.mitanor.richeditor.model.RichBlockBean;
import com.mitanor.richeditor.model.StyleBtnBean;
import com.hanks.lineheightedittext.LineHeightEditText;

import com.mitanor.richeditor.listener.OnRichClickListener;
import com.mitanor.richeditor.listener.OnRichKeyListener;
import com.mitanor.richeditor.span.ClickableTextSpan;

/**
 * action_cut  剪切
 * action_copy  复制
 * action_paste 粘贴
 */
public class RichEditText extends LineHeightEditText {
    public final String TAG = "RichEditText";

    public RichInputConnection inputConnection;

    public OnRichKeyListener onRichKeyListener;

    public Activity activity;

    public SelectionListener selectionListener;

    public RichHelper richHelper;

    public RichEditText(Context context) {
        super(context);
        init(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        if (context == null) return;

        activity = findActivity(context);

        if (activity == null) {
            Log.e(TAG, "activity is null");
            return;
        }

        // 包装输入法的InputConnection，用于拦截退格键
        inputConnection = new RichInputConnection(null, true);

        setSelection(0);

        richHelper = new RichHelper(activity, this);
    }

    /**
     * Hands the block text as a SpannableString, with its inline style list, to the helper to
     * apply spans.
     */
    public void setRichBlock(RichBlockBean bean) {
        SpannableString spannableString = new SpannableString(bean.getText());
        richHelper.applySpans(spannableString, bean.getInlineStyleEntityList());
    }

    public void clear() {
        setText("");
        setSelection(0);
    }

    public final void deleteSelection() {
        Editable text = getEditableText();
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();

        // Does nothing with no selection; it also skips when start is after end.
        if (selectionStart >= selectionEnd) return;

        text.delete(selectionStart, selectionEnd);
    }

    /**
     * Walks down base contexts until it reaches an Activity, returning null when the chain ends
     * without one.
     */
    public final Activity findActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        else if (context instanceof ContextWrapper)
            return findActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    /**
     * 注册新的样式
     *
     * @param styleBtnBean
     */
    public void applyStyle(StyleBtnBean styleBtnBean) {
        richHelper.registerButton(styleBtnBean);
    }

    /**
     * 是否有样式被激活
     *
     * @return true，有样式被激活
     */
    public boolean isStyleActive() {
        // False when no helper exists, otherwise the result of the helper's handleBackspace.
        return richHelper != null && richHelper.handleBackspace();
    }

    public OnRichKeyListener getOnRichKeyListener() {
        return onRichKeyListener;
    }

    public RichBlockBean getRichBlockBean() {
        return richHelper.getContentBlock();
    }

    public RichHelper getRichHelper() {
        return richHelper;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Without the wrapper the default connection is returned unchanged.
        if (inputConnection == null) return super.onCreateInputConnection(outAttrs);
        // The wrapper was built with no target; each new connection from the input method becomes
        // its target here.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged2(selStart, selEnd);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.paste:
                // The Activity is told first, then the clipboard text is inserted here; returning
                // true keeps the default paste from also running.
                if (activity instanceof ClipboardListener)
                    ((ClipboardListener) activity).onPaste();
                //内容先由外部处理
                pasteText();
                return true;
            // Cut and copy only add the notification and still fall through to the default
            // handling.
            case android.R.id.cut:
                if (activity instanceof ClipboardListener) ((ClipboardListener) activity).onCut();
                break;
            case android.R.id.copy:
                if (activity instanceof ClipboardListener) ((ClipboardListener) activity).onCopy();
                break;
            default:
                break;
        }

        return super.onTextContextMenuItem(id);
    }


    public void insertInlineStyle(@NonNull RichBlockBean.InlineStyleEntity styleEntity, OnRichClickListener<ClickableTextSpan> listener) {
        // Any selected text is removed before the span text is inserted.
        deleteSelection();

        ClickableTextSpan span = new ClickableTextSpan(styleEntity);

        richHelper.insertSpanText(span);

        // The click listener is attached after insertion, on the same span object.
        span.setOnRichClickListener(listener);
    }

    public void setBackspaceListener(RichInputConnection.BackspaceListener backspaceListener) {
        inputConnection.setBackspaceListener(backspaceListener);
    }

    public void setOnRichKeyListener(OnRichKeyListener listener) {
        onRichKeyListener = listener;
    }

    public void setOnSelectionChangedListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public final void pasteText() {
        // min and max handle a selection made backwards, e.g. start 8 and end 3 deletes 3 to 8.
        int cursorStart = Math.min(getSelectionStart(), getSelectionEnd());
        int cursorEnd = Math.max(getSelectionStart(), getSelectionEnd());

        // 光标起始位置和结尾不相等的情况下，先删除选择区域的文字
        getEditableText().delete(cursorStart, cursorEnd);
        // After the delete the cursor collapses to the start, 3 in that example, where the
        // clipboard text is inserted.
        int cursorAfterDeleteSelectionText = getSelectionStart();

        richHelper.insertText(ClipboardHelper.getInstance(activity).getText(), cursorAfterDeleteSelectionText);
    }

    public interface ClipboardListener {
        void onCopy();

        void onCut();

        void onPaste();
    }

    public interface SelectionListener {
        void onSelectionChanged2(int start, int end);
    }
}
