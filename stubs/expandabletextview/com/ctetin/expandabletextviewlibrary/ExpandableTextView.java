// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): text cut to a few lines, expanded or collapsed by a tap.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int DEFAULT_COLLAPSED_LINES = 4;
    private final int collapsedLines;
    private boolean expanded;
    private boolean toggleText = true;
    private OnExpandOrContractClickListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int lines = getMaxLines();
        collapsedLines = lines > 0 && lines < Integer.MAX_VALUE ? lines : DEFAULT_COLLAPSED_LINES;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(collapsedLines);
        setOnClickListener(v -> {
            StatusType next = expanded ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
            if (toggleText) setExpanded(!expanded);
            if (listener != null) listener.onClick(next);
        });
    }

    public void setContent(String content) {
        setText(content);
    }

    /**
     * @param toggleText true expands/collapses the text on a tap; false leaves the text as it is and only reports.
     */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean toggleText) {
        this.listener = listener;
        this.toggleText = toggleText;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }
}
