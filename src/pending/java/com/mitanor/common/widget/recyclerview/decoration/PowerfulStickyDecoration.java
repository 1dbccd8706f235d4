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

    public MemoryCache<Bitmap> bitmapCache = new MemoryCache<>();
    public MemoryCache<View> viewCache = new MemoryCache<>();

    public PowerfulStickyDecoration(ItemViewProvider itemViewProvider) {
        super();
        this.itemViewProvider = itemViewProvider;
        bgPaint = new Paint();
    }

    @Override
    public String getGroupName(int position) {
        return itemViewProvider != null ? itemViewProvider.getLabel(position) : null;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        final int count = state.getItemCount();
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);
            final int adapterPos = parent.getChildAdapterPosition(child);

            //画组
            final int groupIndex = getGroupIndex(adapterPos);
            // For each visible row, either a header is drawn or the normal item decoration is
            // drawn.
            if (isGroupHeader(groupIndex) || isPinned(groupIndex, layoutPos)) {
                final int viewBottom = child.getBottom();
                // Keeps the header's bottom at least headerHeight down, so it stays pinned at the
                // top. When the next group's row rises above that, the header is pushed up with
                // it. Example: headerHeight 40 and a row bottom of 25 draws the header from -15 to
                // 25.
                int bottom = Math.max(headerHeight, child.getTop() + parent.getPaddingTop());

                //处理组切换
                if (adapterPos + 1 < count && isNextGroupSticky(parent, groupIndex) && viewBottom < bottom) {
                    bottom = viewBottom;
                }

                drawGroupHeader(canvas, groupIndex, left, right, bottom);
            } else {
                //画组内item
                drawNormalItem(canvas, parent, child, groupIndex, left, right);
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
     * top is the header's bottom edge. The header occupies top - headerHeight to top.
     */
    public final void drawGroupHeader(Canvas canvas, int groupIndex, int left, int right, int top) {
        //先画默认背景，避免Item干扰
        canvas.drawRect(left, top - headerHeight, right, top, bgPaint);

        final int groupId = getGroupId(groupIndex);

        View groupView;
        // Both caches are keyed by group id, not group index. Groups with the same id share one
        // view and bitmap.
        if (viewCache.get(groupId) != null) {
            groupView = viewCache.get(groupId);
        } else {
            groupView = getGroupView(groupId);

            // A null view leaves only the background. Nothing is cached, so the provider is asked
            // again on the next frame.
            if (groupView == null) return;

            measureAndLayout(groupView, left, right);
            viewCache.put(groupId, groupView);
        }

        Bitmap groupHeader;
        // The cached bitmap is reused until refreshGroupView or clearCache removes it. Changes to
        // the view do not show before then.
        if (bitmapCache.get(groupId) != null) {
            groupHeader = bitmapCache.get(groupId);
        } else {
            groupHeader = Bitmap.createBitmap(groupView.getDrawingCache());
            bitmapCache.put(groupId, groupHeader);
        }

        canvas.drawBitmap(groupHeader, left, top - headerHeight, null);

        // Bounds are recorded only when a click listener is set.
        if (groupClickListener != null) {
            recordGroupBounds(groupView, left, top, groupIndex);
        }
    }

    public final View getGroupView(int groupId) {
        return itemViewProvider != null ? itemViewProvider.getItemView(groupId) : null;
    }

    public final void measureAndLayout(View groupView, int left, int right) {
        // The drawing cache must be enabled before getDrawingCache is read in drawGroupHeader.
        groupView.setDrawingCacheEnabled(true);

        groupView.setLayoutParams(
                new ViewGroup.LayoutParams(right, headerHeight));
        groupView.measure(
                View.MeasureSpec.makeMeasureSpec(right, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));

        int bottom = 0;
        // The header is drawn as a bitmap at explicit coordinates, so this position only fixes its
        // size.
        groupView.layout(left, 0 - headerHeight, right, bottom);
    }

    public void refreshGroupView(RecyclerView parent, View groupView, int groupIndex) {
        // Disabling drops the old drawing cache. measureAndLayout re-enables it, so a fresh bitmap
        // is built on the next draw.
        groupView.setDrawingCacheEnabled(false);
        final int id = getGroupId(groupIndex);
        bitmapCache.remove(id);
        viewCache.remove(id);
        measureAndLayout(groupView, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight());
        viewCache.put(id, groupView);
        parent.invalidate();
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        // Affects only the view cache. Bitmaps are still cached.
        viewCache.setEnabled(cacheEnabled);
    }

    /**
     * 记录组头内部View的位置
     */
    public final void recordGroupBounds(View groupView, int left, int top, int groupIndex) {
        List<GroupNameProvider.ViewBounds> bounds = new ArrayList<>();
        final int headerTop = top - headerHeight;
        for (View v : ViewCollector.collectIdViews(groupView)) {
            // Converts header-local child coordinates to RecyclerView coordinates.
            final int cTop = v.getTop() + headerTop;
            final int cBottom = v.getBottom() + headerTop;
            final int cLeft = v.getLeft() + left;
            final int cRight = v.getRight() + left;
                bounds.add(new GroupNameProvider.ViewBounds(v.getId(), cLeft, cRight, cTop, cBottom));
        }
        GroupNameProvider groupInfo = new GroupNameProvider(top, bounds);
        groupInfo.viewId = groupView.getId();
        infoCache.put(groupIndex, groupInfo);
    }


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
            decoration.attachTo(recyclerView, gridLayoutManager);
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
            decoration.dividerColor = dividerColor;
            decoration.dividerPaint.setColor(dividerColor);
            return this;
        }

        public Builder setTextSize(int textSize) {
            decoration.textSize = textSize;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int bgColor) {
            decoration.bgColor = bgColor;
            decoration.bgPaint.setColor(decoration.bgColor);
            return this;
        }

        public Builder setHeaderHeight(int headerHeight) {
            // Cached headers keep the height they were built with. Set this before the first draw
            // or call clearCache.
            decoration.headerHeight = headerHeight;
            return this;
        }

        public Builder setDividerHeight(int dividerHeight) {
            // Negative values are ignored, and the previous height is kept.
            if (dividerHeight >= 0) {
                decoration.dividerHeight = dividerHeight;
            }
            return this;
        }

        public Builder setOnGroupClickListener(IndexedCallback listener) {
            decoration.setOnGroupClickListener(listener);
            return this;
        }

    }

}
