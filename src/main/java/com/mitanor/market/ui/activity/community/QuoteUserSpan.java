/*
 * Makes the quoted user's name in a nested reply clickable. Tapping it opens that user's personal
 * space by user id. When drawn, super applies link styling first, then the color is replaced with
 * black_9 from the owning adapter's context and the underline is turned off. TwoReplyAdapter
 * creates one of these for each quoted name it shows.
 */
package com.mitanor.market.ui.activity.community;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;

public class QuoteUserSpan extends ClickableSpan {
    public final TwoReplyAdapter twoReplyAdapter;
    public final User user;

    public QuoteUserSpan(final TwoReplyAdapter twoReplyAdapter,
            final User quoteUser) {
        this.twoReplyAdapter = twoReplyAdapter;
        this.user = quoteUser;
    }

    @Override
    public void onClick(@NonNull View widget) {
        PersonalSpaceActivity.startPersonalSpace(user.getUserId());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Both the default link color and the underline set by super are overridden here, so the
        // name is not styled as a default link.
        ds.setColor(ContextCompat.getColor(TwoReplyAdapter.getSpanContext(twoReplyAdapter), R.color.black_9));
        // 将下划线设置为false
        ds.setUnderlineText(false);
    }
}
