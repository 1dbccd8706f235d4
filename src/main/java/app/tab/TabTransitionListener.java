/*
 * Animates a tab's label as the indicator reports progress: onTransition finds the name and number
 * text views inside the tab and sets their color, size and weight from a percent between 0 and 1.
 * Colors come from a ColorInterpolator built by setColors. Sizes come from setSizes or setSizeRes,
 * and the usePx flag decides whether those sizes are applied as sp or px. Each setter returns
 * this, so setters can be chained after the no-argument constructor.
 */
package app.tab;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;

import app.color.ColorInterpolator;

public class TabTransitionListener implements com.shizhefei.view.indicator.Indicator.OnTransitionListener {
  public static final String TAG = "OnTransitionTabListener";

  public ColorInterpolator colorEvaluator;
  /**
   * A value of -1 means unset; onTransition skips every size and typeface change until both sizes
   * are positive.
   */
  public float   normalSize   = -1;
  public float   selectedSize = -1;
  /**
   * normalSize minus selectedSize, so the size runs from selectedSize at percent 0 to normalSize
   * at percent 1.
   */
  public float   sizeDiff     = -1;
  // sizes come from dimension resources in pixels
  public boolean usePx        = false;
  public boolean boldText;

  public TabTransitionListener() {
  }

  public TabTransitionListener(float normalSize, float selectedSize, int normalColor,
      int selectedColor, boolean boldText) {
    setColors(normalColor, selectedColor);
    setSizes(normalSize, selectedSize);
    this.boldText = boldText;
  }

  @Override public void onTransition(View tabView, int tabIndex, float percent) {
    View view = tabView.findViewById(R.id.idTvTabName);
    View viewNum = tabView.findViewById(R.id.idTvTabNum);
    TextView textView = (TextView) view;
    if (colorEvaluator != null) {
      // Percent is scaled to 0..100 to match the 100 steps given to ColorInterpolator in setColors.
      textView.setTextColor(colorEvaluator.getColor((int) (percent * 100)));
    }
    float textSize;
    if (selectedSize > 0 && normalSize > 0) {
      // With normal 16 and selected 14, sizeDiff is 2, so percent 0.5 gives 15.
      textSize = selectedSize + sizeDiff * percent;
      textView.setTextSize(usePx ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP,
          textSize);
      // Bold only near normalSize: in the example, 15 is within 1.5 of 16, so the text is bold; at
      // percent 0 the size is 14, which is 2 away, so the text is regular.
      if (Math.abs(normalSize - textSize) <= 1.5F) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
      } else {
        textView.setTypeface(Typeface.DEFAULT);
      }
      // The number label takes the same weight, but only when it is visible and has non-blank
      // text.
      if (viewNum.getVisibility() == View.VISIBLE
          && !TextUtils.isEmpty(((TextView) viewNum).getText().toString().trim())) {
        ((TextView) viewNum).setTypeface(
            Math.abs(normalSize - textSize) <= 1.5F ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
      }
    }
  }

  public final TabTransitionListener setColors(int stateNomralColor, int selectedColor) {
    this.colorEvaluator = new ColorInterpolator(selectedColor, stateNomralColor, 100);
    return this;
  }

  public final TabTransitionListener setColorRes(Context context, int stateNomralColorRes,
      int selectedColorRes) {
    Resources resource = context.getResources();
    setColors(resource.getColor(stateNomralColorRes), resource.getColor(selectedColorRes));
    return this;
  }

  public final TabTransitionListener setSizes(float stateNormalSize, float selectedSize) {
    this.usePx = false;
    this.normalSize = stateNormalSize;
    this.selectedSize = selectedSize;
    this.sizeDiff = stateNormalSize - selectedSize;
    return this;
  }

  public final TabTransitionListener setSizeRes(Context context, int stateNormalSizeRes,
      int selectedSizeRes) {
    Resources resource = context.getResources();
    setSizes(resource.getDimensionPixelSize(stateNormalSizeRes),
        resource.getDimensionPixelSize(selectedSizeRes));
    // Must come after setSizes, which resets usePx to false; getDimensionPixelSize already
    // returned pixel values.
    this.usePx = true;
    return this;
  }

  public final TabTransitionListener setTransitionRes(Context context, int stateNomralColorRes,
      int selectedColorRes, int stateNormalSizeRes, int selectedSizeRes, boolean isBold) {
    setColorRes(context, stateNomralColorRes, selectedColorRes);
    setSizeRes(context, stateNormalSizeRes, selectedSizeRes);
    this.boldText = isBold;
    return this;
  }
}
