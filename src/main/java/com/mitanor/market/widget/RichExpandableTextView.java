package com.mitanor.market.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

/**
 * 可展开收起的富文本：内容里的链接可点击，点中链接时记下标记，外层点击据此跳过自己的处理
 */
public class RichExpandableTextView extends ExpandableTextView {

    private boolean linkClicked;

    public RichExpandableTextView(Context context) {
        this(context, null);
    }

    public RichExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows spanned content whose ClickableSpans react to taps.
     */
    public void setRichContent(CharSequence content) {
        linkClicked = false;
        setText(content);
        setMovementMethod(new LinkMovement());
    }

    public void setExpandListener(OnExpandOrContractClickListener listener, boolean toggleText) {
        setExpandOrContractClickListener(listener, toggleText);
    }

    public boolean isLinkClicked() {
        return linkClicked;
    }

    public boolean isLinkClickHandled() {
        return linkClicked;
    }

    public void setLinkClickHandled(boolean linkClicked) {
        this.linkClicked = linkClicked;
    }

    /** Link taps set the flag before the span runs. */
    private final class LinkMovement extends LinkMovementMethod {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Layout layout = widget.getLayout();
                if (layout != null) {
                    int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                    int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    if (buffer.getSpans(off, off, ClickableSpan.class).length > 0) {
                        linkClicked = true;
                    }
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
