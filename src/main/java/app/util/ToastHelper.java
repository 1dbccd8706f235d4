package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.j1_2;
import com.mitanor.common.R;

/**
 * <p>Toast提示帮助工具类</p>
 */
public class ToastHelper {

    /**
     * Both colours are resolved through ContextCompat.getColor, so colour ints reach the builder,
     * not resource ids.
     */
    @SuppressLint("ResourceAsColor")
    public static void showToast(@Nullable CharSequence msg) {
        // Only this method skips null or empty text; the other three pass msg on unchecked.
        if (TextUtils.isEmpty(msg)) return;
        ToastUtils
                .p()
                .r(ContextCompat.getColor(j1_2.a(), R.color.transparent_70))
                .D(ContextCompat.getColor(j1_2.a(), R.color.white_fixed))
                .M(msg);

    }

    public static void showToastCentered(@Nullable CharSequence msg) {
        ToastUtils
                .p()
                .r(ContextCompat.getColor(j1_2.a(), R.color.transparent_70))
                .D(ContextCompat.getColor(j1_2.a(), R.color.white_fixed))
                .w(Gravity.CENTER, 0, 0)
                .M(msg);
    }

    public static void showToastAtGravity(int gravity, @Nullable CharSequence msg) {
        ToastUtils
                .p()
                .r(ContextCompat.getColor(j1_2.a(), R.color.transparent_70))
                .D(ContextCompat.getColor(j1_2.a(), R.color.white_fixed))
                .w(gravity, 0, 0)
                .M(msg);
    }

    public static void showToastCenteredLong(@Nullable CharSequence msg) {
        ToastUtils
                .p()
                .r(ContextCompat.getColor(j1_2.a(), R.color.transparent_70))
                .D(ContextCompat.getColor(j1_2.a(), R.color.white_fixed))
                .w(Gravity.CENTER, 0, 0)
                .v(true)
                .M(msg);
    }
}
