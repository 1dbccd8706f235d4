/*
 * Static helpers that work only on the views and values passed in and share no state. They measure
 * a view's unconstrained size and style a TextView as a coloured tag with a fading gradient or as
 * plain text. They fill a RecyclerView adapter with at most three game labels or properties and
 * toggle password visibility. They also flag bad input with focus, a shake and a toast, detach a
 * view from its parent and test whether a touch falls on a view.
 */
package com.mitanor.market.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.LayoutGameLabelBinding;
import com.mitanor.market.databinding.LayoutGamePropertiesBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;

import app.animation.AnimationHelper;
import app.storage2.ShapeDrawables;
import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ViewUtils {

    public static final String TAG = "ViewUtils";
    /**
     * Captures the shortest text between a '[' and the next ']'. For "a [b] [c]" it matches "[b]"
     * and then "[c]". Case-insensitivity has no effect on these characters.
     */
    public static final Pattern BRACKET_PATTERN = Pattern.compile("\\[(.*?)]", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

    /**
     * An UNSPECIFIED spec with size 0 puts no limit on the view, so it reports the size it wants.
     * measureWidth and measureHeight rely on this.
     */
    public static void measureView(View view) {
        int specSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(specSize, specSize);
    }

    /**
     * 设置自定义标签
     *
     * @param tv 显示的view
     */
    @SuppressLint("WrongConstant")
    public static void setLabel(TextView tv, String name, String color) {
        // These literal sizes match what setLabelText receives from setLabelWithSizes callers that
        // pass 12 and 13. This method repeats that logic rather than calling it.
        float txtHaveColorSize = 12f;
        float textNoColorSize = 13f;
        // INVISIBLE rather than GONE, so an empty label still keeps its space in the layout.
        if (TextUtils.isEmpty(name)) {
            tv.setVisibility(View.INVISIBLE);
            return;
        }

        tv.setVisibility(View.VISIBLE);
        // The literal string "null" is treated the same as a missing colour.
        if (!TextUtils.isEmpty(color) && !TextUtils.equals("null", color)) {
            // Replacing '#' inserts an alpha byte into an #RRGGBB colour. "#FF5722" becomes
            // "#26FF5722", then "#0FFF5722" and "#00FF5722", fading to transparent from left to
            // right. A colour that already has an alpha byte gives ten hex digits, and
            // Color.parseColor rejects that.
            String startColor = color.replace("#", "#26");
            String middleColor = color.replace("#", "#0F");
            String endColor = color.replace("#", "#00");
            int[] colors = {
                    Color.parseColor(startColor),
                    Color.parseColor(middleColor),
                    Color.parseColor(endColor)
            };

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(SizeUtils.dp2px(16));
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable.setColors(colors);
            tv.setBackground(drawable);
            // Drops the first and last character, so "[Hot]" is shown as "Hot". A one-character
            // name gives substring(1, 0), which throws.
            tv.setText(name.substring(1, name.length() - 1));
            tv.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(1), SizeUtils.dp2px(5), SizeUtils.dp2px(1));
            tv.setTextSize(txtHaveColorSize);
            tv.setTextColor(Color.parseColor(color));
        } else {
            // Without a colour the name is shown exactly as given, including any brackets, on no
            // background.
            tv.setBackground(null);
            tv.setText(name);
            tv.setTextSize(textNoColorSize);
            tv.setPadding(0, SizeUtils.dp2px(1), 0, SizeUtils.dp2px(1));
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.black_6));
        }
    }

    /**
     * Ignores all of its arguments and always returns false.
     */
    public static boolean validateInputStub(String inputValueStr, EditText editText, String promptStr) {
        return false;
    }

    /**
     * 验证方法
     */
    public static boolean validateInput(String inputValueStr, EditText editText, String promptStr) {
        // true means the input failed: the text is empty or there is no EditText. In that case the
        // prompt is toasted.
        if (TextUtils.isEmpty(inputValueStr) || editText == null) {
            ToastHelper.showIfNotEmpty(promptStr);
            return true;
        }

        return false;
    }

    /**
     * A null category hides the view with GONE, unlike setLabel, which uses INVISIBLE.
     */
    public static void setGameLabel(TextView t, ClassifyInfo category) {
        if (category == null) {
            t.setVisibility(View.GONE);
            return;
        } else {
            t.setVisibility(View.VISIBLE);
        }
        t.setText(category.getName());

        if (TextUtils.isEmpty(category.getColor())) {
            t.setBackground(ContextCompat.getDrawable(t.getContext(), R.drawable.shape_bg_game_label_default));
            t.setTextColor(ContextCompat.getColor(t.getContext(), R.color.black_9));
            // Alpha is reset here because a reused view styled by the coloured branch would
            // otherwise keep 0.8.
            t.setAlpha(1f);
        } else {
            // Prefixing "#1A" gives a faint background tint in the label's colour, while the text
            // uses the full colour.
            t.setBackground(ShapeDrawables.createRoundedDrawable(4, category.getColor().replace("#", "#1A")));
            t.setTextColor(Color.parseColor(category.getColor()));
            t.setAlpha(0.8f);
        }
    }

    /**
     * 获取view的宽
     */
    public static int measureWidth(View view) {
        // Runs a full measure pass on the view and its children. The result is the unconstrained
        // desired width, which can be larger than the space the view is finally given.
        measureView(view);
        return view.getMeasuredWidth();
    }

    /**
     * 获取view的高
     */
    public static int measureHeight(View view) {
        // Same unconstrained measure as measureWidth, reading the height instead.
        measureView(view);
        return view.getMeasuredHeight();
    }

    /**
     * A null list is treated as empty. With five labels only the first three are shown. addAll
     * copies the elements, so later changes to rawGameLabels do not reach the adapter. resId is
     * the item layout for each label.
     */
    public static void setupGameLabelList(List<ClassifyInfo> rawGameLabels,
                                          LayoutGameLabelBinding bindingLabels,
                                          int resId) {
        final ObservableArrayList<ClassifyInfo> gameLabels = new ObservableArrayList<>();
        if (rawGameLabels == null) {
            rawGameLabels = new ArrayList<>();
        }
        final List<ClassifyInfo> targetList = rawGameLabels.size() > 3 ?
                rawGameLabels.subList(0, 3) :
                rawGameLabels;
        gameLabels.addAll(targetList);
        final BaseRecylerViewBindingAdapter<?, ?, ClassifyInfo> gameLabelAdapter =
                new BaseRecylerViewBindingAdapter<>(
                        resId,
                        gameLabels,
                        false);
        bindingLabels.recyclerView.setAdapter(gameLabelAdapter);
    }

    public static void setupGameLabels(List<ClassifyInfo> rawGameLabels,
                                       LayoutGameLabelBinding bindingLabels) {
        // Uses the default label item layout.
        setupGameLabelList(rawGameLabels, bindingLabels, R.layout.item_layout_game_label);
    }

    /**
     * Applies the same null handling and cap of three as setupGameLabelList, for plain strings,
     * and binds them to labelList.
     */
    public static void setupGameProperties(List<String> rawGameProperties,
                                           LayoutGamePropertiesBinding bindingProperties) {
        final ObservableArrayList<String> gameProperties = new ObservableArrayList<>();
        if (rawGameProperties == null) {
            rawGameProperties = new ArrayList<>();
        }
        final List<String> targetList = rawGameProperties.size() > 3 ?
                rawGameProperties.subList(0, 3) :
                rawGameProperties;
        gameProperties.addAll(targetList);
        final BaseRecylerViewBindingAdapter<?, ?, String> gamePropertiesAdapter =
                new BaseRecylerViewBindingAdapter<>(
                        R.layout.item_layout_game_properties,
                        gameProperties,
                        false);
        bindingProperties.labelList.setAdapter(gamePropertiesAdapter);
    }

    /**
     * 隐藏密码按钮
     * <p>
     * 1表示隐藏密码
     * 2表示显示密码
     *
     * @param iv 点击的ImageView
     * @param et 输入控件
     */
    public static void togglePasswordVisibility(ImageView iv, EditText et) {
        // The tag holds the state: 1 means hidden and 2 means shown. It must be set before the
        // first click, because a null tag fails on toString. Both a string tag "1" and the Integer
        // values set here parse through toString.
        if (Integer.parseInt(iv.getTag().toString()) == 1) {
            iv.setTag(2);
            iv.setImageResource(R.mipmap.ic_pwd_show);
            // The caret position is saved and restored so it stays where the user left it after
            // the transformation is swapped.
            int index = et.getSelectionEnd();
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            et.setSelection(index);
        } else {
            iv.setTag(1);
            iv.setImageResource(R.mipmap.ic_pwd_hide);
            int index = et.getSelectionEnd();
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            et.setSelection(index);
        }
    }

    public static void focusEditText(EditText editText, String message) {
        // Focus is requested only when the field lacks it. The shake and the toast happen every
        // time.
        if (!editText.hasFocus()) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }

        AnimationHelper.shake(editText);
        ToastHelper.showIfNotEmpty(message);
    }

    /**
     * Same as setLabelText, using black_6 for the plain-text colour.
     */
    @SuppressLint("WrongConstant")
    public static void setLabelWithSizes(TextView tv, String name, String color,
                                         float hasColorTxtSize, float noColorTxtSize) {
        setLabelText(tv, name, color, hasColorTxtSize, noColorTxtSize, R.color.black_6);
    }

    @SuppressLint("WrongConstant")
    public static void setLabelText(TextView tv, String name, String color,
                                    float hasColorTxtSize, float noColorTxtSize, @ColorRes int colorRes) {
        // colorRes is used only when there is no usable colour. The coloured branch takes its text
        // colour from the color string itself.
        if (TextUtils.isEmpty(name)) {
            tv.setVisibility(View.INVISIBLE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(color) && !TextUtils.equals("null", color)) {
            // 设置渐变色背景
            String startColor = color.replace("#", "#26");
            String middleColor = color.replace("#", "#0F");
            String endColor = color.replace("#", "#00");
            int[] colors = {
                    Color.parseColor(startColor),
                    Color.parseColor(middleColor),
                    Color.parseColor(endColor)
            };

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(SizeUtils.dp2px(16));
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable.setColors(colors);
            tv.setBackground(drawable);
            // Assumes the coloured name is wrapped in one character on each side, as in "[New]",
            // which shows "New".
            tv.setText(name.substring(1, name.length() - 1));
            tv.setPadding(SizeUtils.dp2px(5),
                    SizeUtils.dp2px(1),
                    SizeUtils.dp2px(5),
                    SizeUtils.dp2px(1));
            tv.setTextSize(hasColorTxtSize);
            tv.setTextColor(Color.parseColor(color));
        } else {
            tv.setBackground(null);
            tv.setText(name);
            tv.setTextSize(noColorTxtSize);
            tv.setPadding(0,
                    SizeUtils.dp2px(1),
                    0,
                    SizeUtils.dp2px(1));
            tv.setTextColor(tv.getContext().getResources().getColor(colorRes));
        }
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        // A parent that is not a ViewGroup, such as the one above a window's root view, is left
        // untouched.
        final ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Whether the touch event's raw screen point lies inside the view's on-screen bounds.
     */
    public static boolean isTouchInView(View view, MotionEvent ev) {
        // Raw screen coordinates are compared with the view's position on screen, with inclusive
        // edges. A 50x40 view at (100, 200) accepts x from 100 to 150 and y from 200 to 240. A
        // view not yet laid out has width and height 0.
        if (view == null) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX(), y = ev.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
