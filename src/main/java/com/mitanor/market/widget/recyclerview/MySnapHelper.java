package com.mitanor.market.widget.recyclerview;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps a list one page at a time; callers override findTargetSnapPosition to follow the target.
 */
public class MySnapHelper extends PagerSnapHelper {
}
