/*
 * Factory that builds an Android Dialog from a given Context.
 */
package app.callback2;

import android.app.Dialog;
import android.content.Context;

public interface DialogFactory {
    Dialog create(Context context);
}
