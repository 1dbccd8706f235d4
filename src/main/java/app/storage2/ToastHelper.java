/*
 * Shows toasts through the ToastUtils builder, each with background and text colours read from
 * R.color.transparent_70 and R.color.white_fixed through the application context from
 * Utils.getApp(). The methods differ only in gravity, duration and an empty-text check, and each
 * builds a fresh toast per call.
 */
package app.storage2;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.common.R;

public class ToastHelper {
    /**
     * showCenterLong and showCenterLongAlt build identical toasts: centred with zero offsets and
     * the long duration.
     */
    public static void showCenterLong(@Nullable CharSequence text) {
        ToastUtils.make()
                .setBgColor(ContextCompat.getColor(Utils.getApp(), R.color.transparent_70))
                .setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white_fixed))
                .setGravity(Gravity.CENTER, 0, 0)
                .setDurationIsLong(true)
                .show(text);
    }

    public static void showCenterLongAlt(@Nullable CharSequence text) {
        ToastUtils.make()
                .setBgColor(ContextCompat.getColor(Utils.getApp(), R.color.transparent_70))
                .setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white_fixed))
                .setGravity(Gravity.CENTER, 0, 0)
                .setDurationIsLong(true)
                .show(text);
    }

    /**
     * Same centring as showCenterLong but without setDurationIsLong, so the builder's default
     * duration applies.
     */
    public static void showCenter(@Nullable CharSequence text) {
        ToastUtils.make()
                .setBgColor(ContextCompat.getColor(Utils.getApp(), R.color.transparent_70))
                .setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white_fixed))
                .setGravity(Gravity.CENTER, 0, 0)
                .show(text);
    }

    /**
     * gravity takes android.view.Gravity flags such as Gravity.TOP, always with zero x and y
     * offsets.
     */
    public static void showAtGravity(int gravity, @Nullable CharSequence text) {
        ToastUtils.make()
                .setBgColor(ContextCompat.getColor(Utils.getApp(), R.color.transparent_70))
                .setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white_fixed))
                .setGravity(gravity, 0, 0)
                .show(text);
    }

    /**
     * Returns without showing anything for null or empty text; no gravity is set, so the toast
     * appears at the library's default position.
     */
    @SuppressLint("ResourceAsColor")
    public static void showIfNotEmpty(@Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ToastUtils.make()
                .setBgColor(ContextCompat.getColor(Utils.getApp(), R.color.transparent_70))
                .setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white_fixed))
                .show(text);
    }
}
