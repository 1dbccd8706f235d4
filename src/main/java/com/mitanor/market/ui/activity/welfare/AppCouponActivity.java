/*
 * Activity with title id 0 and layout id 0, so it sets no layout of its own.
 */
package com.mitanor.market.ui.activity.welfare;

import com.mitanor.base.activity.BaseActivity;

public class AppCouponActivity extends BaseActivity {
    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
