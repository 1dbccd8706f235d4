package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The one loading dialog of the older screens: a spinner over the current screen. Each show
 * closes the previous one first.
 */
public class DingDialogHelper {
    private static Dialog dialog;

    public static void show(Context context, boolean cancelable) {
        dismiss();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showLoading(Context context, boolean cancelable) {
        show(context, cancelable);
    }

    /** Called where a list reloads after a ding; shows the loading dialog like show. */
    public static void setDingFlag(Context context, boolean cancelable) {
        show(context, cancelable);
    }

    public static void dismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already gone
            }
        }
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void hideLoading() {
        dismiss();
    }
}
