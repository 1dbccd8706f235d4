// Stand-in for ViewPagerIndicator's ScrollBar (com.shizhefei.view.indicator.slidebar): the marker that slides under/behind the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {
    enum Gravity {
        /** Along the bottom edge of the tabs. */
        BOTTOM,
        /** Centred behind the tab content. */
        CENTENT_BACKGROUND
    }

    /** Height of the bar on a tab of tabHeight. */
    int getHeight(int tabHeight);

    /** Width of the bar on a tab of tabWidth. */
    int getWidth(int tabWidth);

    View getSlideView();

    Gravity getGravity();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
