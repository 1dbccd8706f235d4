/*
 * Paints black bars over the parts of the view that a centered game frame of the given aspect
 * ratio would leave uncovered. setGameAspectRatio stores the ratio and redraws. onDraw compares it
 * with the view's own ratio and draws bars above and below or on the left and right. Nothing is
 * drawn until the ratio and both view dimensions are positive.
 */
package com.mitanor.market.widget.simulator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

public class SimulatorViewportMaskView extends View {
    public static final int DEFAULT_COUNT = 1;
    public final Paint maskPaint = new Paint();
    public float gameAspectRatio = 0f;

    public SimulatorViewportMaskView(Context context) {
        super(context);
        init(context);
    }
    
    private void init(Context context) {
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.BLACK);
        // Clears the will-not-draw flag so that onDraw runs.
        setWillNotDraw(false);
    }
    
    public void setGameAspectRatio(float aspectRatio) {
        // Uses an exact float compare, so an identical value skips the redraw.
        if (Float.compare(gameAspectRatio, aspectRatio) == 0) {
            return;
        }
        gameAspectRatio = aspectRatio;
        invalidate();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        if (gameAspectRatio <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        float viewAspectRatio = (float) viewWidth / viewHeight;

        // Example: a 1080x1920 view (ratio 0.5625) with a 4:3 game gives height round(1080 /
        // 1.333) = 810 and offset 555. The bars then cover 0..556 and 1364..1920.
        if (gameAspectRatio > viewAspectRatio) {
            // 游戏比较宽/矮：有黑边在上下
            int actualGameWidth = viewWidth;
            int actualGameHeight = Math.round(actualGameWidth / gameAspectRatio);
            // If rounding makes the game fill the view, no bars are drawn.
            if (actualGameHeight >= viewHeight) return;
            
            int verticalOffset = (viewHeight - actualGameHeight) / 2;
            // DEFAULT_COUNT extends each bar one pixel into the game area.
            canvas.drawRect(0, 0, viewWidth, verticalOffset + DEFAULT_COUNT, maskPaint);
            canvas.drawRect(0, viewHeight - verticalOffset - DEFAULT_COUNT, viewWidth, viewHeight, maskPaint);
        } else {
            // 游戏比较高/窄：有黑边在左右
            int actualGameHeight = viewHeight;
            int actualGameWidth = Math.round(actualGameHeight * gameAspectRatio);
            if (actualGameWidth >= viewWidth) return;
            
            int horizontalOffset = (viewWidth - actualGameWidth) / 2;
            canvas.drawRect(0, 0, horizontalOffset + DEFAULT_COUNT, viewHeight, maskPaint);
            canvas.drawRect(viewWidth - horizontalOffset - DEFAULT_COUNT, 0, viewWidth, viewHeight, maskPaint);
        }
    }
}
