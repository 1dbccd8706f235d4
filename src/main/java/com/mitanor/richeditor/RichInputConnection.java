/*
 * Wraps the input method's connection so a BackspaceListener can swallow deletes before they reach
 * the editor. Both delete paths are checked, deleteSurroundingText from soft keyboards and a DEL
 * key event; when the listener returns true the call reports success without deleting.
 */
package com.mitanor.richeditor;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class RichInputConnection extends InputConnectionWrapper {

    public BackspaceListener backspaceListener;

    public RichInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackspaceListener(BackspaceListener backspaceListener) {
        this.backspaceListener = backspaceListener;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (backspaceListener != null && backspaceListener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down is checked; the matching key-up always passes through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (backspaceListener != null && backspaceListener.onBackspace()) {
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }

    public interface BackspaceListener {
        /**
         * 删除键被按下
         *
         * @return 是否截断事件，false:继续向下执行删除操作
         */
        boolean onBackspace();
    }
}
