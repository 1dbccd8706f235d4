/*
 * Draws a bottom indicator bar whose width follows the tab label's text width rather than the
 * tab's full width. The height is fixed at construction. The width is kept in cachedWidth.
 * getWidth measures the current item's TextView only while that value is zero. onPageScrolled
 * overwrites it on every scroll step with a blend of two adjacent labels.
 */
package app.indicator.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class TextWidthSlideBar extends DrawableBar {

    public Indicator indicator;
    /**
     * Zero means not yet measured. A label that measures 0 wide is re-measured on every getWidth
     * call.
     */
    public int cachedWidth = 0;
    public final int slideHeight;

    public TextWidthSlideBar(Context context, Indicator indicator, int slideHeight, int slideBarResId) {
        super(context, slideBarResId, ScrollBar.Gravity.BOTTOM);
        this.slideHeight = slideHeight;
        this.indicator = indicator;
    }

    @Override
    public int getHeight(int tabHeight) {
        return slideHeight;
    }

    @Override
    public int getWidth(int position) {
        // The position argument is ignored; the width always comes from the indicator's current
        // item.
        if (cachedWidth == 0) {
            if (indicator.getIndicatorAdapter() == null) {
                // Returns 0 without caching, so a later call retries once an adapter is set.
                return 0;
            }
            TextView currentTextViewData = getTextView(indicator.getCurrentItem());
            if (currentTextViewData != null) {
                cachedWidth = measureTextWidth(currentTextViewData);
            }
        }
        return cachedWidth;
    }

    public TextView getTextView(int position) {
        return (TextView) indicator.getItemView(position);
    }

    public final int measureTextWidth(TextView textView) {
        if (textView == null) {
            return 0;
        }
        Rect bound = new Rect();
        String text = textView.getText().toString();
        TextPaint paint = textView.getPaint();
        paint.getTextBounds(text, 0, text.length(), bound);
        // Adding the left bearing gives the extent from the drawing origin to the text's right
        // edge, not just the glyph box width.
        return bound.width() + bound.left;
    }

    // Blends the text widths of the current and the next tab by the scroll offset.
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: widths 100 and 60 at offset 0.25 give 100*0.75 + 60*0.25 = 90. An offset of 0
        // gives exactly the current tab's width.
        cachedWidth = (int) (measureTextWidth(getTextView(position)) * (1 - positionOffset) + measureTextWidth(getTextView(position + 1)) * positionOffset);
    }
}
