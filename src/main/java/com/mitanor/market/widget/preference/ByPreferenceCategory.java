package com.mitanor.market.widget.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

/**
 * Preference category used by preferences_settings.xml (the "account_setting" group).
 */
public class ByPreferenceCategory extends PreferenceCategory {

    public ByPreferenceCategory(Context context) {
        super(context);
    }

    public ByPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ByPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ByPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
