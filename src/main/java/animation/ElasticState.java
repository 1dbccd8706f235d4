/*
 * Mutable holder of a pivot point and a width and height that callers update in place. The pivot
 * PointF is created once per instance, and every setter mutates that object rather than replacing
 * it. So a reference taken from getPivot, such as the end value ElasticAnimator passes to the
 * animator, reflects later pivot changes.
 */
package animation;

import android.graphics.PointF;

public class ElasticState {
    public float width;
    public float height;
    public PointF pivot;

    public ElasticState() {
        pivot = new PointF();
    }

    public ElasticState(float px, float py, float width, float height) {
        pivot = new PointF();
        pivot.set(px, py);
        this.width = width;
        this.height = height;
    }

    /**
     * Width and height keep their default of zero here.
     */
    public ElasticState(float pivotX, float pivotY) {
        pivot = new PointF();
        pivot.set(pivotX, pivotY);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Returns the live pivot instance, not a copy, so changes made through it alter this state.
     */
    public PointF getPivot() {
        return pivot;
    }

    public void setPivot(float x, float y) {
        pivot.set(x, y);
    }

    public float getPivotX() {
        return pivot.x;
    }

    public void setPivotX(float x) {
        pivot.x = x;
    }

    public float getPivotY() {
        return pivot.y;
    }

    public void setPivotY(float y) {
        pivot.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Updates pivot and size together, matching the four-argument constructor.
     */
    public void setBounds(float px, float py, float width, float height) {
        pivot.set(px, py);
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "IMGElastic{" +
                "width=" + width +
                ", height=" + height +
                ", pivot=" + pivot +
                '}';
    }
}
