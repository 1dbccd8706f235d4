/*
 * Shows toasts through ToastUtils with one shared look: a translucent dark background color
 * resource and white text, both looked up on each call. The variants differ only in placement and
 * duration.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.common.R;

/**
 * <p>Toast提示帮助工具类</p>
 */
public class ToastHelper {

    @SuppressLint("ResourceAsColor")
    public static void showToast(@Nullable CharSequence msg) {
        // Only this variant ignores null or empty messages. The other methods pass msg on
        // unchecked.
        if (TextUtils.isEmpty(msg)) return;
        ToastUtils
                .make()
                .setBgColor(ContextCompat.getColor(Utils.getApp(), R.color.transparent_70))
                .setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white_fixed))
                .show(msg);

    }

    public static void showToastCentered(@Nullable CharSequence msg) {
        ToastUtils
                .make()
                .setBgColor(ContextCompat.getColor(Utils.getApp(), R.color.transparent_70))
                .setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white_fixed))
                .setGravity(Gravity.CENTER, 0, 0)
                .show(msg);
    }

    /**
     * The gravity is applied with zero x and y offsets.
     */
    public static void showToastAtGravity(int gravity, @Nullable CharSequence msg) {
        ToastUtils
                .make()
                .setBgColor(ContextCompat.getColor(Utils.getApp(), R.color.transparent_70))
                .setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white_fixed))
                .setGravity(gravity, 0, 0)
                .show(msg);
    }

    public static void showToastCenteredLong(@Nullable CharSequence msg) {
        ToastUtils
                .make()
                .setBgColor(ContextCompat.getColor(Utils.getApp(), R.color.transparent_70))
                .setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white_fixed))
                .setGravity(Gravity.CENTER, 0, 0)
                .setDurationIsLong(true)
                .show(msg);
    }
}
