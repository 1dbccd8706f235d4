/*
 * Shows a text that collapses to a set number of lines, with a clickable tail that toggles between
 * folded and expanded. The unfolded source stays in fullText, and the displayed text is rebuilt at
 * draw time. onDraw calls applyFold, which shows the whole text, the text plus a clickable
 * foldText, or a cut text with ELLIPSIS and a clickable unFoldText. The cut point comes from a
 * binary search over prefix lengths in buildFoldedText, and buildFallbackText cuts by line ends
 * when that search fails. Each candidate is measured with createLayout at the view's current
 * content width. needsRefold and internalSetText tie setText to onDraw, and onMeasure trims the
 * collapsed height to foldLine lines.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitanor.market.R;

/**
 * 可折叠文本，折叠处的文本可点击，可配置折叠行数、折叠文字颜色、折叠内容、展开内容、展开后是否可折叠、文字间距等参数
 */
public class FolderTextView extends AppCompatTextView {
    public static final String TAG = "FolderTextView";
    /**
     * Both default tails begin with four spaces, which keep them apart from the ellipsis or text
     * before them.
     */
    public static final String DEFAULT_UN_FOLD_TEXT = "    更多";
    public static final String DEFAULT_FOLD_TEXT = "    收起";
    public static final String ELLIPSIS = "...";
    public static final int DEFAULT_FOLD_LINE = 2;
    public static final int DEFAULT_TAIL_COLOR = 0xFF888888;
    public static final boolean DEFAULT_CAN_FOLD_AGAIN = true;

    /**
     * unFoldText ends the collapsed text and foldText ends the expanded text; each one is the only
     * part covered by foldSpan.
     */
    public String unFoldText;
    public String foldText;

    /**
     * The constructor requires foldLine to be at least 1, because foldLine - 1 is used as a line
     * index in buildFallbackText and onMeasure.
     */
    public int foldLine, tailColor;
    public boolean canFoldAgain = DEFAULT_CAN_FOLD_AGAIN;

    /**
     * Changed only by a click on foldSpan.
     */
    public boolean expanded = false;
    /**
     * False means the next onDraw must run applyFold. onDraw sets it to true after drawing, and
     * setters, outside setText calls and clicks reset it to false.
     */
    public boolean needsRefold = false;
    /**
     * True from setTextInternal until the end of the next onDraw, so setText writes in that window
     * keep fullText as it is.
     */
    public boolean internalSetText = false;

    public String fullText;

    /**
     * Copied from setLineSpacing so that createLayout measures with the same spacing the view
     * draws with.
     */
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;

    public int unusedCounter = 0;
    public int unusedIndex = 0;
    public int unusedOffset = 0;

    /**
     * One span is used for both tails. A click flips expanded and forces a refold on the next
     * draw. updateDrawState does not call super, so only tailColor is applied and the default link
     * underline is not.
     */
    public ClickableSpan foldSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            expanded = !expanded;
            needsRefold = false;
            invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(tailColor);
        }
    };

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 读取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FolderTextView);
        // Attributes are read by their position in the styleable array: 2 is the fold text, 4 the
        // unfold text, 1 the line count, 3 the colour and 0 can-fold-again. A missing string falls
        // back to its default.
        foldText = a.getString(2);
        if (foldText == null) foldText = DEFAULT_FOLD_TEXT;
        unFoldText = a.getString(4);
        if (unFoldText == null) unFoldText = DEFAULT_UN_FOLD_TEXT;
        foldLine = a.getInt(1, DEFAULT_FOLD_LINE);
        if (foldLine < 1) throw new RuntimeException("foldLine must not less than 1");
        tailColor = a.getColor(3, DEFAULT_TAIL_COLOR);
        canFoldAgain = a.getBoolean(0, DEFAULT_CAN_FOLD_AGAIN);
        a.recycle();
    }

    /**
     * 设置折叠行数，默认2行
     */
    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        needsRefold = false;
        invalidate();
    }

    /**
     * 设置折叠状态下，末尾的文字内容
     */
    public void setUnFoldText(String tvUnFoldText) {
        this.unFoldText = tvUnFoldText;
        needsRefold = false;
        invalidate();
    }

    /**
     * 设置折叠状态下，末尾的文字颜色，默认灰色
     */
    public void setTailColor(int tailColor) {
        // Needs no refold, because updateDrawState reads tailColor again when the span is redrawn.
        this.tailColor = tailColor;
        invalidate();
    }

    /**
     * 设置展开状态下，末尾的可点击的文字内容
     */
    public void setFoldText(String tvFoldText) {
        this.foldText = tvFoldText;
        needsRefold = false;
        invalidate();
    }

    public void setCanFoldAgain(boolean canFoldAgain) {
        this.canFoldAgain = canFoldAgain;
        needsRefold = false;
        invalidate();
    }

    // 非内部调用时记录完整文本，并在下次绘制时重新折叠
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // fullText is replaced on every outside call, and also when none is recorded yet. A null
        // text is stored as an empty string.
        if (TextUtils.isEmpty(fullText) || !internalSetText) {
            needsRefold = false;
            fullText = text == null ? "" : String.valueOf(text);
        }
        super.setText(text, type);
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // The values are stored before delegating, so any layout built later uses the new spacing.
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;

        super.setLineSpacing(add, mult);
    }

    // 内部设置文本，不覆盖完整文本
    public final void setTextInternal(CharSequence text) {
        // Sets the flag before setText runs, so the override leaves fullText alone. This only
        // holds while fullText is not empty.
        internalSetText = true;
        setText(text);
    }

    // canvas绘制前先进行折叠处理
    @Override
    public void onDraw(Canvas canvas) {
        // Folding happens before super.onDraw so the frame shows the rebuilt text. The setText
        // inside applyFold schedules another draw, and setting needsRefold to true stops that draw
        // from folding again. Clearing internalSetText lets later outside calls record fullText.
        if (!needsRefold) applyFold();
        super.onDraw(canvas);
        needsRefold = true;
        internalSetText = false;
    }

    public final void applyFold() {
        // Text that fits within foldLine lines is shown plain with no tail. setText here is an
        // outside call, so it stores the same fullText again.
        if (createLayout(fullText).getLineCount() <= getFoldLine()) {
            setText(fullText);
            return;
        }
        // When the view is expanded but canFoldAgain is false, this plain copy is shown with no
        // clickable tail.
        SpannableString modifiedTextSpan = new SpannableString(fullText);
        if (expanded) {
            if (canFoldAgain) {
                modifiedTextSpan = buildExpandedSpan(fullText);
            }
        } else {
            modifiedTextSpan = buildFoldedSpan(fullText);
        }

        setTextInternal(modifiedTextSpan);
        // LinkMovementMethod is what delivers touches on the ClickableSpan to foldSpan.onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 0：截到 start 后恰好占满折叠行数；1：超出折叠行数；-1：不足折叠行数
    public final int compareFoldLine(String text, int start) {
        // The candidate is the first start characters plus ELLIPSIS plus unFoldText. With foldLine
        // 2, a candidate that takes 2 lines while candidate+"A" takes 3 returns 0, the longest
        // fitting prefix. 3 lines returns 1 (too long). 1 line, or 2 lines with room left, returns
        // -1 (too short).
        String tempText = text.substring(0, start) + ELLIPSIS + unFoldText;
        Layout layout = createLayout(tempText);
        Layout newLayout = createLayout(tempText + "A");
        int lineCount = layout.getLineCount();
        int newLineCount = newLayout.getLineCount();
        if (lineCount == getFoldLine() && newLineCount == getFoldLine() + 1) {
            return 0;
        } else if (lineCount > getFoldLine()) {
            return 1;
        } else {
            return -1;
        }
    }

    public final String buildFallbackText(String text) {
        String result;
        // Text that is too long is cut at the end of line foldLine, capped at its length, and one
        // more character is dropped before it goes back into buildFoldedText. Each pass is at
        // least one character shorter, so the recursion ends, and an end of 1 or less gives only
        // ELLIPSIS plus unFoldText.
        String tempText = text + ELLIPSIS + unFoldText;
        Layout layout = createLayout(tempText);
        if (layout.getLineCount() > getFoldLine()) {
            int end = layout.getLineEnd(getFoldLine() - 1);
            if (text.length() < end) end = text.length();
            if (end <= 1) {
                result = ELLIPSIS + unFoldText;
            } else {
                result = buildFoldedText(text.substring(0, end - 1));
            }
        } else {
            result = tempText;
        }
        return result;
    }

    /**
     * @return 未折叠的Span
     */
    public final SpannableString buildExpandedSpan(String text) {
        String expandedText = text + foldText;

        // With 10 characters of text and a 6-character foldText, the span covers offsets 10 to 16.
        int start = expandedText.length() - foldText.length();
        int end = expandedText.length();
        SpannableString ss = new SpannableString(expandedText);
        ss.setSpan(foldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * @return 折叠后的Span, 折叠后unFoldText为 展开提示，可点击
     */
    public final SpannableString buildFoldedSpan(String originText) {
        long beginTime = System.currentTimeMillis();
        String ellipsizedText = buildFoldedText(originText);
        // Every result of buildFoldedText ends with unFoldText, so the last unFoldText.length()
        // characters are exactly the clickable tail.
        int start = ellipsizedText.length() - unFoldText.length();
        int end = ellipsizedText.length();
        SpannableString spannable = new SpannableString(ellipsizedText);
        spannable.setSpan(foldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public final String buildFoldedText(String originText) {
        String result;
        // The search runs over prefix lengths from 0 to length-1. Too long moves high below mid,
        // and too short moves low above mid. For empty text, high is -1 and mid is (0 + -1) / 2 =
        // 0 because Java truncates toward zero, so the loop does not run.
        int low = 0;
        int high = originText.length() - 1;
        int mid = (low + high) / 2;
        int compare = compareFoldLine(originText, mid);
        while (compare != 0 && high > low) {
            if (compare > 0) {
                high = mid - 1;
            } else if (compare < 0) {
                low = mid + 1;
            }
            mid = (low + high) / 2;
            compare = compareFoldLine(originText, mid);
        }
        // A mid with compare 0 is used directly. Otherwise the search range collapsed without an
        // exact fit, and the line-end cut is used instead.
        if (compare == 0) {
            result = originText.substring(0, mid) + ELLIPSIS + unFoldText;
        } else {
            result = buildFallbackText(originText); // 二分法找不到合适的位置时，改用按行截断
        }
        return result;
    }

    public int getFoldLine() {
        return foldLine;
    }

    public int getTailColor() {
        return tailColor;
    }

    public boolean isCanFoldAgain() {
        return canFoldAgain;
    }

    public String getFoldText() {
        return foldText;
    }

    public String getUnFoldText() {
        return unFoldText;
    }

    /**
     * 获取未折叠的源文本
     */
    public String getFullText() {
        return fullText;
    }

    // 折叠状态下，高度只取前 foldLine 行
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When collapsed and the layout has more lines than foldLine, the height is that of the
        // text up to the end of line foldLine, plus vertical padding. With foldLine 2 and 5 lines,
        // the cut is at getLineEnd(1).
        if (!expanded) {
            Layout layout = getLayout();
            int line = getFoldLine();
            if (line < layout.getLineCount()) {
                int index = layout.getLineEnd(line - 1);
                if (index > 0) {
                    Layout newLayout = createLayout(getText().subSequence(0, index).toString());
                    setMeasuredDimension(getMeasuredWidth(), newLayout.getHeight() + getPaddingTop() + getPaddingBottom());
                }
            }
        }
    }

    public final Layout createLayout(String text) {
        // Width is the view's current width minus horizontal padding, and the view's own paint is
        // used. Results therefore depend on the view already having a size.
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
    }
}
