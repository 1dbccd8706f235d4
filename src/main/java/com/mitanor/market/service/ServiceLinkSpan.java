/*
 * A clickable text span that, when tapped, hands off to BfUtils.openCompanyQq and draws its text
 * in a green colour resolved through the stored activity.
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

public class ServiceLinkSpan extends ClickableSpan {
    private final ExtractIntentService service;
    private final Activity activity;

    public ServiceLinkSpan(ExtractIntentService service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        BfUtils.openCompanyQq();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The superclass call keeps the default link styling, such as the underline, so that only
        // the colour is replaced afterwards.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(activity, R.color.green_31BC63));
    }
}
