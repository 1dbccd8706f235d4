/*
 * Lays out views from a ListAdapter in rows that wrap at the available width or after a fixed
 * column count, hiding children past a row limit. setAdapter and the adapter's change
 * notifications both run refreshViews, which reuses or inserts a child per position and trims
 * extras, then request a layout. onMeasure computes each child's position into its LayoutParams,
 * and onLayout only places visible children there. An optional empty view is shown, with this view
 * hidden, while there is no data.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.mitanor.market.R;

public class FlowListView extends ViewGroup {
    public interface OnItemClickListener {
        void onItemClick(final FlowListView parent, final View view, final int position, final long id);
    }

    /**
     * readAttributes reads these by index 0 to 3, so the order here must match those reads.
     */
    private static final int[] ATTRS = {
            android.R.attr.horizontalSpacing,
            android.R.attr.verticalSpacing,
            R.attr.cols, R.attr.rows
    };

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;

    /**
     * 0 wraps rows by available width; a positive value caps the number of items per row.
     */
    private int cols = 0;
    /**
     * Large default so that, without the rows attribute, the row limit is not reached in practice.
     */
    private int rows = 99999;

    private OnItemClickListener itemClickListener;
    private ListAdapter adapter;

    private View emptyView;

    /**
     * Registered only on the current adapter by setAdapter; each data change rebuilds the children
     * and requests a new layout.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshViews();
            requestLayout();
        }
    };

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return copyLayoutParams(p);
    }

    public FlowListView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the previous adapter stops its changes from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }

        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataSetObserver);
        }

        refreshViews();
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    /**
     * Applies the empty state at once, so an empty view set after the adapter still matches the
     * current data.
     */
    public void setEmptyView(View v) {
        emptyView = v;
        ListAdapter adapter = getAdapter();
        boolean empty = ((adapter == null) || adapter.isEmpty());
        updateEmptyState(empty);
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Child i is passed to getView as the convertView for position i. A returned view that differs
     * is inserted at i; every returned view gets a click listener for position i.
     */
    private void refreshViews() {
        boolean empty = ((adapter == null) || adapter.isEmpty());
        updateEmptyState(empty);

        if (adapter != null) {
            int nAdapterCount = adapter.getCount();
            for (int i = 0; i < nAdapterCount; i++) {
                View childView = getChildAt(i);
                View itemView = adapter.getView(i, childView, this);
                final int position = i;
                // A new listener is set on every pass, so even a reused view reports its current
                // position.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performItemClick(v, position);
                    }
                });
                if (getChildAt(i) != itemView) {
                    ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
                    if (itemParams == null) {
                        itemParams = createDefaultLayoutParams();
                    }
                    // The true flag skips a layout request for each child; refreshViews' callers
                    // request one layout afterwards.
                    addViewInLayout(itemView, i, itemParams, true);
                } else if (!checkLayoutParams(itemView.getLayoutParams())) {
                    // A reused item keeps its params; only params of another type are converted.
                    itemView.setLayoutParams(generateLayoutParams(itemView.getLayoutParams()));
                }
            }

            // Children left over from a larger data set are removed, e.g. 5 children and 3 items
            // removes 2 starting at index 3.
            int nCachedViewCount = getChildCount();
            if (nAdapterCount < nCachedViewCount) {
                removeViewsInLayout(nAdapterCount, (nCachedViewCount - nAdapterCount));
            }
        }
    }

    /**
     * With an empty view, no data hides this view and shows that one; without an empty view, this
     * view stays visible.
     */
    private void updateEmptyState(boolean isEmpty) {
        if (isEmpty) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            setVisibility(View.VISIBLE);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // attrs is null from the one-argument constructor; then each read falls back to the
        // field's current default.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            horizontalSpacing = a.getDimensionPixelSize(0, horizontalSpacing);
            verticalSpacing = a.getDimensionPixelSize(1, verticalSpacing);
            cols = a.getInteger(2, cols);
            rows = a.getInteger(3, rows);
        } finally {
            a.recycle();
        }
    }

    /**
     * Returns false, with no click sound, when no listener or adapter is set.
     */
    private boolean performItemClick(View view, int position) {
        boolean handled = false;
        if ((itemClickListener != null) && (adapter != null)) {
            playSoundEffect(SoundEffectConstants.CLICK);
            itemClickListener.onItemClick(this, view, position, adapter.getItemId(position));
            handled = true;
        }

        return handled;
    }

    // Places children left to right and wraps to a new row when the width or the column count is exceeded;
    // children beyond the row limit are hidden.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int specWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        final int specMode = MeasureSpec.getMode(widthMeasureSpec);

        int paddingH = (getPaddingLeft() + getPaddingRight());
        int paddingV = (getPaddingTop() + getPaddingBottom());

        int y = 0;

        int rowWidth = 0;
        int rowHeight = 0;
        int width = 0;
        int cols = 1;
        int rows = 1;

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            // Once the row limit is passed, every later child is hidden and skipped without being
            // measured.
            if (rows > this.rows) {
                child.setVisibility(View.GONE);
                continue;
            } else {
                child.setVisibility(View.VISIBLE);
            }

            // The generateLayoutParams overrides and refreshViews give every child this class's
            // LayoutParams, which this cast depends on.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            final int widthSpec = getChildMeasureSpec(widthMeasureSpec, paddingH, lp.width);
            final int heightSpec = getChildMeasureSpec(heightMeasureSpec, paddingV, lp.height);
            child.measure(widthSpec, heightSpec);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            boolean newLine = false;
            if (this.cols == 0) {
                // Width mode: a child wraps when the row already has a child and rowWidth, which
                // includes a trailing spacing, plus its width exceeds the space. With 300 px,
                // spacing 10 and 100 px children, rowWidth goes 110, 220, and the third child
                // wraps since 320 > 300.
                newLine = ((rowWidth != 0) && (specMode != MeasureSpec.UNSPECIFIED))
                        && ((rowWidth + childWidth) > specWidth);
            } else {
                // Fixed-column mode with this.cols = 3: the counter goes 1→2, 2→3, 3→4 for the
                // first three children; the fourth sees 4 > 3, starts a new row and resets the
                // counter to 2.
                if (cols > this.cols) {
                    newLine = true;
                    cols = 1;
                }

                cols++;
            }

            if (newLine) {
                y += (rowHeight + verticalSpacing);
                // rowWidth ends with a trailing spacing after its last child, so one spacing is
                // taken off to get the row's real width.
                width = Math.max(width, rowWidth - horizontalSpacing);

                rows++;
                // The row about to start is dropped: with rowHeight reset to 0 and the extra
                // spacing taken back from y, the final height ends at the bottom of the last shown
                // row.
                if (rows > this.rows) {
                    child.setVisibility(View.GONE);
                    rowWidth = 0;
                    rowHeight = 0;
                    y -= verticalSpacing;
                    continue;
                }

                rowWidth = 0;
                rowHeight = 0;
            }

            // Positions are kept in the child's params for onLayout, so a layout pass relies on a
            // measure pass having run first.
            lp.posX = (getPaddingLeft() + rowWidth);
            lp.posY = (getPaddingTop() + y);

            rowWidth += (horizontalSpacing + childWidth);
            rowHeight = Math.max(rowHeight, childHeight);
        }

        width = Math.max(width, rowWidth - horizontalSpacing);
        width = resolveSize((width + paddingH), widthMeasureSpec);

        // resolveSize bounds the content size by the spec: AT_MOST caps it and EXACTLY replaces
        // it.
        int height = resolveSize((y + rowHeight + paddingV), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }

            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            l = lp.posX;
            t = lp.posY;

            r = l + child.getMeasuredWidth();
            b = t + child.getMeasuredHeight();

            child.layout(l, t, r, b);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    protected LayoutParams copyLayoutParams(ViewGroup.LayoutParams other) {
        return new LayoutParams(other);
    }

    /**
     * posX and posY are written by onMeasure and read by onLayout; being private, they are
     * reachable only from the enclosing class.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        private int posX;
        private int posY;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
