package app.geometry;

/**
 * A move by (dx, dy), a scale factor and a rotation in degrees, as computed by RectFUtil and
 * ImageFitUtils and animated by ValueRangeAnimator.
 */
public class OffsetScale {
    public float dx;
    public float dy;
    public float scale;
    public float rotate;

    public OffsetScale(float dx, float dy, float scale, float rotate) {
        this.dx = dx;
        this.dy = dy;
        this.scale = scale;
        this.rotate = rotate;
    }

    public void set(float dx, float dy, float scale, float rotate) {
        this.dx = dx;
        this.dy = dy;
        this.scale = scale;
        this.rotate = rotate;
    }

    /**
     * True when going from start to end turns the content, i.e. the rotations differ.
     */
    public static boolean isValidRange(OffsetScale start, OffsetScale end) {
        return Float.compare(start.rotate, end.rotate) != 0;
    }

    @Override
    public String toString() {
        return "OffsetScale{dx=" + dx + ", dy=" + dy + ", scale=" + scale + ", rotate=" + rotate + '}';
    }
}
