package app.geometry;

import android.animation.TypeEvaluator;

/**
 * Interpolates each of dx, dy, scale and rotate linearly; one result instance is reused.
 */
public class OffsetScaleEvaluator implements TypeEvaluator<OffsetScale> {
    public OffsetScale value;

    @Override
    public OffsetScale evaluate(float fraction, OffsetScale start, OffsetScale end) {
        float dx = start.dx + fraction * (end.dx - start.dx);
        float dy = start.dy + fraction * (end.dy - start.dy);
        float scale = start.scale + fraction * (end.scale - start.scale);
        float rotate = start.rotate + fraction * (end.rotate - start.rotate);
        if (value == null) {
            value = new OffsetScale(dx, dy, scale, rotate);
        } else {
            value.set(dx, dy, scale, rotate);
        }
        return value;
    }
}
