/*
 * Watches a RichEditText and, whenever an edit makes the text shorter, removes zero-length spans
 * left at the cursor. beforeTextChanged stores the old length and afterTextChanged compares the
 * new length with it. The check therefore relies on the two callbacks running in that order for
 * each edit.
 */
package app.editor;

import android.content.Context;
import android.text.Editable;
import android.text.ParcelableSpan;

import com.mitanor.richeditor.RichEditText;

import android.text.TextWatcher;

public class RichTextWatcher implements TextWatcher {
    public static final String TAG = "RichTextWatcher";
    
    public RichEditText    editText;
    public String  previousText   = "";
    public int	    previousLength = 0;
    public Context context;
    
    public RichTextWatcher(RichEditText editText) {
        this.editText = editText;
        context = this.editText.getContext();
    }

    /**
     * 移除光标处起止位置相同的空Span
     */
    public final void removeEmptySpans() {
        Editable editable = editText.getEditableText();
        int cursorPos = editText.getSelectionStart();
        // Querying the single point cursorPos returns the spans that touch the cursor, including
        // empty ones there; only spans whose start equals their end are removed.
        ParcelableSpan[] spans = editable.getSpans(cursorPos, cursorPos, ParcelableSpan.class);
        for (ParcelableSpan span : spans) {
            if (editable.getSpanStart(span) == editable.getSpanEnd(span)) {
                editable.removeSpan(span);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 清除空的span，规则：没有字符的span
        if (editable.toString().length() < previousLength) {
            // For example, deleting one character of "ab" gives 1 < 2 and runs the cleanup, while
            // clearing all the text skips it but still records previousText.
            if (editable.length() > 0) {
                removeEmptySpans();
            }
            previousText = editable.toString();
            return;
        }
        previousText = editable.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 保存文字变化前的字符长度
        previousLength = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }
}
