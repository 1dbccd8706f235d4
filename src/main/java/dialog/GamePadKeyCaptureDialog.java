package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Waits for one gamepad input and hands it to the callback: a key press as its key code, or a
 * joystick axis moved past half way as the axis id and its value. Back closes the dialog.
 */
public class GamePadKeyCaptureDialog extends Dialog {
    public interface OnKeyCapturedListener {
        void onKeyCaptured(int keyCode, boolean axis, float axisValue);
    }

    private final OnKeyCapturedListener listener;

    public GamePadKeyCaptureDialog(@NonNull Context context, OnKeyCapturedListener listener) {
        super(context);
        this.listener = listener;
        TextView hint = new TextView(context);
        hint.setPadding(48, 48, 48, 48);
        hint.setText("请按下手柄上的按键");
        setContentView(hint);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        capture(keyCode, false, 0f);
        return true;
    }

    @Override
    public boolean onGenericMotionEvent(@NonNull MotionEvent event) {
        if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
                && event.getDevice() != null) {
            for (InputDevice.MotionRange range : event.getDevice().getMotionRanges()) {
                float value = event.getAxisValue(range.getAxis());
                if (Math.abs(value) > 0.5f) {
                    capture(range.getAxis(), true, value);
                    return true;
                }
            }
        }
        return super.onGenericMotionEvent(event);
    }

    private void capture(int code, boolean axis, float value) {
        dismiss();
        if (listener != null) {
            listener.onKeyCaptured(code, axis, value);
        }
    }
}
