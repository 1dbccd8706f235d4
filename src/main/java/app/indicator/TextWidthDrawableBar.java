/*
 * A slide bar for a tab indicator whose height is fixed by the constructor and whose width is
 * worked out lazily. getWidth returns 0 until the indicator has an adapter and the current item
 * has a name view, then caches 15dp in textWidth. onPageScrolled sets the same width once both
 * neighbouring tabs have name views. Name views are found by the idTvTabName id inside each
 * indicator item view.
 */
package app.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * Drawable bar whose width is fixed to 15dp once the tab name view is available.
 */
public class TextWidthDrawableBar extends DrawableBar {

    /**
     * Cached width in pixels. 0 means not yet known, so getWidth repeats the lookup on each call
     * until a name view turns up.
     */
    public int textWidth = 0;

    public int barHeight = 0;

    public float scale = 0.0F;

    public static final String TAG = "TextWidthDrawableBar";
    public Indicator indicator;

    /**
     * Sets scale to 1. The height given here is what getHeight returns, whatever the tab height.
     */
    public TextWidthDrawableBar(Context context, Indicator indicator, int resId, ScrollBar.Gravity gravity, int height) {
        super(context, resId, gravity);
        this.indicator = indicator;
        barHeight = height;
        scale = 1F;
    }

    public TextWidthDrawableBar(Context context, Indicator indicator, Drawable drawable, ScrollBar.Gravity gravity, int height, float scale) {
        super(context, drawable, gravity);
        this.indicator = indicator;
        barHeight = height;
        this.scale = scale;
    }

    public TextWidthDrawableBar(Context context, Indicator indicator, int resId, ScrollBar.Gravity gravity, int height, float scale) {
        super(context, resId, gravity);
        this.indicator = indicator;
        barHeight = height;
        this.scale = scale;
    }

    @Override
    public int getHeight(int tabHeight) {
        return barHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        // Once the width is set it is never reset, so this lookup runs only until the first
        // success.
        if (textWidth == 0) {
            if (indicator.getIndicatorAdapter() != null) {
                View tabView = getTabNameView(indicator.getCurrentItem());
                if (tabView != null) {
                    textWidth = SizeUtils.dp2px(15.0F);
                }
            }
        }
        return textWidth;
    }

    /**
     * Returns null when the indicator gives no item view for the position. Both callers check for
     * null before using the result.
     */
    public TextView getTabNameView(int position) {
        View tabView = indicator.getItemView(position);
        if (tabView != null) {
            return tabView.findViewById(R.id.idTvTabName);
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset arguments are ignored. The width is set only when the tab at position and the
        // next one both have name views, so on the last tab it is left as it was.
        TextView currentView = getTabNameView(position);
        TextView nextView = getTabNameView(position + 1);
        if (currentView != null && nextView != null) {
            textWidth = SizeUtils.dp2px(15.0F);
        }
    }
}
