/*
 * Drags a view by touch. The down event records the touch point and the view's rotation, and each
 * move shifts the view's translation by the finger offset turned into parent coordinates.
 */
package app.sticker;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

public class StickerMoveHelper {
    public static final String TAG = "IMGStickerMoveHelper";
    public View view;
    public float lastX;
    public float lastY;

    public StickerMoveHelper(View view) {
        this.view = view;
    }

    public boolean handleTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //记录按下的位置,便于计算偏移量
                lastX = event.getX();
                lastY = event.getY();
                tempMatrix.reset();
                tempMatrix.setRotate(v.getRotation());
                break;
            case MotionEvent.ACTION_MOVE:
                //分别计算X\Y的偏移量
                float x = event.getX() - lastX;
                float y = event.getY() - lastY;
                float[] xy = new float[2];
                xy[0] = x;
                xy[1] = y;
                //按视图的旋转角度变换偏移向量
                tempMatrix.mapPoints(xy);
                //偏移视图的位置
                v.setTranslationX(view.getTranslationX() + xy[0]);
                v.setTranslationY(view.getTranslationY() + xy[1]);
                break;
            default:
                // Up and all other actions return false, leaving them to the caller.
                return false;
        }
        return true;
    }

    /**
     * Shared by every instance; it is set on each down and read on the moves that follow.
     */
    public static final Matrix tempMatrix = new Matrix();
}
