/*
 * Blends a tab name's text color and size according to how selected the tab is. onTransition
 * receives selectPercent from 0 to 1. It turns that into a 0 to 100 step for the ColorInterpolator
 * and into a size linearly placed between the unselected and selected sizes. Colors and sizes come
 * from the constructor or from the chainable setters. setSizes works in sp, while setSizeRes reads
 * pixel dimensions and switches the unit to pixels.
 */
package app.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.color.ColorInterpolator;
import com.mitanor.market.R;

public class TransitionTab2Listener implements com.shizhefei.view.indicator.Indicator.OnTransitionListener {

    public static final String TAG = "OnTransitionTab2Listener";

    /**
     * Both sizes start at -1, which turns size blending off in onTransition until setSizes or
     * setSizeRes stores positive values.
     */
    public float selectSize = -1.0f;
    public float unSelectSize = -1.0f;

    /**
     * Holds selectSize minus unSelectSize so that onTransition needs only one multiply.
     */
    public float sizeDelta = -1.0f;

    public ColorInterpolator colorEvaluator;
    /**
     * True when the sizes came from dimension resources in pixels; false means they are sp values.
     */
    public boolean useSizeRes = false;
    public boolean alertVisible;

    public TransitionTab2Listener() {
    }

    public TransitionTab2Listener(float selectSize, float unSelectSize, int selectColor, int unSelectColor, boolean visi) {
        setColors(selectColor, unSelectColor);
        setSizes(selectSize, unSelectSize);
        alertVisible = visi;
    }

    @Override
    public void onTransition(View tabItemView, int position, float selectPercent) {
        TextView nameView = tabItemView.findViewById(R.id.idTvTabName);
        TextView numView = tabItemView.findViewById(R.id.idTvTabNum);

        if (colorEvaluator != null) {
            // Truncates the percent to a whole step from 0 to 100, the range passed to the
            // interpolator in setColors. For example, 0.374 gives 37.
            int distance = (int) (selectPercent * 100);
            int color = colorEvaluator.getColor(distance);
            nameView.setTextColor(color);
        }

        if (unSelectSize > 0 && selectSize > 0) {
            // Linear blend: with unselected 14 and selected 18, a selectPercent of 0.5 gives 14 +
            // 4 × 0.5 = 16.
            float fontSize = unSelectSize + sizeDelta * selectPercent;
            nameView.setTextSize(useSizeRes ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }

    public final TransitionTab2Listener setColors(int selectColor, int unSelectColor) {
        // Takes the unselected color first and the selected one second, with 100 as the step range
        // that onTransition computes.
        this.colorEvaluator = new ColorInterpolator(unSelectColor, selectColor, 100);
        return this;
    }

    public final TransitionTab2Listener setColorRes(Context context, int selectColorRes, int unSelectColorRes) {
        Resources res = context.getResources();
        return setColors(res.getColor(selectColorRes), res.getColor(unSelectColorRes));
    }


    public final TransitionTab2Listener setSizes(float selectSize, float unSelectSize) {
        this.useSizeRes = false;
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        this.sizeDelta = selectSize - unSelectSize;
        return this;
    }

    /**
     * 设置不同的字体大小
     */
    public final TransitionTab2Listener setSizeRes(Context context, int selectSizeRes, int unSelectSizeRes) {
        Resources res = context.getResources();
        // setSizes resets useSizeRes to false, so the flag has to be set after that call for pixel
        // units to take effect.
        TransitionTab2Listener re = setSizes(res.getDimensionPixelSize(selectSizeRes), res.getDimensionPixelSize(unSelectSizeRes));
        useSizeRes = true;
        return re;
    }

    /**
     * The third and fourth arguments go to setSizeRes as dimension resource ids. The first two go
     * to setColorRes as color resource ids.
     */
    public final TransitionTab2Listener configure(Context context, int color, int colorUnselect, int colorSelectId, int colorUnselectId, boolean visi) {
        setColorRes(context, color, colorUnselect);
        setSizeRes(context, colorSelectId, colorUnselectId);

        alertVisible = visi;
        return this;
    }
}
