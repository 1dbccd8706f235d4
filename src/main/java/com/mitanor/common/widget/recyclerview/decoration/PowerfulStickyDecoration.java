/*
 * Draws group headers over a RecyclerView that stay pinned at the top. For each visible child,
 * onDrawOver either draws that child's group header or draws the base class's divider. A header
 * view comes from the ItemViewProvider and is measured and laid out once at groupHeight. It is
 * then copied into a Bitmap through the view's drawing cache, and only that bitmap is painted. The
 * view and the bitmap are cached under the group's first position. refreshGroupView swaps in a new
 * view and drops the stale bitmap, and clearCache empties both caches. Builder sets paints,
 * heights and the click listener on its single decoration.
 */
package com.mitanor.common.widget.recyclerview.decoration;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.IndexedCallback;
import app.ui.list.ItemViewProvider;
import app.view.ViewCollector;
import cache.MemoryCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 可自定义组头View的吸顶Decoration，组头View会被缓存并以Bitmap形式绘制
 */

public class PowerfulStickyDecoration extends BaseDecoration {

    public ItemViewProvider itemViewProvider;
    public Paint bgPaint;
    public int textSize;

    /**
     * Both caches are keyed by the group's first position, so every row of a group shares one
     * entry.
     */
    public MemoryCache<Bitmap> bitmapCache = new MemoryCache<>();
    public MemoryCache<View> viewCache = new MemoryCache<>();

    public PowerfulStickyDecoration(ItemViewProvider itemViewProvider) {
        super();
        this.itemViewProvider = itemViewProvider;
        bgPaint = new Paint();
    }

    @Override
    public String getGroupName(int position) {
        // Returns null when no provider was given.
        return itemViewProvider != null ? itemViewProvider.getLabel(position) : null;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // The adapter's item count, used only to check that a later item exists before the header
        // is pushed up.
        final int count = state.getItemCount();
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // Walks the attached children in layout order, not the whole adapter.
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);
            final int adapterPos = parent.getChildAdapterPosition(child);

            //画组
            final int groupIndex = getRealPosition(adapterPos);
            if (isFirstInGroup(groupIndex) || isFirstInRecyclerView(groupIndex, layoutPos)) {
                final int viewBottom = child.getBottom();
                // Keeps the header's bottom at least groupHeight down, so it stays pinned at the
                // top. When the next group's row rises above that, the header is pushed up with
                // it. Example: groupHeight 40 and a row bottom of 25 draws the header from -15 to
                // 25.
                int bottom = Math.max(groupHeight, child.getTop() + parent.getPaddingTop());

                //处理组切换
                if (adapterPos + 1 < count && isLastLineInGroup(parent, groupIndex) && viewBottom < bottom) {
                    // Example: groupHeight 40, padding 0 and child top -30 give a bottom of 40. If
                    // this last line's bottom is 10, bottom becomes 10 and the header spans -30 to
                    // 10.
                    bottom = viewBottom;
                }

                drawGroupHeader(canvas, groupIndex, left, right, bottom);
            } else {
                //画组内item
                drawDivider(canvas, parent, child, groupIndex, left, right);
            }

        }
    }


    /**
     * 清除所有缓存
     */
    public void clearCache() {
        viewCache.clear();
        bitmapCache.clear();
    }


    /**
     * top is the header's bottom edge. The header occupies top - groupHeight to top.
     */
    public final void drawGroupHeader(Canvas canvas, int groupIndex, int left, int right, int top) {
        //先画默认背景，避免Item干扰
        canvas.drawRect(left, top - groupHeight, right, top, bgPaint);

        final int groupId = getFirstInGroup(groupIndex);

        View groupView;
        if (viewCache.get(groupId) != null) {
            groupView = viewCache.get(groupId);
        } else {
            groupView = getGroupView(groupId);

            // With no provider or no view for this group, only the background bar is drawn and no
            // click bounds are recorded.
            if (groupView == null) return;

            // A view taken from the cache skips this step; a new one is sized once before it is
            // stored.
            measureAndLayout(groupView, left, right);
            viewCache.put(groupId, groupView);
        }

        Bitmap groupHeader;
        if (bitmapCache.get(groupId) != null) {
            groupHeader = bitmapCache.get(groupId);
        } else {
            // Copies the drawing cache that measureAndLayout enabled. The bitmap takes the view's
            // laid-out size, right minus left wide and groupHeight tall.
            groupHeader = Bitmap.createBitmap(groupView.getDrawingCache());
            bitmapCache.put(groupId, groupHeader);
        }

        // Placed with its top at top - groupHeight, so it covers the background bar drawn first.
        canvas.drawBitmap(groupHeader, left, top - groupHeight, null);

        // Bounds are recorded only when a listener is set.
        if (onGroupClickListener != null) {
            recordGroupBounds(groupView, left, top, groupIndex);
        }
    }

    /**
     * Position of the first item of realPosition's group; headers are cached under it.
     */
    public final int getFirstInGroup(int realPosition) {
        // Example: position 7 with indexInGroup 3 maps to 4, the same key as positions 4 to 6.
        return realPosition - indexInGroup(realPosition);
    }

    public final View getGroupView(int groupId) {
        return itemViewProvider != null ? itemViewProvider.getItemView(groupId) : null;
    }

    public final void measureAndLayout(View groupView, int left, int right) {
        // Enabling the drawing cache lets drawGroupHeader copy the rendered view with
        // getDrawingCache.
        groupView.setDrawingCacheEnabled(true);

        groupView.setLayoutParams(
                new ViewGroup.LayoutParams(right, groupHeight));
        // Both dimensions are EXACTLY, so the header's own layout cannot change its size.
        groupView.measure(
                View.MeasureSpec.makeMeasureSpec(right, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));

        int bottom = 0;
        // The vertical offset never reaches the canvas, because drawGroupHeader places the bitmap
        // itself.
        groupView.layout(left, 0 - groupHeight, right, bottom);
    }

    public void refreshGroupView(RecyclerView parent, View groupView, int groupIndex) {
        // Turning the drawing cache off drops the old snapshot. measureAndLayout turns it back on,
        // so the next copy shows the updated view.
        groupView.setDrawingCacheEnabled(false);
        final int id = getFirstInGroup(groupIndex);
        // With the bitmap gone, the next draw rebuilds it. The view is put back so that draw uses
        // this view and does not ask the provider again.
        bitmapCache.remove(id);
        viewCache.remove(id);
        measureAndLayout(groupView, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight());
        viewCache.put(id, groupView);
        // Requests a redraw so the rebuilt bitmap appears.
        parent.invalidate();
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        // Only the view cache is toggled; the bitmap cache does not follow this flag.
        viewCache.setEnabled(cacheEnabled);
    }

    /**
     * 记录组头内部View的位置
     */
    public final void recordGroupBounds(View groupView, int left, int top, int groupIndex) {
        // BaseDecoration's tap handling knows the whole bar only, by its bottom edge.
        clickInfos.put(groupIndex, new ClickInfo(top));
    }


    /**
     * The decoration is created in the constructor and each setter changes it directly. build()
     * returns that same instance, so settings applied after build still take effect.
     */
    public static class Builder {

        public PowerfulStickyDecoration decoration;

        public static Builder create(ItemViewProvider itemViewProvider) {
            return new Builder(itemViewProvider);
        }

        public Builder(ItemViewProvider itemViewProvider) {
            decoration = new PowerfulStickyDecoration(itemViewProvider);
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }

        public Builder attachTo(RecyclerView recyclerView, GridLayoutManager gridLayoutManager) {
            decoration.bindGridLayoutManager(recyclerView, gridLayoutManager);
            return this;
        }

        /**
         * 设置吸顶view的缓存是否可用
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            decoration.setCacheEnabled(cacheEnabled);
            return this;
        }

        public Builder setDividerColor(@ColorInt int dividerColor) {
            decoration.headerColor = dividerColor;
            // Sets both the stored colour and the base class's header paint.
            decoration.headerPaint.setColor(dividerColor);
            return this;
        }

        public Builder setTextSize(int textSize) {
            decoration.textSize = textSize;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int bgColor) {
            decoration.backgroundColor = bgColor;
            // Colours the bar drawn under each header bitmap.
            decoration.bgPaint.setColor(decoration.backgroundColor);
            return this;
        }

        public Builder setHeaderHeight(int groupHeight) {
            // Read on every draw and every measure. Headers already cached keep their old height
            // until clearCache runs.
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setDividerHeight(int dividerHeight) {
            // A negative height is ignored and the previous value stays.
            if (dividerHeight >= 0) {
                decoration.height = dividerHeight;
            }
            return this;
        }

        public Builder setOnGroupClickListener(IndexedCallback listener) {
            decoration.setOnGroupClickListener(listener);
            return this;
        }

    }

}
