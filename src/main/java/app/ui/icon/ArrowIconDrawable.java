/*
 * Draws a downward arrow that fills its bounds, using the inherited paint. The path is cached and
 * rebuilt only when the width or height changes. The tip is at bottom centre, the arrowhead
 * reaches the midpoints of both sides, and a shaft vt wide runs up to the top edge.
 */
package app.ui.icon;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import app.ui.drawable.BaseIconDrawable;

public class ArrowIconDrawable extends BaseIconDrawable {

    // 上次绘制时使用的宽高，尺寸变化时才重建路径
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    // 缓存的箭头路径
    public Path arrowPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {

        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();

        // 尺寸没变就直接用缓存的路径画，不用重新算
        if (cachedWidth != w || cachedHeight != h) {
            // 箭头竖杆宽度按图标宽度的比例算，原始比例 30/225
            int vt = w * 30 / 225;

            // 重建箭头路径
            arrowPath.reset();

            // 0.70710677F 即 sin(45°)
            float s = vt * 0.70710677F;
            // vt is computed with integer division, so w=100 gives vt=13. With w=225, vt=30, s is
            // about 21.2 and c_x is about 42.4.
            float c_x = vt / 0.70710677F;

            arrowPath.moveTo(w / 2f, h);
            arrowPath.lineTo(0, h / 2f);
            arrowPath.lineTo(0 + s, h / 2f - s);
            arrowPath.lineTo(w / 2f - vt / 2f, h - c_x - vt / 2f);
            arrowPath.lineTo(w / 2f - vt / 2f, 0);
            arrowPath.lineTo(w / 2f + vt / 2f, 0);
            arrowPath.lineTo(w / 2f + vt / 2f, h - c_x - vt / 2f);
            arrowPath.lineTo(w - s, h / 2f - s);
            arrowPath.lineTo(w, h / 2f);
            arrowPath.close();

            // Recording the size here lets later draws at the same size reuse the path.
            cachedWidth = w;
            cachedHeight = h;
        }

        canvas.drawPath(arrowPath, paint);

    }
}
