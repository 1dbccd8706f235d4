/*
 * Shows one payment-wait loading dialog and dismisses it on request or when the activity's decor
 * view detaches. showLoading first dismisses any previous dialog and builds one from the loading
 * layout. It stores the dialog in loadingDialog only after show() succeeds. dismissOnDetach then
 * binds the activity's decor view through decorViewRef and adds a detach listener once per decor
 * view. When that view detaches while still bound, the binding is cleared and the current dialog
 * is dismissed. All state is static, so a single dialog is tracked for the whole process.
 */
package com.mitanor.market.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;

import java.lang.ref.WeakReference;

/*
 * 支付等待 loading
 */
public class PayLoadingHelper {
    public static final String TAG = "PayLoading";
    public static Dialog loadingDialog;
    public static WeakReference<View> decorViewRef;

    public static Dialog getLoadingDialog(){
        return loadingDialog;
    }

    public static WeakReference getDecorViewRef(){
        return decorViewRef;
    }

    public static WeakReference setDecorViewRef(WeakReference weakReference){
        return decorViewRef = weakReference;
    }

    public static void dismissLoading() {
        // The field is cleared before dismissing, so it ends up null even if dismiss throws.
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                // Dismiss can fail, for example when the window is already gone, and the failure
                // is only logged.
                Log.w(TAG, "dismiss loading failed", e);
            }
        }
    }

    public static void dismissOnDetach(final Context context, final Dialog dialog) {
        if (!(context instanceof Activity)) {
            return; // from activity only
        }
        Activity activity = (Activity)context;
        if (activity.getWindow() == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();

        // The same decor view being bound already means its listener is in place, so returning
        // avoids adding a second one.
        if (decorViewRef != null && decorViewRef.get() == decorView) {
            return; // bound check
        }

        // This replaces any binding to an older decor view. That view's listener stays, but on
        // detach it finds itself unbound and dismisses nothing.
        decorViewRef = new WeakReference<>(decorView); // bound decor view.
        decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // do nothing
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // The listener removes itself on the first detach, so it fires at most once.
                view.removeOnAttachStateChangeListener(this);

                boolean bound = getDecorViewRef() != null && getDecorViewRef().get() == view;
                if (bound) {
                    setDecorViewRef(null); // clear bound
                }
                // While this view is still bound, the tracked loading dialog was shown on it.
                if (bound) {
                    // Dismisses whatever dialog loadingDialog holds at this moment.
                    dismissLoading();
                }
            }
        });
    }

    public static void showLoading(Context context) {
        showLoading(context,null);
    }

    public static void showLoading(Context context,String msg) {
        // Any earlier dialog is dismissed even when the checks below then return without showing a
        // new one.
        dismissLoading();

        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A dialog cannot be shown for a finishing or destroyed activity, so nothing is
            // created or tracked.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        Dialog dialog = new Dialog(context, R.style.pay_dialog_loading);
        dialog.setContentView(R.layout.layout_pay_loading);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView textView = dialog.findViewById(R.id.hd_loading_text);
        if (textView != null){
            // A null or empty message hides the text view completely.
            if (TextUtils.isEmpty(msg)){
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(msg);
            }
        }
        try {
            dialog.show();
        } catch (Throwable e) {
            Log.w(TAG, "show loading failed", e);
            // On failure nothing is stored or bound, and loadingDialog stays null from the dismiss
            // above.
            return;
        }

        loadingDialog = dialog;
        dismissOnDetach(context, dialog);
    }
}
