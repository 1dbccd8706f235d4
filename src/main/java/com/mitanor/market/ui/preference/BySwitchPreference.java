/*
 * A switch preference that keeps all of the framework's toggle behavior and only recolors its
 * title black on every bind. The four constructors just forward to SwitchPreference, and the
 * four-argument one needs API 21.
 */
package com.mitanor.market.ui.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class BySwitchPreference extends SwitchPreference {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BySwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BySwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BySwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BySwitchPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // super.onBindView runs first so the framework has already set the title text and theme
        // color, and the black set here replaces that color. The row still needs a TextView with
        // the framework title id.
        TextView title = (TextView) view.findViewById(android.R.id.title);
        title.setTextColor(Color.BLACK);
    }
}
