/*
 * Contract for a sticker's frame, visibility state and drawing, plus a listener interface that
 * observers implement to hear about show, remove and dismiss.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

public interface StickerController {

    interface StickerControllerListener {

        <V extends View & StickerView> void onShow(V v);

        <V extends View & StickerView> boolean onRemove(V v);

        <V extends View & StickerView> void onDismiss(V v);
    }

    RectF getFrame();

    boolean isShowing();

    boolean show();

    boolean remove();

    boolean dismiss();

    void draw(Canvas canvas);

    void setListener(StickerControllerListener listener);

    void clearListener(StickerControllerListener listener);
}
