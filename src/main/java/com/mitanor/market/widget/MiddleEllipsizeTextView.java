/*
 * Draws a single-line label whose main text is cut at the start, middle or end to fit, or scrolled
 * as a marquee, and then an optional title that can sit on a fading tinted background. The setters
 * store the raw strings, re-measure widths through measureText and updateTitleLayout, reset the
 * scroll state and raise mNeedsMeasure. onDraw first calls updateDisplayText, which works out the
 * room left for the main text once per width change. It then draws either the fitted text or the
 * marquee through advanceScroll and drawMarquee, and paints the title after it. onMeasure enlarges
 * the superclass size so the text, spacing and title all fit.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitanor.market.R;

/**
 * 自定义 TextView，支持首部、中间、尾部省略及跑马灯。
 * <p>
 * 同时支持标题显示（可带背景色）。
 */
public class MiddleEllipsizeTextView extends AppCompatTextView {

    // ==================== 常量 ====================

    public static final String EMPTY_TEXT = "";

    // ==================== 尺寸相关 ====================

    /**
     * 主文本宽度
     */
    public float mFullTextWidth;
    /**
     * 主文本可显示宽度
     */
    public float mMaxTextWidth;
    /**
     * 界面显示的主文本宽度
     */
    public float mDisplayTextWidth;
    /**
     * 标题宽度
     */
    public float mTitleTextWidth;
    /**
     * 标题前缀宽度
     */
    public float mTitlePrefixWidth;

    // ==================== 颜色与背景 ====================

    /**
     * 高亮颜色
     */
    public int mHighlightTextColor;
    /**
     * 标题颜色
     */
    public int mTitleColor;
    /**
     * 标题背景色
     */
    public String mTitleBgColor = EMPTY_TEXT;
    /**
     * 标题背景（渐变样式）
     */
    public GradientDrawable mTitleBackground;

    // ==================== 字体样式 ====================

    public final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch metrics are reused by each height and baseline calculation instead of being created
     * per call, and every getFontMetrics call overwrites their contents.
     */
    public final Paint.FontMetrics mTextFontMetrics = new Paint.FontMetrics();
    public final Paint.FontMetrics mTitleFontMetrics = new Paint.FontMetrics();
    /**
     * 有背景字号
     */
    public float mHasColorTextSize;
    /**
     * 无背景字号
     */
    public float mNoColorTextSize;

    // ==================== 布局相关 ====================
    /**
     * 标题间距
     */
    public float mTitleMarginStart;
    /**
     * 标题左右内边距
     */
    public float mTitlePadding;
    /**
     * Corner radius in px, applied to the title background each time createTitleBackground runs.
     */
    public float mTitleCornerRadius;

    // ==================== 文本内容 ====================

    /**
     * 标题前缀
     */
    public String mTitlePrefix = EMPTY_TEXT;

    /**
     * 主文本
     */
    public String mFullText = EMPTY_TEXT;

    /**
     * 界面显示的主文本
     */
    public String mDisplayText = EMPTY_TEXT;

    /**
     * 标题文本
     */
    public String mTitle = EMPTY_TEXT;

    /**
     * 界面显示的标题文本
     */
    public String mDisplayTitle = EMPTY_TEXT;

    // ==================== 截断相关 ====================

    public int mLastMeasuredWidth = -1;
    /**
     * mLastMeasuredWidth holds the content width used by the last updateDisplayText pass, or -1
     * before any pass. mNeedsMeasure forces the next pass to recompute even when the width is
     * unchanged, and each setter that changes text, title, size or mode raises it.
     */
    public boolean mNeedsMeasure = true;

    // ==================== 滚动相关 ====================

    public TextUtils.TruncateAt mEllipsizeMode = TextUtils.TruncateAt.END;
    /**
     * Set from getMarqueeRepeatLimit in readAttributes and from setMarqueeRepeatLimit. Zero or
     * below lets advanceScroll loop with no end, and a positive value stops after that many full
     * cycles.
     */
    public int mMarqueeRepeat = -1;

    /**
     * 跑马灯滚动偏移量
     */
    public float mScrollOffset;

    /**
     * 当前循环次数
     */
    public int mLoopCount;

    /**
     * 跑马灯动画结束
     */
    public boolean mScrollCompleted;

    /**
     * 滚动速度 (px/s)
     */
    public float mMarqueeSpeed;
    /**
     * 滚动间隔 (px)
     */
    public float mMarqueeGap;
    /**
     * 上次滚动时间 (ms)
     */
    public long mLastScrollTime;

    // ==================== 标题状态 ====================

    public boolean mHasTitle;
    /**
     * mHasTitle is true when mTitle is non-empty, and mTitleHasBackground also needs a colour
     * string that isValidColor accepts. Only updateTitleLayout recomputes either of them.
     */
    public boolean mTitleHasBackground;

    /**
     * Chains with no attributes, so readAttributes falls back to its built-in defaults.
     */
    public MiddleEllipsizeTextView(Context context) {
        this(context, null);
    }

    /**
     * Passes a default style attribute of 0 to the full constructor.
     */
    public MiddleEllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiddleEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the superclass has applied its own attributes, so it can adopt the current
        // text, text size, colour and ellipsize mode from it.
        readAttributes(context, attrs);
    }

    /**
     * 测量文本所需高度（含标题时取较大者）
     */
    private int getRequiredTextHeight() {
        // Height is the span from the top to the bottom metric, rounded up, and with a title it is
        // the larger of the two paints' spans. For example, top -20.5 and bottom 5.2 give
        // ceil(25.7) = 26.
        Paint titlePaint = getPaint();
        titlePaint.getFontMetrics(mTextFontMetrics);
        float textHeight = mTextFontMetrics.bottom - mTextFontMetrics.top;

        if (!mHasTitle) {
            return (int) Math.ceil(textHeight);
        }

        mTitlePaint.getFontMetrics(mTitleFontMetrics);
        float titleHeight = mTitleFontMetrics.bottom - mTitleFontMetrics.top;
        return (int) Math.ceil(Math.max(textHeight, titleHeight));
    }

    /**
     * 测量文本所需宽度（含标题）
     */
    private int getRequiredTextWidth() {
        // The title span is margin plus prefix width plus title width, and the title width already
        // includes any background padding. For example, text 120.3 with margin 3, prefix 0 and
        // title 40 gives ceil(163.3) = 164.
        float titleSpan = mHasTitle ? getTitleSpacing() + mTitleTextWidth : 0f;
        return (int) Math.ceil(mFullTextWidth + titleSpan);
    }

    /**
     * 仅返回静态省略模式（START / MIDDLE / END）
     */
    private TextUtils.TruncateAt getStaticEllipsizeMode() {
        // MARQUEE falls through to END along with any other mode, because TextUtils.ellipsize in
        // updateDisplayText needs a static mode.
        if (mEllipsizeMode == TextUtils.TruncateAt.START) {
            return TextUtils.TruncateAt.START;
        } else if (mEllipsizeMode == TextUtils.TruncateAt.MIDDLE) {
            return TextUtils.TruncateAt.MIDDLE;
        }
        return TextUtils.TruncateAt.END;
    }

    /**
     * 标题间间距
     */
    private float getTitleSpacing() {
        if (!mHasTitle) {
            return 0f;
        }
        // The prefix width only widens the gap; this class never draws the prefix string.
        return mTitleMarginStart + mTitlePrefixWidth;
    }

    /**
     * 重置滚动计时
     */
    public final void resetScrollTime() {
        // Zero makes advanceScroll treat the next frame as a fresh start, so time spent idle or
        // detached does not jump the offset.
        mLastScrollTime = 0L;
    }

    /**
     * 是否执行跑马灯：MARQUEE 模式 + 未结束 + 文本过长 + 获焦或选中 + 可见
     */
    public final boolean shouldMarquee() {
        // This check relies on mMaxTextWidth from the latest updateDisplayText, which onDraw runs
        // first. Before any pass it is 0, and the width check below then returns false.
        if (mEllipsizeMode != TextUtils.TruncateAt.MARQUEE) {
            return false;
        }

        if (mScrollCompleted) {
            return false;
        }

        // 可显示宽度无效或文本不超出，不执行动画
        if (mMaxTextWidth <= 0 || mFullTextWidth <= mMaxTextWidth) {
            return false;
        }

        // 获焦或选中
        if (!isFocused() && !isSelected()) {
            return false;
        }

        // isShown also checks the ancestors, so a hidden parent ends the frame loop that onDraw
        // keeps going through postInvalidateOnAnimation.
        return getVisibility() == VISIBLE && isShown();
    }

    /**
     * dp 转 px
     */
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    /**
     * 获取主文本与标题组合后的文本
     */
    public final CharSequence getCombinedText() {
        // Returns the full untruncated text plus the display title, joined by one space. When
        // either part is empty, the other is returned alone.
        if (TextUtils.isEmpty(mDisplayTitle)) {
            return mFullText;
        }

        if (TextUtils.isEmpty(mFullText)) {
            return mDisplayTitle;
        }

        return mFullText + " " + mDisplayTitle;
    }

    /**
     * Any parse exception returns defaultColor instead of propagating.
     */
    public final int parseColorOrDefault(String colorText, int defaultColor) {
        try {
            return Color.parseColor(colorText);
        } catch (Exception ignored) {
            return defaultColor;
        }
    }

    public final float getTitleBaseline() {
        getPaint().getFontMetrics(mTextFontMetrics);
        mTitlePaint.getFontMetrics(mTitleFontMetrics);

        // The main text's visual centre is the baseline plus half of ascent plus descent.
        // Subtracting the title's own half-sum places the title baseline so both texts share that
        // centre. Example: baseline 30, ascent -22 and descent 6 give a centre of 22; title ascent
        // -12 and descent 3 then give 22 + 4.5 = 26.5.
        float centerOffset = getBaseline() + (mTextFontMetrics.ascent + mTextFontMetrics.descent) * 0.5F;
        return centerOffset - (mTitleFontMetrics.ascent + mTitleFontMetrics.descent) * 0.5F;
    }

    /**
     * 重置跑马灯动画状态
     */
    public final void resetScrollState() {
        mScrollOffset = 0f;
        mLastScrollTime = 0L;
        mLoopCount = 0;
        mScrollCompleted = false;
    }

    /**
     * 根据可用宽度更新展示文本
     */
    public final void updateDisplayText() {
        // Works in content width, with padding excluded. Before layout the width is 0, and the
        // method returns leaving mMaxTextWidth and mDisplayText untouched.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (viewWidth <= 0) {
            return;
        }

        // 宽度未变且无需重新测量时跳过
        if (!mNeedsMeasure && viewWidth == mLastMeasuredWidth) {
            return;
        }

        mNeedsMeasure = false;
        mLastMeasuredWidth = viewWidth;
        // The room for the main text is the content width minus title spacing and title width,
        // clamped at 0. For example, 300 wide with margin 3, prefix 0 and title 60 gives 237.
        mMaxTextWidth = Math.max(0f, viewWidth - (mHasTitle ? getTitleSpacing() + mTitleTextWidth : 0f));

        // 不超出区域
        if (mFullTextWidth <= mMaxTextWidth) {
            mDisplayText = mFullText;
            mDisplayTextWidth = mFullTextWidth;
            return;
        }

        // Overflowing text is ellipsized with the static mode even in MARQUEE mode, so the
        // non-scrolling draw path still has a fitted string. The width is then measured again from
        // the result.
        TextUtils.TruncateAt truncateAt = getStaticEllipsizeMode();

        CharSequence ellip = TextUtils.ellipsize(mFullText, getPaint(),
                mMaxTextWidth, truncateAt);
        // A null result becomes empty text, which onDraw then skips drawing.
        mDisplayText = ellip == null ? EMPTY_TEXT : ellip.toString();
        mDisplayTextWidth = getPaint().measureText(mDisplayText);
    }

    /**
     * 滚动文本
     */
    public final void drawMarquee(Canvas canvas, float textStartPosition, float textBaseLineY, float drawMaxWidth) {
        // Without room or text the method returns before the scroll clock is advanced.
        if (drawMaxWidth <= 0 || TextUtils.isEmpty(mFullText)) {
            return;
        }

        // 更新位置
        advanceScroll();

        // Save and restore bracket the clip, so the title drawn afterwards is not clipped.
        canvas.save();

        // 区域外不再绘制
        canvas.clipRect(textStartPosition, 0, textStartPosition + drawMaxWidth, getHeight());

        // Two copies are drawn one cycle apart, text width plus gap. As the first slides out on
        // the left, the second follows it in. advanceScroll keeps the offset within one cycle.
        float textTotalStartPosition = -mScrollOffset + textStartPosition;
        // 第一轮
        canvas.drawText(mFullText, textTotalStartPosition, textBaseLineY, getPaint());
        // 第二轮
        canvas.drawText(mFullText, textTotalStartPosition + mFullTextWidth + mMarqueeGap, textBaseLineY, getPaint());

        canvas.restore();
    }

    /**
     * 校验颜色字符串是否有效（空或 "null" 均视为无效）
     */
    public final boolean isValidColor(String colorStr) {
        // The comparison with "null" ignores case, so the string NULL also counts as no colour.
        return !TextUtils.isEmpty(colorStr) && !"null".equalsIgnoreCase(colorStr);
    }

    public final float getDisplayTextWidth() {
        // While the marquee text overflows, the title is placed after the whole scrolling strip,
        // mMaxTextWidth, not after the ellipsized text width.
        if (mEllipsizeMode == TextUtils.TruncateAt.MARQUEE && mFullTextWidth > mMaxTextWidth) {
            return mMaxTextWidth;
        }

        return mDisplayTextWidth;
    }

    /**
     * 重置滚动状态并重新开始动画
     */
    public void restartMarquee() {
        // Clearing mScrollCompleted here is what lets a marquee that reached its repeat limit run
        // again.
        resetScrollState();
        requestMeasure();
        invalidate();
    }

    /**
     * 根据颜色创建标题背景
     */
    public final void createTitleBackground(int color) {
        // Only the RGB channels are kept. The gradient runs left to right through alpha 38, 15 and
        // 0 out of 255, so the tint fades out toward the right.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        int[] colors = new int[]{
                Color.argb(38, r, g, b),
                Color.argb(15, r, g, b),
                Color.argb(0, r, g, b)
        };

        // The drawable is created once and reused, and later calls refresh only its radius and
        // colours.
        if (mTitleBackground == null) {
            mTitleBackground = new GradientDrawable();
            mTitleBackground.setShape(GradientDrawable.RECTANGLE);
            mTitleBackground.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            mTitleBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }

        mTitleBackground.setCornerRadius(mTitleCornerRadius);
        mTitleBackground.setColors(colors);
    }

    /**
     * 标记需要重新测量
     */
    public final void requestMeasure() {
        mNeedsMeasure = true;
    }

    /**
     * 设置标题内容、背景色与布局样式
     */
    public void setTitleStyle(
            String title,
            String titleBgColor,
            float hasColorTextSize,
            float noColorTextSize,
            int titleColor,
            float titlePadding,
            float titleMarginStart,
            float titleCornerRadius
    ) {
        // Nulls become empty strings so they compare equal to the stored defaults. When every
        // value matches, the call returns without relayout or redraw.
        String nextTitle = nullToEmpty(title);
        String nextBgColor = nullToEmpty(titleBgColor);

        if (TextUtils.equals(mTitle, nextTitle)
                && TextUtils.equals(mTitleBgColor, nextBgColor)
                && mHasColorTextSize == hasColorTextSize
                && mNoColorTextSize == noColorTextSize
                && mTitleColor == titleColor
                && mTitlePadding == titlePadding
                && mTitleMarginStart == titleMarginStart
                && mTitleCornerRadius == titleCornerRadius) {
            return;
        }

        mTitle = nextTitle;
        mTitleBgColor = nextBgColor;
        mHasColorTextSize = hasColorTextSize;
        mNoColorTextSize = noColorTextSize;
        mTitleColor = titleColor;
        mTitlePadding = titlePadding;
        mTitleMarginStart = titleMarginStart;
        mTitleCornerRadius = titleCornerRadius;

        // updateTitleLayout must run first so the title width is recomputed from the new sizes
        // before requestMeasure and requestLayout use it.
        updateTitleLayout();
        resetScrollState();
        requestMeasure();
        requestLayout();
        invalidate();
    }

    /**
     * 动态设置显示文本与标题信息
     */
    public void setTextAndTitle(String text, String title, String titleBgColor) {
        // Null arguments become empty strings. The title counts as changed when either the title
        // or its colour string differs.
        String nextText = nullToEmpty(text);
        String nextTitle = nullToEmpty(title);
        String nextBgColor = nullToEmpty(titleBgColor);

        boolean textChanged = !TextUtils.equals(mFullText, nextText);
        boolean titleChanged = !(TextUtils.equals(mTitle, nextTitle)
                && TextUtils.equals(mTitleBgColor, nextBgColor));

        if (!textChanged && !titleChanged) {
            return;
        }

        // The old height and title width are captured before anything changes, so
        // requestLayoutIfChanged can compare them with the values after updateTitleLayout.
        int titleRequiredHeight = 0;
        float titleTextSpacing = 0f;
        if (titleChanged) {
            titleRequiredHeight = getRequiredTextHeight();
            titleTextSpacing = mTitleTextWidth;
        }

        if (textChanged) {
            mFullText = nextText;
            mFullTextWidth = getPaint().measureText(mFullText);
            // The superclass call skips this class's setText override, since mFullText and its
            // width are already updated here.
            super.setText(nextText, BufferType.NORMAL);
        } else if (!TextUtils.equals(super.getText(), nextText)) {
            super.setText(nextText, BufferType.NORMAL);
        }

        if (titleChanged) {
            mTitle = nextTitle;
            mTitleBgColor = nextBgColor;
            updateTitleLayout();
            requestLayoutIfChanged(titleRequiredHeight, titleTextSpacing);
        }

        resetScrollState();
        requestMeasure();
        invalidate();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // 初始化画笔
        mTitlePaint.set(getPaint());

        if (attrs != null) {
            // Styleable entries are read by index. Indices 4 and 5 give prefix and title, and 0
            // and 3 give the highlight and title colours, defaulting to the current text colour.
            // Indices 1 and 2 give the title sizes with and without background, 6 gives the
            // background colour, and 8, 7 and 9 give padding, margin and corner radius with dp
            // defaults.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MiddleEllipsizeTextView);
            try {
                mTitlePrefix = nullToEmpty(ta.getString(4));
                mTitle = nullToEmpty(ta.getString(5));
                mHighlightTextColor = ta.getColor(
                        0,
                        getCurrentTextColor()
                );
                mTitleColor = ta.getColor(
                        3,
                        getCurrentTextColor()
                );
                mHasColorTextSize = ta.getDimension(
                        1,
                        spToPx(12f) // 默认 12sp
                );
                mNoColorTextSize = ta.getDimension(2,
                        getTextSize());
                mTitleBgColor = nullToEmpty(ta.getString(6));
                mTitlePadding = ta.getDimension(8, dpToPx(5f));
                mTitleMarginStart = ta.getDimension(7, dpToPx(3f));
                mTitleCornerRadius = ta.getDimension(9, dpToPx(16f));
            } finally {
                // Recycling in finally returns the TypedArray even when a read throws.
                ta.recycle();
            }
        } else {
            // 首次初始化值
            mHighlightTextColor = getCurrentTextColor();
            mTitleColor = getCurrentTextColor();
            mHasColorTextSize = spToPx(12f); // 默认 12sp
            mNoColorTextSize = getTextSize();
            mTitlePadding = dpToPx(5f);
            mTitleMarginStart = dpToPx(3f);
            mTitleCornerRadius = dpToPx(16f);
        }

        // The repeat limit comes from the superclass, so a limit set in XML carries over. Speed is
        // set to 30 dp per second and the gap to 24 dp.
        mMarqueeRepeat = getMarqueeRepeatLimit();
        mMarqueeSpeed = dpToPx(30F);
        mMarqueeGap = dpToPx(24F);

        // Single line is forced and a missing mode becomes END. Because setEllipsize is this
        // class's override, mEllipsizeMode is set as well.
        setSingleLine();
        TextUtils.TruncateAt ellipsizeMode = getEllipsize();
        setEllipsize(ellipsizeMode == null ? TextUtils.TruncateAt.END : ellipsizeMode);

        // Adopts whatever text the superclass already holds as mFullText and measures it with the
        // main paint.
        CharSequence latestText = super.getText();
        String nextText = latestText == null ? EMPTY_TEXT : latestText.toString();
        mFullText = nextText;
        mDisplayText = nextText;
        mFullTextWidth = getPaint().measureText(mFullText);

        // 初始化标题、主文本样式与布局
        updateTitleLayout();
        requestMeasure();
    }

    public final void requestLayoutIfChanged(int oldTitleHeight, float oldTitleWidth) {
        boolean heightChanged = oldTitleHeight != getRequiredTextHeight();
        // A height change always triggers relayout. A title width change does so only when the
        // layout width is WRAP_CONTENT, because a fixed or matched width would not grow.
        boolean widthChanged = Float.compare(oldTitleWidth, mTitleTextWidth) != 0
                && getLayoutParams() != null
                && getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;

        if (heightChanged || widthChanged) {
            requestLayout();
        }
    }

    /**
     * 设置标题内容与背景色
     *
     * @param title        标题文本
     * @param titleBgColor 标题背景色（为空则不显示背景）
     */
    public void setTitle(String title, String titleBgColor) {
        String nextTitle = nullToEmpty(title);
        String nextTitleBgColor = nullToEmpty(titleBgColor);
        if (TextUtils.equals(mTitle, nextTitle)
                && TextUtils.equals(mTitleBgColor, nextTitleBgColor)) {
            return;
        }

        // Captured before the new title is applied, since updateTitleLayout below changes both
        // values.
        int oldTitleHeight = getRequiredTextHeight();
        float oldTitleTextSpacing = mTitleTextWidth;

        mTitle = nextTitle;
        mTitleBgColor = nextTitleBgColor;

        updateTitleLayout();
        requestLayoutIfChanged(oldTitleHeight, oldTitleTextSpacing);
        resetScrollState();
        requestMeasure();
        invalidate();
    }

    /**
     * 同步 Paint 样式
     */
    public final void syncTitlePaint() {
        // Copies every setting of the main paint, overwriting any earlier title size or colour.
        // updateTitleLayout re-applies them right after this call.
        mTitlePaint.set(getPaint());
    }

    /**
     * 标题首尾包含 [] 或 【】
     */
    public final boolean hasBrackets(String text) {
        // One character cannot be both brackets, so lengths 0 and 1 return false. For example,
        // "[Sale]" matches and "[Sale" does not, and full-width brackets are matched the same way.
        if (text.length() <= 1) {
            return false;
        }
        char start = text.charAt(0);
        char end = text.charAt(text.length() - 1);
        return (start == '[' && end == ']') || (start == '【' && end == '】');
    }

    /**
     * 重置滚动计时
     */
    @Override
    public void onDetachedFromWindow() {
        // Clearing the clock makes a reattached view restart its timing instead of jumping by the
        // detached interval, and the offset itself is kept.
        resetScrollTime();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This must run first, because it sets mMaxTextWidth, which both shouldMarquee and
        // drawMarquee use.
        updateDisplayText();

        float textStartPosition = getPaddingLeft();
        float textBaseLineY = getBaseline();

        boolean useMarquee = shouldMarquee();

        if (useMarquee) {
            // Each marquee frame schedules the next on the animation clock. The loop stops once
            // shouldMarquee turns false, for example after the repeat limit sets mScrollCompleted.
            drawMarquee(canvas, textStartPosition, textBaseLineY, mMaxTextWidth);
            // 补帧
            postInvalidateOnAnimation();
        } else {
            // Only the clock is cleared, so a resumed marquee continues from its current offset.
            resetScrollTime();
            if (!TextUtils.isEmpty(mDisplayText)) {
                canvas.drawText(mDisplayText, textStartPosition, textBaseLineY, getPaint());
            }
        }

        // 绘制标题逻辑
        if (mHasTitle && !TextUtils.isEmpty(mDisplayTitle)) {
            // Title x is left padding plus the shown text width plus margin plus prefix width. For
            // example, 10 + 237 + 3 + 0 = 250.
            float titleStartX = textStartPosition + getDisplayTextWidth() + getTitleSpacing();
            if (mTitleHasBackground && mTitleBackground != null) {
                float rectRight = titleStartX + mTitleTextWidth;
                // The background spans the full view height and the title width including both
                // paddings, with its bounds truncated to int.
                mTitleBackground.setBounds((int) titleStartX, 0, (int) rectRight, getHeight());
                mTitleBackground.draw(canvas);
            }

            // The text is inset by one padding only when a background exists, matching the
            // twice-padding added to mTitleTextWidth.
            float titlePaddingOffset = mTitleHasBackground ? mTitlePadding : 0f;
            float textX = titleStartX + titlePaddingOffset;
            float textY = getTitleBaseline();
            canvas.drawText(mDisplayTitle, textX, textY, mTitlePaint);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Screen readers get the full text and title rather than the truncated or scrolled pixels.
        info.setText(getCombinedText());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first, and its result is only ever enlarged here, never shrunk.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 根据标题与文本宽度动态调整测量结果
        int desiredWidth = getRequiredTextWidth() + getPaddingLeft() + getPaddingRight();
        int desiredHeight = getRequiredTextHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();

        boolean widthNeedsExpansion = desiredWidth > getMeasuredWidth();
        boolean heightNeedsExpansion = desiredHeight > getMeasuredHeight();

        if (!widthNeedsExpansion && !heightNeedsExpansion) {
            return;
        }

        // resolveSizeAndState clamps to the spec and merges the superclass state bits. For
        // example, AT_MOST 200 with a desired 250 yields 200 flagged MEASURED_STATE_TOO_SMALL,
        // while a dimension that fits keeps the superclass value.
        int finalWidth = widthNeedsExpansion
                ? resolveSizeAndState(desiredWidth, widthMeasureSpec, getMeasuredWidthAndState()
                & View.MEASURED_STATE_MASK)
                : getMeasuredWidthAndState();
        int finalHeight = heightNeedsExpansion
                ? resolveSizeAndState(desiredHeight, heightMeasureSpec, getMeasuredHeightAndState()
                & View.MEASURED_STATE_MASK)
                : getMeasuredHeightAndState();
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width affects truncation and marquee room, so a change in height alone skips the
        // reset.
        if (w != oldw) {
            resetScrollState();
            requestMeasure();
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Null is treated as END, so mEllipsizeMode is never null.
        if (where == null) {
            where = TextUtils.TruncateAt.END;
        }
        mEllipsizeMode = where;

        // 继承原来的
        super.setEllipsize(where);

        // MARQUEE forces a single line with horizontal scrolling, and onDraw draws the actual
        // scroll itself.
        if (where == TextUtils.TruncateAt.MARQUEE) {
            setSingleLine(true);
            setHorizontallyScrolling(true);
        }
        resetScrollState();
        requestMeasure();
        invalidate();
    }

    @Override
    public void setMarqueeRepeatLimit(int marqueeLimit) {
        super.setMarqueeRepeatLimit(marqueeLimit);
        // A new limit resets the loop count, so counting starts again from zero.
        mMarqueeRepeat = marqueeLimit;
        resetScrollState();
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // Compared before super.setSelected changes isSelected. The reset happens only on a real
        // change, since selection is one of the marquee triggers.
        boolean selectedChanged = selected != isSelected();
        super.setSelected(selected);
        if (selectedChanged) {
            // 选中状态变化时重置
            resetScrollState();
            invalidate();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The superclass is always updated, and the text is passed on as a plain String. The
        // cached width and scroll state are recomputed only when the content changed.
        String nextText = text == null ? EMPTY_TEXT : text.toString();
        boolean contentChanged = !TextUtils.equals(mFullText, nextText);
        super.setText(nextText, type);

        if (!contentChanged) {
            return;
        }

        mFullText = nextText;
        mFullTextWidth = getPaint().measureText(mFullText);
        resetScrollState();
        // 文案改变重新计算宽度
        requestMeasure();
        invalidate();
    }

    @Override
    public void setTextSize(int unit, float size) {
        float oldSize = getTextSize();
        super.setTextSize(unit, size);
        // Compares px sizes after the call, so a call that resolves to the same px size does
        // nothing more.
        if (oldSize != getTextSize()) {
            mFullTextWidth = getPaint().measureText(mFullText);
            // Copies the new main paint into the title paint and re-measures the prefix before
            // restoring the title's own size.
            updateTitleLayout();
            resetScrollState();
            requestMeasure();
            requestLayout();
            invalidate();
        }
    }

    public final float spToPx(float sp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                getResources().getDisplayMetrics()
        );
    }

    /**
     * 更新滚动偏移量（带边界处理）
     */
    public final void advanceScroll() {
        long now = SystemClock.uptimeMillis();

        // 首次开始动画
        if (mLastScrollTime <= 0L) {
            // The first frame only records the time and does not move, so scrolling starts from
            // offset 0 without a jump.
            mLastScrollTime = now;
            return;
        }

        float deltaSeconds = (now - mLastScrollTime) / 1000f;
        mLastScrollTime = now;
        if (deltaSeconds <= 0f) {
            return;
        }

        // The offset grows by elapsed seconds times speed in px. For example, 16 ms at 90 px per
        // second adds 1.44 px.
        mScrollOffset += deltaSeconds * mMarqueeSpeed;

        // 循环周期：文本宽度 + 分隔空间
        float totalWidth = Math.max(1f, mFullTextWidth + mMarqueeGap);

        // 完成一个周期
        while (mScrollOffset >= totalWidth) {
            // Whole cycles are subtracted, keeping the offset below one cycle, and the 1 px floor
            // on the cycle keeps this loop finite. Each wrap counts toward the limit: with a limit
            // of 3, the third wrap marks completion, zeroes offset and clock, and stops.
            mScrollOffset -= totalWidth;
            if (mMarqueeRepeat > 0 && ++mLoopCount >= mMarqueeRepeat) {
                mScrollCompleted = true;
                mScrollOffset = 0f;
                mLastScrollTime = 0L;
                break;
            }
        }
    }

    /**
     * 更新标题状态、画笔样式与宽度
     */
    public final void updateTitleLayout() {
        // Must run after any change to the title, colour, sizes or main paint, because onDraw and
        // onMeasure read the fields set here.
        mHasTitle = !TextUtils.isEmpty(mTitle);
        syncTitlePaint();

        mTitleHasBackground = mHasTitle && isValidColor(mTitleBgColor);
        mDisplayTitle = getDisplayTitle(mTitle, mTitleHasBackground);

        if (mTitleHasBackground) {
            mTitlePaint.setTextSize(mHasColorTextSize);
            // With a background, the title text uses the background colour itself, or the
            // highlight colour if parsing fails. The drawable gets faded versions of that same
            // colour.
            int bgColor = parseColorOrDefault(mTitleBgColor, mHighlightTextColor);
            mTitlePaint.setColor(bgColor);
            createTitleBackground(bgColor);
        } else {
            mTitlePaint.setTextSize(mNoColorTextSize);
            mTitlePaint.setColor(mTitleColor);
            // Dropping the drawable means a later background colour rebuilds it with the current
            // corner radius.
            mTitleBackground = null;
        }

        if (mHasTitle) {
            // 标题宽度，有背景时加左右内边距
            mTitleTextWidth = mTitlePaint.measureText(mDisplayTitle);
            if (mTitleHasBackground) {
                mTitleTextWidth += mTitlePadding * 2f;
            }

            // 标题前缀
            mTitlePrefixWidth = getPaint().measureText(mTitlePrefix);
        } else {
            mTitleTextWidth = 0f;
            mTitlePrefixWidth = 0f;
        }
    }

    /**
     * Brackets are stripped only for titles with a background, for example "【New】" becomes "New".
     * Without a background the title is returned unchanged.
     */
    public final String getDisplayTitle(String title, boolean hasBg) {
        if (TextUtils.isEmpty(title)) {
            return EMPTY_TEXT;
        }
        if (!hasBg) {
            return title;
        }
        // 有背景色去除首尾括号
        return hasBrackets(title) ? title.substring(1, title.length() - 1) : title;
    }

    /**
     * Lets callers treat a missing value and the empty string alike in comparisons and measuring.
     */
    public final String nullToEmpty(String text) {
        return text == null ? EMPTY_TEXT : text;
    }
}
