/*
 * Lays out an indexed contact list with a label column on the left. getItemOffsets shifts every
 * item right by headerWidth and down by groupHeight. onDraw writes the group label in that column
 * beside each item that starts a group. onDrawOver paints a sticky label for the first visible
 * item and pushes it up as its group's last line scrolls past. It also fills the groupHeight gap
 * above later group starts with backgroundColor and hands all other items to the inherited
 * drawDivider. Group membership, real positions and the remaining fields come from BaseDecoration;
 * ContactDecorationBuilder fills them in, and attachTo binds the grid layout manager.
 */
package com.mitanor.market.widget.recyclerview;

import app.sprite.callback.LabelProvider;
import app.ui.list.IndexedCallback;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.common.widget.recyclerview.decoration.BaseDecoration;
import com.mitanor.market.R;

/**
 * 仿ios联系人索引分组-滑动列表分割线装饰者
 */
public class ContactDecoration extends BaseDecoration {

    /**
     * 背景画笔
     */
    public Paint backgroundPaint;

    /**
     * 联系人分组提供者
     */
    public LabelProvider groupProvider;

    /**
     * 索引条宽度
     */
    public int headerWidth;

    /**
     * headerWidth is the value of SizeUtils.dp2px(40.0F). It becomes the left offset of
     * every item. groupHeight, groupBackground, dividerHeight and headerCount are inherited and
     * set through the builder.
     */
    public ContactDecoration(LabelProvider groupProvider) {
        this.groupProvider = groupProvider;
        // Shared by every drawing step. Its colour and text size are set right before each use,
        // because the label and background draws change them.
        backgroundPaint = new Paint();
        headerWidth = SizeUtils.dp2px(40.0F);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (position > -1) {
                int realPosition = getRealPosition(position);
                // Only items whose real position is zero or more and that start a group get a
                // label here.
                if (realPosition >= 0) {
                    if (isFirstInGroup(realPosition)) {
                        if (groupProvider != null) {
                            // The provider must return a non-null label, because its length is
                            // read directly.
                            String label = groupProvider.getLabel(realPosition);
                            int viewHeight = view.getMeasuredHeight();

                            int viewTop = view.getTop();
                            int viewBottom = view.getBottom();

                            // 绘制背景
                            backgroundPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.white));
                            // The white block starts groupHeight below the item's top and is as
                            // tall as the item, covering the label column.
                            float headerTop = viewTop + groupHeight;
                            c.drawRect(left, headerTop, left + headerWidth, headerTop + viewHeight, backgroundPaint);

                            // 绘制文字
                            Rect bounds = new Rect();
                            backgroundPaint.setTextSize(SizeUtils.sp2px(18.0F));
                            backgroundPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.black_3));
                            // 获取文字的宽高
                            backgroundPaint.getTextBounds(label, 0, label.length(), bounds);
                            int bw = bounds.width();
                            Paint.FontMetrics fontMetrics = backgroundPaint.getFontMetrics();
                            // x centres the text width in the column: headerWidth 120 and text
                            // width 30 give left + 45. y puts the baseline at the item's vertical
                            // middle plus the font descent.
                            c.drawText(label, left + (headerWidth - bw) / 2f, viewBottom - viewHeight / 2f + fontMetrics.descent, backgroundPaint);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only left and top are set; right and bottom stay as the base call left them.
        outRect.left = headerWidth;
        outRect.top = groupHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        String currentLabel;
        int bottom;

        // 分组背景颜色
        int color = ContextCompat.getColor(parent.getContext(), R.color.white);
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);

            int realPosition = getRealPosition(position);
            // Handles both group starts and the first visible child, which is where the sticky
            // label is drawn.
            if (isFirstInGroup(realPosition) || isFirstInRecyclerView(realPosition, i)) {
                if (groupProvider != null) {
                    // 获取当前的内容
                    currentLabel = groupProvider.getLabel(realPosition);

                    // 绘制Label
                    int viewTop = parent.getPaddingTop();
                    int viewHeight = view.getMeasuredHeight();

                    // bottom is the height of the label block, the item height minus the group
                    // band: an item height of 100 and groupHeight 20 give 80.
                    bottom = viewHeight - groupHeight;

                    // The pre-increment makes this true for every item except the last adapter
                    // position, so the last item skips both the push and the sticky label.
                    if (++position < itemCount) {
                        if (isLastLineInGroup(parent, realPosition)) {
                            // Where the label block would sit if its bottom met this item's
                            // bottom. With paddingTop 0, an item bottom of 50 and a block of 80,
                            // this is -30, above the top. The block is then drawn from -30 to 50,
                            // and the sticky label moves up with it.
                            int pushedTop = view.getBottom() - bottom;
                            if (pushedTop < viewTop) {
                                backgroundPaint.setColor(color);
                                c.drawRect(paddingLeft, pushedTop, paddingLeft + headerWidth, pushedTop + bottom, backgroundPaint);
                                viewTop = pushedTop;
                            }
                        }

                        // 绘制分组标签
                        if (isFirstInRecyclerView(realPosition, i)) {
                            // 绘制背景
                            backgroundPaint.setColor(color);
                            // The sticky block starts groupHeight below viewTop and is bottom
                            // pixels tall; viewTop is paddingTop unless the push above moved it.
                            float headerTop = viewTop + groupHeight;
                            float headerBottom = headerTop + bottom;
                            c.drawRect(paddingLeft, headerTop, paddingLeft + headerWidth, headerBottom, backgroundPaint);

                            // 绘制文字
                            Rect bound = new Rect();
                            backgroundPaint.setTextSize(SizeUtils.sp2px(18.0F));
                            backgroundPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.black_3));
                            // 获取文字的宽高
                            backgroundPaint.getTextBounds(currentLabel, 0, currentLabel.length(), bound);
                            int bw2 = bound.width();
                            Paint.FontMetrics fontMetrics = backgroundPaint.getFontMetrics();
                            // Centres the label horizontally in the column and puts its baseline
                            // at the block's vertical middle plus the descent.
                            c.drawText(currentLabel, paddingLeft + (headerWidth - bw2) / 2f, headerBottom - bottom / 2f + fontMetrics.descent, backgroundPaint);
                        }
                    }

                    // 第一个可见项不绘制其上方的分组条
                    if (i == 0) {
                        continue;
                    }
                    // Fills the groupHeight gap that getItemOffsets reserved above this group
                    // start, across the width between the paddings, using the inherited
                    // backgroundColor.
                    int top = view.getTop() - groupHeight;
                    backgroundPaint.setColor(backgroundColor);
                    c.drawRect(paddingLeft, top, paddingRight, top + groupHeight, backgroundPaint);
                    // Group starts are not given a divider; without a provider the loop falls
                    // through to drawDivider instead.
                    continue;
                }
            }

            // Reached by items that neither start a group nor are the first visible child, and by
            // every child when groupProvider is null.
            drawDivider(c, parent, view, realPosition, paddingLeft, paddingRight);
        }
    }

    @Override
    public String getGroupName(int realPosition) {
        // Returns the provider's label for the real position, or null when no provider is set.
        if (groupProvider != null) {
            return groupProvider.getLabel(realPosition);
        }
        return null;
    }

    /**
     * Every setter writes straight into the one decoration created in the constructor and returns
     * the builder. build returns that same instance, so setters called after build still change
     * it.
     */
    public static class ContactDecorationBuilder {
        public ContactDecoration decoration;

        public ContactDecorationBuilder(LabelProvider provider) {
            decoration = new ContactDecoration(provider);
        }

        /**
         * Static shorthand for the constructor.
         */
        public static ContactDecorationBuilder create(LabelProvider provider) {
            return new ContactDecorationBuilder(provider);
        }

        /**
         * 绑定到列表
         */
        public ContactDecorationBuilder attachTo(RecyclerView recyclerView, GridLayoutManager lm) {
            // Delegates to the inherited bindGridLayoutManager with the list and its layout
            // manager.
            decoration.bindGridLayoutManager(recyclerView, lm);
            return this;
        }

        public ContactDecoration build() {
            return decoration;
        }

        /**
         * 项与项之间的分隔线高度
         */
        public ContactDecorationBuilder dividerHeight(int dividerHeight) {
            // Writes the inherited height field.
            decoration.height = dividerHeight;
            return this;
        }

        /**
         * 分隔线颜色
         */
        public ContactDecorationBuilder dividerColor(@ColorInt int dividerColor) {
            // Stores the colour in the inherited headerColor and applies it to headerPaint.
            decoration.headerColor = dividerColor;
            decoration.headerPaint.setColor(decoration.headerColor);
            return this;
        }

        /**
         * 滑动列表头的数量
         */
        public ContactDecorationBuilder headerCount(int headerCount) {
            // Negative counts are ignored, and the current value stays.
            if (headerCount >= 0)
                decoration.headerCount = headerCount;
            return this;
        }

        /**
         * 分组点击的监听
         */
        public ContactDecorationBuilder groupClickListener(IndexedCallback onGroupClickListener) {
            decoration.setOnGroupClickListener(onGroupClickListener);
            return this;
        }

        /**
         * 联系人索引高度
         */
        public ContactDecorationBuilder groupHeight(int groupHeight) {
            // This value is also the top offset every item gets in getItemOffsets and the height
            // of the band drawn above group starts.
            decoration.groupHeight = groupHeight;
            return this;
        }

        /**
         * 联系人索引背景颜色
         */
        public ContactDecorationBuilder backgroundColor(@ColorInt int backgroundColor) {
            decoration.backgroundColor = backgroundColor;
            // The paint colour holds only until the next draw, which resets backgroundPaint's
            // colour itself; the band reads backgroundColor directly.
            decoration.backgroundPaint.setColor(decoration.backgroundColor);
            return this;
        }
    }

}
