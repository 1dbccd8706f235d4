/*
 * Builds and shows modal AlertDialogs. createAlertBuilder adds up to two buttons. showDialog adds
 * the title and message, blocks the back key and outside touches, then shows the dialog and
 * returns it so callers can dismiss it later.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.blankj.utilcode.util.LogUtils;

public class DialogHelper {

    /**
     * 构建对话框的Builder
     *
     * @param activity 宿主Context
     * @param title    标题
     * @param btnText1 按钮文案1
     * @param listener1 按钮监听1
     * @param btnText2 按钮文案2
     * @param listener2 按钮监听2
     * @return 一般来说用于显示AlertDialog
     */
    public static AlertDialog.Builder createAlertBuilder(Context activity, String title,
	                                                      String btnText1, DialogInterface.OnClickListener listener1,
	                                                      String btnText2, DialogInterface.OnClickListener listener2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity) ;
        // 只添加同时设定了文案和监听的按钮
        if (!TextUtils.isEmpty(btnText2) && listener2 != null){
            // btnText2 maps to the positive button and btnText1 to the negative one.
            builder.setPositiveButton(btnText2 , listener2) ;
        }
        if (!TextUtils.isEmpty(btnText1) && listener1 != null){
            builder.setNegativeButton(btnText1 , listener1) ;
        }

        return builder ;
    }

    /**
     * 显示对话框
     *
     * @param context           上下文
     * @param title             对话框的标题
     * @param msg               对话框的内容
     * @param btnText1          对话框左边第一个按钮的文字
     * @param listener1         对话框左边第一个按钮点击监听
     * @param btnText2          对话框右边第一个按钮的文字
     * @param listener2         对话框右边第一个按钮点击监听
     */
    public static Dialog showDialog(Context context, String title, String msg,
			String btnText1, DialogInterface.OnClickListener listener1,
			String btnText2, DialogInterface.OnClickListener listener2) {
        AlertDialog.Builder builder = DialogHelper.createAlertBuilder(context, title,
                btnText1, listener1, btnText2, listener2) ;
        builder.setTitle(title) ;
        builder.setMessage(msg) ;
        Dialog dialog = builder.create();
        // Together with the key listener below, this leaves the buttons as the only way to close
        // the dialog; if no button pair is given, nothing in the UI closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                // Consuming every back-key event, both down and up, stops back from cancelling the
                // dialog.
                if (arg1 == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // show can throw, for example when the host window is gone; the error is logged and the
        // dialog is still returned, unshown.
        try {
            dialog.show();
        }catch (Throwable t){
            LogUtils.eTag("mspl", "showDialog ", t);
        }
        return dialog;
    }
}
