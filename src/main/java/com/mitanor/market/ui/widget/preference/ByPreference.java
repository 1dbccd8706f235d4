/*
 * A plain preference whose title text is forced to black each time its row view is bound.
 */
package com.mitanor.market.ui.widget.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ByPreference extends Preference {
    /**
     * The four-argument Preference constructor exists only from API 21, so this constructor may
     * only be called on those versions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ByPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ByPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ByPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ByPreference(Context context) {
        super(context);
    }

    /**
     * Runs after super so that black overrides any colour applied during binding. The row layout
     * must contain android.R.id.title; otherwise findViewById returns null and setTextColor
     * throws.
     */
    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        TextView txtTitle = (TextView) view.findViewById(android.R.id.title);
        txtTitle.setTextColor(Color.BLACK);
    }
}
