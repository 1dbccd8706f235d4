/*
 * Makes a stretch of text clickable and draws it in the app's green; any tap on it is handed to a
 * BfUtils helper, whichever view was tapped.
 */
package com.mitanor.market.service;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mitanor.market.R;
import com.mitanor.market.utils.BfUtils;

public class ExtractIntentService$ClickSpan extends ClickableSpan {
    public final Activity topActivity;

    public ExtractIntentService$ClickSpan(ExtractIntentService service, Activity topActivity) {
        this.topActivity = topActivity;
    }

    @Override
    public void onClick(@androidx.annotation.NonNull View widget) {
        BfUtils.openCompanyQq();
    }

    @Override
    public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
        // Calling super first keeps the default link styling, then only the color is replaced,
        // resolved against topActivity.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(topActivity, R.color.green_31BC63));
    }
}
