package com.mitanor.richeditor.listener;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key events of the editor; RichHelper asks it first and may override the result for backspace.
 */
public interface OnRichKeyListener {
    boolean onKey(View v, int keyCode, KeyEvent event);
}
