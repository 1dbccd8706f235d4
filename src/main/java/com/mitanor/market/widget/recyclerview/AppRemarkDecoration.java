/*
 * Reserves dividerHeight pixels under every item and paints divider bands into that space beneath
 * attached children from child index startPosition onward, skipping the last attached child. Each
 * band is drawn with the optional drawable first and then filled with dividerColor across the
 * parent's width inside its padding.
 */
package com.mitanor.market.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

import com.blankj.utilcode.util.SizeUtils;

import androidx.annotation.NonNull;

/**
 * 游戏列表之间的差距
 */
public class AppRemarkDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "GameDownloadDecoration";
    private Drawable divider;
    private Paint paint;
    //占用的空间高度
    private int dividerHeight;
    private int dividerColor;
    /**
     * An index into the currently attached children, not an adapter position, so it counts from
     * whichever child is first on screen.
     */
    private int startPosition;

    public AppRemarkDecoration(Drawable divider, int dividerHeight, int dividerColor, int startPosition) {
        this.divider = divider;
        this.dividerHeight = dividerHeight;
        this.dividerColor = dividerColor;
        this.startPosition = startPosition;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The last item also gets the bottom space even though no band is painted under it.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        // Stopping at count - 1 leaves the last attached child without a band; when count is at
        // most startPosition + 1 nothing is drawn.
        for (int i = startPosition; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band starts below the child's bottom margin so it lines up with the space
            // reserved by getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                // Reset on every pass because the thin-divider branch leaves the paint white.
                paint.setColor(dividerColor);
                c.drawRect(left, top, right, bottom, paint);
                // A divider thinner than SizeUtils.dp2px(1.0F) gets white end blocks. The left block runs to
                // x = width rather than left + width, so parent padding narrows it.
                if (dividerHeight < SizeUtils.dp2px(1.0F)) {
                    paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.white));
                    int width = SizeUtils.dp2px(16.0F);
                    c.drawRect(left, top, width, bottom, paint);
                    c.drawRect(right - width, top, right, bottom, paint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
