/*
 * Tracks whether a sticker view is showing, computes its on-screen frame, and relays show, remove
 * and dismiss events to an optional listener. show and dismiss only act on a state change and
 * return whether one happened. dismiss also drops the cached frame, so the next getFrame call
 * recomputes it. The controller is its own listener, redrawing the view before forwarding each
 * event.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class DefaultStickerController<T extends View & StickerView> implements StickerController, StickerController.StickerControllerListener {

    public T view;
    public boolean showing = false;

    public DefaultStickerController(T view) {
        this.view = view;
    }

    @Override
    public <V extends View & StickerView> void onShow(V v) {
        v.invalidate();
        if (listener != null) listener.onShow(v);
    }

    @Override
    public <V extends View & StickerView> boolean onRemove(V v) {
        if (listener != null) return listener.onRemove(v);
        return false;
    }

    @Override
    public <V extends View & StickerView> void onDismiss(V v) {
        frame = null;
        v.invalidate();

        if (listener != null) listener.onDismiss(v);
    }

    public RectF frame;

    @Override
    public void draw(Canvas canvas) {

    }

    @Override
    public RectF getFrame() {
        //计算贴纸边框的位置,涉及平移和缩放
        if (frame == null) {
            // Example: a view at x=100, y=50, sized 200x100, with its pivot at the centre and
            // scale 2, maps (0,0,200,100) to (100,50,300,150), then scales about (200,100) to
            // (0,0,400,200).
            frame = new RectF(0, 0, view.getWidth(), view.getHeight());
            float px = view.getX() + view.getPivotX();
            float py = view.getY() + view.getPivotY();
            Matrix mo = new Matrix();
            mo.setTranslate(view.getX(), view.getY());
            mo.postScale(view.getScaleX(), view.getScaleY(), px, py);
            mo.mapRect(frame);
        }
        return frame;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public boolean show() {
        if (isShowing()) return false;
        showing = true;
        onShow(view);
        return true;
    }

    @Override
    public boolean remove() {
        // Removal leaves the showing flag unchanged and returns the listener's answer, or false
        // when there is no listener.
        return onRemove(view);
    }

    @Override
    public boolean dismiss() {
        if (!isShowing()) return false;
        showing = false;
        onDismiss(view);
        return true;
    }

    @Override
    public void setListener(StickerControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearListener(StickerControllerListener listener) {
        this.listener = null;
    }

    public StickerControllerListener listener;
}
