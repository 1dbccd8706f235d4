package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * Plain AlertDialogs of the older screens: tips, confirmations and the update, phone and
 * agreement dialogs. A null Runnable means the button only closes the dialog.
 */
public class DialogUtils {

    public interface DialogListener {
        void isOk();

        void cancel();
    }

    private static void run(Runnable r) {
        if (r != null) r.run();
    }

    /** Message with OK and Cancel. */
    public static void show(Context context, String msg, Runnable ok, Runnable cancel) {
        show(context, msg, "确定", "取消", true, ok, cancel);
    }

    public static void show(Context context, String msg, Runnable ok) {
        show(context, msg, ok, null);
    }

    public static void show(Context context, String msg, String okText, String cancelText,
                            boolean cancelable, Runnable ok, Runnable cancel) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (d, w) -> run(ok))
                .setNegativeButton(cancelText, (d, w) -> run(cancel))
                .show();
    }

    public static void showDialog(Context context, String msg, Runnable ok) {
        show(context, msg, ok, null);
    }

    public static void showDialog(Context context, String msg, Runnable ok, Runnable cancel) {
        show(context, msg, ok, cancel);
    }

    /** Title and content with a single button. */
    public static void showDialog(Context context, String title, String content, String btn, Runnable ok) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(btn, (d, w) -> run(ok))
                .show();
    }

    public static void showTipDialog(Context context, String msg, Runnable ok) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", (d, w) -> run(ok))
                .show();
    }

    public static void showTipDialog(Context context, String title, String content, String btn, Runnable ok) {
        showDialog(context, title, content, btn, ok);
    }

    public static void showNoticeDialog(Context context, String title, String content, String btnName) {
        showDialog(context, title, content, TextUtils.isEmpty(btnName) ? "知道了" : btnName, null);
    }

    public static void showConfirmDialog(Context context, String msg, Runnable ok) {
        show(context, msg, ok, null);
    }

    public static void showConfirmDialog(Context context, String msg, Runnable ok, Runnable cancel) {
        show(context, msg, ok, cancel);
    }

    public static void showConfirmDialog(Context context, String msg, String okText, String cancelText,
                                         boolean cancelable, Runnable ok, Runnable cancel) {
        show(context, msg, okText, cancelText, cancelable, ok, cancel);
    }

    /** Three buttons; an empty text leaves that button out. */
    public static void showChoiceDialog(Context context, String msg, String positive, String neutral,
                                        String negative, boolean cancelable, Runnable onPositive,
                                        Runnable onNeutral, Runnable onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable);
        if (!TextUtils.isEmpty(positive)) builder.setPositiveButton(positive, (d, w) -> run(onPositive));
        if (!TextUtils.isEmpty(neutral)) builder.setNeutralButton(neutral, (d, w) -> run(onNeutral));
        if (!TextUtils.isEmpty(negative)) builder.setNegativeButton(negative, (d, w) -> run(onNegative));
        builder.show();
    }

    /** Not shown yet: the caller sets cancelable and shows it. */
    public static AlertDialog createUpdateDialog(Context context, String version, String fileSize,
                                                 String updateDes, boolean forcible, DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version)
                .setMessage("大小：" + fileSize + "\n\n" + (updateDes == null ? "" : updateDes))
                .setPositiveButton("立即更新", null);
        if (!forcible) builder.setNegativeButton("以后再说", null);
        return withButtons(builder.create(), listener);
    }

    public static AlertDialog createPhoneDialog(Context context, String phone, DialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("绑定手机")
                .setMessage(TextUtils.isEmpty(phone) ? "当前未绑定手机号" : "当前绑定的手机号：" + phone)
                .setPositiveButton("更换手机号", null)
                .setNegativeButton("取消", null)
                .create();
        return withButtons(dialog, listener);
    }

    public static AlertDialog createAgreementDialog(Context context, DialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("用户协议")
                .setMessage("请阅读并同意用户协议后继续使用")
                .setPositiveButton("同意", null)
                .setNegativeButton("不同意", null)
                .create();
        return withButtons(dialog, listener);
    }

    /** The buttons call the listener and leave closing the dialog to it. */
    private static AlertDialog withButtons(AlertDialog dialog, DialogListener listener) {
        dialog.setOnShowListener(d -> {
            if (dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.isOk());
            }
            if (dialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> listener.cancel());
            }
        });
        return dialog;
    }
}
