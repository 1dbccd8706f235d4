/*
 * Lays out the views of a ListAdapter left to right and wraps them into rows. A row breaks when
 * the next child would overflow the width, or after a fixed number of children when a column count
 * is set, and rows past the row limit are hidden. setAdapter and the adapter's data set observer
 * both rebuild the children through updateChildren and then request layout. onMeasure works out
 * each child's position and stores it in its FlowLayoutParams, and onLayout only places children
 * there, so measuring must come first. An optional empty view replaces this view while the adapter
 * is missing or empty.
 */
package com.mitanor.market.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.HashSet;
import java.util.Set;

import com.mitanor.market.R;

import unnamed.ClickGuard2;

public class FlowListView extends ViewGroup {
    /**
     * initAttrs reads indices 0 to 3 in this order as horizontal spacing, vertical spacing, column
     * count and row count.
     */
    private static final int[] ATTRS = new int[]
            {
                    android.R.attr.horizontalSpacing,
                    android.R.attr.verticalSpacing,
                    R.attr.cols,
                    R.attr.rows};

    private int mHorizontalSpacing = 0;
    private int mVerticalSpacing = 0;
    private int mCols = 0;  //列表最多显示列数 0：表示不限流式布局
    private int mRows = 99999;  //列表最多显示行数

    private ListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private View mEmptyView;
    /**
     * Holds children hidden only because they fell past the row limit, so a later measure can show
     * them again without touching children the caller hid.
     */
    private final Set<View> mLimitHidden = new HashSet<>();

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The observer moves from the old adapter to the new one, so only the current adapter triggers
     * rebuilds.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        updateChildren();
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setEmptyView(View v) {
        mEmptyView = v;

        ListAdapter adapter = getAdapter();
        boolean empty = ((adapter == null) || adapter.isEmpty());
        updateEmptyState(empty);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * Binds each adapter position with the existing child at that index as the convert view, then
     * removes children past the adapter count. The in-layout add and remove calls do not request
     * layout themselves; both callers do that afterwards.
     */
    private void updateChildren() {
        boolean empty = ((mAdapter == null) || mAdapter.isEmpty());
        updateEmptyState(empty);

        if (mAdapter == null) return;

        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View newView = mAdapter.getView(i, getChildAt(i), this);
            final int index = i;
            // Each bound view gets a click listener carrying its position, which replaces any
            // listener the adapter set.
            newView.setOnClickListener(v -> dispatchItemClick(index, v));
            if (getChildAt(i) != newView) {
                addViewInLayout(newView, i, newView.getLayoutParams(), true);
            } else {
                // Reused views keep their params, wrapped if needed; x and y are filled in by
                // onMeasure anyway.
                LayoutParams lp = newView.getLayoutParams();
                // onMeasure and onLayout cast to FlowLayoutParams, so reused views with other
                // params get wrapped ones.
                newView.setLayoutParams(checkLayoutParams(lp) ? lp : wrapLayoutParams(lp));
            }
        }
        if (count < getChildCount()) {
            for (int i = count; i < getChildCount(); i++) {
                // Removed views leave the row-limit set, so it never holds detached children.
                mLimitHidden.remove(getChildAt(i));
            }
            removeViewsInLayout(count, getChildCount() - count);
        }

    }

    private void hideForRowLimit(View child) {
        if (child.getVisibility() != GONE) {
            child.setVisibility(GONE);
            mLimitHidden.add(child);
        }
    }

    private void dispatchItemClick(int index, View view) {
        if (!ClickGuard2.isFastDoubleClick()) {
            performItemClick(view, index);
        }
    }

    private void updateEmptyState(boolean empty) {
        if (empty) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
                // With an empty view this view goes GONE while empty; without one it stays visible
                // with no children.
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        } else {
            if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            mHorizontalSpacing = typedArray.getDimensionPixelSize(0, mHorizontalSpacing);
            mVerticalSpacing = typedArray.getDimensionPixelSize(1, mVerticalSpacing);
            mCols = typedArray.getInteger(2, mCols);
            mRows = typedArray.getInteger(3, mRows);
        } finally {
            typedArray.recycle();
        }
    }

    private DataSetObserver mDataSetObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            updateChildren();
            requestLayout();
        }
    };


    public FlowListView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public FlowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public FlowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private boolean performItemClick(View view, int position) {
        // Does nothing and returns false unless both a listener and an adapter are set.
        if (mOnItemClickListener != null && mAdapter != null) {
            playSoundEffect(SoundEffectConstants.CLICK);
            mOnItemClickListener.onItemClick(FlowListView.this, view, position, mAdapter.getItemId(position));
            return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int specMode = MeasureSpec.getMode(widthMeasureSpec);

        int paddingWidth = getPaddingLeft() + getPaddingRight();
        int paddingHeight = getPaddingTop() + getPaddingBottom();

        int maxHeight = 0;
        int maxWidth = 0;

        int rowWidth = 0;
        int rowHeight = 0;
        // 已排满的行占用的高度（含行间距）
        int rowTop = 0;

        boolean newRow = false;
        int childCount = getChildCount();
        int mRow = 1;
        int mCol = 1;

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Once the row limit is exceeded every remaining child is hidden. Children the caller
            // made GONE are skipped, but ones hidden by the row limit are measured again so they
            // can come back.
            if (mRow > mRows) {
                hideForRowLimit(childView);
                continue;
            } else if (childView.getVisibility() == GONE && !mLimitHidden.contains(childView)) {
                continue;
            }

            FlowLayoutParams layoutParams = (FlowLayoutParams) childView.getLayoutParams();
            childView.measure(getChildMeasureSpec(widthMeasureSpec, paddingWidth, layoutParams.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingHeight, layoutParams.height));
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            if (mCols == 0) {
                // Free flow wraps when the row already holds a child and this one would exceed the
                // width. With a width of 100, spacing of 10 and children 40 wide, the first two
                // fit and rowWidth reaches 100, so the third starts a new row. The first child of
                // a row never wraps, and an UNSPECIFIED width never wraps.
                if (rowWidth != 0 && specMode != MeasureSpec.UNSPECIFIED && rowWidth + childWidth > specWidth) {
                    newRow = true;
                } else {
                    newRow = false;
                }
            } else {
                // mCol counts the next slot, so with mCols of 2 the third child finds mCol at 3,
                // resets it to 1 and starts a row, and mCol then moves to 2.
                if (mCol > mCols) {
                    mCol = 1;
                    newRow = true;
                } else {
                    newRow = false;
                }
                mCol++;
            }

            if (newRow) {
                mRow++;
                if (mRow > mRows) {
                    hideForRowLimit(childView);
                    continue;
                }
                // Closing a row adds its tallest child and the vertical spacing to rowTop, and the
                // row's width without its trailing horizontal spacing goes into maxWidth.
                rowTop += rowHeight + mVerticalSpacing;
                rowHeight = 0;
                maxWidth = Math.max(maxWidth, rowWidth - mHorizontalSpacing);
                rowWidth = 0;
            }

            // The stored position already includes padding, so onLayout uses it directly.
            layoutParams.x = getPaddingLeft() + rowWidth;
            layoutParams.y = getPaddingTop() + rowTop;
            rowWidth += childWidth + mHorizontalSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
            if (mLimitHidden.remove(childView)) {
                childView.setVisibility(VISIBLE);
            }
        }

        // Adds the last open row, again without its trailing spacing; resolveSize then fits the
        // content size to the parent's constraints.
        maxHeight = paddingHeight + rowTop + rowHeight;
        maxWidth = paddingWidth + Math.max(maxWidth, rowWidth - mHorizontalSpacing);

        int measureWidth = resolveSize(maxWidth, widthMeasureSpec);
        int measureHeight = resolveSize(maxHeight, heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == VISIBLE) {
                FlowLayoutParams layoutParams = (FlowLayoutParams) childView.getLayoutParams();
                childView.layout(layoutParams.x, layoutParams.y,
                        layoutParams.x + childView.getMeasuredWidth(),
                        layoutParams.y + childView.getMeasuredHeight());
            }
        }
    }


    @Override
    protected boolean checkLayoutParams(LayoutParams lp) {
        return lp instanceof FlowLayoutParams;
    }

    protected FlowLayoutParams createDefaultLayoutParams() {
        return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public FlowLayoutParams createLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    protected FlowLayoutParams wrapLayoutParams(LayoutParams params) {
        return new FlowLayoutParams(params);
    }

    /**
     * These overrides give children added from XML or through addView FlowLayoutParams, which the
     * casts in onMeasure and onLayout require.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(LayoutParams params) {
        return wrapLayoutParams(params);
    }

    public static class FlowLayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * The child's position within this view, written by onMeasure and read by onLayout.
         */
        private int x, y;

        public FlowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public FlowLayoutParams(int width, int height) {
            super(width, height);
        }

        public FlowLayoutParams(ViewGroup.LayoutParams params) {
            super(params);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FlowListView parent, View view, int position, long id);
    }
}
