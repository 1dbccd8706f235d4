/*
 * Draws group header bands over RecyclerView rows, taking labels from an ItemLabelProvider and
 * relying on BaseDecoration for groupHeight, backgroundColor, click areas and the position and
 * grouping helpers. onDrawOver walks the visible children. A child that opens a group, or for
 * which isFirstInRecyclerView holds, gets a band through drawGroup, and every other child gets
 * drawDivider. A band is pinned at the top but slides up with the last row of its group. Builder
 * adjusts the fields and paints before the decoration is used.
 */
package com.mitanor.market.widget.recyclerview;

import app.ui.list.ItemLabelProvider;
import app.ui.list.IndexedCallback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.common.widget.recyclerview.decoration.BaseDecoration;
import com.mitanor.common.widget.recyclerview.decoration.ClickInfo;

public class AppointedStickyDecoration extends BaseDecoration {

    public ItemLabelProvider groupListener;

    public TextPaint textPaint;

    public Paint backgroundPaint;

    /**
     * Used only when drawGroup is called with isFirst true; otherwise textColor and the inherited
     * backgroundColor apply.
     */
    @ColorInt
    public int firstTextColor = 0xFFFFFFFF;
    @ColorInt
    public int firstBackgroundColor = Color.parseColor("#48BDFF");

    @ColorInt
    public int textColor = 0xFFFFFFFF;

    /**
     * Gap between the band's left edge and the label; drawGroup replaces it with its absolute
     * value, so -10 behaves as 10.
     */
    public int leftMargin = 10;

    /**
     * Applied to textPaint only in the constructor; after that, only Builder.textSize updates the
     * paint.
     */
    public int textSize = 50;


    /**
     * 构造方法
     *
     * @param groupListener 监听器接口
     */
    public AppointedStickyDecoration(ItemLabelProvider groupListener) {
        this.groupListener = groupListener;
        // The background paint starts with whatever backgroundColor the base class holds at
        // construction time.
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }


    @Override
    public String getGroupName(int position) {
        // Returns null when no provider is set, which makes drawGroup paint the band without text.
        return groupListener != null ? groupListener.getLabel(position) : null;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // Group lookups use the mapped position, while the raw adapter position is still
            // compared against itemCount below.
            int realPosition = getRealPosition(position);
            boolean isFirstViewInGroup = isFirstInGroup(realPosition);
            if (isFirstViewInGroup || isFirstInRecyclerView(realPosition, i)) {
                int viewBottom = view.getTop() + parent.getPaddingTop();
                // The band's bottom edge never sits higher than groupHeight. With groupHeight 60
                // and paddingTop 0, a child at top 200 gets a band from 140 to 200, while a child
                // scrolled to top -30 gets the band pinned from 0 to 60.
                int top = Math.max(groupHeight, viewBottom);
                if (position + 1 < itemCount) {
                    int bottom = view.getBottom();
                    // Applies to every item except the last. When this row ends its group and its
                    // bottom has moved above the band's edge, the band follows the row: a row
                    // bottom of 40 against a top of 60 draws the band from -20 to 40, so the next
                    // header appears to push it out.
                    if (isLastLineInGroup(parent, realPosition) && bottom < top) {
                        top = bottom;
                    }
                }
                boolean isFirst = isFirstInRecyclerView(realPosition, i);
                // 在最上一个可见child上面绘制头部
                drawGroup(isFirst, c, realPosition, left, right, top);
                // Click areas are recorded only when a listener exists, keyed by realPosition and
                // holding the band's bottom edge.
                if (onGroupClickListener != null) {
                    // group点击监听保存点击的区域
                    clickInfos.put(realPosition, new ClickInfo(top));
                }
            } else {
                drawDivider(c, parent, view, realPosition, left, right);
            }
        }
    }

    public final void drawGroup(boolean isFirst, Canvas canvas, int realPosition, int left, int right, int top) {
        String groupName = getGroupName(realPosition);
        // One Paint serves both band styles, so its colour is reset on every call.
        backgroundPaint.setColor(isFirst ? firstBackgroundColor : backgroundColor);
        canvas.drawRect(
                left,
                top - groupHeight,
                right,
                top,
                backgroundPaint);
        if (groupName == null)
            return;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the font box vertically in the band. With groupHeight 60, fm.top -40 and
        // fm.bottom 10, the box is 50 tall and the baseline lands at top-15, so the text spans
        // top-55 to top-5.
        float baseLine = top - (groupHeight - (fm.bottom - fm.top)) / 2 - fm.bottom;
        leftMargin = Math.abs(leftMargin);
        // The text colour is reset on each call, so colours set through the builder only take
        // effect at the next draw.
        textPaint.setColor(isFirst ? firstTextColor : textColor);
        canvas.drawText(
                groupName,
                left + leftMargin,
                baseLine,
                textPaint
        );
    }

    /**
     * Every setter changes the one decoration created in the constructor and returns this for
     * chaining, so repeated build calls return the same instance.
     */
    public static class Builder {
        public AppointedStickyDecoration decoration;

        public Builder(ItemLabelProvider groupListener) {
            decoration = new AppointedStickyDecoration(groupListener);
        }

        public static Builder create(ItemLabelProvider groupListener) {
            return new Builder(groupListener);
        }

        /**
         * Delegates to the base class to link the decoration with the given grid layout manager
         * and list.
         */
        public Builder attachTo(RecyclerView recyclerView, GridLayoutManager gridLayoutManager) {
            decoration.bindGridLayoutManager(recyclerView, gridLayoutManager);
            return this;
        }

        public AppointedStickyDecoration build() {
            return decoration;
        }

        /**
         * group字体大小
         *
         * @param textSize textSize
         */
        public Builder textSize(int textSize) {
            decoration.textSize = textSize;
            // Keeps the paint in step with the field, because the paint is what drawGroup measures
            // and draws with.
            decoration.textPaint.setTextSize(decoration.textSize);
            return this;
        }

        /**
         * group距离左边距离
         *
         * @param leftMargin leftMargin
         */
        public Builder leftMargin(int leftMargin) {
            decoration.leftMargin = leftMargin;
            return this;
        }

        public Builder height(int height) {
            decoration.height = height;
            return this;
        }

        public Builder headerColor(@ColorInt int headerColor) {
            decoration.headerColor = headerColor;
            // Updates both the stored colour and headerPaint, which is held by the base class.
            decoration.headerPaint.setColor(headerColor);
            return this;
        }

        /**
         * 设置背景色
         *
         * @param backgroundColor backgroundColor
         */
        public Builder background(@ColorInt int backgroundColor) {
            decoration.backgroundColor = backgroundColor;
            decoration.backgroundPaint.setColor(decoration.backgroundColor);
            return this;
        }

        public Builder headerCount(int headerCount) {
            // A negative count is ignored and the previous value is kept.
            if (headerCount >= 0) {
                decoration.headerCount = headerCount;
            }
            return this;
        }

        /**
         * 设置group高度
         *
         * @param groupHeight groupHeight
         */
        public Builder groupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        /**
         * 吸顶悬浮first item颜色
         *
         * @param firstTextColor firstTextColor
         */
        public Builder firstTextColor(@ColorInt int firstTextColor) {
            decoration.firstTextColor = firstTextColor;
            return this;
        }

        /**
         * 吸顶悬浮first item Group Click 事件
         */
        public Builder groupClickListener(IndexedCallback groupClickListener) {
            decoration.setOnGroupClickListener(groupClickListener);
            return this;
        }

        /**
         * 吸顶悬浮first item背景颜色
         *
         * @param firstBackgroundColor firstBackgroundColor
         */
        public Builder firstBackgroundColor(@ColorInt int firstBackgroundColor) {
            decoration.firstBackgroundColor = firstBackgroundColor;
            return this;
        }

        /**
         * group字体颜色
         *
         * @param textColor textColor
         */
        public Builder textColor(@ColorInt int textColor) {
            decoration.textColor = textColor;
            decoration.textPaint.setColor(decoration.textColor);
            return this;
        }
    }
}
