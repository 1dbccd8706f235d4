/*
 * Blends a tab name's color, text size and bold stroke according to how selected the tab is.
 * onTransition receives selectPercent from 0 to 1 and converts it to a 0 to 100 step for the
 * ColorInterpolator. It places the size linearly between the unselected and selected values and
 * scales selectStroke by the percent. setSizes gives sizes in sp and setSizeRes gives them in
 * pixels, while setSelectStroke sets the stroke used at full selection. setTextStrokeWidth applies
 * the stroke either through MediumBoldTextView or directly on the view's TextPaint.
 */
package app.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.color.ColorInterpolator;
import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class TransitionTabListener implements com.shizhefei.view.indicator.Indicator.OnTransitionListener {

    public static final String TAG = "OnTransitionTabListener";

    /**
     * A value of -1 turns size changes off until positive sizes are set.
     */
    public float selectSize = -1.0f;
    public float unSelectSize = -1.0f;

    public float sizeDelta = -1.0f;

    public ColorInterpolator colorEvaluator;
    public boolean useSizeRes = false;
    public boolean alertVisible;

    /**
     * Stroke width at full selection. onTransition scales it by selectPercent, so with 0.6 a tab
     * at 0.5 gets 0.3.
     */
    public float selectStroke = DEFAULT_STROKE;

    public static final float DEFAULT_STROKE = 0.6f;

    public TransitionTabListener() {
    }

    public TransitionTabListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor, boolean visi) {
        setColors(selectColor, unSelectColor);
        setSizes(selectSize, unSelectSize);
        alertVisible = visi;
    }

    @Override
    public void onTransition(View tabItemView, int position, float selectPercent) {
        TextView nameView = tabItemView.findViewById(R.id.idTvTabName);
        // An item view without a name view is skipped completely: no color, size or stroke is
        // applied.
        if (nameView == null) {
            return;
        }

        if (colorEvaluator != null) {
            // Truncates to a whole step, so 0.999 gives 99 and only exactly 1.0 reaches step 100.
            int distance = (int) (selectPercent * 100);
            int color = colorEvaluator.getColor(distance);
            nameView.setTextColor(color);
        }

        if (unSelectSize > 0 && selectSize > 0) {
            // For example, unselected 28px, selected 36px and a percent of 0.25 give 28 + 8 × 0.25
            // = 30px.
            float fontSize = unSelectSize + sizeDelta * selectPercent;
            nameView.setTextSize(useSizeRes ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        // 处理加粗
        setTextStrokeWidth(nameView, selectPercent * selectStroke);
    }

    public final TransitionTabListener setColors(int selectColor, int unSelectColor) {
        this.colorEvaluator = new ColorInterpolator(unSelectColor, selectColor, 100);
        return this;
    }

    public final TransitionTabListener setColorRes(Context context, int selectColorRes, int unSelectColorRes) {
        Resources res = context.getResources();
        return setColors(res.getColor(selectColorRes), res.getColor(unSelectColorRes));
    }


    public final TransitionTabListener setSizes(float selectSize, float unSelectSize) {
        this.useSizeRes = false;
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        this.sizeDelta = selectSize - unSelectSize;
        return this;
    }

    /**
     * 设置不同的字体大小
     */
    public final TransitionTabListener setSizeRes(Context context, int selectSizeRes, int unSelectSizeRes) {
        Resources res = context.getResources();
        TransitionTabListener re = setSizes(res.getDimensionPixelSize(selectSizeRes), res.getDimensionPixelSize(unSelectSizeRes));
        // This has to follow setSizes, which clears the flag.
        useSizeRes = true;
        return re;
    }

    public final TransitionTabListener configure(Context context, int color, int colorUnselect, int colorSelectId, int colorUnselectId, boolean visi) {
        setColorRes(context, color, colorUnselect);
        setSizeRes(context, colorSelectId, colorUnselectId);

        alertVisible = visi;
        return this;
    }

    public final TransitionTabListener setSelectStroke(float select) {
        selectStroke = select;
        return this;
    }

    /**
     * MediumBoldTextView applies its own stroke, so its paint is not touched here.
     */
    public static void setTextStrokeWidth(TextView textView, float strokeWidth) {
        if (textView instanceof MediumBoldTextView) {
            ((MediumBoldTextView) textView).setStrokeWidth(strokeWidth);
            return;
        }
        TextPaint paint = textView.getPaint();
        boolean isChanged = false;
        // Only values that differ are written, so repeated calls with the same width cause no
        // redraw.
        if (paint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
            isChanged = true;
        }

        // A positive width needs FILL_AND_STROKE for the stroke to thicken the glyphs. Zero or a
        // negative width falls back to plain FILL.
        Paint.Style style = strokeWidth > 0
                ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL;
        if (paint.getStyle() != style) {
            paint.setStyle(style);
            isChanged = true;
        }

        // Changing the Paint does not redraw the view by itself, so the view is invalidated once
        // if anything changed.
        if (isChanged) {
            textView.invalidate();
        }
    }
}
