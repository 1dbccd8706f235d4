/*
 * Keeps at most one loading dialog on screen through a single static field. Every show call first
 * dismisses any dialog still held, then builds a new one from the pay_loading layout. A back-press
 * cancel and dismiss both clear the field, so the next show starts from a clean state.
 */
package com.mitanor.market.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;

public class PayLoading {
    /**
     * Because the field is static, one dialog is shared across every caller. It keeps its Context
     * reachable until it is dismissed or cancelled.
     */
    private static Dialog _progress;

    /**
     * Clears the field when the user cancels with back. The identity check stops a late cancel
     * from an older dialog from clearing a newer one.
     */
    private static final DialogInterface.OnCancelListener CLEAR_ON_CANCEL = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (_progress == dialog) {
                _progress = null;
            }
        }
    };

    public static void show(Context context, String label) {
        // Dismissing first keeps repeated show calls from stacking dialogs.
        dismiss();

        // With a null context nothing is shown, but any earlier dialog has already been dismissed.
        if (context == null) {
            return;
        }

        _progress = new Dialog(context, R.style.pay_dialog_loading);
        _progress.setContentView(R.layout.pay_loading);
        _progress.setCanceledOnTouchOutside(false);

        // The dialog can be cancelled with back but not by touching outside it.
        _progress.setCancelable(true);
        _progress.setOnCancelListener(CLEAR_ON_CANCEL);
        // A null or empty label hides the text view, so only the spinner layout remains.
        if (TextUtils.isEmpty(label)) {
            _progress.findViewById(R.id.hd_loading_text).setVisibility(View.GONE);
        } else {
            ((TextView) _progress.findViewById(R.id.hd_loading_text)).setText(label);
        }
        _progress.show();
    }

    /**
     * Same as the labelled version, except the text view is always hidden.
     */
    public static void show(Context context) {
        dismiss();

        if (context == null) {
            return;
        }

        _progress = new Dialog(context, R.style.pay_dialog_loading);
        _progress.setContentView(R.layout.pay_loading);
        _progress.setCanceledOnTouchOutside(false);

        _progress.setCancelable(true);
        _progress.setOnCancelListener(CLEAR_ON_CANCEL);
        _progress.findViewById(R.id.hd_loading_text).setVisibility(View.GONE);
        _progress.show();
    }

    public static void dismiss() {
        if (_progress != null) {
            _progress.dismiss();
            _progress = null;
        }
    }
}
