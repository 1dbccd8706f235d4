/*
 * Lays adapter views out in rows and hides any child past maxRows. A row wraps at the content
 * width, or after every cols children when cols is above 0. setAdapter registers dataSetObserver,
 * and each data change runs rebuildChildren, which matches children to adapter positions, then
 * requests layout. onMeasure stores each placed child's position in its LayoutParams and onLayout
 * only reads those positions, so layout relies on the measure pass before it. Clicks are debounced
 * and go to OnItemClickListener with the adapter's item id.
 */
package com.mitanor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.common.R;

public class FlowListView extends ViewGroup {

  // ATTRS 中各属性的下标
  public static final int INDEX_VERTICAL_SPACING = 1;
  public static final int INDEX_COLS = 2;
  public static final int INDEX_ROWS = 3;
  public static final int INDEX_HORIZONTAL_SPACING = 0;

  /**
   * initAttributes reads this array by position 0 to 3, matching the INDEX_ constants, so the
   * array's order and those reads must change together.
   */
  public static final int[] ATTRS = new int[] { android.R.attr.horizontalSpacing,
      android.R.attr.verticalSpacing, R.attr.cols, R.attr.rows };

  public ListAdapter adapter;

  public View emptyView;

  public int horizontalSpacing = 0;

  public OnItemClickListener onItemClickListener;

  public int verticalSpacing = 0;

  // 每行显示的个数，0 表示按宽度自动换行
  public int cols = 0;
  // 最多显示的行数
  public int maxRows = 99999;

  public FlowListView(Context context) {
    super(context);
    this.initAttributes(context, null);
  }

  public FlowListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.initAttributes(context, attrs);
  }

  public FlowListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.initAttributes(context, attrs);
  }

  /**
   * rebuildChildren adds and removes views without requesting layout, so the request made here,
   * after it, is what triggers a new measure.
   */
  public DataSetObserver dataSetObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      FlowListView.onDataChanged(FlowListView.this);
      FlowListView.this.requestLayout();
    }
  };

  public static void onDataChanged(FlowListView view) {
    view.rebuildChildren();
  }

  private void onChildClick(int position, View view) {
    performItemClick(view, position);
  }

  @Override
  public LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  public LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
    return new LayoutParams(params);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  public final void initAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
    try {
      this.horizontalSpacing = typedArray.getDimensionPixelSize(0, this.horizontalSpacing);
      this.verticalSpacing = typedArray.getDimensionPixelSize(1, this.verticalSpacing);
      this.cols = typedArray.getInteger(2, this.cols);
      this.maxRows = typedArray.getInteger(3, this.maxRows);
    } finally {
      typedArray.recycle();
    }
  }

  /**
   * Position i offers the child currently at i as convertView. If the adapter returns that same
   * object, it stays put. Any other view is inserted at i, which pushes the old child to i + 1,
   * where the next position is offered it. Example: children A, B, C and an adapter of two that
   * returns new views X and Y give X, Y, A, B, C, and the last three are then removed.
   */
  public final void rebuildChildren() {
    // Checked before the null return, so clearing the adapter still switches to the empty view.
    updateEmptyState(this.adapter == null || this.adapter.isEmpty());

    if (this.adapter == null) {
      return;
    }

    final int count = this.adapter.getCount();
    for (int i = 0; i < count; i++) {
      final View view = this.adapter.getView(i, getChildAt(i), this);
      final int index = i;
      // i is copied because lambdas capture only effectively final locals, so each click reports
      // its own position. Reused children get it again, since they may have moved up an index.
      ClickUtils.applySingleDebouncing(view, clicked -> onChildClick(index, clicked));
      if (getChildAt(i) != view) {
        addViewInLayout(view, i, view.getLayoutParams(), true);
        continue;
      }

      // A reused child keeps its params; only params of another type are converted.
      if (!checkLayoutParams(view.getLayoutParams())) {
        view.setLayoutParams(generateLayoutParams(view.getLayoutParams()));
      }
    }

    if (count < getChildCount()) {
      removeViewsInLayout(count, getChildCount() - count);
    }
  }

  /**
   * onMeasure and onLayout cast every child's params to this class's LayoutParams, so params of
   * any other type are converted.
   */
  @Override public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof LayoutParams;
  }

  public ListAdapter getAdapter() {
    return this.adapter;
  }

  public View getEmptyView() {
    return this.emptyView;
  }

  public final OnItemClickListener getOnItemClickListener() {
    return this.onItemClickListener;
  }

  public final boolean performItemClick(View view, int position) {
    if ((getOnItemClickListener() != null) && (this.adapter != null)) {
      playSoundEffect(0);
      getOnItemClickListener().onItemClick(this, view, position,
          this.adapter.getItemId(position));
      return true;
    }
    return false;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r,
      int b) {
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      // Children hidden by onMeasure for exceeding maxRows are not placed.
      if (child.getVisibility() == View.VISIBLE) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        child.layout(LayoutParams.getPositionX(params),
            LayoutParams.getPositionY(params),
            LayoutParams.getPositionX(params) + child.getMeasuredWidth(),
            LayoutParams.getPositionY(params) + child.getMeasuredHeight());
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int actualWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
    // Mode 0 is MeasureSpec.UNSPECIFIED. Under it, auto-wrap never fires and all children share
    // one row.
    int mode = View.MeasureSpec.getMode(widthMeasureSpec);
    int paddingWidth = this.getPaddingLeft() + this.getPaddingRight();
    int paddingHeight = this.getPaddingTop() + this.getPaddingBottom();

    int rows = 1;
    int rowHeight = 0;
    int rowWidth = 0;

    // 已完成各行中的最大宽度
    int width = 0;
    // 已完成各行的总高度（含行间距）
    int height = 0;

    int sumNum = 1;
    boolean changeCol = false;

    for (int i = 0; i < getChildCount(); i++) {
      View childView = getChildAt(i);
      // Children within the limit are forced VISIBLE here, which overrides any visibility set on
      // them elsewhere.
      if (rows > maxRows) {
        childView.setVisibility(View.GONE);
        continue;
      } else {
        childView.setVisibility(View.VISIBLE);
      }

      LayoutParams layoutparams = (LayoutParams) childView.getLayoutParams();
      childView.measure(
          getChildMeasureSpec(widthMeasureSpec, paddingWidth, layoutparams.width),
          getChildMeasureSpec(heightMeasureSpec, paddingHeight, layoutparams.height));

      int childWidth = childView.getMeasuredWidth();
      int childHeight = childView.getMeasuredHeight();

      if (cols == 0) {
        // The row must already hold a child, so a first child wider than actualWidth is still
        // placed. Example: actualWidth 300, horizontalSpacing 10, children 100 wide. After two
        // children rowWidth is 220, including the trailing gap, and 220 + 100 > 300 wraps the
        // third.
        changeCol = (rowWidth != 0) && (mode != 0) && (rowWidth + childWidth > actualWidth);
      } else {
        changeCol = false;
        // sumNum is the 1-based slot of this child. With cols 3 it runs 1, 2, 3. The fourth child
        // sees 4 > 3, starts a new row and resets to 1, then becomes 2, so each row holds three
        // children.
        if (sumNum > cols) {
          changeCol = true;
          sumNum = 1;
        }
        sumNum++;
      }
      if (changeCol) {
        height += rowHeight + verticalSpacing;
        // Closes the row: its height plus one row gap is added, and its width minus the trailing
        // gap goes into the maximum.
        width = Math.max(width, rowWidth - horizontalSpacing);

        rows += 1;
        if (rows > maxRows) {
          childView.setVisibility(GONE);
          // The new row is past maxRows, so the gap just added is taken back and the row sums are
          // zeroed, adding nothing to the final size.
          height -= verticalSpacing;
          rowWidth = rowHeight = 0;
          continue;
        }
        rowWidth = rowHeight = 0;
      }

      // x is the left padding plus the earlier widths and gaps in this row. y is the top padding
      // plus the finished rows and their gaps.
      LayoutParams.setPositionX(layoutparams, getPaddingLeft() + rowWidth);
      LayoutParams.setPositionY(layoutparams, getPaddingTop() + height);

      rowWidth += childWidth + horizontalSpacing;
      rowHeight = Math.max(rowHeight, childHeight);
    }
    // The last row is still open, so its width and height are added here before resolveSize clamps
    // the result to the spec. Example: no padding, verticalSpacing 10, two rows 50 tall: height 60
    // plus rowHeight 50 gives 110. With no children and non-negative spacing, max keeps the width
    // at 0.
    setMeasuredDimension(
        ViewGroup.resolveSize(paddingWidth + Math.max(width, rowWidth - horizontalSpacing),
            widthMeasureSpec), ViewGroup.resolveSize(paddingHeight + height + rowHeight, heightMeasureSpec));
  }

  public void setAdapter(ListAdapter adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(this.dataSetObserver);
    }

    this.adapter = adapter;
    if (this.adapter != null) {
      this.adapter.registerDataSetObserver(this.dataSetObserver);
    }

    rebuildChildren();
    requestLayout();
  }

  /**
   * Applies the empty state at once, so setEmptyView works before or after setAdapter.
   */
  public void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
    updateEmptyState(getAdapter() == null || getAdapter().isEmpty());
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  /**
   * Sets this view's own visibility on every call, overriding any visibility set by callers.
   */
  public final void updateEmptyState(boolean empty) {
    if (empty) {
      if (this.emptyView != null) {
        this.emptyView.setVisibility(View.VISIBLE);
        setVisibility(View.GONE);
        return;
      }
      setVisibility(View.VISIBLE);
      return;
    }
    if (this.emptyView != null) {
      this.emptyView.setVisibility(View.GONE);
    }
    setVisibility(View.VISIBLE);
  }

  /**
   * onMeasure and onLayout do not add margins; only width, height and the stored position are
   * used.
   */
  public static class LayoutParams extends ViewGroup.MarginLayoutParams {
    public int positionX;

    public int positionY;

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }

    public static int getPositionX(LayoutParams params) {
      return params.positionX;
    }

    public static int getPositionY(LayoutParams params) {
      return params.positionY;
    }

    public static int setPositionX(LayoutParams params, int value) {
      params.positionX = value;
      return value;
    }

    public static int setPositionY(LayoutParams params, int value) {
      params.positionY = value;
      return value;
    }
  }

  /**
   * Receives the child view, its adapter position and adapter.getItemId(position).
   */
  public static abstract interface OnItemClickListener {
    public abstract void onItemClick(FlowListView parent, View view, int position,
        long id);
  }
}
